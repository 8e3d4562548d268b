package unnamed;

import java.lang.reflect.Array;

final class ArrayAppendUtils {

    /*
     * Returns the capacity to grow an array to when it holds currentSize elements.
     */
    public static int growSize(int currentSize) {
        // Small arrays jump straight to 8 and larger ones double: 3 gives 8, 4 gives 8, 5 gives
        // 10.
        return currentSize <= 4 ? 8 : currentSize * 2;
    }

    /**
     * Stores {@code element} at index {@code currentSize}, first copying {@code array}
     * into a larger one if it is full, and returns the array that holds the element.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] appendObject(T[] array, int currentSize, T element) {
        // Callers must keep currentSize at most array.length and use the returned array, since the
        // one passed in may be replaced.
        if (currentSize + 1 > array.length) {
            T[] newArray = (T[])
                    Array.newInstance(array.getClass().getComponentType(), growSize(currentSize));
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    /**
     * Stores {@code element} at index {@code currentSize}, first copying {@code array}
     * into a larger one if it is full, and returns the array that holds the element.
     */
    public static int[] appendInt(int[] array, int currentSize, int element) {
        if (currentSize + 1 > array.length) {
            int[] newArray = new int[growSize(currentSize)];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

}
