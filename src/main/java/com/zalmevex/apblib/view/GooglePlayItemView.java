/*
 * Inflates its row layout into itself from every constructor, laid out horizontally and clickable
 * so taps land on the whole row. If there are XML attributes, android:text is read through a
 * one-entry TypedArray and set as the row's text. A view built in code keeps whatever text the
 * layout itself holds.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zalmevex.apblib.databinding.GooglePlayItemViewBinding;

/**
 * A menu row (GooglePlayItemViewBinding: icon, text, arrow) whose text is the view's android:text.
 */
public class GooglePlayItemView extends LinearLayout {

    private GooglePlayItemViewBinding binding;

    public GooglePlayItemView(Context context) {
        super(context);
        init(null);
    }

    public GooglePlayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GooglePlayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setClickable(true);
        binding = GooglePlayItemViewBinding.inflate(LayoutInflater.from(getContext()), this);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = a.getText(0);
            // Recycled once the text is copied out. When the attribute is absent the text is null,
            // and setting it leaves the row's label empty.
            a.recycle();
            binding.homeText.setText(text);
        }
    }
}
