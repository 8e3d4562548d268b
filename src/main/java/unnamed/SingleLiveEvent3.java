/*
 * Wraps each observer passed to observe so that it runs only while the pending flag is set.
 * setValue raises the flag before handing the value to the superclass. The first wrapper to run
 * clears the flag with compareAndSet and passes the value on, so later wrappers and any repeat
 * delivery of the same value skip it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A lifecycle-aware observable that delivers each value passed to setValue() at most once.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public final class SingleLiveEvent3<T> extends ObservableLiveData<T> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final AtomicBoolean pending = new AtomicBoolean(false);

    private static final void dispatchChanged(SingleLiveEvent3 event, Observer observer, Object value) {
        Intrinsics.g(event, "this$0");
        Intrinsics.g(observer, "$observer");
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.g(owner, "owner");
        Intrinsics.g(observer, "observer");
        hasActiveObservers();
        super.observe(owner, value -> dispatchChanged(this, observer, value));
    }

    @Override
    public void setValue(T t) {
        // The flag must be raised before the superclass call, or a wrapper run during that call
        // would find it clear and drop the value.
        this.pending.set(true);
        super.setValue(t);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
