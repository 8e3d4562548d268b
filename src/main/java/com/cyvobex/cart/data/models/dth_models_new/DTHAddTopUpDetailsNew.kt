/*
 * Wraps the selected plans in a list exposed under the property name ADD.
 */
package com.cyvobex.cart.data.models.dth_models_new

import java.util.ArrayList

data class DTHAddTopUpDetailsNew(
    val ADD: ArrayList<DTHSelectedPlanNew>
)
