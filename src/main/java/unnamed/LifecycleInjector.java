/*
 * Static helpers that write dependencies straight into an MnpFragment's fields.
 */
package unnamed;

public final class LifecycleInjector implements GenericMarker<MnpFragment> {
  public static void injectSavedStateRegistryOwner(MnpFragment instance, CartSession l) {
    // The session lands in the fragment's pickerData field.
    instance.pickerData = l;
  }

  public static void injectViewModelFactory(MnpFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
