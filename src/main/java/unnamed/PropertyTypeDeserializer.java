/*
 * Type handler that reports the type id as stored in a property and returns that property's name
 * from getPropertyName. withProperty returns this when given the same property instance, and
 * otherwise a copy bound to the new property with the same typeSerializer and name.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.BeanProperty;

public class PropertyTypeDeserializer extends TypeHandlerBase {
    protected final String typePropertyName;

    public PropertyTypeDeserializer(TypeSerializer2 bt, BeanProperty property, String typePropertyName) {
        super(bt, property);
        this.typePropertyName = typePropertyName;
    }

    @Override
    public String getPropertyName() {
        return this.typePropertyName;
    }

    @Override
    public JsonTypeInfo.As getInclusion() {
        return JsonTypeInfo.As.PROPERTY;
    }

    @Override
    public PropertyTypeDeserializer withProperty(BeanProperty prop) {
        return this.property == prop ? this : new PropertyTypeDeserializer(this.typeSerializer, prop, this.typePropertyName);
    }
}
