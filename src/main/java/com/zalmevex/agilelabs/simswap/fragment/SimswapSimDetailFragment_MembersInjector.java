/*
 * Injects a SimswapSimDetailFragment through Dagger's MembersInjector using four providers kept
 * from construction. On each injection the view-model factory is passed to BaseViewModelInjector
 * first. The router and Android injector go next to BaseFragmentInjector. The SimswapData value
 * from its provider is passed to the fragment's setSimswapData last.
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

public final class SimswapSimDetailFragment_MembersInjector implements MembersInjector<SimswapSimDetailFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<AppRouter> appRouterProvider;
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<SimswapData> simswapDataProvider;

    /**
     * The constructor keeps references only; providers are first consulted inside injectMembers.
     */
    public SimswapSimDetailFragment_MembersInjector(Provider<ViewModelProvider.Factory> _viewModelFactoryProvider, Provider<AppRouter> _appRouterProvider, Provider<DispatchingAndroidInjector<Object>> _androidInjectorProvider, Provider<SimswapData> _simswapDataProvider) {
        viewModelFactoryProvider = _viewModelFactoryProvider;
        appRouterProvider = _appRouterProvider;
        androidInjectorProvider = _androidInjectorProvider;
        simswapDataProvider = _simswapDataProvider;
    }

    /**
     * Each call pulls a value from each provider at that moment, so whatever a provider returns on
     * that call is what this fragment receives. The setter-based SimswapData step always comes
     * after the base-class members.
     */
    public void injectMembers(SimswapSimDetailFragment instance) {
        BaseViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragmentInjector.injectAppRouter(instance, appRouterProvider.get());
        BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectSetSimswapData(instance, simswapDataProvider.get());
    }

    public static MembersInjector<SimswapSimDetailFragment> create(Provider<ViewModelProvider.Factory> _viewModelFactoryProvider, Provider<AppRouter> _appRouterProvider, Provider<DispatchingAndroidInjector<Object>> _androidInjectorProvider, Provider<SimswapData> _simswapDataProvider) {
        return new SimswapSimDetailFragment_MembersInjector(_viewModelFactoryProvider,_appRouterProvider,_androidInjectorProvider,_simswapDataProvider);
    }

    /**
     * Needs no injector state, only the fragment and the value to hand to setSimswapData.
     */
    public static void injectSetSimswapData(SimswapSimDetailFragment instance, SimswapData simswapData) {
        instance.setSimswapData(simswapData);
    }
}
