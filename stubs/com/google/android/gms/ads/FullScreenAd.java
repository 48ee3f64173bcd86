// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): loads answer on the main thread.
package com.google.android.gms.ads;

import android.app.Activity;

/** What the full-screen ads share: show() reports the ad shown, then dismissed, on the main thread. */
public abstract class FullScreenAd {
    public FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // Shown and dismissed at once here, while the SDK waits for the user to close the ad.
        present(null);
    }

    protected void present(Runnable whileShown) {
        MobileAds.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (whileShown != null) whileShown.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
