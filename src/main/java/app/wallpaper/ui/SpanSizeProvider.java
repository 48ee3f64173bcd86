package app.wallpaper.ui;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsCategoryWallpaper;

/**
 * Grid span lookup; mode 0 reads the adapter of BtsCategoryWallpaper, any other mode that of
 * WallpaperTabFragment.
 */
public final class SpanSizeProvider extends androidx.recyclerview.widget.v_2 {

    public final int mode;
    public final Object host;

    public SpanSizeProvider(int mode, Object obj) {
        this.mode = mode;
        this.host = obj;
    }

    // Banner items (view type 1) take 3 spans, all others 1.
    @Override
    public final int c(int position) {
        int mode = this.mode;
        int DEFAULT_VIDEO_SPAN_COUNT = 3;
        Object obj = this.host;
        switch (mode) {
            case 0:
                return ((BtsCategoryWallpaper) obj).wallpaperAdapter.c(position) != 1 ? 1 : DEFAULT_VIDEO_SPAN_COUNT;
            default:
                return ((WallpaperTabFragment) obj).wallpaperAdapter.c(position) != 1 ? 1 : DEFAULT_VIDEO_SPAN_COUNT;
        }
    }


}
