/*
 * Feeds a wallpaper grid from a list of WallpaperItem. Items whose link is "admob" become banner
 * rows, which SpanSizeProvider widens to 3 spans. All other items become image cells loaded by
 * Glide. onCreateViewHolder picks the holder from getItemViewType, and onBindViewHolder fills in
 * the thumbnail and badges. openItem launches the next screen for selectedPosition, so that field
 * must hold the clicked position before the call. In the non-zero mode, the host fragment's
 * isVideoWallpaper and isCategory flags steer both the badges and where openItem goes.
 */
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
    /**
     * The same list, ad slots included, is passed to BTSPreview in openItem, so positions there
     * line up with positions here.
     */
    public final ArrayList items;
    public final Context context;
    public final Object host;

    public final int mode;

    /**
     * Starts at 0, so calling openItem before it is set opens the first item.
     */
    public int selectedPosition = 0;

    public WallpaperAdapter(Object host, Context context, ArrayList items, int mode) {
        this.mode = mode;
        this.host = host;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        int mode = this.mode;
        ArrayList items = this.items;
        switch (mode) {
            case 0:
                // A null list gives an empty grid rather than an exception.
                if (items != null) {
                    return items.size();
                }
                return 0;
            default:
                if (items != null) {
                    return items.size();
                }
                return 0;
        }
    }

    // View type 1 is a banner slot ("admob" link), 2 a wallpaper.
    @Override
    public final int getItemViewType(int position) {
        int mode = this.mode;
        ArrayList items = this.items;
        switch (mode) {
            case 0:
                // A null link counts as a wallpaper. For example, "admob" gives 1, while "a.jpg"
                // or null gives 2.
                if (((WallpaperItem) items.get(position)).link == null || !((WallpaperItem) items.get(position)).link.equals("admob")) {
                    return 2;
                }
                return 1;
            default:
                if (((WallpaperItem) items.get(position)).link == null || !((WallpaperItem) items.get(position)).link.equals("admob")) {
                    return 2;
                }
                return 1;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        int mode = this.mode;
        ArrayList items = this.items;
        Context context = this.context;
        switch (mode) {
            case 0:
                // Banner rows need no binding, because their holder loaded its ad when it was
                // created.
                if (holder.getItemViewType() != 1 && (holder instanceof WallpaperViewHolder)) {
                    WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
                    // In mode 0 the 4K badge is shown on every cell, with no video check.
                    wallpaperViewHolder.thumb.setVisibility(View.VISIBLE);
                    Glide.with(context).load(((WallpaperItem) items.get(position)).link)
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
                    // The flags are checked in this order, so a fragment with both
                    // isVideoWallpaper and isCategory set shows the video badge and no category
                    // name.
                    if (fragment.isVideoWallpaper) {
                        tabHolder.thumb4kView.setVisibility(View.GONE);
                        tabHolder.videoIconView.setVisibility(View.VISIBLE);
                    } else if (fragment.isCategory) {
                        // Category cells show the category name over the image; the badges keep
                        // whatever visibility the layout gives them.
                        tabHolder.categoryLayout.setVisibility(View.VISIBLE);
                        String category = ((WallpaperItem) items.get(position)).category;
                        tabHolder.nameView.setText(
                                category
                        );
                    } else {
                        tabHolder.thumb4kView.setVisibility(View.VISIBLE);
                        tabHolder.videoIconView.setVisibility(View.GONE);
                    }
                    // A thumbnail is loaded for every non-banner cell, category cells included.
                    // Mode 3 hides the TabItemViewHolder's loadingBar when the load ends.
                    Glide.with(context).load(((WallpaperItem) items.get(position)).link)
                            .diskCacheStrategy(cacheStrategy)
                            .listener(new ThumbnailLoadListener(this, 3, tabHolder))
                            .into(tabHolder.imageView);
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(context);
                if (viewType == 1) {
                    // With a null parent, the root layout params declared in the XML are not
                    // applied to the inflated row.
                    View bannerView = inflater.inflate(R.layout.model_banner, null);
                    return new BannerViewHolder(this, bannerView);
                }
                View cellView = inflater.inflate(R.layout.model_bts_wallpaper, null);
                return new WallpaperViewHolder(this, cellView);
            default:
                LayoutInflater tabInflater = LayoutInflater.from(context);
                if (viewType == 1) {
                    View tabBannerView = tabInflater.inflate(R.layout.model_banner, null);
                    return new BannerViewHolder(this, tabBannerView, 0);
                }
                View tabCellView = tabInflater.inflate(R.layout.model_bts_wallpaper, null);
                return new TabItemViewHolder(this, tabCellView);
        }
    }

    public final void openItem() {
        int mode = this.mode;
        ArrayList items = this.items;
        Context context = this.context;
        switch (mode) {
            case 0:
                Intent intent = new Intent(context, BTSPreview.class);
                // Mode 0 always opens the preview with the video and saved flags both false.
                intent.putExtra("isVideoWallpaper", false);
                intent.putExtra("clickedPosition", this.selectedPosition);
                intent.putExtra("name", ((WallpaperItem) items.get(this.selectedPosition)).name);
                intent.putExtra("isSaved", false);
                // The whole list goes to the preview, which starts paging at clickedPosition.
                intent.putParcelableArrayListExtra("wallpaperList", items);
                context.startActivity(intent);
                return;
            default:
                WallpaperListFragment fragment = (WallpaperListFragment) this.host;
                // The category tab opens that category's own grid instead of a preview, passing
                // the category name under "btsCategory".
                if (fragment.isCategory) {
                    Intent categoryIntent = new Intent(context, BtsCategoryWallpaper.class);
                    categoryIntent.putExtra("btsCategory", ((WallpaperItem) items.get(this.selectedPosition)).category);
                    context.startActivity(categoryIntent);
                    return;
                }
                Intent previewIntent = new Intent(context, BTSPreview.class);
                previewIntent.putExtra("isVideoWallpaper", fragment.isVideoWallpaper);
                previewIntent.putExtra("clickedPosition", this.selectedPosition);
                previewIntent.putExtra("name", ((WallpaperItem) items.get(this.selectedPosition)).name);
                previewIntent.putExtra("isSaved", false);
                previewIntent.putParcelableArrayListExtra("wallpaperList", items);
                context.startActivity(previewIntent);
                return;
        }
    }
}
