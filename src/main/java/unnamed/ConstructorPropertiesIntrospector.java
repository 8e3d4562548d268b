/*
 * Feeds Jackson's annotation lookup from java.beans annotations: parameter names come from
 * @ConstructorProperties and transience from @Transient, while Path types get a NioPathSerializer.
 * Each method answers null when it has nothing to say, so other lookups can still decide.
 */
package unnamed;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.ext.NioPathSerializer;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;

import java.beans.ConstructorProperties;
import java.beans.Transient;
import java.nio.file.Path;

public class ConstructorPropertiesIntrospector extends AnnotationIntrospector2 {

    private final Class<?> constructorPropertiesType;

    public ConstructorPropertiesIntrospector() {
        super();
        constructorPropertiesType = ConstructorProperties.class;
    }

    @Override
    public PropertyName findParameterName(AnnotatedParameter param) {
        // Helps us find the parameters names in a constructor annotated with @ConstructorProperties.
        AnnotatedMember owner = param.q();
        if (owner != null) {
            ConstructorProperties props = owner.getAnnotation(ConstructorProperties.class);
            if (props != null) {
                String[] names = props.value();
                int index = param.p();
                // An index past the end of the name array, such as index 2 with two names, falls
                // through to null instead of throwing.
                if (index < names.length) {
                    return PropertyName.construct(names[index]);
                }
            }
        }
        return null;
    }

    @Override
    public Boolean isTransient(Annotated annotated) {
        // Helps Jackson avoid serializing field or methods annotated with @Transient from java.beans
        Transient t = annotated.getAnnotation(Transient.class);
        // Returns the annotation's own value, so @Transient(false) yields FALSE; an unannotated
        // member yields null.
        return (t != null) ? t.value() : null;
    }

    @Override
    public ObjectSerializer<?> findSerializer(Class<?> type) {
        // Uses NioPathSerializer for java.nio.file.Path types.
        if (Path.class.isAssignableFrom(type)) {
            return new NioPathSerializer();
        } else {
            return null;
        }
    }

    @Override
    public Boolean hasConstructorPropertiesAnnotation(Annotated ann) {
        // Identifies members annotated with @ConstructorProperties.
        ConstructorProperties props = ann.getAnnotation(ConstructorProperties.class);
        // Never returns FALSE: a member without the annotation gets null.
        return (props != null) ? Boolean.TRUE : null;
    }
}
