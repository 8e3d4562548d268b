/*
 * Builds the Retrofit API services for the sim-swap feature and the Retrofit builders they start
 * from. Builder providers fix the gateway base URL and the app name. Service providers then turn
 * off the library's custom interceptor, set Chucker and the interceptor list, and create the
 * service interface. The interceptors chosen decide the wire format: plain JSON with signed
 * headers, encrypted requests keyed by an app label, or no interceptor-added headers at all.
 */
package com.zalmevex.agilelabs.simswap.di;

import android.app.Application;
import android.content.Context;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;
import com.zalmevex.agilelabs.simswap.remote.CommonsApiService;
import com.zalmevex.agilelabs.simswap.remote.SimswapApiService;
import com.zalmevex.agilelabs.simswap.remote.SimswapEcafApiService;
import com.cyvobex.networking.helpers.UtilsKt;

import kotlin.Pair;

import okhttp3.Interceptor;

import unnamed.CallAdapterFactories;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import unnamed.RetrofitFactory;

public final class SimswapModule {
    public final SimswapApiService provideApiService(RetrofitFactory.Builder retrofitClientBuilder, Application application, SimswapData simswapData) {
        Intrinsics.checkNotNullParameter(retrofitClientBuilder, "retrofitClientBuilder");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(simswapData, "simswapData");
        // Bodies stay plain JSON here. SimswapHeadersInterceptor adds the signature and auth
        // headers, and SimswapResponseHeaderInterceptor is listed after it.
        return retrofitClientBuilder.setCustomInterceptorEnabled(false).setChuckerEnabled(false).setInterceptors(new Interceptor[]{new SimswapHeadersInterceptor(simswapData, application), new SimswapResponseHeaderInterceptor(application)}).addCallAdapterFactory(CallAdapterFactories.INSTANCE.create()).build().createService(SimswapApiService.class);
    }

    /**
     * Exposes the app name held in SimswapData as a separately injectable String.
     */
    public final String provideAppName(SimswapData simswapData) {
        Intrinsics.checkNotNullParameter(simswapData, "simswapData");
        return simswapData.getAppName();
    }

    public final RetrofitFactory.Builder provideRetrofitClientBuilder(Context context, SimswapData simswapData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(simswapData, "simswapData");
        // The fourth argument compares two different string literals, so it is always false.
        return UtilsKt.getRetrofitClientBuilder(context, "https://gateway.example:9443/simswap-new-app/", simswapData.getAppName(), Intrinsics.areEqual("prod", "sit"), MapsKt.emptyMap(), false, false);
    }

    public final SimswapApiService provideEncyptedRequestResponseApiService(RetrofitFactory.Builder retrofitClientBuilder, Application application, SimswapData simswapData) {
        Intrinsics.checkNotNullParameter(retrofitClientBuilder, "retrofitClientBuilder");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(simswapData, "simswapData");
        // The label "SIM SWAP" has a space, so SimswapEncryptInterceptor.getAppType matches none
        // of its constant names and uses its SIM_SWAP default. The paired DecryptInterceptor
        // receives the same label.
        return retrofitClientBuilder.setCustomInterceptorEnabled(false).setChuckerEnabled(false).setInterceptors(new Interceptor[]{new SimswapEncryptInterceptor("SIM SWAP", simswapData, application), new DecryptInterceptor("SIM SWAP", application)}).addCallAdapterFactory(CallAdapterFactories.INSTANCE.create()).build().createService(SimswapApiService.class);
    }

    public final RetrofitFactory.Builder provideRetrofitClientBuilderWithEcaf(Context context, SimswapData simswapData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(simswapData, "simswapData");
        // This is the same call as provideRetrofitClientBuilder except for the base URL, and its
        // fourth argument is likewise false.
        return UtilsKt.getRetrofitClientBuilder(context, "https://gateway.example:9443/orion-prepaid/", simswapData.getAppName(), Intrinsics.areEqual("prod", "sit"), MapsKt.emptyMap(), false, false);
    }

    public final SimswapEcafApiService providePlaneRequestApiServiceWithEcaf(RetrofitFactory.Builder retrofitClientBuilder) {
        Intrinsics.checkNotNullParameter(retrofitClientBuilder, "retrofitClientBuilder");
        // No interceptors are set, so requests from this service carry none of the signed or
        // security headers the two Simswap interceptors add.
        return retrofitClientBuilder.setCustomInterceptorEnabled(false).setChuckerEnabled(false).addCallAdapterFactory(CallAdapterFactories.INSTANCE.create()).build().createService(SimswapEcafApiService.class);
    }

    public final RetrofitFactory.Builder provideRetrofitClientBuilderWithCommons(Context context, SimswapData simswapData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(simswapData, "simswapData");
        return UtilsKt.getRetrofitClientBuilder(context, "https://gateway.example:9443/ecaf-commons/", simswapData.getAppName(), Intrinsics.areEqual("prod", "sit"), MapsKt.emptyMap(), false, false);
    }

    public final CommonsApiService provideUploadImageAPIServiceCommons(RetrofitFactory.Builder retrofitClientBuilder) {
        Intrinsics.checkNotNullParameter(retrofitClientBuilder, "retrofitClientBuilder");
        // This is the only service here built with Chucker enabled and without a call adapter
        // factory. Its headers come only from the builder it is given, such as the fixed map set
        // in provideRetrofitUploadImageBuilder.
        return retrofitClientBuilder.setCustomInterceptorEnabled(false).setChuckerEnabled(true).build().createService(CommonsApiService.class);
    }

    public final RetrofitFactory.Builder provideRetrofitUploadImageBuilder(Context context, SimswapData simswapData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(simswapData, "simswapData");
        // The header values are copied from SimswapData once, when this builder is made, so a
        // token refreshed later is not seen, whereas the interceptors read SimswapData on every
        // request. Logging is off because the two compared literals differ.
        RetrofitFactory.Builder headers = new RetrofitFactory.Builder(context).withBaseUrl("https://gateway.example:9443/ecaf-commons/").setAppName(simswapData.getAppName()).setLoggingEnabled(Intrinsics.areEqual("prod", "sit")).setHeaders(MapsKt.hashMapOf(new Pair<>("x-access-token", simswapData.getJwtToken()), new Pair<>("appName", simswapData.getAppName()), new Pair<>("appVersion", simswapData.getAppVersion())));
        headers.setCustomInterceptorEnabled(false);
        headers.setChuckerEnabled(false);
        return headers;
    }

    public final CommonsApiService providePEncryptedRequestApiServiceWithCommons(RetrofitFactory.Builder retrofitClientBuilder, Application application, SimswapData simswapData) {
        Intrinsics.checkNotNullParameter(retrofitClientBuilder, "retrofitClientBuilder");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(simswapData, "simswapData");
        // The label "ECAF" makes getAppType pick the ECAF key set at its second check, and
        // DecryptInterceptor gets the same label.
        return retrofitClientBuilder.setCustomInterceptorEnabled(false).setChuckerEnabled(false).setInterceptors(new Interceptor[]{new SimswapEncryptInterceptor("ECAF", simswapData, application), new DecryptInterceptor("ECAF", application)}).addCallAdapterFactory(CallAdapterFactories.INSTANCE.create()).build().createService(CommonsApiService.class);
    }
}
