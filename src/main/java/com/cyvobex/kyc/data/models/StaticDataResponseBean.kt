/*
 * Holds the reference lists a server response carries, mapped from JSON by Gson through the
 * SerializedName keys. The outer bean pairs a Status with one Result. Result gathers relations,
 * countries, visa entries, plain string lists, two ordered proof document lists, declaration
 * texts, a properties map and operators. The nested classes only carry data and hold no logic or
 * shared state.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.kyc.domain.models.PrepaidProofDocData
import com.cyvobex.utility.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.ResponseData
import java.util.LinkedList

class StaticDataResponseBean(
    @Expose
    @SerializedName("status")
    var status: Status? = null,
    @Expose
    @SerializedName("result")
    var result: Result? = null
) : ResponseData() {

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson uses
     * it, and any key missing from the JSON stays null.
     */
    class RelationList(
        @Expose
        @SerializedName(value = "id")
        var id: Long? = null,
        @Expose
        @SerializedName(value = "key")
        var key: String? = null,
        @Expose
        @SerializedName(value = "value")
        var value: String? = null,
        @Expose
        @SerializedName(value = "type")
        var type: String? = null
    )

    class VisaData {
        @Expose
        @SerializedName("customerType")
        var customerType: List<String>? = null

        @Expose
        @SerializedName("visaType")
        var visaType: String? = null
    }

    /**
     * Since every parameter has a default, keys absent from the JSON keep their defaults:
     * nationality stays an empty list and each flag stays false. Some SerializedName keys differ
     * from the property names, such as nationalityList for nationality and isFN for isIsFN.
     */
    class Country(
        @Expose
        @SerializedName("id")
        var id: Long = 0,

        @Expose
        @SerializedName("countryName")
        var countryName: String? = null,

        @Expose
        @SerializedName("countryCode")
        var countryCode: String? = null,

        @Expose
        @SerializedName("nationalityList")
        var nationality: List<String> = ArrayList(),

        @Expose
        @SerializedName("customerType")
        var customerType: List<String>? = null,

        @Expose
        @SerializedName("isVisaRequired")
        var isIsVisaRequired: Boolean = false,

        @Expose
        @SerializedName("isFN")
        var isIsFN: Boolean = false,

        @Expose
        @SerializedName("isFNT")
        var isIsFNT: Boolean = false,

        @Expose
        @SerializedName("isOutstation")
        var isIsOutstation: Boolean = false,

        @Expose
        @SerializedName("isLocal")
        var isIsLocal: Boolean = false,

        @Expose
        @SerializedName("isRtvOtpRequired")
        var isRtvOtpRequired: Boolean = false
    )

    /**
     * operatorLov has no default, so Result has no no-argument constructor and Gson builds it
     * without running the constructor. The defaults listed here then take effect only when Result
     * is created in code, not when it is read from JSON.
     */
    class Result(
        @Expose
        @SerializedName("relationList")
        val relationList: List<RelationList>? = null,
        @Expose
        @SerializedName("countries")
        var countries: List<Country>? = null,
        @Expose
        @SerializedName("visaDtoList")
        val visaList: List<VisaData> = ArrayList(),
        @Expose
        @SerializedName("profession")
        val profession: List<String> = ArrayList(),
        @Expose
        @SerializedName("careOf")
        val careOf: List<String> = ArrayList(),
        @Expose
        @SerializedName("poiList")
        val poiList: LinkedList<PrepaidProofDocData> = LinkedList(),
        @Expose
        @SerializedName("poaList")
        val poaList: LinkedList<PrepaidProofDocData> = LinkedList(),
        @Expose
        @SerializedName("customerType")
        val customerType: List<String>? = null,
        @Expose
        @SerializedName("posDeclaration")
        val posDeclaration: String? = null,
        @Expose
        @SerializedName("customerDeclaration")
        val customerDeclaration: String? = null,
        @Expose
        @SerializedName("properties")
        val properties: HashMap<String, String>? = null,
        @SerializedName(value = "operatorLov", alternate = ["operatorList"])
        val operatorLov: ArrayList<OperatorData>
    )

    /**
     * OperatorData has no SerializedName keys, so Gson matches operatorName, operatorId and
     * upcCodePrefix by property name. In Result, operatorLov accepts either operatorLov or
     * operatorList as its JSON key.
     */
    data class OperatorData(val operatorName: String, val operatorId: String, val upcCodePrefix: String)
}
