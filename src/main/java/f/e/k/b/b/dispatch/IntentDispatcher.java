/*
 * Routes an incoming Intent to a parameter handler chosen by an integer type read from its extras.
 * The constructor stores its collaborators and registers two reusable handlers under keys 1 and 2.
 * handleIntent checks the callback, intent and extras, reads the type from one of two bundle keys,
 * and returns whatever the chosen handler returns. Link and media types get a new handler on each
 * call instead of a registered one.
 */
package f.e.k.b.b.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import vendor.sdk.open.api.common.base.ConfigProvider;
import vendor.sdk.open.api.common.base.model.ModelHandler;
import vendor.sdk.open.api.common.params.handler.ErrorCallback;
import vendor.sdk.open.api.common.params.handler.ParamsHandler;
import vendor.sdk.open.api.common.share.BundleParams;
import vendor.sdk.open.api.common.share.ShareHandler;
import vendor.sdk.open.api.platform.ResponseSender;
import vendor.sdk.open.api.platform.ResultCallback;
import vendor.sdk.open.api.platform.handler.LinkHandler;
import vendor.sdk.open.api.platform.handler.MediaHandler;
import vendor.sdk.open.api.platform.intent.RequestHandler;

import java.util.HashMap;
import java.util.Map;

public class IntentDispatcher implements RequestHandler {
    public Context context;
    public BundleParams factory;
    public ConfigProvider config;
    public ResultCallback callback;
    public ResponseSender responder;
    /**
     * Keyed by handler slot, not by request type: slot 1 serves types 1 and 2 and every unmatched
     * type, and slot 2 serves types 3 and 4.
     */
    public Map<Integer, ParamsHandler> handlers = new HashMap<>(2);

    public IntentDispatcher(Context ctx, ConfigProvider cfg, BundleParams temp, ResultCallback cb, ResponseSender rs) {
        context = ctx;
        factory = temp;
        config = cfg;
        callback = cb;
        responder = rs;
        handlers.put(1, new ModelHandler());
        handlers.put(2, new ShareHandler());

    }

    @Override
    public boolean handleIntent(Intent intent, ErrorCallback resp) {
        boolean success = false;
        // Without an error callback there is nowhere to report failure, so this returns false
        // silently; each later early exit reports through resp before returning false.
        if (resp == null) {
            return success;
        }
        if (intent == null) {
            resp.onError(intent);
            return success;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            resp.onError(intent);
            return success;
        }
        // getInt yields 0 when the key is absent, so a type stored as 0 is treated the same as no
        // type at all.
        int startupMode = extras.getInt("_bytedance_params_type");

        if (startupMode == 0) {
            // no type under the first key, read the open SDK key instead
            startupMode = extras.getInt("_aweme_open_sdk_params_type");
        }

        switch (startupMode) {
            case 1:
            case 2:
                return handlers.get(1).handle(startupMode, extras, resp);
            case 3:
            case 4:
                return handlers.get(2).handle(startupMode, extras, resp);
            case 5:
            case 6:
                return new LinkHandler().handle(startupMode, extras, resp);
            case 7:
            case 8:
                return new MediaHandler().handle(startupMode, extras, resp);
        }

        // Any other value, including 0 when neither key is set, reaches the slot-1 handler with
        // startupMode unchanged; for example, type 9 is passed to that handler as 9.
        return handlers.get(1).handle(startupMode, extras, resp);
    }
}
