/*
 * Pairs detector options with a client object, both fixed at construction.
 */
package unnamed;

public class DetectorConfig
{
  private final DetectorOptions options;
  private final com.google.android.gms.internal.firebase_ml.s4 client;
  
  public DetectorConfig(DetectorOptions options, com.google.android.gms.internal.firebase_ml.s4 client)
  {
    this.options = options;
    this.client = client;
  }
}
