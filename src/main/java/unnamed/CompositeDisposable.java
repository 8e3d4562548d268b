package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Disposes a group of disposables together. Once disposed, it disposes anything added later
 * immediately instead of holding it.
 */
public final class CompositeDisposable implements Disposable, ItemFilter {

    DisposableList<Disposable> disposables;

    volatile boolean disposed;

    /**
     * Adds d using a volatile fast check and a re-check under the lock. Returns false after
     * disposing d if the container is already disposed.
     */
    @Override
    public boolean a(Disposable d) {
        ObjectUtils.requireNonNull(d, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    DisposableList<Disposable> ds = disposables;
                    if (ds == null) {
                        ds = new DisposableList<>();
                        disposables = ds;
                    }
                    ds.add(d);
                    return true;
                }
            }
        }

        d.dispose();
        return false;
    }

    /**
     * Removes and disposes d. Returns false, leaving d untouched, when d is absent or the
     * container is already disposed.
     */
    @Override
    public boolean b(Disposable d) {
        if (c(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    /**
     * Removes d without disposing it.
     */
    @Override
    public boolean c(Disposable d) {
        ObjectUtils.requireNonNull(d, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            DisposableList<Disposable> list = disposables;
            if (list != null && list.remove(d)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Disposes the current items but keeps the container usable, unlike dispose.
     */
    public void clear() {
        if (disposed) {
            return;
        }

        DisposableList<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        DisposableList<Disposable> set;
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

    /**
     * Runs outside the lock. Every item is disposed even if an earlier one throws. A single error
     * is rethrown as is; several are wrapped in a CompositeException.
     */
    void disposeAll(DisposableList<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Object o : set.items()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    RxErrorLogger.report(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionUtils.propagate(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    public boolean isDisposed() {
        return disposed;
    }
}
