/*
 * Binds saved files to grid cells and opens the preview on a click. Each bind marks the cell as
 * video or image by whether the link ends in .mp4, hooks an ItemClickListener for the position,
 * and loads the link into the cell's image through Glide with a ThumbnailLoadListener. openItem
 * builds the preview intent with the clicked index, the file name, a saved flag and the full item
 * list, so the preview can page through every saved file.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import java.util.ArrayList;

import model.WallpaperItem;

/**
 * Grid of saved files; a click opens the preview in saved mode.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Context context;
    public final ArrayList<WallpaperItem> items;

    public ItemAdapter(Context context, ArrayList<WallpaperItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.model_bts_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The type is judged only by extension: "a.mp4" shows the video icon and hides the thumb
        // view, while a ".jpg" does the reverse.
        boolean video = items.get(position).link.endsWith(".mp4");
        holder.videoIcon.setVisibility(video ? View.VISIBLE : View.GONE);
        holder.thumb.setVisibility(video ? View.GONE : View.VISIBLE);
        // The position is fixed at bind time, unlike the category and tab cells, whose listener
        // asks the holder for its adapter position at click time.
        holder.imageView.setOnClickListener(new ItemClickListener(this, position));
        Glide.with(context).load(items.get(position).link)
                .listener(new ThumbnailLoadListener(this, 2, holder))
                .into(holder.imageView);
    }

    /** Opens the preview on the saved file at position, with all saved files as its list. */
    public static void openItem(ItemAdapter adapter, int position) {
        Intent intent = new Intent(adapter.context, BTSPreview.class);
        intent.putExtra("isVideoWallpaper", adapter.items.get(position).link.endsWith(".mp4"));
        intent.putExtra("clickedPosition", position);
        intent.putExtra("name", adapter.items.get(position).name);
        intent.putExtra("isSaved", true);
        intent.putParcelableArrayListExtra("wallpaperList", adapter.items);
        adapter.context.startActivity(intent);
    }
}
