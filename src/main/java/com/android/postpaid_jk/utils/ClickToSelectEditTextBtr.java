/*
 * Turns a Material text field into a tap-to-pick selector. setItems builds a label array and
 * installs a click listener that opens a list dialog titled with the hint. Picking a row calls
 * selectItemAtIndex, which records the index and hands the item to the registered
 * ItemSelectedListener. The field's text is never changed here, so showing the choice is left to
 * the listener or the caller.
 */
package com.android.postpaid_jk.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.android.postpaid_jk.beans.ClickToSelectStringItemBtr;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import unnamed.CapturingAlertDialogBuilder;

public class ClickToSelectEditTextBtr<T> extends TextInputEditText {
    ItemSelectedListener<T> listener;
    int selectedIndex;
    List<T> items;
    private OnClickListener clickListener;
    String[] labels;
    /**
     * Read once during construction, after the superclass has applied XML attributes; the dialog
     * title uses this copy, so a hint set later does not reach it.
     */
    CharSequence hint = getHint();

    public ClickToSelectEditTextBtr(Context context) {
        super(context);
    }

    public ClickToSelectEditTextBtr(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickToSelectEditTextBtr(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Applied on every draw so the field never takes focus or brings up a keyboard, and a tap
        // always reaches the click listener set in setItems.
        setFocusable(false);
        setClickable(true);
    }

    public void selectItemAtIndex(int index) {
        selectItemAtIndex(index, false);
    }

    /**
     * With a listener set, items must come from a non-null setItems call and index must lie in
     * 0..size-1, or items.get throws; notify becomes the listener's fromUser flag.
     */
    public void selectItemAtIndex(int index, boolean notify) {
        selectedIndex = index;
        if (listener != null) {
            listener.onItemSelectedListener(items.get(index), index, notify);
        }
    }

    public void setItems(List<T> items) {
        this.items = items;
        // A null list clears items but keeps the previous labels and click listener.
        if (items == null) return;
        labels = new String[items.size()];
        int i = 0;
        for (T item : this.items) {
            // Labels keep list order, so dialog row i matches items.get(i); for example, a label
            // item and an Integer 5 give its getLabel() result and "5".
            if (item instanceof ClickToSelectStringItemBtr) {
                labels[i++] = ((ClickToSelectStringItemBtr) item).getLabel();
            } else {
                labels[i++] = item.toString();
            }
        }
        clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(v.getContext());
                builder.setTitle(hint);
                builder.setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The one-argument overload is used, so the listener receives fromUser as
                        // false.
                        selectItemAtIndex(which);
                    }
                });
                // A null listener makes Close just dismiss the dialog without touching the
                // selection.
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
        void onItemSelectedListener(T item, int index, boolean fromUser);
    }
}
