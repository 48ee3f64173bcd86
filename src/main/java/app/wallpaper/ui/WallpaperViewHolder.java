/*
 * Holder for a wallpaper cell in WallpaperAdapter's mode 0 grid. It looks up the cell's image, 4K
 * badge and loading bar, which onBindViewHolder and Glide's listener then use. Taps on the image
 * go to an ItemClickListener built with this holder, mode 2 and the adapter.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final ImageView thumb;
    public final ProgressBar progressBar;
    public final WallpaperAdapter adapter;

    public WallpaperViewHolder(WallpaperAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        TextView textView = (TextView) view.findViewById(R.id.categoryName);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.category_lay);
        this.thumb = (ImageView) view.findViewById(R.id.thumb_4K);
        ImageView videoIcon = (ImageView) view.findViewById(R.id.videoIcon);
        this.imageView = (ImageView) view.findViewById(R.id.imageView);
        // ThumbnailLoadListener in mode 1 hides this bar when the image load succeeds or fails.
        this.progressBar = (ProgressBar) view.findViewById(R.id.loadingBar);
        this.imageView.setOnClickListener(new ItemClickListener(this, 2, adapter));
    }

}
