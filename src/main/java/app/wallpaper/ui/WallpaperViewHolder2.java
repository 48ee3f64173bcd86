package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

public final class WallpaperViewHolder2 extends RecyclerView.ViewHolder {

  // adapter that handles item clicks
  public final WallpaperAdapter callback;
  public final TextView nameView;
  public final RelativeLayout categoryLayout;
  public final ImageView thumb4kView;
  public final ImageView imageView;
  public final ProgressBar loadingBar;
  public final ImageView videoIconView;



  /**
   * Looks up the cell's child views once, so binding avoids repeated findViewById calls.
   */
  public WallpaperViewHolder2(WallpaperAdapter callback, View cellView) {
    super(cellView);

    this.callback = callback;
    nameView = cellView.findViewById(R.id.categoryName);
    categoryLayout = cellView.findViewById(R.id.category_lay);
    thumb4kView = cellView.findViewById(R.id.thumb_4K);
    videoIconView= cellView.findViewById(R.id.videoIcon);
    imageView=cellView.findViewById(R.id.imageView);
    loadingBar=cellView.findViewById(R.id.loadingBar);


    // Only the image is clickable; the listener carries this holder, and DeferredAction's default
    // case reads its callback back.
    imageView.setOnClickListener(new ItemClickListener(this, 6, callback));

  }
}
