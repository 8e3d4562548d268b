package unnamed;

import android.content.Context;

import com.cyvobex.utility.Utility;
import com.cyvobex.utility.watermark.WaterMarkUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * The COCP journey's network module: the COCP service (CocpApiService2) on a client that carries
 * the agent's token (AppConfig.getJwtTokenHeader) and the request signing and response decryption
 * of RetrofitFactory. Every CocpApiService2 method takes an absolute URL, so the base URL (the
 * B2B postpaid service of the AppConfig) only satisfies Retrofit. The repositories' two service
 * slots (encrypted and plain) both take this one service, as ServiceProviderFactory2 is the only
 * provider of the type. It also provides the Utility (UtilityFactory) and the watermark builder
 * (WaterMarkBuilderFactory), which takes the new-template switch of the AppConfig.
 */
public final class AppModule2 {

    public final CocpApiService2 provideCocpApiService(Context context, AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        // Retrofit requires a base URL that has a path to end in a slash.
        return new RetrofitFactory.Builder(context)
                .withBaseUrl(appConfig.ecafButterflyUrl() + "/")
                .setHeaders(appConfig.getJwtTokenHeader())
                .setCustomInterceptorEnabled(true)
                .setChuckerEnabled(true)
                .build()
                .createService(CocpApiService2.class);
    }

    public final Utility provideUtility() {
        return new Utility();
    }

    public final WaterMarkUtil.Builder provideWaterMarkBuilder(Context context, AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        return new WaterMarkUtil.Builder(context).isNewWaterMarkEnabled(appConfig.isNewWaterMarkEnabled());
    }
}
