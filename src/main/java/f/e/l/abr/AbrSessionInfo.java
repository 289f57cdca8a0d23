/*
 * Mutable holder for a session's bitrate bounds, start bitrate, stream URL and source label,
 * filled through setters or through its public fields.
 */
package f.e.l.abr;

public class AbrSessionInfo {
    public int maxBitrate;
    public int minBitrate;
    public int startBitrate;
    public String streamUrl;
    /**
     * source starts as an empty string, not null, while streamUrl stays null until it is set.
     */
    public String source = "";

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public void setMinBitrate(int minBitrate) {
        this.minBitrate = minBitrate;
    }

    public void setStartBitrate(int startBitrate) {
        this.startBitrate = startBitrate;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
