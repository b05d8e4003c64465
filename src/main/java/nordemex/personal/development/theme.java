/*
 * Screen with twelve handlers, theme_0 to theme_11, each saving its number under "themenumber" in
 * "MyPrefs1". Each then restarts this screen through ThemeHelper.restartWithTheme so applyTheme
 * picks up the new style. Like feedback, it shows a banner and an interstitial that reload after
 * each close or failure. Leaving by back or by any menu item starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, so MainActivity goes through onCreate again and applies the new theme.
 */
package nordemex.personal.development;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class theme extends AppCompatActivity  {

    Toolbar toolbar ;
    private AdView adView;
    /**
     * Created in onCreate; the back and menu handlers call isLoaded on it, so they rely on
     * onCreate having run.
     */
    private  InterstitialAd interstitialAd ;

    @Override
    public void onBackPressed() {
        System.out.println("my  add   onBackPressed () ");
        // show is only called on a loaded ad; when none is ready, leaving goes on without one.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // Starts a fresh MainActivity before finishing, so the chosen theme is applied there. An
        // earlier MainActivity is cleared with the screens above it.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Finishes this screen after the new MainActivity has been started.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this, getApplicationContext());
        setContentView(R.layout.theme);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
//admob  banner ad---------------------------------------------------------------
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");

        // Look up the AdView as a resource and load a request.
        adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener()  {

            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }


        });
//interstitial add-----------------------------------
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string
                .admob_interstitial_1));
        // Reuses the banner request; each close or failed load starts a new load so an ad can be
        // ready when the user leaves.
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener()  {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }


        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home){
            // finish only marks the screen to close, so the interstitial can still be shown right
            // after it.
            finish();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }

        // Runs for every menu item, not only home, so any selection brings up MainActivity with
        // CLEAR_TOP.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        return super.onOptionsItemSelected(item);
    }
    //theme 0 --------------------------------------------
    public void theme_0(View v) {
        // apply updates the in-memory preferences at once and writes the file in the background,
        // so the restarted screen's applyTheme already reads "0".
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("themenumber", "0");
        editor.apply();
        // Colors the toolbar at once, before the restart replaces this screen; only theme_0 and
        // theme_1 do this.
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The number passed here matches the saved string; restartWithTheme finishes this instance
        // and starts a fresh one of the same class.
        ThemeHelper.restartWithTheme(this, 0);
        finish();
    }
    //theme 1 --------------------------------------------
    public void theme_1(View v) {
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("themenumber", "1");
        editor.apply();
        toolbar.setBackgroundColor(getResources().getColor(R.color.blue));
        ThemeHelper.restartWithTheme(this, 1);
        finish();
    }
    //theme 2

    public void theme_2(View v) {
        // Same steps as theme_0 without the toolbar color: save "2", then restart through
        // ThemeHelper.
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("themenumber", "2");
        editor.apply();
        ThemeHelper.restartWithTheme(this, 2);
        finish();
    }
    //theme 3

    public void theme_3(View v) {
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("themenumber", "3");
        editor.apply();
        ThemeHelper.restartWithTheme(this, 3);
        finish();
    }
    //theme 4

    public void theme_4(View v) {
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("themenumber", "4");
        editor.apply();
        ThemeHelper.restartWithTheme(this, 4);
        finish();
    }
    //theme 5

    public void theme_5(View v) {
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("themenumber", "5");
        editor.apply();
        ThemeHelper.restartWithTheme(this, 5);
        finish();
    }
    //theme 6

    public void theme_6(View v) {
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("themenumber", "6");
        editor.apply();
        ThemeHelper.restartWithTheme(this, 6);
        finish();
    }
    //theme 7

    public void theme_7(View v) {
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("themenumber", "7");
        editor.apply();
        ThemeHelper.restartWithTheme(this, 7);
        finish();
    }
    //theme 8

    public void theme_8(View v) {
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("themenumber", "8");
        editor.apply();
        ThemeHelper.restartWithTheme(this, 8);
        finish();
    }
    //theme 9 --------------------------------------------
    public void theme_9(View v) {
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("themenumber", "9");
        editor.apply();
        ThemeHelper.restartWithTheme(this, 9);
        finish();
    }
    //theme 10

    public void theme_10(View v) {
        // Saved as the text "10"; applyTheme parses it back to 10 and maps it to
        // AppTheme_blue_grey.
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("themenumber", "10");
        editor.apply();
        ThemeHelper.restartWithTheme(this, 10);
        finish();
    }
    //theme 11 --------------------------------------------
    public void theme_11(View v) {
        // Highest number with a case in applyTheme, which maps 11 to AppTheme_brown.
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("themenumber", "11");
        editor.apply();
        ThemeHelper.restartWithTheme(this, 11);
        finish();
    }
}
