/*
 * Declares lookups over a set of annotations: fetch one by type, test whether one or any of
 * several is present, and report a size.
 */
package unnamed;

import java.lang.annotation.Annotation;

public interface AnnotationLookup {

    public <A extends Annotation> A getAnnotation(Class<A> acls);

    public boolean isAnnotationPresent(Class<?> cls);

    public boolean hasAnyAnnotation(Class<? extends Annotation>[] annotations);

    public int size();
}
