/*
 * Returns the given MyApplication unchanged, once typed as Application and once as Context, so
 * both bindings resolve to one object.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.di.module;

import android.app.Application;
import android.content.Context;

import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;

public final class ApplicationModule {

    public final Application provideApplication$app_prodRelease(MyApplication application) {
        return application;
    }

    public final Context provideContext$app_prodRelease(MyApplication application) {
        return application;
    }

}
