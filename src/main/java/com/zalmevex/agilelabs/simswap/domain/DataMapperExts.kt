/*
 * Because of JvmName, Java code reaches these top-level functions as static methods of a class
 * named DataMapperExts rather than the default DataMapperExtsKt. None of the functions holds
 * state. The check functions change a ResponseResult's payload type from an orion envelope to its
 * inner T, while the mapToDomain functions take a bare response. Going by the types, a caller can
 * first check the envelope and then map what it holds. Since every mapper is an extension named
 * mapToDomain, Kotlin picks the right one from the receiver type alone.
 */
@file:JvmName("DataMapperExts")

package com.zalmevex.agilelabs.simswap.domain

import com.zalmevex.agilelabs.simswap.helper.UploadImageWrapper
import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadRequest
import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadResponse
import com.zalmevex.agilelabs.simswap.data.model.DedupeImageStatus
import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapResponse
import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapResult
import com.zalmevex.agilelabs.simswap.data.model.InboxDetailData
import com.zalmevex.agilelabs.simswap.data.model.PaymentInstrumentData
import com.zalmevex.agilelabs.simswap.data.model.PosAndUserImageValidate
import com.zalmevex.agilelabs.simswap.data.model.SimResult
import com.zalmevex.agilelabs.simswap.data.model.SimSwapBaseOrionResponse
import com.zalmevex.agilelabs.simswap.data.model.SimSwapCommonsBaseOrionResponse
import com.zalmevex.agilelabs.simswap.data.model.SimSwapCreateCAFResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapCityResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapInboxDetailDataResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapMessageTemplateResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentInstrumentResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapStateResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapStateResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapUpdatePaymentResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapVerifyNumberResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapVerifyResponse
import com.zalmevex.agilelabs.simswap.data.model.ValidateFaceMatch
import com.zalmevex.agilelabs.simswap.data.model.ValidateSimResponse
import com.cyvobex.networking.helpers.ResponseResult

/*
 * The response mappers of DataMapperKt (a Java class) in the extension form that the repository
 * calls them in (response.mapToDomain(), result.checkForOrionError()). Each one hands the work to
 * DataMapperKt.
 */

fun <T> ResponseResult<SimSwapCommonsBaseOrionResponse<T>>.checkForCommonError(): ResponseResult<T> =
    DataMapperKt.checkForCommonError(this)

/**
 * This has the same shape as checkForCommonError but for the SimSwapBaseOrionResponse envelope.
 * How an error code in the envelope is turned into a result is decided in DataMapperKt.
 */
fun <T> ResponseResult<SimSwapBaseOrionResponse<T>>.checkForOrionError(): ResponseResult<T> =
    DataMapperKt.checkForOrionError(this)

/**
 * From here down, each receiver type appears once, so every mapToDomain call resolves to exactly
 * one DataMapperKt overload.
 */
fun SimswapVerifyResponse.mapToDomain(): SimswapVerifyNumberResult = DataMapperKt.mapToDomain(this)

fun SimswapPaymentInstrumentResponse.mapToDomain(): PaymentInstrumentData = DataMapperKt.mapToDomain(this)

fun SimswapUpdatePaymentResponse.mapToDomain(): SimswapPaymentResponse = DataMapperKt.mapToDomain(this)

fun SimswapInboxDetailDataResponse.mapToDomain(): InboxDetailData = DataMapperKt.mapToDomain(this)

/**
 * The message template response reduces to a single String here, not to a result object.
 */
fun SimswapMessageTemplateResponse.mapToDomain(): String = DataMapperKt.mapToDomain(this)

fun ESimSimswapResponse.mapToDomain(): ESimSimswapResult = DataMapperKt.mapToDomain(this)

fun ValidateSimResponse.mapToDomain(): SimResult = DataMapperKt.mapToDomain(this)

fun SimSwapCreateCAFResponse.mapToDomain(): SimswapCreateCAFResult = DataMapperKt.mapToDomain(this)

fun SimswapCustomerProfileNonAadhaarResponse.mapToDomain(): SimswapCustomerProfileNonAadhaarResult = DataMapperKt.mapToDomain(this)

fun SimswapStateResponse.mapToDomain(): SimswapStateResult = DataMapperKt.mapToDomain(this)

/**
 * The receiver and result are the same type here and in the next four mappers. This keeps the
 * uniform mapToDomain step in the chain; whether the same object comes back is up to DataMapperKt.
 */
fun SimswapCityResponse.mapToDomain(): SimswapCityResponse = DataMapperKt.mapToDomain(this)

fun CommonImageUploadResponse.mapToDomain(): CommonImageUploadResponse = DataMapperKt.mapToDomain(this)

fun PosAndUserImageValidate.mapToDomain(): PosAndUserImageValidate = DataMapperKt.mapToDomain(this)

fun ValidateFaceMatch.mapToDomain(): ValidateFaceMatch = DataMapperKt.mapToDomain(this)

fun DedupeImageStatus.mapToDomain(): DedupeImageStatus = DataMapperKt.mapToDomain(this)

/**
 * The only request-side mapper. The wrapper may be null, and the request is filled from it.
 * SimswapDkycFragment.uploadImage calls the Java form directly with a wrapper it has just built.
 */
fun CommonImageUploadRequest.mapToRequest(uploadImageWrapper: UploadImageWrapper?): CommonImageUploadRequest =
    DataMapperKt.mapToRequest(this, uploadImageWrapper)
