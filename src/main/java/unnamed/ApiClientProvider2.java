/*
 * Builds and caches Retrofit service interfaces, each over its own Retrofit and OkHttpClient, for
 * several back-end hosts. A public accessor returns null when appContext is null. Otherwise it
 * calls a private create method, which asks a Retrofit create method, which in turn asks an
 * OkHttpClient create method. Each level stores what it builds in a field and returns that object
 * on later calls. Because of this caching, the header map and base URL seen by the call that first
 * builds an object stay in force for every later call. The payment and KYC services share one
 * client, and both ApiService accessors target the same host through different clients.
 */
package unnamed;

import android.content.Context;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * ApiClientProvider2 lazily creates retrofit APIs with the given headers and 60 second timeouts.
 */
public final class ApiClientProvider2 {
    /**
     * Shared instance of the companion, which holds no state and no methods.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Passed to the interceptors of the encrypting clients; each public accessor returns null
     * while this is null.
     */
    private Context appContext;
    /**
     * Each Retrofit, client and service field below starts null and is filled on first use by its
     * create method, then reused for the life of this object.
     */
    private Retrofit simSwapRetrofit;
    private CartApi cartApiService;
    private Retrofit plainRetrofit;
    private PaymentApi2 paymentApiService;
    private Retrofit accountRetrofit;
    private ApiService accountApiService;
    private OkHttpClient simSwapHttpClient;
    private OkHttpClient ecafHttpClient;
    private Retrofit ecafRetrofitAlt;
    private OkHttpClient ecafHttpClientAlt;
    /**
     * The one client reused by two Retrofits, plainRetrofit and accountRetrofit.
     */
    private OkHttpClient ecafWriteHttpClient;
    private OkHttpClient plainHttpClient;
    private KycApi2 kycApiService;
    private Retrofit ecafRetrofit;
    private Retrofit profileRetrofit;
    private ApiService profileApiService;
    private ReverificationApi inboxApiService;

    /**
     * Only stores the context; no client or Retrofit is built until a public accessor is called.
     */
    public ApiClientProvider2(Context context_) {
        Intrinsics.g(context_, "context_");
        this.appContext = context_;
    }

    /**
     * CartApi comes from simSwapRetrofit on the reverification host over the SIM_SWAP encrypting
     * client; the headers argument has no effect once cartApiService exists.
     */
    private CartApi createCartApi(HashMap<String, String> headers) {
        if (this.cartApiService == null) {
            this.cartApiService = createSimSwapRetrofit(headers).create(CartApi.class);
        }
        return this.cartApiService;
    }

    /**
     * PaymentApi2 comes from plainRetrofit on the butterfly host, which sends through the ECAF
     * encrypting client ecafWriteHttpClient.
     */
    private PaymentApi2 createPaymentApi(HashMap<String, String> headers) {
        if (this.paymentApiService == null) {
            this.paymentApiService = createPlainRetrofit(headers).create(PaymentApi2.class);
        }
        return this.paymentApiService;
    }

    /**
     * KycApi2 comes from accountRetrofit on the ECAF COCP URL over the same ecafWriteHttpClient as
     * PaymentApi2, so whichever of paymentApi or kycApi runs first fixes the header map that both
     * send.
     */
    private KycApi2 createKycApi(HashMap<String, String> headers) {
        if (this.kycApiService == null) {
            this.kycApiService = createAccountRetrofit(headers).create(KycApi2.class);
        }
        return this.kycApiService;
    }

    /**
     * ReverificationApi comes from ecafRetrofit on the commons host over ecafHttpClient.
     */
    private ReverificationApi createInboxApi(HashMap<String, String> headers) {
        if (this.inboxApiService == null) {
            this.inboxApiService = createEcafRetrofit(headers).create(ReverificationApi.class);
        }
        return this.inboxApiService;
    }

