// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package com.google.android.gms.internal.ads;

/** Ad flags: d is the path of the ad URL. */
public final class cf {
    public static final cf d = new cf("ads/query");
    public final Object value;

    public cf(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
