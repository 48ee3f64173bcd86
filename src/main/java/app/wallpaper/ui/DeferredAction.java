package app.wallpaper.ui;

import android.content.Intent;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsHomeScreen;

import ads.AdManager;
import callbacks.AdContentCallback;
import reward.RewardListener;

/**
 * Runs the action for kind once an ad is dismissed; the payload type depends on kind.
 */
public final class DeferredAction extends AdContentCallback {
  public final int kind;
  public final Object payload;

  @Override
  public void onAdDismissed() {
    // Each case casts payload to the type its caller passed; a mismatched pair throws
    // ClassCastException.
    switch (this.kind) {
      case 0 -> {
        var preview = (BTSPreview) this.payload;
        preview.downloadWallpaper();
        AdManager.loadAds(preview);
      }
      case 1 -> {
        var listener = (DialogClickListener2) ((RewardListener) this.payload).owner;
        listener.preview.downloadWallpaper();
        // Clears the used rewarded ad so it is not shown again.
        AdManager.rewardedAd = null;
      }
      case 2 -> {
        var clickListener = (androidx.appcompat.widget.c_2) this.payload;
        ((WallpaperViewHolder) clickListener.v).adapter.openItem();
        AdManager.loadAds(((WallpaperViewHolder) clickListener.v).adapter.context);
      }
      case 3 -> {
        var ui = (BtsHomeScreen) this.payload;
        ui.openVideoPicker();
        AdManager.loadAds(ui);
      }
      case 4 -> {
        AdManager.clickCount++;
        var task = (LaunchTask) this.payload;
        task.launcher.startActivity(new Intent(task.launcher, BtsHomeScreen.class));
        task.launcher.finish();
      }
      case 5 -> {
        var picker = (com.google.android.material.datepicker.x_2) this.payload;
        ItemAdapter.openItem((ItemAdapter) picker.v, picker.u);
        AdManager.loadAds(((ItemAdapter) picker.v).context);
      }
      default -> {
        var clickListener = (androidx.appcompat.widget.c_2) this.payload;
        ((WallpaperViewHolder2) clickListener.v).callback.openItem();
        AdManager.loadAds(((WallpaperViewHolder2) clickListener.v).callback.context);
      }
    }
  }

  @Override
  public void onAdShowFailed() {
    // Only the launch task needs a fallback; without it, a failed ad would leave the user on the
    // launcher.
    switch (this.kind) {
      case 4 -> {
        var task = (LaunchTask) this.payload;
        task.launcher.startActivity(new Intent(task.launcher, BtsHomeScreen.class));
        task.launcher.finish();
      }
      default -> {}
    }
  }

  public DeferredAction(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }
}
