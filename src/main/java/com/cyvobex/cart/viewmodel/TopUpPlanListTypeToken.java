package com.cyvobex.cart.viewmodel;

import com.cyvobex.cart.data.models.TopUpPlan;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a list of top-up plans
 */
public final class TopUpPlanListTypeToken extends TypeToken<List<? extends TopUpPlan>> {
    /**
     * Package-private, so tokens can only be created within this package.
     */
    TopUpPlanListTypeToken() {
    }
}
