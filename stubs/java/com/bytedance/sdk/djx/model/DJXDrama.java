// Stand-in for the Pangrowth drama SDK's drama model (com.bytedance.sdk.djx.model.DJXDrama): the fields
// the app reads and writes.
package com.bytedance.sdk.djx.model;

import java.util.List;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public String type;
    public int status;
    public int total;
    public int index = 1;
    public String desc;
    public String scriptName;
    public String scriptAuthor;
    /** Per episode: true once it is unlocked (the SDK's own lock state). */
    public List<Boolean> episodeStatusList;

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title=" + title + ", index=" + index + ", total=" + total + "}";
    }
}
