package unnamed;

/**
 * One type parameter of a TypeDescriptor.
 */
public interface TypeParameterInfo {
}
