/*
 * Joins request/response data with response parameters as a SimswapBaseResponse that can also be
 * parcelled. Each nested object is written after a presence int. The constructor reads that marker
 * first and unparcels the nested object only when the marker is nonzero.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PaymentInstrumentData(
    var genericReqResData: GenericRequesResponsetData?,
    var responseParams: ResponseParams?
) : SimswapBaseResponse(), Parcelable {
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else parcelableCreator<GenericRequesResponsetData>().createFromParcel(source),
        if (source.readInt() != 0) ResponseParams.CREATOR.createFromParcel(source) else null
    )

    override fun describeContents() = 0

    /**
     * writeToParcel writes only these two properties, so the constructor reads nothing beyond
     * them; a null property costs just a single 0 int.
     */
    override fun writeToParcel(writeTo: Parcel, flags: Int) = with(writeTo) {
        genericReqResData?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        responseParams?.let{
            writeInt(1)
            it.writeToParcel(this,flags)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInstrumentData> = object : Parcelable.Creator<PaymentInstrumentData> {
            override fun createFromParcel(source: Parcel): PaymentInstrumentData = PaymentInstrumentData(source)
            override fun newArray(size: Int): Array<PaymentInstrumentData?> = arrayOfNulls(size)
        }
    }
}
