/*
 * Finds MainDispatcherFactory implementations once, during class initialization, and publishes the
 * result as a static MainDispatcher. Discovery goes through ServiceFinder or ServiceLoader
 * depending on a boolean read under the fast-service-loader name, which defaults to true. The
 * highest-priority factory builds the dispatcher, and an absent result or any throwable yields a
 * missing-dispatcher placeholder.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class MainDispatcherLoader2 {
    public static final MainDispatcherLoader2 INSTANCE = new MainDispatcherLoader2();
    /**
     * Static initializers run in textual order, so this and INSTANCE must stay above
     * mainDispatcher; otherwise they would still be unset when loadMainDispatcher runs.
     */
    private static final boolean useFastServiceLoader = CryptoFacade.computeBoolean("kotlinx.coroutines.fast.service.loader", true);
    public static final MainDispatcher mainDispatcher = INSTANCE.loadMainDispatcher();

    private MainDispatcherLoader2() {
    }

    // Uses the factory with the highest load priority; falls back to a missing-dispatcher placeholder.
    private final MainDispatcher loadMainDispatcher() {
        List<MainDispatcherFactory> factories;
        MainDispatcher createDispatcher;
        try {
            if (useFastServiceLoader) {
                factories = ServiceFinder.INSTANCE.findAll();
            } else {
                ServiceLoader<MainDispatcherFactory> load = ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader());
                factories = SequenceUtilsKt.toList(SequenceUtilsKt.asSequence(load.iterator()));
            }
            Iterator<MainDispatcherFactory> it = factories.iterator();
            // Keeps the first factory and replaces it only on a strictly higher priority, so ties
            // favour the earliest; priorities 1, 3, 3 select the second.
            MainDispatcherFactory t = null;
            if (it.hasNext()) {
                t = it.next();
                if (it.hasNext()) {
                    int loadPriority = t.getLoadPriority();
                    do {
                        MainDispatcherFactory next = it.next();
                        int loadPriority2 = next.getLoadPriority();
                        if (loadPriority < loadPriority2) {
                            t = next;
                            loadPriority = loadPriority2;
                        }
                    } while (it.hasNext());
                }
            }
            MainDispatcherFactory mainDispatcherFactory = t;
            createDispatcher = mainDispatcherFactory != null ? MainDispatchers.createDispatcher(mainDispatcherFactory, factories) : null;
            if (createDispatcher == null) {
                createDispatcher = MainDispatchers.createMissingDispatcher$default(null, null, 3, null);
            }
        } catch (Throwable th) {
            // The caught throwable is handed to the placeholder instead of being rethrown, so
            // class initialization still completes.
            createDispatcher = MainDispatchers.createMissingDispatcher$default(th, null, 2, null);
        }
        return createDispatcher;
    }
}
