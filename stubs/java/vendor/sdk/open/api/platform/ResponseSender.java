/* Stand-in for the Douyin open SDK (vendor.sdk.open, not served): sends responses back to the calling app. */
package vendor.sdk.open.api.platform;

public interface ResponseSender {
}
