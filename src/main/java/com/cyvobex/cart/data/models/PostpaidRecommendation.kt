/*
 * Holds an ArrayList of recommended plans, which can be changed in place and must not be null.
 */
package com.cyvobex.cart.data.models

data class PostpaidRecommendation(
    val recommendedPlans: ArrayList<RecommendedPlan>
)
