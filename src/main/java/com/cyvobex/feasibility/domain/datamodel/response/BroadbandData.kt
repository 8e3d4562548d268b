/*
 * Carries a feasibility response as plain data: a list of broadband plans, each with pricing
 * fields and optional top-ups, mesh devices and schemes.
 */
package com.cyvobex.feasibility.domain.datamodel.response

import com.cyvobex.cart_common.domain.sharedmodels.SchemeData
import java.util.ArrayList

data class BroadbandData(
    val broadBandPlans: ArrayList<BroadbandPlan>,
) {
    /**
     * The three lists are nullable, so readers must handle both null and empty.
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
        val topUpDetails: ArrayList<TopUpDetails>?,
        val meshes: ArrayList<Mesh>?,
        val schemeList: ArrayList<SchemeData>?,
        var activationCost: String? = null,
        var arpActivationCost: String? = null
    ){
        /**
         * These fields are declared in the body, so they are left out of equals, hashCode,
         * toString and copy; a copied plan starts with them null.
         */
        var actualPaymentCharges : Double ? = null
        var calculatedActivationCost : String? = null
        var calculatedPrice : Double ? = null

        /**
         * isSelected is a mutable constructor property, so toggling it changes this top-up's
         * equality and hash.
         */
        data class TopUpDetails(
            val name: String,
            val amount: Double,
            val schemeId: String,
            var isSelected: Boolean
        )

        /**
         * Mesh nests itself through children, forming a tree; a null children list ends a branch.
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
        )
    }
}
