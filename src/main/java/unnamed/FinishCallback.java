/*
 * Completion that tears down a location listener: it deactivates the listener task, removes the
 * held callback's updates from the owner client, then runs an optional next completion.
 */
package unnamed;

final class FinishCallback implements FusedLocationClient.Completion {
    private final FusedLocationClient owner;
    private final FusedLocationClient.ListenerTask stateHolder;
    private final LocationCallbackBase dataSource;
    private final FusedLocationClient.Completion nextCallback;

    @Override public final void onComplete() {
        FusedLocationClient owner = this.owner;
        FusedLocationClient.ListenerTask listenerTask = this.stateHolder;
        LocationCallbackBase locationCallback = this.dataSource;
        FusedLocationClient.Completion nextCallback = this.nextCallback;
        // Teardown order is fixed: the task is deactivated before updates are removed, and the
        // chained completion runs last.
        listenerTask.deactivate(false);
        owner.removeUpdates(locationCallback);
        // A null next completion simply ends the chain.
        if (nextCallback != null) {
            nextCallback.onComplete();
        }
    }


    FinishCallback(FusedLocationClient owner, FusedLocationClient.ListenerTask listenerTask,
                   LocationCallbackBase locationCallback, FusedLocationClient.Completion nextCallback) {
        this.owner = owner;
        this.stateHolder = listenerTask;
        this.dataSource = locationCallback;
        this.nextCallback = nextCallback;
    }
}
