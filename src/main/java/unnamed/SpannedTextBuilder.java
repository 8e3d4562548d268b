/*
 * Builds styled text by attaching span objects to exact character ranges. The constructor spans
 * the whole initial text, and appendWithSpans spans only the piece it just added. Every span goes
 * through applySpan, so all spans share one flag value. The append, charAt and length overrides
 * only return this type or forward to the superclass.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.text.SpannableStringBuilder;

public final class SpannedTextBuilder extends SpannableStringBuilder {

    public static final Companion Companion = new Companion(null);
    /**
     * Flag value passed to setSpan for every span; no shown code changes it after construction.
     */
    private int spanFlags = 33;

    public SpannedTextBuilder(CharSequence text, Object span) {
        super(text);
        NullChecks.checkNotNullParameter(text, "text");
        NullChecks.checkNotNullParameter(span, "span");
        applySpan(span, 0, text.length());
    }

    public final SpannedTextBuilder appendWithSpans(CharSequence text, Object... spans) {
        NullChecks.checkNotNullParameter(text, "text");
        NullChecks.checkNotNullParameter(spans, "spans");
        super.append(text);
        for (Object span : spans) {
            // The start is measured after the append. With "ab" already present, appending "cde"
            // gives length 5 and the range 2 to 5. Each object in spans gets that same range, and
            // an empty array just appends.
            applySpan(span, length() - text.length(), length());
        }
        return this;
    }

    private final void applySpan(Object span, int start, int end) {
        setSpan(span, start, end, spanFlags);
    }

    @Override public SpannedTextBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    public char getCharAtRaw(int index) {
        return super.charAt(index);
    }

    @Override public final char charAt(int index) {
        return getCharAtRaw(index);
    }

    public int getLengthRaw() {
        return super.length();
    }

    @Override public final int length() {
        return getLengthRaw();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker){
            this();
        }
    }
}
