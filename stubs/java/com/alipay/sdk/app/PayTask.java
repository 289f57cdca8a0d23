/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): paying in the Alipay app, which this
 * host doesn't have. The order stays unpaid, as the server stand-in's orders do: payV2 answers as
 * the SDK does when the payer leaves the cashier without paying (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
