/*
 * Stand-in for the Douyin open SDK (vendor.sdk.open, not served): handles the open-SDK params of the request/response types it knows
 * (a request type and the response type after it); other types are not its own.
 */
package vendor.sdk.open.api.common.params.handler;

import android.os.Bundle;

public abstract class ParamsHandler {
    private final int requestType;

    protected ParamsHandler(int requestType) {
        this.requestType = requestType;
    }

    public boolean handle(int type, Bundle extras, ErrorCallback callback) {
        if (type != requestType && type != requestType + 1) return false;
        if (extras == null || extras.isEmpty()) {
            callback.onError(null);
            return false;
        }
        return true;
    }
}
