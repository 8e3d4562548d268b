/*
 * Label wrapper for a union member in Simple XML. Almost every query is forwarded to the wrapped
 * FieldLabel. Only isUnion, getLabel, the accessor and the converter differ: isUnion reports true,
 * getLabel returns the wrapper itself, and the accessor and converter come from the union
 * property. getExpression caches the delegate's path expression, which createConverter then uses.
 */
package unnamed;

import java.lang.annotation.Annotation;

import org.simpleframework.xml.core.UnionException;

class UnionLabel extends BaseAttribute {
    /**
     * Filled on the first getExpression call. If the delegate returns null, it stays null and the
     * delegate is asked again next time.
     */
    private PathExpression cachedKey;
    /**
     * Property backing the union; getProperty and getAccessor return it, and createConverter
     * requires it to be non-null.
     */
    private Property2 union;
    private FieldLabel delegate;

    public UnionLabel(FieldLabel delegate) {
        this.delegate = delegate;
    }

    /**
     * Ignores the class argument and returns the union property.
     */
    @Override
    public MemberAccessor getAccessor(Class cls) {
        return getProperty();
    }

    @Override
    public boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public String getPath() throws Exception {
        return this.delegate.getPath();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }

    @Override
    public boolean isUnion() {
        return true;
    }

    @Override
    public XmlConverter createConverter(ConverterContext converterContext) throws Exception {
        PathExpression expression = getExpression();
        Property2 property = getProperty();
        // Without a property the union cannot be bound, so a UnionException naming the delegate is
        // thrown.
        if (property != null) {
            return new UnionConverter(converterContext, null, expression, property);
        }
        throw new UnionException("Union %s was not declared on a field or method", this.delegate);
    }

    @Override
    public boolean isCollection() {
        return this.delegate.isCollection();
    }

    @Override
    public Property2 getProperty() {
        return this.union;
    }

    @Override
    public boolean isDefault() {
        return this.delegate.isDefault();
    }

    @Override
    public boolean isRequired() {
        return this.delegate.isRequired();
    }

    @Override
    public String getDefaultValue() {
        return this.delegate.getDefaultValue();
    }

    @Override
    public String getEntryName() throws Exception {
        return this.delegate.getEntryName();
    }

    @Override
    public Class getType() {
        return this.delegate.getType();
    }

    @Override
    public Annotation getAnnotation() {
        return this.delegate.getAnnotation();
    }

    @Override
    public Object getValue(ConverterContext converterContext) throws Exception {
        return this.delegate.getValue(converterContext);
    }

    @Override
    public LabelDecorator getFormat() throws Exception {
        return this.delegate.getFormat();
    }

    @Override
    public MemberAccessor getConverter() throws Exception {
        return this.delegate.getConverter();
    }

    @Override
    public PathExpression getExpression() throws Exception {
        if (this.cachedKey == null) {
            this.cachedKey = this.delegate.getExpression();
        }
        return this.cachedKey;
    }

    @Override
    public String[] getPaths() throws Exception {
        throw null;
    }

    @Override
    public String getName() throws Exception {
        return this.delegate.getName();
    }

    @Override
    public String[] getNames() throws Exception {
        throw null;
    }

    /**
     * Returns this wrapper for any class argument, so lookups by type keep union behaviour.
     */
    @Override
    public FieldLabel getLabel(Class cls) {
        return this;
    }

    @Override
    public boolean isText() {
        throw null;
    }
}
