/*
 * Defers a delegate creation step: run ignores its argument and passes the stored Bundle to
 * onCreate of the delegate peeked from the owning fragment, while getState reports 1.
 */
package unnamed;

import android.os.Bundle;

final class BundleTask implements DeferredLifecycleTask {
    final Bundle bundle;
    final DelegatingFragment owner;

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        DelegatingFragment.peekDelegate(this.owner).onCreate(this.bundle);
    }

    BundleTask(DelegatingFragment owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }
}
