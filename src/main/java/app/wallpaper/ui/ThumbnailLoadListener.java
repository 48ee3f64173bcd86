/*
 * Glide listener that hides a loading spinner when an image load ends, whether it succeeds or
 * fails. The mode decides what progressOrView holds: in mode 0 it is a ProgressBar, in mode 1 a
 * WallpaperViewHolder, in mode 2 an ItemViewHolder, and in any other mode a TabItemViewHolder.
 * onResourceReady routes every mode to hideProgress, and onLoadFailed repeats the same switch
 * inline.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ThumbnailLoadListener implements RequestListener {

    public final int mode;
    public final Object target;
    /**
     * Its type must match mode, or the casts below throw ClassCastException. For example,
     * WallpaperAdapter passes a TabItemViewHolder together with mode 3.
     */
    public final Object progressOrView;

    public ThumbnailLoadListener(Object target, int mode, Object progressOrView) {

        this.mode = mode;
        this.target = target;
        this.progressOrView = progressOrView;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                return hideProgress();
            case 1:
                return hideProgress();
            case 2:
                return hideProgress();
            default:
                return hideProgress();
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        int mode = this.mode;
        Object progressOrView = this.progressOrView;
        switch (mode) {
            case 0:
                ((ProgressBar) progressOrView).setVisibility(View.GONE);
                // Returning false tells Glide the failure is not handled here, so the target still
                // gets its normal error handling.
                return false;
            case 1:
                ((WallpaperViewHolder) progressOrView).progressBar.setVisibility(View.GONE);
                return false;
            case 2:
                ((ItemViewHolder) progressOrView).progressBar.setVisibility(View.GONE);
                return false;
            default:
                ((TabItemViewHolder) progressOrView).loadingBar.setVisibility(View.GONE);
                return false;
        }
    }

    /**
     * The result becomes the listener's answer to Glide. false keeps Glide's default step of
     * setting the loaded image into the target view.
     */
    public final boolean hideProgress() {
        int mode = this.mode;
        Object progressOrView = this.progressOrView;
        switch (mode) {
            case 0:
                ((ProgressBar) progressOrView).setVisibility(View.GONE);
                return false;
            case 1:
                ((WallpaperViewHolder) progressOrView).progressBar.setVisibility(View.GONE);
                return false;
            case 2:
                ((ItemViewHolder) progressOrView).progressBar.setVisibility(View.GONE);
                return false;
            default:
                ((TabItemViewHolder) progressOrView).loadingBar.setVisibility(View.GONE);
                return false;
        }
    }
}
