package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ValueWrapper {

    /**
     * Set once in the constructor; the wrapper offers no way to replace it.
     */
    private final ObjectWrapper value;

    public ValueWrapper(ObjectWrapper valueObjectWrapper) {
        this.value = Preconditions.checkNotNull(valueObjectWrapper);
    }

    public final ObjectWrapper getValue() {
        return this.value;
    }
}
