package unnamed;

import java.util.concurrent.Executor;

/**
 * Subscribers are registered per scope class, and subscribeOn also takes an Executor.
 */
public interface Publisher {
    <T> void subscribe (final Class<T> scope, final Subscriber3<? super T> subscriber);
    <T> void subscribeOn(final Class<T> scope, final Executor executor, final Subscriber3<? super T> subscriber);
}
