/*
 * Adapts network service calls to the SimswapRepository contract, covering static configuration,
 * image upload and face checks, CAF submission, payment instruments, eSIM numbers, location lists
 * and number verification. Each override hands one service call to fetchData as a suspending
 * lambda, so every result comes back wrapped in a ResponseResult. Most lambdas convert the raw
 * reply with mapToDomain inside fetchData. The static-data calls and validatePosAndUserImage
 * instead run checkForOrionError or checkForCommonError on the wrapped result. The class holds no
 * state besides the injected services and imposes no call order.
 */
package com.zalmevex.agilelabs.simswap.remote.repo

import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadRequest
import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadResponse
import com.zalmevex.agilelabs.simswap.data.model.DedupeImageStatus
import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapRequest
import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapResult
import com.zalmevex.agilelabs.simswap.data.model.EkycValidateSimRequest
import com.zalmevex.agilelabs.simswap.data.model.InboxDetailData
import com.zalmevex.agilelabs.simswap.data.model.PaymentInstrumentData
import com.zalmevex.agilelabs.simswap.data.model.PosAndUserImageValidate
import com.zalmevex.agilelabs.simswap.data.model.SimResult
import com.zalmevex.agilelabs.simswap.data.model.SimSwapNonAadhaarOTPResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapCityResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapFaceMatchRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapInboxDetailDataRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapMessageTemplateRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapNonAadhaarOTPOperationsResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentInstrumentRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapStateResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapStaticDataResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapUpdatePaymentRequest
import com.zalmevex.agilelabs.simswap.data.model.SimswapVerifyNumberResult
import com.zalmevex.agilelabs.simswap.data.model.ValidateFaceMatch
import com.zalmevex.agilelabs.simswap.data.model.ValidatePosAndUserImage
import com.zalmevex.agilelabs.simswap.domain.SimswapRepository
import com.zalmevex.agilelabs.simswap.domain.checkForCommonError
import com.zalmevex.agilelabs.simswap.domain.checkForOrionError
import com.zalmevex.agilelabs.simswap.domain.mapToDomain
import com.zalmevex.agilelabs.simswap.remote.CommonsApiService
import com.zalmevex.agilelabs.simswap.remote.SimswapApiService
import com.zalmevex.agilelabs.simswap.remote.SimswapEcafApiService
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Two constructor arguments share the SimswapApiService type and two share CommonsApiService, so
 * swapping them at construction still compiles but routes every call through the other client. The
 * Gson instance is only forwarded to BaseRepository and is not kept here.
 */
