package app.wallpaper.ui;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Image load listener that hides a progress bar; mode picks how progressOrView is cast: 0 a
 * ProgressBar, 1 WallpaperViewHolder, 2 ItemViewHolder, otherwise TabItemViewHolder.
 */
public final class ThumbnailLoadListener implements n3.e_2 {

    public final int mode;
    public final Object target;
    public final Object progressOrView;

    public ThumbnailLoadListener(Object target, int mode, Object progressOrView) {

        this.mode = mode;
        this.target = target;
        this.progressOrView = progressOrView;
    }

    @Override
    public final void a(Object obj, Object model, o3.e_2 target, z2.a_2 dataSource, boolean isFirstResource) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                hideProgress();
                return;
            case 1:
                hideProgress();
                return;
            case 2:
                hideProgress();
                return;
            default:
                hideProgress();
                return;
        }
    }

    @Override
    public final void b() {
        int mode = this.mode;
        Object obj = this.progressOrView;
        switch (mode) {
            case 0:
                ((ProgressBar) obj).setVisibility(View.GONE);
                return;
            case 1:
                ((WallpaperViewHolder) obj).progressBar.setVisibility(View.GONE);
                return;
            case 2:
                ((ItemViewHolder) obj).progressBar.setVisibility(View.GONE);
                return;
            default:
                ((TabItemViewHolder) obj).progressBar.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Returns false on every path, so the loader is left to deliver the resource into its target
     * as usual.
     */
    public final boolean hideProgress() {
        int mode = this.mode;
        Object obj = this.progressOrView;
        switch (mode) {
            case 0:
                ((ProgressBar) obj).setVisibility(View.GONE);
                return false;
            case 1:
                ((WallpaperViewHolder) obj).progressBar.setVisibility(View.GONE);
                return false;
            case 2:
                ((ItemViewHolder) obj).progressBar.setVisibility(View.GONE);
                return false;
            default:
                ((TabItemViewHolder) obj).progressBar.setVisibility(View.GONE);
                return false;
        }
    }
}
