/*
 * Retrofit service with one multipart POST to an absolute URL, sending document type and request
 * id parts plus a file part, returning a Call of OcrResponse.
 */
package unnamed;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface OcrApi {
    @Multipart
    @POST("https://openapi.gateway.example/gateway/ocr")
    Call<OcrResponse> uploadDocument(
            @Part("documentType") RequestBody documentType,
            @Part("requestId") RequestBody requestId,
            @Part MultipartBody.Part file
    );
}
