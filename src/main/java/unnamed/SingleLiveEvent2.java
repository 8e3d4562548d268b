/*
 * Live data that hands each value set through setValue to observers at most once. setValue raises
 * a shared pending flag, and each wrapping observer passes a change on only if it clears that flag
 * itself.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public class SingleLiveEvent2<T>
extends ObservableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // A second observer only causes a log entry; because all wrappers share one flag, the
        // first to run takes the value and the rest skip it.
        if (this.hasActiveObservers()) {
            Log.e("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new Observer<T>(){

            @Override
            public void onChanged(T t) {
                // compareAndSet checks and clears the flag in one atomic step, so a single
                // observer call passes per setValue and any repeat delivery of the same value
                // finds the flag false.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        // The flag is raised before super.setValue, so it is already true by the time observers
        // are notified.
        this.pending.set(true);
        super.setValue(t);
    }
}
