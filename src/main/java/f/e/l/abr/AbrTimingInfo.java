/*
 * Holds a tag, a ratio and start and end times, with -1 marking a time or ratio that was never
 * set.
 */
package f.e.l.abr;

public class AbrTimingInfo {

    public String tag = "";
    public float ratio = -1.0f;
    public long startTime = -1;
    public long endTime = -1;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
