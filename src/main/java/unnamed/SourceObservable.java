/*
 * Base for Flowable operators that wrap an upstream Flowable, which is stored once and rejected at
 * construction if null.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;

abstract class SourceObservable<T, R>
extends Flowable<R> {

    protected final Flowable<T> source;

    SourceObservable(Flowable<T> source) {
        this.source = ObjectHelper.requireNonNull(source, "source is null");
    }

}
