/*
 * Narrows Callable so that call declares no checked exceptions, letting callers invoke it without
 * a try block.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface ResultCallable<T> extends Callable<T> {
    @Override
    T call();
}
