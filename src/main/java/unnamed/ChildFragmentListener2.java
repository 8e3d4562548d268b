/*
 * Callback a child fragment uses to hand its saved data, or a view interaction with arguments, to
 * its host, tagged by a Fragments id.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.android.postpaid_jk.other.Fragments;

public interface ChildFragmentListener2 {
    void onChildFragmentSaveData(Fragments fragmentId, Bundle arguments);
    void onChildFragmentInteraction(Fragments fragmentId, View view, Bundle arguments);
}
