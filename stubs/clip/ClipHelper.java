// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package clip;

public final class ClipHelper {
}
