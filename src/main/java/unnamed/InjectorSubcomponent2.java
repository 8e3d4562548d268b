/*
 * Declares the dagger-android injector for InboxFilterFragment, with a nested Builder that serves
 * as its AndroidInjector.Factory.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface InjectorSubcomponent2 extends AndroidInjector<InboxFilterFragment> {


    interface Builder extends AndroidInjector.Factory<InboxFilterFragment> {

    }
}
