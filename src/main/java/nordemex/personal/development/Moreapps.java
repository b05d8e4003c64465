/*
 * Shows a fixed set of four albums in a two-column grid. It marks itself as the active screen
 * through the static sourceScreen, which AlbumAdapter reads to pick menu titles and trainer_main
 * extras. onCreate reuses the activity_main layout with its horizontal bar hidden, starts a banner
 * and an interstitial ad, and then builds the grid, adding albums only after the adapter is
 * attached. Leaving by back or by the home arrow resets sourceScreen to "MainActivity" and shows
 * the interstitial if it has loaded. Each ad requests a new one whenever it is closed or fails to
 * load.
 */
package nordemex.personal.development;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class Moreapps extends AppCompatActivity implements AlbumAdapter.AlbumClickListener {
  /**
   * Same list instance the adapter reads, so loadAlbums adds to it and then notifies the adapter.
   */
  private List<Album> albums;
  private AlbumAdapter adapter;
  private RecyclerView recyclerView;
  /**
   * Static and app-wide: "Moreapps" while this screen is open and "MainActivity" after it is left.
   */
  public static String sourceScreen;
  private InterstitialAd interstitialAd;
  private AdView adView;

  /**
   * Converting dp to pixel
   */
  private int dpToPx(int dp) {
    // Scales by screen density and rounds: 10 dp at density 2.0 gives 20 px.
    Resources r = getResources();
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
  }

  private void loadAlbums() {
    // Cover order matches the order in which albums are added below, so covers[i] belongs to the
    // i-th card.
    int[] covers = new int[]{
        R.drawable.moreapps0,
        R.drawable.moreapps1,
        R.drawable.moreapps2,
        R.drawable.moreapps3};



    Album a = new Album(getString(R.string.great_minds), getString(R.string.great_minds_title), covers[0]);
    albums.add(a);

    a = new Album(getString(R.string.awaken), getString(R.string.awaken_title), covers[1]);
    albums.add(a);

    a = new Album(getString(R.string.habbits), getString(R.string.habbits_title), covers[2]);
    albums.add(a);

    a = new Album(getString(R.string.crushing), getString(R.string.crushing_title), covers[3]);
    albums.add(a);
    // notify data changes to list adapater
    adapter.notifyDataSetChanged();
  }
  @Override
  public void  onAlbumClick(int position)
  {
    // AlbumAdapter calls this before it sets shareFlag to "1", so the printed value is the one
    // from before this click.
    System.out.println("model.getName() main value  =   " + Album.getShareFlag());


  }


  @Override
  public void onBackPressed() {
    System.out.println("my  add" + "   onBackPressed () ");
    // show needs a loaded ad, so isLoaded guards it; otherwise back just closes the screen.
    if (interstitialAd.isLoaded()) {
      interstitialAd.show();
    }
    // Reset before leaving, so any code that reads sourceScreen after this screen closes sees
    // "MainActivity".
    Moreapps.sourceScreen = "MainActivity";
    super.onBackPressed();
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ThemeHelper.applyTheme(this, getApplicationContext());
    setContentView(R.layout.activity_main);
    // Must be set before any popup opens, because AlbumAdapter calls equals on it.
    sourceScreen = "Moreapps";
    View horizontalLayout = findViewById(R.id.horizontallayout);
    // The horizontal bar in activity_main is not used here, so GONE removes it from layout.
    horizontalLayout.setVisibility(View.GONE);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = findViewById(R.id.adView);
        // This same request object is reused for the interstitial's first load below.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Reloading on close or on failure keeps a banner request pending.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int i) {

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        });

        // Created in onCreate because both onBackPressed and onOptionsItemSelected call isLoaded
        // on it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_1));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }
        });

        // Populating album content
        recyclerView = findViewById(R.id.recycler_view);
        albums = new ArrayList<>();
        adapter = new AlbumAdapter(this, albums);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing is 10 dp converted to pixels, and span 2 matches the GridLayoutManager, so
        // the column math in GridSpacingDecoration lines up with the grid.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Without a registered listener, the adapter never updates its selected position.
        adapter.setAlbumClickListener(this);

        System.out.println(" Moreapps " + " error type =5");
        // Runs last because it notifies the adapter created above.
        loadAlbums();
    }// On Create
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Unlike onBackPressed, this path calls finish before showing the interstitial;
        // sourceScreen is reset on both paths.
        if (id == android.R.id.home) {     //back button
            sourceScreen = "MainActivity";
            finish(); // closing activity on Home/Back button press
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }


        // Returns the superclass result for every item, including the home arrow.
        return super.onOptionsItemSelected(item);
    }// on options item selected
  /**
   * RecyclerView item decoration - give equal margin around grid item
   */
  public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Column count, gap in pixels, and whether the outer edges also get the gap.
     */
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
      this.spanCount = spanCount;
      this.spacing = spacing;
      this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // The column is the position modulo the span count, which holds when every item spans one
      // column.
      int position = parent.getChildAdapterPosition(view); // item position
      int column = position % spanCount; // item column

      // With edges included, span 2 and spacing 20, column 0 gets left 20 and right 10, and column
      // 1 gets left 10 and right 20. Every gap and edge is therefore 20; only the first row gets a
      // top gap, and every row gets a bottom gap.
      if (includeEdge) {
        outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
        outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

        if (position < spanCount) { // top edge
          outRect.top = spacing;
        }
        outRect.bottom = spacing; // item bottom
      } else {
        // Without edges, the same numbers give column 0 left 0 and right 10, and column 1 left 10
        // and right 0. Only rows after the first get a top gap.
        outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
        outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
        if (position >= spanCount) {
          outRect.top = spacing; // item top
        }
      }
    }
  }

}
