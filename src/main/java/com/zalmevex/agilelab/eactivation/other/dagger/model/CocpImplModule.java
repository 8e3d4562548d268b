/*
 * Binds a CocpDataImpl to the AppConfig type its single method returns.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.model;

import unnamed.AppConfig;

public interface CocpImplModule {
   AppConfig provideCocpDataDependency(CocpDataImpl cocpData);
}
