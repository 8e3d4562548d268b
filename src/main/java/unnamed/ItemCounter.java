/*
 * Keeps a private, initially empty map from string keys to Integer values.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ItemCounter {
    private Map<String, Integer> counts = new HashMap<>();
}
