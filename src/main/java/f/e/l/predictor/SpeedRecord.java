/*
 * A speed sample for the predictor: setters fill it, and the interface methods a and e return the
 * elapsed time and the total bytes.
 */
package f.e.l.predictor;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;

public class SpeedRecord implements ISpeedRecordOld {
    public long elapsedTime;
    public long totalBytes;
    public String host = "";
    public long timestamp;
    public int networkType = 0;

    public void setElapsedTime(long time) {
        elapsedTime = time;
    }

    /**
     * a() returns elapsedTime unchanged and e() returns totalBytes; host, timestamp and
     * networkType have no interface accessor.
     */
    @Override
    public long a() {
        return elapsedTime;
    }

    public void setTotalBytes(long bytes) {
        totalBytes = bytes;
    }

    @Override
    public long e() {
        return totalBytes;
    }

    public void setHost(String newHost) {
        host = newHost;
    }

    public void setTimestamp(long time) {
        timestamp = time;
    }

    public void setNetworkType(int type) {
        networkType = type;
    }
}
