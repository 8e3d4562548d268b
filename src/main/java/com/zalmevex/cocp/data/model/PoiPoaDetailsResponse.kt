/*
 * Holds seventeen non-null lists of ImageDetails, one per image category, with ten numbered
 * local-address slots. Beyond data-class equality, copy and toString, it adds no behaviour.
 */
package com.zalmevex.cocp.data.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Because it implements java.io.Serializable, Java serialization of an instance needs every
 * ImageDetails element to be Serializable too, or writing it throws NotSerializableException.
 */
data class PoiPoaDetailsResponse(
    val	OTHER_IMAGE	:ArrayList<ImageDetails>,
    val	POE_IMAGE	:ArrayList<ImageDetails>,
    val	USER_IMAGE	:ArrayList<ImageDetails>,
    val	POA_IMAGE :ArrayList<ImageDetails>,
    val	KDM_IMAGE	:ArrayList<ImageDetails>,
    val	LOCAL_ADDRESS_IMAGE_1	:ArrayList<ImageDetails>,
    val	LOCAL_ADDRESS_IMAGE_2	:ArrayList<ImageDetails>,
    val	LOCAL_ADDRESS_IMAGE_3	:ArrayList<ImageDetails>,
    val	LOCAL_ADDRESS_IMAGE_4	:ArrayList<ImageDetails>,
    val	LOCAL_ADDRESS_IMAGE_5	:ArrayList<ImageDetails>,
    val	LOCAL_ADDRESS_IMAGE_6	:ArrayList<ImageDetails>,
    val	LOCAL_ADDRESS_IMAGE_7	:ArrayList<ImageDetails>,
    val	LOCAL_ADDRESS_IMAGE_8 :ArrayList<ImageDetails>,
    val	LOCAL_ADDRESS_IMAGE_9	:ArrayList<ImageDetails>,
    val	LOCAL_ADDRESS_IMAGE_10	:ArrayList<ImageDetails>,
    val	POI_IMAGE	:ArrayList<ImageDetails>,
    val	LOA_IMAGE	:ArrayList<ImageDetails>,
) : Serializable
