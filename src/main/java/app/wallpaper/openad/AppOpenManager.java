/*
 * Keeps at most one loaded app-open ad and shows it on request. The constructor starts a load, and
 * the load callback stores the ad. showAd takes the stored ad out before showing it, and both a
 * dismissal and a request made with nothing loaded start the next load. showingAd is true while an
 * ad is on screen and is cleared on dismissal or failure; a caller's callback hears about both
 * outcomes.
 */
package app.wallpaper.openad;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

/**
 * Keeps one app-open ad loaded and shows it on request.
 */
public final class AppOpenManager {
    public AppOpenAd appOpenAd;
    public boolean showingAd;

    public AppOpenManager(Context context) {
        loadAd(context);
    }

    public void loadAd(Context context) {
        AppOpenAd.load(context, context.getString(R.string.app_open_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    public boolean isShowingAd() {
        return showingAd;
    }

    public void showAd(Activity activity) {
        showAd(activity, null);
    }

    /**
     * Shows the loaded ad and tells the callback when it closes; with no ad loaded the callback is
     * told at once and a new ad is loaded.
     */
    public void showAd(Activity activity, FullScreenContentCallback callback) {
        AppOpenAd ad = appOpenAd;
        if (ad == null) {
            if (callback != null) callback.onAdDismissedFullScreenContent();
            loadAd(activity);
            return;
        }
        // Cleared before showing, so a second call during the show finds no ad and takes the empty
        // path instead of reusing this one.
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                showingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                showingAd = false;
                loadAd(activity);
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                // A failed show starts no reload, so appOpenAd stays null until the next showAd
                // call finds nothing loaded and reloads.
                showingAd = false;
                if (callback != null) callback.onAdFailedToShowFullScreenContent(error);
            }
        });
        ad.show(activity);
    }
}
