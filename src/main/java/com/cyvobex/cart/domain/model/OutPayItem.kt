/*
 * Holds one line of nullable billed and unbilled amounts with a description.
 */
package com.cyvobex.cart.domain.model

import com.cyvobex.cart_common.domain.sharedmodels.Si

data class OutPayItem(val billedAmount: Double?,
                      val unbilledAmount: Double?,
                      val description: String,
                      val si: Si?){
    /**
     * Declared in the body, so equals and copy ignore it.
     */
    var isHeader: Boolean = false
}
