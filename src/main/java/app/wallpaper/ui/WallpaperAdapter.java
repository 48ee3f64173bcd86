package app.wallpaper.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsCategoryWallpaper;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import java.util.ArrayList;

import model.WallpaperItem;

/**
 * Grid adapter; mode 0 serves BtsCategoryWallpaper, any other mode WallpaperListFragment (host is
 * cast to it).
 */
public final class WallpaperAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final Context context;
    public final Object host;

    public final int mode;

    /**
     * Index read by openItem; it must be set to the clicked row before openItem runs.
     */
    public int selectedPosition = 0;

    public WallpaperAdapter(Object obj, Context context, ArrayList arrayList, int i) {
        this.mode = i;
        this.host = obj;
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        int i = this.mode;
        ArrayList arrayList = this.items;
        switch (i) {
            case 0:
                if (arrayList != null) {
                    return arrayList.size();
                }
                return 0;
            default:
                if (arrayList != null) {
                    return arrayList.size();
                }
                return 0;
        }
    }

    // View type 1 is a banner slot ("admob" link), 2 a wallpaper.
    @Override
    public final int getItemViewType(int i) {
        int mode = this.mode;
        ArrayList arrayList = this.items;
        switch (mode) {
            case 0:
                if (((WallpaperItem) arrayList.get(i)).link == null || !((WallpaperItem) arrayList.get(i)).link.equals("admob")) {
                    return 2;
                }
                return 1;
            default:
                if (((WallpaperItem) arrayList.get(i)).link == null || !((WallpaperItem) arrayList.get(i)).link.equals("admob")) {
                    return 2;
                }
                return 1;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        int mode = this.mode;
        ArrayList arrayList = this.items;
        Context context = this.context;
        switch (mode) {
            case 0:
                // Banner rows are skipped here; their ad was loaded when the holder was built.
                if (holder.getItemViewType() != 1 && (holder instanceof WallpaperViewHolder)) {
                    WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
                    wallpaperViewHolder.thumb.setVisibility(View.VISIBLE);
                    Glide.with(context).load(((WallpaperItem) arrayList.get(i)).link)
                            .diskCacheStrategy(cacheStrategy)
                            .listener(new ThumbnailLoadListener(this, 1, wallpaperViewHolder))
                            .into(wallpaperViewHolder.imageView);
                    return;
                }
                return;
            default:
                if (holder.getItemViewType() != 1 && (holder instanceof TabItemViewHolder)) {
                    TabItemViewHolder tabHolder = (TabItemViewHolder) holder;
                    WallpaperListFragment fragment = (WallpaperListFragment) this.host;
                    // Video takes precedence over category if both flags are set; the category
                    // branch leaves the 4K and video icons untouched.
                    if (fragment.isVideoWallpaper) {
                        tabHolder.thumb4kView.setVisibility(View.GONE);
                        tabHolder.videoIconView.setVisibility(View.VISIBLE);
                    } else if (fragment.isCategory) {
                        tabHolder.categoryLayout.setVisibility(View.VISIBLE);
                        String category = ((WallpaperItem) arrayList.get(i)).category;
                        tabHolder.nameView.setText(
                                category
                        );
                    } else {
                        tabHolder.thumb4kView.setVisibility(View.VISIBLE);
                        tabHolder.videoIconView.setVisibility(View.GONE);
                    }
                    Glide.with(context).load(((WallpaperItem) arrayList.get(i)).link)
                            .diskCacheStrategy(cacheStrategy)
                            .listener(new ThumbnailLoadListener(this, 3, tabHolder))
                            .into(tabHolder.imageView);
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                LayoutInflater from = LayoutInflater.from(context);
                if (i == 1) {
                    // Inflated without a parent, so the row layout's own layout params are not
                    // applied.
                    View inflate = from.inflate(R.layout.model_banner, null);
                    return new BannerViewHolder(this, inflate);
                }
                View inflate2 = from.inflate(R.layout.model_bts_wallpaper, null);
                return new WallpaperViewHolder(this, inflate2);
            default:
                LayoutInflater from2 = LayoutInflater.from(context);
                if (i == 1) {
                    View inflate3 = from2.inflate(R.layout.model_banner, null);
                    return new BannerViewHolder(this, inflate3, 0);
                }
                View inflate4 = from2.inflate(R.layout.model_bts_wallpaper, null);
                return new TabItemViewHolder(this, inflate4);
        }
    }

    /**
     * Opens the item at selectedPosition; category items open the category screen, others the
     * preview with the whole list.
     */
    public final void openItem() {
        int i = this.mode;
        ArrayList arrayList = this.items;
        Context context = this.context;
        switch (i) {
            case 0:
                Intent intent = new Intent(context, BTSPreview.class);
                // Mode 0 always opens as images, and isSaved is always false from this adapter.
                intent.putExtra("isVideoWallpaper", false);
                intent.putExtra("clickedPosition", this.selectedPosition);
                intent.putExtra("name", ((WallpaperItem) arrayList.get(this.selectedPosition)).name);
                intent.putExtra("isSaved", false);
                // The full list, including "admob" entries, is sent, so clickedPosition indexes
                // the same list in the preview.
                intent.putParcelableArrayListExtra("wallpaperList", arrayList);
                context.startActivity(intent);
                return;
            default:
                WallpaperListFragment fragment = (WallpaperListFragment) this.host;
                if (fragment.isCategory) {
                    Intent intent2 = new Intent(context, BtsCategoryWallpaper.class);
                    intent2.putExtra("btsCategory", ((WallpaperItem) arrayList.get(this.selectedPosition)).category);
                    context.startActivity(intent2);
                    return;
                }
                Intent intent3 = new Intent(context, BTSPreview.class);
                intent3.putExtra("isVideoWallpaper", fragment.isVideoWallpaper);
                intent3.putExtra("clickedPosition", this.selectedPosition);
                intent3.putExtra("name", ((WallpaperItem) arrayList.get(this.selectedPosition)).name);
                intent3.putExtra("isSaved", false);
                intent3.putParcelableArrayListExtra("wallpaperList", arrayList);
                context.startActivity(intent3);
                return;
        }
    }
}
