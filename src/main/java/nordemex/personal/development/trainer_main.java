/*
 * Shows a scrolling list of quote texts under a collapsing toolbar, chosen by three integers from
 * the launching Intent: trainerIndex picks an entry in a resource table, while screenType and
 * actionType pick the table, an index range, or the list of saved quotes. onCreate sets up ads and
 * views and reads those integers. It then runs its own 3001 block, followed by applySection2001,
 * applySection1001 and applySection0, and last loadQuotes, which fills the adapter's list. Tapping
 * an item saves or shares its text depending on static flags on Album. Saved quotes go under a
 * counter in the "MyPrefs1" preferences, which the saved-quotes mode reads back.
 */
package nordemex.personal.development;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.Objects;

public class trainer_main extends AppCompatActivity implements TrainerAdapter.ItemClickListener {

    ImageView backdropImage;
    TextView trainerName;
    TextView professionText;

    /**
     * Loop cursor for loadQuotes; it holds the last index tried once loading ends.
     */
    public int position = 0;

    /**
     * endIndex and startIndex are the inclusive bounds of quoteTexts read by loadQuotes, set by
     * whichever screenType branch matches; both stay 0 otherwise.
     */
    public int endIndex = 0;
    public int startIndex = 0;
    /**
     * Preference key of the most recent save, for example "quote5".
     */
    public String lastSavedKey = "0";
    public String currentQuote = "0";

    public int quoteCounter = 0;
    /**
     * Number of saved quotes, read from "quotesnumber" only in the 3001/3001 mode; while it is 0,
     * loadQuotes adds nothing in that mode.
     */
    int savedQuoteCount = 0;

    SharedPreferences prefs;
    private RecyclerView recyclerView;
    private TrainerAdapter quoteAdapter;
    private ArrayList<Album> quotes;

    /**
     * Keeps the title blank while the app bar is expanded and shows the app name only once it is
     * fully collapsed.
     */
    private void setupAppBar() {
        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(" ");
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);

        // hiding & showing the title when toolbar expanded & collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is cached on the first callback, so a later change in layout
                // height is not picked up.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 down to minus the range, so the sum is zero only when
                // fully collapsed, for example range 300 with offset -300.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.app_name));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    int actionType;
    int screenType;  // 3001 = tips and saved quotes

    /**
     * trainerIndex must be a valid index into every categories table used here, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private void applySection2001() {
        if (screenType == 2001) {
            endIndex = 500;
            startIndex = 0;
            backdropImage.setImageResource(ResourceIds.categoryArtIds[trainerIndex]);
            trainerName.setText(getString(ResourceIds.categoryTitleIds[trainerIndex]));
            professionText.setText(getString(ResourceIds.categorySubtitleIds[trainerIndex]));
            quoteTexts = getResources().getStringArray(ResourceIds.categoryQuoteIds[trainerIndex]);
        }
    }

    /**
     * actionType 1 loads the more-apps tables up to index 100, while actionType 2 opens a web link
     * instead of showing a list.
     */
    private void applySection1001() {
        if (screenType == 1001) {
            if (actionType == 1) {
                endIndex = 100;
                startIndex = 0;
                backdropImage.setImageResource(ResourceIds.moreappsArtIds[trainerIndex]);
                trainerName.setText(getString(ResourceIds.moreappsTitleIds[trainerIndex]));
                professionText.setText(getString(ResourceIds.moreappsSubtitleIds[trainerIndex]));
                quoteTexts = getResources().getStringArray(ResourceIds.moreappsQuoteIds[trainerIndex]);
            }

            if (actionType == 2) {
                // Only trainerIndex values 0 to 3 set data on this Intent.
                Intent i = new Intent(Intent.ACTION_VIEW);
                if (trainerIndex == 0) {
                    i.setData(Uri.parse(getString(R.string.great_minds_url)));
                }
                if (trainerIndex == 1) {
                    i.setData(Uri.parse(getString(R.string.awaken_url)));
                }
                if (trainerIndex == 2) {
                    i.setData(Uri.parse(getString(R.string.habbits_url)));
                }
                if (trainerIndex == 3) {
                    i.setData(Uri.parse(getString(R.string.crushing_url)));
                }
                startActivity(i);
                // The screen closes after handing off the link, though onCreate still runs the
                // later steps; loadQuotes then finds no array and adds nothing.
                finish();
            }
        }
    }

