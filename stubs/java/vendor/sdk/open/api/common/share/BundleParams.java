/* Stand-in for the Douyin open SDK (vendor.sdk.open, not served): the request parameter factory handed to the intent dispatcher. */
package vendor.sdk.open.api.common.share;

public interface BundleParams {
}
