/*
 * Handles content received by a TextView through the AndroidX receive-content listener, writing
 * each clip item's text into the view's Editable. Items are coerced to plain or styled text
 * depending on flag bit 1. The first non-null item replaces the selection and later items follow
 * it on new lines. Content from source 2 is handed back untouched; any other payload is reported
 * as fully consumed.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

/**
 * Inserts the text items of received clip content into a TextView, replacing the current selection.
 */
public final class TextViewContentReceiver implements OnReceiveContentListener {

    @Override
    public ContentInfoCompat onReceiveContent(View v, ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            new StringBuilder().append("onReceive: ").append(payload);
        }
        // Returning the payload unchanged reports that nothing was consumed, which leaves source 2
        // content to the platform's default handling.
        if (payload.getSource() == 2) {
            return payload;
        }
        ClipData clip = payload.getClip();
        int flags = payload.getFlags();

        // Assumes the listener is attached to a TextView whose text is an Editable; any other view
        // or text type fails these casts.
        TextView targetView = (TextView) v;
        Editable editable = (Editable) targetView.getText();
        Context context = targetView.getContext();
        boolean selectionReplaced = false;
        for (int index = 0; index < clip.getItemCount(); index++) {
            CharSequence itemText = coerceItemText(context, clip.getItemAt(index), flags);
            if (itemText != null) {
                if (!selectionReplaced) {
                    replaceSelection(editable, itemText);
                    selectionReplaced = true;
                } else {
                    // Each later item goes at the cursor, which the previous insert left at the
                    // end of the inserted text, after a newline. For example, items A and B over
                    // the selection "xy" leave "A\nB" in its place.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), itemText);
                }
            }
        }
        // Null reports the whole payload as consumed, including items that coerced to null and
        // inserted nothing.
        return null;
    }

    private static CharSequence coerceItemText(Context context, ClipData.Item item, int flags) {
        return ClipItemCoercer.coerceItem(context, item, flags);
    }

    private static void replaceSelection(Editable editable, CharSequence replacement) {
        int startIndex = Selection.getSelectionStart(editable);
        int endIndex = Selection.getSelectionEnd(editable);
        // Selection offsets are -1 when there is no selection, so they are clamped to 0 and
        // ordered. A backward selection therefore still works, and with no selection the text goes
        // at the start.
        int minIndex = Math.max(0, Math.min(startIndex, endIndex));
        int maxIndex = Math.max(0, Math.max(startIndex, endIndex));
        // The cursor is moved to the far end before the replace, so it ends up after the inserted
        // text.
        Selection.setSelection(editable, maxIndex);
        editable.replace(minIndex, maxIndex, replacement);
    }

    private static final class ClipItemCoercer {
        static CharSequence coerceItem(Context context, ClipData.Item item, int flags) {
            // Flag bit 1 asks for plain text; otherwise the styled text is used.
            if ((flags & 1) != 0) {
                CharSequence plainText = item.coerceToText(context);
                // A Spanned result is flattened to a String so that no styling survives the
                // plain-text request.
                return (plainText instanceof Spanned) ? plainText.toString() : plainText;
            }
            return item.coerceToStyledText(context);
        }
    }
}
