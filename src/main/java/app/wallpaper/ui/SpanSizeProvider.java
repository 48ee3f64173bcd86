package app.wallpaper.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsCategoryWallpaper;

/**
 * Grid span lookup; mode 0 reads the adapter of BtsCategoryWallpaper, any other mode that of
 * WallpaperListFragment.
 */
public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {

    public final int mode;
    public final Object host;

    public SpanSizeProvider(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    // Banner items (view type 1) take 3 spans, all others 1.
    @Override
    public final int getSpanSize(int position) {
        int mode = this.mode;
        int BANNER_SPAN_COUNT = 3;
        Object host = this.host;
        switch (mode) {
            case 0:
                return ((BtsCategoryWallpaper) host).wallpaperAdapter.getItemViewType(position) != 1 ? 1 : BANNER_SPAN_COUNT;
            default:
                return ((WallpaperListFragment) host).wallpaperAdapter.getItemViewType(position) != 1 ? 1 : BANNER_SPAN_COUNT;
        }
    }


}
