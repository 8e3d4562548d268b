/*
 * Completes a DelegatingFragment's deferred setup once its delegate exists: it stores the
 * delegate, runs the actions queued while it was absent, then discards that queue and the saved
 * state.
 */
package unnamed;

import java.util.Iterator;

final class CallbackDispatcher implements DelegateCreatedListener {
    final DelegatingFragment owner;

    CallbackDispatcher(DelegatingFragment delegatingFragment) {
        this.owner = delegatingFragment;
    }

    @Override
    public final void onDelegateCreated(FragmentDelegate delegate) {
        // Must come before the loop, because each queued action receives the delegate read back
        // through peekDelegate.
        DelegatingFragment.setDelegate(this.owner, delegate);
        Iterator iterator = DelegatingFragment.getPendingActions(this.owner).iterator();
        while (iterator.hasNext()) {
            ((PendingDelegateAction) iterator.next()).execute(DelegatingFragment.peekDelegate(this.owner));
        }
        DelegatingFragment.getPendingActions(this.owner).clear();
        DelegatingFragment.clearSavedState(this.owner, null);
    }
}
