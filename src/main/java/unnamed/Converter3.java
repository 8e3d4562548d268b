/*
 * Generic interface with a source and a target type parameter and no members.
 */
package unnamed;

public interface Converter3<F, T> {}
