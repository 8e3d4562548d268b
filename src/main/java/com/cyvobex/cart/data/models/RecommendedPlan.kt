/*
 * One recommended plan with its codes, description and plan details, plus a mutable selection
 * flag.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.cart.domain.model.PostpaidPlans

data class RecommendedPlan(
    val lob: String,
    val planCode: String,
    val description: String,
    val planDetails: PostpaidPlans,
    var isSelected : Boolean
)