class SimswapRepositoryImpl(
    simswapGson: Gson,
    private val encryptedSimswapApiService: SimswapApiService,
    private val plainRequestSimswapApiService: SimswapApiService,
    private val simswapEcafApiService: SimswapEcafApiService,
    private val commonsApiServiceUploadImage: CommonsApiService,
    private val encryptedCommonsApiService: CommonsApiService
) : BaseRepository(simswapGson),
    SimswapRepository {
    /**
     * No mapToDomain step runs here. The service already returns SimswapStaticDataResponse, and
     * the Orion error check is applied to the wrapped result after fetchData returns.
     */
    override suspend fun fetchSimswapStaticData(): ResponseResult<SimswapStaticDataResponse>? {
        return fetchData {
            plainRequestSimswapApiService.fetchSimswapStaticConfigurationData()
        }.checkForOrionError()
    }

    /**
     * Same shape and return type as fetchSimswapStaticData, but the configuration comes from the
     * eCAF service, so the two methods differ only in the endpoint that supplies it.
     */
    override suspend fun fetchStaticData(): ResponseResult<SimswapStaticDataResponse>? {
        return fetchData {
            simswapEcafApiService.fetchStaticConfigurationData()
        }.checkForOrionError()
    }

    /**
     * Every field is read with a safe call, so a null request still reaches the service, with null
     * in all eleven arguments. The arguments are positional, so their order must stay in step with
     * uploadImage on CommonsApiService.
     */
    override suspend fun uploadImage(request: CommonImageUploadRequest?): ResponseResult<CommonImageUploadResponse> {
        StringBuilder().append("imagepath00 ").append(request?.file)
        return fetchData {
            commonsApiServiceUploadImage.uploadImage(
                request?.file,
                request?.interactionId,
                request?.imageType,
                request?.latitude,
                request?.longitude,
                request?.lob,
                request?.operation,
                request?.docType,
                request?.documentType,
                request?.captureTime,
                request?.imageSameAsPoa
            ).mapToDomain()
        }
    }

    /**
     * The JsonObject is forwarded unchanged and the result is checked with checkForCommonError
     * rather than mapped, unlike posAndUserImageValidations below, which uses mapToDomain.
     */
    override suspend fun validatePosAndUserImage(`object`: JsonObject): ResponseResult<ValidatePosAndUserImage>? {
        return fetchData {
            encryptedCommonsApiService.validatePosAndUserImage(`object`)
        }.checkForCommonError()
    }

    /**
     * The headers map travels unchanged alongside the request to the encrypted Simswap client, and
     * the reply is mapped inside the fetchData lambda.
     */
    override suspend fun createCafSubmit(
        request: SimswapCreateCAFRequest,
        headers: Map<String, String>
    ): ResponseResult<SimswapCreateCAFResult>? {
        return fetchData {
            encryptedSimswapApiService.createCafSubmit(request, headers).mapToDomain()
        }
    }

    /**
     * The template arrives as a plain String after mapToDomain and is fetched through the
     * plain-request client.
     */
    override suspend fun fetchDynamicMessageTemplate(request: SimswapMessageTemplateRequest): ResponseResult<String>? {
        return fetchData {
            plainRequestSimswapApiService.fetchDynamicMessageTemplate(request).mapToDomain()
        }
    }

    /**
     * This method and the two after it share one pattern: the encrypted Simswap client, then
     * mapToDomain, with no extra error check.
     */
    override suspend fun fetchEsimNumber(request: ESimSimswapRequest): ResponseResult<ESimSimswapResult>? {
        return fetchData {
            encryptedSimswapApiService.fetchEsimNumber(request).mapToDomain()
        }
    }

    override suspend fun fetchInboxDetailsData(request: SimswapInboxDetailDataRequest): ResponseResult<InboxDetailData>? {
        return fetchData {
            encryptedSimswapApiService.fetchInboxDetailsData(request).mapToDomain()
        }
    }

    override suspend fun fetchPaymentInstruments(request: SimswapPaymentInstrumentRequest): ResponseResult<PaymentInstrumentData>? {
        return fetchData {
            encryptedSimswapApiService.fetchPaymentInstruments(request).mapToDomain()
        }
    }

    /**
     * cityName is passed through as given; this method does no trimming and no empty check.
     */
    override suspend fun getCityList(cityName: String): ResponseResult<SimswapCityResponse>? {
        return fetchData {
            plainRequestSimswapApiService.getCityList(cityName).mapToDomain()
        }
    }

    /**
     * The caller builds the JsonObject body, and this method passes it through without inspecting
     * it.
     */
    override suspend fun getFaceDedupeStatus(`object`: JsonObject): ResponseResult<DedupeImageStatus>? {
        return fetchData {
            encryptedCommonsApiService.getFaceDedupeStatus(`object`).mapToDomain()
        }
    }

    override suspend fun getSimswapInfo(request: SimswapCustomerProfileNonAadhaarRequest): ResponseResult<SimswapCustomerProfileNonAadhaarResult>? {
        return fetchData {
            encryptedSimswapApiService.getSimswapInfo(request).mapToDomain()
        }
    }

    override suspend fun getStateList(): ResponseResult<SimswapStateResult>? {
        return fetchData {
            plainRequestSimswapApiService.getStateList().mapToDomain()
        }
    }

    /**
     * The same encrypted commons client as validatePosAndUserImage is used, but this result is
     * mapped rather than error-checked.
     */
    override suspend fun posAndUserImageValidations(`object`: JsonObject): ResponseResult<PosAndUserImageValidate>? {
        return fetchData {
            encryptedCommonsApiService.posAndUserImageValidations(`object`).mapToDomain()
        }
    }

    /**
     * This is the only method here whose reply is neither mapped nor checked. The OTP response
     * object is the service argument, and the result comes back exactly as fetchData wraps it.
     */
    override suspend fun simswapNonAadhaarOTPOperation(response: SimSwapNonAadhaarOTPResponse): ResponseResult<SimswapNonAadhaarOTPOperationsResponse>? {
        return fetchData {
            plainRequestSimswapApiService.nonAadhaarOTPOperation(response)
        }
    }

    override suspend fun updatePaymentInstruments(request: SimswapUpdatePaymentRequest): ResponseResult<SimswapPaymentResponse>? {
        return fetchData {
            encryptedSimswapApiService.updatePaymentInstruments(request).mapToDomain()
        }
    }

    /**
     * The null handling matches uploadImage, with two extra trailing arguments, matchFaceWithImage
     * and isSimSwap. Keep the positional order matched to uploadFaceMatch on the service.
     */
    override suspend fun uploadFaceMatch(request: CommonImageUploadRequest?): ResponseResult<CommonImageUploadResponse>? {
        return fetchData {
            commonsApiServiceUploadImage.uploadFaceMatch(
                request?.file,
                request?.interactionId,
                request?.imageType,
                request?.latitude,
                request?.longitude,
                request?.lob,
                request?.operation,
                request?.docType,
                request?.documentType,
                request?.captureTime,
                request?.imageSameAsPoa,
                request?.matchFaceWithImage,
                request?.isSimSwap
            ).mapToDomain()
        }
    }

    /**
     * Unlike the other commons-service checks, this one takes a typed request instead of a raw
     * JsonObject.
     */
    override suspend fun validateFaceMatch(`object`: SimswapFaceMatchRequest): ResponseResult<ValidateFaceMatch>? {
        return fetchData {
            encryptedCommonsApiService.validateFaceMatch(`object`).mapToDomain()
        }
    }

    /**
     * The method name differs from the wrapped service call, verifySimNumber, and the request goes
     * through the encrypted Simswap client.
     */
    override suspend fun validateSimNumber(`object`: EkycValidateSimRequest): ResponseResult<SimResult>? {
        return fetchData {
            encryptedSimswapApiService.verifySimNumber(`object`).mapToDomain()
        }
    }

    /**
     * An untyped JsonObject is forwarded to verifyMobileNumber, so the caller is responsible for
     * the field names in the body.
     */
    override suspend fun verifyNumber(`object`: JsonObject): ResponseResult<SimswapVerifyNumberResult>? {
        return fetchData {
            encryptedSimswapApiService.verifyMobileNumber(`object`).mapToDomain()
        }
    }
}
