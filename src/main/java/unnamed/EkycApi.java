/*
 * Retrofit service for eKYC calls, written as suspend functions. Each method takes a trailing
 * Continuation and returns Object, so Kotlin callers suspend until a Retrofit Response arrives.
 * Four POST endpoints send the authorization, app_name and securityfield headers with a JSON body.
 * Authentication, submission and repush share EkycRequestData, while the date-of-birth update uses
 * its own request type. The static map GET sends only authorization and a lob query parameter.
 */
package unnamed;

import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.DOBResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycRequestData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface EkycApi {
    /**
     * Wrapping the result in Response means an HTTP error status comes back as a Response for the
     * caller to inspect, not as a thrown exception.
     */
    @POST("ekyc/auth")
    Object authenticateEkyc(
            @Header("authorization") String authorization,
            @Header("app_name") String appName,
            @Header("securityfield") String securityField,
            @Body EkycRequestData ekycRequestData,
            Continuation<? super Response<AuthResponseData>> continuation
    );

    @POST("ekyc/kyc")
    Object submitEkyc(
            @Header("authorization") String authorization,
            @Header("app_name") String appName,
            @Header("securityfield") String securityField,
            @Body EkycRequestData ekycRequestData,
            Continuation<? super Response<EkycResponseData>> continuation
    );

    /**
     * Retrofit leaves a null lob out of the query string entirely.
     */
    @GET("static/map")
    Object getStaticMap(
            @Header("authorization") String authorization,
            @Query("lob") String lob,
            Continuation<? super Response<DeclarationResponseData>> continuation
    );

    /**
     * Uses the same headers, body type and response type as submitEkyc; only the path differs.
     */
    @POST("ekyc/repush/kyc")
    Object repushKyc(
            @Header("authorization") String authorization,
            @Header("app_name") String appName,
            @Header("securityfield") String securityField,
            @Body EkycRequestData ekycRequestData,
            Continuation<? super Response<EkycResponseData>> continuation
    );

    @POST("ekyc/update/dob")
    Object updateDob(
            @Header("authorization") String authorization,
            @Header("app_name") String appName,
            @Header("securityfield") String securityField,
            @Body UpdateDOBRequest updateDOBRequest,
            Continuation<? super Response<DOBResponseData>> continuation
    );
}
