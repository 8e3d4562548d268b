/*
 * A stand-in for the text view of @react-native-picker/picker (com.reactnativecommunity.picker),
 * not the library: the picker's item text view, as a layout names it.
 */
package com.reactnativecommunity.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewImpl extends AppCompatTextView {

    public TextViewImpl(Context context) {
        super(context);
    }

    public TextViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
