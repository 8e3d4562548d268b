/*
 * Carries the outcome of a payment step between Android components as a Parcelable. writeToParcel
 * emits the seven strings and then the expiry in one fixed sequence. CREATOR.createFromParcel
 * reads them back in exactly that sequence, so adding or reordering a field means changing both
 * sides together.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimswapPaymentResponse (
    var paymentMode: String?,
    var journeyResultAction: String?,
    var toastMessage: String?,
    var payemntResponseCode: String?,
    var paymentResponseMessage: String?,
    var performaInvoiceNumber: String?,
    var qrCodeUrl: String?,
    var expiryTimestamp: Long?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SimswapPaymentResponse> {
        /**
         * Reads the fields in constructor order, matching writeToParcel; the last argument reads a
         * presence int first and reads a long only when that int is non-zero.
         */
        override fun createFromParcel(parcel: Parcel) = SimswapPaymentResponse(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readLong() }
        )

        override fun newArray(size: Int): Array<SimswapPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMode)
        parcel.writeString(journeyResultAction)
        parcel.writeString(toastMessage)
        parcel.writeString(payemntResponseCode)
        parcel.writeString(paymentResponseMessage)
        parcel.writeString(performaInvoiceNumber)
        parcel.writeString(qrCodeUrl)
        // A null expiry writes only 0, while a value such as 5000 writes 1 and then 5000, which
        // lets the reader restore null.
        expiryTimestamp.let { if(it==null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeLong(expiryTimestamp!!)} }
    }
}
