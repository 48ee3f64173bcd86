/*
 * Holds one grid cell's views, found once by id when the holder is made, together with the
 * WallpaperAdapter that owns it. Binding and click code can then reach them without repeated
 * lookups.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

public final class TabItemViewHolder extends RecyclerView.ViewHolder {

  // adapter that handles item clicks
  public final WallpaperAdapter adapter;
  public final TextView nameView;
  public final RelativeLayout categoryLayout;
  public final ImageView thumb4kView;
  public final ImageView imageView;
  public final ProgressBar loadingBar;
  public final ImageView videoIconView;



  public TabItemViewHolder(WallpaperAdapter adapter, View cellView) {
    super(cellView);

    this.adapter = adapter;
    // Each id must exist in the cell layout; otherwise its field is null and later use throws.
    nameView = cellView.findViewById(R.id.categoryName);
    categoryLayout = cellView.findViewById(R.id.category_lay);
    thumb4kView = cellView.findViewById(R.id.thumb_4K);
    videoIconView= cellView.findViewById(R.id.videoIcon);
    imageView=cellView.findViewById(R.id.imageView);
    loadingBar=cellView.findViewById(R.id.loadingBar);


    // Only the image is clickable; the listener carries this holder, and DeferredAction's default
    // case reads its adapter back.
    imageView.setOnClickListener(new ItemClickListener(this, 6, adapter));

  }
}
