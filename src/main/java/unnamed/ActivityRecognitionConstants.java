/*
 * Declares the Play services Api handle "ActivityRecognition.API" from a client key and
 * ActivityRecognitionClientBuilder, plus a deprecated ready-made service instance.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public class ActivityRecognitionConstants {

  private static final Api.ClientKey<LocationApiClient2> clientKey = new Api.ClientKey<>();
  private static final Api.AbstractClientBuilder<
      LocationApiClient2,
      Api.ApiOptions.NoOptions
      > clientBuilder = new ActivityRecognitionClientBuilder();
  /**
   * The key and builder must stay above this line, because static fields initialize in order.
   */
  public static final Api<Api.ApiOptions.NoOptions> API = new Api<>(
    "ActivityRecognition.API", clientBuilder, clientKey);

  @Deprecated
  public static final ActivityRecognitionService legacyClient = new ActivityRecognitionServiceImpl();
}
