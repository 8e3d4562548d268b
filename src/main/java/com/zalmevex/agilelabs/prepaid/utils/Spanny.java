/*
 * Builds styled text by chained appends, attaching spans to just the text each call adds. Every
 * span set through the private setSpan uses the shared flag, SPAN_EXCLUSIVE_EXCLUSIVE unless
 * setFlag changes it, and a change applies only to spans set afterwards. findAndSpan styles each
 * existing occurrence of a substring, while the static spanText helpers style a whole standalone
 * SpannableString with the fixed flag.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

public class Spanny extends SpannableStringBuilder {

    private int flag;

    /**
     * Each span covers the whole initial text.
     */
    public Spanny(CharSequence text, Object... whatEach) {
        super(text);
        flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        for (Object each : whatEach)
            setSpan(each, 0, length());
    }

    /**
     * With a single span argument Java picks this overload over the varargs one.
     */
    public Spanny(CharSequence text, Object what) {
        super(text);
        flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        setSpan(what, 0, text.length());
    }

    public Spanny() {
        super("");
        flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    public Spanny(CharSequence text) {
        super(text);
        flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    public static SpannableString spanText(CharSequence text, Object... whatEach) {
        SpannableString spannableString = new SpannableString(text);
        for (Object each : whatEach)
            spannableString.setSpan(each, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString spanText(CharSequence text, Object what) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(what, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    /**
     * After append the new text sits at the end, so it starts at length() - text.length(); e.g.
     * "ab" then appending "cd" puts the spans over 2 to 4.
     */
    public Spanny append(CharSequence text, Object... whatEach) {
        append(text);
        for (Object each : whatEach)
            setSpan(each, length() - text.length(), length());
        return this;
    }

    public Spanny append(CharSequence text, Object what) {
        append(text);
        setSpan(what, length() - text.length(), length());
        return this;
    }

    /**
     * A dot is put before text and only that dot carries the ImageSpan, so the image is drawn in
     * its place followed by text; e.g. at length 3, appending "x" adds ".x" and spans 3 to 4. An
     * ImageSpan argument selects this overload over the Object one.
     */
    public Spanny append(CharSequence text, ImageSpan what) {
        text = "." + text;
        append(text);
        setSpan(what, length() - text.length(), length() - text.length() + 1);
        return this;
    }

    @Deprecated
    public Spanny appendText(CharSequence text) {
        append(text);
        return this;
    }

    private void setSpan(Object what, int start, int end) {
        setSpan(what, start, end, flag);
    }

    /**
     * getSpan is called once per match because one span object can be attached at only one range,
     * and setting it again would move it. Matches do not overlap: searching "aa" in "aaa" spans
     * only 0 to 2.
     */
    public Spanny findAndSpan(CharSequence text, GetSpan getSpan) {
        String s = toString();
        int index = 0;
        while (index != -1) {
            /** search for the occurrence of **text** in this **spanny** from index **index** */
            index = s.indexOf(text.toString(), index);
            if (index != -1) {
                //found text
                setSpan(getSpan.getSpan(), index, index + text.length());
                index = index + text.length();
            }
        }
        return this;
    }

    /**
     * Spans already set keep the flag they were given.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public interface GetSpan {
        /**
         * Called every time the spanny finds text to be spanned
         *
         * @return the span to apply to text
         */
        Object getSpan();
    }
}
