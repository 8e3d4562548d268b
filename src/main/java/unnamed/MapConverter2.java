/*
 * Converts a map whose values may be of several classes. On write, each value's class picks a
 * Label from the model, and that label's converter writes a one-entry map. On read, the input
 * node's name, mapped through the style, picks the element whose converter reads or merges the
 * node. The elements, defaults and style are fixed at construction.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.simpleframework.xml.core.UnionException;

class MapConverter2 implements ThrowingFunction2 {
    private final PathKeyedMap elements;
    private final AttributeSource format;
    private final ConverterContext context;
    private final ModelDefinition model;
    private final MemberAccessor source;
    private final Style style;

    public MapConverter2(ConverterContext context, ModelDefinition model, Style style, MemberAccessor source) throws Exception {
        this.elements = model.getElements();
        this.format = context.getDefaults();
        this.context = context;
        this.model = model;
        this.source = source;
        this.style = style;
    }

    /**
     * Wrapping the pair in a singleton map lets the label's converter write exactly one entry. A
     * non-inline label renames the node from the label name through the defaults, but only while
     * the writer is not yet committed.
     */
    private void writeEntry(ValueWriter writer, Object key, Object value, Label label) throws Exception {
        ValueAccessor2 accessor = label.getDecoratedValue(this.context);
        Map map = Collections.singletonMap(key, value);
        if (!label.isInline()) {
            String name = label.getName();
            String path = this.format.lookup(name);
            if (!writer.isCommitted()) {
                writer.setName(path);
            }
        }

        accessor.writeTo(writer, map);
    }

    private void writeMap(ValueWriter writer, Map map) throws Exception {
        Set keys = map.keySet();
        Iterator iterator = keys.iterator();

        while(iterator.hasNext()) {
            Object key = iterator.next();
            Object value = map.get(key);
            // Null values are skipped, so their keys do not appear in the output.
            if (value != null) {
                Class type = value.getClass();
                Label label = this.model.getLabel(type);
                // The label is chosen by the value's runtime class, and a class with no label
                // aborts the whole write with UnionException.
                if (label == null) {
                    throw new UnionException("Value of %s not declared in %s with annotation %s", new Object[]{type, this.source, this.model});
                }

                this.writeEntry(writer, key, value, label);
            }
        }

    }

    @Override
    public Object mergeFrom(InputNode2 node, Object value) throws Exception {
        String name = node.getName();
        String path = this.style.lookup(name);
        // readFrom resolves the converter the same way; mergeFrom also passes the existing value
        // so the converter can merge into it.
        ValueAccessor2 accessor = this.elements.get(path).getDecoratedValue(this.context);
        return accessor.mergeFrom(node, value);
    }

    @Override
    public void writeTo(ValueWriter writer, Object value) throws Exception {
        Map map = (Map)value;
        // For an inline model, an empty map removes the writer's node if it is not yet committed,
        // so no empty element is written. A non-inline model always goes through writeMap.
        if (this.model.isInline()) {
            if (!map.isEmpty()) {
                this.writeMap(writer, map);
            } else if (!writer.isCommitted()) {
                writer.remove();
            }
        } else {
            this.writeMap(writer, map);
        }

    }

    @Override
    public Object readFrom(InputNode2 node) throws Exception {
        String name = node.getName();
        String path = this.style.lookup(name);
        ValueAccessor2 accessor = this.elements.get(path).getDecoratedValue(this.context);
        return accessor.readFrom(node);
    }
}
