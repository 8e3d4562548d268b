/*
 * Dagger injector contract for MyApplication; extending AndroidInjector gives a single call that
 * injects the application's members.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.data.component;

import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;

import dagger.android.AndroidInjector;

/**
 * Bridging between your application and everything else.
 */
public interface AppComponent extends AndroidInjector<MyApplication> {

    /**
     * Adds no members to AndroidInjector.Factory.
     */
    abstract class Factory implements AndroidInjector.Factory<MyApplication> {

    }

}
