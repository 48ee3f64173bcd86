package app.wallpaper.ui;

import android.graphics.drawable.BitmapDrawable;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;

import imageload.SizedRequest;
import targets.SizeCallback;
import targets.TargetBase;

public final class PreviewImageTarget extends TargetBase {
  public final BTSPreview preview;

  public PreviewImageTarget(BTSPreview preview) {
    super();
    this.preview = preview;
  }

  @Override
  public void onResourceLoaded(Object resource) {
    // The cast requires the loader to deliver a BitmapDrawable; any other type throws.
    BitmapDrawable drawable = (BitmapDrawable) resource;
    preview.wallpaperPreview.setImageDrawable(drawable);
  }

  @Override
  public void getSize(SizeCallback callback) {
    ((SizedRequest) callback).onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
  }

  @Override
  public void removeCallback(SizeCallback callback) {}
}
