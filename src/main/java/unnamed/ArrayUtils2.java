/*
 * Wraps an array as a fixed-size List that writes through to it.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

class ArrayUtils2 {
    static <T> List<T> asList(T[] arrayToWrap) {
        return Arrays.asList(arrayToWrap); }
}
