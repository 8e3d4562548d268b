package unnamed;

import com.library.applicationcontroller.network.ServiceRequest;

/**
 * Parser of the asynchronous path (ApiClient.getAsync / postAsync, run by WebServiceTask): gets the
 * raw body and the request, and leaves its outcome in the request. On success it sets the response
 * bean and setCancelled(true); on failure setCancelled(false), the error code in setTimeout and the
 * error message in setCacheKey (see AadhaarConsumeResponseVO).
 */
public interface ResponseParser {

    void processResponse(Object httpResponse, ServiceRequest request);
}
