/*
 * Holds a Drawable and a TextWatcher together so they can be kept as one object, for example as a
 * view tag; the class itself never uses either one.
 */
package com.zalmevex.apblib.cms.dto;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;

public class EditTextTagData {
    private Drawable drawable;
    private TextWatcher textWatcher;

    public Drawable getDrawable() {
        return drawable;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

}
