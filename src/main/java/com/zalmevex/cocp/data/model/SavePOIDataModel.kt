/*
 * Holds one record of document fields, photo paths, image maps, final dates and a delivery contact
 * as read-only properties, with generated equals, hashCode, copy and toString.
 */
package com.zalmevex.cocp.data.model

import java.util.HashMap

/**
 * Only proofSignatoryType, name and the four minLength Shorts are non-null. The loa group has no
 * photo path fields. The maps are mutable java.util.HashMap objects, so their contents can change
 * after construction and alter equals and hashCode. isSamePOA is nullable, so null is a separate
 * state from false.
 */
data class SavePOIDataModel(
    val proofSignatoryType: String,
    val name: String,



    val poi_type:String?,
    val poi_number:String?,
    val poi_issue_date:String?,
    val poi_issue_place:String?,
    val poi_issue_authority:String?,

    val poa_type:String?,
    val poa_number:String?,
    val poa_issue_date:String?,
    val poa_issue_place:String?,
    val poa_issue_authority:String?,

    val poe_type:String?,
    val poe_number:String?,
    val poe_issue_date:String?,
    val poe_issue_place:String?,
    val poe_issue_authority:String?,

    val loa_type:String?,
    val loa_number:String?,
    val loa_issue_date:String?,
    val loa_issue_place:String?,
    val loa_issue_authority:String?,

    val minLengthPOI:Short,
val minLengthPOA:Short,
val minLengthPOE:Short,
val minLengthLOA:Short,
val poiFrontPhotoPath : String?,
val poiBackPhotoPath : String?,
val poaFrontPhotoPath : String?,
val poaBackPhotoPath : String?,
val poeFrontPhotoPath : String?,
val poeBackPhotoPath : String?,
val multipleImages : HashMap<Int,String>?,  val multipleImagesPo : HashMap<Int,String>?, val multipleImagesMoa : HashMap<Int,String>?,
    val multipleImagesPOA : HashMap<Int,String>?,  val multipleImagesPOE : HashMap<Int,String>?, val finalDate: String?, val finalDatepoa: String?,
    val finalDatepoe: String?, val finalDateloa: String?, val simDeliveryContactName: String?, val simDeliveryContactMobileNumber: String?,
    val isSamePOA: Boolean?)
