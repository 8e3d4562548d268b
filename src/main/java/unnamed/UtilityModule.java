package unnamed;

/**
 * The null checks that Dagger's generated factories and builders make (what
 * dagger.internal.Preconditions does): a provided value or a builder input may not be null.
 */
public final class UtilityModule {
    private UtilityModule() {
    }

    /** A value given to a component builder: rejected at once when null. */
    public static <T> T nonNull(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    /** The value a module's provides-method returned. */
    public static <T> T checkNotNullFromProvides(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }

    public static <T> T requireProvided(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }

    /** build() fails when a required builder input was never set. */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    public static <T> void requireNonNull(T requirement, Class<T> clazz) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}
