// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package androidx.recyclerview.widget;

public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
