/*
 * Upgrade flag, false by default, together with the list of eligible sub-items.
 */
package com.cyvobex.cart_common.domain

import java.util.ArrayList

data class ConvertToBlack(
    val showUpgradeToBlack: Boolean = false,
    val eligibleCartSubItems: ArrayList<EligibleItem>
)
