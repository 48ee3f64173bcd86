/*
 * Runs one of two background jobs through AsyncTask, then applies the result on the UI thread. For
 * an ad request, doInBackground waits briefly for a pending response and builds a query from the
 * request's parameters, which the response may rewrite. onPostExecute then loads the final URL
 * into the request's WebView. For a preview screen, doInBackground streams the first argument's
 * URL into a new file recorded on the activity. onPostExecute then toasts the outcome and switches
 * the visible layouts to show the image or play the video.
 */
package app.ads2;

import adutil.AdLogger;

import android.app.Dialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.x_2;

import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.m8_2;
import com.google.android.gms.internal.ads.n8_2;
import com.google.android.gms.internal.ads.o71;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.wallpaper.ui.VideoPreparedListener;

/**
 * One task type serving two jobs, chosen by the constructor used: mode 0 targets an AdRequest and
 * yields a URL string, any other mode targets a BTSPreview and downloads a file, returning it, or
 * null when the download failed.
 */
public final class PreviewLoadTask extends AsyncTask {
    // 0: builds the ad URL for an AdRequest, 1: downloads the preview file for a BTSPreview
    public final int mode;
    /**
     * An AdRequest when mode is 0, otherwise a BTSPreview; both methods cast it according to mode.
     */
    public final Object target;

    public PreviewLoadTask(BTSPreview btsPreview) {
        this.mode = 1;
        this.target = btsPreview;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        int taskMode = this.mode;
        Object target = this.target;
        switch (taskMode) {
            case 0:
                AdRequest adRequest = (AdRequest) target;
                try {
                    // Waits at most one second. On interruption, failure or timeout, the exception
                    // is logged and the response field keeps whatever it held before, possibly
                    // null.
                    adRequest.response = (m8_2) adRequest.responseFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    AdLogger.error("", e);
                }
                AdRequest adRequest2 = (AdRequest) target;
                adRequest2.getClass();
                Uri.Builder builder = new Uri.Builder();
                // The path is appended already encoded, so its characters are not escaped again.
                builder.scheme("https://").appendEncodedPath((String) cf.d.m());
                AdRequest adRequest3 = (AdRequest) target;
                x_2 requestParams = adRequest3.params;
                // The three fixed parameters come first, followed by every entry of the params map
                // in its iteration order. Uri.Builder encodes each value and permits repeated
                // names, so a map key such as "query" adds a second value rather than replacing
                // the first.
                builder.appendQueryParameter("query", (String) requestParams.d);
                builder.appendQueryParameter("pubId", (String) requestParams.b);
                builder.appendQueryParameter("mappver", (String) requestParams.f);
                Map map = (Map) requestParams.c;
                for (String key : (Set<String>) map.keySet()) {
                    builder.appendQueryParameter(key, (String) map.get(key));
                }
                Uri adUri = builder.build();
                m8_2 response = ((AdRequest) target).response;
                // Without a response the URI is used as built. If processing fails with n8_2, the
                // unmodified URI is kept and the failure is logged.
                if (response != null) {
                    try {
                        adUri = m8_2.c(adUri, response.b.e(((AdRequest) target).context));
                    } catch (n8_2 e) {
                        AdLogger.error("Unable to process ad data", e);
                    }
                }
                // Only the encoded query of the URI is used. It is placed after "#" behind the
                // request's base URL, and the URI's own scheme and path are dropped.
                return o71.u(adRequest2.baseUrl(), "#", adUri.getEncodedQuery());
            default:
                try {
                    // Cleared first, so the catch only ever removes this run's file.
                    ((BTSPreview) target).downloadedFile = null;
                    // The caller must pass the URL string as the first argument. A malformed URL
                    // or a missing argument ends in the catch below and yields null.
                    URL url = new URL((String) args[0]);
                    url.openConnection().connect();
                    InputStream inputStream = new BufferedInputStream(url.openStream(), 8192);
                    BTSPreview btsPreview = (BTSPreview) target;
                    BTSPreview btsPreview2 = (BTSPreview) target;
                    // createTempFile adds a generated number between prefix and suffix; with name
                    // "jin" and a video, the result is like jin123456.mp4 in the files directory.
                    // A prefix shorter than three characters throws and is handled as a failure.
                    btsPreview.downloadedFile = File.createTempFile(btsPreview2.selectedName, btsPreview2.isVideoWallpaper ? ".mp4" : ".jpg", btsPreview2.getFilesDir());
                    if (!((BTSPreview) target).downloadedFile.exists()) {
                        return null;
                    }
                    OutputStream fileOutputStream = new FileOutputStream(((BTSPreview) target).downloadedFile);
                    try {
                        byte[] buffer = new byte[1024];
                        // Copies 1 KB at a time until read returns -1; the streams are closed
                        // either way, and the catch removes a partial file.
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        fileOutputStream.flush();
                    } finally {
                        fileOutputStream.close();
                        inputStream.close();
                    }
                    // The same File object stored on the activity, which onPostExecute reads again
                    // for video playback.
                    return btsPreview.downloadedFile;
                } catch (Exception e) {
                    Log.e("Error: ", e.getMessage());
                    if (((BTSPreview) target).downloadedFile != null) ((BTSPreview) target).downloadedFile.delete();
                    return null;
                }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        int taskMode = this.mode;
        Object target = this.target;
        switch (taskMode) {
            case 0:
                String url = (String) result;
                WebView webView = ((AdRequest) target).webView;
                // Nothing is loaded if the WebView is absent or no URL was produced.
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                    return;
                }
                return;
            default:
                BTSPreview btsPreview = (BTSPreview) target;
                // Runs on the UI thread after either outcome; a failed download (a null result)
                // says so and keeps the download button.
                Toast.makeText(btsPreview, result != null ? "Download complete" : "Download failed", Toast.LENGTH_SHORT).show();
                if (result != null) {
                    // Values 8 and 0 are View.GONE and View.VISIBLE: the download controls are
                    // hidden and the post-download buttons and close button are shown.
                    btsPreview.downloadLayout.setVisibility(8);
                    btsPreview.otherButtonLayout.setVisibility(0);
                    btsPreview.findViewById(R.id.btn_close_preview).setVisibility(0);
                    // Exactly one of the two preview views is shown depending on the wallpaper
                    // type, and the pager is hidden in both cases.
                    if (!btsPreview.isVideoWallpaper) {
                        btsPreview.videoPreview.setVisibility(8);
                        btsPreview.wallpaperPreview.setVisibility(0);
                        btsPreview.viewPager.setVisibility(8);
                    } else {
                        btsPreview.videoPreview.setVisibility(0);
                        btsPreview.wallpaperPreview.setVisibility(8);
                        btsPreview.viewPager.setVisibility(8);
                        File file = btsPreview.downloadedFile;
                        // Playback is set up only if the file exists.
                        if (file != null && file.exists()) {
                            btsPreview.videoPreview.setVideoPath(btsPreview.downloadedFile.getAbsolutePath());
                            btsPreview.videoPreview.setOnPreparedListener(new VideoPreparedListener(1, this));
                        }
                    }
                }
                Dialog dialog = btsPreview.downloadDialog;
                // Runs after either outcome. The dialog is dismissed only while it is showing and
                // the activity has not been destroyed.
                if (dialog != null && dialog.isShowing() && !btsPreview.isDestroyed()) {
                    btsPreview.downloadDialog.dismiss();
                    return;
                }
                return;
        }
    }

    public PreviewLoadTask(AdRequest adRequest) {
        this.mode = 0;
        this.target = adRequest;
    }
}
