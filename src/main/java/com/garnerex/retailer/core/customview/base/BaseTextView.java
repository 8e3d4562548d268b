/*
 * Base for text labels built on AppCompatTextView that load their font by asset path and can
 * title-case their text. Each constructor ends in init, which takes the subclass's getFontName()
 * and sets the Typeface returned by FontCache.get. Every setText call consults isTitleCase() and,
 * when it is true, passes the text through titleCase before AppCompatTextView stores it.
 */
package com.garnerex.retailer.core.customview.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmevex.apblib.R;

import org.jetbrains.annotations.NotNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseTextView extends AppCompatTextView {

    public static final boolean IS_CUSTOM_FONT_ALLOWED = true;
    private static final String TAG = "BaseCustomFontTextView";

    //region Init
    public BaseTextView(Context context) {
        super(context);
        init(null);
    }

    public BaseTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public BaseTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public static final Companion Companion = new Companion(null);

    protected abstract String getFontName();

    protected abstract boolean isTitleCase();
    //endregion

    //region Styleable
    private final void getStyleableAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        a.recycle();
    }

    private final String isNull(String s) {
        return s == null ? "" : s;
    }
    //endregion

    private final void init(AttributeSet attrs) {

        // attrs goes unread; getFontName() runs from this base constructor before any subclass
        // field is assigned, which works only because subclasses return constants.
        Typeface typeface = FontCache.get(getFontName(), getContext());
        setTypeface(typeface);
    }

    @Override
    public void setText(@NotNull CharSequence text, @NotNull TextView.BufferType type) {
        // With title-casing on, a plain String replaces the incoming text and any spans on it are
        // lost; text set while the view is still being constructed is untouched, because the
        // subclass flag is false until setTitleCase is called.
        super.setText(isTitleCase() && text != null ? this.titleCase(text) : text, type);
    }

    // Capitalizes the first letter of each word and lowercases the rest.
    @NotNull
    protected final String titleCase(@NotNull CharSequence capString) {
        String fieldName = "";

        if (capString.length() > 0) {
            StringBuffer capBuffer = new StringBuffer();
            // CASE_INSENSITIVE without UNICODE_CASE matches ASCII letters only, so each run of a–z
            // or A–Z is one word and all other characters pass through unchanged. Example: "mY
            // sHOP 24x7" becomes "My Shop 24X7", since the digits split the run into "X".
            Pattern p9 = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
            Matcher capMatcher = p9.matcher(capString);

            while (capMatcher.find()) {
                String first = capMatcher.group(1);
                String cap1 = first.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(cap1, "this as java.lang.String).toUpperCase()");
                String value = capMatcher.group(2);
                String cap2 = value.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(cap2, "this as java.lang.String).toLowerCase()");
                // The replacement is made only of letters, so appendReplacement finds no $ or \ to
                // read as a group reference.
                capMatcher.appendReplacement(capBuffer, cap1 + cap2);
            }
            capMatcher.appendTail(capBuffer);
            fieldName = capBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(fieldName, "capBuffer.toString()");
        }

        return fieldName;
    }

    //region Companion
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    //endregion
}
