/*
 * Lets a Jackson serializer return a variant of itself configured for a specific property, given
 * the SerializerProvider and BeanProperty, and it may throw JsonMappingException.
 */
package unnamed;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public interface ContextualSerializer
{
    /**
     * Creates a serializer configured for the given property.
     */
    public JsonSerializer<?> createContextual(SerializerProvider prov,
                                              BeanProperty property) throws JsonMappingException;
}
