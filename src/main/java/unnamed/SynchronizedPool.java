/*
 * Makes a size-limited pool usable across threads by running the parent's offer and poll under one
 * shared lock.
 */
package unnamed;

public class SynchronizedPool<T> extends AbstractPool<T> {
    /**
     * Private, so outside code cannot block pool calls.
     */
    private final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean offer(T instance) {
        boolean z;
        synchronized (this.lock) {
            z = super.offer(instance);
        }
        return z;
    }

    @Override
    public T poll() {
        T t;
        synchronized (this.lock) {
            t = super.poll();
        }
        return t;
    }
}
