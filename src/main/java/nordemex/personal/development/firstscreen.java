/*
 * Entry screen that applies the saved theme, runs full screen without a title bar, and shows a
 * banner ad that reloads after each close or failed load. It opens MainActivity through start.
 */
package nordemex.personal.development;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class firstscreen extends AppCompatActivity  {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this, getApplicationContext());
        // Placed before setContentView, because window features must be requested before any
        // content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.firstscreen);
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
    }

    /**
     * Public and taking a View, the form a layout's android:onClick handler needs; each call
     * starts a new MainActivity on top of this screen.
     */
    public void start(View v)  {
        Intent i = new Intent(this,MainActivity.class);
        startActivity(i);
    }
}
