package unnamed;

/**
 * A mutable implementation of [ContextElements] that allows adding and modifying extras.
 *
 * @param initialExtras The initial extras to populate this environment.
 */
public final class MutableExtras extends ContextElements {

    public MutableExtras(ContextElements initialExtras) {
        // Copy the given extras into this instance
        getElements().putAll(initialExtras.getElements());
    }
    /**
     * Starts with no extras.
     */
    public MutableExtras() {
        this(ContextElements.EmptyContext.INSTANCE);
    }

    @Override
    public <T> T getElement(ContextElements.Key2<T> key) {
        // Unchecked cast. A value stored under a key of another type surfaces as
        // ClassCastException where the caller uses it.
        return (T) getElements().get(key);
    }
    public final <T> void setExtra(ContextElements.Key2<T> key, T value) {
        getElements().put(key, value);
    }
}
