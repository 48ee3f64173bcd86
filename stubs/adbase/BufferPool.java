// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package adbase;

public final class BufferPool {
    public final int kind;

    public BufferPool(int kind) {
        this.kind = kind;
    }
}
