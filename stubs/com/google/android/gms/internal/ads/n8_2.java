// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package com.google.android.gms.internal.ads;

public final class n8_2 extends Exception {
    public n8_2(String message) {
        super(message);
    }
}
