// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package androidx.appcompat.widget;

/** Ad request parameters: b publisher id, c extra parameters, d query, f app version. */
public final class x_2 {
    public Object b;
    public Object c = new java.util.HashMap<String, String>();
    public Object d;
    public Object f;
}
