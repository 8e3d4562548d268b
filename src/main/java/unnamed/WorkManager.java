/*
 * Abstract entry point for scheduling work. The static getInstance and initialize methods hand off
 * to WorkManagerImpl, and subclasses implement enqueueAll.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkRequest;

import java.util.Collections;
import java.util.List;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkManager {
    protected WorkManager() {
    }

    public static WorkManager getInstance(Context context) {
        return WorkManagerImpl.getInstance(context);
    }

    public static void initialize(Context context, Configuration configuration) {
        WorkManagerImpl.initialize(context, configuration);
    }

    /**
     * A single request is wrapped in a one-element list so that all enqueuing goes through
     * enqueueAll.
     */
    public final Operation enqueue(WorkRequest workRequest) {
        return enqueueAll(Collections.singletonList(workRequest));
    }

    public abstract Operation enqueueAll(List<? extends WorkRequest> list);
}
