package app.wallpaper.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.g1_2;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import ads.AdHelper;

/**
 * Holder for banner rows; the banner load starts when the holder is created, not on bind.
 */
public final class BannerViewHolder extends g1_2 {

    public BannerViewHolder(WallpaperAdapter wallpaperAdapter, View view) {
        super(view);
        AdHelper.loadBanner(wallpaperAdapter.context, (LinearLayout) view.findViewById(R.id.bannerContainer));
    }

    /**
     * The variant argument is ignored; it only selects this constructor.
     */
    public BannerViewHolder(WallpaperAdapter wallpaperAdapter, View view, int variant) {
        super(view);
        AdHelper.loadBanner(wallpaperAdapter.context, (LinearLayout) view.findViewById(R.id.bannerContainer));
    }

}
