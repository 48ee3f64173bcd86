/*
 * Looks up the saved-file cell's views once, when the holder is built, so binding can reuse them:
 * the image the file loads into, the thumb and video icon that ItemAdapter toggles by file type,
 * and a loading bar.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

/**
 * Grid cell of a saved file.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final ImageView thumb;
    public final ImageView videoIcon;
    public final ProgressBar progressBar;

    public ItemViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.imageView);
        thumb = view.findViewById(R.id.thumb_4K);
        videoIcon = view.findViewById(R.id.videoIcon);
        progressBar = view.findViewById(R.id.loadingBar);
    }
}