    private void applySection0() {
        // Depends on static Moreapps.sourceScreen being "MainActivity"; with another value no
        // table is loaded for screenType 0.
        if (screenType == 0 && Moreapps.sourceScreen.equals("MainActivity")) {
            if (actionType == 1) {
                // actionType 1 shows only entry 0, and so does any other actionType besides 2,
                // since the bounds keep their default 0.
                endIndex = 0;
                startIndex = 0;
            }
            if (actionType == 2) {
                // actionType 2 shows entries 1 through 150, skipping entry 0.
                endIndex = 150;
                startIndex = 1;
            }
            backdropImage.setImageResource(ResourceIds.albumArtIds[trainerIndex]);
            trainerName.setText(getString(ResourceIds.albumTitleIds[trainerIndex]));
            professionText.setText(getString(ResourceIds.albumSubtitleIds[trainerIndex]));
            quoteTexts = getResources().getStringArray(ResourceIds.albumQuoteIds[trainerIndex]);
        }
    }

    private void loadQuotes() {
        // Saved mode reads keys quote1 to quoteN, where N is savedQuoteCount; a missing key yields
        // an empty title.
        if (screenType == 3001 && actionType == 3001) {
            try {
                for (int i = 1; i <= savedQuoteCount; i++) {
                    String key = "quote" + i;
                    Album a = new Album();
                    a.setTitle(prefs.getString(key, ""));
                    quotes.add(a);
                    System.out.println("savequotes  = " + key);

                }
            } catch (Exception e) {
            }
            return;
        }

        // Reading past the array's end throws, and the catch sets position to 1000, which after
        // the increment exceeds every endIndex set here (at most 500) and ends the loop. For
        // example, 3 strings with range 0..500 add entries 0, 1 and 2 and stop at 3. A null
        // quoteTexts throws on the first read, so nothing is added.
        position = startIndex;
        while (position <= endIndex) {
            Album a = new Album();
            System.out.println("home5_1 new  =" + position);

            try {
                currentQuote = quoteTexts[position];
                a.setTitle(currentQuote);
                quotes.add(a);
            } catch (Exception e) {
                position = 1000;
            }
            position++;
        }
    }

    /**
     * Click_0 through Click_10 each replace backgroundLayout's background: Click_0 uses a theme
     * color, the others drawables back1 to back10.
     */
    public void Click_0(View v) {
        backgroundLayout.setBackgroundResource(R.color.backgroundtheme);
    }

    public void Click_1(View v) {
        backgroundLayout.setBackgroundResource(R.drawable.back1);

    }

    public void Click_2(View v) {
        backgroundLayout.setBackgroundResource(R.drawable.back2);
    }

    public void Click_3(View v) {
        backgroundLayout.setBackgroundResource(R.drawable.back3);

    }

    public void Click_4(View v) {
        backgroundLayout.setBackgroundResource(R.drawable.back4);

    }


    public void Click_5(View v) {
        backgroundLayout.setBackgroundResource(R.drawable.back5);

    }

    public void Click_6(View v) {
        backgroundLayout.setBackgroundResource(R.drawable.back6);

    }

    public void Click_7(View v) {
        backgroundLayout.setBackgroundResource(R.drawable.back7);

    }

    public void Click_8(View v) {
        backgroundLayout.setBackgroundResource(R.drawable.back8);
    }

    public void Click_9(View v) {
        backgroundLayout.setBackgroundResource(R.drawable.back9);

    }

    public void Click_10(View v) {
        backgroundLayout.setBackgroundResource(R.drawable.back10);

    }


    ImageView arrowRight;
    ImageView arrowLeft;
    View horizontalBackground;
    RelativeLayout backgroundLayout;

    /**
     * Collapses the background picker strip and shows the right arrow to reopen it; Click_right
     * does the reverse.
     */
    public void Click_left(View v) {
        arrowRight.setVisibility(View.VISIBLE);
        arrowLeft.setVisibility(View.GONE);
        horizontalBackground.setVisibility(View.INVISIBLE);
    }

    public void Click_right(View v) {
        arrowRight.setVisibility(View.GONE);
        arrowLeft.setVisibility(View.VISIBLE);
        horizontalBackground.setVisibility(View.VISIBLE);
    }


