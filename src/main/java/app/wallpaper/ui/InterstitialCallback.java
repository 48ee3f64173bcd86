package app.wallpaper.ui;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsLauncher;

/**
 * Load callback for the launcher's full-screen ad; the result is stored on the launcher.
 */
public final class InterstitialCallback extends v3.a_2 {

    public final BtsLauncher launcher;

    public InterstitialCallback(BtsLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void d(t3.l_2 error) {
        // Clearing the field makes LaunchTask skip this ad on failure.
        launcher.initListener = null;
    }

    @Override
    public final void e(Object obj) {
        d4.a_2 loadedAd = (d4.a_2) obj;
        launcher.initListener = loadedAd;

    }
}
