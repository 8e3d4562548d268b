/*
 * Holds configuration values as read-only properties, each nullable and defaulting to null, so an
 * instance can be built with any subset of them and missing ones read as null.
 */
package com.garnerex.aeps.feature.microatm.modal.response.config

data class Data(
    val termsAndConditionConsentOtp: String?=null,
    val termsAndCondition: String?=null,
    val firmwareUpdateNotes: String?=null,
    val transactionMaxLimit: Long?=null,
    val transactionMinLimit: Long?=null,
    val batteryThreshold: Int?=null,
    val transactionMaxLimitMessage: String?=null,
    val transactionMinLimitMessage: String?=null,
    val consentDetails: String?=null,
    val consentRefKey: String?=null,
    val enableSetPin: String?=null
)
