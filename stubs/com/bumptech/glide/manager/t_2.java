// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package com.bumptech.glide.manager;

public final class t_2 {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }
}
