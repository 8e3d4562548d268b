/*
 * Immutable descriptor that pairs a field name with annotations keyed by their annotation type.
 * Builder gathers annotations into a map it creates lazily, and build freezes a copy of it, while
 * of creates a descriptor with no properties. Equality and hash code use both the name and the
 * property map.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor2 {
    private final String name;
    private final Map<Class<?>, Object> properties;

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor2)) {
            return false;
        }
        FieldDescriptor2 fieldDescriptor = (FieldDescriptor2) obj;
        if (!this.name.equals(fieldDescriptor.name) || !this.properties.equals(fieldDescriptor.properties)) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    private FieldDescriptor2(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder builder(String str) {
        return new Builder(str);
    }

    public static FieldDescriptor2 of(String name) {
        return new FieldDescriptor2(name, Collections.emptyMap());
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns null when no annotation of that type was added, and the cast is unchecked.
     */
    public <T extends Annotation> T getProperty(Class<T> type) {
        return (T) this.properties.get(type);
    }

    public String toString() {
        // Only the annotation values are printed, not their type keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    public static final class Builder {
        private Map<Class<?>, Object> properties = null;
        private final String name;

        Builder(String str) {
            this.name = str;
        }

        public FieldDescriptor2 build() {
            // Copying before wrapping means later addProperty calls on the same builder leave
            // descriptors that were already built unchanged.
            return new FieldDescriptor2(this.name, this.properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(this.properties)));
        }

        public <T extends Annotation> Builder addProperty(T annotation) {
            if (this.properties == null) {
                this.properties = new HashMap();
            }
            // Keys are annotation types, so adding a second annotation of the same type replaces
            // the first.
            this.properties.put(annotation.annotationType(), annotation);
            return this;
        }
    }
}
