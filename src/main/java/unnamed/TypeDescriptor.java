/*
 * Describes a type by its raw Class, its type parameters and its enclosing type.
 */
package unnamed;

public interface TypeDescriptor {
    TypeDescriptor getEnclosingType();

    Class<?> getRawType();

    TypeParameterInfo[] getTypeParameters();
}
