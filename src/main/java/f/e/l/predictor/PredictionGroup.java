/*
 * Named group of PredictionItem entries; getItems returns the live list, so a caller's changes to
 * it alter the group.
 */
package f.e.l.predictor;

import java.util.ArrayList;

public class PredictionGroup {
    public String name;
    public ArrayList<PredictionItem> items = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<PredictionItem> getItems() {
        return items;
    }
}
