/*
 * Adds a list of BundledPlan to whatever BaseResponse carries. With no setter, the list is null
 * until assigned reflectively.
 */
package com.cyvobex.cart.data.models.home;

import androidx.annotation.Keep;

import com.cyvobex.cart.domain.model.homeplan.BundledPlan;

import java.util.List;

import unnamed.BaseResponse;

@Keep
public class BundlePlanResponse extends BaseResponse {

    @Keep
    private List<BundledPlan> bundledPlans;

    public final List<BundledPlan> getBundledPlans() {
        return bundledPlans;
    }
}
