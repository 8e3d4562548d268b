/*
 * Describes the label for an element's text content in a Simple XML style mapping. It reports
 * itself as inline and as text, and builds a PropertyConverter for its element type when the
 * converter context allows it.
 */
package unnamed;

import java.lang.annotation.Annotation;

import org.simpleframework.xml.core.TextException;

class TextElementLabel extends BaseAttribute {
    private Node node;
    private Property2 elementType;
    private Editor editor;
    private Class valueType;
    private boolean isRequired;
    private boolean isEmpty;

    @Override
    public ValueAccessor2 createConverter(ConverterContext converterContext) throws Exception {
        ValueAccessor2 valueAccessor2 = null;
        String str = resolveName(converterContext);
        Property2 propertyElementType = getElementType();
        // Only an element type that the context reports as optional gets a converter; any other
        // throws TextException naming the type and the editor annotation.
        if (converterContext.isOptional(propertyElementType)) {
            valueAccessor2 = new PropertyConverter(converterContext, propertyElementType, str);
        } else {
            throw new TextException("Cannot use %s to represent %s", propertyElementType, this.editor);
        }
        return valueAccessor2;
    }

    @Override
    public Node getNode() throws Exception {
        Node node = null;
        Node node2 = this.node;
        if (node2 != null) {
            node = node2;
        }
        return node;
    }

    @Override
    public Annotation getAnnotation() {
        return this.editor;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getPath() throws Exception {
        // Delegates to the node, so a null node makes this throw NullPointerException.
        return getNode().getPath();
    }

    @Override
    public Class getType() {
        return this.valueType;
    }

    @Override
    public String getTypeName() {
        // getTypeName and toString both give the element type's string form.
        return this.elementType.toString();
    }

    @Override
    public Property2 getElementType() {
        return this.elementType;
    }

    @Override
    public Visitor getVisitor() throws Exception {
        return null;
    }

    @Override
    public boolean isRequired() {
        return this.isRequired;
    }

    @Override
    public boolean isInline() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return this.isEmpty;
    }

    @Override
    public boolean isText() {
        return true;
    }

    @Override
    public String resolveName(ConverterContext converterContext) {
        throw null;
    }

    @Override
    public String toString() {
        return this.elementType.toString();
    }
}
