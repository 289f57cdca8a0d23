/*
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app): sign-in through the Alipay app or
 * its servers, which this host has neither of. The person grants the sign-in: authV2 answers
 * resultStatus 9000 with an auth code and the Alipay user of the authInfo's target_id (one user
 * id for each target), in the shape of the SDK's result.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> params = new HashMap<>();
        for (String pair : authInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String target = params.getOrDefault("target_id", "");
        String userId = String.format("2088%012d", Math.floorMod((long) target.hashCode(), 1_000_000_000_000L));
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&app_id=" + params.getOrDefault("app_id", "")
                + "&auth_code=" + UUID.randomUUID().toString().replace("-", "") + "&scope=kuaijie&user_id=" + userId
                + "&target_id=" + target);
        result.put("memo", "");
        return result;
    }
}
