/*
 * Holds a key/value/type record with an optional numeric id. Gson maps its fields from JSON by
 * their serialized names, and Android passes it between components as a Parcelable. writeToParcel
 * and createFromParcel must keep the same field order: id flag, id, key, value, type.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RelationList(

	@field:SerializedName("id")
	var id: Long? = null,

	@field:SerializedName("key")
	val key: String? = null,

	@field:SerializedName("value")
	val value: String? = null,

	@field:SerializedName("type")
	val type: String? = null
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A leading 0/1 marks whether the id is present
		val id = id
		if (id == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeLong(id)
		}
		dest.writeString(key)
		dest.writeString(value)
		dest.writeString(type)
	}

	companion object CREATOR : Parcelable.Creator<RelationList> {
		override fun createFromParcel(parcel: Parcel): RelationList {
			// The flag is read before readLong, so a null id takes up one int in the parcel and no
			// long.
			return RelationList(
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<RelationList?> = arrayOfNulls(size)
	}
}
