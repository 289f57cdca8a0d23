/* Stand-in for the Douyin open SDK (vendor.sdk.open, not served): handler of the media params (types 7-8). */
package vendor.sdk.open.api.platform.handler;

import vendor.sdk.open.api.common.params.handler.ParamsHandler;

public class MediaHandler extends ParamsHandler {
    public MediaHandler() {
        super(7);
    }
}
