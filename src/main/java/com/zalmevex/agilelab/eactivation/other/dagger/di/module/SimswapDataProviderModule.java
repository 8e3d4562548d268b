/*
 * Binding contract that exposes a SimswapDataImpl instance under the SimswapData type, through
 * provideECafCartData.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.di.module;

import com.zalmevex.agilelab.eactivation.other.dagger.model.SimswapDataImpl;
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;

public interface SimswapDataProviderModule {

    SimswapData provideECafCartData(SimswapDataImpl impl);

}
