/*
 * Converts between a Java collection and a run of XML elements that share one name. Reading
 * creates a collection, or reuses the one given to mergeFrom, and fills it entry by entry through
 * RootSerializer. Writing drops the converter's own node and writes each entry as a named sibling
 * in the parent. Each entry's runtime class must be assignable to the item type, or a
 * PersistenceException names the entry, the item type and the collection accessor.
 */
package unnamed;

import java.util.Collection;

import org.simpleframework.xml.core.PersistenceException;

class CollectionConverter implements ThrowingFunction2 {
    private final CollectionInstantiator instantiator;
    private final RootSerializer serializer;
    private final MemberAccessor entryType;
    private final String entryName;
    private final MemberAccessor context;

    public CollectionConverter(ConverterContext converterContext, MemberAccessor collectionFactory, MemberAccessor itemType, String itemName) {
        this.instantiator = new CollectionInstantiator(converterContext, collectionFactory);
        this.serializer = new RootSerializer(converterContext);
        this.entryType = itemType;
        this.context = collectionFactory;
        this.entryName = itemName;
    }

    /**
     * Deserializes one node as the given type and rejects any result whose class is not a subtype
     * of the declared item type.
     */
    private Object readEntry(InputNode2 node, Class type) throws Exception {
        Object entry = serializer.read(node, type);
        Class entryType = entry.getClass();
        if (!this.entryType.getType().isAssignableFrom(entryType)) {
            throw new PersistenceException("Entry %s does not match %s for %s", entryType, this.entryType, context);
        }
        return entry;
    }

    /**
     * Remembers the first node's name and parent, then after each entry asks the parent for the
     * next child of that name, stopping when getNext yields null.
     */
    private Object readItems(InputNode2 node, Collection collection) throws Exception {
        InputNode2 parent = node.getParent();
        String entryName = node.getName();
        while (node != null) {
            Object entry = readEntry(node, entryType.getType());
            if (entry != null) {
                collection.add(entry);
            }
            node = parent.getNext(entryName);
        }
        return collection;
    }

    @Override
    public Object mergeFrom(InputNode2 result, Object instance) throws Exception {
        Collection collection = (Collection) instance;
        // With no existing collection this falls back to readFrom, which instantiates a new one.
        return collection != null ? readItems(result, collection) : readFrom(result);
    }

    @Override
    public void writeTo(ValueWriter writer, Object instance) throws Exception {
        Collection collection = (Collection) instance;
        ValueWriter parentWriter = writer.getParent();
        // Entries go into the parent writer, so a non-empty node of its own is removed before
        // writing.
        if (!writer.isEmpty()) {
            writer.remove();
        }
        writeItems(parentWriter, collection);
    }

    @Override
    public Object readFrom(InputNode2 node) throws Exception {
        Collection collection = (Collection) instantiator.instantiate();
        // If the instantiator yields null, nothing is read and null is returned.
        return collection != null ? readItems(node, collection) : null;
    }

    public void writeItems(ValueWriter writer, Collection collection) throws Exception {
        for (Object entry : collection) {
            // Null entries are skipped rather than written.
            if (entry != null) {
                Class entryType = this.entryType.getType();
                Class valueType = entry.getClass();
                if (!entryType.isAssignableFrom(valueType)) {
                    throw new PersistenceException("Entry %s does not match %s for %s", valueType, entryType, context);
                }
                serializer.writeNamed(writer, entry, entryType, entryName);
            }
        }
    }
}
