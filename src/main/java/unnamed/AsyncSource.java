/*
 * Pushes values into an RxJava ObservableEmitter and may throw.
 */
package unnamed;

import io.reactivex.ObservableEmitter;

public interface AsyncSource<T> {
    void subscribe(ObservableEmitter<T> emitter) throws Exception;
}
