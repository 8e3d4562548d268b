/*
 * Maps a class to the TypeDescriptor that implementations choose to supply for it.
 */
package unnamed;

public interface AdapterProvider {
    TypeDescriptor getAdapter(Class<?> clazz);
}
