package unnamed;

public final class ho7<T extends androidx.lifecycle.r> {
    private final Class<T> viewModelClass;
    private final ca3<ContextElements, T> initializer;

    public ho7(Class<T> clazz, ca3<? super ContextElements, ? extends T> initializer) {
        ou3.g(clazz, "clazz");
        ou3.g(initializer, "initializer");
        this.viewModelClass = clazz;
        // Unchecked cast from the wildcard type, so that b() returns the exact type T. No runtime
        // check is made.
        this.initializer = (ca3<ContextElements, T>) initializer;
    }

    public final Class<T> a() {
        return this.viewModelClass;
    }

    public final ca3<ContextElements, T> b() {
        return this.initializer;
    }
}
