// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package sink;

public final class DefaultSink {
    public static final DefaultSink INSTANCE = new DefaultSink();
}
