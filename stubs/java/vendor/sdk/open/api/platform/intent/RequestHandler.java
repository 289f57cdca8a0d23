/* Stand-in for the Douyin open SDK (vendor.sdk.open, not served): handles an intent that carries open-SDK params. */
package vendor.sdk.open.api.platform.intent;

import android.content.Intent;

import vendor.sdk.open.api.common.params.handler.ErrorCallback;

public interface RequestHandler {
    boolean handleIntent(Intent intent, ErrorCallback callback);
}
