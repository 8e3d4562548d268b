/*
 * Bundles a company's payment mode and bank account details into one value.
 */
package com.zalmevex.cocp.data.model.request

/**
 * Every field defaults to null, so a caller may pass any subset by name.
 */
data class CompanyPaymentBADetails(

        val amountInWords: String? = null,
        val bankAccontNumber: String? = null,
        val bankAccountType: String? = null,
        val paymentMode: String? = null,
        val bankAccountHolderName: String? = null,
        val bankBranchName: String? = null,
        val bankIFSCCode: String? = null,
        val nachLimit: String? = null,
        val bankName: String? = null,
        val micrCode: String? = null,
        val solutionType: String? = null,
        val igst: String? = null
)
