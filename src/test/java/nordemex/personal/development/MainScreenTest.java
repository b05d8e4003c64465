/*
 * Checks the main screen reached through the launcher: the album grid's size, its columns and its
 * first cards, plus the intents the top buttons fire. Started screens are not run here. Their
 * intents are taken off the host queue with Screens.nextIntent and compared by class name and
 * extras.
 */
package nordemex.personal.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void startShowsEveryAlbumInTwoColumns() throws Exception {
        MainActivity main = Screens.startApp();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(51, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Child 1 is the second card only because the list is still at the top. Titles count from
        // 0, and the count view holds the subtitle.
        assertEquals("Album 1", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertEquals("Quotes, set 1", ((TextView) list.getChildAt(1).findViewById(R.id.count)).getText().toString());
        ImageView art = list.getChildAt(1).findViewById(R.id.thumbnail);
        // The art arrives from another thread, so the test polls until a drawable appears before
        // checking it.
        Screens.idleUntil(() -> art.getDrawable() != null);
        assertNotNull(art.getDrawable());
    }

    @Test
    public void topButtonsOpenTheirScreens() throws Exception {
        MainActivity main = Screens.startApp();
        Screens.tap(main, "Themes");
        // Each tap queues exactly one intent, so nextIntent returns the one from the tap just
        // made.
        assertEquals(theme.class.getName(), Screens.nextIntent().getComponent().getClassName());
        Screens.tap(main, "Saved quotes");
        Intent saved = Screens.nextIntent();
        assertEquals(trainer_main.class.getName(), saved.getComponent().getClassName());
        assertEquals("0", saved.getStringExtra("creatorName1"));
        assertEquals("3001", saved.getStringExtra("creatorName_1"));
        assertEquals("3001", saved.getStringExtra("creatorName_2"));
    }

    @Test
    public void topbuttonsOpensMoreapps() throws Exception {
        // topbuttons is built directly rather than reached through the launcher, so its More apps
        // button is checked on its own.
        topbuttons screen = Robolectric.buildActivity(topbuttons.class).setup().get();
        Screens.tap(screen, "More apps");
        assertEquals(Moreapps.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }
}
