/*
 * Fluent builder for Jackson type serializers that write type ids for polymorphic values. Each
 * configuration method returns T, the implementing builder type, so calls can be chained before
 * buildTypeSerializer creates a serializer for a base type and its named subtypes.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.jsontype.NamedType;

import java.util.Collection;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

public interface TypeResolverBuilder<T extends TypeResolverBuilder<T>> {
  TypeSerializer buildTypeSerializer(SerializationConfig config, JavaType baseType, Collection<NamedType> subtypes);
  
  T init(JsonTypeInfo.Id idType, TypeIdResolver idResolver);
  
  T withDefaultImpl(Class<?> defaultImpl);
  
  T withInclusion(JsonTypeInfo.As includeAs);
  
  T withTypeIdVisibility(boolean visible);
  
  T withTypeProperty(String propertyName);
}
