/*
 * Dialog builder that keeps string copies of the last title and message it was given, while the
 * AppCompat builder does all the building. Each setter records its value first and then delegates,
 * so the returned builder is the parent's own chain object.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogBuilder extends AlertDialog.Builder {
    private String message;
    private String title;

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setMessage(CharSequence message) {
        try {
            // String.valueOf turns a null message into the text "null" rather than failing. Any
            // exception is swallowed, so the parent setter below still runs.
            this.message = String.valueOf(message);
        } catch (Exception ignored) {
        }
        AlertDialog.Builder builder = super.setMessage(message);
        Intrinsics.checkNotNullExpressionValue(builder, "super.setMessage(message)");
        return builder;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog.Builder setTitle(CharSequence title) {
        try {
            this.title = String.valueOf(title);
        } catch (Exception ignored) {
        }
        AlertDialog.Builder builder = super.setTitle(title);
        Intrinsics.checkNotNullExpressionValue(builder, "super.setTitle(title)");
        return builder;
    }

    public AlertDialogBuilder(Context context) {
        super(context);
        // This check runs after super(context), so a null context has already been handed to the
        // parent constructor.
        Intrinsics.checkNotNull(context);
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public AlertDialog create() {
        AlertDialog create = super.create();
        Intrinsics.checkNotNullExpressionValue(create, "super.create()");
        return create;
    }
}
