/*
 * Holds an inbox item's payment and invoice details, including flags for which actions to show, as
 * a Parcelable value.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * No field has a default, so all fourteen must be passed, even if only as null.
 */
@Parcelize
data class InboxDetailData(
    var responseCode: String?,
    var responseMessage: String?,
    var performaInvoiceNumber: String?,
    var invoiceNumber: String?,
    var paymentStatus: String?,
    var payableAmount: String?,
    var refreshButtonVisible: Boolean?,
    var changePaymentModeVisible: Boolean?,
    var nextRefreshTime: String?,
    var paymentOption: String?,
    var reason: String?,
    var failureReason: String?,
    var paymentTransactionDateTime: String?,
    var paymentMode: String?
) : Parcelable
