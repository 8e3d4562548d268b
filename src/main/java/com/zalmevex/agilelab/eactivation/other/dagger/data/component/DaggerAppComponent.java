package com.zalmevex.agilelab.eactivation.other.dagger.data.component;

import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;
import com.zalmevex.agilelab.eactivation.other.activities.MyApplicationMembersInjector;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * The app's component (AppComponent): injects MyApplication with the dispatching injector, which
 * holds the injector factory of each activity and fragment class bound in the map below.
 */
public final class DaggerAppComponent implements AppComponent {

    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories;

    private DaggerAppComponent(MyApplication application) {
        this.injectorFactories = new LinkedHashMap<>();
    }

    public static AppComponent.Factory factory() {
        return new Factory();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories,
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(MyApplication application) {
        MyApplicationMembersInjector.injectDispatchingAndroidInjector(application, dispatchingAndroidInjector());
        MyApplicationMembersInjector.initApplication(application);
    }

    private static final class Factory extends AppComponent.Factory {
        @Override
        public AppComponent create(MyApplication application) {
            if (application == null) {
                throw new NullPointerException("application");
            }
            return new DaggerAppComponent(application);
        }
    }
}
