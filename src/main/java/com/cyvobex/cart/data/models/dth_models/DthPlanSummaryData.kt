/*
 * Makes a plan summary Parcelable by hand. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two methods must always
 * change together. The nested map is flattened into a presence flag, an entry count, and then for
 * each key its list length followed by each OrderSummary's own parcel form. CREATOR exposes a
 * Creator instance where the Parcelable machinery looks for it.
 */
package com.cyvobex.cart.data.models.dth_models

import android.os.Parcel
import android.os.Parcelable

data class DthPlanSummaryData(
    val existingNcf: Any? = null,
    val hdChannelCount: Int = 0,
    val orderExecutionId: String = "",
    val orderSummaryDetails: HashMap<String, ArrayList<OrderSummary>>? = null,
    val sdChannelCount: Int = 0,
    val totalDbr: Double = 0.0,
    val totalMonthlyRental: Double = 0.0,
    val totalPrice: Int = 0,
    val totalUpfrontDeduction: Double = 0.0
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(existingNcf)
        out.writeInt(hdChannelCount)
        out.writeString(orderExecutionId)
        // The presence flag is 1 when the map exists and 0 when it is null; createFromParcel reads
        // it before anything else in the map section.
        out.writeInt(orderSummaryDetails?.let { 1 } ?: 0)
        orderSummaryDetails?.let { map ->
            out.writeInt(map.size)
            map.forEach { (key, list) ->
                out.writeString(key)
                out.writeInt(list.size)
                // Each OrderSummary writes itself inline, and OrderSummary.CREATOR reads it back
                // at the same position.
                list.forEach { it.writeToParcel(out, flags) }
            }
        }
        out.writeInt(sdChannelCount)
        out.writeDouble(totalDbr)
        out.writeDouble(totalMonthlyRental)
        out.writeInt(totalPrice)
        out.writeDouble(totalUpfrontDeduction)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DthPlanSummaryData> {
        override fun createFromParcel(parcel: Parcel): DthPlanSummaryData {
            // This pairs with writeValue, which stores a type tag so the value can be rebuilt
            // whatever its supported type.
            val existingNcf = parcel.readValue(DthPlanSummaryData::class.java.classLoader)
            val hdChannelCount = parcel.readInt()
            // The string is written from a non-null property, so the !! holds for any parcel this
            // class wrote.
            val orderExecutionId = parcel.readString()!!
            // A leading 0 marks a missing map
            val orderSummaryDetails: HashMap<String, ArrayList<OrderSummary>>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // For example, two keys holding three summaries and one summary are read as 2,
                // key, 3, three summaries, key, 1, one summary.
                HashMap<String, ArrayList<OrderSummary>>(size).apply {
                    for (i in 0 until size) {
                        val key = parcel.readString()
                        val listSize = parcel.readInt()
                        val list = ArrayList<OrderSummary>(listSize)
                        for (j in 0 until listSize) {
                            list.add(OrderSummary.CREATOR.createFromParcel(parcel))
                        }
                        this[key!!] = list
                    }
                }
            }
            // The remaining fields follow the map, in the same order they were written.
            val sdChannelCount = parcel.readInt()
            val totalDbr = parcel.readDouble()
            val totalMonthlyRental = parcel.readDouble()
            val totalPrice = parcel.readInt()
            val totalUpfrontDeduction = parcel.readDouble()
            return DthPlanSummaryData(
                existingNcf,
                hdChannelCount,
                orderExecutionId,
                orderSummaryDetails,
                sdChannelCount,
                totalDbr,
                totalMonthlyRental,
                totalPrice,
                totalUpfrontDeduction
            )
        }

        override fun newArray(size: Int): Array<DthPlanSummaryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DthPlanSummaryData> = Creator()
    }
}
