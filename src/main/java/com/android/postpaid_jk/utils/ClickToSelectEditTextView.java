/*
 * Tap-to-pick text field for items that supply their own display text through LabelProvider.
 * setItems copies each label into an array and installs a click listener that shows those labels
 * in a dialog titled with the hint. Choosing a row calls selectItemAtIndex, which writes that
 * label into the field, records the index and passes the item to the ItemSelectedListener.
 */
package com.android.postpaid_jk.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import unnamed.CapturingAlertDialogBuilder;

public class ClickToSelectEditTextView<T extends ClickToSelectEditTextView.LabelProvider> extends TextInputEditText {

    ItemSelectedListener<T> listener;
    int selectedIndex;
    List<T> items;
    String[] labels;
    /**
     * Read once during construction, after XML attributes are applied, and reused as every
     * dialog's title.
     */
    CharSequence hint = getHint();
    private OnClickListener clickListener;

    public ClickToSelectEditTextView(Context context) {
        super(context);
    }

    public ClickToSelectEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickToSelectEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Forced on each draw so the field cannot gain focus and taps go to the click listener.
        setFocusable(false);
        setClickable(true);
    }

    public void selectItemAtIndex(int index) {
        selectItemAtIndex(index, false);
    }

    public void selectItemAtIndex(int index, boolean notify) {
        // labels must already exist from a non-null setItems call and index must lie in
        // 0..length-1; otherwise this throws before selectedIndex is stored.
        setText(labels[index]);
        selectedIndex = index;
        if (listener != null) {
            listener.onItemSelectedListener(items.get(index), index, notify);
        }
    }

    public void setItems(List<T> items) {
        this.items = items;
        // Null leaves the old labels and click listener in place.
        if (items == null) return;
        labels = new String[items.size()];
        int i = 0;
        for (T item : this.items) {
            // Order is kept, so dialog row which and items.get(which) name the same element; two
            // items give a label array of length 2.
            labels[i++] = item.getLabel();
        }
        clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(v.getContext());
                builder.setTitle(hint);
                builder.setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The one-argument overload sends fromUser as false to the listener.
                        selectItemAtIndex(which);
                    }
                });
                builder.setPositiveButton("Close", null);
                builder.create().show();
            }
        };
        setOnClickListener(clickListener);
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<T> getmItems() {
        return items;
    }

    public void setOnItemSelectedListener(ItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public interface ItemSelectedListener<T> {
        void onItemSelectedListener(T object, int index, boolean fromUser);
    }

    /**
     * Bounding T by this interface lets setItems read display text without casting.
     */
    public interface LabelProvider {
        String getLabel();
    }
}
