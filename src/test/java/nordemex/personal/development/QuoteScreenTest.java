package nordemex.personal.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuoteScreenTest {

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static List<String> rows(Activity screen) {
        TrainerAdapter adapter = (TrainerAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows.add(adapter.getItem(i).getTitle());
        }
        return rows;
    }

    private static Activity fromPopup(int card, int item) throws Exception {
        MainActivity main = Screens.startApp();
        Screens.tapRow(main, card, R.id.overflow1);
        assertEquals("About", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle());
        assertEquals("Life Teachings", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(1).getTitle());
        Screens.pick(item);
        return Screens.next();
    }

    @Test
    public void aboutShowsTheFirstItemOfTheCardsArray() throws Exception {
        Activity screen = fromPopup(0, 0);
        assertEquals("Album 0", text(screen, R.id.trainer));
        assertEquals("Quotes, set 0", text(screen, R.id.profession));
        assertEquals(List.of("About album 0: words on living well."), rows(screen));
    }

    @Test
    public void lifeTeachingsOfALaterCardListItsOwnItemsFromOne() throws Exception {
        Activity screen = fromPopup(41, 1);
        assertEquals("Album 41", text(screen, R.id.trainer));
        assertEquals("Album 41, teaching 1: Begin where you are.", rows(screen).get(0));
        assertEquals("Album 41, teaching 2: Keep going.", rows(screen).get(1));
    }

    @Test
    public void tipButtonsListTheirArrays() throws Exception {
        MainActivity main = Screens.startApp();
        String[][] tips = {{"Life tips", "Life Tips", "Sleep well."}, {"Meditation", "Meditation", "Breathe slowly."},
                {"About motivation", "", "Motivation gets you going."}};
        for (String[] tip : tips) {
            Screens.tap(main, tip[0]);
            Activity screen = Screens.next();
            assertEquals(tip[1], text(screen, R.id.trainer));
            assertEquals(tip[2], rows(screen).get(0));
        }
    }

    @Test
    public void categoryButtonShowsItsCategory() throws Exception {
        Screens.tap(Screens.startApp(), "Hope");
        Activity screen = Screens.next();
        assertEquals("Hope", text(screen, R.id.trainer));
        assertEquals("Quotes on hope", text(screen, R.id.profession));
        assertEquals(List.of("Hope sees the light ahead.", "Hope: keep trying."), rows(screen).subList(0, 2));
    }

    @Test
    public void collapsedAppBarShowsTheAppName() throws Exception {
        Activity screen = fromPopup(0, 0);
        AppBarLayout appBar = screen.findViewById(R.id.appbar);
        CollapsingToolbarLayout toolbar = screen.findViewById(R.id.collapsing_toolbar);
        appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Motivational Quotes", toolbar.getTitle().toString());
        appBar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" ", toolbar.getTitle().toString());
    }

    @Test
    public void upAndBackCloseTheScreen() throws Exception {
        Activity screen = fromPopup(0, 0);
        assertFalse(screen.isFinishing());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
        screen = fromPopup(0, 1);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
