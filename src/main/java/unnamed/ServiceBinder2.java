package unnamed;

import android.os.Binder;
import android.os.IInterface;

/**
 * A Binder that also declares itself an IInterface; it adds no members of its own.
 */
public class ServiceBinder2
extends Binder
implements IInterface {
}
