// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package bitmap;

public final class BitmapSource {
}
