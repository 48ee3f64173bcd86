// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package store;

public final class FileStore {
    public final int kind;

    public FileStore(int kind) {
        this.kind = kind;
    }
}
