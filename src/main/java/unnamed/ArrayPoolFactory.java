package unnamed;

/**
 * Describes one kind of pooled array: how to make one, how long one is, and the size of an element.
 */
public interface ArrayPoolFactory<T> {
    int getElementSize();

    int sizeOf(T array);

    T newArray(int length);

    String getTag();
}
