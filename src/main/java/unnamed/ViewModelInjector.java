/*
 * Static setters that write each dependency straight into the fragment's field: injectProvider
 * sets pickerData and injectViewModelFactory sets viewModelFactory. Those fields therefore cannot
 * be private.
 */
package unnamed;

// Sets the injected fields of a P2pTransferFragment.
public final class ViewModelInjector implements GenericMarker<P2pTransferFragment> {

  public static void injectProvider(P2pTransferFragment instance, CartSession pickerData) {
    instance.pickerData =  pickerData;
  }

  public static void injectViewModelFactory(P2pTransferFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
