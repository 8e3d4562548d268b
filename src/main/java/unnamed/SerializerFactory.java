/*
 * Abstract contract for building Jackson serializers. Implementations create a value serializer
 * for a JavaType, create a type serializer used for polymorphic type handling, and can modify an
 * existing serializer under a given configuration. The three with methods return a
 * SerializerFactory rather than void, so configuration calls can be chained. Whether the receiver
 * itself changes depends on the implementation.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.Serializers;

public abstract class SerializerFactory {
    /**
     * The returned serializer replaces the one passed in, so an implementation that changes
     * nothing should return its argument.
     */
    public abstract JsonSerializer<Object> modifySerializer(SerializationConfig serializationConfig, JavaType javaType, JsonSerializer<Object> jsonSerializer) throws JsonMappingException;

    public abstract JsonSerializer<Object> createSerializer(SerializerProvider serializerProvider, JavaType javaType) throws JsonMappingException;

    public abstract TypeSerializer createTypeSerializer(SerializationConfig serializationConfig, JavaType javaType) throws JsonMappingException;

    public abstract SerializerFactory withAdditionalSerializers(SerializerResolver serializerResolver);

    public abstract SerializerFactory withSerializerModifier(SerializerResolver serializerResolver);

    public abstract SerializerFactory withAdditionalKeySerializers(Serializers keySerializerSource);
}
