/*
 * Base class for one-shot camera tasks. Subclasses implement execute, may set error, and then
 * report the outcome and state changes to an optional callback.
 */
package unnamed;

import com.otaliastudios.cameraview.b;

public abstract class AsyncCameraTask {
    b.a target;
    Callback2 callback;
    protected Exception error;

    public AsyncCameraTask(b.a target, Callback2 callback) {
        this.target = target;
        this.callback = callback;
    }

    protected void dispatchResult() {
        if (this.callback != null) {
            this.callback.onResult(target, error);
            // Clearing the callback and target delivers the result at most once. After this,
            // further dispatchResult or dispatchFinished calls do nothing.
            callback = null;
            target = null;
        }
    }

    protected void dispatchFinished(boolean finished) {

        if (this.callback != null)
            this.callback.onStateChanged(finished);
    }

    public interface Callback2 {
        void onResult(b.a takenPicture, Exception responseCode);

        void onStateChanged(boolean state);
    }

    public abstract void execute();
}
