/*
 * Posts an XML string with OkHttp and routes the outcome back into RDHelper. A transport failure
 * or a non-2xx status becomes finishWithError(6), and a successful body goes to
 * handleCheckDeviceResponse. postXml returns "ok" as soon as the call is queued, so its return
 * value says nothing about the result. Each post builds its own client with 20-second timeouts
 * instead of using httpClient.
 */
package com.valdator.rdservicehelper;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParserException;

class SecureXmlPoster {
    public static final MediaType XML_MEDIA_TYPE = MediaType.parse("text;");

    OkHttpClient httpClient;
    public RDHelper activity;

    SecureXmlPoster() {
        this.httpClient = new OkHttpClient();
    }

    String postXml(String url, String xml,final RDHelper rdHelper) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        activity = rdHelper;
        RequestBody create = RequestBody.create(XML_MEDIA_TYPE, xml);
        Request build2 = new Request.Builder().url(url).post(create).build();
        // enqueue runs the request and the callbacks on an OkHttp worker thread, so every call
        // into rdHelper from here happens off the main thread.
        new OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS).connectTimeout(20, TimeUnit.SECONDS).build().newCall(build2).enqueue(new Callback() {
            @Override
            public void onFailure( Call call, IOException iOException) {
                rdHelper.finishWithError(6);
                iOException.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Responses outside 200–299 are closed here, because their body is never read.
                if (!response.isSuccessful()) {
                    response.close();
                    rdHelper.finishWithError(6);
                    return;
                }
                try {
                    // string() reads the whole body and closes it; the XML and IO errors it raises
                    // are mapped to error 6.
                    rdHelper.handleCheckDeviceResponse(response.body().string());
                } catch (XmlPullParserException | IOException e) {
                    rdHelper.finishWithError(6);
                    e.printStackTrace();
                }
            }
        });
        return "ok";
    }
}
