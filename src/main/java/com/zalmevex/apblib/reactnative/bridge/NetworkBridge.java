/*
 * Registers a React Native module named RNNetworkBridgeRetailer that lets JavaScript send GET or
 * POST requests and get the outcome through a callback. createBankRequest picks the request body
 * and Volley method from the numeric request type. It wraps them, together with the endpoint,
 * headers and refresh flag, in an RNBaseNetworkTask and subscribes to its Single. On success the
 * callback gets isSuccess true plus the response converted to a nested map. On failure, or if that
 * conversion throws, it gets an error entry holding messageText and code.
 */
package com.zalmevex.apblib.reactnative.bridge;

import com.zalmevex.apblib.reactnative.ErrorUtils;
import com.zalmevex.apblib.reactnative.RNBaseNetworkTask;
import com.zalmevex.apblib.reactnative.RnUtils;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleObserver;

public final class NetworkBridge extends ReactContextBaseJavaModule {
    /**
     * Numeric codes that JavaScript passes as requestType: 0 for GET and 1 for POST.
     */
    public enum RequestType {
        GET(0),
        POST(1);
        private final int label;

        RequestType(int label) {
            this.label = label;
        }

        public final int getLabel() {
            return label;
        }
    }

    public NetworkBridge(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNNetworkBridgeRetailer";
    }

    /**
     * Any requestType other than 0 is treated as POST; for example, 2 sends postParams with
     * Request.Method.POST. The callback is invoked at most once, from the observer below.
     */
    @ReactMethod
    public final void createBankRequest(int requestType, String endPoint, ReadableMap getParams, ReadableMap postParams,
                                        ReadableMap headers, Boolean forceRefresh, Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        JSONObject mRequestBody;
        int mRequestType;
        if (requestType == RequestType.GET.getLabel()) {
            mRequestBody = RnUtils.readableMapToJson(getParams);
            mRequestType = Request.Method.GET;
        } else {
            mRequestBody = RnUtils.readableMapToJson(postParams);
            mRequestType = Request.Method.POST;
        }

        // A null endPoint becomes an empty string, and a null forceRefresh counts as true, so
        // forceRefresh is false only when JavaScript passes false explicitly.
        BaseNetworkRxTask<Object> task = new RNBaseNetworkTask(mRequestType, mRequestBody,
                endPoint == null ? "" : endPoint,
                headers,
                forceRefresh == null || forceRefresh);

        // The Disposable passed to onSubscribe is not kept, so the request is not cancelled from
        // here and the callback fires whenever the Single finishes.
        task.requestRx().subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }

            @Override
            public void onSuccess(Object response) {
                Intrinsics.checkNotNullParameter(response, "response");
                try {
                    WritableMap map = Arguments.createMap();
                    map.putBoolean("isSuccess", true);
                    // The response is round-tripped through Gson to get a JSONObject. If any step
                    // here throws, the catch below reports an error to the callback instead.
                    JSONObject resObj = new JSONObject(new Gson().toJson(response));
                    map.putMap("response", RnUtils.jsonToWritableMap(resObj));
                    callback.invoke(map);
                } catch (Exception ignored) {
                    WritableMap errorBody = Arguments.createMap();
                    errorBody.putString("messageText", ErrorUtils.Companion.getDEFAULT_ERROR_MESSAGE());
                    // Code 1 marks a local failure; the error map has the same shape onError
                    // builds, so JavaScript reads both the same way.
                    errorBody.putInt("code", 1);
                    WritableMap errorMap = Arguments.createMap();
                    errorMap.putMap("error", errorBody);
                    callback.invoke(errorMap);
                }
            }

            @Override
            public void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                String message = ErrorUtils.Companion.getDEFAULT_ERROR_MESSAGE();
                int code = 1;
                // Only a VolleyError that carries a networkResponse supplies the HTTP status and a
                // message parsed by MetaResponse; for example, a 404 reply sets code 404. Any
                // other Throwable keeps code 1 and the default message.
                if (error instanceof VolleyError) {
                    if (((VolleyError) error).networkResponse != null) {
                        NetworkResponse networkResponse = ((VolleyError) error).networkResponse;
                        code = networkResponse.statusCode;
                        message = new MetaResponse((Exception) error).getErrorMessage((Exception) error);
                    }
                }
                try {
                    JSONObject errorBody = new JSONObject();
                    errorBody.put("messageText", message);
                    errorBody.put("code", code);

                    WritableMap map = Arguments.createMap();
                    map.putMap("error", RnUtils.jsonToWritableMap(errorBody));
                    callback.invoke(map);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
