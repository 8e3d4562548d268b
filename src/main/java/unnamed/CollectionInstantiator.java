/*
 * Creates collection instances for a declared field type, substituting a concrete class when the
 * declared one cannot be instantiated directly. instantiate builds the object at once.
 * createCollectionFactory returns a ConvertedValue from the context, or from the node's override
 * descriptor when the node supplies one. Each path rejects types that do not implement Collection
 * with an InstantiationException naming the type and declaredType.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.TreeSet;

class CollectionInstantiator extends Validator {

    public CollectionInstantiator(ConverterContext context, MemberAccessor scanner) {
        super(context, scanner);
    }

    @Override
    public Object instantiate() throws Exception {
        Class field = getType();
        Class type = field;

        if (!isInstantiable(field)) {
            type = getConcreteType(field);
        }
        if (!isCollectionType(type)) {
            throw new org.simpleframework.xml.core.InstantiationException("Invalid collection %s for %s", field, declaredType);
        }
        // Reflective creation needs an accessible no-argument constructor on the chosen type.
        return type.newInstance();
    }

    /**
     * Picks the first of ArrayList, HashSet and TreeSet that can be assigned to the field. List or
     * Collection gives ArrayList, Set gives HashSet, and SortedSet gives TreeSet because HashSet
     * does not fit it.
     */
    public Class getConcreteType(Class field) throws Exception {
        if (field.isAssignableFrom(ArrayList.class)) {
            return ArrayList.class;
        }
        if (field.isAssignableFrom(HashSet.class)) {
            return HashSet.class;
        }
        if (field.isAssignableFrom(TreeSet.class)) {
            return TreeSet.class;
        }
        throw new org.simpleframework.xml.core.InstantiationException("Cannot instantiate %s for %s", field, declaredType);
    }

    public ConvertedValue createCollectionFactory(InputNode2 node) throws Exception {
        ValueAccessor3 label = getOverride(node);
        Class field = getType();

        // An override found on the node takes precedence over the field's own type.
        if (label != null) {
            return createFromDescriptor(label);
        }
        if (!isInstantiable(field)) {
            field = getConcreteType(field);
        }
        if (!isCollectionType(field)) {
            throw new org.simpleframework.xml.core.InstantiationException("Invalid collection %s for %s", field, declaredType);
        }
        return context.getInstance(field);
    }

    public ConvertedValue createFromDescriptor(ValueAccessor3 list) throws Exception {
        Class type = list.getType();
        if (!isInstantiable(type)) {
            type = getConcreteType(type);
        }
        if (!isCollectionType(type)) {
            throw new org.simpleframework.xml.core.InstantiationException("Invalid collection %s for %s", type, declaredType);
        }
        return new ValueConversion(context, list, type);
    }

    private boolean isCollectionType(Class type) {
        return Collection.class.isAssignableFrom(type);
    }
}
