/*
 * Retrofit calls of the prepaid number picker: two number searches, reading a UPC code from an
 * image, and a multipart image upload.
 */
package com.cyvobex.numberpicker.data

import com.cyvobex.numberpicker.domain.models.PrepaidCYNInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import unnamed.OrionResponse

interface OrionNonencryptedApi {
    @POST(NetworkConstants.numberSearchPrepaid)
    suspend fun fetchPrepaidNumbers(@Body getPrepaidNumbersRequest: PrepaidCYNRequest?): OrionResponse<List<PrepaidCYNInfo>>

    /**
     * It takes the same request and gives the same list type as the search above; only the
     * NetworkConstants path differs.
     */
    @POST(NetworkConstants.numberSearchPrepaidPreBook)
    suspend fun fetchPreBookPrepaidNumbers(@Body getPrepaidNumbersRequest: PrepaidCYNRequest?): OrionResponse<List<PrepaidCYNInfo>>

    /**
     * Unlike the searches, the UPC parse reply comes unwrapped, with no OrionResponse around it.
     */
    @POST("https://api.example:9443/ecaf-commons/api/v2/image/parse-upc-code")
    suspend fun parseUPCImage(@Body upcImageParseRequest: UPCImageParseRequest?): UpcImageParseResponse

    /**
     * The file and each text field go as separate parts; Retrofit leaves out of the request any
     * part whose value is null.
     */
    @Multipart
    @POST("https://api.example:9443/ecaf-commons/api/v2/image/upload-image")
    suspend fun uploadImage(@Part part: MultipartBody.Part?, @Part("interactionId") requestBody: RequestBody?, @Part("imageType") requestBody2: RequestBody?, @Part("latitude") requestBody3: RequestBody?, @Part("longitude") requestBody4: RequestBody?, @Part("lob") requestBody5: RequestBody?, @Part("docType") requestBody6: RequestBody?, @Part("captureTime") requestBody7: RequestBody?): ImageUploadResponse
}
