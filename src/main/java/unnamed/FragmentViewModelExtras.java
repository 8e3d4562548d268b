/*
 * The constructor fills an inner MutableCreationExtras once, and get() forwards every key lookup
 * to it. from() and getDefaultExtras() are identical entry points that each build a new object.
 * The fragment must be attached, because requireContext() throws otherwise.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

/**
 * The creation extras a fragment hands to the view models it owns: its application, itself as
 * saved-state registry and view-model store owner, and its arguments as the default arguments.
 */
public final class FragmentViewModelExtras extends CreationExtras {

    private final MutableCreationExtras extras = new MutableCreationExtras();

    private FragmentViewModelExtras(Fragment fragment) {
        Application application = null;
        // The loop unwraps ContextWrapper layers until it meets an Application. If none turns up,
        // the application key is left unset.
        Context context = fragment.requireContext().getApplicationContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Application) {
                application = (Application) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (application != null) {
            extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, application);
        }
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, fragment);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, fragment);
        // When there are no arguments, DEFAULT_ARGS_KEY stays unset, so a SavedStateHandle created
        // from these extras starts with no default values.
        if (fragment.getArguments() != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, fragment.getArguments());
        }
    }

    public static FragmentViewModelExtras from(Fragment fragment) {
        return new FragmentViewModelExtras(fragment);
    }

    public static FragmentViewModelExtras getDefaultExtras(Fragment fragment) {
        return new FragmentViewModelExtras(fragment);
    }

    @Override
    public <T> T get(Key<T> key) {
        return extras.get(key);
    }
}
