/*
 * A stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not the
 * library: a multipart POST built with MultiPartBuilder and sent with OkHttp. getAsObject parses
 * a successful body with Gson and calls the listener on the main thread; an HTTP error or a
 * failed call reaches onError with an ANError (code and error body when the server answered).
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {

    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();

    private final MultiPartBuilder builder;

    private ANRequest(MultiPartBuilder builder) {
        this.builder = builder;
    }

    public <T> void getAsObject(final Class<T> objectClass, final ParsedRequestListener<T> listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        OkHttpClient client = builder.okHttpClient != null ? builder.okHttpClient : DEFAULT_CLIENT;
        client.newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final ANError error = new ANError(e);
                error.setErrorDetail("connectionError");
                handler.post(() -> listener.onError(error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody != null ? responseBody.string() : null;
                } catch (IOException e) {
                    final ANError error = new ANError(e);
                    error.setErrorDetail("connectionError");
                    handler.post(() -> listener.onError(error));
                    return;
                }
                if (!response.isSuccessful()) {
                    final ANError error = new ANError(response.message());
                    error.setErrorCode(response.code());
                    error.setErrorBody(body);
                    error.setErrorDetail("responseFromServerError");
                    handler.post(() -> listener.onError(error));
                    return;
                }
                try {
                    final T parsed = new Gson().fromJson(body, objectClass);
                    handler.post(() -> listener.onResponse(parsed));
                } catch (RuntimeException e) {
                    final ANError error = new ANError(e);
                    error.setErrorCode(response.code());
                    error.setErrorBody(body);
                    error.setErrorDetail("parseError");
                    handler.post(() -> listener.onError(error));
                }
            }
        });
    }

    private Request buildRequest() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : builder.parameters.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
        }
        for (Map.Entry<String, File> entry : builder.files.entrySet()) {
            File file = entry.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            RequestBody fileBody = RequestBody.create(file,
                    MediaType.parse(type != null ? type : "application/octet-stream"));
            multipart.addFormDataPart(entry.getKey(), file.getName(), fileBody);
        }
        Headers.Builder headers = new Headers.Builder();
        for (Map.Entry<String, String> entry : builder.headers.entrySet()) {
            // OkHttp sets the multipart content type with its boundary itself.
            if (!"Content-Type".equalsIgnoreCase(entry.getKey()) && entry.getValue() != null) {
                headers.set(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(builder.url).headers(headers.build()).post(multipart.build()).build();
    }

    public static class MultiPartBuilder {
        private final String url;
        private final Map<String, String> parameters = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();
        private final Map<String, String> headers = new LinkedHashMap<>();
        private Priority priority = Priority.MEDIUM;
        private OkHttpClient okHttpClient;

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            if (key != null && file != null) {
                files.put(key, file);
            }
            return this;
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            if (key != null) {
                parameters.put(key, value);
            }
            return this;
        }

        public MultiPartBuilder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public MultiPartBuilder addHeaders(Map<String, String> headerMap) {
            if (headerMap != null) {
                headers.putAll(headerMap);
            }
            return this;
        }

        /**
         * This stub stores the priority but never reads it, unlike the library, which uses it to
         * order requests waiting in its executor.
         */
        public MultiPartBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        /** The stand-in keeps no response cache, so there is nothing to turn off. */
        public MultiPartBuilder doNotCacheResponse() {
            return this;
        }

        public MultiPartBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
