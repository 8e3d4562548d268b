/*
 * Receiver of an image load for resource type R. It is told when loading starts, fails, is cleared
 * or is ready, reports its size through a DualIntListener and holds the current Request2.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget<R> extends LifecycleListener {
    Request2 getRequest();

    void getSize(DualIntListener dualIntListener);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(R resource, ResourceTransition<? super R> transition);

    void removeSizeCallback(DualIntListener dualIntListener);

    void setRequest(Request2 request2);
}
