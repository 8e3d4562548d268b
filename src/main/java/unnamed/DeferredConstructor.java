/*
 * Stores a class and an argument list that callers fill, and create hands both to
 * ObjectIterables.instantiate.
 */
package unnamed;

import java.util.ArrayList;

final class DeferredConstructor {

    final ArrayList<Object> args = new ArrayList<>();
    final Class<?> type;

    DeferredConstructor(Class<?> cls) {
        this.type = cls;
    }

    final Object create() {
        return ObjectIterables.instantiate(this.args, this.type);
    }
}
