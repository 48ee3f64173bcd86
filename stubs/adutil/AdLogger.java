// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package adutil;

import android.util.Log;

public final class AdLogger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
