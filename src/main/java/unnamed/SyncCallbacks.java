/*
 * Sync event callbacks. Every method is an empty no-op, so a subclass overrides just the events it
 * handles.
 */
package unnamed;

public class SyncCallbacks<T> {

    public void onMissing(ListSync.Entry<T> entry) {

    }

    public void onNewItem(int index, T newItem) {

    }

    public void onUpdate(ListSync.Entry<T> prevEntry, T newItem) {
    }

    public void onDone() {

    }
}
