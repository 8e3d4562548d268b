/*
 * Single-method hook that receives the bean, the Jackson generator, the serializer provider and
 * the property writer for one property write.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.PropertyWriter;

public interface JsonWriteHook {
    void writeProperty(Object bean, JsonGenerator jgen, SerializerProvider provider, PropertyWriter writer) throws Exception;
}
