/*
 * Holds one reverification submission as a single object that Gson maps to and from JSON and that
 * can be written to a Parcel, pairing each JSON key with a property.
 */
package com.zalmevex.reverification.enduserverification.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.PersonalBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All parameters default to null, so keys missing from the JSON stay null; isRepush has no
 * SerializedName, so its JSON key is its own name.
 */
@Keep
@Parcelize
data class ResultRepush
    (
    @SerializedName("journey")
    val journey: String? = null,

    @SerializedName("transactionData")
    val formData: ReverificationFormData? = null,

    @SerializedName("documentList")
    val documentDetailsBeanList: List<DocumentDetailsBean?>? = null,

    @SerializedName("addressList")
    var addressBeanList: ArrayList<AddressBeanList>? = null,

    @SerializedName("personalData")
    var personalBean: PersonalBean? = null,

    @SerializedName("declaration")
    var declaration: List<DeclarationBean?>? = null,

    @SerializedName("mnpData")
    val mnpDetails: MnpDetails? = null,

    val isRepush: Boolean? = null

) : Parcelable
