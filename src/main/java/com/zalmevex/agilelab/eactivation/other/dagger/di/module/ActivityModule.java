/*
 * Holds one Activity and returns it both as an Activity and as a Context, so both bindings give
 * the same object.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.di.module;

import android.app.Activity;
import android.content.Context;

/**
 * Provides [Activity] in the graph.
 */
public final class ActivityModule {

    /**
     * Never null-checked here; the factories reject null only at provision time.
     */
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    public final Activity provideActivity$app_prodRelease() {
        return mActivity;
    }

    public final Context provideContext$app_prodRelease() {
        return mActivity;
    }
}
