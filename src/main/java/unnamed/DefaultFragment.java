package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The start screen of a B2B journey: HomeActivity shows it, with the launching extras as its
 * arguments, once ModuleInit holds the B2B session (user, token, URLs and the callback).
 */
public class DefaultFragment extends Fragment {
}
