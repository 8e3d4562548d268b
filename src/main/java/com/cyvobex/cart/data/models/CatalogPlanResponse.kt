/*
 * Gson model for a catalog response whose JSON top-level keys are line-of-business names, each
 * mapped by @SerializedName to a nested section type. Most sections wrap their payload in a
 * BaseResponse subclass. DthResponse extends TimedMetadataResponse instead, and
 * PostpaidPlansResponse extends EcafBaseResponse. PostpaidData is the only Parcelable type, so its
 * Parcel constructor and writeToParcel must keep the same field order. Several types add mutable
 * flags (isExpanded, isSelected, plans) in the class body. That keeps these flags out of the
 * data-class equals, hashCode, copy and toString.
 */
package com.cyvobex.cart.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.cyvobex.cart.domain.model.CatalogHomePlans
import com.cyvobex.cart_common.domain.sharedmodels.BundlePricing
import com.cyvobex.cart_common.domain.sharedmodels.FilterAttributes
import com.cyvobex.cart_common.domain.sharedmodels.HomePlans
import com.cyvobex.cart_common.domain.sharedmodels.PricingDetails
import com.cyvobex.cart_common.domain.sharedmodels.ProductOfferingTerms
import com.cyvobex.cart_common.domain.sharedmodels.RelatedProducts
import com.cyvobex.cart_common.domain.sharedmodels.TelcoBenefits
import com.cyvobex.utility.BaseResponse
import com.cyvobex.utility.EcafBaseResponse
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import unnamed.TimedMetadataResponse

/**
 * DONGLE reuses the postpaid shape, and both TELEMEDIA keys share BroadbandResponse. PREPAID,
 * CUSTOMER_SUPPORT and COCP are typed Any?, so Gson fills them with its generic maps, lists or
 * primitives. Gson does not enforce Kotlin nullability, so a missing key can still leave a
 * non-null property null.
 */
