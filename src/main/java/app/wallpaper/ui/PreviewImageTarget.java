/*
 * Glide target that places each loaded bitmap into preview.wallpaperPreview.
 */
package app.wallpaper.ui;

import android.graphics.drawable.BitmapDrawable;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public final class PreviewImageTarget extends BaseTarget {
  public final BTSPreview preview;

  public PreviewImageTarget(BTSPreview preview) {
    super();
    this.preview = preview;
  }

  @Override
  public void onResourceReady(Object resource, Transition transition) {
    // Assumes the load yields a BitmapDrawable; any other drawable type throws here.
    BitmapDrawable drawable = (BitmapDrawable) resource;
    preview.wallpaperPreview.setImageDrawable(drawable);
  }

  @Override
  public void getSize(SizeReadyCallback callback) {
    // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is decoded at full size with
    // no view-based downscaling.
    callback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
  }

  @Override
  public void removeCallback(SizeReadyCallback callback) {}
}
