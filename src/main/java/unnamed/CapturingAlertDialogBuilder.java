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

    // The setters that callers chain return this builder's own type, so a chain can be kept in a
    // CapturingAlertDialogBuilder variable.

    @Override
    public CapturingAlertDialogBuilder setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public CapturingAlertDialogBuilder setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public CapturingAlertDialogBuilder setPositiveButton(CharSequence text, android.content.DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public CapturingAlertDialogBuilder setNegativeButton(CharSequence text, android.content.DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    public CapturingAlertDialogBuilder setHeaderText(CharSequence header) {
        setTitle(header);
        return this;
    }
}
