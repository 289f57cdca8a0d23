/*
 * Mutable holder for playback bitrate statistics: bounds, current and start bitrate, switch count,
 * URL and source. The setters only assign values, so nothing checks the values against each other;
 * for example, currentBitrate can lie outside minBitrate and maxBitrate.
 */
package f.e.l.abr;

public class AbrStatsInfo {

    public int maxBitrate;
    public int minBitrate;
    public int currentBitrate;
    public int startBitrate;
    public int switchCount;
    public String url;
    public String source = "";

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public void setMinBitrate(int minBitrate) {
        this.minBitrate = minBitrate;
    }

    public void setCurrentBitrate(int currentBitrate) {
        this.currentBitrate = currentBitrate;
    }

    public void setStartBitrate(int startBitrate) {
        this.startBitrate = startBitrate;
    }

    public void setSwitchCount(int switchCount) {
        this.switchCount = switchCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
