/*
 * Abstract base for resolving Jackson subtypes. Subclasses must implement registerSubtypes. The
 * collect methods come in pairs, and within each pair the newer and the legacy variant call each
 * other. A subclass must therefore override at least one method of each pair; if it overrides
 * neither, the calls recurse until StackOverflowError.
 */
package unnamed;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedClass;
import com.fasterxml.jackson.databind.jsontype.NamedType;

import java.util.Collection;

public abstract class SubtypeResolver {
    public abstract void registerSubtypes(NamedType... namedTypes);

    public Collection<NamedType> collectSubtypesForClass(MapperConfig<?> mapperConfig, AnnotatedClass annotated) {
        // The introspector is read from mapperConfig, so legacy overrides still receive one.
        return collectSubtypesLegacy(annotated, mapperConfig, mapperConfig.getAnnotationIntrospector());
    }

    public Collection<NamedType> collectSubtypesForMember(MapperConfig<?> mapperConfig, AnnotatedMember annotatedMember, JavaType javaType) {
        return collectSubtypesForMemberLegacy(annotatedMember, mapperConfig, mapperConfig.getAnnotationIntrospector(), javaType);
    }

    @Deprecated
    public Collection<NamedType> collectSubtypesLegacy(AnnotatedClass annotated, MapperConfig<?> mapperConfig, AnnotationIntrospector annotationIntrospector) {
        // The introspector argument is not passed on; the newer method reads the introspector from
        // mapperConfig again.
        return collectSubtypesForClass(mapperConfig, annotated);
    }

    @Deprecated
    public Collection<NamedType> collectSubtypesForMemberLegacy(AnnotatedMember annotatedMember, MapperConfig<?> mapperConfig, AnnotationIntrospector annotationIntrospector, JavaType javaType) {
        return collectSubtypesForMember(mapperConfig, annotatedMember, javaType);
    }
}
