/*
 * Periodically purges cancelled tasks from registered scheduled thread pools. Static
 * initialization reads rx2.purge-enabled and rx2.purge-period-seconds from system properties and,
 * if purging is enabled, starts one shared purge executor. createPurgeScheduler makes
 * single-thread schedulers and registers them. PurgeTask purges each registered pool and drops the
 * ones that are shut down. The registry is a concurrent map, and the purge executor is published
 * through compare-and-set so only one is kept.
 */
package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SchedulerPurgeHelper {
    static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<>();
    public static final boolean purgeEnabled;
    /**
     * Used as a concurrent set: only the keys matter, and each value is the same executor.
     */
    static final Map<ScheduledThreadPoolExecutor, Object> purgeRegistry = new ConcurrentHashMap<>();
    public static final int purgePeriodSeconds;


    static final class PurgeTask implements Runnable {

        /**
         * Purges every registered executor and drops the ones that were shut down.
         */
        @Override
        public void run() {
            // Iterates over a snapshot of the keys, so entries can be removed from the registry
            // while looping.
            for (ScheduledThreadPoolExecutor penetrator : new ArrayList<>(purgeRegistry.keySet())) {
                if (penetrator.isShutdown()) {
                    purgeRegistry.remove(penetrator);
                } else {
                    penetrator.purge();
                }
            }
        }
    }

    static class PurgeConfig {
        boolean enabled;
        int periodSeconds;

        void loadProperties(Properties properties) {
            // Purging defaults to on when the property is absent; any value other than true, in
            // any case, disables it.
            if (properties.containsKey("rx2.purge-enabled")) {
                this.enabled = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
            } else {
                this.enabled = true;
            }

            // The period is parsed only when purging is enabled; a missing or non-numeric value
            // gives 1 second.
            if (this.enabled && properties.containsKey("rx2.purge-period-seconds")) {
                try {
                    this.periodSeconds = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
                } catch (NumberFormatException e) {
                    this.periodSeconds = 1;
                }
            } else {
                this.periodSeconds = 1;
            }

        }

        PurgeConfig(){
            /* no-op */
        }
    }

    static {
        Properties properties = System.getProperties();
        PurgeConfig cfg = new SchedulerPurgeHelper.PurgeConfig();
        cfg.loadProperties(properties);
        purgeEnabled = cfg.enabled;
        purgePeriodSeconds = cfg.periodSeconds;
        // Runs after both final fields are assigned, because startPurgeThread reads
        // purgePeriodSeconds.
        init();
    }

    public static ScheduledExecutorService createPurgeScheduler(ThreadFactory factory) {
        ScheduledExecutorService penetrator =  Executors.newScheduledThreadPool(
                1,
                factory
        );
        registerForPurge(purgeEnabled, penetrator);
        return penetrator;
    }

    static void registerForPurge(boolean configEnabled, ScheduledExecutorService service) {
        // Only a ScheduledThreadPoolExecutor has purge, so other implementations are not tracked;
        // with purging disabled nothing is registered.
        if (configEnabled && service instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor penetrator = (ScheduledThreadPoolExecutor) service;
            purgeRegistry.put(penetrator, service);
        }
    }

    static void startPurgeThread(boolean configEnabled) {
        if (configEnabled) {
            // Retry loop that exits once some executor is installed, either by this call or by a
            // concurrent one.
            while (true) {
                ScheduledExecutorService penetrator = purgeExecutor.get();
                if (penetrator != null) {
                    break;
                }
                ScheduledExecutorService next = Executors.newScheduledThreadPool(
                        1,
                        new RxThreadFactory("RxSchedulerPurge")
                );
                // The expected value here is null; if another thread won the race, the spare
                // executor is shut down and the next pass sees the winner and breaks.
                if (purgeExecutor.compareAndSet(penetrator, next)) {
                    ScheduledExecutorService scheduledExecutorService = next;
                    // Initial delay and period both equal purgePeriodSeconds, e.g. a first purge
                    // after 1 second and then one every second by default.
                    scheduledExecutorService.scheduleAtFixedRate(new PurgeTask(), (long) purgePeriodSeconds, (long) purgePeriodSeconds, TimeUnit.SECONDS);
                    return;
                } else {
                    next.shutdownNow();
                }
            }
        }
    }

    public static void init() {
        // Repeated calls start nothing new, since the loop breaks as soon as purgeExecutor is set.
        startPurgeThread(SchedulerPurgeHelper.purgeEnabled);
    }
}
