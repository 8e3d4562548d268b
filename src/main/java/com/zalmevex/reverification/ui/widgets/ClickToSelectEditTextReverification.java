/*
 * A non-focusable text field that acts as a picker. setItems stores a list of labeled items,
 * copies their labels into an array, and installs a click listener that opens an AlertDialog
 * listing those labels under the field's hint. Picking an entry goes through selectItemAtIndex,
 * which writes the label into the field, records its index and notifies the listener set by
 * setOnItemSelectedListener. Each draw disables the text selection menu and consumes long clicks.
 * setEditable turns focus back on.
 */
package com.zalmevex.reverification.ui.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

public class ClickToSelectEditTextReverification<T extends ClickToSelectEditTextReverification.Labeled> extends TextInputEditText {

    List<T> items;
    CharSequence[] labels;
    /**
     * Holds -1 after removeSelection, but starts at the int default 0 before any selection is
     * made.
     */
    int selectedIndex;
    protected View.OnClickListener clickListener;

    ItemSelectedListener<T> itemSelectedListener;
    CharSequence hint;

    public ClickToSelectEditTextReverification(Context context) {
        super(context);
        init();
        // The hint is read once, after the superclass has applied the XML attributes, and is used
        // as the dialog title; a later setHint does not change it.
        hint = getHint();
    }

    public ClickToSelectEditTextReverification(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        hint = getHint();
    }

    public ClickToSelectEditTextReverification(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        hint = getHint();
    }

    private void init() {
        // Without focus, a tap is handled as a click and opens the list instead of placing a
        // cursor.
        setFocusable(false);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setClickable(true);
        // Returning false from onCreateActionMode stops the copy/paste selection mode from
        // opening.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // consume the long click so no text selection starts
                return true;
            }
        });
    }

    /**
     * The item listener is not notified when the selection is cleared.
     */
    public void removeSelection() {
        setText(null);
        selectedIndex = -1;
    }

    public void selectItemAtIndex(int index, boolean forceTriggerListener) {
     // The index must be within the labels array, which exists only after setItems has been given
     // a non-null list.
     CharSequence value = labels[index];
        this.setText(value);
        selectedIndex = index;
        if (itemSelectedListener != null) {
            // The same index reads items, relying on labels having been built in list order by
            // setItems.
            itemSelectedListener.onItemSelectedListener(items.get(index), index, forceTriggerListener);
        }


    }

    /**
     * Dialog picks come through here, so the listener always receives false for
     * forceTriggerListener.
     */
    public void selectItemAtIndex(int index) {
        selectItemAtIndex(index, false);
    }

    public List<T> getmItems() {
        return items;
    }

    public void removeClickListener() {
        setOnClickListener(null);

    }

    public void setEditable() {

        setFocusableInTouchMode(true);
        setFocusable(true);
        setClickable(true);
        invalidate();

    }


    public void setItems(List<T> mItems) {
        items = mItems;
        // With a null list, labels and the click listener from any earlier call stay in place.
        if (items == null) {
            return;
        }
        labels = new CharSequence[mItems.size()];
        int i = 0;
        for (T item : items) {
            labels[i] = item.getLabel();
            i++;
        }

        // The labels field is read when the click happens, so the dialog shows the array from the
        // latest setItems call.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder;

                builder = new AlertDialog.Builder(v.getContext());
                builder.setTitle(hint);
                // which is the tapped row's position; tapping the third row selects index 2 in
                // both labels and items.
                builder.setItems(labels, (DialogInterface dialog, int which) -> selectItemAtIndex(which));
                // Close only dismisses the dialog, leaving the current selection unchanged.
                builder.setNegativeButton("Close", null);
                builder.create().show();


            }
        };
        // Replaces any click listener set earlier; removeClickListener clears this one again.
        this.setOnClickListener(clickListener);
    }

    public void setOnItemSelectedListener(ItemSelectedListener<T> listener) {
        this.itemSelectedListener = listener;
    }

    public interface ItemSelectedListener<T> {
        public void onItemSelectedListener(T item, int index, boolean forceTriggerListener);
    }


    /**
     * List items must implement this so setItems can read the text shown in the dialog and the
     * field.
     */
    public interface Labeled {
        public CharSequence getLabel();
    }
}
