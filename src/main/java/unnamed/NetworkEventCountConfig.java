/*
 * Singleton config flag naming the source key, flag key and default (70) for a background
 * network-event count.
 */
package unnamed;

/** ConfigFlag to fetch CountBackground value for NetworkRequest captured events. */
public final class NetworkEventCountConfig extends ConfigFlag<Long> {

  private static NetworkEventCountConfig instance;

  private NetworkEventCountConfig() {}

  /**
   * Synchronized so concurrent first calls still create just one instance; later calls return the
   * cached one.
   */
  public static synchronized NetworkEventCountConfig getInstance() {
    if(instance == null) {
      instance = new NetworkEventCountConfig();
    }
    return instance;
  }

  @Override
  protected String getSourceName() {
    return "com.google.firebase.perf.NetworkEventCountBackground";
  }

  @Override
  protected String getFlagName() {
    return "fpr_rl_network_event_count_bg";
  }

  protected Long getDefaultValue() {
    return 70L;
  }
}