@Keep
data class CatalogPlanResponse(
    @SerializedName("HOME") val home: HomeResponse,
    @SerializedName("POSTPAID") val postpaid: PostpaidResponse,
    @SerializedName("DONGLE") val dongle: PostpaidResponse,
    @SerializedName("TELEMEDIA") val broadband: BroadbandResponse,
    @SerializedName("TELEMEDIA_POSTPAID") val postpaidBroadband: BroadbandResponse,
    @SerializedName("DTH") val dth: DthResponse,
    @SerializedName("XSAFE") val Xsafe: XsafeResponse,
    @SerializedName("PREPAID") val prepaid: Any?,
    @SerializedName("CUSTOMER_SUPPORT") val customerSupport: Any?,
    @SerializedName("COCP") val cocp: Any?
) {

    @Keep
    data class HomeResponse(val data: ArrayList<HomeData>) : BaseResponse()

    /**
     * Every field is nullable, so callers must handle a home entry that carries only part of its
     * bundle data.
     */
    @Keep
    data class HomeData(
        val plans: ArrayList<HomePlans>?,
        val bundlePricing: BundlePricing?,
        val bundleFamily: String?,
        val bundlePlan: String?,
        val bundleId: String?,
        val bundleBenefits: ArrayList<CatalogHomePlans.BundleBenefits>?,
    )

    @Keep
    data class PostpaidResponse(val data: ArrayList<PostpaidData>) : BaseResponse() {

        /**
         * Fields are var so callers can edit a plan in place. Parcelable is written by hand, so
         * any new constructor field must be added at the same position in both the Parcel
         * constructor and writeToParcel.
         */
        @Keep
        data class PostpaidData(
            var planInventoryItemId: String,
            var planCode: String,
            var planName: String?,
            var itemType: String,
            var noOfFreebies: Int,
            var pricePoint: Int,
            var planConstructId: String,
            var customerAccountId: String?,
            var parentAccountNumber: String,
            var rootAccountNumber: String,
            var benefits: String,
            var networkType: String,
            var custValue: String,
            var isAdvanceRentailPlan: Boolean,
            var brand: String,
            var sharingType: String,
            var combinedJourney: Boolean,
            var parentPlanName: String,
            var billingId: String,
            var accountId: String,
            var custClass: String,
            var custType: String,
            var organizationName: String,
            var price: String?,
            var priceInDouble: Double,
            var pricePlan: String,
            var showRecommendedPlans: Boolean,
            var noOfFreeAddOns: Int
        ) : Parcelable {

            /**
             * Not written to the parcel, so a PostpaidData rebuilt from a Parcel always has plans
             * set to null.
             */
            var plans: ArrayList<PostpaidData>? = null
            /**
             * Carried through the parcel as a trailing byte, so the expanded state survives a
             * round trip.
             */
            var isExpanded: Boolean = false

            /**
             * Reads values in exactly the order writeToParcel writes them. A null string read back
             * is replaced with "" for every field except customerAccountId. For example, a plan
             * written with planName = null comes back with planName = "", even though the type
             * allows null. A Boolean comes back true for any non-zero byte.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString(),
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
                parcel.readString() ?: "",
                parcel.readByte() != 0.toByte(),
                parcel.readInt()
            ) {
                // Runs after the primary constructor has consumed the 28 constructor values, so
                // the byte read here is the one written last by writeToParcel.
                isExpanded = parcel.readByte() != 0.toByte()
            }

            /**
             * Writes 28 constructor values, then isExpanded. Strings are written as-is, nulls
             * included, and reading converts most nulls back to "".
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
                // Parcel has no Boolean writer in this path, so each flag is stored as byte 1 or 0
                // and decoded by comparing with zero.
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
                parcel.writeByte(if (showRecommendedPlans) 1 else 0)
                parcel.writeInt(noOfFreeAddOns)
                // Written last to match the read order of the Parcel constructor
                parcel.writeByte(if (isExpanded) 1 else 0)
            }

            /**
             * Returns 0 because no file descriptors are written into the parcel.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The companion is named CREATOR so the Android framework can find the static CREATOR
             * field that Parcelable requires. createFromParcel delegates to the Parcel
             * constructor.
             */
            companion object CREATOR : Parcelable.Creator<PostpaidData> {
                override fun createFromParcel(parcel: Parcel): PostpaidData {
                    return PostpaidData(parcel)
                }

                /**
                 * Returns a null-filled array of the requested size for the framework to populate.
                 */
                override fun newArray(size: Int): Array<PostpaidData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Unlike the postpaid section, data is a single object that holds the plan list and activation
     * costs, not a list.
     */
    @Keep
    data class BroadbandResponse(val data: BroadbandData) : BaseResponse() {

        @Keep
        data class BroadbandData(
            val activationCost: String,
            val arpActivationCost: String,
            val broadBandPlans: ArrayList<BroadbandPlan>
        ) {

            /**
             * Amounts arrive as a mix of String and Double fields, so callers must parse the
             * String ones before doing arithmetic.
             */
            @Keep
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
                val meshes: ArrayList<Mesh>
            ) {

                @Keep
                data class TopUpDetails(
                    val name: String,
                    val amount: Double,
                    val schemeId: String,
                    val isSelected: Boolean
                )

                /**
                 * Recursive: a mesh may hold child meshes of the same type, and children is null
                 * when the JSON omits it.
                 */
                @Keep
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
                     * Selection state kept outside the constructor, so two meshes with equal JSON
                     * data compare equal whatever their selection.
                     */
                    var isSelected: Boolean = false
                }
            }
        }
    }

    /**
     * The JSON nests the product list one level down, so items are reached as
     * data.catalogProductList.
     */
    @Keep
    data class XsafeResponse(val data: CatalogProductList) : BaseResponse() {

        @Keep
        data class CatalogProductList(val catalogProductList: ArrayList<XsafeData>) {

            @Keep
            data class XsafeData(
                val productId: String,
                val serviceId: String,
                val minCardinality: Int,
                val maxCardinality: Int,
                val active: Boolean,
                val bundle: Boolean,
                val lob: ArrayList<String>,
                val telcoBenefits: ArrayList<TelcoBenefits>,
                val productOfferingTerms: ProductOfferingTerms,
                val productSpecification: ProductSpecification,
                val pricingDetails: PricingDetails,
                val filterAttributes: FilterAttributes,
                val relatedProducts: ArrayList<RelatedProducts>
            )
        }
    }

    /**
     * data is nullable, so a DTH section without a box plan still deserializes.
     */
    @Keep
    data class DthResponse(val data: DthBoxPlan?) : TimedMetadataResponse() {

        /**
         * pinCode is var so a caller can attach or replace the pin code after parsing.
         */
        @Keep
        data class DthBoxPlan(val stbDetails: ArrayList<StbDetails>?, var pinCode: String?) {

            /**
             * ottEligible defaults to false when built in Kotlin without that argument.
             */
            @Keep
            data class StbDetails(
                val stbCategory: String?,
                val stbDesc: String?,
                val stbPrice: Int?,
                val stbType: String?,
                var ottEligible: Boolean = false
            ) {
                /**
                 * Outside code can read but not assign this, and it is excluded from equals and
                 * copy because it is declared in the class body.
                 */
                var hierarchy: String? = null
                    private set
                /**
                 * UI-side expand flag that callers may toggle freely, and it is not part of
                 * equality.
                 */
                var isExpanded: Boolean = false
                var isLup: String? = null
                    private set
            }
        }
    }

    /**
     * Reuses PostpaidData for the list under successResponse, so each item can be passed on
     * through a Parcel like the catalog postpaid entries.
     */
    @Keep
    data class PostpaidPlansResponse(val successResponse: ArrayList<PostpaidResponse.PostpaidData>) : EcafBaseResponse()
}
