/*
 * Dagger members-injection helpers that assign an AppConfig and a ViewModelFactory directly into
 * the matching fields of a given BaseFragment3.
 */
package unnamed;

import com.cyvobex.utility.di.ViewModelFactory;

public final class BaseFragment3MembersInjector implements dagger.MembersInjector<BaseFragment3> {
    public static void injectAppDependency(BaseFragment3 baseFragment3, AppConfig appConfig) {
        baseFragment3.appConfig = appConfig;
    }

    public static void injectViewModelFactory(BaseFragment3 baseFragment3, ViewModelFactory viewModelFactory) {
        baseFragment3.viewModelFactory = viewModelFactory;
    }
}
