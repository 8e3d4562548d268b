/*
 * Describes one mapped element. It reports the element's names, paths, key, type, annotation,
 * default value and helper objects, and answers yes-or-no questions about its kind. Given a
 * ConverterContext, it produces a value or a decorated value. Many accessors declare Exception, so
 * callers must handle failure.
 */
package unnamed;

import java.lang.annotation.Annotation;

interface Element2 {
    public String getEntryName() throws Exception;

    public String getName() throws Exception;

    public String getDefaultValue();

    public Property2 getMarker();

    public Visitor getFormat() throws Exception;

    public MemberAccessor getConverter() throws Exception;

    public Object getKey() throws Exception;

    public Expression getExpression() throws Exception;

    public Class getType();

    public String getPath() throws Exception;

    public String[] getPaths() throws Exception;

    public String[] getNames() throws Exception;

    public Annotation getAnnotation();

    /**
     * Looks up an Element2 for the given type.
     */
    public Element2 getDependent(Class type) throws Exception;

    public MemberAccessor getDependentLabel(Class type) throws Exception;

    public ValueAccessor2 getDecoratedValue(ConverterContext context) throws Exception;

    public Object getValue(ConverterContext context) throws Exception;

    public boolean isRequired();

    public boolean isAttribute();

    public boolean isPrimitive();

    public boolean isInline();

    public boolean isText();

    public boolean isCollection();

    public boolean isGroup();

    public boolean isDefault();
}
