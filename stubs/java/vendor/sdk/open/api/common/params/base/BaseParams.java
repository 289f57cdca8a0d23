/* Stand-in for the Douyin open SDK (vendor.sdk.open, not served): the base of open-SDK params, read from a bundle. */
package vendor.sdk.open.api.common.params.base;

import android.os.Bundle;

public abstract class BaseParams {
    public String callerLocalEntry;

    public void parseBundle(Bundle bundle) {
        callerLocalEntry = bundle.getString("_bytedance_params_from_entry");
    }

    public abstract boolean isValid();

    public abstract int getType();
}
