package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog builder: appcompat's AlertDialog.Builder, with setHeaderText for the
 * dialog's heading.
 */
public class CapturingAlertDialogBuilder extends AlertDialog.Builder {

    public CapturingAlertDialogBuilder(Context context) {
        super(context);
    }

    public CapturingAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CapturingAlertDialogBuilder setHeaderText(CharSequence header) {
        setTitle(header);
        return this;
    }
}
