/*
 * Models a postpaid plan response as a tree of Kotlin data classes. The outer object holds a
 * nullable PlanBean for success and a nullable BaseEslErrorResponse for error, and both start as
 * null. PlanBean groups one bill plan with lists of boosters and freebies and a flow type. Every
 * constructor parameter has a default, so each class can be built with no arguments, with its
 * fields falling back to empty strings, zero or empty lists. Callers tell the outcomes apart by
 * checking which top-level field is non-null, because nothing here requires exactly one of them to
 * be set.
 */
package com.cyvobex.numberpicker.data

import com.cyvobex.utility.BaseEslErrorResponse
import unnamed.BaseResponse

/**
 * Both fields are var, so either outcome can be filled in or replaced after construction, and the
 * generated equals and hashCode compare both of them.
 */
data class PostpaidPlanResponse(var successResponse: PlanBean? = null,
                                var errorResponse: BaseEslErrorResponse? = null) :
    BaseResponse() {

    /**
     * billPlan, boosters and freebies default to null rather than empty, so readers must
     * null-check them. flowType is nullable but starts as an empty string, so it is null only when
     * set explicitly.
     */
    data class PlanBean(val billPlan: MyPlanBean? = null,
                        val boosters: List<MyPlanBoosterBean>? = null,
                        val freebies: List<MyPlanFreebieBean>? = null,
                        val flowType: String? = "")


    /**
     * Every field except isAdvanceRentailPlan is a private val, so outside code cannot read it
     * directly, although it still feeds the generated toString, equals, hashCode and copy.
     * isAdvanceRentailPlan is the only field here that can change after creation. The price is
     * held twice, as the Int pricePoint and the String price.
     */
    data class MyPlanBean(private val billPlanBrand: String = "",
                          private val planInventoryItemId: String = "",
                          private val planCode: String = "",
                          private val planName: String = "",
                          private val itemType: String = "",
                          private val noOfFreebies: Int = 0,
                          private val pricePoint: Int = 0,
                          private val organizationName: String = "",
                          private val custClass: String = "",
                          private val custType: String = "",
                          private val parentAccountNumber: String = "",
                          private val pricePlan: String = "",
                          private val price: String = "",
                          private val planConstructId: String = "",
                          private val rootAccountNumber: String = "",
                          private val benefits: String = "",
                          private val custValue: String = "",
                          private val networkType: String = "",
                          var isAdvanceRentailPlan: Boolean = false)

    /**
     * All twenty-one fields are private and immutable, so two boosters are equal only when every
     * value matches, including the contents of exclusionList.
     */
    data class MyPlanBoosterBean(private val itemId: String = "",
                                 private val price: String = "",
                                 private val group: String = "",
                                 private val itemCode: String = "",
                                 private val name: String = "",
                                 private val packType: String = "",
                                 private val itemType: String = "",
                                 private val maxAllocation: Int = 0,
                                 private val pricePoint: Int = 0,
                                 private val dispPackType: String = "",
                                 private val vasChargeVal: String = "",
                                 private val dispUnit: Int = 0,
                                 private val dispScale: String = "",
                                 private val dispName: String = "",
                                 private val exclusionList: List<String> = listOf(),
                                 private val mandatoryFlag: String = "",
                                 private val boosterFreebieFlag: String = "",
                                 private val mbcGroup: String = "",
                                 private val pricePlan: String ="",
                                 private val mbcFlag:String ="",
                                 private val productLineType:String="")

    /**
     * Shares most field names with MyPlanBoosterBean, adds selectedCount, and has no price,
     * pricePoint, mandatoryFlag or mbc fields. Since every field is immutable, a different
     * selectedCount needs a new instance.
     */
    data class MyPlanFreebieBean(private val group: String = "",
                                 private val itemId: String = "",
                                 private val itemType: String = "",
                                 private val itemCode: String = "",
                                 private val name: String = "",
                                 private val packType: String = "",
                                 private val maxAllocation: Int = 0,
                                 private val dispPackType: String = "",
                                 private val dispUnit: Int = 0,
                                 private val dispScale: String = "",
                                 private val dispName: String = "",
                                 private val vasChargeVal: String = "",
                                 private val exclusionList: List<String> = listOf(),
                                 private val selectedCount: Int = 0,
                                 private val boosterFreebieFlag: String = "",
                                 private val productLineType:String="")
}
