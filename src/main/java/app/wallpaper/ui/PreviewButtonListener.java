/*
 * Click handler shared by the preview screen's buttons; action selects close (0), download (1),
 * share (2), apply (3) or leaving full-screen preview (any other value). Download, share and apply
 * first take the name at preview.clickedPosition in wallpaperList and ask findSavedFile whether it
 * is on disk. Share and apply need a saved file, while download skips saved ones. A loaded
 * rewarded ad gates video downloads; otherwise AdManager.clickCount and adInterval decide whether
 * an interstitial runs first. Each file action logs its event at the end.
 */
package app.wallpaper.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.Utils.ServiceVideoWall;

import java.io.File;

import ads.AdManager;

public final class PreviewButtonListener implements View.OnClickListener {
  public final int action;
  public final BTSPreview preview;

  @Override
  public void onClick(View v) {
    switch (this.action) {
      case 0 -> preview.finish();
      case 1 -> {
        preview.selectedName = preview.wallpaperList.get(preview.clickedPosition).name;
        // Already on disk: the dialog only informs, its Ok button (action 0) just dismisses, and
        // clickCount is not advanced.
        if (preview.findSavedFile(preview.selectedName)) {
          AlertDialog.Builder builder = new AlertDialog.Builder(preview);
          builder.setTitle("Already Downloaded");
          builder.setMessage("Wallpaper has been already downloaded.");
          builder.setPositiveButton("Ok", new PreviewDialogClickListener(preview, 0));
          builder.create();
          builder.create().show();
        } else {
          if (preview.isVideoWallpaper) {
            // Playback is paused so the video does not keep running behind the dialog.
            // videoPreview can be null here, hence the check.
            if (preview.videoPreview != null) preview.videoPreview.pause();

            // With a rewarded ad loaded, a video download waits on it: Watch Now (action 2) shows
            // the ad and Close (action 3) only dismisses. The early return skips the interstitial
            // path and clickCount, so the event is logged here instead of below.
            if (AdManager.rewardedAd != null) {
              AlertDialog.Builder builder = new AlertDialog.Builder(preview);
              builder.setTitle("Watch Rewarded Video");
              builder.setMessage("Watch Rewarded Video to Download Live Wallpaper");

              builder.setCancelable(false);
              builder.setPositiveButton("Watch Now", new PreviewDialogClickListener(preview, 2));
              builder.setNegativeButton("Close", new PreviewDialogClickListener(preview, 3));
              builder.create();
              builder.create().show();
              BTSPreview.logWallpaperEvent(preview, "R.id.download_wallpaper", "btn_download");
              return;
            }
          }
          // All other types
          if (AdManager.clickCount % AdManager.adInterval == 0) {
            InterstitialAd ad = AdManager.interstitialAd;
            if (ad != null) {
              ad.show(preview);
              // The download moves to DeferredAction kind 0, which runs it and reloads ads when
              // the ad is dismissed.
              ad.setFullScreenContentCallback(
                      new DeferredAction(0, preview));
            } else {
              // No interstitial is loaded, so the download happens now and new ads are requested
              // for a later click.
              preview.downloadWallpaper();
              // backup solution to load ads
              if (ad == null) {
                AdManager.loadAds(preview);
              }
            }
          } else {
            preview.downloadWallpaper();
          }
          AdManager.clickCount++;
        }
        BTSPreview.logWallpaperEvent(preview, "R.id.download_wallpaper", "btn_download");
      }
      case 2 -> {
        preview.selectedName = preview.wallpaperList.get(preview.clickedPosition).name;
        if (preview.findSavedFile(preview.selectedName)) {
          // Both images and videos are read from preview.savedFilePath.
          File file = new File(preview.savedFilePath);
          if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(preview.isVideoWallpaper ? "video/*" : "image/jpeg");
            Uri fileUri;
            // From API 23 the file is shared through FileProvider under the authority package name
            // plus .provider, which must match a provider the app declares. Older versions pass a
            // plain file Uri.
            if (Build.VERSION.SDK_INT >= 23) {
              fileUri = FileProvider.getUriForFile(preview, preview.getPackageName() + ".provider", file);
              intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
              fileUri = Uri.fromFile(file);
            }
            if (fileUri != null) {
              intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
              intent.putExtra(Intent.EXTRA_STREAM, fileUri);
              preview.startActivity(
                  Intent.createChooser(intent, "Select"));
            }
          }
        } else {
          // There is nothing to share before a download; the event is still logged below.
          Toast.makeText(preview, "First download wallpaper", Toast.LENGTH_SHORT).show();
        }
        BTSPreview.logWallpaperEvent(preview, "R.id.share_wallpaper", "btn_share");
      }
      case 3 -> {
        preview.selectedName = preview.wallpaperList.get(preview.clickedPosition).name;
        if (preview.findSavedFile(preview.selectedName)) {
          File file = new File(preview.savedFilePath);
          if (preview.isVideoWallpaper) {
            try {
              // Video: the saved file is copied to file.mp4 in internal storage before
              // applyWallpaper. An exception from either step shows the Not Supported dialog,
              // whose Ok (action 1) just dismisses.
              BTSPreview.copyFile(file, new File(preview.getFilesDir() + "/file.mp4"));
              ServiceVideoWall.applyWallpaper(preview);
            } catch (Exception e) {
              AlertDialog.Builder builder = new AlertDialog.Builder(preview);
              builder.setTitle("Not Supported");
              builder.setMessage("Your device does not support video Wallpaper.");
              builder.setPositiveButton("Ok", new PreviewDialogClickListener(preview, 1));
              builder.create();
              builder.create().show();
            }
          } else {
            if (file.exists()) {
              Intent intent = new Intent(android.content.Intent.ACTION_ATTACH_DATA);
              intent.addCategory(Intent.CATEGORY_DEFAULT);
              Uri imageURI;
              if (Build.VERSION.SDK_INT >= 23) {
                imageURI = FileProvider.getUriForFile(preview, preview.getPackageName() + ".provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
              } else {
                imageURI = Uri.fromFile(file);
              }
              if (imageURI != null) {
                intent.setDataAndType(imageURI, "image/*");
                intent.putExtra("mimeType", "image/*");
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                preview.startActivity(Intent.createChooser(intent, "Set as:"));
              } else {
                Toast.makeText(preview, "Try again", Toast.LENGTH_SHORT).show();
              }
            }
          }
        } else {
          Toast.makeText(preview, "First download wallpaper", Toast.LENGTH_SHORT).show();
        }
        BTSPreview.logWallpaperEvent(preview, "R.id.set_as_wallpaper", "btn_apply");
      }
      default -> {
        // Leaving full-screen mode: stop and hide the video if there is one, hide the still image
        // and spinner, bring back the pager, toolbar and bottom layout, and hide the close button.
        if (preview.isVideoWallpaper) {
          if (preview.videoPreview != null) {
            preview.videoPreview.pause();
            preview.videoPreview.stopPlayback();
            preview.wallpaperPreview.setVisibility(View.GONE);
            preview.appProgressBar.setVisibility(View.GONE);
            preview.videoPreview.setVisibility(View.GONE);
          }
        } else {
          preview.videoPreview.setVisibility(View.GONE);
          preview.wallpaperPreview.setVisibility(View.GONE);
        }
        preview.viewPager.setVisibility(View.VISIBLE);
        preview.toolbar.setVisibility(View.VISIBLE);
        preview.findViewById(R.id.relative_layout).setVisibility(View.VISIBLE);
        preview.findViewById(R.id.btn_close_preview).setVisibility(View.GONE);
      }
    }
  }

  public PreviewButtonListener(BTSPreview preview, int action) {
    this.action = action;
    this.preview = preview;
  }
}
