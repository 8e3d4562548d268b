/*
 * Wraps an optional parent job in a FlaggedJob. In the $default form, bit 0 of the mask resets
 * parent to null.
 */
package unnamed;

public final class FlowConversionsKt {
    public static Flagged asFlow$default(CoroutineJob2 parent, int n, Object object) {
        if ((n & 1) != 0) {
            parent = null;
        }
        return FlowConversionsKt.asFlow(parent);
    }

    public static final Flagged asFlow(CoroutineJob2 parent) {
        return new FlaggedJob(parent);
    }
}
