/* Stand-in for the Douyin open SDK (vendor.sdk.open, not served): handler of the auth model params (types 1-2). */
package vendor.sdk.open.api.common.base.model;

import vendor.sdk.open.api.common.params.handler.ParamsHandler;

public class ModelHandler extends ParamsHandler {
    public ModelHandler() {
        super(1);
    }
}
