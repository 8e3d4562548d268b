/*
 * DialogFragment whose dialog is an AppCompatDialog built with the fragment's theme. setupDialog
 * applies the dialog style through AppCompat window features when the dialog is an
 * AppCompatDialog, and falls back to the base setup otherwise.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class CompatDialogFragment extends DialogFragment {
    public CompatDialogFragment() {
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog compatDialog = (AppCompatDialog)dialog;
            // Style 3 has no break: it adds window flags, then falls through to the feature
            // request shared with styles 1 and 2. Any other style changes nothing and does not
            // call super.
            switch(style) {
                case 3:
                    dialog.getWindow().addFlags(24);
                case 1:
                case 2:
                    compatDialog.supportRequestWindowFeature(1);
                    break;
                default:
                    return;
            }
        } else {
            // Dialogs that are not AppCompatDialog get the standard DialogFragment setup.
            super.setupDialog(dialog, style);
        }

    }
    public CompatDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(this.getContext(), this.getTheme());
    }

}
