/*
 * Screen where the user sends feedback as an email address, subject and message, posted as an
 * encoded form to formUrl. onCreate applies the saved theme, sets up the toolbar, a banner ad and
 * an interstitial ad, then wires the send button. A tap checks that all three fields are filled
 * and that the address matches Patterns.EMAIL_ADDRESS. It then disables the button and starts
 * SendFeedbackTask, which posts off the main thread and reports back in onPostExecute. Leaving
 * through back or the toolbar's home arrow shows the interstitial if one has loaded.
 */
package nordemex.personal.development;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class feedback extends AppCompatActivity  {


    /**
     * Tells the server the body is key=value pairs joined by & with percent-encoded values, which
     * is how doInBackground builds it.
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    /**
     * Where the form is posted. A run on a machine without this address points it at a local
     * server.
     */
    static String formUrl = "https://docs.google.com/forms/d/e/FORM_ID/formResponse";
    Toolbar toolbar ;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private EditText emailField, subjectField, messageField;
    Button sendButton;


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
        // Called before setContentView so the chosen style applies to the inflated layout.
        ThemeHelper.applyTheme(this, getApplicationContext());
        setContentView(R.layout.feedback);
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

        // Both callbacks request a new ad, so the banner keeps reloading after it is closed or
        // fails to load.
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
        // Reuses the banner's request object; the listener below loads again after each close or
        // failure so an ad can be ready for the next exit.
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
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

        sendButton = findViewById(R.id.sendButton);
        emailField = findViewById(R.id.emailEditText);
        subjectField = findViewById(R.id.subjectEditText);
        messageField = findViewById(R.id.messageEditText);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // empty value check
                if(TextUtils.isEmpty(emailField.getText().toString()) ||
                        TextUtils.isEmpty(subjectField.getText().toString()) ||
                            TextUtils.isEmpty(messageField.getText().toString())){
                    Toast.makeText(getApplicationContext(), "All fields are mandatory.", Toast.LENGTH_LONG).show();
                }else{
                    if (android.util.Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches()) {
                        // Kept unclickable until onPostExecute, so repeated taps while the post is
                        // running do not start more tasks.
                        sendButton.setClickable(false);
                        // Arguments go in the order doInBackground reads them: url, email,
                        // subject, message.
                        new SendFeedbackTask().execute(formUrl,
                                emailField.getText().toString(),
                                subjectField.getText().toString(),
                                messageField.getText().toString() ) ;
                    }else{
                        Toast.makeText(getApplicationContext(), "Please enter a valid email.", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home){
            finish();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private class SendFeedbackTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            // Becomes false on an encoding error, an IOException or an error status in the answer.
            Boolean success = true;
            String url1 = params[0];
            String mail1 = params[1];
            String subject1 = params[2];
            String message1 = params[3];

            String result = "";
            try {
                // URLEncoder turns spaces into + and reserved characters into %XX; for example the
                // subject "hi & bye" becomes "hi+%26+bye", so it cannot break the & separators.
                result = "entry.108000234=" + URLEncoder.encode(mail1, "UTF-8") +
                        "&" + "entry.1037858208=" + URLEncoder.encode(subject1, "UTF-8") +
                        "&" + "entry.725221069=" + URLEncoder.encode(message1, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // result stays empty here, and the post below still runs with an empty body.
                success = false;
            }

            try {
                OkHttpClient client = new OkHttpClient();
                RequestBody body = RequestBody.create(MEDIA_TYPE, result);
                Request.Builder builder = new Request.Builder();
                builder.url(url1);
                builder.post(body);
                Request request = builder.build();
                Call call = client.newCall(request);
                // execute blocks until the answer arrives, which is allowed because doInBackground
                // runs on a worker thread.
                Response response = call.execute();
                // isSuccessful is true only for status codes 200 to 299.
                if (!response.isSuccessful()) {
                    success = false;
                }
                // Releases the connection; when execute throws, no response exists and this step
                // is skipped.
                response.close();
            } catch (IOException e) {
                success = false;
            }
            return success;
        }
        @Override
        protected void onPostExecute(Boolean isSent) {
            // Runs on the main thread, so views can be changed here; only the message is cleared,
            // keeping email and subject for another send.
            sendButton.setClickable(true);
            messageField.setText(null);
            Toast.makeText(getApplicationContext(), isSent ? "Message successfully sent!" : "There was some error in sending message. Please try again after some time.", Toast.LENGTH_LONG).show();
        }
    }
}
