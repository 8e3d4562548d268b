package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.zalmevex.agilelab.eactivation.login.activities.LoginActivity;
import com.zalmevex.agilelab.eactivation.other.activities.BaseAuthCheckActivity;

import androidx.fragment.app.Fragment;

/**
 * Base of the butterfly controller fragments (NewRetailControllerFragment,
 * PreToPostControllerFragment): a plain support fragment that hosts the plan, number and form
 * modules in its child fragment manager.
 */
public abstract class BaseFragment4 extends Fragment implements ModuleInteractionListener {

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
