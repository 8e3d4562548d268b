/*
 * Passes each request down the OkHttp chain unchanged and returns the response untouched, adding
 * no behaviour of its own.
 */
package com.solvitec.sdk.webservice;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SolvitecSdkRetryInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);

        return response;
    }
}
