package ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

/**
 * The app's ad state: whether ads are on (the launcher's network check), the remote ad settings, the
 * loaded full-screen ads and the click counter that spaces the interstitials.
 */
public final class AdManager {
    /**
     * While false nothing loads, though loadAds still drops the kept interstitial.
     */
    public static boolean adsEnabled;
    public static boolean adsSuppressed;

    // Remote settings (the "SquareAppsAds" record); adInterval is its InterCount.
    public static int adInterval = 3;
    public static boolean showInline;
    public static boolean showBanner = true;
    public static int inlineCount = 6;
    public static boolean splashOpenAd;
    public static boolean splashInter;
    public static int splashTimer = 4000;

    public static int clickCount;
    public static InterstitialAd interstitialAd;
    public static RewardedAd rewardedAd;

    /**
     * Loads a banner into the container and returns it, so the screen can pause, resume and destroy
     * it; null when the settings turn banners off.
     */
    public static AdView loadBanner(Context context, LinearLayout container) {
        if (!showBanner) {
            return null;
        }
        AdView adView = new AdView(context);
        // The width is in dp. For example, 1080 px at density 2.75 gives 392 dp.
        adView.setAdSize(getBannerAdSize(context));
        adView.setAdUnitId(context.getString(R.string.banner_id));
        // The container is cleared first, so it never holds more than one banner.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public static AdSize getBannerAdSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (metrics.widthPixels / metrics.density));
    }

    /** Drops the shown interstitial and loads the next one, and a rewarded ad when none is kept. */
    public static void loadAds(Context context) {
        // Cleared before the enabled check, so a shown interstitial is never reused.
        interstitialAd = null;
        if (!adsEnabled) {
            return;
        }
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.interstitial_id), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
        // A rewarded ad that is already kept is not replaced.
        if (rewardedAd == null) {
            RewardedAd.load(context, context.getString(R.string.rewarded_id), request, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                }
            });
        }
    }

    /**
     * Counts a click; on every adInterval-th one shows the loaded interstitial, whose callback then
     * finishes the job. Returns false when no ad is shown, so the caller finishes the job at once.
     */
    public static boolean showDueInterstitial(Activity activity, FullScreenContentCallback callback) {
        InterstitialAd ad = interstitialAd;
        // clickCount++ yields the old value, so with adInterval 3 the 1st, 4th and 7th clicks are
        // due. adInterval must be at least 1. The count advances even when no ad is loaded, so
        // that due turn passes unused.
        boolean due = clickCount++ % adInterval == 0 && ad != null;
        if (due) {
            ad.show(activity);
            ad.setFullScreenContentCallback(callback);
        }
        return due;
    }
}
