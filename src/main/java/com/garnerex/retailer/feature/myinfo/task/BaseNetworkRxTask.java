/*
 * Adapts BaseNetworkTask to RxJava. requestRx() returns a Single that, on each subscription,
 * builds a new task from the stored method, action, payload, response class and encryption flag
 * and sends it. The task's listener forwards the outcome to that subscription's emitter.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.VolleyError;

import java.lang.reflect.ParameterizedType;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * Wraps one BaseNetworkTask call as a Single that emits the parsed response or the Volley
 * error.
 */
public class BaseNetworkRxTask<T> {
	/**
	 * Replaced on every subscription, so it only holds the task of the most recent subscriber.
	 */
	private BaseNetworkTask<T> mBaseNetworkTask;
	private Object mPayloadData;
	private int mMethod;
	private String mAction;
	private Class mResponseClass;
	private boolean mIsEncrypted;

	public BaseNetworkRxTask(int method, String action, Object payloadData, Class responseClass) {
		this(method, action, payloadData, responseClass, false);
	}
	public BaseNetworkRxTask(int method, String action, Object payloadData, Class responseClass, boolean isEncrypted) {
		mMethod = method;
		mAction = action;
		mPayloadData = payloadData;
		mResponseClass = responseClass;
		mIsEncrypted = isEncrypted;
	}

	/**
	 * Returns the first generic type argument of the object's direct superclass. It throws
	 * ClassCastException when that superclass is not parameterized.
	 */
	protected static Class getGenericClassType(Object object) {
		return (Class) ((ParameterizedType) object.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}


	private BaseVolleyResponseListener<T> getRxListener(SingleEmitter<T> singleEmitter) {
		return new BaseVolleyResponseListener<T>() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Both callbacks skip the emitter once the subscriber has disposed, so a reply
				// that arrives late is dropped.
				if (!singleEmitter.isDisposed())
					singleEmitter.onError(error);
			}

			@Override
			public void onResponse(T response) {
				if (!singleEmitter.isDisposed())
					singleEmitter.onSuccess(response);
			}
		};
	}


	public Single<T> requestRx() {
		return Single.create(
				singleEmitter -> {
					mBaseNetworkTask = new BaseNetworkTask(mMethod, mAction, mPayloadData,
							mResponseClass, getRxListener(singleEmitter), mIsEncrypted);
					mBaseNetworkTask.request();
				}
		);
	}
}
