// Stand-in for the ads SDK, which is not served here: only the members the app calls. It serves no ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
