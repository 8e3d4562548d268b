/*
 * Singleton exposing three coroutine contexts, read once at class initialization from the
 * dispatcher fields of PrimaryTheme, SecondaryTheme and TertiaryTheme. It also exposes a main
 * dispatcher that getShapeSpec reads from MainDispatcherLoader2 on every call.
 */
package unnamed;

public final class ThemeSpecs {
    public static final ThemeSpecs INSTANCE = new ThemeSpecs();
    
    private ThemeSpecs() {}
    
    private static final CoroutineContext2 primaryTheme = PrimaryTheme.dispatcher;
    
    private static final CoroutineContext2 secondaryTheme = SecondaryTheme.dispatcher;
    
    private static final CoroutineContext2 tertiaryTheme = TertiaryTheme.dispatcher;
    
    public static CoroutineContext2 getPrimaryTheme() {
        return primaryTheme;
    }
    
    public static CoroutineContext2 getSecondaryTheme() {
        return secondaryTheme;
    }
    
    public static CoroutineContext2 getTertiaryTheme() {
        return tertiaryTheme;
    }
    
    public static MainDispatcher getShapeSpec() {
        return MainDispatcherLoader2.dispatcher;
    }
}
