package unnamed;

import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;

/**
 * Result of an eCAF web service call, tagged with the RequestConfig of the call: the parsed
 * response, or the failure with the response object (if any), the error code and its message.
 */
public interface WebServiceCallback {

    void onWebServiceSuccess(RequestConfig requestConfig, Object response);

    void onWebServiceFailed(RequestConfig requestConfig, Object response, String errorCode, String errorMessage);
}
