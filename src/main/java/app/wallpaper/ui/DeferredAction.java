/*
 * Ad callback that runs a deferred user action once a full-screen ad closes; kind chooses the
 * action and payload is cast to the type that kind expects. Kinds 0 and 1 download the wallpaper
 * from a preview, 2, 5 and the default open a list item, 3 opens the video picker, and 4 goes to
 * BtsHomeScreen. Most kinds then reload ads, while kind 1 clears the rewarded ad it used. If the
 * ad fails to show, only kind 4 still runs its action.
 */
package app.wallpaper.ui;

import android.content.Intent;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsHomeScreen;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdManager;
import reward.RewardListener;

public final class DeferredAction extends FullScreenContentCallback {
  public final int kind;
  public final Object payload;

  @Override
  public void onAdDismissedFullScreenContent() {
    // The payload must have the type its kind expects, or the cast throws ClassCastException; e.g.
    // kind 3 needs a BtsHomeScreen.
    switch (this.kind) {
      case 0 -> {
        var preview = (BTSPreview) this.payload;
        preview.downloadWallpaper();
        AdManager.loadAds(preview);
      }
      case 1 -> {
        var listener = (PreviewDialogClickListener) ((RewardListener) this.payload).owner;
        listener.preview.downloadWallpaper();
        AdManager.rewardedAd = null;
      }
      case 2 -> {
        var clickListener = (ItemClickListener) this.payload;
        ((WallpaperViewHolder) clickListener.owner).adapter.openItem();
        AdManager.loadAds(((WallpaperViewHolder) clickListener.owner).adapter.context);
      }
      case 3 -> {
        var screen = (BtsHomeScreen) this.payload;
        screen.openVideoPicker();
        AdManager.loadAds(screen);
      }
      case 4 -> {
        // Counted only on dismissal. The failure path below launches the home screen without
        // touching clickCount.
        AdManager.clickCount++;
        var task = (LaunchTask) this.payload;
        task.launcher.startActivity(new Intent(task.launcher, BtsHomeScreen.class));
        // Finishing the launcher removes it from the back stack, so Back does not return to it.
        task.launcher.finish();
      }
      case 5 -> {
        var clickListener = (ItemClickListener) this.payload;
        ItemAdapter.openItem((ItemAdapter) clickListener.owner, clickListener.position);
        AdManager.loadAds(((ItemAdapter) clickListener.owner).context);
      }
      default -> {
        var clickListener = (ItemClickListener) this.payload;
        ((TabItemViewHolder) clickListener.owner).adapter.openItem();
        AdManager.loadAds(((TabItemViewHolder) clickListener.owner).adapter.context);
      }
    }
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError error) {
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
