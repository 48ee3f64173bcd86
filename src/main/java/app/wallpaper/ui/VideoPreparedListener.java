/*
 * Starts looping playback on the preview's VideoView once its MediaPlayer is prepared. Kind 0 gets
 * the BTSPreview directly and also hides its progress bar; any other kind gets a PreviewLoadTask
 * whose target is that preview.
 */
package app.wallpaper.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;

import app.ads2.PreviewLoadTask;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  public final int kind;
  public final Object target;

  @Override
  public void onPrepared(MediaPlayer mp) {
    switch (this.kind) {
      case 0 -> {
        var preview = (BTSPreview) this.target;
        preview.appProgressBar.setVisibility(View.GONE);
        // Set before start so the clip restarts when it reaches its end.
        mp.setLooping(true);
        preview.videoPreview.start();
      }
      default -> {
        var task = (PreviewLoadTask) this.target;
        mp.setLooping(true);
        ((BTSPreview) task.target).videoPreview.start();
      }
    }
  }

  public VideoPreparedListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
}
