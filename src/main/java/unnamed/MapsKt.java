/*
 * Gathers static map helpers into one class by forwarding each call unchanged to MapsJvm, MapsCore
 * or MapsBase, with no logic of its own. The class extends MapsBase, and toList calls that
 * superclass's static method directly.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class MapsKt extends MapsBase {
    public static Map convertMap(Map map) {
        return MapsJvm.convertMap(map);
    }

    public static Map createLinkedMap(int capacity) {
        return MapsJvm.createLinkedMap(capacity);
    }

    /**
     * The capacity value comes entirely from MapsJvm.capacityFor; no bounds check on expectedSize
     * happens here.
     */
    public static int capacityFor(int expectedSize) {
        return MapsJvm.capacityFor(expectedSize);
    }

    public static Map emptyMap() {
        return MapsCore.emptyMap();
    }

    public static Object getOrImplicitDefault(Map map, Object key) {
        return MapsCore.getOrImplicitDefault(map, key);
    }

    /**
     * This differs from mapOf only in its declared return type, which is HashMap rather than Map.
     */
    public static HashMap hashMapOf(Pair... pairs) {
        return MapsCore.hashMapOf(pairs);
    }

    public static Map mapOf(Pair... pairs) {
        return MapsCore.mapOf(pairs);
    }

    public static Map toMapFromPairs(Iterable pairs) {
        return MapsCore.toMapFromPairs(pairs);
    }

    public static Map toMutableMap(Map map) {
        return MapsCore.toMutableMap(map);
    }

    public static Map optimizeReadOnlyMap(Map map) {
        return MapsCore.optimizeReadOnlyMap(map);
    }

    public static List toList(Map map) {
        return MapsBase.toList(map);
    }
}
