/*
 * Posts an UpdateBeniRequestDTO to the UpdateFavorites action and publishes the answer as an
 * UpdateBeneEvent on the shared bus. As a Callable, the task can be handed to an executor, but
 * call() does no network work itself: it checks connectivity, serializes the DTO and queues the
 * request. The listener built in the constructor later turns either the JSON reply or the
 * VolleyError into the event.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.UpdateBeniRequestDTO;
import com.zalmevex.apblib.sendmoney.event.UpdateBeneEvent;
import com.zalmevex.apblib.sendmoney.response.UpdateBeneResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class UpdateBeneTask implements Callable<Void> {

	private static final String LOG_TAG = "UpdateBeniTask";
	/**
	 * Uses getBaseUrl rather than the getBaseUrlDMT base used by SplitTxnTask and TxnLimitTask;
	 * the value is fixed at class initialization.
	 */
	private static final String BASE_URL = APBLibApp.getBaseUrl();
	private static final String ACTION = "UpdateFavorites.action";
	private static final String URL = BASE_URL + ACTION;
	private BaseVolleyResponseListener<JSONObject> mListener;
	private UpdateBeniRequestDTO data;

    public UpdateBeneTask(UpdateBeniRequestDTO data) {
		this.data = data;
		mListener = new BaseVolleyResponseListener<JSONObject>() {

			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.errorLog(LOG_TAG, error.getMessage());
				BusProvider.getInstance().post(
						new UpdateBeneEvent(new UpdateBeneResponse(
								error)));
			}

			@Override
			public void onResponse(JSONObject response) {
				LogUtils.errorLog(LOG_TAG,
						response.toString());
				BusProvider.getInstance().post(
						new UpdateBeneEvent(new UpdateBeneResponse(
								response)));
			}
		};
	}

	@Override
	public Void call() throws Exception {
		// Offline, the failure is reported through the same listener before any request exists, so
		// callers handle one event type either way.
		if(!NetworkUtils.isOnline()) {
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}
		String data = new Gson().toJson(this.data);
		String url = URL;
		Request apbRequest = new APBRequest(Request.Method.POST, url, data, mListener, mListener, true, false);
		// With one retry and multiplier 1, the second try's timeout grows from 120000 ms to 240000
		// ms.
		apbRequest.setRetryPolicy(
                new DefaultRetryPolicy(120000,
                        1,
                        1f));
		APBLibApp.getInstance().addToRequestQueue(apbRequest);
		return null;
	}
}
