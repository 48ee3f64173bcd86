// Stand-in for an ad-SDK internal type that only AdComponents and PreviewLoadTask construct or call.
package adutil;

public class DeviceInfo {
}
