package unnamed;

import java.lang.annotation.Annotation;

/**
 * A property of a class that can be read and written.
 */
interface Property2 extends MemberAccessor
{
    Class getParameterType();
    public Class[] getParameterTypes();

    /**
     * Access may throw any checked exception, so callers must handle Exception.
     */
    public void set(Object pojo, Object value) throws Exception;
    public Object get(Object pojo) throws Exception;

    public Annotation getAnnotation();

    public Class getDeclaringClass();
    public String getName();

    boolean isReadOnly();
}
