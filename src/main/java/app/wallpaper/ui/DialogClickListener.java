package app.wallpaper.ui;

import android.view.View;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsHomeScreen;

/**
 * Button handler for a home screen dialog; every mode dismisses the dialog first.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final BtsHomeScreen screen;
    public final e.n_2 dialog;
    public final int mode;

    public DialogClickListener(BtsHomeScreen screen, e.n_2 dialog, int mode) {
        this.mode = mode;

        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode =  this.mode;
        BtsHomeScreen screen = this.screen ;
        e.n_2 dialog = this.dialog;
        switch (mode) {
            case 0:
                dialog.f();
                return;
            case 1:
                dialog.f();
                // Mode 1 closes every activity of this task.
                screen.finishAffinity();
                return;
            default:
                dialog.f();
                int i = BtsHomeScreen.requestCode;
                // Any other mode opens the store page after dismissing.
                screen.openPlayStore();
        }
    }
}
