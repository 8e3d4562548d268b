/*
 * Creates three executors at construction and hands out the same instances on every call: a
 * main-thread executor, a compute pool and an IO pool. Both pools are built on one shared
 * TaskQueue instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ThreadPools implements ExecutorSupplier {

    /**
     * Twice the processor count plus one; for example, 4 processors give 9.
     */
    public static final int CPU_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;

    private final Executor mainExecutor;

    private final PriorityExecutor ioPool;

    private final PriorityExecutor computePool;

    public ThreadPools() {
        // The same queue object is passed to both pools, so compute and IO tasks wait in one queue
        // rather than two.
        TaskQueue priorityBlockingQueue = new TaskQueue(10);
        this.computePool = new PriorityExecutor(CPU_POOL_SIZE, priorityBlockingQueue);
        this.ioPool = new PriorityExecutor(2, priorityBlockingQueue);
        this.mainExecutor = new MainThreadExecutor();
    }

    @Override
    public Executor getMainExecutor() {
        return this.mainExecutor;
    }

    @Override
    public PriorityExecutor getIoPool() {
        return this.ioPool;
    }

    @Override
    public PriorityExecutor getComputePool() {
        return this.computePool;
    }
}
