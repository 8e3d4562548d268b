/*
 * Supplies OnBoardingViewModel instances to a ViewModelProvider, each built with the AadhaarBlock
 * given at construction. The requested class is checked for null but not inspected, so every
 * request returns an OnBoardingViewModel.
 */
package com.zalmevex.apblib.onboarding.vm.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.vm.OnBoardingViewModel;

import unnamed.ViewModelFactoryDefaults;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingViewModelFactory implements ViewModelProvider.Factory {
    private final AadhaarBlock aadhaarBlock;

    public OnBoardingViewModelFactory(AadhaarBlock aadhaarBlock) {
        // A null block is rejected here, so each created view model receives a block.
        Intrinsics.checkNotNullParameter(aadhaarBlock, "aadhaarBlock");
        this.aadhaarBlock = aadhaarBlock;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new OnBoardingViewModel(this.aadhaarBlock);
    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        return ViewModelFactoryDefaults.create(this, cls, extras);
    }
}
