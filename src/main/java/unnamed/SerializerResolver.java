/*
 * Defines lookup hooks that can return a JsonSerializer for Jackson container types (arrays,
 * collections, collection-like types, maps, map-like types and references) and a catch-all hook
 * for any JavaType. Each hook receives the SerializationConfig, the type and a BeanDescription,
 * plus any serializers already resolved for that type's elements, keys or content.
 * DefaultSerializerResolver returns null from every hook except findReferenceSerializer, which
 * forwards to findSerializer, so a subclass that overrides findSerializer alone also covers
 * reference types.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.type.ArrayType;
import com.fasterxml.jackson.databind.type.CollectionLikeType;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.MapLikeType;
import com.fasterxml.jackson.databind.type.MapType;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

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

    public JsonSerializer<?> findArraySerializer(SerializationConfig config, ArrayType type, BeanDescription property,
            TypeSerializer vts, JsonSerializer<Object> elementValueSerializer);

    /**
     * CollectionType is Jackson's subtype of CollectionLikeType for real Collection types, so an
     * implementation can handle those apart from other collection-like types.
     */
    public JsonSerializer<?> findCollectionSerializer(SerializationConfig config, CollectionType type, BeanDescription property,
            TypeSerializer vts, JsonSerializer<Object> elementValueSerializer);
    
    public JsonSerializer<?> findCollectionLikeSerializer(SerializationConfig config, CollectionLikeType type, BeanDescription property,
            TypeSerializer vts, JsonSerializer<Object> elementValueSerializer);

    /**
     * Map hooks also receive a key serializer; MapType is Jackson's subtype of MapLikeType for
     * real Map types.
     */
    public JsonSerializer<?> findMapSerializer(SerializationConfig config, MapType type, BeanDescription property,
            JsonSerializer<Object> keySerializer, TypeSerializer vts, JsonSerializer<Object> elementValueSerializer);
    
    public JsonSerializer<?> findMapLikeSerializer(SerializationConfig config, MapLikeType type, BeanDescription property, 
            JsonSerializer<Object> keySerializer, TypeSerializer vts, JsonSerializer<Object> elementValueSerializer);

    /**
     * Reference types supply a content type serializer and a content value serializer where the
     * container hooks take element ones.
     */
    public JsonSerializer<?> findReferenceSerializer(SerializationConfig config, ReferenceType refType, BeanDescription property,
            TypeSerializer contentTypeSerializer, JsonSerializer<Object> contentValueSerializer);

    /**
     * Catch-all hook for any JavaType; in the default implementation, reference-type lookups also
     * end up here.
     */
    public JsonSerializer<?> findSerializer(SerializationConfig config, JavaType type, BeanDescription property);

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
        /**
         * Public no-arg constructor, so the class can be instantiated directly or extended to
         * override chosen hooks.
         */
        public DefaultSerializerResolver() { }

        /**
         * This hook and the four container hooks after it return null, so the default
         * implementation supplies no serializer for arrays, collections or maps.
         */
        @Override
        public JsonSerializer<?> findArraySerializer(SerializationConfig config, ArrayType type, BeanDescription property,
                TypeSerializer vts, JsonSerializer<Object> elementValueSerializer) {
            return null;
        }

        @Override
        public JsonSerializer<?> findCollectionSerializer(SerializationConfig config, CollectionType type, BeanDescription property,
                TypeSerializer vts, JsonSerializer<Object> elementValueSerializer) {
            return null;
        }

        @Override
        public JsonSerializer<?> findCollectionLikeSerializer(SerializationConfig config, CollectionLikeType type, BeanDescription property,
                TypeSerializer vts, JsonSerializer<Object> elementValueSerializer) {
            return null;
        }

        @Override
        public JsonSerializer<?> findMapSerializer(SerializationConfig config, MapType type, BeanDescription property,
                JsonSerializer<Object> keySerializer, TypeSerializer vts, JsonSerializer<Object> elementValueSerializer) {
            return null;
        }

        @Override
        public JsonSerializer<?> findMapLikeSerializer(SerializationConfig config, MapLikeType type, BeanDescription property, 
                JsonSerializer<Object> keySerializer, TypeSerializer vts, JsonSerializer<Object> elementValueSerializer) {
            return null;
        }
        
        @Override
        public JsonSerializer<?> findReferenceSerializer(SerializationConfig config, ReferenceType refType, BeanDescription property,
                TypeSerializer contentTypeSerializer, JsonSerializer<Object> contentValueSerializer) {
            // ReferenceType is a JavaType, so it passes straight to findSerializer; the content
            // serializers are dropped, and an override of findSerializer sees only the config, the
            // type and the property.
            return findSerializer(config, refType, property);
        }
        
        @Override
        public JsonSerializer<?> findSerializer(SerializationConfig config, JavaType type, BeanDescription property) {
            // Because of this null, findReferenceSerializer also returns null unless a subclass
            // overrides one of the two methods.
            return null;
        }
    }
}
