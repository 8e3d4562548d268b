/*
 * Holds one IObjectWrapper and rejects null at construction, so getValue never returns null.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class ValueWrapper {

    private final IObjectWrapper value;

    public ValueWrapper(IObjectWrapper valueObjectWrapper) {
        this.value = Preconditions.checkNotNull(valueObjectWrapper);
    }

    public final IObjectWrapper getValue() {
        return this.value;
    }
}
