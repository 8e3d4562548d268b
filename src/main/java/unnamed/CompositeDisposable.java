/*
 * Keeps a thread-safe set of Disposable items and disposes them together, either on clear or on a
 * final dispose. canHandle adds an item. isRejected removes an item without disposing it, and
 * isAccepted removes an item and disposes it. The set and the disposed flag are guarded by the
 * object's monitor, with a volatile fast path that skips locking once disposed. Disposal always
 * runs outside the lock. Errors from the items are collected and rethrown after every item has
 * been tried.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, ItemFilter {

    /**
     * Created lazily on the first add and set back to null by clear and dispose, and only touched
     * while holding this object's monitor. Its keys array can contain null slots, which disposeAll
     * skips through the instanceof check.
     */
    OpenHashSet<Disposable> disposables;

    /**
     * Volatile so the unsynchronized early checks see a dispose made on another thread. Once it is
     * set to true it is never reset.
     */
    volatile boolean disposed;

    @Override
    public boolean canHandle(Disposable d) {
        ObjectHelper.requireNonNull(d, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                // Checked again under the lock because dispose may have run between the first read
                // and entering the monitor.
                if (!disposed) {
                    OpenHashSet<Disposable> ds = disposables;
                    if (ds == null) {
                        ds = new OpenHashSet<>();
                        disposables = ds;
                    }
                    ds.add(d);
                    return true;
                }
            }
        }

        // Reached only after dispose. The item is disposed at once instead of being kept, and
        // false tells the caller it was not stored.
        d.dispose();
        return false;
    }

    @Override
    public boolean isAccepted(Disposable d) {
        // Disposes the item only when isRejected really removed it. An item that is not held here
        // is left untouched and false is returned.
        if (isRejected(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean isRejected(Disposable d) {
        ObjectHelper.requireNonNull(d, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> list = disposables;
            // True only when the item was present, so a second call for the same item returns
            // false.
            if (list != null && list.remove(d)) {
                return true;
            }
        }
        return false;
    }

    public void clear() {
        if (disposed) {
            return;
        }

        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = disposables;
            // Unlike dispose, this leaves disposed false, so the container keeps accepting items
            // afterwards.
            disposables = null;
        }

        // Runs after the monitor is released, so the items' dispose code never executes while this
        // lock is held.
        disposeAll(set);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // Every item is tried even after one throws. throwIfFatal rethrows fatal errors at once,
        // and other errors are collected. One error is rethrown through wrapOrThrow, and two or
        // more are combined into a CompositeException.
        for (Object o : set.keys()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    public boolean isDisposed() {
        return disposed;
    }
}
