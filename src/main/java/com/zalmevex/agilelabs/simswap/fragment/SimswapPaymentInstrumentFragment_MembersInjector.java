/*
 * Supplies a SimswapPaymentInstrumentFragment with its dependencies through Dagger's
 * MembersInjector contract. Four providers are held from construction. Each injectMembers call
 * takes one value from every provider and hands them to the fragment in a fixed order. The
 * view-model factory goes in through BaseViewModelInjector, then the router and Android injector
 * through BaseFragmentInjector, and SimswapData last through the fragment's own setter.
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

public final class SimswapPaymentInstrumentFragment_MembersInjector implements MembersInjector<SimswapPaymentInstrumentFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<AppRouter> appRouterProvider;
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<SimswapData> simswapDataProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is obtained until
     * injectMembers runs.
     */
    public SimswapPaymentInstrumentFragment_MembersInjector(Provider<ViewModelProvider.Factory> _viewModelFactoryProvider, Provider<AppRouter> _appRouterProvider, Provider<DispatchingAndroidInjector<Object>> _androidInjectorProvider, Provider<SimswapData> _simswapDataProvider) {
        viewModelFactoryProvider = _viewModelFactoryProvider;
        appRouterProvider = _appRouterProvider;
        androidInjectorProvider = _androidInjectorProvider;
        simswapDataProvider = _simswapDataProvider;
    }

    /**
     * Calls get() on every provider afresh on each call, so injecting two fragments asks each
     * provider twice. SimswapData is set only after the three base members.
     */
    public void injectMembers(SimswapPaymentInstrumentFragment instance) {
        BaseViewModelInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragmentInjector.injectAppRouter(instance, appRouterProvider.get());
        BaseFragmentInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectSetSimswapData(instance, simswapDataProvider.get());
    }

    /**
     * Builds a new injector on every call; nothing is cached here.
     */
    public static MembersInjector<SimswapPaymentInstrumentFragment> create(Provider<ViewModelProvider.Factory> _viewModelFactoryProvider, Provider<AppRouter> _appRouterProvider, Provider<DispatchingAndroidInjector<Object>> _androidInjectorProvider, Provider<SimswapData> _simswapDataProvider) {
        return new SimswapPaymentInstrumentFragment_MembersInjector(_viewModelFactoryProvider,_appRouterProvider,_androidInjectorProvider,_simswapDataProvider);
    }

    /**
     * Static and stateless: it only forwards the given SimswapData to setSimswapData, so it can be
     * used without an injector instance.
     */
    public static void injectSetSimswapData(SimswapPaymentInstrumentFragment instance, SimswapData simswapData) {
        instance.setSimswapData(simswapData);
    }
}
