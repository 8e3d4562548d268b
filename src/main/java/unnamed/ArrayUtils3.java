/*
 * Two array helpers. wrapArray builds an object whose equals compares another array element by
 * element with the wrapped one. moveToFront returns an array with a given value placed first and
 * the other elements kept in order.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ArrayUtils3 {

    public static Object wrapArray(final Object array) {
        final int length = Array.getLength(array);
        final Class arrayClass = array.getClass();

        // The returned object captures the array, its length and its class, and its equals is
        // meant to receive a raw array, not another wrapper.
        return new Object() {
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!TypeChecks.isInstance(o, arrayClass)) {
                    return false;
                }
                if (Array.getLength(o) != length) {
                    return false;
                }

                for (int i = 0; i < length; i++) {
                    Object e1 = Array.get(array, i);
                    Object e2 = Array.get(o, i);
                    // Array.get boxes primitive elements, so int or double arrays compare by
                    // value; identical elements and pairs of nulls match.
                    if (e1 != e2 && (e1 == null || !e1.equals(e2))) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    public static <T> T[] moveToFront(T[] array, T value) {
        int length = array.length;
        for (int i = 0; i < length; i++) {
            // Matches by identity, and only the first occurrence is moved.
            if (array[i] == value) {
                if (i == 0) {
                    return array;
                }

                // Creates the array from the runtime component type, so the result has the same
                // array class as the input.
                @SuppressWarnings("unchecked")
                T[] newArray = (T[]) Array.newInstance(array.getClass().getComponentType(), length);
                // Example: [a, b, c, d] with c found at index 2 gives [c, a, b, d]; the elements
                // before c shift right by one and those after it keep their indices.
                System.arraycopy(array, 0, newArray, 1, i);
                newArray[0] = value;
                int rightStart = i + 1;
                int rightRemaining = length - rightStart;
                if (rightRemaining > 0) {
                    System.arraycopy(array, rightStart, newArray, rightStart, rightRemaining);
                }
                return newArray;
            }
        }

        // Value not present: prepend it.
        @SuppressWarnings("unchecked")
        T[] newArray = (T[]) Array.newInstance(array.getClass().getComponentType(), length + 1);
        if (length > 0) {
            System.arraycopy(array, 0, newArray, 1, length);
        }
        newArray[0] = value;
        return newArray;
    }}