    /**
     * This ApiService comes from ecafRetrofitAlt (reverification host, encrypting
     * ecafHttpClientAlt) and is cached apart from profileApiService, so the two accessors return
     * different instances of the same interface.
     */
    private ApiService createAccountApi(HashMap<String, String> headers) {
        if (this.accountApiService == null) {
            this.accountApiService = createEcafRetrofitAlt(headers).create(ApiService.class);
        }
        return this.accountApiService;
    }

    /**
     * Same interface and same host as createAccountApi, but built on profileRetrofit, whose client
     * only adds headers and has no encryption or decryption interceptors.
     */
    private ApiService createProfileApi(HashMap<String, String> headers) {
        if (this.profileApiService == null) {
            this.profileApiService = createProfileRetrofit(headers).create(ApiService.class);
        }
        return this.profileApiService;
    }

    /**
     * Client for the cart chain, with header injection, SIM_SWAP request encryption and response
     * decryption.
     */
    private OkHttpClient createSimSwapHttpClient(HashMap<String, String> hashMap) {
        if (this.simSwapHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp runs interceptors on the request in the order they are added, so the injected
            // headers are already present when the encrypting interceptor sees the request. On the
            // way back, the last one added, the decrypt interceptor, handles the response first.
            builder.addInterceptor(new HeaderInjectInterceptor(hashMap));

            Context context = appContext;
            Intrinsics.e(context);
            NativeEncryptionUtils.APP_NAME app_name = NativeEncryptionUtils.APP_NAME.SIM_SWAP;
            // Both the request and response interceptors receive this same enum name, SIM_SWAP
            // here.
            String appName = app_name.name();

            EncryptingRequestInterceptor encryptingRequestInterceptor =
                    new EncryptingRequestInterceptor(context, appName);
            builder.addInterceptor(encryptingRequestInterceptor);

            Context appContext = this.appContext;
            Intrinsics.e(appContext);
            String appName2 = app_name.name();
            builder.addInterceptor(new ResponseDecryptInterceptor(appContext, appName2));

            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.writeTimeout(60L, timeUnit);
            // callTimeout bounds the whole call, so although connect, read and write each allow 60
            // s, one call is cut off at 60 s in total; for example, a 40 s connect leaves at most
            // 20 s for the rest.
            builder.callTimeout(60L, timeUnit);
            builder.connectTimeout(60L, timeUnit);
            builder.readTimeout(60L, timeUnit);
            this.simSwapHttpClient = builder.build();
        }
        return this.simSwapHttpClient;
    }

