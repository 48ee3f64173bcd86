// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package factory;

public final class ViewFactory {
    public final int kind;

    public ViewFactory(int kind) {
        this.kind = kind;
    }
}
