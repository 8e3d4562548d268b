package com.zalmevex.agilelab.eactivation.other.dagger.data.component;

import androidx.lifecycle.ViewModel;

import com.cyvobex.cart.view.topup.TopUpActivity;
import com.cyvobex.utility.di.ViewModelFactory;
import com.cyvobex.utility.di.ViewModelFactory_Factory;
import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;
import com.zalmevex.agilelab.eactivation.other.activities.MyApplicationMembersInjector;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import unnamed.DiActivityInjector;
import unnamed.InstanceFactory2;
import unnamed.TopUpsViewModel;
import unnamed.ValueProvider;

/**
 * The app's component (AppComponent): injects MyApplication with the dispatching injector, which
 * holds the injector factory of each activity and fragment class bound in the map below.
 */
public final class DaggerAppComponent implements AppComponent {

    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories;

    private DaggerAppComponent(MyApplication application) {
        this.injectorFactories = new LinkedHashMap<>();
        injectorFactories.put(TopUpActivity.class, TopUpActivityInjectorFactory::new);
    }

    public static AppComponent.Factory factory() {
        return new Factory();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories,
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The view models that the ViewModelFactory of the screens can make, each by its own factory.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, ValueProvider<ViewModel>> viewModelCreators() {
        Map<Class<? extends ViewModel>, ValueProvider<ViewModel>> creators = new LinkedHashMap<>();
        creators.put(TopUpsViewModel.class, (ValueProvider) InstanceFactory2.getInstance());
        return creators;
    }

    private ViewModelFactory viewModelFactory() {
        return ViewModelFactory_Factory.newInstance(viewModelCreators());
    }

    /** Injects a TopUpActivity: its dispatching injector (DiActivity) and its view model factory. */
    private final class TopUpActivityInjectorFactory implements AndroidInjector.Factory<TopUpActivity> {
        @Override
        public AndroidInjector<TopUpActivity> create(TopUpActivity instance) {
            return activity -> {
                DiActivityInjector.injectDispatchingInjector(activity, dispatchingAndroidInjector());
                activity.viewModelFactory = viewModelFactory();
            };
        }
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
