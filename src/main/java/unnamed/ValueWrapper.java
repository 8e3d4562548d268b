package unnamed;

public final class ValueWrapper {

    /**
     * Set once in the constructor; the wrapper offers no way to replace it.
     */
    private final ObjectWrapper value;

    public ValueWrapper(ObjectWrapper valueObjectWrapper) {
        this.value = Preconditions3.checkNotNull(valueObjectWrapper);
    }

    public final ObjectWrapper getValue() {
        return this.value;
    }
}
