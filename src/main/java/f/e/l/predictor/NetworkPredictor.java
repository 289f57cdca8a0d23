/*
 * Declares a predictor that reports a speed estimate and variance, takes new samples through
 * update, and accepts a mode, an observer and a callback.
 */
package f.e.l.predictor;

public interface NetworkPredictor {

    double getSpeedEstimate();

    double getSpeedVariance();

    void update(double speed, double variance, long timestamp);

    void setMode(int mode);

    void setObserver(PredictorObserver observer);

    void setCallback(PredictorCallback callback);
}
