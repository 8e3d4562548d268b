/*
 * Provides static array helpers: joining several object arrays into one, dropping matching
 * elements, writing primitive, object or string arrays into a StringBuilder as comma-separated
 * text, and membership tests. removeElements calls containsElement when more than one value is to
 * be removed. Both compare elements with Intrinsics.areEqual, which treats two nulls as equal and
 * otherwise uses equals.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayUtils4 {
    /**
     * The result has the runtime array type of the first argument. A null entry in arrays makes
     * the length loop throw NullPointerException.
     */
    public static <T> T[] concatArrays(T[]... arrays) {
        if (arrays.length == 0) {
            // With no arguments, the result is an empty array of the varargs element type. For
            // example, a String[][] varargs array yields a String[0].
            return (T[]) Array.newInstance(arrays.getClass().getComponentType().getComponentType(), 0);
        }
        int totalLength = 0;
        for (int i = 0; i < arrays.length; i++) {
            totalLength += arrays[i].length;
        }
        // Arrays.copyOf keeps the first array's runtime type and pads it with nulls up to the
        // total length. For lengths 2 and 3, the result has length 5 with the first two slots
        // filled, so copying the next array starts at offset 2.
        Object[] result = Arrays.copyOf(arrays[0], totalLength);
        int offset = arrays[0].length;
        for (int i = 1; i < arrays.length; i++) {
            T[] array = arrays[i];
            int arrayLength = array.length;
            // If a later array holds elements that the first array's component type cannot store,
            // System.arraycopy throws ArrayStoreException.
            System.arraycopy(array, 0, result, offset, arrayLength);
            offset += arrayLength;
        }
        return (T[]) result;
    }

    /**
     * Drops every element equal, by Intrinsics.areEqual, to any value in toRemove, and keeps
     * the order of the rest. A null array gives null. An empty or null toRemove gives a plain
     * copy.
     */
    public static <T> T[] removeElements(T[] array, T... toRemove) {
        if (array == null) {
            return null;
        }
        if (toRemove == null || toRemove.length == 0) {
            return Arrays.copyOf(array, array.length);
        }
        // The buffer takes its component type from the source array, not from the toRemove array.
        Object[] kept = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length);
        int count = 0;
        int index = 0;
        // With a single value, each element is compared directly to toRemove[0], which skips the
        // scan in containsElement. For example, [a, b, a] with toRemove [a] keeps [b], so count
        // ends at 1.
        if (toRemove.length == 1) {
            int length = array.length;
            int singleCount = 0;
            while (index < length) {
                T element = array[index];
                if (!Intrinsics.areEqual(toRemove[0], element)) {
                    kept[singleCount] = element;
                    singleCount++;
                }
                index++;
            }
            count = singleCount;
        } else {
            int length = array.length;
            while (index < length) {
                Object element = array[index];
                if (!containsElement(toRemove, element)) {
                    kept[count] = element;
                    count++;
                }
                index++;
            }
        }
        // When nothing was removed, count equals the buffer length and the buffer is returned as
        // is. Otherwise it is trimmed to the first count slots.
        return (T[]) ((kept == null || count == kept.length) ? kept : Arrays.copyOf(kept, count));
    }

    /**
     * Values are separated by a bare comma, with no spaces or brackets. For example, {1.0, 2.5}
     * appends "1.0,2.5", and an empty array appends nothing.
     */
    public static void appendDoubles(StringBuilder sb, double[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Double.toString(values[i]));
        }
    }

    public static void appendFloats(StringBuilder sb, float[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Float.toString(values[i]));
        }
    }

    public static void appendInts(StringBuilder sb, int[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Integer.toString(values[i]));
        }
    }

    public static void appendLongs(StringBuilder sb, long[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Long.toString(values[i]));
        }
    }

    public static <T> void appendObjects(StringBuilder sb, T[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            // StringBuilder.append(Object) writes a null element as "null".
            sb.append(values[i]);
        }
    }

    public static void appendBooleans(StringBuilder sb, boolean[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Boolean.toString(values[i]));
        }
    }

    /**
     * Each value is wrapped in double quotes exactly as it is, so inner quotes are not escaped and
     * a null value becomes "null" inside quotes. For example, {"a", null} appends "a","null".
     */
    public static void appendQuotedStrings(StringBuilder sb, String[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append("\"");
            sb.append(values[i]);
            sb.append("\"");
        }
    }

    /**
     * A linear scan that returns true on the first equal value. A null array gives false.
     */
    public static boolean containsInt(int[] values, int value) {
        if (values == null) {
            return false;
        }
        for (int candidate : values) {
            if (candidate == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses Intrinsics.areEqual for the comparison. A null array gives false.
     */
    public static <T> boolean containsElement(T[] array, T element) {
        int length = array != null ? array.length : 0;
        int i = 0;
        // Stops at the first index whose element equals the argument. A null or empty array never
        // enters the loop.
        while (i < length) {
            if (!Intrinsics.areEqual(array[i], element)) {
                i++;
            } else if (i >= 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
}
