package unnamed;

public abstract class Resolver {

    /**
     * Resolved a given name to an InputMerger.
     */
    public final InputMerger resolve(String className) {
        InputMerger merger = lookup(className);
        // A null from lookup falls back to InputMerger.createInstance.
        return (merger == null) ? InputMerger.createInstance(className) : merger;
    }

    /**
     * Resolves a given name to an InputMerger or null if it cannot be resolved.
     */
    public abstract InputMerger lookup(String className);

    /**
     * lookup always returns null here, so resolve always uses createInstance.
     */
    public static Resolver createNoOp() {
        return new Resolver() {
            @Override
            public InputMerger lookup(String className) {
                return null;
            }
        };
    }

}
