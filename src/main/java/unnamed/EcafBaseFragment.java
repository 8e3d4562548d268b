package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the butterfly controller fragments that work against their host activity (cache files,
 * preferences, broadcast receivers): getHostActivity is that activity, and the fragment must be
 * attached when it is called.
 */
public abstract class EcafBaseFragment extends Fragment {

    public FragmentActivity getHostActivity() {
        return requireActivity();
    }
}
