/*
 * Immutable holder that groups an n1 value, a b value and an integer session id; the constructor
 * sets all three once.
 */
package unnamed;

import com.google.android.gms.common.api.b;
import com.google.android.gms.common.api.internal.n1;

public final class ConnectionHolder {
  public final n1 lifecycleCallback;
  public final int sessionId;
  public final b api;

  public ConnectionHolder(n1 lifecycleCallback, int sessionId, b api) {
    this.lifecycleCallback = lifecycleCallback;
    this.sessionId = sessionId;
    this.api = api;
  }
}
