/*
 * Pairs a non-null OCR Result with two flags, populateFlag and autoFillEnable.
 */
package com.cyvobex.kyc.data.models

data class OCRResultBean(val result:Result,val populateFlag:Boolean,val autoFillEnable:Boolean)
