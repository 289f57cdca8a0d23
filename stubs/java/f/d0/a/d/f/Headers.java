package f.d0.a.d.f;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for MockNet's HTTP header list (obfuscated as f.d0.a.d.f; MockNet is not served).
 */
public class Headers {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void put(String name, String value) {
        values.put(name, value);
    }

    public String get(String name) {
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    Map<String, String> all() {
        return values;
    }
}
