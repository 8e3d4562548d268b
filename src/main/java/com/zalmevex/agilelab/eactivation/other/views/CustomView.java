/*
 * RelativeLayout wrapper over two child text views, looked up by id, that shows a text value and a
 * hint. Values read from the CustomView styleable in the constructor are kept as pending strings
 * and applied in onFinishInflate, after the children exist and the views have been bound again.
 */
package com.zalmevex.agilelab.eactivation.other.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.agilelab.eactivation.R;

import unnamed.Styleable;

public class CustomView extends RelativeLayout {


    private TextView editText;
    private TextView hintTextView;
    private String pendingText;
    private String pendingHint;

    public CustomView(Context context) {
        super(context);

        // When the children come from XML they are not added yet, so these lookups can return null
        // until onFinishInflate binds again.
        bindViews();
    }

    private void bindViews() {
        editText = findViewById(R.id.editText);
        hintTextView = findViewById(R.id.tvHint);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // Null pending values, from attributes absent in XML, are skipped by the setters, leaving
        // any text already on the children.
        setEditText(pendingText);
        setHintText(pendingHint);
    }

    public void setEditTextClickable(boolean condition) {
        editText.setClickable(condition);
        // Disabling as well as making unclickable stops the field taking input, not only clicks.
        editText.setEnabled(condition);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        bindViews();

        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CustomView);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    pendingText = a.getString(attr);
                    break;

                case 1:
                    pendingHint = a.getString(attr);
                    break;
            }
        }
        a.recycle();
    }

    public CustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        bindViews();
    }

    public TextView getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setEditText(String value) {
        if (value != null)
            editText.setText(value);
    }

    public void setHintText(String value) {
        if (value != null)
            hintTextView.setHint(value);
    }
}
