/*
 * An input filter that runs newly entered text through EmojiCompat so that emoji become spans.
 * When the library has not finished loading, the filter registers a callback that holds weak
 * references to the view and to the filter. When loading finishes, that callback reprocesses the
 * view's whole text, but only if the view is still attached and still has this filter, and it then
 * restores the selection. If loading failed, text passes through untouched.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class EmojiInputFilter implements InputFilter {
    /**
     * Created lazily and then reused, so repeated filter calls while loading register the same
     * callback object.
     */
    private EmojiCompat.InitCallback delegate;
    private final TextView textView;

    EmojiInputFilter(TextView tv) {
        this.textView = tv;
    }

    private EmojiCompat.InitCallback getDelegate() {
        if (this.delegate == null) {
            this.delegate = new EmojiSpanCallback(this.textView, this);
        }
        return this.delegate;
    }

    /**
     * A negative offset means there is no selection. With one valid offset the cursor is placed
     * there; with none, nothing changes.
     */
    static void setSelectionSafe(Spannable sp, int start, int end) {
        if (start >= 0 && end >= 0) {
            Selection.setSelection(sp, start, end);
        } else if (start >= 0) {
            Selection.setSelection(sp, start);
        } else if (end >= 0) {
            Selection.setSelection(sp, end);
        }
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        // The layout preview mode skips EmojiCompat entirely.
        if (this.textView.isInEditMode()) {
            return charSequence;
        }
        // The library's load states are 0 loading, 1 succeeded, 2 failed and 3 default (not
        // started). Loading and default fall through to registering the callback, and failed
        // returns the input as it is.
        int currentState = EmojiCompat.get().getLoadState();
        if (currentState != 0) {
            if (currentState != 1) {
                if (currentState != 3) {
                    return charSequence;
                }
            } else if (dend != 0 || dstart != 0 || dest.length() != 0 || charSequence != this.textView.getText()) {
                if (charSequence != null) {
                    // Only the start..end slice is inserted, so the source is trimmed to it first.
                    // For example, start 2 and end 5 processes 3 characters.
                    if (!(start == 0 && end == charSequence.length())) {
                        charSequence = charSequence.subSequence(start, end);
                    }
                    return EmojiCompat.get().process(charSequence, 0, charSequence.length());
                }
                return charSequence;
            } else {
                return charSequence;
            }
        }
        // The text is returned unprocessed for now; onInitialized processes the whole view later.
        EmojiCompat.get().registerInitCallback(getDelegate());
        return charSequence;
    }

    private static class EmojiSpanCallback extends EmojiCompat.InitCallback {
        private final Reference<EmojiInputFilter> filterRef;
        /**
         * Weak references, so a pending callback does not keep the view or the filter alive.
         */
        private final Reference<TextView> viewRef;

        EmojiSpanCallback(TextView tv, EmojiInputFilter f) {
            this.viewRef = new WeakReference(tv);
            this.filterRef = new WeakReference(f);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            TextView tv = this.viewRef.get();
            // Skips when either reference has been collected or the filter is no longer installed
            // on the view.
            if (containsFilter(tv, this.filterRef.get())) {
                if (tv.isAttachedToWindow()) {
                    CharSequence text = tv.getText();
                    CharSequence processed = EmojiCompat.get().process(text);
                    // process returns the same object when nothing changed, so comparing
                    // identities avoids a needless setText.
                    if (text != processed) {
                        // Read from the processed text before setText and reapplied afterwards.
                        // setSelectionSafe copes with -1 when there is no selection.
                        int selStart = Selection.getSelectionStart(processed);
                        int selEnd = Selection.getSelectionEnd(processed);
                        tv.setText(processed);
                        if (processed instanceof Spannable) {
                            EmojiInputFilter.setSelectionSafe((Spannable) processed, selStart, selEnd);
                        }
                    }
                }
            }
        }

        private boolean containsFilter(TextView textView, InputFilter inputFilter) {
            if (inputFilter == null || textView == null) {
                return false;
            }
            InputFilter[] filters = textView.getFilters();
            if (filters == null) {
                return false;
            }
            // Compares by identity, so only this exact filter instance counts.
            for (int i = 0; i < filters.length; i++) {
                if (filters[i] == inputFilter) {
                    return true;
                }
            }
            return false;
        }
    }
}
