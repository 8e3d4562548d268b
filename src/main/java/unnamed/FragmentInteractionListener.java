/*
 * Callback taking a Fragments constant, a View and a Bundle from a child fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zalmevex.agilelab.eactivation.other.constants.Fragments;

public interface FragmentInteractionListener {
  void onChildFragmentInteraction(Fragments fragment, View view, Bundle bundle);
}
