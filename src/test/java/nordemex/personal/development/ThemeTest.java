/*
 * Checks that the picked theme is stored in MyPrefs1 as themenumber and styles the screens that
 * follow, by resolving colorPrimary from each activity's theme.
 */
package nordemex.personal.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    private static int primaryColor(Activity screen) {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so value.data holds the final color.
        screen.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void pickedThemeIsStoredAndStylesTheNextScreens() throws Exception {
        Screens.tap(Screens.startApp(), "Themes");
        Activity picker = Screens.next();
        Screens.tap(picker, "Red");
        assertTrue(picker.isFinishing());
        // Red is stored as the string 2.
        assertEquals("2", picker.getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE).getString("themenumber", null));
        // Picking a theme restarts the theme screen, whose intent next takes. Back from it starts
        // the main screen, and both screens resolve the same primary color.
        Activity restarted = Screens.next();
        assertEquals(theme.class, restarted.getClass());
        assertEquals(0xFFC62828, primaryColor(restarted));
        restarted.onBackPressed();
        Activity main = Screens.next();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(0xFFC62828, primaryColor(main));
    }

    @Test
    public void numberWithNoCaseKeepsAppTheme() throws Exception {
        // commit writes at once, before startApp reads the number, and 12 matches no case.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE).edit()
                .putString("themenumber", "12").commit();
        MainActivity main = Screens.startApp();
        assertEquals(main.getColor(R.color.colorPrimary), primaryColor(main));
    }
}
