/*
 * Models an image-parse response that Gson maps from JSON into a Result holding named Attribute
 * entries and free-form extras, and that can also be passed as a Parcelable. The outer class
 * writes a presence int before handing off to Result. Result and Attribute each parcel only one
 * marker int, written as 1 and read back and discarded. Every reader must consume exactly the ints
 * its writer produced, or later reads from the same Parcel shift.
 */
package com.cyvobex.numberpicker.data

import android.os.Parcel
import android.os.Parcelable
import com.cyvobex.utility.EcafBaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpcImageParseResponse(
    @Expose
    @SerializedName("result")
    val result: Result?
) : EcafBaseResponse(), Parcelable {
    // A presence marker precedes the nullable result
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel)
    )

    /**
     * A present result is written as 1 followed by Result's own data, and a null result as a lone
     * 0; the Parcel constructor branches on that int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        result?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcImageParseResponse> {
        override fun createFromParcel(parcel: Parcel): UpcImageParseResponse {
            return UpcImageParseResponse(parcel)
        }

        override fun newArray(size: Int): Array<UpcImageParseResponse?> {
            return arrayOfNulls(size)
        }
    }

    class Result() : Parcelable {
        @Expose
        @SerializedName("attributes")
        var attributes: HashMap<String, Attribute>? = null

        @Expose
        @SerializedName("extraAttributes")
        var extraAttributes: HashMap<String, Any>? = null

        /**
         * Consumes the marker int, so attributes and extraAttributes stay null after unparceling.
         */
        constructor(parcel: Parcel) : this() {
            parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                return Result(parcel)
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Gson keeps these initial values for keys missing from the JSON, because the no-arg
         * constructor runs first: scores 0.0, editable, not a QR scan, and an empty value.
         */
        class Attribute() : Parcelable {
            @Expose
            @SerializedName("attributeScore")
            var attributeScore: Double = 0.0

            @Expose
            @SerializedName("attributeThresholdScore")
            var attributeThresholdScore: Double = 0.0

            /**
             * Serialized under the key qrScan, not isQrScan.
             */
            @Expose
            @SerializedName("qrScan")
            var isQrScan: Boolean = false

            @Expose
            @SerializedName("attributeValue")
            var attributeValue: String? = ""

            @Expose
            @SerializedName("isEditable")
            var isEditable: Boolean = true

            @Expose
            @SerializedName("attributeColour")
            var attributeColour: String = "#00000000"

            /**
             * Reads only the single marker int, so every field keeps its initial value.
             */
            constructor(parcel: Parcel) : this() {
                parcel.readInt()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Attribute> {
                override fun createFromParcel(parcel: Parcel): Attribute {
                    return Attribute(parcel)
                }

                override fun newArray(size: Int): Array<Attribute?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
