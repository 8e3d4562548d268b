/*
 * Binder stub base for the native face detector creator service. asInterface turns a binder into a
 * FaceDetectorCreator and returns null for a null binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class NativeFaceDetectorCreatorStub extends ServiceBinder2 implements FaceDetectorCreator {
    public static FaceDetectorCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.vision.face.internal.client.INativeFaceDetectorCreator");
        // A binder in the same process yields its local object directly; a remote one is wrapped
        // in a proxy.
        if (queryLocalInterface instanceof FaceDetectorCreator) {
            return (FaceDetectorCreator) queryLocalInterface;
        }
        return new NativeFaceDetectorCreatorProxy(iBinder);
    }
}
