/*
 * A mutable version of OperatorBean's nine fields, in which every field is nullable and defaults
 * to null.
 */
package com.cyvobex.kyc.data.models

/**
 * Because every parameter has a default, OperatorInfo() can be built with no arguments and its
 * fields set one at a time afterwards.
 */
data class OperatorInfo(var mobileNumber:String?=null,
                        var operatorName:String?=null,
                        var circle:String?=null,
                        var portInDate:String?=null,
                        var operatorId:String?=null,
                        var upcCode:String?=null,
                        var upcGenerationDate:String?=null,
                        var productType:String?=null,
                        var upcCodePrefix:String?=null)
