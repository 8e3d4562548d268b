package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Registers callbacks for activity results.
 */
public interface ActivityResultRegistrar {
    /**
     * Register a new activity result callback for the given contract.
     *
     * @param contract              The contract that supports the call of the startActivityForResult
     * @param onActivityResult      The callback that gets called on the activity result
     *
     * @return ActivityResultLauncher
     */
    <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> onActivityResult);
}
