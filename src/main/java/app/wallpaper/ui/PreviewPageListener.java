/*
 * Keeps the preview in step with the ViewPager. Each selected page becomes clickedPosition, and
 * its image is loaded through Glide into preview.imageTarget unless the link is the literal admob.
 * The download bar or the other-buttons bar is then shown, depending on whether findSavedFile
 * finds the item.
 */
package app.wallpaper.ui;

import android.view.View;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class PreviewPageListener implements ViewPager.OnPageChangeListener {
  public final BTSPreview preview;

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position) {
    preview.clickedPosition = position;
    if (preview.wallpaperList.get(position).link.equals("admob")) {
      // INVISIBLE rather than GONE keeps the layout's space, so the page does not shift.
      preview.contentLayout.setVisibility(View.INVISIBLE);
    } else {
      preview.contentLayout.setVisibility(View.VISIBLE);
    RequestBuilder request =
            (RequestBuilder) Glide.with(preview)
                    .load(preview.wallpaperList.get(preview.clickedPosition).link)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
      request.into(preview.imageTarget);
    }

    // Only for saved lists is the type taken from the link: clip.mp4 gives true and photo.jpg
    // gives false. Otherwise isVideoWallpaper keeps its current value.
    if (preview.isSaved) preview.isVideoWallpaper = preview.wallpaperList.get(position).link.endsWith(".mp4");

    // A saved item shows the other actions in place of the download button.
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
