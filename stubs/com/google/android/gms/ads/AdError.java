// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): loads answer on the main thread.
package com.google.android.gms.ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
