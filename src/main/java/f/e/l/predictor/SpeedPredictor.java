/*
 * Declares speed queries and three update paths: one takes a speed record with integer options,
 * one an elapsed time and a total, and one a host with options. Results come back as result
 * collections, and getHistory takes a maximum count.
 */
package f.e.l.predictor;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;
import com.bytedance.vcloud.networkpredictor.SpeedPredictorResultCollection;

import java.util.ArrayList;
import java.util.Map;

public interface SpeedPredictor {

    float getSpeed(int networkType);

    float getAverageSpeed();

    float getConfidence();

    ArrayList<String> getHistory(int max);

    SpeedPredictorResultCollection getResults();

    SpeedPredictorResultCollection getPredictedResults();

    void update(ISpeedRecordOld record, Map<String, Integer> options);

    void update(long elapsed, long total);

    void update(String host, Map<String, Integer> options);
}
