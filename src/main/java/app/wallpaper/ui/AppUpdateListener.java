package app.wallpaper.ui;

import android.content.IntentSender;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsHomeScreen;

/**
 * Update check callback; mode 0 starts an update only when type 2 is available and allowed, other
 * modes resume one whose state is 3.
 */
public final class AppUpdateListener implements o6.c_2 {

    public final BtsHomeScreen screen;
    public final int mode;


    public AppUpdateListener(BtsHomeScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void b(Object obj) {
          int mode = this.mode;
          BtsHomeScreen screen = this.screen;
        switch (mode) {
            case 0:
                e6.a_2 updateInfo = (e6.a_2) obj;
                int i = BtsHomeScreen.requestCode;
                screen.getClass();
                // A null result from a means that update type is not allowed, so no flow is
                // started.
                if (updateInfo.a == 2 && (updateInfo.a(e6.q_2.a()) != null)) {
                    try {
                        screen.adLoader.getClass();
                        e6.e_2.b(updateInfo, screen);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:

                e6.a_2 currentInfo = (e6.a_2) obj;
                int i1 = BtsHomeScreen.requestCode;
                screen.getClass();
                if (currentInfo.a == 3) {
                    try {
                        screen.adLoader.getClass();
                        e6.e_2.b(currentInfo, screen);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
        }
    }
}
