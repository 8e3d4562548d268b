package com.zalmevex.apblib.reactnative;

import com.zalmevex.apblib.network.APBGsonRequest;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * A bank request made for a React Native screen: the JS side gives the method, the endpoint
 * (under the bank's base URL), the body and the headers; the answer is parsed as plain JSON.
 */
public class RNBaseNetworkTask extends BaseNetworkRxTask<Object> {
    private final boolean mForceRefresh;

    public RNBaseNetworkTask(int method, JSONObject body, String endPoint, ReadableMap headers, boolean forceRefresh) {
        super(method, endPoint, body, Object.class);
        mForceRefresh = forceRefresh;
        addHeaders(toHeaderMap(headers));
    }

    /**
     * Only string values become headers.
     */
    private static HashMap<String, String> toHeaderMap(ReadableMap headers) {
        if (headers == null) {
            return null;
        }
        HashMap<String, String> headerMap = new HashMap<>();
        ReadableMapKeySetIterator iterator = headers.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            if (headers.getType(key) == ReadableType.String) {
                headerMap.put(key, headers.getString(key));
            }
        }
        return headerMap;
    }

    /**
     * A forced refresh bypasses Volley's cache.
     */
    @Override
    public APBGsonRequest addRequestParams(APBGsonRequest request) {
        APBGsonRequest withParams = super.addRequestParams(request);
        withParams.setShouldCache(!mForceRefresh);
        return withParams;
    }
}
