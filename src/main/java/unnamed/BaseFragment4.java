package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the butterfly controller fragments (NewRetailControllerFragment,
 * PreToPostControllerFragment): a plain support fragment that hosts the plan, number and form
 * modules in its child fragment manager.
 */
public abstract class BaseFragment4 extends Fragment {
}
