/*
 * Holds the selected plans in one non-null list named ADD.
 */
package com.cyvobex.cart.data.models.dth_models

import java.util.ArrayList

data class AddTopUpDetails(
    val ADD: ArrayList<SelectedPlan>
)
