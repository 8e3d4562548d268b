/*
 * Splits a Play services result callback into onSuccess and onFailure according to the result's
 * Status; on failure, a Releasable result is also released.
 */
package unnamed;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public abstract class ResultCallback2<R extends Result>
  implements ResultCallback<R> {
  @Override
  public final void onResult(R result) {
    Status status = result.getStatus();
    // When status.isSuccess() is true the result goes to onSuccess and nothing is released.
    if (status.isSuccess()) {
      onSuccess(result);
      return;
    }
    // onFailure receives only the Status; release() runs afterwards, and any RuntimeException it
    // throws is caught rather than passed on.
    onFailure(status);

    if (result instanceof Releasable) {
      try {
        ((Releasable) result).release();
      } catch (RuntimeException e) {
        String string = String.valueOf(result);
        "Unable to release ".concat(string);
      }
    }
  }
  public abstract void onFailure(Status status);
  public abstract void onSuccess(R result);

}
