/*
 * Reads a node's value. If findOverride returns an accessor, the result is a FactoryValueProvider
 * around it; otherwise the declared type must be instantiable, and the context's decorator for it
 * is returned.
 */
package unnamed;

class XmlInstantiatingConverter extends XmlConverter {

    public XmlInstantiatingConverter(ConverterContext context, MemberAccessor accessor, Class type) {
        super(context, accessor, type);
    }

    @Override
    public ConvertedValue read(InputNode2 node) throws Exception {
        ValueAccessor3 override = this.findOverride(node);
        Class type = this.getType();
        if (override == null) {
            // Without an override, a non-instantiable type throws, naming both the type and the
            // accessor.
            if (!Validator.isInstantiable(type))
                throw new org.simpleframework.xml.core.InstantiationException("Cannot instantiate %s for %s", type, accessor);
            return this.context.getDecorator(type);
        }
        return new FactoryValueProvider(context, override);
    }
}
