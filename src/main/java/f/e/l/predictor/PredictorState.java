/*
 * Declares no members, so a class can implement it without adding any code.
 */
package f.e.l.predictor;

public interface PredictorState {
}
