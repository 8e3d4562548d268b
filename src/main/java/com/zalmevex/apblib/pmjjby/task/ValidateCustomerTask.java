/*
 * Validates a customer by POSTing the serialized ValidateCustRequestDto and, for one request type,
 * posts the result on the event bus. call() checks connectivity, serializes the DTO, adds the
 * channel header and the session id as contentId, and queues the request. On success the listener
 * rewrites the nominee's date of birth from one date format into another before posting. Results
 * are posted only when the constructor received REQUEST_VALIDATE_PMJJBY_CUSTOMER; any other value
 * just logs them.
 */
package com.zalmevex.apblib.pmjjby.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.pmjjby.dto.ValidateCustRequestDto;
import com.zalmevex.apblib.pmjjby.event.ValidateCustomerEvent;
import com.zalmevex.apblib.pmjjby.response.ValidateCustResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Validate customer task
 * 
 *
 */
public class ValidateCustomerTask implements Callable<Void>{
	private static final String LOG_TAG = "ValidateCustomerTask";

	private static final String BASE_URL = APBLibApp.getBaseIP();
	private static final String URL = BASE_URL + "v1/pmjjby/customer/validation";
	private ValidateCustRequestDto data;

	/**
	 * The only value of which that makes the listener post a ValidateCustomerEvent.
	 */
	public static final int REQUEST_VALIDATE_PMJJBY_CUSTOMER = 100;

	/**
	 * Always overwritten by the constructor argument before any callback can read it.
	 */
	private int which = -999;
	/**
	 * Validate customer volley task
	 * 
	 * @param data request body
	 * @param which decides whether the result is posted on the bus
	 */
	public ValidateCustomerTask(ValidateCustRequestDto data, int which) {
		this.data = data;
		this.which = which;
	}
	private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

		@Override
		public void onResponse(JSONObject response) {
			LogUtils.errorLog(LOG_TAG, response.toString());
			// For any other which value the reply is logged only, and the date is not reformatted.
			if(which == REQUEST_VALIDATE_PMJJBY_CUSTOMER) {
				ValidateCustResponse resp = new ValidateCustResponse(response);
				// The date is parsed with the date_format_8 pattern into a timestamp and rendered
				// again with date_format_2, then written back in place.
				try {
					// reformat the nominee's date of birth for display
					String date = resp.getResponseDTO().getData().getCustomerDetails().getNominee().getNomineedateOfBirth();
					// A null date is left untouched, so the field stays null in the posted
					// response.
					if (date != null) {
						resp.getResponseDTO().getData().getCustomerDetails().getNominee().setNomineedateOfBirth(Util.getDate(Resource.toString(R.string.date_format_2),  Util.getTimeStamp(date, new SimpleDateFormat(Resource.toString(R.string.date_format_8)))));
					}
				} catch (NullPointerException e) {
				}
				// Runs after the try, so the event is posted even when a NullPointerException from
				// a missing nested object or the conversion skipped the rewrite.
				BusProvider.getInstance().post(new ValidateCustomerEvent(resp));
			}

		}

		@Override
		public void onErrorResponse(VolleyError error) {
			LogUtils.errorLog(LOG_TAG, error.getMessage());
			// Errors use the same type check, so for other values failures are logged but not
			// posted.
			if(which == REQUEST_VALIDATE_PMJJBY_CUSTOMER)
				BusProvider.getInstance().post(new ValidateCustomerEvent(new ValidateCustResponse(error)));

		}



	};

	@Override
	public Void call() throws Exception {

		if (!NetworkUtils.isOnline()) {
			// Offline goes through the listener, so it is posted only for type 100, like any other
			// error.
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}

		String json = new Gson().toJson(data);
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("channel", "RAPP");
		// The session id is fetched when call() runs and is sent only as a header, not placed in
		// the body.
		headers.put("contentId", Util.sessionId());

		Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, json, mListener, mListener, headers, APBLibApp.context);
		// Each attempt may wait 120000 ms, with Volley's default retry count and backoff.
		request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		APBLibApp.getInstance().addToRequestQueue(request);
		return null;
	}
}
