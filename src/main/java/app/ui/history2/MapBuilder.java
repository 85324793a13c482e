package app.ui.history2;

import java.util.HashMap;

// Builds a map from two key/value pairs.
public final class MapBuilder {
    public static HashMap pairsToMap(String k1, String v1, String k2, String v2) {
        HashMap map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }
}
