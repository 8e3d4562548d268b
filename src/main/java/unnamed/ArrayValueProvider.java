/*
 * Supplies an array value from a ValueAccessor3. When the accessor reports a reference, its
 * existing value is returned; otherwise a new array is made from the accessor's type and length
 * and handed to the accessor before being returned.
 */
package unnamed;

import java.lang.reflect.Array;

class ArrayValueProvider implements ConvertedValue {
    private final ValueAccessor3 accessor;
    private final Class componentType;
    private final int length;

    public ArrayValueProvider(ValueAccessor3 accessor) {
        // Length and type are read once here, so instantiate uses these captured values.
        length = accessor.getLength();
        componentType = accessor.getType();
        this.accessor = accessor;
    }

    @Override
    public Object instantiate() throws Exception {
        if (accessor.isReference()) {
            return accessor.getValue();
        }

        Object value = Array.newInstance(componentType, length);
        if (accessor != null) {
            accessor.setValue(value);
        }
        return value;
    }

    @Override
    public Object setValue(Object value) {
        if (accessor != null) {
            accessor.setValue(value);
        }
        return value;
    }

    @Override
    public Class getType() {
        return componentType;
    }

    @Override
    public boolean isReference() {
        return accessor.isReference();
    }
}
