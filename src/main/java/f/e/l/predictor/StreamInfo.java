/*
 * Parses a stream id and its array of download samples from JSON, building one DownloadTrackInfo
 * per array entry.
 */
package f.e.l.predictor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamInfo {

    public String streamId = "";
    public ArrayList<DownloadTrackInfo> tracks;

    public void parse(JSONObject obj) throws Throwable {
        if (obj == null) {
            return;
        }
        streamId = obj.optString("stream_id");
        JSONArray list = obj.optJSONArray("downinfo");
        // With a missing or empty downinfo array, tracks keeps its old value, which is null on a
        // new object, instead of becoming an empty list.
        if (list == null || list.length() <= 0) {
            return;
        }
        tracks = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            try {
                // An entry that is not a JSON object throws, and tracks then holds only the
                // entries parsed before it.
                JSONObject item = list.getJSONObject(i);
                DownloadTrackInfo track = new DownloadTrackInfo();
                track.parse(item);
                tracks.add(track);
            } catch (Exception ce) {
                throw ce;
            }
        }
    }
}
