// Stand-in for the ads SDK, which is not served here: only the members the app calls. It serves no ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