    /**
     * Configured like createEcafHttpClient and createEcafHttpClientAlt, but a separate cached
     * instance, shared by plainRetrofit and accountRetrofit.
     */
    private OkHttpClient createEcafWriteHttpClient(HashMap<String, String> hashMap) {
        if (this.ecafWriteHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new HeaderInjectInterceptor(hashMap));

            Context context = appContext;
            Intrinsics.e(context);
            NativeEncryptionUtils.APP_NAME app_name = NativeEncryptionUtils.APP_NAME.ECAF;
            String appName = app_name.name();

            EncryptingRequestInterceptor encryptingRequestInterceptor = new EncryptingRequestInterceptor(context, appName);
            builder.addInterceptor(encryptingRequestInterceptor);

            Context appContext = this.appContext;
            Intrinsics.e(appContext);
            String appName2 = app_name.name();
            builder.addInterceptor(new ResponseDecryptInterceptor(appContext, appName2));

            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.writeTimeout(60L, timeUnit);
            builder.callTimeout(60L, timeUnit);
            builder.connectTimeout(60L, timeUnit);
            builder.readTimeout(60L, timeUnit);
            this.ecafWriteHttpClient = builder.build();
        }
        return this.ecafWriteHttpClient;
    }

    /**
     * ECAF encrypting client used only by ecafRetrofit.
     */
    private OkHttpClient createEcafHttpClient(HashMap<String, String> hashMap) {
        if (this.ecafHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new HeaderInjectInterceptor(hashMap));

            Context context = appContext;
            Intrinsics.e(context);
            NativeEncryptionUtils.APP_NAME app_name = NativeEncryptionUtils.APP_NAME.ECAF;
            String appName = app_name.name();

            EncryptingRequestInterceptor encryptingRequestInterceptor =
                    new EncryptingRequestInterceptor(context, appName);
            builder.addInterceptor(encryptingRequestInterceptor);

            Context appContext = this.appContext;
            Intrinsics.e(appContext);
            String appName2 = app_name.name();
            builder.addInterceptor(new ResponseDecryptInterceptor(appContext, appName2));

            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.writeTimeout(60L, timeUnit);
            builder.callTimeout(60L, timeUnit);
            builder.connectTimeout(60L, timeUnit);
            builder.readTimeout(60L, timeUnit);
            this.ecafHttpClient = builder.build();
        }
        return this.ecafHttpClient;
    }

    /**
     * ECAF encrypting client used only by ecafRetrofitAlt.
     */
    private OkHttpClient createEcafHttpClientAlt(HashMap<String, String> hashMap) {
        if (this.ecafHttpClientAlt == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new HeaderInjectInterceptor(hashMap));

            Context context = appContext;
            Intrinsics.e(context);
            NativeEncryptionUtils.APP_NAME app_name = NativeEncryptionUtils.APP_NAME.ECAF;
            String appName = app_name.name();

            builder.addInterceptor(new EncryptingRequestInterceptor(context, appName));

            Context appContext = this.appContext;
            Intrinsics.e(appContext);
            String appName2 = app_name.name();
            builder.addInterceptor(new ResponseDecryptInterceptor(appContext, appName2));

            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.writeTimeout(60L, timeUnit);
            builder.callTimeout(60L, timeUnit);
            builder.connectTimeout(60L, timeUnit);
            builder.readTimeout(60L, timeUnit);
            this.ecafHttpClientAlt = builder.build();
        }
        return this.ecafHttpClientAlt;
    }

    /**
     * The only client here without encryption or decryption, carrying just headers and timeouts;
     * used by profileRetrofit.
     */
    private OkHttpClient createPlainHttpClient(HashMap<String, String> hashMap) {
        if (this.plainHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new HeaderInjectInterceptor(hashMap));

            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.writeTimeout(60L, timeUnit);
            builder.callTimeout(60L, timeUnit);
            builder.connectTimeout(60L, timeUnit);
            builder.readTimeout(60L, timeUnit);
            this.plainHttpClient = builder.build();
        }
        return this.plainHttpClient;
    }

    /**
     * The base URL is read from ReverificationSession only when this Retrofit is first built, so a
     * host changed later is not seen by the cached instance.
     */
    private Retrofit createSimSwapRetrofit(HashMap<String, String> hashMap) {
        if (this.simSwapRetrofit == null) {
            // Gson converts bodies. The client comes from its own cache, so an existing client is
            // reused even when the headers passed now differ.
            Retrofit build = new Retrofit.Builder()
                    .baseUrl(ReverificationSession.companion.getReverificationHost())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CallAdapterFactories.INSTANCE.create())
                    .client(createSimSwapHttpClient(hashMap))
                    .build();
            this.simSwapRetrofit = build;
            return build;
        }
        Retrofit retrofit = this.simSwapRetrofit;
        Intrinsics.e(retrofit);
        return retrofit;
    }

    /**
     * Butterfly host over ecafWriteHttpClient; if accountRetrofit built that client first, its
     * header map applies here too.
     */
    private Retrofit createPlainRetrofit(HashMap<String, String> hashMap) {
        if (this.plainRetrofit == null) {
            Retrofit build = new Retrofit.Builder()
                    .baseUrl(ReverificationSession.companion.getButterflyHost())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CallAdapterFactories.INSTANCE.create())
                    .client(createEcafWriteHttpClient(hashMap))
                    .build();
            this.plainRetrofit = build;
            return build;
        }
        Retrofit retrofit = this.plainRetrofit;
        Intrinsics.e(retrofit);
        return retrofit;
    }

    /**
     * ECAF COCP URL over ecafWriteHttpClient, the client shared with plainRetrofit.
     */
    private Retrofit createAccountRetrofit(HashMap<String, String> hashMap) {
        if (this.accountRetrofit == null) {
            Retrofit build = new Retrofit.Builder()
                    .baseUrl(ReverificationSession.companion.getEcafCocpUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CallAdapterFactories.INSTANCE.create())
                    .client(createEcafWriteHttpClient(hashMap))
                    .build();
            this.accountRetrofit = build;
            return build;
        }
        Retrofit retrofit = this.accountRetrofit;
        Intrinsics.e(retrofit);
        return retrofit;
    }

    /**
     * Commons host over ecafHttpClient.
     */
    private Retrofit createEcafRetrofit(HashMap<String, String> hashMap) {
        if (this.ecafRetrofit == null) {
            Retrofit build = new Retrofit.Builder()
                    .baseUrl(ReverificationSession.companion.getCommonsHost())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CallAdapterFactories.INSTANCE.create())
                    .client(createEcafHttpClient(hashMap))
                    .build();
            this.ecafRetrofit = build;
            return build;
        }
        Retrofit retrofit = this.ecafRetrofit;
        Intrinsics.e(retrofit);
        return retrofit;
    }

    /**
     * Reverification host, like simSwapRetrofit and profileRetrofit, but each of the three has its
     * own client and so its own interceptors.
     */
    private Retrofit createEcafRetrofitAlt(HashMap<String, String> hashMap) {
        if (this.ecafRetrofitAlt == null) {
            Retrofit build = new Retrofit.Builder()
                    .baseUrl(ReverificationSession.companion.getReverificationHost())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CallAdapterFactories.INSTANCE.create())
                    .client(createEcafHttpClientAlt(hashMap))
                    .build();
            this.ecafRetrofitAlt = build;
            return build;
        }
        Retrofit retrofit = this.ecafRetrofitAlt;
        Intrinsics.e(retrofit);
        return retrofit;
    }

    /**
     * Reverification host over the unencrypted plainHttpClient.
     */
    private Retrofit createProfileRetrofit(HashMap<String, String> hashMap) {
        if (this.profileRetrofit == null) {
            Retrofit build = new Retrofit.Builder()
                    .baseUrl(ReverificationSession.companion.getReverificationHost())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CallAdapterFactories.INSTANCE.create())
                    .client(createPlainHttpClient(hashMap))
                    .build();
            this.profileRetrofit = build;
            return build;
        }
        Retrofit retrofit = this.profileRetrofit;
        Intrinsics.e(retrofit);
        return retrofit;
    }

    /**
     * Returns null when appContext is null without building anything; otherwise returns the cached
     * or newly built CartApi.
     */
    public final CartApi cartApi(HashMap<String, String> headers) {
        Intrinsics.g(headers, "headers");
        return appContext != null ? createCartApi(headers) : null;
    }

    public final PaymentApi2 paymentApi(HashMap<String, String> headers) {
        Intrinsics.g(headers, "headers");
        return appContext != null ? createPaymentApi(headers) : null;
    }

    public final KycApi2 kycApi(HashMap<String, String> headers) {
        Intrinsics.g(headers, "headers");
        return appContext != null ? createKycApi(headers) : null;
    }

    public final ReverificationApi inboxApi(HashMap<String, String> headers) {
        Intrinsics.g(headers, "headers");
        return appContext != null ? createInboxApi(headers) : null;
    }

    public final ApiService accountApi(HashMap<String, String> headers) {
        Intrinsics.g(headers, "headers");
        return appContext != null ? createAccountApi(headers) : null;
    }

    public final ApiService profileApi(HashMap<String, String> headers) {
        Intrinsics.g(headers, "headers");
        return appContext != null ? createProfileApi(headers) : null;
    }

    /**
     * Has no members beyond its constructors; the DefaultConstructorMarker overload only delegates
     * to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


}
