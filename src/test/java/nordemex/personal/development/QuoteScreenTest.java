/*
 * Checks what the quote screen shows for each way in: the main grid's card popup (About and Life
 * Teachings), the tip buttons and a category button. It reads the header's trainer and profession
 * views and the adapter's rows. It also checks the collapsing toolbar's title and that Up and Back
 * close the screen. fromPopup starts a fresh app on every call, so two calls in one test give two
 * unrelated screens.
 */
package nordemex.personal.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuoteScreenTest {

    private static Activity fromPopup(int card, int item) throws Exception {
        MainActivity main = Screens.startApp();
        // tapRow scrolls first, so a card far down the list, such as 41, is laid out before its
        // overflow view is clicked.
        Screens.tapRow(main, card, R.id.overflow1);
        // Asserting these titles confirms that the main screen's popup is showing, not the More
        // apps one.
        assertEquals("About", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle());
        assertEquals("Life Teachings", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(1).getTitle());
        Screens.pick(item);
        return Screens.next();
    }

    @Test
    public void aboutShowsTheFirstItemOfTheCardsArray() throws Exception {
        Activity screen = fromPopup(0, 0);
        assertEquals("Album 0", Screens.text(screen, R.id.trainer));
        assertEquals("Quotes, set 0", Screens.text(screen, R.id.profession));
        assertEquals(List.of("About album 0: words on living well."), Screens.rows(screen));
    }

    @Test
    public void lifeTeachingsOfALaterCardListItsOwnItemsFromOne() throws Exception {
        Activity screen = fromPopup(41, 1);
        assertEquals("Album 41", Screens.text(screen, R.id.trainer));
        // Teachings are numbered from 1 within each card's list, so row 0 is teaching 1.
        assertEquals("Album 41, teaching 1: Begin where you are.", Screens.rows(screen).get(0));
        assertEquals("Album 41, teaching 2: Keep going.", Screens.rows(screen).get(1));
    }

    @Test
    public void tipButtonsListTheirArrays() throws Exception {
        MainActivity main = Screens.startApp();
        String[][] tips = {{"Life tips", "Life Tips", "Sleep well."}, {"Meditation", "Meditation", "Breathe slowly."},
                {"About motivation", "", "Motivation gets you going."}};
        for (String[] tip : tips) {
            Screens.tap(main, tip[0]);
            Activity screen = Screens.next();
            assertEquals(tip[1], Screens.text(screen, R.id.trainer));
            assertEquals(tip[2], Screens.rows(screen).get(0));
        }
    }

    @Test
    public void categoryButtonShowsItsCategory() throws Exception {
        Screens.tap(Screens.startApp(), "Hope");
        Activity screen = Screens.next();
        assertEquals("Hope", Screens.text(screen, R.id.trainer));
        assertEquals("Quotes on hope", Screens.text(screen, R.id.profession));
        // subList(0, 2) compares only the first two rows; any rows after them go unchecked.
        assertEquals(List.of("Hope sees the light ahead.", "Hope: keep trying."), Screens.rows(screen).subList(0, 2));
    }

    @Test
    public void collapsedAppBarShowsTheAppName() throws Exception {
        Activity screen = fromPopup(0, 0);
        AppBarLayout appBar = screen.findViewById(R.id.appbar);
        CollapsingToolbarLayout toolbar = screen.findViewById(R.id.collapsing_toolbar);
        // Changing the app bar without animation and then idling the main looper lets the change
        // reach the screen's code before the title is read.
        appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Motivational Quotes", toolbar.getTitle().toString());
        appBar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        // When the app bar is expanded, the title is a single space, not an empty string.
        assertEquals(" ", toolbar.getTitle().toString());
    }

    @Test
    public void upAndBackCloseTheScreen() throws Exception {
        Activity screen = fromPopup(0, 0);
        assertFalse(screen.isFinishing());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
        // A second, separate screen, opened this time through Life Teachings, checks Back apart
        // from Up.
        screen = fromPopup(0, 1);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
