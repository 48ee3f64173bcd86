/*
 * Live wallpaper service whose engine plays the app's files/file.mp4 onto the wallpaper surface in
 * a loop. applyWallpaper opens the system chooser preselected on this service. The engine creates
 * a player when the surface appears and releases it when the surface goes.
 */
package com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.Utils;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Live wallpaper that plays files/file.mp4 in a loop, with sound only when the "change_sound"
 * preference "isenabled" is on.
 */
public class ServiceVideoWall extends WallpaperService {

    /**
     * Opens the system's live wallpaper chooser for this service; throws where the device has none.
     */
    public static void applyWallpaper(Context context) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, ServiceVideoWall.class));
        context.startActivity(intent);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {
        public MediaPlayer mediaPlayer;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // The sound preference is read only when the surface is created, so a change takes
            // effect on the next surface.
            boolean sound = getSharedPreferences("change_sound", MODE_PRIVATE).getBoolean("isenabled", false);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(holder.getSurface());
            try {
                mediaPlayer.setDataSource(getFilesDir() + "/file.mp4");
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(sound ? 1f : 0f, sound ? 1f : 0f);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // The null check covers a destroy that arrives with no player assigned, or a second
            // destroy after release.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
