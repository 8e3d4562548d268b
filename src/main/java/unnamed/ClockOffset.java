/*
 * Holds one process-wide long in a static field, so a set through INSTANCE is seen by every later
 * get.
 */
package unnamed;

public final class ClockOffset {
    public static final ClockOffset INSTANCE;
    private static long offset;

    private ClockOffset() {
    }

    public final long getOffset() {
        return ClockOffset.offset;
    }

    public final void setOffset(long l) {
        ClockOffset.offset = l;
    }

    static {
        INSTANCE = new ClockOffset();
    }
}
