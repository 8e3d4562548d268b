/*
 * Compound view that inflates a layout containing a text view and a hint view into itself and
 * exposes simple accessors for them. Only the two-argument constructor, used when inflating from
 * XML, applies the cvEditText and cvHintText attributes. The one- and three-argument constructors
 * build the same views but read no attributes.
 */
package com.android.postpaid_jk.customForm;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LayoutIds12;
import com.android.postpaid_jk.R;
import unnamed.ViewIds9;

public class CustomView extends RelativeLayout {


    private TextView editText,tvHint;


    public CustomView(Context context) {
        super(context);
        init();
    }

    public CustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();

        // Attributes are read after init(), so both views exist before setEditText or setHintText
        // touch them. recycle() returns the TypedArray once the loop is done.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CustomView);
        final int indexCount = styledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = styledAttributes.getIndex(i);
            if (attr == R.styleable.CustomView_cvEditText) {
                setEditText(styledAttributes.getString(attr));
            }else if(attr == R.styleable.CustomView_cvHintText){
                setHintText(styledAttributes.getString(attr));
            }
        }
        styledAttributes.recycle();

    }

    public CustomView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init(){
        // Passing this as the parent attaches the inflated layout, so the two views can then be
        // found as children of this view.
        View.inflate(getContext(), LayoutIds12.custom_aadhaar_view_butterfly, this);

        editText = (TextView) findViewById(ViewIds9.editText);
        tvHint = (TextView) findViewById(ViewIds9.tvHint);
    }

    /**
     * Disables the field as well as making it unclickable, so one flag blocks both taps and edits.
     */
    public void setEditTextClickable(boolean isClickable){
        editText.setClickable(isClickable);
        editText.setEnabled(isClickable);
    }

    public TextView getEditText(){
        return editText;
    }

    public String getText(){
        return editText.getText().toString();
    }

    /**
     * A null argument is ignored and the current text is kept.
     */
    public void setEditText(String txt){
        if(txt != null)
            editText.setText(txt);
    }

    /**
     * Sets the hint of tvHint, not its text, so the value shows only while that view is empty.
     */
    public void setHintText(String txt){
        if(txt != null)
            tvHint.setHint(txt);
    }

}
