/*
 * Declares the prepaid number searches and the image parse and upload calls as suspend-style
 * Retrofit methods. The two searches share request and response types and differ only in their
 * relative paths. Both image calls use absolute URLs that bypass the base URL.
 */
package com.cyvobex.numberpicker.data;

import com.cyvobex.numberpicker.domain.models.PrepaidCYNInfo;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import unnamed.OrionResponse;
import kotlin.coroutines.Continuation;

public interface OrionNonencryptedApi {

    @POST(NetworkConstants.numberSearchPrepaid)
    Object fetchPrepaidNumbers(@Body PrepaidCYNRequest getPrepaidNumbersRequest, Continuation<? super OrionResponse<List<PrepaidCYNInfo>>> continuation);

    @POST(NetworkConstants.numberSearchPrepaidPreBook)
    Object fetchPreBookPrepaidNumbers(@Body PrepaidCYNRequest getPrepaidNumbersRequest, Continuation<? super OrionResponse<List<PrepaidCYNInfo>>> continuation);

    @POST("https://api.example:9443/ecaf-commons/api/v2/image/parse-upc-code")
    Object parseUPCImage(@Body UPCImageParseRequest upcImageParseRequest, Continuation<? super UpcImageParseResponse> continuation);

    @Multipart
    @POST("https://api.example:9443/ecaf-commons/api/v2/image/upload-image")
    Object uploadImage(@Part MultipartBody.Part part, @Part("interactionId") RequestBody requestBody, @Part("imageType") RequestBody requestBody2, @Part("latitude") RequestBody requestBody3, @Part("longitude") RequestBody requestBody4, @Part("lob") RequestBody requestBody5, @Part("docType") RequestBody requestBody6, @Part("captureTime") RequestBody requestBody7, Continuation<? super ImageUploadResponse> continuation);

}
