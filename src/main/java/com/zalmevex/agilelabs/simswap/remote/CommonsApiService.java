package com.zalmevex.agilelabs.simswap.remote;

import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadResponse;
import com.zalmevex.agilelabs.simswap.data.model.DedupeImageStatus;
import com.zalmevex.agilelabs.simswap.data.model.PosAndUserImageValidate;
import com.zalmevex.agilelabs.simswap.data.model.SimSwapCommonsBaseOrionResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapFaceMatchRequest;
import com.zalmevex.agilelabs.simswap.data.model.ValidateFaceMatch;
import com.zalmevex.agilelabs.simswap.data.model.ValidatePosAndUserImage;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import kotlin.coroutines.Continuation;

/**
 * It is a Retrofit Interface for the image network calls
 */
public interface CommonsApiService {

    /**
     * This validateFaceMatch is used for the face validation
     *
     * @return an object of ValidateFaceMatch
     */
    @POST("api/v2/image/face/match")
    Object validateFaceMatch(@Body SimswapFaceMatchRequest request, Continuation<? super ValidateFaceMatch> continuation);

    /**
     * This uploadFaceMatch is used to upload the image with the api upload/facematch
     *
     * @return an object of CommonImageUploadResponse
     */
    @Multipart
    @POST("api/v2/image/upload/facematch")
    Object uploadFaceMatch(@Part MultipartBody.Part image, @Part("interactionId") RequestBody interactionId,
                                  @Part("imageType") RequestBody imageType,
                                  @Part("latitude") RequestBody latitude,
                                  @Part("longitude") RequestBody longitude,
                                  @Part("lob") RequestBody lob,
                                  @Part("operation") RequestBody operation,
                                  @Part("docType") RequestBody docType,
                                  @Part("documentType") RequestBody documentType,
                                  @Part("captureTime") RequestBody captureTime,
                                  @Part("imageSameAsPoa") RequestBody imageSameAsPoa,
                                  @Part("matchFaceWithImage") RequestBody matchFaceWithImage,
                                  @Part("isSimSwap") RequestBody isSimSwap, Continuation<? super CommonImageUploadResponse> continuation);

    /*
     *
     * This API is used to upload image.
     * @param image: multipart image data
     * @param interactionId: part - interaction Id
     * @param imageType: part - image type
     * @param latitude: part - latitude data
     * @param longitude: part - longitude data
     * @param lob: part - lob
     * @return a CommonImageUploadResponse
     * */
    @Multipart
    @POST("api/v2/image/upload-image")
    Object uploadImage(@Part MultipartBody.Part image, @Part("interactionId") RequestBody interactionId,
                              @Part("imageType") RequestBody imageType,
                              @Part("latitude") RequestBody latitude,
                              @Part("longitude") RequestBody longitude,
                              @Part("lob") RequestBody lob,
                              @Part("operation") RequestBody operation,
                              @Part("docType") RequestBody docType,
                              @Part("documentType") RequestBody documentType,
                              @Part("captureTime") RequestBody captureTime,
                              @Part("imageSameAsPoa") RequestBody imageSameAsPoa,Continuation<? super CommonImageUploadResponse> continuation);


    /*
     * This API is used to fetch the status of face de-dupe.
     *
     * @param request: JsonObject
     *
     * @return a DedupeImageStatus
     * */
    @POST("api/v2/image/nonAadhaar/imageResult")
    Object getFaceDedupeStatus(@Body JsonObject request, Continuation<? super DedupeImageStatus> continuation);


    /*
     * This API is used to fetch the status of pos and user image validation
     *
     * @param request: JsonObject
     *
     * @return a PosAndUserImageValidate
     * */
    @POST("api/v2/image/posAndUserImageValidations")
    Object posAndUserImageValidations(@Body JsonObject request, Continuation<? super PosAndUserImageValidate> continuation);


    /**
     * This validatePosAndUserImage is used for the pos and user image validation
     *
     * @return an object of ValidatePosAndUserImage
     */
    @POST("api/v2/image/validatePOSandUserImage")
    Object validatePosAndUserImage(@Body JsonObject request, Continuation<? super SimSwapCommonsBaseOrionResponse<ValidatePosAndUserImage>> continuation);
}
