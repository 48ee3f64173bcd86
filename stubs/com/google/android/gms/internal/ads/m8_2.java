// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

/** An ad response: c adds its signal b.e(context) to an ad URL. */
public final class m8_2 {
    public final m8_2 b = this;
    public final String signal;

    public m8_2(String signal) {
        this.signal = signal;
    }

    public String e(Context context) {
        return signal;
    }

    public static Uri c(Uri uri, String signal) throws n8_2 {
        if (signal == null) {
            throw new n8_2("No signal");
        }
        return uri.buildUpon().appendQueryParameter("ms", signal).build();
    }
}
