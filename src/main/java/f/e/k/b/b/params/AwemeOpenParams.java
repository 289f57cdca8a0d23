/*
 * Holds request fields read from a Bundle under the open SDK key prefix, on top of what BaseParams
 * parses. The Bundle constructor parses at once, while the no-arg constructor leaves every field
 * at its default until parseBundle runs. isValid accepts any instance, and getType always reports
 * 7.
 */
package f.e.k.b.b.params;

import android.annotation.SuppressLint;
import android.os.Bundle;

import vendor.sdk.open.api.common.params.base.BaseParams;
import vendor.sdk.open.api.common.parser.ParamsParser;

import java.util.ArrayList;

public class AwemeOpenParams extends BaseParams {

    public String callerPackage;

    public String state;

    public String clientKey;

    public int landpageScene = 0;

    public ArrayList<String> hashtagList;

    public ParamsParser extraParams;

    public AwemeOpenParams() {
    }

    public AwemeOpenParams(Bundle bundle) {
        parseBundle(bundle);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public boolean isValid() {
        return true;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void parseBundle(Bundle bundle) {
        // The base parse runs first, so the assignments below, callerLocalEntry among them,
        // overwrite anything it stored in the same fields.
        super.parseBundle(bundle);
        this.callerPackage = bundle.getString("_aweme_open_sdk_params_caller_package");
        // callerLocalEntry is inherited from BaseParams
        this.callerLocalEntry = bundle.getString("_aweme_open_sdk_params_caller_local_entry");
        this.state = bundle.getString("_aweme_open_sdk_params_state");
        this.clientKey = bundle.getString("_aweme_open_sdk_params_client_key");
        // An absent key gives 0 here, while the string and list reads around it give null.
        this.landpageScene = bundle.getInt("_aweme_open_sdk_params_target_landpage_scene", 0);
        this.hashtagList = bundle.getStringArrayList("_aweme_open_sdk_params_hashtag_list");
        this.extraParams = ParamsParser.parse(bundle);
    }

    @Override
    public int getType() {
        return 7;
    }
}
