/*
 * Converts between strings and arrays of the component type given at construction, one element per
 * character; char arrays map straight to the string, and other types go through reflection.
 */
package unnamed;

import java.lang.reflect.Array;

class ArrayStringConverter implements Serializer {

    private final Class componentType;

    public ArrayStringConverter(Class componentType) {
        this.componentType = componentType;
    }

    @Override
    public Object deserialize(String arrayPath) throws Exception {
        char[] array = arrayPath.toCharArray();
        int length = array.length;

        // A char component needs no copying, because toCharArray already returns a fresh array to
        // hand back.
        if(componentType == char.class) {
            return array;
        }

        return createArray(array, length);
    }

    private Object createArray(char[] array, int length) throws Exception {
        Object result = Array.newInstance(componentType, length);

        for(int i = 0; i < length; i++) {
            // Array.set widens each boxed char for int, long, float or double components, and
            // throws IllegalArgumentException for types it cannot convert to.
            Array.set(result, i, array[i]);
        }
        return result;
    }

    @Override
    public String serialize(Object array) throws Exception {
        int length = Array.getLength(array);

        if(componentType == char.class) {
            char[] copy = (char[])array;
            return new String(copy);
        }
        return joinArrayElements(array, length);
    }

    private String joinArrayElements(Object array, int length) throws Exception {
        StringBuilder builder = new StringBuilder(length);

        for(int i = 0; i < length; i++) {
            Object value = Array.get(array, i);

            // Null elements are skipped and no separator is added, so {1, null, 23} becomes "123".
            if(value != null) {
                builder.append(value);
            }
        }
        return builder.toString();
    }
}
