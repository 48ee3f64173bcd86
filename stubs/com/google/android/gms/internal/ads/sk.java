// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package com.google.android.gms.internal.ads;

public final class sk {
    public final Object value;

    public sk(Object value) {
        this.value = value;
    }
}
