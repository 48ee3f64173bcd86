/*
 * Runnable that moves the app from the BtsLauncher splash to BtsHomeScreen. Mode 0 goes home at
 * once. Any other mode tries a splash interstitial first and an app-open ad second, each with a
 * DeferredAction(4, this) callback. It goes straight home only when neither ad applies.
 */
package app.wallpaper.ui;

import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsHomeScreen;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsLauncher;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.Utils.BTSApplicationClass;

import ads.AdManager;
import app.wallpaper.openad.AppOpenManager;

public final class LaunchTask implements Runnable {

    public final BtsLauncher launcher;
    public final int mode;

    public LaunchTask(BtsLauncher launcher, int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
         int mode = this.mode;
         BtsLauncher launcher = this.launcher;
        switch (mode) {
            case 0:
                // finish() takes the launcher off the back stack, so Back from the home screen
                // does not return to the splash.
                launcher.startActivity(new Intent(launcher, BtsHomeScreen.class));
                launcher.finish();
                break;
            default:
                // Both the remote flag and an ad already stored by InterstitialCallback are
                // needed. If the load failed or is still running, the field is null and the
                // app-open option is tried instead.
                if (AdManager.splashInter && launcher.interstitialAd != null) {
                    InterstitialAd launchAd = launcher.interstitialAd;
                    launchAd.show(launcher);
                    // The DeferredAction wraps this task as the ad's full-screen callback, the
                    // same kind of callback the app-open path uses to go home once the ad closes.
                    launcher.interstitialAd.setFullScreenContentCallback(new DeferredAction(4, this));
                } else if (AdManager.splashOpenAd && launcher.application != null) {
                    DeferredAction callback = new DeferredAction(4, this);
                    AppOpenManager manager = BTSApplicationClass.appOpenManager;
                    // Without a manager the callback goes home at once, as for a manager with no ad.
                    if (manager != null)
                        manager.showAd(launcher, callback);
                    else
                        callback.onAdDismissedFullScreenContent();
                } else {
                    launcher.startActivity(new Intent(launcher, BtsHomeScreen.class));
                    launcher.finish();
                }
                break;
        }


    }
}
