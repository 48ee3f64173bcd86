/*
 * Click handler shared by the buttons of a home screen dialog, with mode fixed when the listener
 * is built. Every mode first dismisses the dialog; mode 0 then stops, mode 1 closes the app's
 * activities, and any other mode sends the user to the store through the screen.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsHomeScreen;

public final class DialogClickListener implements View.OnClickListener {

    public final BtsHomeScreen screen;
    public final AlertDialog dialog;
    public final int mode;

    public DialogClickListener(BtsHomeScreen screen, AlertDialog dialog, int mode) {
        this.mode = mode;

        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode =  this.mode;
        BtsHomeScreen screen = this.screen ;
        AlertDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity, which leaves the app.
                screen.finishAffinity();
                return;
            default:
                dialog.dismiss();
                screen.openPlayStore();
        }
    }
}
