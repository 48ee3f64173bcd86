// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): loads answer on the main thread.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Answers a load on the main thread: the ad, or a failure while loads are made to fail. */
    public static <AdT> void deliver(AdLoadCallback<AdT> callback, AdT ad) {
        MobileAds.post(() -> {
            if (MobileAds.failLoads) {
                callback.onAdFailedToLoad(new LoadAdError("No fill"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}
