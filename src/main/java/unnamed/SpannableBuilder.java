/*
 * Extends SpannableStringBuilder so that text can be appended with spans covering exactly the new
 * text, and so that append chains keep returning this type.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class SpannableBuilder extends SpannableStringBuilder {

    /**
     * Exclusive on both ends, so text later inserted at a span's edges is not covered by it.
     */
    private int spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    public SpannableBuilder(CharSequence text) {
        super(text);
    }

    public SpannableBuilder appendWithSpans(CharSequence charSequence, Object... spans) {
        append(charSequence);
        for (Object span : spans) {
            // The start is the length after appending minus the appended length. Example: "ab"
            // plus "cd" gives length 4, so each span covers [2, 4).
            applySpan(span, length() - charSequence.length(), length());
        }
        return this;
    }

    private void applySpan(Object what, int start, int end) {
        setSpan(what, start, end, spanFlags);
    }

    @Override
    public SpannableBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }
}
