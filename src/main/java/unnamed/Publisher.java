/*
 * Declares two ways to register a Firebase EventHandler for an event class; the second also takes
 * an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import com.google.firebase.events.EventHandler;

public interface Publisher {
    <T> void subscribe (final Class<T> scope, final EventHandler<? super T> subscriber);
    <T> void subscribeOn(final Class<T> scope, final Executor executor, final EventHandler<? super T> subscriber);
}
