/*
 * Reads and writes an object as the root of a document, which requires the object's class to have
 * a root name. read builds an InstanceCreator for the requested type, reads the node, and then
 * checks that the actual class of the result has a root name. write looks up the name for the
 * value's runtime class and passes it to writeNamed. writeNamed opens a child with that name and
 * lets a converter visit it. It writes through an InstanceCreator only when serializer.validate
 * returns false, and then commits the child.
 */
package unnamed;

import org.simpleframework.xml.core.RootException;

class RootSerializer {
    private final AttributeSource strategy;
    private final ConverterContext serializer;

    public RootSerializer(ConverterContext serializer) {
        this.strategy = serializer.getDefaults();
        this.serializer = serializer;
    }

    private InstanceCreator createInstance(Class type) throws Exception {
        MemberAccessor context = this.createContext(type);
        if (type == null) {
            throw new RootException("Can not instantiate null class");
        } else {
            return new InstanceCreator(this.serializer, context);
        }
    }

    private Object validateRoot(InputNode2 node, Class<?> type, Object source) throws Exception {
        String name = this.getRootName(type);
        if (name == null) {
            throw new RootException("Root annotation required for %s", new Object[]{type});
        } else {
            return source;
        }
    }

    /**
     * The name comes from two lookups: the serializer maps the class to a name, and the strategy
     * then looks up that name. A null result means there is no root name, which read and write
     * both reject.
     */
    protected String getRootName(Class type) throws Exception {
        String mapping = this.serializer.getNameOf(type);
        return this.strategy.lookup(mapping);
    }

    public Object read(InputNode2 node, Class type) throws Exception {
        InstanceCreator instance = this.createInstance(type);
        Object source = instance.read(node);
        // A null read result skips the root check and is returned as null.
        return source != null ? this.validateRoot(node, source.getClass(), source) : null;
    }

    public void write(ValueWriter writer, Object value, Class type) throws Exception {
        // A null value throws NullPointerException here, before anything is written.
        Class actual = value.getClass();
        String name = this.getRootName(actual);
        if (name == null) {
            throw new RootException("Root annotation required for %s", new Object[]{actual});
        } else {
            this.writeNamed(writer, value, type, name);
        }
    }

    public void writeNamed(ValueWriter writer, Object value, Class type, String name) throws Exception {
        ValueWriter target = writer.child(name);
        // The accessor is built from the declared type, while the creator below uses the runtime
        // class of the value.
        MemberAccessor access = this.createContext(type);

        if (value != null) {
            Class actual = value.getClass();
            Visitor visitor = this.lookupConverter(actual);

            // A class with no converter skips the visit but can still be written below.
            if (visitor != null) {
                visitor.visit(target);
            }
            if (!this.serializer.validate(access, value, target)) {
                InstanceCreator instance = this.createInstance(actual);
                instance.write(target, value);
            }
        }
        // The child is committed in every case, including when value is null.
        target.commit();

    }

    private Visitor lookupConverter(Class type) throws Exception {
        return this.serializer.getCreator(type);
    }

    private MemberAccessor createContext(Class type) {
        return new ClassMemberAccessor(type);
    }

    public void write(ValueWriter writer, Object value) throws Exception {
        // The runtime class serves as both the naming class and the declared type.
        Class actual = value.getClass();
        this.write(writer, value, actual);
    }

}
