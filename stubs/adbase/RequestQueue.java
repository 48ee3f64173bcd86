// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package adbase;

public final class RequestQueue {
    public final int kind;

    public RequestQueue(int kind) {
        this.kind = kind;
    }
}
