/*
 * Represents one plan line of a cart as a mutable data class that Gson can fill from JSON and that
 * Android can pass between components as a Parcelable. The secondary constructor and writeToParcel
 * work as a pair. writeToParcel writes a subset of the fields in a fixed order, and the
 * constructor reads them back in that same order. Any field added to one must therefore go at the
 * same position in the other. Fields outside that subset come back with their defaults after a
 * round trip.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.HashMap

/**
 * Gson fills price from the JSON key unitPrice rather than from a key named price.
 */
data class PlanItem(
    var linkedSubCartItemId: String? = null,
    var uniquePlanId: String? = null,
    var planCode: String? = null,
    var planName: String? = null,
    var serviceType: String? = null,
    var serviceSubType: String? = null,
    var prodType: String? = null,
    var resourcesMap: DTHResourceMap? = null,
    val selectedCount: Int = 1,
    val brand: String? = null,
    val activationCost: String? = null,
    @SerializedName("unitPrice")
    var price: Double? = null,
    var connectionType: String? = null,
    var boosters: List<Booster>? = null,
    var custClass: String? = null,
    var custType: String? = null,
    var customerAccountId: String? = null,
    var organizationName: String? = null,
    var parentAccountNumber: String? = null,
    var ldapCode: String? = null,
    var dslSpeed: String? = null,
    var topUpDetails: List<TopUpDetails>? = null,
    var attributes: HashMap<String, Any?>? = null,
    var isArp: Boolean = false,
    var stbCode: String? = null,
    var crmID: String? = null,
    var planDetails: JsonObject? = null,
    var dslData: String? = null,
    var scheme: SchemeData? = null,
    var mesh: HashMap<String, Any?>? = null,
    var meshes: ArrayList<HashMap<String, Any?>>? = null,
    var cityName: String? = null,
    var pinCode: String? = null,
    var gtmLive: Boolean? = null,
    var isPostpaidFamilyAddon: Boolean = false,
    var leadMobileNumber: String? = null
) : Parcelable {
    // Not part of equals/hashCode/toString/copy and not written to the parcel.
    var attributesXsafe: SubSubProducts? = null

    /**
     * Rebuilds an item from a parcel written by writeToParcel, reading values in write order. The
     * ten literal null and false arguments fill topUpDetails through meshes, which are never
     * written. As a result, attributes, planDetails, scheme, the mesh data and isArp are reset
     * after a parcel round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(DTHResourceMap::class.java.classLoader),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.createTypedArrayList(Booster),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        null,
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkedSubCartItemId)
        parcel.writeString(uniquePlanId)
        parcel.writeString(planCode)
        parcel.writeString(planName)
        parcel.writeString(serviceType)
        parcel.writeString(serviceSubType)
        parcel.writeString(prodType)
        parcel.writeParcelable(resourcesMap, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
        parcel.writeInt(selectedCount)
        parcel.writeString(brand)
        parcel.writeString(activationCost)
        // writeValue keeps a null price distinct from 0.0, and the constructor reads it back with
        // a safe cast to Double.
        parcel.writeValue(price)
        parcel.writeString(connectionType)
        // A null boosters list is written as a -1 length, which createTypedArrayList turns back
        // into null.
        parcel.writeTypedList(boosters)
        parcel.writeString(custClass)
        parcel.writeString(custType)
        parcel.writeString(customerAccountId)
        parcel.writeString(organizationName)
        parcel.writeString(parentAccountNumber)
        parcel.writeString(ldapCode)
        parcel.writeString(dslSpeed)
        parcel.writeString(cityName)
        parcel.writeString(pinCode)
        // gtmLive is stored as one byte, so null and false both become 0 and read back as false;
        // only true survives unchanged.
        parcel.writeByte((if(gtmLive == true) 1 else 0).toByte())
        parcel.writeByte((if (isPostpaidFamilyAddon) 1 else 0).toByte())
        parcel.writeString(leadMobileNumber)
    }

    /**
     * Returns 0 because no written value needs special handling such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object under the name CREATOR. createFromParcel delegates to the
     * parcel constructor, and newArray returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PlanItem> {
        override fun createFromParcel(parcel: Parcel): PlanItem {
            return PlanItem(parcel)
        }

        override fun newArray(size: Int): Array<PlanItem?> {
            return arrayOfNulls(size)
        }
    }


}
