/*
 * Groups non-null billed, unbilled and outstanding amounts, a due-date integer, the home id and a
 * payOutstanding flag with their OutPayItem lines.
 */
package com.cyvobex.cart.domain.model

data class OutPayUiModel(val billedAmount: Double,
                         val homeBillDueDate: Int,
                         val homeId: String,
                         val outstandingAmount: Double,
                         val outstandingAmountAfterDueDate: Double,
                         val payOutstanding: Boolean,
                         val unbilledAmount: Double, val outPayItems: List<OutPayItem>)
