/*
 * Attribute label for a union that forwards most queries to the wrapped label and always reports
 * itself as a union. The expression is looked up from the label on first use and cached.
 * getAccessor builds a UnionConverter from that expression and the stored property, and refuses to
 * do so without a property.
 */
package unnamed;

import java.lang.annotation.Annotation;

import org.simpleframework.xml.core.UnionException;

class UnionAttribute extends BaseAttribute {

    /**
     * Cached expression, filled in lazily by getExpression.
     */
    private Expression expression;
    private Property2 property;
    private Label label;

    public UnionAttribute(Label label) {
        this.label = label;
    }

    @Override
    public String getName() throws Exception {
        return label.getName();
    }

    @Override
    public String getPath() throws Exception {
        return label.getPath();
    }

    @Override
    public Class getType() {
        return label.getType();
    }

    @Override
    public Expression getExpression() throws Exception {
        // The label is asked only once, so later calls reuse the cached expression.
        if(expression == null) {
            expression = label.getExpression();
        }
        return expression;
    }

    @Override
    public String getEntryName() throws Exception {
        return label.getEntryName();
    }

    @Override
    public boolean isInline() {
        return label.isInline();
    }

    @Override
    public boolean isUnion() {
        // This is true regardless of what the wrapped label reports.
        return true;
    }

    @Override
    public boolean isCollection() {
        return label.isCollection();
    }

    @Override
    public String[] getPaths() throws Exception {
        throw null;
    }

    @Override
    public Object getValue(ConverterContext source) throws Exception {
        return label.getValue(source);
    }

    @Override
    public MemberAccessor getConverter() throws Exception {
        return label.getConverter();
    }

    @Override
    public boolean isDefault() {
        return label.isDefault();
    }

    @Override
    public boolean isRequired() {
        return label.isRequired();
    }

    @Override
    public String getKey() {
        return label.getKey();
    }

    @Override
    public String toString() {
        return label.toString();
    }

    @Override
    public String[] getNames() throws Exception {
        throw null;
    }

    @Override
    public Visitor getVisitor() throws Exception {
        return label.getVisitor();
    }

    @Override
    public ValueAccessor2 getAccessor(ConverterContext context) throws Exception {
        // The expression is resolved before the property check, so a failing expression lookup
        // throws first.
        Expression expression = getExpression();
        Property2 property = getProperty();

        if(property == null) {
            // The exception message is formatted with the label's string form to identify the
            // union.
            throw new UnionException("Union %s was not declared on a field or method", label);
        }
        return new UnionConverter(context, null, expression, property);
    }

    @Override
    public Label getDependent(Class type) throws Exception {
        getProperty();
        throw null;
    }

    @Override
    public MemberAccessor getDependentAccessor(Class type) throws Exception {
        getProperty();
        throw null;
    }

    @Override
    public Property2 getProperty() {
        return property;
    }

    @Override
    public Annotation getAnnotation() {
        return label.getAnnotation();
    }
}
