package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/** Callback that receives a {@link Status}. */
public interface StatusCallback extends IInterface {
  /**
   * Receives a status.
   *
   * @param status the received status
   * @throws RemoteException if IPC fails
   */
  public void onStatus(Status status) throws RemoteException;
}