    /**
     * position indexes the same quotes list that the adapter was given in onCreate.
     */
    @Override
    public void onItemClick(int position) {

        Album a = quotes.get(position);
        String s = null;
        System.out.println("getname share  aa 1 =   " + Album.getShareFlag());
        System.out.println("getname save   bb 1=   " + Album.getSaveFlag());

        // Saving runs unless both screenType and actionType are 3001, so the saved-quotes list
        // never saves its own entries again.
        if (screenType != 3001 || actionType != 3001) {

            // Both flags are strings compared with "1"; each is reset to "0" after use, so one
            // click acts only once.
            s = Album.getSaveFlag();
            System.out.println("getname save   bb 2 =   " + s);
            if (s.equals("1")) {
                SharedPreferences myprefs = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
                SharedPreferences.Editor edit = myprefs.edit();
                prefs = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
                // The count is stored as a string, and the new key uses the incremented value: a
                // stored "4" writes "quote5" and then stores "5", so saved keys stay numbered 1..N
                // with no gaps.
                quoteCounter = Integer.parseInt(prefs.getString("quotesnumber", "0"));
                quoteCounter++;
                lastSavedKey = "quote" + quoteCounter;
                edit.putString(lastSavedKey, a.getTitle());
                edit.putString("quotesnumber", String.valueOf(quoteCounter));
                edit.apply();
                Album.setSaveFlag("0");
                Toast.makeText(this, "Quote saved Successfully", Toast.LENGTH_LONG).show();

            }
        }
        // Sharing is checked in every mode, including the saved-quotes list, and can happen in the
        // same click as a save.
        s = Album.getShareFlag();
        System.out.println("getname share  aa  2=   " + s);

        if (s.equals("1")) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "AndroidSolved");
            sendIntent.putExtra(Intent.EXTRA_TEXT, a.getTitle() +
                    " \n \n Read More ?  \n Click here to Download App \n " + "*Motivational Valley*" + "  https://play.google.com/store/apps/details?id=nordemex.personal.development ");
            startActivity(Intent.createChooser(sendIntent, "Share via"));
            Album.setShareFlag("0");

        }

    }

    int trainerIndex;

    String[] quoteTexts;


    private InterstitialAd interstitialAd;
    private AdView adView;

    /**
     * Shows the interstitial only if one has finished loading, then lets the default back handling
     * close the screen.
     */
    @Override
    public void onBackPressed() {
        System.out.println("my  add   onBackPressed () ");
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout uses it.
        ThemeHelper.applyTheme(this, getApplicationContext());
        setContentView(R.layout.trainer_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // bannerBottom_load
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner requests a new ad whenever one closes or fails to load.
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

        // interstitial  Add
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_1));
        // The first interstitial load reuses the banner's request, and its listener loads a fresh
        // one after each close or failure, so one is usually ready for back or home.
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

        backdropImage = findViewById(R.id.backdrop);
        trainerName = findViewById(R.id.trainer);
        professionText = findViewById(R.id.profession);

        backgroundLayout = findViewById(R.id.layout_background);

        arrowRight = findViewById(R.id.arrow_right);
        arrowLeft = findViewById(R.id.arrow_left);
        horizontalBackground = findViewById(R.id.horizontal_backgroud);

        arrowRight.setVisibility(View.GONE);
        Intent intent = getIntent();
        // Each extra must be present and numeric: a missing one throws NullPointerException, a
        // non-number NumberFormatException.
        trainerIndex = Integer.parseInt(Objects.requireNonNull(intent.getStringExtra("creatorName1")));
        actionType = Integer.parseInt(Objects.requireNonNull(intent.getStringExtra("creatorName_1")));
        screenType = Integer.parseInt(Objects.requireNonNull(intent.getStringExtra("creatorName_2")));
        setupAppBar();

        recyclerView = findViewById(R.id.recycler_view);

        quotes = new ArrayList<>();
        // The adapter holds the quotes list itself, which loadQuotes fills further down.
        quoteAdapter = new TrainerAdapter(this, quotes);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(quoteAdapter);
        // Set click listener
        quoteAdapter.setOnItemClickListener(this);


        // The 3001 block is handled inline: actionType 1 chooses one of three tip arrays by
        // trainerIndex, and actionType 3001 sets up the saved list with no quoteTexts.
        if (screenType == 3001) {
            endIndex = 500;
            startIndex = 0;

            if (actionType == 1) {
                if (trainerIndex == 0) {
                    backdropImage.setImageResource(R.drawable.life2);
                    trainerName.setText(getString(R.string.lifetips));
                    professionText.setText(getString(R.string.lifetips_title));
                    quoteTexts = getResources().getStringArray(R.array.lifetips);
                }

                if (trainerIndex == 1) {
                    backdropImage.setImageResource(R.drawable.meditation);
                    trainerName.setText(getString(R.string.meditation));
                    professionText.setText(getString(R.string.meditation_title));
                    quoteTexts = getResources().getStringArray(R.array.meditation);
                }
                if (trainerIndex == 2) {
                    backdropImage.setImageResource(R.drawable.cover102);
                    trainerName.setText(getString(R.string.empty));
                    professionText.setText(getString(R.string.empty));
                    quoteTexts = getResources().getStringArray(R.array.about1_motivation);
                }


            }
            if (actionType == 3001) {
                prefs = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
                savedQuoteCount = Integer.parseInt(prefs.getString("quotesnumber", "0"));


                backdropImage.setImageResource(R.drawable.save4);
                trainerName.setText(getString(R.string.save));
                professionText.setText(getString(R.string.save_title));


            }

        }


        // Each apply method checks a different screenType, so at most one of them acts. loadQuotes
        // must come last because it reads the bounds and array they set.
        applySection2001();
        applySection1001();
        applySection0();
        loadQuotes();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The home button finishes the screen first, then shows a loaded interstitial.
        if (menuItem.getItemId() == android.R.id.home) {

            finish();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
