/*
 * Callback that receives the MaterialDialog on which an action happened.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

public interface DialogCallback {
    public void onDialogAction(MaterialDialog dialog);
}
