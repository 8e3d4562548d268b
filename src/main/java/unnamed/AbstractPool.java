package unnamed;

/**
 * A fixed-size pool of reusable objects (SynchronizedPool adds a lock around it). offer puts an
 * instance back and answers false when the pool is full; poll takes the last one put back, or
 * null when the pool is empty. This class itself is not thread-safe.
 */
public class AbstractPool<T> {
    private final Object[] pool;
    private int size;

    public AbstractPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    @SuppressWarnings("unchecked")
    public T poll() {
        if (size == 0) {
            return null;
        }
        int last = size - 1;
        T instance = (T) pool[last];
        pool[last] = null;
        size--;
        return instance;
    }

    public boolean offer(T instance) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size < pool.length) {
            pool[size++] = instance;
            return true;
        }
        return false;
    }
}
