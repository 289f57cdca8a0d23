/*
 * Plain record of one prediction entry with a key, label, rank and weight, exposed through public
 * fields and read-only getters.
 */
package f.e.l.predictor;

public class PredictionItem {
    public String key;
    public String label;
    public int rank;
    public float weight;

    public String getKey() {
        return key;
    }

    public float getWeight() {
        return weight;
    }

    public String getLabel() {
        return label;
    }

    public int getRank() {
        return rank;
    }
}
