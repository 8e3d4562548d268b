/*
 * Fills a SimswapTypeSelectionFragment's dependencies through Dagger's MembersInjector, drawing on
 * four providers captured in the constructor. Injection follows one order: view-model factory,
 * then app router, then Android injector, each through the shared base injector helpers.
 * SimswapData is then set through the fragment's setSimswapData.
 */
package com.zalmevex.agilelabs.simswap.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;
import com.cyvobex.utility.AppRouter;

import dagger.android.DispatchingAndroidInjector;

import unnamed.BaseFragmentInjector;
import unnamed.BaseViewModelInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SimswapTypeSelectionFragment_MembersInjector implements MembersInjector<SimswapTypeSelectionFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<AppRouter> appRouterProvider;
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<SimswapData> simswapDataProvider;

    /**
     * Stores the four providers as given without invoking them.
     */
    public SimswapTypeSelectionFragment_MembersInjector(Provider<ViewModelProvider.Factory> _viewModelFactoryProvider, Provider<AppRouter> _appRouterProvider, Provider<DispatchingAndroidInjector<Object>> _androidInjectorProvider, Provider<SimswapData> _simswapDataProvider) {
        viewModelFactoryProvider = _viewModelFactoryProvider;
        appRouterProvider = _appRouterProvider;
        androidInjectorProvider = _androidInjectorProvider;
        simswapDataProvider = _simswapDataProvider;
    }

    /**
     * Every call fetches fresh values with get(), so repeated injections consult each provider
     * again. SimswapData is the last member set, after the three base-class members.
     */
    public void injectMembers(SimswapTypeSelectionFragment instance) {
        BaseViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragmentInjector.injectAppRouter(instance, appRouterProvider.get());
        BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectSetSimswapData(instance, simswapDataProvider.get());
    }

    /**
     * Returns a new injector per call, wrapping the same providers passed in.
     */
    public static MembersInjector<SimswapTypeSelectionFragment> create(Provider<ViewModelProvider.Factory> _viewModelFactoryProvider, Provider<AppRouter> _appRouterProvider, Provider<DispatchingAndroidInjector<Object>> _androidInjectorProvider, Provider<SimswapData> _simswapDataProvider) {
        return new SimswapTypeSelectionFragment_MembersInjector(_viewModelFactoryProvider,_appRouterProvider,_androidInjectorProvider,_simswapDataProvider);
    }

    /**
     * Static helper that forwards SimswapData to the fragment's setter, usable without an injector
     * instance.
     */
    public static void injectSetSimswapData(SimswapTypeSelectionFragment instance, SimswapData simswapData) {
        instance.setSimswapData(simswapData);
    }
}
