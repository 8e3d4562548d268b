/*
 * Stands in for a descriptor with nothing in it: most getters return null, isEmpty is true, and
 * the collection getters return new empty containers. Only getType, getConfig and resolve carry
 * data. The type comes from the wrapped Schema, the config is an EmptyAttributes node whose
 * lookups all return null, and resolve wraps this descriptor with the given context.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class NullElement implements ParameterDescriptor {
    private final XmlNode attributes;
    private final Schema source;

    public NullElement(Schema descriptor) {
        this.attributes = new EmptyAttributes(this);
        this.source = descriptor;
    }

    /**
     * Both this method and isOptional report true.
     */
    @Override
    public boolean isRequired() { return true; }

    @Override
    public boolean isOptional() { return true; }

    @Override
    public Versioned getDefinition() { return null; }

    @Override
    public XmlNode getConfig() { return this.attributes; }

    @Override
    public BindingKey getSource() { return null; }

    @Override
    public Visitor getFilter() { return null; }

    @Override
    public ParameterSet getLabel() { return null; }

    @Override
    public String getName() { return null; }

    @Override
    public OrderInfo getOrder() { return null; }

    /**
     * A new ParameterMap is built on each call, as getItems does with its list, so a caller's
     * changes are never seen by later calls.
     */
    @Override
    public ParameterMap getParameters() { return new ParameterMap(); }

    @Override
    public Label getText() { return null; }

    /**
     * The only getter that reads the Schema passed to the constructor.
     */
    @Override
    public Class getType() { return this.source.getType(); }

    @Override
    public Label getVersion() { return null; }

    @Override
    public Boundary getStart() { return null; }

    @Override
    public Boundary getEnd() { return null; }

    @Override
    public boolean isEmpty() { return true; }

    @Override
    public List<ParameterSet> getItems() { return new LinkedList<>(); }

    @Override
    public Resolution resolve(ConverterContext source) {
        return new Resolution(this, source);
    }

    @Override
    public Boundary getLeft() { return null; }

    @Override
    public Boundary getRight() { return null; }

    @Override
    public Boundary getMin() { return null; }

    @Override
    public Boundary getMax() { return null; }

    private static class EmptyAttributes implements XmlNode {
        private final List<String> names;
        private final ParameterDescriptor descriptor;

        public EmptyAttributes(ParameterDescriptor descriptor) {
            // Nothing ever adds to names, so iterator() always yields no names.
            this.names = new LinkedList();
            this.descriptor = descriptor;
        }

        @Override
        public String getValue(String name) { return null; }

        @Override
        public XmlNode getChild(String name) { return null; }

        @Override
        public Label getElement(String name) { return null; }

        @Override
        public String getAttribute(String name) { return null; }

        /**
         * Each call builds a new PathKeyedMap tied to the outer descriptor.
         */
        @Override
        public PathKeyedMap getAttributes() { return new PathKeyedMap(this.descriptor); }

        @Override
        public PathKeyedMap getElements() { return new PathKeyedMap(this.descriptor); }

        @Override
        public String getPrefix() { return null; }

        @Override
        public Label getText() { return null; }

        @Override
        public Iterator<String> iterator() { return this.names.iterator(); }
    }
}
