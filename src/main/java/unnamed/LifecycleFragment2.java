/*
 * Host for lifecycle callbacks: callbacks are stored and looked up by tag and type. It also
 * exposes its Activity and can start activities for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment2 {
    public <T extends LifecycleCallback> T getCallbackOrNull(String tag, Class<T> callbackType);

    public Activity getActivity();

    public void startActivityForResult(Intent intent, int requestCode);

    public void addCallback(String tag, LifecycleCallback callback);
}
