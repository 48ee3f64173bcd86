// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package app.ads2;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.widget.x_2;

import com.google.android.gms.internal.ads.m8_2;

import java.util.concurrent.Future;

/** An ad request whose URL PreviewLoadTask (mode 0) builds and loads into its web view. */
public final class AdRequest {
    public final Context context;
    public final Future responseFuture;
    public final x_2 params = new x_2();
    public m8_2 response;
    public WebView webView;

    public AdRequest(Context context, Future responseFuture) {
        this.context = context;
        this.responseFuture = responseFuture;
    }

    public String baseUrl() {
        return "https://ads.example/ad";
    }
}
