/*
 * Forwards fragment lifecycle calls to a LifecycleDelegate that may not exist yet. While it is
 * missing, create, start and resume calls are queued as LifecycleTasks, their bundles are merged
 * into savedState, and initDelegate is called with lifecycleListener. Once setDelegate stores a
 * delegate, each call goes straight to it. Pause, stop and destroy calls made with no delegate
 * instead trim queued tasks at or above a level, so a start or resume that never reached a
 * delegate is dropped. The static accessors expose the private state to other classes in the
 * package.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.a;

import java.util.LinkedList;

public abstract class DelegatingFragment<T extends LifecycleDelegate> {
    private final OnDelegateCreatedListener<T> lifecycleListener = new CallbackDispatcher(this);
    private LifecycleDelegate delegate;
    private Bundle savedState;
    /**
     * Tasks queued while no delegate exists, in call order. The list is created on first use and
     * trimmed from its tail by level.
     */
    private LinkedList<LifecycleTask> pendingActions;

    /**
     * Pops tasks from the end while the last one's level is at least the given level, and stops at
     * the first lower one. With a queue ending in start (4) and resume (5), level 5 removes only
     * the resume, and level 4 removes both.
     */
    private void removeActionsAtLevel(int level) {
        while (!pendingActions.isEmpty() && pendingActions.getLast().getState() >= level) {
            pendingActions.removeLast();
        }
    }

    private void enqueueAction(Bundle bundle, LifecycleTask task) {
        if (this.delegate != null) {
            task.run(this.delegate);
            return;
        }
        if (this.pendingActions == null) {
            this.pendingActions = new LinkedList<>();
        }
        this.pendingActions.add(task);
        // The first bundle is cloned, so later changes by the caller do not reach savedState.
        // Later bundles are merged into it, overwriting equal keys.
        if (bundle != null) {
            if (this.savedState == null) {
                this.savedState = (Bundle) bundle.clone();
            } else {
                this.savedState.putAll(bundle);
            }
        }
        // Called on every queued action while no delegate exists, each time with the same
        // listener.
        this.initDelegate(this.lifecycleListener);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        this.enqueueAction(bundle, new CreateViewTask(this, frameLayout, inflater, container, bundle));
        // If initDelegate has not supplied a delegate by now, the empty frame shows the error
        // layout.
        if (this.delegate == null) {
            this.populateErrorLayout(frameLayout);
        }
        return frameLayout;
    }

    public void onStart() {
        // With no delegate yet, the start is queued after the create tasks and replayed on it.
        this.enqueueAction(null, new LifecycleTask() {
            @Override
            public int getState() {
                return 4;
            }

            @Override
            public void run(LifecycleDelegate delegate) {
                delegate.onStart();
            }
        });
    }

    public void onResume() {
        this.enqueueAction(null, new LifecycleTask() {
            @Override
            public int getState() {
                return 5;
            }

            @Override
            public void run(LifecycleDelegate delegate) {
                delegate.onResume();
            }
        });
    }

    public void onPause() {
        if (this.delegate != null) {
            this.delegate.onPause();
        } else {
            // With no delegate, drops a queued resume so it is not applied later.
            this.removeActionsAtLevel(5);
        }
    }

    public void onSaveInstanceState(Bundle bundle) {
        if (this.delegate != null) {
            this.delegate.onSaveInstanceState(bundle);
        } else if (this.savedState != null) {
            bundle.putAll(this.savedState);
        }
    }

    public void onStop() {
        if (this.delegate != null) {
            this.delegate.onStop();
        } else {
            // Level 4 removes a queued start together with any resume after it.
            this.removeActionsAtLevel(4);
        }
    }

    protected abstract void initDelegate(OnDelegateCreatedListener<T> dispatcher);

    public T getDelegate() {
        // Unchecked cast of whatever setDelegate stored.
        return (T) this.delegate;
    }

    protected void populateErrorLayout(FrameLayout layout) {
        showPlayServicesError(layout);
    }

    /**
     * Builds a vertical message with an optional action button inside the frame. The code i from
     * a.q() selects both texts through ErrorStrings.
     */
    public static void showPlayServicesError(FrameLayout frameLayout) {
        a googlePlayServicesUtil = a.q();
        Context context = frameLayout.getContext();
        int i = googlePlayServicesUtil.i(context);
        String errorMessage = ErrorStrings.getErrorMessage(context, i);
        String buttonText = ErrorStrings.getErrorButtonText(context, i);
        LinearLayout linearLayout = new LinearLayout(frameLayout.getContext());
        // 1 is LinearLayout.VERTICAL, and -2 is WRAP_CONTENT for both width and height.
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frameLayout.addView(linearLayout);
        TextView textView = new TextView(frameLayout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(errorMessage);
        linearLayout.addView(textView);
        Intent resolutionIntent = googlePlayServicesUtil.d(context, i, null);
        // The button is added only when d returns an intent for code i, and clicking it launches
        // that intent.
        if (resolutionIntent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(buttonText);
            linearLayout.addView(button);
            button.setOnClickListener(new LaunchIntentClickListener(context, resolutionIntent));
        }
    }

    public void onCreate(Bundle bundle) {
        this.enqueueAction(bundle, new BundleTask(this, bundle));
    }

    public void onActivityCreated(Activity activity, Bundle bundle, Bundle bundle2) {
        this.enqueueAction(bundle2, new ActivityLaunchTask(this, activity, bundle, bundle2));
    }

    /**
     * Without a delegate the call is dropped and nothing is queued.
     */
    public void onLowMemory() {
        if (this.delegate != null) {
            this.delegate.onLowMemory();
        }
    }

    public void onDestroyView() {
        if (this.delegate != null) {
            // A delegate exists here, so enqueueAction runs the task at once instead of queuing
            // it.
            this.enqueueAction(null, new ProxyPriorityTask(this));
        } else {
            this.removeActionsAtLevel(2);
        }
    }

    public void onDestroy() {
        if (this.delegate != null) {
            this.enqueueAction(null, new DestroyTask(this));
        } else {
            // Level 1 clears queued tasks from level 1 upward.
            this.removeActionsAtLevel(1);
        }
    }

    static LifecycleDelegate peekDelegate(DelegatingFragment mapFragmentDelegate) {
        return mapFragmentDelegate.delegate;
    }

    static LinkedList getPendingActions(DelegatingFragment mapFragmentDelegate) {
        return mapFragmentDelegate.pendingActions;
    }

    static void setDelegate(DelegatingFragment mapFragmentDelegate, LifecycleDelegate delegate) {
        mapFragmentDelegate.delegate = delegate;
    }

    static void clearSavedState(DelegatingFragment mapFragmentDelegate, Bundle bundle) {
        mapFragmentDelegate.savedState = null;
    }
}
