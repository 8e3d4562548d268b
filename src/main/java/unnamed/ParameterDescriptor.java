/*
 * Package-private contract describing a parameter through accessors for its bounds, items, names,
 * labels, config and order, plus flags such as required and empty; resolve yields a ValueConverter
 * for a ConverterContext, and isChecked is redeclared from Checkable.
 */
package unnamed;

import java.util.List;

interface ParameterDescriptor extends Checkable
{
    public Boundary getLeft();
    public Boundary getRight();
    public Boundary getMin();
    public Boundary getMax();
    public List<BindingKey> getItems();
    public ParameterSet getLabel();
    public String getName();
    public Label getText();
    public Versioned getDefinition();
    public XmlNode getConfig();
    public boolean isEmpty();
    public ParameterMap getParameters();
    public boolean isRequired();

    @Override
    public boolean isChecked();

    public Visitor getFilter();
    public ValueConverter resolve(final ConverterContext context);
    public Class getType();
    public BindingKey getSource();
    public Order getOrder();

    public Label getVersion();

    Boundary getStart();
    Boundary getEnd();
}
