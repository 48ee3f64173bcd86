/*
 * Row holder for banner slots in WallpaperAdapter's grid. When the holder is created, it loads an
 * ad banner into the row's bannerContainer through AdManager, using the adapter's context.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import ads.AdManager;

public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public BannerViewHolder(WallpaperAdapter wallpaperAdapter, View view) {
        super(view);
        // The banner is loaded once per holder, and onBindViewHolder skips view type 1, so a
        // recycled banner row keeps the ad it already has.
        AdManager.loadBanner(wallpaperAdapter.context, (LinearLayout) view.findViewById(R.id.bannerContainer));
    }

    public BannerViewHolder(WallpaperAdapter wallpaperAdapter, View view, int variant) {
        super(view);
        AdManager.loadBanner(wallpaperAdapter.context, (LinearLayout) view.findViewById(R.id.bannerContainer));
    }

}
