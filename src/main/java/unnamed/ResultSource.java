/*
 * Single-method source that delivers one value or error through an RxJava SingleEmitter.
 */
package unnamed;

import io.reactivex.SingleEmitter;

public interface ResultSource<T> {

    void subscribe(SingleEmitter<T> emitter) throws Exception;
}
