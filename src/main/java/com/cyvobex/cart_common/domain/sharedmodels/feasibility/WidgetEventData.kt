/*
 * Packs a widget event's name, trigger, load state, time and optional UserData into a Parcel,
 * using the same flagged layout as UserData. The constructor must read in exactly the order
 * writeToParcel writes. The nested UserData is embedded inline, so its whole layout becomes part
 * of this one.
 */
package com.cyvobex.cart_common.domain.sharedmodels.feasibility

import android.os.Parcel
import android.os.Parcelable

data class WidgetEventData(
    val eventName: String?,
    val trigger: String?,
    val isLoaded: Boolean?,
    val eventTime: String?,
    val userData: UserData?
) : Parcelable {
    class Creator : Parcelable.Creator<WidgetEventData> {
        override fun createFromParcel(source: Parcel): WidgetEventData =
            WidgetEventData(source)

        override fun newArray(size: Int): Array<WidgetEventData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetEventData> = Creator()
    }

    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readInt().takeIf { it != 0 }?.run { source.readInt() != 0 },
        source.readString(),
        source.readInt().takeIf { it != 0 }?.run {
            // Reads UserData inline, matching userData.writeToParcel below.
            UserData.CREATOR.createFromParcel(source)
        }
    )

    override fun describeContents(): Int = 0

    // Nullable values are written after a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventName)
        dest.writeString(trigger)
        if (isLoaded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Parcel has no boolean write here, so the value is stored as 1 or 0.
            dest.writeInt(if (isLoaded) 1 else 0)
        }
        dest.writeString(eventTime)
        if (userData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userData.writeToParcel(dest, flags)
        }
    }
}
