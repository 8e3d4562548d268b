/*
 * Stores the result of uh5.k in a static field only when it is still unset; later calls return
 * early.
 */
package unnamed;

public final class OnceInitializer {

    private static RemoteService instance;

    public static void initOnce(RemoteService namesProvider) {
        if (instance != null) {
            return;
        }

        instance = uh5.k(namesProvider);
    }

}
