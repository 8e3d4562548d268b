/*
 * Converts a collection field to and from XML nodes. When reading, the instantiator reports either
 * a reference to an object already read, which is returned as it is, or an instance to fill.
 * readEntries then fills that instance one child node at a time through the serializer. When
 * writing, each non-null element is checked against the declared entry type and written under
 * entryName.
 */
package unnamed;

import java.util.Collection;

import org.simpleframework.xml.core.PersistenceException;

class CollectionConverter2 implements t91 {
    private final yw0 instantiator;
    private final ea7 serializer;
    private final la7 entryType;
    private final la7 declaringType;
    private final String entryName;

    public CollectionConverter2(m81 context,
                               la7 type, la7 entry,
                               String entryName) {

        this.instantiator = new yw0(context, type);
        this.serializer = new ea7(context);
        this.entryType = entry;
        this.declaringType = type;
        this.entryName = entryName;
    }

    // deserialization
    private Object readEntries(us3 node, Object value) throws Exception {
        Collection collection = (Collection) value;
        while (true) {
            us3 item = node.s4();
            Class entry = entryType.getType();
            if (item == null) {
                return collection;
            }
            Object entryValue = serializer.e(item, entry);

            collection.add(entryValue);
        }
    }

    @Override
    public Object a(us3 node, Object source) throws Exception {
        mt3 value = instantiator.j(node);
        if (value.isReference()) {
            source = value.a();
        } else {
            value.b(source);
            if (source == null) {
                return source;
            }
            source = readEntries(node, source);
        }
        return source;
    }
    @Override
    public Object c(us3 node) throws Exception {
        mt3 value = instantiator.j(node);
        Object result = value.a();
        if (!value.isReference()) {
            result = readEntries(node, result);
        }
        return result;
    }
    // serialization

    @Override
    public void b(b65 writer, Object value) throws Exception {
        Collection collection = (Collection) value;

        for (Object item : collection) {
            if (item != null) {
                Class entry = this.entryType.getType();
                Class entryType = item.getClass();

                if (!entry.isAssignableFrom(entryType)) {
                    throw new PersistenceException("Entry %s does not match %s for %s", entryType, this.entryType, this.declaringType);
                }

                serializer.i(writer, item, entry, this.entryName);
            }
        }
    }
}
