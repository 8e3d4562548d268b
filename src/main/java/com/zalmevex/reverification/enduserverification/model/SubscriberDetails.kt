/*
 * Carries a subscriber's circle, type, name parts, date of birth, account number, amount, due date
 * and bill date as JSON fields that Gson reads and writes.
 */
package com.zalmevex.reverification.enduserverification.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field carries Expose, so a Gson set to skip unexposed fields still includes all of them;
 * every value, dates and amount included, stays a nullable String with no parsing.
 */
@Keep
data class SubscriberDetails (@Expose
                         @SerializedName("circle") var circle : String?=null,
                         @Expose
                         @SerializedName("subscriberType") var subscriberType : String?=null,
                         @Expose
                         @SerializedName("fname") var fname : String?=null,
                         @Expose
                         @SerializedName("mname") var mname : String?=null,
                         @Expose
                         @SerializedName("lname") var lname : String?=null,
                         @Expose
                         @SerializedName("dob") var dob : String?=null,
                         @Expose
                         @SerializedName("accountNumber") var accountNumber : String?=null,
                         @Expose
                         @SerializedName("amount") var amount : String?=null,
                         @Expose
                         @SerializedName("dueDate") var dueDate : String?=null,
                    @Expose
                    @SerializedName("billDate") var billDate : String?=null
)
