/*
 * Chooses, once at class load, the Delay implementation shared through getDefaultDelay, preferring
 * the main dispatcher when the flag is on.
 */
package unnamed;

public final class DelayHolder {
    private static final Delay defaultDelay;
    private static final boolean useMainDelay = CryptoFacade.computeBoolean("kotlinx.coroutines.main.delay", false);

    private static final Delay createDefaultDelay() {
        // The flag's initializer comes before the static block in the text, so it is already set
        // when this runs. The main dispatcher is used only if it is present and is itself a Delay;
        // otherwise the default executor is used.
        if (useMainDelay) {
            MainDispatcher main = Dispatchers.getMain();
            if (!MainDispatchers.isMissing(main) && ((MainDispatcher) main instanceof Delay)) {
                return (Delay) main;
            }
        }

        return DefaultDelayExecutor.INSTANCE;
    }

    static {
        defaultDelay = DelayHolder.createDefaultDelay();
    }

    public static final Delay getDefaultDelay() {
        return defaultDelay;
    }
}
