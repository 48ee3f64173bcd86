/*
 * Dialog button handler for the preview screen: every action dismisses the dialog. Action 2 also
 * shows the loaded rewarded ad on preview with a RewardListener built from this listener;
 * DeferredAction kind 1 later casts that listener's owner back to this class to reach preview.
 */
package app.wallpaper.ui;

import android.content.DialogInterface;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;

import ads.AdManager;
import reward.RewardListener;

public final class PreviewDialogClickListener implements DialogInterface.OnClickListener {
  public final int action;
  public final BTSPreview preview;

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (this.action) {
      case 0 -> dialog.dismiss();
      case 1 -> {
        dialog.dismiss();
      }
      case 2 -> {
        dialog.dismiss();
        RewardedAd ad = AdManager.rewardedAd;
        // The ad may be gone by the time the button is pressed; then the dialog only closes and
        // nothing downloads.
        if (ad != null) {
          RewardListener listener = new RewardListener(this, ad);
          ad.show(this.preview, listener);
        }
      }
      default -> dialog.dismiss();
    }
  }

  public PreviewDialogClickListener(BTSPreview preview, int action) {
    this.action = action;
    this.preview = preview;
  }
}
