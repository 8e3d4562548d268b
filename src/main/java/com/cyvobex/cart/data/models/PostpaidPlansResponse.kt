/*
 * Wraps a list of postpaid plan entries, whose type is nested inside CatalogPlanResponse, in an
 * EcafBaseResponse subtype.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.utility.EcafBaseResponse

data class PostpaidPlansResponse(val successResponse: ArrayList<CatalogPlanResponse.PostpaidResponse.PostpaidData>):
    EcafBaseResponse()
