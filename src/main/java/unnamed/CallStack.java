/*
 * Fixed-capacity stack that pairs each pushed Resumer with a value, then resumes every pair from
 * the top slot down with one shared context.
 */
package unnamed;

final class CallStack {

    public final CoroutineContext context;
    private final Object[] values;
    private final Resumer<Object>[] callbacks;
    private int size;

    public CallStack(CoroutineContext context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.callbacks = new Resumer[size];
    }

    /**
     * There is no bounds check, so pushing beyond the constructor's size throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void push(Resumer<?> callback, Object value) {
        values[size] = value;
        callbacks[size++] = (Resumer<Object>) callback;
    }

    // Walks the callbacks from the last one pushed to the first
    public final void invokeAll(CoroutineContext context) {
        // Loops over the full capacity rather than size, so every slot must be pushed before this
        // runs or checkNotNull fails.
        for (int i = callbacks.length - 1; i >= 0; i--) {
            Intrinsics.checkNotNull(callbacks[i]);
            callbacks[i].resume(context, values[i]);
        }
    }
}
