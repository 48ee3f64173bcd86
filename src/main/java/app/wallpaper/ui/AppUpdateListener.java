/*
 * Turns the result of a Play update check into an immediate update flow launched from
 * BtsHomeScreen, through that screen's appUpdateManager. The caller picks the branch through mode.
 * Both branches pass the same AppUpdateInfo and the screen's static request code. A failure to
 * send the flow's intent is only printed, so the screen keeps running on the installed version.
 */
package app.wallpaper.ui;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsHomeScreen;

/**
 * Update check callback; mode 0 starts an immediate update only when one is available (2) and allowed,
 * other modes resume one in progress (3).
 */
public final class AppUpdateListener implements OnSuccessListener<AppUpdateInfo> {

    public final BtsHomeScreen screen;
    public final int mode;


    public AppUpdateListener(BtsHomeScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
          int mode = this.mode;
          BtsHomeScreen screen = this.screen;
        switch (mode) {
            case 0:
                AppUpdateInfo updateInfo = info;
                // The request code comes from a static on BtsHomeScreen, so the flow's result
                // reaches that activity's onActivityResult under one code, whichever branch
                // started it.
                int startRequestCode = BtsHomeScreen.requestCode;
                // getClass() here serves only as a null check: a null screen throws
                // NullPointerException before the update info is used.
                screen.getClass();
                // No flow is started when an immediate update is not allowed.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    try {
                        screen.appUpdateManager.getClass();
                        screen.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, screen, startRequestCode);
                    } catch (IntentSender.SendIntentException e) {
                        // Printing the stack trace is the only reaction; no retry is made and the
                        // user is not told.
                        e.printStackTrace();
                    }
                }
                return;
            default:

                AppUpdateInfo currentInfo = info;
                int resumeRequestCode = BtsHomeScreen.requestCode;
                screen.getClass();
                // This state means an immediate flow was started earlier and did not finish.
                // Starting it again with IMMEDIATE returns the user to that flow instead of
                // leaving the update half done.
                if (currentInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        screen.appUpdateManager.getClass();
                        screen.appUpdateManager.startUpdateFlowForResult(currentInfo, AppUpdateType.IMMEDIATE, screen, resumeRequestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
        }
    }
}
