/*
 * Click handler bound to one page of PreviewPagerAdapter. For a saved list it first sets
 * preview.isVideoWallpaper from whether the clicked item's link ends in ".mp4". Mode 0, set on the
 * show_preview button, then always opens the preview. Any other mode, set on the image, opens it
 * only when the flag marks a video.
 */
package app.wallpaper.ui;

import android.view.View;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;

import model.WallpaperItem;

public final class PreviewClickListener implements View.OnClickListener {

    public final int mode;
    public final PreviewPagerAdapter adapter;
    public final int position;

    public PreviewClickListener(PreviewPagerAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PreviewPagerAdapter adapter = this.adapter;
        int position = this.position;
        switch (mode) {
            case 0:
                BTSPreview preview = adapter.preview;
                if (preview.isSaved) {
                    // For example, a link ending in "x.mp4" sets the flag true and one ending in
                    // "x.jpg" sets it false. For lists that are not saved, the flag already on the
                    // preview is left as it was.
                    preview.isVideoWallpaper = ((WallpaperItem) adapter.items.get(position)).link.endsWith(".mp4");
                }
                BTSPreview.showPreview(adapter.preview);
                return;
            default:
                BTSPreview clickedPreview = adapter.preview;
                if (clickedPreview.isSaved) {
                    clickedPreview.isVideoWallpaper = ((WallpaperItem) adapter.items.get(position)).link.endsWith(".mp4");
                }
                BTSPreview currentPreview = adapter.preview;
                // For a still image, tapping the image does nothing; only the show_preview button
                // opens the preview.
                if (currentPreview.isVideoWallpaper) {
                    BTSPreview.showPreview(currentPreview);
                    return;
                }
                return;
        }
    }
}
