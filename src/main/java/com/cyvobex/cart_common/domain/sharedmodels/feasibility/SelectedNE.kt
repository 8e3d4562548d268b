/*
 * Carries one selected NE record as a data class that Android can pass through a Parcel.
 * writeToParcel writes every field in declaration order, and the secondary constructor reads them
 * back in that same order, so the two must be edited together. The CREATOR companion is the entry
 * point the Parcelable mechanism uses to rebuild single instances and arrays.
 */
package com.cyvobex.cart_common.domain.sharedmodels.feasibility

import android.os.Parcel
import android.os.Parcelable

data class SelectedNE(
    val address: String?,
    val aerialDistanceFromSite: String?,
    val b2bMaxSpeed: String?,
    val category: String?,
    val city: String?,
    val cityType: String?,
    val dropdownMainLabel: String?,
    val dropdownValue: String?,
    val hubdistance: String?,
    val id: String?,
    val isBlackListed: String?,
    val latitude: Double?,
    val localOperatorId: String?,
    val longitude: Double?,
    val m6Code: String?,
    val maxspeed: String?,
    val name: String?,
    val nePriority: Int?,
    val neStatus: String?,
    val rsu: String?,
    val spareTags: Int,
    val technology: String?,
    val type: String?
) : Parcelable {
    /**
     * For latitude, longitude and nePriority the flag Int is read first. A 0 yields null and reads
     * nothing more. A 1 reads the value, so a stream of 1 then 12.5 gives latitude 12.5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if( it==0) null else parcel.readDouble()},
        parcel.readString(),
        parcel.readInt().let { if( it==0) null else parcel.readDouble()},
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if( it==0) null else parcel.readInt()},
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order forms the only layout a reader can rely on. If one write is inserted or
     * dropped without the matching read, every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(aerialDistanceFromSite)
        parcel.writeString(b2bMaxSpeed)
        parcel.writeString(category)
        parcel.writeString(city)
        parcel.writeString(cityType)
        parcel.writeString(dropdownMainLabel)
        parcel.writeString(dropdownValue)
        parcel.writeString(hubdistance)
        parcel.writeString(id)
        parcel.writeString(isBlackListed)
        // Nullable numbers are preceded by a 0/1 flag telling whether a value follows
        if( latitude==null  ){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        parcel.writeString(localOperatorId)
        if( longitude==null  ){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(m6Code)
        parcel.writeString(maxspeed)
        parcel.writeString(name)
        // This uses the same flag scheme as the doubles, but with an Int payload that the
        // constructor reads with readInt.
        if( nePriority==null  ){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(nePriority)
        }
        parcel.writeString(neStatus)
        parcel.writeString(rsu)
        // spareTags is non-null, so it is written as a bare Int with no flag, matching the plain
        // readInt in the constructor.
        parcel.writeInt(spareTags)
        parcel.writeString(technology)
        parcel.writeString(type)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Parcelable lookup expects that name. createFromParcel
     * simply delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SelectedNE> {
        override fun createFromParcel(parcel: Parcel): SelectedNE {
            return SelectedNE(parcel)
        }

        /**
         * This only allocates the array, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<SelectedNE?> {
            return arrayOfNulls(size)
        }
    }
}
