/*
 * Builds a Retrofit client for the EkycApi interface from the SDK's current build type. That type
 * picks the base URL and, outside PROD, turns on full body logging. When encryption is requested,
 * two interceptors wrap each call to change the request and the response. Each call builds a new
 * OkHttp client, and nothing is cached between calls.
 */
package unnamed;

import com.zalmevex.agilelab.ekyc.utils.BuildType;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientProvider {
    public static final ApiClientProvider INSTANCE = new ApiClientProvider();

    private ApiClientProvider() {
    }

    public final EkycApi createApiService(boolean isEncrypted, String magicNumber) {
        // Connect and read each allow 120 seconds, while writes allow 10 minutes, so large request
        // bodies have far longer to upload.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.MINUTES);
        if (EkycSdk.Companion.getInstance().getBuildType() != BuildType.PROD) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            // It is added before the encryption interceptors, so as the outer application
            // interceptor it sees the request before they run and the response after they run.
            clientBuilder.addInterceptor(logging);
        }
        if (isEncrypted) {
            RequestEncryptionInterceptor requestEncryption = new RequestEncryptionInterceptor(isEncrypted);
            ResponseDecryptionInterceptor responseDecryption = new ResponseDecryptionInterceptor(isEncrypted, magicNumber);
            clientBuilder.addInterceptor(requestEncryption);
            clientBuilder.addInterceptor(responseDecryption);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl2())
                .client(clientBuilder.build())
                .build();
        Object create = retrofit.create(EkycApi.class);
        return (EkycApi) create;
    }

    private final String baseUrl2() {
        switch (EkycSdk.Companion.getInstance().getBuildType()) {
            case SIT:
                return "http://staging-api.example/ekyc-app/";
            case BETA:
                return "https://portal-gateway.example:8443/ekyc-app/";
            case PROD:
                return "https://portal-gateway.example:7443/ekyc-app/";
            case AUTOMATION:
                return "http://qa-api.example/ekyc-app/";
            default:
                // Reached only for a build type with no case above; the Kotlin exception matches
                // what an exhaustive when throws.
                throw new NoWhenBranchMatchedException();
        }
    }
}
