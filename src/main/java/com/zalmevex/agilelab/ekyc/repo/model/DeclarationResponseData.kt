/*
 * Models a declaration response as Gson reads it: a status block plus a result that carries
 * languages, consent texts and declaration texts keyed by string. The result and its two map
 * holders implement Parcelable so they can be passed between Android components. Each one writes
 * its fields in a fixed order, and its Parcel constructor reads them back in that same order, so
 * the two sides must change together. Status has no Parcelable support.
 */
package com.zalmevex.agilelab.ekyc.repo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This top-level holder is not Parcelable itself, so only its result can be put into a Parcel.
 */
data class DeclarationResponseData(
    @Expose
    @SerializedName("status")
    var status: Status,
    @Expose
    @SerializedName("result")
    var result: Result
) {
    /**
     * messageLocal and errorBody are typed Any, so Gson fills them with whatever JSON shape
     * arrives, such as a string, a map or a list.
     */
    data class Status(
        @Expose
        @SerializedName("code")
        var code: String,
        @Expose
        @SerializedName("message")
        var message: String,
        @Expose
        @SerializedName("messageLocal")
        var messageLocal: Any,
        @Expose
        @SerializedName("errorBody")
        var errorBody: Any
    )

    data class Result(
        @Expose
        @SerializedName("languages")
        var languages: List<String>,
        @Expose
        @SerializedName("consents")
        var consents: Consents,
        @Expose
        @SerializedName("declarations")
        var declarations: Declarations
    ) : Parcelable {
        /**
         * Reads the language list first, then the Consents block, then the Declarations block.
         * Each nested block is read by its own CREATOR, so it consumes exactly the data its
         * writeToParcel produced.
         */
        constructor(parcel: Parcel) : this(
            parcel.createStringArrayList() as List<String>,
            Consents.CREATOR.createFromParcel(parcel),
            Declarations.CREATOR.createFromParcel(parcel)
        ) {
        }

        /**
         * The order here must mirror the Parcel constructor. The nested blocks are written inline
         * rather than with writeParcelable, so no class name precedes them in the Parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(languages)
            consents.writeToParcel(parcel, flags)
            declarations.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
                override fun createFromParcel(parcel: Parcel): Result {
                    return Result(parcel)
                }

                override fun newArray(size: Int): Array<Result?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Consents(
        @Expose
        @SerializedName("pos")
        var pos: Map<String, String>,
        @Expose
        @SerializedName("customer")
        var customer: Map<String, String>
    ) : Parcelable {
        // Entries are taken as read, without rejecting null keys or values.
        @Suppress("UNCHECKED_CAST")
        constructor(parcel: Parcel) : this(
            mutableMapOf<String?, String?>().apply {
                // Each map is read as a count followed by that many key and value string pairs.
                // For pos = {"a": "x"}, the Parcel holds 1, "a", "x". mutableMapOf keeps insertion
                // order, so entries come back in the order they were written.
                parcel.readInt().also {
                    for (i in 0 until it) {
                        put(parcel.readString(), parcel.readString())
                    }
                }
            } as Map<String, String>,
            mutableMapOf<String?, String?>().apply {
                // The second count and its pairs belong to customer, which matches the write order
                // below.
                parcel.readInt().also {
                    for (i in 0 until it) {
                        put(parcel.readString(), parcel.readString())
                    }
                }
            } as Map<String, String>
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The size goes first so the reader knows how many pairs to consume, and pos must stay
            // ahead of customer.
            parcel.writeInt(pos.size)
            pos.entries.forEach {entry ->
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
            parcel.writeInt(customer.size)
            customer.entries.forEach {entry ->
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Consents> = object : Parcelable.Creator<Consents> {
                override fun createFromParcel(parcel: Parcel): Consents {
                    return Consents(parcel)
                }

                override fun newArray(size: Int): Array<Consents?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The JSON key customer maps to customerDeclaration and pos maps to posDeclaration. In the
     * Parcel, customer comes first, which is the reverse of the order used by Consents.
     */
    data class Declarations(
        @Expose
        @SerializedName("customer")
        var customerDeclaration: Map<String, String>,
        @Expose
        @SerializedName("pos")
        var posDeclaration: Map<String, String>
    ) : Parcelable {
        // Entries are taken as read, without rejecting null keys or values.
        @Suppress("UNCHECKED_CAST")
        constructor(parcel: Parcel) : this(
            mutableMapOf<String?, String?>().apply {
                // The first map read here is customerDeclaration, because writeToParcel writes
                // that map first.
                parcel.readInt().also {
                    for (i in 0 until it) {
                        put(parcel.readString(), parcel.readString())
                    }
                }
            } as Map<String, String>,
            mutableMapOf<String?, String?>().apply {
                parcel.readInt().also {
                    for (i in 0 until it) {
                        put(parcel.readString(), parcel.readString())
                    }
                }
            } as Map<String, String>
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Uses the same count-then-pairs layout as Consents. When both maps are empty, only
            // two zero counts are written.
            parcel.writeInt(customerDeclaration.size)
            customerDeclaration.entries.forEach {entry ->
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }

            parcel.writeInt(posDeclaration.size)
            posDeclaration.entries.forEach {entry ->
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Declarations> = object : Parcelable.Creator<Declarations> {
                override fun createFromParcel(parcel: Parcel): Declarations {
                    return Declarations(parcel)
                }

                override fun newArray(size: Int): Array<Declarations?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
