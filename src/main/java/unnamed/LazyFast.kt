package unnamed

/**
 * A lazy value for objects that are only touched from one thread (view models, views): it skips
 * the locking of the default lazy.
 */
fun <T> lazyFast(operation: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, operation)
