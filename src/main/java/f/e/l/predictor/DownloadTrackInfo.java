/*
 * Holds one download sample, filled from a JSON object by parse.
 */
package f.e.l.predictor;

import org.json.JSONObject;

public class DownloadTrackInfo {

    public int trackType = 0;
    public long size;
    public long costTime;
    public long timestamp;
    public String loadType;
    public String host;

    /**
     * A null object leaves every field untouched. The opt getters turn missing keys into 0 for
     * numbers and an empty string for text, so an incomplete object still parses without error.
     */
    public void parse(JSONObject obj) throws Throwable {
        if (obj == null) {
            return;
        }
        trackType = obj.optInt("trackType");
        size = obj.optLong("size");
        costTime = obj.optLong("costTime");
        timestamp = obj.optLong("timestamp");
        loadType = obj.optString("loadType");
        host = obj.optString("host");
    }
}
