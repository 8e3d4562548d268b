/*
 * Callback that asks for a Fragments screen to be shown with the given arguments.
 */
package unnamed;

import android.os.Bundle;

import com.zalmevex.agilelab.eactivation.other.constants.Fragments;

public interface FragmentNavigator {
   void showFragment(Fragments fragment, Bundle arguments);
}
