package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A Binder that also declares itself an IInterface; it adds only asBinder, returning itself.
 */
public class ServiceBinder2
extends Binder
implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
