/*
 * Records the outcome of an interstitial ad load on BtsLauncher: the loaded ad is stored in
 * launcher.interstitialAd, and a failed load sets that field to null.
 */
package app.wallpaper.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsLauncher;

public final class InterstitialCallback extends InterstitialAdLoadCallback {

    public final BtsLauncher launcher;

    public InterstitialCallback(BtsLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // With the field null, LaunchTask skips the interstitial and tries the app-open ad or goes
        // home directly.
        launcher.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAd loadedAd = ad;
        launcher.interstitialAd = loadedAd;

    }
}
