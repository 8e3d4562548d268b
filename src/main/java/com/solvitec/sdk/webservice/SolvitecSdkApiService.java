/*
 * Declares the loan KYC endpoints as a Retrofit interface whose relative paths resolve against the
 * client's base URL. Each call takes the loan reference as a path segment and a header map from
 * the caller, so headers are supplied per request rather than fixed on the client. Gson parses
 * responses into the parser classes, except uploadkycStatus, which returns the raw body.
 */
package com.solvitec.sdk.webservice;

import com.solvitec.sdk.webservice.parser.GetLoanParser;
import com.solvitec.sdk.webservice.parser.KycStatusDetails;
import com.solvitec.sdk.webservice.parser.PhotoUploadParser;
import com.solvitec.sdk.webservice.parser.VerifyEkycParser;
import com.solvitec.sdk.webservice.parser.VerifyKycDetails;
import com.solvitec.sdk.webservice.parser.VerifyPKycParser;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SolvitecSdkApiService {

    /**
     * Each part name carries an embedded quote, so the Content-Disposition header gets name
     * front_image with filename imageFront.jpg (and back_image with imageBack.jpg); this makes the
     * body go out as a file part.
     */
    @Multipart
    @POST("loans/{loan_ref_id}/upload_pkyc_image")
    Call<PhotoUploadParser> uploadPkycImage(@Path("loan_ref_id") String loan_ref_id,
                                            @Part("front_image\"; filename=\"imageFront.jpg\" ") RequestBody requestBody,
                                            @Part("back_image\"; filename=\"imageBack.jpg\" ") RequestBody requestBody1,
                                            @HeaderMap Map<String, String> headers);

    /**
     * Uses the same embedded-filename trick for a single part named nach_image.
     */
    @Multipart
    @POST("loans/{loan_ref_id}/upload_nach_image")
    Call<PhotoUploadParser> uploadNachImage(@Path("loan_ref_id") String loan_ref_id, @Part("nach_image\"; filename=\"nach_image.jpg\" ") RequestBody requestBody, @HeaderMap Map<String, String> headers);


    /**
     * Uses the same file-part naming as the PKYC upload, plus a plain document_type part sent as
     * its own form field.
     */
    @Multipart
    @POST("loans/{loan_ref_id}/upload_poa_image")
    Call<PhotoUploadParser> uploadPoaImage(@Path("loan_ref_id") String loan_ref_id,
                                           @Part("document_type") RequestBody documentType,
                                           @Part("front_image\"; filename=\"imageFront.jpg\" ") RequestBody requestBody,
                                           @Part("back_image\"; filename=\"imageBack.jpg\" ") RequestBody requestBody1, @HeaderMap Map<String, String> headers);


    @GET("loans/{loan_ref_id}")
    Call<GetLoanParser> getLoanDetails(@Path("loan_ref_id") String loan_ref_id, @Query("id_type") String id_type, @HeaderMap Map<String, String> headers);

    /**
     * If is_yob_only is null, Retrofit drops that query parameter; a non-null value is sent as
     * true or false.
     */
    @GET("loans/{loan_ref_id}/pkyc_predelivery_check/")
    Call<VerifyPKycParser> verifyPkycAadhaarDetails(@Path("loan_ref_id") String loan_ref_id, @Query("username") String username, @Query("date_of_birth") String dob, @Query("is_yob_only") Boolean is_yob_only, @HeaderMap Map<String, String> headers);

    @POST("loans/{loan_ref_id}/ekyc/match/")
    Call<VerifyEkycParser> verifyKycStatus(@Path("loan_ref_id") String loan_ref_id, @Body VerifyKycDetails verifyKycDetails, @HeaderMap Map<String, String> headers);

    /**
     * kyc_type fills a second path segment, so one method serves several status endpoints; the
     * body is left unparsed for the caller.
     */
    @POST("loans/{loan_ref_id}/{kyc_type}/status/")
    Call<ResponseBody> uploadkycStatus(@Path("loan_ref_id") String loan_ref_id, @Path("kyc_type") String kyc_type, @Body KycStatusDetails kycStatusDetails, @HeaderMap Map<String, String> headers);
}
