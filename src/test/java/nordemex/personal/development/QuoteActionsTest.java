/*
 * Covers what the rows of a quote screen do. Save stores quotes in the MyPrefs1 preferences under
 * quote1, quote2 and so on, with their count in quotesnumber. Share opens a chooser with the quote
 * and a link that carries the app's package. The saved list shares quotes but never saves them
 * again. The background strip's choices set the list's background, and its arrows show or hide the
 * strip. Robolectric resets app state between tests, so each test's counts start from nothing.
 */
package nordemex.personal.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuoteActionsTest {

    private MainActivity main;

    private Activity open(String button) throws Exception {
        main = Screens.startApp();
        Screens.tap(main, button);
        return Screens.next();
    }

    /**
     * Private preferences belong to the whole app, so reading them through main sees what the
     * quote screen wrote.
     */
    private SharedPreferences prefs() {
        return main.getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
    }

    @Test
    public void savingTwoRowsStoresBothInOrder() throws Exception {
        Activity screen = open("Success");
        Screens.tapRow(screen, 0, R.id.save);
        // The first save already shows this toast.
        assertEquals("Quote saved Successfully", ShadowToast.getTextOfLatestToast());
        Screens.tapRow(screen, 1, R.id.save);
        assertEquals("Success is the sum of small efforts.", prefs().getString("quote1", null));
        assertEquals("Success: keep trying.", prefs().getString("quote2", null));
        // Keys are numbered from 1 in save order, and the count is stored as a string.
        assertEquals("2", prefs().getString("quotesnumber", null));
    }

    @Test
    public void tipsScreenSavesItsQuote() throws Exception {
        // Life tips rows save under the same keys, so a first save lands in quote1.
        Screens.tapRow(open("Life tips"), 1, R.id.save);
        assertEquals("Drink water.", prefs().getString("quote1", null));
    }

    @Test
    public void shareSendsTheQuoteWithTheAppsLink() throws Exception {
        Screens.tapRow(open("Success"), 1, R.id.share);
        Intent chooser = Screens.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("AndroidSolved", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Success: keep trying."));
        // The quote comes first in the text, and the app's link follows; only the id= part of the
        // link is checked.
        assertTrue(text.contains("id=nordemex.personal.development"));
    }

    @Test
    public void savedQuotesListThemSharesButSavesNothingAgain() throws Exception {
        Screens.tapRow(open("Hope"), 1, R.id.save);
        Screens.tap(main, "Saved quotes");
        Activity saved = Screens.next();
        assertEquals("Saved Quotes", Screens.text(saved, R.id.trainer));
        assertEquals(List.of("Hope: keep trying."), Screens.rows(saved));
        Screens.tapRow(saved, 0, R.id.save);
        // Saving again from the saved list changes nothing, so the count stays at the single Hope
        // quote and quote2 is never written.
        assertEquals("1", prefs().getString("quotesnumber", null));
        assertEquals(null, prefs().getString("quote2", null));
        Screens.tapRow(saved, 0, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, Screens.nextIntent().getAction());
    }

    @Test
    public void backgroundPickerSetsTheListBackgroundAndArrowsToggleTheStrip() throws Exception {
        Activity screen = open("Hope");
        View list = screen.findViewById(R.id.layout_background);
        View strip = screen.findViewById(R.id.horizontal_backgroud);
        // The strip's first child holds the choices, so children 0 and 3 are the first and fourth
        // backgrounds.
        ViewGroup choices = (ViewGroup) ((ViewGroup) strip).getChildAt(0);
        choices.getChildAt(0).performClick();
        // Choice 0 sets a plain color from resources; choice 3 sets a drawable.
        assertEquals(screen.getColor(R.color.backgroundtheme), ((ColorDrawable) list.getBackground()).getColor());
        choices.getChildAt(3).performClick();
        assertEquals(R.drawable.back3, shadowOf(list.getBackground()).getCreatedFromResId());

        View left = screen.findViewById(R.id.arrow_left);
        View right = screen.findViewById(R.id.arrow_right);
        left.performClick();
        // The left arrow hides the strip as INVISIBLE, so the strip keeps its space, and removes
        // itself with GONE. The right arrow then shows the strip, hides itself and brings the left
        // arrow back.
        assertEquals(View.INVISIBLE, strip.getVisibility());
        assertEquals(View.GONE, left.getVisibility());
        right.performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.GONE, right.getVisibility());
        assertEquals(View.VISIBLE, left.getVisibility());
    }
}
