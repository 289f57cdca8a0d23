/* Stand-in for the ByteDance vcloud predictor result type (not served); f.e.l only passes it on. */
package com.bytedance.vcloud.networkpredictor;

public class SpeedPredictorResultCollection {
}
