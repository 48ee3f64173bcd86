package app.wallpaper.ui;

import android.content.Intent;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsHomeScreen;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsLauncher;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.Utils.BTSApplicationClass;

import admanager.AdManager;
import ads.AdHelper;

/**
 * Launcher step; mode 0 opens the home screen, any other mode first tries an ad.
 */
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
                launcher.startActivity(new Intent(launcher, BtsHomeScreen.class));
                launcher.finish();
                break;
            default:
                // A loaded full-screen ad wins; otherwise the ad manager is used; otherwise go
                // home at once.
                if (AdHelper.launcherAdEnabled && launcher.initListener != null) {
                    d4.a_2 launchAd = launcher.initListener;
                    launchAd.c(launcher);
                    launcher.initListener.b(new FullScreenCallback(4, this));
                } else if (AdHelper.managerAdEnabled && launcher.application != null) {
                    e.b0_2 callback = new e.b0_2(19, this);
                    AdManager manager = BTSApplicationClass.adManager;
                    // If the manager is null nothing is started, so the launcher stays on screen.
                    if (manager != null)
                        manager.showAd(launcher, callback);
                } else {
                    launcher.startActivity(new Intent(launcher, BtsHomeScreen.class));
                    launcher.finish();
                }
                break;
        }


    }
}
