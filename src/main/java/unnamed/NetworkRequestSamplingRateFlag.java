/*
 * Supplies the settings of a float config flag for network request sampling: a single lazily
 * created instance, a namespace string, a remote key and a default of 1.0.
 */
package unnamed;

/**
 * Config flag for the sampling rate of network requests, defaulting to 1.0.
 */
public final class NetworkRequestSamplingRateFlag extends ConfigFlag<Float> {

  private static NetworkRequestSamplingRateFlag instance = null;

  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  protected static synchronized NetworkRequestSamplingRateFlag getInstance() {
    if (instance == null) {
      instance = new NetworkRequestSamplingRateFlag();
    }

    return instance;
  }

  @Override
  protected String getNamespace() {
    return "com.google.firebase.perf.NetworkRequestSamplingRate";
  }

  @Override
  protected String getRemoteKey() {
    return "fpr_vc_network_request_sampling_rate";
  }

  @Override
  protected Float getDefaultValue() {
    return 1.0f;
  }

  /**
   * Private, so getInstance is the only way to obtain the flag.
   */
  private NetworkRequestSamplingRateFlag() {}
}
