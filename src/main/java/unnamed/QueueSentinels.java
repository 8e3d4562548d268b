package unnamed;

/**
 * Marker values returned in place of real queue elements. Each one is a separate Symbol object.
 */
public final class QueueSentinels {
    public static final Symbol ENQUEUE_FAILED = new Symbol("ENQUEUE_FAILED");
    public static final Symbol EMPTY = new Symbol("EMPTY");
    public static final Symbol ON_CLOSE_HANDLER_INVOKED = new Symbol("ON_CLOSE_HANDLER_INVOKED");
    public static final Symbol OFFER_FAILED = new Symbol("OFFER_FAILED");
    public static final Symbol OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");
    public static final Symbol POLL_FAILED = new Symbol("POLL_FAILED");
}
