/*
 * Overrides MainActivity's button_1 to open the Moreapps screen, using this activity itself as the
 * context.
 */
package nordemex.personal.development;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class topbuttons extends MainActivity{
    private Context context = this;

    @Override
    public void button_1(View view) {

        Intent intent = new Intent(context, Moreapps.class);
        context.startActivity(intent);

    }


}
