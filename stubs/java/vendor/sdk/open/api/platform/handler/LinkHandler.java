/* Stand-in for the Douyin open SDK (vendor.sdk.open, not served): handler of the link params (types 5-6). */
package vendor.sdk.open.api.platform.handler;

import vendor.sdk.open.api.common.params.handler.ParamsHandler;

public class LinkHandler extends ParamsHandler {
    public LinkHandler() {
        super(5);
    }
}
