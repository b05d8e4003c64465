/*
 * Plays the host's part in tests. start builds an activity from an intent's component with
 * Robolectric, nextIntent pops the last intent any activity started, and next joins the two. A
 * test therefore moves from screen to screen by tapping and then calling next, since Robolectric
 * only records started activities and does not run them. tap, tapRow and pick click views or popup
 * items, and idleUntil waits for results posted from other threads.
 */
package nordemex.personal.development;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part under Robolectric: starts the manifest's launcher and then each activity that a
 * screen starts, from its own intent, and taps views as a person would.
 */
final class Screens {

    /**
     * Only explicit intents work here, since an intent with no component fails. The class must be
     * an Activity, or asSubclass throws. setup carries the activity through create, start, resume
     * and visible.
     */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the last activity started, taken off the host's queue. */
    static Intent nextIntent() {
        // Returns null when nothing was started, and next then fails on that null intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Activity next() throws ClassNotFoundException {
        return start(nextIntent());
    }

    /** Launcher, then its Start button: the main screen. */
    static MainActivity startApp() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher, so tests pass through the same
        // first screen a user sees.
        Activity first = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        tap(first, "Start");
        // The cast fails unless Start started the main screen.
        return (MainActivity) next();
    }

    /** What a TextView of the screen shows. */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The quotes that a quote screen lists. */
    static List<String> rows(Activity screen) {
        TrainerAdapter adapter = (TrainerAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows.add(adapter.getItem(i).getTitle());
        }
        return rows;
    }

    /** Clicks the view that shows just this word. */
    static void tap(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text that contains the word, ignoring case, so the loop
        // clicks only an exact match.
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(word)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + word);
    }

    /** Clicks a view of the list's row at this position. */
    static void tapRow(Activity activity, int position, int viewId) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Scrolling and then idling lays the row out, because findViewHolderForAdapterPosition
        // returns null for a position that has no view.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    /** Runs the main looper until work from another thread has reached it, for five seconds at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 25 ms make the five seconds. On timeout the method returns quietly, and
        // the caller's own assert reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Picks an item of the popup shown last. */
    static void pick(int item) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the click listener directly with no drawn menu, so the index must exist in the
        // menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(item));
    }
}
