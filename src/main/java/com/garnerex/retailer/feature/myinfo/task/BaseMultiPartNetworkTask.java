/*
 * Sends a multipart POST through the Volley queue. The constructor fixes the URL and creates one
 * APBMultipartRequest, and addPart and addRequestBody add file and text parts to it. request()
 * then applies the inherited headers and retry policy, builds the multipart entity and enqueues
 * the request. Because the entity is built inside request(), every part must be added before it is
 * called.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBGsonRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.volley.APBMultipartRequest;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.Request;
import com.google.gson.Gson;

import java.io.File;

public class BaseMultiPartNetworkTask extends BaseNetworkTask {
	/**
	 * Created once in the constructor from the URL known at that moment, so a later setURL does
	 * not change where this request is sent.
	 */
	APBMultipartRequest mRequest;

	private static final String STRING_PART_NAME = "text";

	public BaseMultiPartNetworkTask(String baseURL, String actionURL, Class reponseClass, BaseVolleyResponseListener listener) {
		this(baseURL, actionURL, reponseClass, listener, false);
	}

	public BaseMultiPartNetworkTask(String baseURL, String actionURL, Class reponseClass, BaseVolleyResponseListener listener, boolean isEncrypted) {
		super(Request.Method.POST, actionURL, null, reponseClass, listener, isEncrypted);
		// With a null baseURL, getURL() falls back to the library base URL followed by actionURL.
		if (baseURL != null)
			setURL(baseURL + actionURL);
		mRequest = new APBMultipartRequest(getURL(), reponseClass, listener, isEncrypted);
	}

	public void addPart(String key, File file){
		mRequest.addPart(key, file);
	}

	public void addPart(String key, String value){
		mRequest.addTextBody(key, value);
	}

	public void addRequestBody(String key, Object data) {
		mRequest.addTextBody(key, new Gson().toJson(data));
	}

	@Override
	public void request() {
		if (NetworkUtils.isOnline() == false) {
			getListener().onErrorResponse(new NotOnlineError());
			return;
		}
		// The cast works because addRequestParams returns the same object it was given, now
		// carrying headers and retry policy.
		mRequest = (APBMultipartRequest) addRequestParams(mRequest);
		mRequest.buildMultipartEntity();
		APBLibApp.getInstance().addToRequestQueue(mRequest);

	}

	@Override
	public void setResponseListener(BaseVolleyResponseListener listener) {
		// Only the multipart request's listener is replaced here; the offline error in request()
		// still goes to the listener held by the base class.
		if (mRequest != null) {
			mRequest.setResponseListener(listener);
		}
	}
}
