/*
 * Holds an order's fees, offer and product identifiers and price strings, and makes the order
 * Parcelable so it can be passed in a Parcel. writeToParcel writes the nine fields in a fixed
 * order, and Creator reads them back in that same order. CREATOR exposes the Creator as a static
 * field for the Android framework.
 */
package com.cyvobex.cart.data.models.dth_models

import android.os.Parcel
import android.os.Parcelable

data class OrderSummary(
    val activationFee: Double,
    val componentId: String?,
    val installationFee: Double,
    val offerCode: String?,
    val priceWithTax: String?,
    val productId: String?,
    val productName: String?,
    val stbFee: Double,
    val upFrontPrice: String?
) : Parcelable {

    /**
     * Doubles and nullable strings are interleaved here, so reordering one side without the other
     * in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(activationFee)
        parcel.writeString(componentId)
        parcel.writeDouble(installationFee)
        parcel.writeString(offerCode)
        parcel.writeString(priceWithTax)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeDouble(stbFee)
        parcel.writeString(upFrontPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderSummary> {
        override fun createFromParcel(parcel: Parcel): OrderSummary {
            return OrderSummary(
                activationFee = parcel.readDouble(),
                componentId = parcel.readString(),
                installationFee = parcel.readDouble(),
                offerCode = parcel.readString(),
                priceWithTax = parcel.readString(),
                productId = parcel.readString(),
                productName = parcel.readString(),
                stbFee = parcel.readDouble(),
                upFrontPrice = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Parcelable unparceling looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSummary> = Creator()
    }
}
