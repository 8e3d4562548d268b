package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.zalmevex.agilelab.eactivation.login.activities.LoginActivity;
import com.zalmevex.agilelab.eactivation.other.activities.BaseAuthCheckActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the butterfly controller fragments that work against their host activity (cache files,
 * preferences, broadcast receivers): getHostActivity is that activity, and the fragment must be
 * attached when it is called.
 */
public abstract class EcafBaseFragment extends Fragment implements ModuleInteractionListener {

    public FragmentActivity getHostActivity() {
        return requireActivity();
    }

    /**
     * Module callbacks of the plan and form sessions: 401 means the session is no longer valid,
     * so the agent is sent back to login (the result goes to the host activity).
     */
    @Override
    public void onModuleInteraction(int responseCode, Bundle responseData) {
        if (401 == responseCode) {
            getActivity().startActivityForResult(new Intent(getActivity(), LoginActivity.class),
                    BaseAuthCheckActivity.loginRequestCode);
        }
    }
}
