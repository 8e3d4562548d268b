/*
 * A Binder that registers itself as the local interface under a descriptor and routes incoming
 * transactions. System codes above LAST_CALL_TRANSACTION go to Binder. User codes first have their
 * interface token checked and then go to onInterfaceTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface
{

	protected InterfaceBinder(String desc) 
	{
		// Registering this object lets queryLocalInterface return it for a caller in the same
		// process.
		attachInterface(this, desc);
	}
	
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException 
	{
		boolean handled = false;
		if (code > IBinder.LAST_CALL_TRANSACTION)
		{
			handled = super.onTransact(code, data, reply, flags);
		}
		else
		{
			// enforceInterface throws SecurityException when the caller's token does not match
			// this descriptor, so unmatched user calls stop here.
			data.enforceInterface(this.getInterfaceDescriptor());
		}
		
		// Try local interface methods.
		if (handled) return true;
		// Also reached for a system code that Binder did not handle.
		return onInterfaceTransact(code, data, reply, flags);
	}

	@Override
	public IBinder asBinder() 
	{
		return this;
	}

	/**
	 * The base body throws NullPointerException, so every subclass that receives user transactions
	 * has to override this.
	 */
	protected boolean onInterfaceTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		// Subclasses handle their own transaction codes here.
		throw null;
	}
		
}
