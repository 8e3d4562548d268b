/*
 * Inflates its row layout into itself from every constructor. The row is laid out horizontally and
 * made clickable, so the whole row takes taps. When the view comes from XML, android:text is read
 * through a one-entry TypedArray and put on the row's text. A view built in code keeps the
 * layout's own text.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zalmevex.apblib.databinding.DebitMandateItemViewBinding;

/**
 * A menu row (DebitMandateItemViewBinding: icon, text, arrow) whose text is the view's android:text.
 */
public class DebitMandateItemView extends LinearLayout {

    private DebitMandateItemViewBinding binding;

    public DebitMandateItemView(Context context) {
        super(context);
        init(null);
    }

    public DebitMandateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DebitMandateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setClickable(true);
        binding = DebitMandateItemViewBinding.inflate(LayoutInflater.from(getContext()), this);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = a.getText(0);
            // Recycled right after reading, since the text has already been taken out. A missing
            // attribute gives null, which leaves the row's text empty.
            a.recycle();
            binding.homeText.setText(text);
        }
    }
}
