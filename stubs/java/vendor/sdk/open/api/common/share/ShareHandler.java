/* Stand-in for the Douyin open SDK (vendor.sdk.open, not served): handler of the share params (types 3-4). */
package vendor.sdk.open.api.common.share;

import vendor.sdk.open.api.common.params.handler.ParamsHandler;

public class ShareHandler extends ParamsHandler {
    public ShareHandler() {
        super(3);
    }
}
