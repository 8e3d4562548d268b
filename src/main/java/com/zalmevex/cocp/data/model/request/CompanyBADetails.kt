/*
 * Holds optional company identifiers and account attributes as nullable strings, each defaulting
 * to null, so any subset can be set.
 */
package com.zalmevex.cocp.data.model.request

/**
 * Build it with named arguments, because positional calls can silently swap its twelve same-typed
 * fields.
 */
data class CompanyBADetails(
    val tan : String?=null,
    val groupId: String?=null,
    val companyName: String?=null,
    val accountType: String?=null,
    val tin: String?=null,
    val cin: String?=null,
    val duns: String?=null,
    val customerAccountNumber: String?=null,
    val uin: String?=null,
    val pan: String?=null,
    val gstin: String?=null,
    val accountClass: String?=null
)
