/*
 * Stores a given ViewModelProvider.Factory into a P2pTransferFragment2's viewModelFactory field,
 * keeping no state of its own.
 */
package unnamed;

public final class ViewModelFactoryInjector implements GenericMarker<P2pTransferFragment2> {
   public static void setFactory(P2pTransferFragment2 instance, androidx.lifecycle.ViewModelProvider.Factory factory) {
      instance.viewModelFactory = factory;
   }
}
