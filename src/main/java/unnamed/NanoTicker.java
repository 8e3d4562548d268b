package unnamed;

public final class NanoTicker extends DurationProvider {
    /**
     * Instance of the class. This ticker is stateless, so reuse of the {@code instance} is
     * recommended.
     */
    public static final NanoTicker INSTANCE = new NanoTicker();

    private NanoTicker() {}

    /**
     * Get the duration in nanoseconds using {@link System#nanoTime()}.
     *
     * @return the recorded duration
     */
    @Override
    public long getDuration() {
        // nanoTime has an arbitrary origin, so only the difference between two readings is a
        // duration.
        return System.nanoTime();
    }
}
