/* Stand-in for the Douyin open SDK (vendor.sdk.open, not served): where the dispatcher's caller gets results. */
package vendor.sdk.open.api.platform;

public interface ResultCallback {
}
