/*
 * Builds the shared scheduler instances once in a static initializer: each default sits in its own
 * holder class behind a Callable, and SchedulerPlugins receives that Callable to produce the
 * stored scheduler; getTrampolineScheduler runs the stored trampoline scheduler through
 * SchedulerPlugins again on each call.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Static factory methods for returning standard Scheduler instances.
 */
public final class Schedulers {

    static final Scheduler computationScheduler;

    static final Scheduler ioScheduler;

    static final Scheduler newThreadScheduler;

    static final Scheduler singleScheduler;

    static final Scheduler trampolineScheduler;

    /**
     * Holder idiom: ComputationScheduler is created only when this class is first used, that is
     * when the supplier is called.
     */
    static final class ComputationHolder {
        static final Scheduler instance = new ComputationScheduler();
    }

    static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    static final class IoHolder {
        static final Scheduler instance = new IoScheduler();
    }

    static final class IoSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.instance;
        }
    }

    static final class SingleHolder {
        static final Scheduler instance = new io.reactivex.internal.schedulers.d();
    }

    static final class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.instance;
        }
    }

    static final class TrampolineHolder {
        static final Scheduler instance = new DefaultTrampolineScheduler();
    }

    static final class TrampolineSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return TrampolineHolder.instance;
        }
    }

    static {
        // Each init call gets a supplier rather than a built scheduler, leaving the choice of
        // instance to SchedulerPlugins.
        singleScheduler = SchedulerPlugins.initSingleScheduler(new SingleSupplier());
        trampolineScheduler = SchedulerPlugins.initTrampolineScheduler(new TrampolineSupplier());
        ioScheduler = SchedulerPlugins.initIoScheduler(new IoSupplier());
        // Unlike the others, newThreadScheduler is taken from TrampolineScheduler.getInstance()
        // without SchedulerPlugins.
        newThreadScheduler = TrampolineScheduler.getInstance();
        computationScheduler = SchedulerPlugins.initComputationScheduler(new ComputationSupplier());
    }

    public static Scheduler getTrampolineScheduler() {
        return SchedulerPlugins.onTrampolineScheduler(trampolineScheduler);
    }
}
