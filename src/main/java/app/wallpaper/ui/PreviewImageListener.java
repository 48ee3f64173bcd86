/*
 * Glide request listener that hides the preview's progress bar once an image load ends, whether it
 * succeeded or failed.
 */
package app.wallpaper.ui;

import android.view.View;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PreviewImageListener implements RequestListener {
  public final BTSPreview preview;

  @Override
  public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
     preview.appProgressBar.setVisibility(View.GONE);
     // Returning false leaves the event unhandled, so Glide still delivers the image or the
     // failure to the target as usual.
     return false;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
    preview.appProgressBar.setVisibility(View.GONE);
    return false;
  }

  public PreviewImageListener(BTSPreview preview) {
    this.preview = preview;
  }
}
