/* Stand-in for the Douyin open SDK (vendor.sdk.open, not served): told when an intent cannot be handled. */
package vendor.sdk.open.api.common.params.handler;

import android.content.Intent;

public interface ErrorCallback {
    void onError(Intent intent);
}
