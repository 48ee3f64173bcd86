package app.wallpaper.ui;

import android.view.View;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;

import imageload.ImageRequestListener;
import source.DataOrigin;
import targets.ImageTarget;

public final class PreviewImageListener implements ImageRequestListener {
  public final BTSPreview preview;

  @Override
  public void onReady(Object resource, Object model, ImageTarget target, DataOrigin dataSource, boolean isFirstResource) {
     // The spinner is hidden on both success and failure, so it never stays up after a load.
     preview.appProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void onFailed() {
    preview.appProgressBar.setVisibility(View.GONE);
  }

  public PreviewImageListener(BTSPreview preview) {
    this.preview = preview;
  }
}
