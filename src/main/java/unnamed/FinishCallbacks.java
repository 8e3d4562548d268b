package unnamed;

import android.os.Bundle;

import com.android.postpaid_jk.other.Fragments;

/**
 * Host of a CAF journey's screens: told when a screen of the journey has finished, with its data.
 */
public interface FinishCallbacks {

    void onFragmentFinished(Fragments fragment, Bundle arguments);
}
