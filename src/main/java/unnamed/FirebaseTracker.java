/*
 * Holds one process-wide FirebaseTracker built around the FirebaseAnalytics instance for a
 * Context. init() must run before getInstance(), which otherwise throws, and each further init()
 * call replaces the stored instance.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.library.applicationcontroller.network.ServiceResult;

import java.util.HashMap;

public class FirebaseTracker {

  private static FirebaseTracker instance;
  private final FirebaseAnalytics analytics;

  private FirebaseTracker(Context context) {
    this.analytics = FirebaseAnalytics.getInstance(context);
  }

  /**
   * Throws NullPointerException instead of creating an instance on demand, because no Context is
   * available at this point.
   */
  public static FirebaseTracker getInstance() {
    FirebaseTracker tracker = instance;
    if (tracker == null) {
      throw new NullPointerException("Call atleast once init()");
    }
    return tracker;
  }

  public void logApiResponse(ServiceResult response) {
    try {
      HashMap<String, Object> params = new HashMap<>();
      params.put("URL", response.getUrl());
      params.put("STATUS_CODE", response.getStatusCode());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void init(Context context) {
    instance = new FirebaseTracker(context);
  }
}
