/*
 * Binding contract that exposes an ECafCartDataImpl instance under the PosSettings type.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.di.module;

import com.zalmevex.agilelab.eactivation.other.dagger.model.ECafCartDataImpl;

import unnamed.PosSettings;

public interface EcafCartDataProviderModule {

    PosSettings provideECafCartData(ECafCartDataImpl impl);
}
