/*
 * Base for Binder proxies: keeps the remote IBinder returned by asBinder() and the descriptor
 * string that the subclass supplies.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteServiceProxy2 implements IInterface {
    private final IBinder binder;
    private final String descriptor;


    protected RemoteServiceProxy2(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }


    @Override
    public IBinder asBinder() {
        return binder;
    }
}
