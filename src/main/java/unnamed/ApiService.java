/*
 * Declares three Retrofit HTTP endpoints as suspend-style functions: each takes a Continuation and
 * returns Object, so a Kotlin coroutine caller receives a Response wrapping the parsed body. Paths
 * are relative to the base URL of whichever Retrofit instance builds this interface.
 */
package unnamed;

import com.zalmevex.reverification.enduserverification.model.AadhaarOperatorResponseBean;
import com.zalmevex.reverification.enduserverification.model.CommonsRequest;
import com.zalmevex.reverification.model.PinCodeRequest;
import com.zalmevex.reverification.model.pincode.PincodeWrapper;
import com.zalmevex.reverification.model.revstaticdata.StaticDataResponseBean;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiService {

    @POST("orion-prepaid/operatorInfo/v1")
    public Object fetchOperatorInfo(@HeaderMap HashMap < String, String > headerMap, @Body CommonsRequest request, Continuation < ? super Response < AadhaarOperatorResponseBean > > continuation);

    @POST("orion-prepaid/checkPin/v1")
    Object checkPincode(@HeaderMap Map < String, String > headerMap, @Body PinCodeRequest request, Continuation < ? super Response < PincodeWrapper > > continuation);

    /**
     * Sends only headers; as a GET it carries no request body.
     */
    @GET("orion-prepaid/fetch/static/data/v1")
    Object fetchStaticData(@HeaderMap Map < String, String > headerMap, Continuation < ? super Response < StaticDataResponseBean > > continuation);

}
