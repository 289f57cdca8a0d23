/* Stand-in for the Douyin open SDK (vendor.sdk.open, not served): the extra params of an open-SDK bundle (the entries under its extra prefix). */
package vendor.sdk.open.api.common.parser;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ParamsParser {
    private static final String PREFIX = "_aweme_open_sdk_params_extra_";
    public final Map<String, String> values = new HashMap<>();

    public static ParamsParser parse(Bundle bundle) {
        ParamsParser parser = new ParamsParser();
        for (String key : bundle.keySet()) {
            if (key.startsWith(PREFIX)) parser.values.put(key.substring(PREFIX.length()), String.valueOf(bundle.get(key)));
        }
        return parser;
    }
}
