package unnamed;

import com.android.postpaid_jk.customForm.IWebServiceListener;

/**
 * Listener of the postpaid web service requests (WebServiceRequestHandler, the plan and CAF
 * request clients): the same two callbacks as IWebServiceListener, onWebServiceSuccess with the
 * parsed response and onWebServiceFailed with the error code and message.
 */
public interface WebServiceListener2 extends IWebServiceListener {
}
