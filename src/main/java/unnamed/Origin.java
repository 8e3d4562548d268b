package unnamed;

/**
 * Distinct origin instances, compared by identity.
 */
public final class Origin {
    public static final Origin ORIGIN_1 = new Origin();
    public static final Origin ORIGIN_2 = new Origin();
    public static final Origin ORIGIN_3 = new Origin();

    /**
     * The private constructor makes the three constants the only instances.
     */
    private Origin() {
    }
}
