package app.wallpaper.ui;

import android.view.View;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;

import cache.CachePolicy;
import pager.PageChangeListener;

public final class PreviewPageListener implements PageChangeListener {
  public final BTSPreview preview;

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  public void onPageScrolled(float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position) {
    // Keeps clickedPosition in step with the page, so the buttons act on this item.
    preview.clickedPosition = position;
    // An "admob" link marks an ad page: the content is hidden and no image is loaded.
    if (preview.wallpaperList.get(position).link.equals("admob")) {
      preview.contentLayout.setVisibility(View.INVISIBLE);
    } else {
      preview.contentLayout.setVisibility(View.VISIBLE);
    com.bumptech.glide.n_2 request =
            (com.bumptech.glide.n_2) com.bumptech.glide.b_2.b(preview)
                    .c(preview)
                    .m(preview.wallpaperList.get(preview.clickedPosition).link)
                    .d(CachePolicy.STANDARD);
      request.w(preview.navigationHelper, request);
    }

    // For saved items, the .mp4 extension decides whether the item is a video.
    if (preview.isSaved) preview.isVideoWallpaper = preview.wallpaperList.get(position).link.endsWith(".mp4");

    // Downloaded items show the share and apply buttons in place of download.
    if (preview.findSavedFile(preview.wallpaperList.get(preview.clickedPosition).name)) {
      preview.downloadLayout.setVisibility(View.GONE);
      preview.otherButtonLayout.setVisibility(View.VISIBLE);
    } else {
      preview.downloadLayout.setVisibility(View.VISIBLE);
      preview.otherButtonLayout.setVisibility(View.GONE);
    }
  }

  public PreviewPageListener(BTSPreview preview) {
    this.preview = preview;
  }
}
