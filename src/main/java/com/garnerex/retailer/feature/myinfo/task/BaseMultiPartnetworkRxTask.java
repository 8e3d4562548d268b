/*
 * Turns one multipart upload into a lazy Single, so nothing is sent until something subscribes.
 * Each subscription builds a fresh BaseMultiPartNetworkTask whose listener forwards the Volley
 * reply or error to that subscriber's emitter. The payload object is sent as a JSON text part, and
 * the files are sent as numbered parts.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.VolleyError;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * Wraps one multipart upload as a Single: a JSON payload part plus one part per file.
 */
public class BaseMultiPartnetworkRxTask<T> {

	private String mBaseUrl;
	private String mAction;
	private boolean mIsEncrypted;
	private String mPayloadName;
	private Class<T> mResponseClass;
	private String mFileNamePrefix;

	public BaseMultiPartnetworkRxTask(String baseUrl, String action, Class responseClass, boolean isEncrypted, String payloadName, String fileNamePrefix) {
		mResponseClass = responseClass;
		mBaseUrl = baseUrl;
		mAction = action;
		mIsEncrypted = isEncrypted;
		mPayloadName = payloadName;
		mFileNamePrefix = fileNamePrefix;
	}



	/**
	 * Reads the first type argument of the object's direct generic superclass. It only works for
	 * instances of a subclass that fixes T, and otherwise the cast to ParameterizedType throws.
	 */
	protected static Class getGenericClassType(Object object) {
		return (Class) ((ParameterizedType) object.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	private BaseVolleyResponseListener<T> getRxListener(SingleEmitter<T> singleEmitter) {
		return new BaseVolleyResponseListener<T>() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (!singleEmitter.isDisposed()) singleEmitter.onError(error);
			}

			@Override
			public void onResponse(T response) {
				singleEmitter.onSuccess(response);
			}
		};
	}

	public Single<T> requestRx(Object requestObject, List<File> fileList) {
		return Single.create(
				singleEmitter -> {
					BaseMultiPartNetworkTask baseNetworkTask = new BaseMultiPartNetworkTask(mBaseUrl, mAction, mResponseClass, getRxListener(singleEmitter), mIsEncrypted);
					baseNetworkTask.addRequestBody(mPayloadName, requestObject);

					//Add files to request body
					int i = 0;
					while (i < fileList.size()) {
						// Part names count from 1: with prefix "file" and two files the parts are
						// "file1" and "file2". An empty list sends only the payload part.
						baseNetworkTask.addPart(mFileNamePrefix + ( i + 1 ), fileList.get(i));
						i++;
					}

					// When offline, the error is delivered synchronously inside this call, so the
					// Single fails during subscription.
					baseNetworkTask.request();
				}
		);
	}
}
