/*
 * Pairs an msisdn and journeyType with customer details; every field may be null.
 */
package com.cyvobex.cart.data.models

data class TocJourneyDetailData(
    val msisdn: String?,
    val journeyType: String?,
    val orgName: String?,
    val customerName: String?,
    val customerFatherName: String?,
    val dob: String?,
)
