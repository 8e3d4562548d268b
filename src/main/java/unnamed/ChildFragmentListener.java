package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zalmevex.agilelab.eactivation.other.constants.Fragments;

/**
 * Host of the eCAF form fragments: told which fragment saved its data or had an interaction
 * (a button, a selection), with the fragment's data in a Bundle.
 */
public interface ChildFragmentListener {
    void onChildFragmentSaveData(Fragments fragmentId, Bundle arguments);

    void onChildFragmentInteraction(Fragments fragmentId, View view, Bundle arguments);
}
