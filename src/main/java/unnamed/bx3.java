/*
 * Abstract base for Jackson-style serializers of T; subclasses must supply serialize. The defaults
 * report no handled type, treat only null as empty, use no type info and do not unwrap.
 * serializeWithType never writes the value; it passes md6.k the handled type and a message naming
 * that type and this serializer.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.util.NameTransformer;

import java.io.IOException;

public abstract class bx3<T>
{
    public abstract void serialize(final T value, final JsonGenerator jgen,
                                   final md6 provider) throws IOException;

    public void serializeWithType(final T value, final JsonGenerator gen,
                                  final md6 serializers, final ua7 typeSer) throws IOException {
        Class<?> type = this.getHandledType();
        // The base getHandledType returns null, so the runtime class of value is used, which
        // requires value to be non-null.
        if (type == null) {
            type = value.getClass();
        }
        serializers.k(type, String.format("Type id handling not implemented for type %s (by serializer of type %s)", type.getName(), this.getClass().getName()));
    }

    public Class<T> getHandledType() {
        return null;
    }

    public boolean isEmpty(final md6 provider, final T value) {
        return value == null;
    }

    public boolean usesTypeInfo() {
        return false;
    }

    /**
     * Returns this unchanged, so the unwrapper has no effect unless a subclass overrides this
     * method.
     */
    public bx3<T> unwrappingSerializer(final NameTransformer unwrapper) {
        return this;
    }

    public boolean isUnwrappingSerializer() {
        return false;
    }

    public abstract static class ObjectSerializer extends bx3<Object>
    {
    }
}
