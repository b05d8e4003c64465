/*
 * Goes through the real start path with Screens and prints the action bar title and every album's
 * title and subtitle, without asserting anything.
 */
package nordemex.personal.development;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host: launches firstscreen, presses Start and prints what the main screen
 * shows. Not part of the test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        MainActivity main = Screens.startApp();
        System.out.println("== " + main.getSupportActionBar().getTitle());
        // It reads the adapter rather than the RecyclerView's children, because the children cover
        // only the rows laid out, while the adapter holds every album.
        AlbumAdapter albums = (AlbumAdapter) ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter();
        for (int i = 0; i < albums.getItemCount(); i++) {
            System.out.println("== " + albums.getAlbum(i).getTitle() + " - " + albums.getAlbum(i).getSubtitle());
        }
    }
}
