/*
 * Builds a Retrofit client for the eKYC gateway and hands out its FederalSdkApiService. The OkHttp
 * client logs only request lines, uses 30-second connect, write and read timeouts, follows
 * redirects, retries connection failures, keeps no cache, and is limited to TLS 1.2 by
 * enableTls12OnPreLollipop. getInstance creates an instance on its first call and returns that
 * same one afterwards; the constructor is public, so other instances can still be built directly.
 */
package com.calvetix.sdk.ekyc.webservice;

import android.util.Log;

import com.calvetix.sdk.ekyc.utils.Constants;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FederalSdkApiCallSingleton {

    private static FederalSdkApiCallSingleton instance;
    private Retrofit retrofit;
    private FederalSdkApiService federalService;

    public FederalSdkApiCallSingleton() {
        OkHttpClient okHttpClient = getNewHttpClient();

        // Converters are tried in the order they are added: Scalars handles the String response,
        // while EkycDataPoints falls through to Gson; Gson accepts any type, so adding it first
        // would make it decode String responses as JSON.
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.HOST_BASE_URL_LENDER_FEDERAL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        federalService = retrofit.create(FederalSdkApiService.class);
    }

    // Forces TLS 1.2 with the platform's default trust managers; applied regardless of API level.
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        // Any failure below is only logged, and the builder is returned with whatever was set
        // before the failure, for example the socket factory without the narrowed connection
        // specs.
        try {
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            // The platform's default trust manager, handed to OkHttp with the factory: OkHttp 4
            // can't take a wrapped factory alone (it half-sets the builder, whose build then fails).
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init((KeyStore) null);
            // The cast assumes the first default trust manager is an X509TrustManager; if it is
            // not, the ClassCastException lands in the catch below.
            X509TrustManager trustManager = (X509TrustManager) trust.getTrustManagers()[0];
            sc.init(null, new TrustManager[] {trustManager}, new SecureRandom());
            client.sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()), trustManager);

            ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build();

            // OkHttp tries specs in list order, so the TLS 1.2-only spec comes first and
            // COMPATIBLE_TLS is a fallback when that handshake fails.
            List<ConnectionSpec> specs = new ArrayList<>();
            specs.add(cs);
            specs.add(ConnectionSpec.COMPATIBLE_TLS);

            client.connectionSpecs(specs);
        } catch (Exception exc) {
            Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
        }

        return client;
    }

    public static FederalSdkApiCallSingleton getInstance() {

        if (instance == null) {
            instance = new FederalSdkApiCallSingleton();
        }

        return instance;
    }

    private OkHttpClient getNewHttpClient() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request bodies carry the security token and Aadhaar data, so only the request line is logged.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .cache(null);

        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.writeTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);

        // The return value is not needed because the builder is changed in place.
        enableTls12OnPreLollipop(httpClient);

        return httpClient.build();
    }

    public FederalSdkApiService getFederalService() {
        return federalService;
    }
}
