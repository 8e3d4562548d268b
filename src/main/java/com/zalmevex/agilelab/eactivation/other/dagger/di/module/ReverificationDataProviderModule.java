/*
 * Binding contract that exposes a ReverificationDataImpl instance under the ReverificationData
 * type, through provideECafCartData.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.di.module;

import com.zalmevex.agilelab.eactivation.other.dagger.model.ReverificationDataImpl;

import unnamed.ReverificationData;

public interface ReverificationDataProviderModule {

    ReverificationData provideECafCartData(ReverificationDataImpl impl);
}
