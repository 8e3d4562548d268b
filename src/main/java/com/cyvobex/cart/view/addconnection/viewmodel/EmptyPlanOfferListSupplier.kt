/*
 * Hands out a new, empty, mutable ArrayList of PlanOffer per invocation.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import unnamed.PlanOffer

@Suppress("unused")
internal object EmptyPlanOfferListSupplier : () -> ArrayList<PlanOffer> {
  override fun invoke(): ArrayList<PlanOffer> {
    return arrayListOf()
  }
}
