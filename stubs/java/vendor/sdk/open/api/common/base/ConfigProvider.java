/* Stand-in for the Douyin open SDK (vendor.sdk.open, not served): the SDK's client configuration, handed to the intent dispatcher. */
package vendor.sdk.open.api.common.base;

public interface ConfigProvider {
}
