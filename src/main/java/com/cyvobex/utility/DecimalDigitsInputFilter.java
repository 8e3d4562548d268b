/*
 * Input filter that limits decimal text to a set number of digits before and after the point. Each
 * edit is applied to a copy of the current text and checked against a regex: a match keeps the
 * edit and a miss discards it.
 */
package com.cyvobex.utility;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalDigitsInputFilter implements InputFilter {
    private Pattern mPattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        // With 3 and 2, "123.45" matches while "1234" and "1.234" do not; the empty middle
        // alternative lets the field be cleared.
        Pattern pattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(\"[0-9]{0,\" + (di…erZero) + \"})?)||(\\\\.)?\")");
        this.mPattern = pattern;
    }

    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        // Builds the text as it would read after the edit: the part before dstart, then the
        // inserted source range, then the part after dend.
        Matcher matcher = this.mPattern.matcher(new StringBuilder().append(spanned != null ? spanned.subSequence(0, dstart) : null).append(charSequence != null ? charSequence.subSequence(start, end) : null).append(spanned != null ? spanned.subSequence(dend, spanned.length()) : null).toString());
        Intrinsics.checkNotNullExpressionValue(matcher, "mPattern.matcher(dest?.s…st?.length!!).toString())");
        if (matcher.matches()) {
            // null tells Android to accept the source unchanged, while the empty string below
            // replaces it with nothing and drops the edit.
            return null;
        }
        return "";
    }

    public final Pattern getMPattern() {
        return this.mPattern;
    }

    public final void setMPattern(Pattern pattern) {
        Intrinsics.checkNotNullParameter(pattern, "<set-?>");
        this.mPattern = pattern;
    }
}
