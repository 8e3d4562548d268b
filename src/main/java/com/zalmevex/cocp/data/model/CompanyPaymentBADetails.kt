/*
 * Holds bank-account and payment details as twelve optional strings, each defaulting to null, so
 * an instance can be built with any subset set.
 */
package com.zalmevex.cocp.data.model

data class CompanyPaymentBADetails(
    val amountInWords : String?= null,
    val bankAccontNumber : String?= null,
    val bankAccountType : String?= null,
    val paymentMode : String?= null,
    val bankAccountHolderName : String?= null,
    val bankBranchName : String?= null,
    val bankIFSCCode : String?= null,
    val nachLimit : String?= null,
    val bankName : String?= null,
    val micrCode : String?= null,
    val solutionType : String?= null,
    val igst : String?= null,
)
