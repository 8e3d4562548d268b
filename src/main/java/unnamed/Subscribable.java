/*
 * Declares a subscribe method that accepts a Reactive Streams Subscriber.
 */
package unnamed;

import org.reactivestreams.Subscriber;

public interface Subscribable<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
