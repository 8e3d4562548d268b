/*
 * Static helpers that write a dispatching Android injector straight into a MyApplication's field
 * and then call its markInjected hook.
 */
package com.zalmevex.agilelab.eactivation.other.activities;

import dagger.android.DispatchingAndroidInjector;

import unnamed.GenericMarker;

public final class MyApplicationMembersInjector implements GenericMarker<MyApplication> {

  public static void injectDispatchingAndroidInjector(MyApplication instance,
                                                      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // A plain field write, so the field must be reachable from this package.
    instance.dispatchingInjector = dispatchingAndroidInjector;
  }

  public static void initApplication(MyApplication instance) {
    instance.markInjected();
  }

}
