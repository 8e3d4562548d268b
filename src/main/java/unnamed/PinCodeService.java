/*
 * Retrofit service with one suspending POST call that sends a JSON body to validate a pin code and
 * yields a DataStoreResult of PinCodeResponse.
 */
package unnamed;

import com.cyvobex.cart.data.models.feasibility.PinCodeResponse;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PinCodeService {
  @POST("https://api.example:8083/eDSL/edsl/common/validatePincode")
  Object validatePincode(
      @Body JsonObject requestBody, Continuation<? super DataStoreResult<PinCodeResponse>> continuation
  );
}
