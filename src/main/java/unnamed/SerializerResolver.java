package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.type.ArrayType;
import com.fasterxml.jackson.databind.type.CollectionLikeType;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.MapLikeType;
import com.fasterxml.jackson.databind.type.MapType;
import com.fasterxml.jackson.databind.type.ReferenceType;

/**
 * Hooks for supplying custom serializers for array, collection, map,
 * reference and other types.
 */
public interface SerializerResolver
{
    /*
    /**********************************************************************
    /* API
    /**********************************************************************
     */

    public JsonSerializer<?> findArraySerializer(SerializationConfig config, ArrayType type, PropertyInfo property,
            TypeSerializer vts, JsonSerializer<Object> elementValueSerializer);

    public JsonSerializer<?> findCollectionSerializer(SerializationConfig config, CollectionType type, PropertyInfo property,
            TypeSerializer vts, JsonSerializer<Object> elementValueSerializer);
    
    public JsonSerializer<?> findCollectionLikeSerializer(SerializationConfig config, CollectionLikeType type, PropertyInfo property,
            TypeSerializer vts, JsonSerializer<Object> elementValueSerializer);

    public JsonSerializer<?> findMapSerializer(SerializationConfig config, MapType type, PropertyInfo property,
            JsonSerializer<Object> keySerializer, TypeSerializer vts, JsonSerializer<Object> elementValueSerializer);
    
    public JsonSerializer<?> findMapLikeSerializer(SerializationConfig config, MapLikeType type, PropertyInfo property, 
            JsonSerializer<Object> keySerializer, TypeSerializer vts, JsonSerializer<Object> elementValueSerializer);

    public JsonSerializer<?> findReferenceSerializer(SerializationConfig config, ReferenceType refType, PropertyInfo property,
            TypeSerializer contentTypeSerializer, JsonSerializer<Object> contentValueSerializer);

    public JsonSerializer<?> findSerializer(SerializationConfig config, JavaType type, PropertyInfo property);

    /*
    /**********************************************************************
    /* Default implementation
    /**********************************************************************
     */
    
    /**
     * Implementation that supplies no serializers; reference types are
     * delegated to {@link #findSerializer}.
     */
    public static class DefaultSerializerResolver
        implements SerializerResolver
    {
        public DefaultSerializerResolver() { }

        @Override
        public JsonSerializer<?> findArraySerializer(SerializationConfig config, ArrayType type, PropertyInfo property,
                TypeSerializer vts, JsonSerializer<Object> elementValueSerializer) {
            return null;
        }

        @Override
        public JsonSerializer<?> findCollectionSerializer(SerializationConfig config, CollectionType type, PropertyInfo property,
                TypeSerializer vts, JsonSerializer<Object> elementValueSerializer) {
            return null;
        }

        @Override
        public JsonSerializer<?> findCollectionLikeSerializer(SerializationConfig config, CollectionLikeType type, PropertyInfo property,
                TypeSerializer vts, JsonSerializer<Object> elementValueSerializer) {
            return null;
        }

        @Override
        public JsonSerializer<?> findMapSerializer(SerializationConfig config, MapType type, PropertyInfo property,
                JsonSerializer<Object> keySerializer, TypeSerializer vts, JsonSerializer<Object> elementValueSerializer) {
            return null;
        }

        @Override
        public JsonSerializer<?> findMapLikeSerializer(SerializationConfig config, MapLikeType type, PropertyInfo property, 
                JsonSerializer<Object> keySerializer, TypeSerializer vts, JsonSerializer<Object> elementValueSerializer) {
            return null;
        }
        
        @Override
        public JsonSerializer<?> findReferenceSerializer(SerializationConfig config, ReferenceType refType, PropertyInfo property,
                TypeSerializer contentTypeSerializer, JsonSerializer<Object> contentValueSerializer) {
            return findSerializer(config, refType, property);
        }
        
        @Override
        public JsonSerializer<?> findSerializer(SerializationConfig config, JavaType type, PropertyInfo property) {
            return null;
        }
    }
}
