/*
 * Follows the card popup on the More apps screen. Its items are Summary and Download rather than
 * the main screen's About and Life Teachings. Summary opens that card's quotes, and Download views
 * the card's link, after which the opened screen finishes. The last test shows that leaving More
 * apps with Back brings the About popup back to the main grid.
 */
package nordemex.personal.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MoreappsTest {

    private MainActivity main;

    private Activity pickOnCard(int card, int item) throws Exception {
        main = Screens.startApp();
        Screens.tap(main, "More apps");
        Activity moreapps = Screens.next();
        // More apps uses the same recycler_view id, so Screens.tapRow works on its cards too.
        Screens.tapRow(moreapps, card, R.id.overflow1);
        assertEquals("Summary", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle());
        assertEquals("Download", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(1).getTitle());
        // Calls the popup's listener the way a real pick would.
        Screens.pick(item);
        return moreapps;
    }

    @Test
    public void summaryShowsTheCardsQuotes() throws Exception {
        pickOnCard(2, 0);
        Activity screen = Screens.next();
        assertEquals("Habits", Screens.text(screen, R.id.trainer));
        assertEquals("Habits that shape a life", Screens.text(screen, R.id.profession));
        assertEquals("Habits: summary.", Screens.rows(screen).get(0));
    }

    @Test
    public void downloadOpensTheCardsLinkAndCloses() throws Exception {
        pickOnCard(1, 1);
        Activity screen = Screens.next();
        // The screen that Download opens starts the ACTION_VIEW itself while starting up and then
        // finishes. Its intent is therefore queued only after next has run that screen.
        Intent view = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/apps/awaken", view.getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingMoreappsGivesTheMainScreenItsPopupBack() throws Exception {
        Activity moreapps = pickOnCard(0, 0);
        // Discards the intent queued by the Summary pick, so the queue is empty for the pick
        // below.
        Screens.nextIntent();
        moreapps.onBackPressed();
        assertTrue(moreapps.isFinishing());
        // Back on the main grid, card 3's popup is About and Life Teachings again, and Life
        // Teachings lists Album 3's items.
        Screens.tapRow(main, 3, R.id.overflow1);
        assertEquals("About", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle());
        Screens.pick(1);
        Activity screen = Screens.next();
        assertEquals("Album 3, teaching 1: Begin where you are.", Screens.rows(screen).get(0));
    }
}
