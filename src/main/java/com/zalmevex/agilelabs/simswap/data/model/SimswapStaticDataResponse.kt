/*
 * Carries the static reference data (lists, declarations and a properties map) that Gson fills
 * from JSON, and lets it cross Android component boundaries as a Parcelable. writeToParcel writes
 * the fields in constructor order, and CREATOR.createFromParcel reads them back positionally in
 * the same order. Each custom-typed nullable list, and the properties map, is framed as a presence
 * flag, a size, then its elements. String lists use the platform string-list helpers, and the poi
 * and poa lists go through Java serialization. Adding, removing or reordering a field means
 * changing both sides in step; otherwise every later read starts at the wrong position.
 */
package com.zalmevex.agilelabs.simswap.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedList

/**
 * Every property is nullable with a null default, so a key missing from the JSON stays null rather
 * than becoming an empty list. The JSON key visaDtoList maps to visaList.
 */
data class SimswapStaticDataResponse (
    @SerializedName("relationList")
    val relationList: List<RelationList>? = null,
    @SerializedName("operatorList")
    val operatorList: List<OperatorList>? = null,
    @SerializedName("circleList")
    val circleList: List<CircleList>? = null,
    @SerializedName("countries")
    val countries: List<Country>? = null,
    @SerializedName("visaDtoList")
    val visaList: List<VisaList>? = null,
    @SerializedName("profession")
    val profession: List<String>? = null,
    @SerializedName("careOf")
    val careOf: List<String>? = null,
    @SerializedName("poiList")
    val poiList: LinkedList<PoaPoiList>? = null,
    @SerializedName("poaList")
    val poaList: LinkedList<PoaPoiList>? = null,
    @SerializedName("customerType")
    val customerType: List<String>? = null,
    @SerializedName("posDeclaration")
    val posDeclaration: String? = null,
    @SerializedName("familyDeclaration")
    val familyDeclaration: String? = null,
    @SerializedName("customerDeclaration")
    val customerDeclaration: String? = null,
    @SerializedName("properties")
    val properties: HashMap<String, String>? = null,
    @SerializedName("familyRelationList")
    val familyRelationList: List<RelationList>? = null,
    @SerializedName("incomeList")
    val incomeList: List<IncomeList>? = null,
    @SerializedName("languages")
    val languages: List<String>? = null,
    @SerializedName("reasonsForMultipleConnections")
    var reasonsForMultipleConnections: List<ReasonsForMultipleConnection>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimswapStaticDataResponse> {
            // Each nullable collection is preceded by a presence flag (0 = null), then its size
            override fun createFromParcel(parcel: Parcel) =
                SimswapStaticDataResponse(
                    parcel.readInt().let {
                        // A flag of 0 means the writer saw null; any other value means a size and
                        // that many elements follow. For example, a list of two relations is
                        // written as 1, 2, element, element.
                        if (it == 0){
                            null
                        } else {
                            // The size must be read before any element, because the writer emits
                            // it right after the flag.
                            val size = parcel.readInt()
                            val tmpRelationList = ArrayList<RelationList>(size)
                            for (i in 0 until size){
                                // Each element's creator consumes exactly what that element's
                                // writeToParcel produced, so element readers and writers must stay
                                // matched or everything after this list is misread.
                                tmpRelationList.add(RelationList.CREATOR.createFromParcel(parcel))
                            }
                            tmpRelationList
                        }
                    },
                    parcel.readInt().let {
                        // Same flag, size and elements layout, read second because operatorList is
                        // written second.
                        if (it == 0){
                            null
                        } else {
                            val size = parcel.readInt()
                            val tmpOperatorList = ArrayList<OperatorList>(size)
                            for (i in 0 until size){
                                tmpOperatorList.add(OperatorList.CREATOR.createFromParcel(parcel))
                            }
                            tmpOperatorList
                        }
                    },
                    parcel.readInt().let {
                        if (it == 0){
                            null
                        } else {
                            val size = parcel.readInt()
                            val tmpCircleList = ArrayList<CircleList>(size)
                            for (i in 0 until size){
                                tmpCircleList.add(CircleList.CREATOR.createFromParcel(parcel))
                            }
                            tmpCircleList
                        }
                    },
                    parcel.readInt().let {
                        // Countries are read fourth, matching their place in writeToParcel.
                        if (it == 0){
                            null
                        } else {
                            val size = parcel.readInt()
                            val tmpCountries = ArrayList<Country>(size)
                            for (i in 0 until size){
                                tmpCountries.add(Country.CREATOR.createFromParcel(parcel))
                            }
                            tmpCountries
                        }
                    },
                    parcel.readInt().let {
                        if (it == 0){
                            null
                        } else {
                            val size = parcel.readInt()
                            val tmpVisaList = ArrayList<VisaList>(size)
                            for (i in 0 until size){
                                tmpVisaList.add(VisaList.CREATOR.createFromParcel(parcel))
                            }
                            tmpVisaList
                        }
                    },
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.readSerializable() as LinkedList<PoaPoiList>?,
                    parcel.readSerializable() as LinkedList<PoaPoiList>?,
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let {
                        // The map is framed as a flag, a size, then alternating key and value
                        // strings. For example, {a=b} is written as 1, 1, "a", "b".
                        if (it == 0){
                            null
                        } else {
                            val size = parcel.readInt()
                            // The map is built with nullable strings because readString returns a
                            // nullable String, then cast to the declared type.
                            val tmpProperties = HashMap<String?, String?>(size)
                            for (i in 0 until size){
                                tmpProperties[parcel.readString()] = parcel.readString()
                            }
                            tmpProperties as HashMap<String, String>
                        }
                    },
                    parcel.readInt().let {
                        // Same flag, size and elements framing as relationList, using the
                        // RelationList creator again.
                        if (it == 0){
                            null
                        } else {
                            val size = parcel.readInt()
                            val tmpFamilyRelationList = ArrayList<RelationList>(size)
                            for (i in 0 until size){
                                tmpFamilyRelationList.add(RelationList.CREATOR.createFromParcel(parcel))
                            }
                            tmpFamilyRelationList
                        }
                    },
                    parcel.readInt().let {
                        if (it == 0){
                            null
                        } else {
                            val size = parcel.readInt()
                            val tmpIncomeList = ArrayList<IncomeList>(size)
                            for (i in 0 until size){
                                tmpIncomeList.add(IncomeList.CREATOR.createFromParcel(parcel))
                            }
                            tmpIncomeList
                        }
                    },
                    parcel.createStringArrayList(),
                    parcel.readInt().let {
                        // This is the last field in both read and write order, so anything added
                        // after it must also be appended at the end of writeToParcel.
                        if (it == 0){
                            null
                        } else {
                            val size = parcel.readInt()
                            val tmpReasonsForMultipleConnections = ArrayList<ReasonsForMultipleConnection>(size)
                            for (i in 0 until size){
                                tmpReasonsForMultipleConnections.add(ReasonsForMultipleConnection.CREATOR.createFromParcel(parcel))
                            }
                            tmpReasonsForMultipleConnections
                        }
                    }
                )

            // Returns a null-filled array of the requested length, as Parcelable.Creator requires.
            override fun newArray(size: Int) = arrayOfNulls<SimswapStaticDataResponse?>(size)
        }
    }

    // 0 reports no special contents such as file descriptors.
    override fun describeContents() = 0

    // The write order here defines the layout that createFromParcel reads positionally.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        relationList?.let {
            // The flag 1 marks a non-null list, so the reader knows a size follows.
            writeInt(1)
            writeInt(it.size)
            relationList.forEach {
                // The size written above counts every element, and each element appends its own
                // fields after the previous one.
                it?.writeToParcel(dest, flags)
            }
        } ?: writeInt(0)
        operatorList?.let {
            writeInt(1)
            writeInt(it.size)
            operatorList.forEach {
                it?.writeToParcel(dest, flags)
            }
        } ?: writeInt(0)
        circleList?.let {
            writeInt(1)
            writeInt(it.size)
            circleList.forEach {
                it?.writeToParcel(dest, flags)
            }
        } ?: writeInt(0)
        countries?.let {
            writeInt(1)
            writeInt(it.size)
            countries.forEach {
                it?.writeToParcel(dest, flags)
            }
        } ?: writeInt(0)
        visaList?.let {
            writeInt(1)
            writeInt(it.size)
            visaList.forEach {
                it?.writeToParcel(dest, flags)
            }
        } ?: writeInt(0)
        // writeStringList encodes null itself, and createStringArrayList on the read side returns
        // null for it, so no separate flag is written.
        writeStringList(profession)
        writeStringList(careOf)
        // Java serialization writes the whole LinkedList. Writing succeeds only if every
        // PoaPoiList element is serializable; otherwise it throws.
        writeSerializable(poiList)
        writeSerializable(poaList)
        writeStringList(customerType)
        // writeString accepts null, and readString gives null back, so the three declarations
        // round-trip unchanged.
        writeString(posDeclaration)
        writeString(familyDeclaration)
        writeString(customerDeclaration)
        properties?.let {
            writeInt(1)
            writeInt(properties.size)
            // Entries are written key first, then value, matching the paired readString calls.
            properties.forEach {
                writeString(it.key)
                writeString(it.value)
            }
        } ?: writeInt(0)
        familyRelationList?.let {
            writeInt(1)
            writeInt(it.size)
            familyRelationList.forEach {
                it?.writeToParcel(dest, flags)
            }
        } ?: writeInt(0)
        incomeList?.let {
            writeInt(1)
            writeInt(it.size)
            incomeList.forEach {
                it?.writeToParcel(dest, flags)
            }
        } ?: writeInt(0)
        // languages sits between incomeList and reasonsForMultipleConnections in both orders.
        writeStringList(languages)
        reasonsForMultipleConnections?.let {
            writeInt(1)
            writeInt(it.size)
            // Because reasonsForMultipleConnections is a var, the compiler cannot smart-cast it
            // inside let, so the property is asserted non-null here, while `it` holds the value
            // that was checked.
            reasonsForMultipleConnections!!.forEach {
                it?.writeToParcel(dest, flags)
            }
        } ?: writeInt(0)
    }
}
