/*
 * Dagger module for the simswap screens. It puts SimswapViewModel into a map of ViewModels keyed
 * by class, and declares an Android injector for each simswap activity and fragment listed below.
 * Each @ContributesAndroidInjector method has a matching SimswapActivityModule_Provide module in
 * this package, which holds that class's subcomponent and its factory binding. Whatever component
 * installs this module can inject every listed class, and each of them sees that component's
 * ViewModel map binding.
 */
package com.zalmevex.agilelabs.simswap.di;

import androidx.lifecycle.ViewModel;

import com.zalmevex.agilelabs.simswap.SimswapActivity;
import com.zalmevex.agilelabs.simswap.SimswapInboxDetailActivity;
import com.zalmevex.agilelabs.simswap.fragment.SimswapBillingSummaryFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapDKYCCustomerAndPosDeclarationFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapDkycFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapEKYCFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapEKYCPosDeclarationFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapInboxDetailFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapPaymentDetailFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapPaymentInstrumentFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapRetryPaymentInstrumentFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapSimDetailFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapTypeSelectionFragment;
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel;
import com.cyvobex.utility.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

@Module
public abstract class SimswapActivityModule {

    @IntoMap
    @ViewModelKey(SimswapViewModel.class)
    @Binds
    public abstract ViewModel provideSimswapViewModel(SimswapViewModel simswapViewModel);

    /**
     * Adding a screen means adding another method here; a class missing from this list gets no
     * injector from this module.
     */
    @ContributesAndroidInjector
    public abstract SimswapActivity provideSimswapActivity();

    @ContributesAndroidInjector
    public abstract SimswapTypeSelectionFragment provideSimswapTypeSelectionFragment();

    @ContributesAndroidInjector
    public abstract SimswapInboxDetailFragment provideSimswapInboxDetailFragment();
    @ContributesAndroidInjector
    public abstract SimswapDkycFragment provideSimswapDkycFragment();

    @ContributesAndroidInjector
    public abstract SimswapDKYCCustomerAndPosDeclarationFragment provideSimswapDKYCCustomerAndPosDeclarationFragment();

    @ContributesAndroidInjector
    public abstract SimswapEKYCFragment provideSimswapEKYCFragment();

    @ContributesAndroidInjector
    public abstract SimswapEKYCPosDeclarationFragment provideSimswapEKYCPosDeclarationFragment();

    @ContributesAndroidInjector
    public abstract SimswapBillingSummaryFragment provideSimswapBillingSummaryFragment();

    @ContributesAndroidInjector
    public abstract SimswapPaymentInstrumentFragment provideSimswapPaymentInstrumentFragment();

    @ContributesAndroidInjector
    public abstract SimswapSimDetailFragment provideSimswapSimDetailFragment();

    @ContributesAndroidInjector
    public abstract SimswapRetryPaymentInstrumentFragment provideSimswapRetryPaymentInstrumentFragment();

    @ContributesAndroidInjector
    public abstract SimswapPaymentDetailFragment provideSimswapPaymentDetailFragment();

    @ContributesAndroidInjector
    public abstract SimswapInboxDetailActivity provideSimswapInboxDetailActivity();

}
