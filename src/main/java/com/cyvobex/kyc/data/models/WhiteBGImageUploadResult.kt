/*
 * Carries one string under the uppercase property name WHITEBG_IMAGE; equality and hashCode
 * compare only it.
 */
package com.cyvobex.kyc.data.models

data class WhiteBGImageUploadResult(val WHITEBG_IMAGE: String)
