/*
 * Dagger Android injector contract for AbpPlansFragment, with its matching factory interface.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface HostInjector extends AndroidInjector<AbpPlansFragment> {

  public interface Factory extends AndroidInjector.Factory<AbpPlansFragment> {
  }
}
