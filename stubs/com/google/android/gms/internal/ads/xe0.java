// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package com.google.android.gms.internal.ads;

public final class xe0 {
    public final int kind;

    public xe0(int kind) {
        this.kind = kind;
    }
}
