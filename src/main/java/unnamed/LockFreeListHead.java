/*
 * List head whose u always returns false and whose v always throws.
 */
package unnamed;

import kotlinx.coroutines.internal.b;

public class LockFreeListHead extends b {
    @Override
    public boolean u() {
        return false;
    }

    @Override
    public boolean v() {
        // Never returns, because the call throws first.
        return (Boolean) (Object) throwHeadCannotBeRemoved();
    }

    public final Void throwHeadCannotBeRemoved() {
        throw new IllegalStateException("head cannot be removed".toString());
    }

}
