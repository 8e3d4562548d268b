/*
 * Cancellation callback that, when invoked with the cancellation cause, disposes one stored handle
 * and returns the Kotlin unit value.
 */
package unnamed;

// Disposes the wrapped handle when cancelled
final class DisposeOnCancel extends BaseDialogFragment2 {
    private final DisposableHandle handle;

    public DisposeOnCancel(DisposableHandle disposableHandle) {
        this.handle = disposableHandle;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Throwable, so an argument of any other type fails here before
        // dispose runs.
        onCancellation((Throwable) obj);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public void onCancellation(Throwable th) {
        this.handle.dispose();
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + this.handle + ']';
    }
}
