/*
 * Holds the catalog of plans grouped by product line, filled from JSON through Gson's
 * SerializedName keys, with each key mapped to a nested response type that wraps a data payload.
 * Postpaid plan rows are Parcelable: writeToParcel sets the field order and the Parcel constructor
 * must read them back in exactly that order. Several nested types keep mutable view flags
 * (isExpanded, isSelected) declared in the class body, so equals, hashCode, toString and copy
 * ignore them.
 */
package com.cyvobex.feasibility.domain.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvobex.cart_common.domain.sharedmodels.BundlePricing
import com.cyvobex.cart_common.domain.sharedmodels.HomePlans
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCatalogProductList
import com.cyvobex.utility.BaseResponse
import com.cyvobex.utility.EcafBaseResponse
import com.google.gson.annotations.SerializedName
import unnamed.TimedMetadataResponse

/**
 * DONGLE reuses the postpaid shape, and the three TELEMEDIA keys share BroadbandResponse; PREPAID
 * is typed Any? so any JSON shape under that key is accepted without a dedicated model.
 */
data class CatalogPlanResponse(
    @SerializedName("HOME") val home: HomeResponse,
    @SerializedName("POSTPAID") val postpaid: PostpaidResponse,
    @SerializedName("DONGLE") val dongle: PostpaidResponse,
    @SerializedName("TELEMEDIA") val broadband: BroadbandResponse,
    @SerializedName("DTH") val dth: DthResponse,
    @SerializedName("PREPAID") val prepaid : Any?,
    @SerializedName("TELEMEDIA_PREPAID") val broadbandPrepaid : BroadbandResponse?,
    @SerializedName("XSAFE") val xSafe : XsafeResponse?,
    @SerializedName("TELEMEDIA_POSTPAID") val broadbandPostpaid : BroadbandResponse?,
) {
    data class HomeResponse(
        val data: ArrayList<HomeData>
    ) : BaseResponse()

    /**
     * Every field is nullable, so a bundle missing plans, pricing or benefits still deserializes
     * and callers must null-check each part.
     */
    data class HomeData(
        val plans: ArrayList<HomePlans>?,
        val bundlePricing: BundlePricing?,
        val bundleFamily: String?,
        val bundlePlan: String?,
        val bundleId: String?,
        val bundleBenefits: ArrayList<BundleBenefits>?,
    )

    data class BundleBenefits(
        val benefitName: String, val benefitValue: String
    )

    data class PostpaidResponse(
        val data: ArrayList<PostpaidData>
    ) : BaseResponse() {
        /**
         * Each of the 26 constructor values plus isExpanded is written and read in one fixed
         * sequence; adding a field means inserting it at the same position in both writeToParcel
         * and the Parcel constructor, or every later value is read from the wrong offset.
         */
        data class PostpaidData(
            val planInventoryItemId: String,
            val planCode: String,
            val planName: String,
            val itemType: String,
            val noOfFreebies: Int,
            val pricePoint: Int,
            val planConstructId: String,
            val customerAccountId: String,
            val parentAccountNumber: String,
            val rootAccountNumber: String,
            val benefits: String,
            val networkType: String,
            val custValue: String,
            val isAdvanceRentailPlan: Boolean,
            val brand: String,
            val sharingType: String,
            val combinedJourney: Boolean,
            val parentPlanName: String,
            val billingId: String,
            val accountId: String,
            val custClass: String,
            val custType: String,
            val organizationName: String,
            val price: String,
            val priceInDouble: Double,
            val pricePlan: String,
        ) : Parcelable {
            /**
             * Declared in the body, so it is left out of equals and copy, and it is neither
             * written nor read by the parcel code, leaving it null after a parcel round trip.
             */
            var plans: ArrayList<PostpaidData>? = null
            /**
             * Body property, so two rows that differ only in expansion still compare equal.
             */
            var isExpanded: Boolean = false

            // Missing strings are read back as empty; isExpanded is written last.
            constructor(parcel: Parcel) : this(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readByte() != 0.toByte(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readByte() != 0.toByte(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readDouble(),
                parcel.readString() ?: ""
            ) {
                // Runs after the primary constructor has consumed the 26 values, so the parcel
                // position is at the trailing byte written last by writeToParcel.
                isExpanded = parcel.readByte() != 0.toByte()
            }

            /**
             * Booleans go out as a byte of 1 or 0 and are read back as true for any nonzero byte;
             * ints, the double and strings use their matching typed writers so the reader's calls
             * line up one to one.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(planInventoryItemId)
                parcel.writeString(planCode)
                parcel.writeString(planName)
                parcel.writeString(itemType)
                parcel.writeInt(noOfFreebies)
                parcel.writeInt(pricePoint)
                parcel.writeString(planConstructId)
                parcel.writeString(customerAccountId)
                parcel.writeString(parentAccountNumber)
                parcel.writeString(rootAccountNumber)
                parcel.writeString(benefits)
                parcel.writeString(networkType)
                parcel.writeString(custValue)
                parcel.writeByte(if (isAdvanceRentailPlan) 1 else 0)
                parcel.writeString(brand)
                parcel.writeString(sharingType)
                parcel.writeByte(if (combinedJourney) 1 else 0)
                parcel.writeString(parentPlanName)
                parcel.writeString(billingId)
                parcel.writeString(accountId)
                parcel.writeString(custClass)
                parcel.writeString(custType)
                parcel.writeString(organizationName)
                parcel.writeString(price)
                parcel.writeDouble(priceInDouble)
                parcel.writeString(pricePlan)
                parcel.writeByte(if (isExpanded) 1 else 0)
            }

            /**
             * Zero means the parcel carries no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * A companion named CREATOR compiles to the static CREATOR field that Android's
             * Parcelable machinery looks up to rebuild instances.
             */
            companion object CREATOR : Parcelable.Creator<PostpaidData> {
                override fun createFromParcel(parcel: Parcel): PostpaidData {
                    return PostpaidData(parcel)
                }

                /**
                 * Slots stay null until the framework fills them from createFromParcel.
                 */
                override fun newArray(size: Int): Array<PostpaidData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Unlike the home and postpaid responses, data is one object rather than a list.
     */
    data class BroadbandResponse(
        val data: BroadbandData
    ) : BaseResponse() {
        /**
         * The list element type is the package-level BroadbandData.BroadbandPlan named by its full
         * path, not the BroadbandPlan class nested below, so changes to the nested class do not
         * affect what this list holds.
         */
        data class BroadbandData(
            val activationCost: String,
            val arpActivationCost: String,
            val broadBandPlans: List<com.cyvobex.feasibility.domain.datamodel.response.BroadbandData.BroadbandPlan>
        ) {
            /**
             * Amounts mix String and Double fields, so arithmetic on values such as totalNrcAmount
             * or perMonthCharge needs parsing first; topUpDetails and meshes are declared non-null
             * lists.
             */
            data class BroadbandPlan(
            val planDescription: String,
            val planCode: String,
            val billPlanSpeed: String,
            val billPlanQuota: String,
            val postFupSpeed: String,
            val billPlanRental: Double,
            val rentalType: String,
            val arpRentalMonth: String,
            val crmID: String,
            val crmName: String,
            val totalArpAmount: Double,
            val discountPercentage: String,
            val totalNrcAmount: String,
            val schemeId: String,
            val totalAmountWithGst: Double,
            val perMonthCharge: String,
            val actualPlanCharges: Double,
            val calculatedActivationCost: String,
            val calculatedPrice: Double,
            val actualPaymentCharges: Double,
            val topUpDetails: ArrayList<TopUpDetails>,
            val meshes: ArrayList<Mesh>) {
                /**
                 * children nests Mesh inside Mesh, so a tree of any depth can be modelled; a null
                 * children marks a node with no nested list.
                 */
                data class Mesh(
                    val area: Int,
                    val category: String,
                    val children: ArrayList<Mesh>?,
                    val createdBy: String,
                    val parent: Boolean,
                    val planCode: String,
                    val podsCount: Int,
                    val price: Int,
                    val productSerialNumber: String,
                    val type: String,
                    val name: String
                ) {
                    /**
                     * View selection state kept out of the constructor, so equality and copy
                     * ignore it.
                     */
                    var isSelected: Boolean = false
                }
                /**
                 * Here isSelected is a constructor value, unlike Mesh, so it comes from the
                 * payload, is immutable and takes part in equality.
                 */
                data class TopUpDetails(
                    val name: String,
                    val amount: Double,
                    val schemeId: String,
                    val isSelected: Boolean
                )
        }
    }
    }

    /**
     * Reuses the postpaid row type under a successResponse list and derives from EcafBaseResponse
     * instead of BaseResponse.
     */
    data class PostpaidPlansResponse(
        val successResponse: ArrayList<PostpaidResponse.PostpaidData>
    ) : EcafBaseResponse()

    /**
     * data is nullable, so a response without a box plan still parses.
     */
    data class DthResponse(
        val data: DthBoxPlan?
    ) : TimedMetadataResponse() {
        /**
         * pinCode is a var, so it can be set after parsing while stbDetails stays fixed.
         */
        data class DthBoxPlan(
            val stbDetails: ArrayList<StbDetails>?,
            var pinCode: String?
        ) {
            data class StbDetails(
                val stbCategory: String?,
                val stbDesc: String?,
                val stbPrice: Int?,
                val stbType: String?,
            ) {
                /**
                 * Readable outside but assignable only inside StbDetails; nothing here assigns it,
                 * so any non-null value can come only from field-level deserialization.
                 */
                var hierarchy: String? = null
                    private set
                /**
                 * Kept private and exposed through isLup(), which returns the raw string rather
                 * than a Boolean and gives null when the value is absent.
                 */
                private var isLup: String? = null
                var isExpanded: Boolean = false

                fun isLup(): String? {
                    return isLup
                }
            }
        }
    }

    /**
     * Wraps the shared Xsafe product list under the same data key as the other responses.
     */
    data class XsafeResponse(
        val data: XsafeCatalogProductList
    ) : BaseResponse()
}
