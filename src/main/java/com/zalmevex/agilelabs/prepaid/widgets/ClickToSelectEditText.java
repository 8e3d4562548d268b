package com.zalmevex.agilelabs.prepaid.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

/**
 * Text field that works as a pick-list: it is not focusable, so a tap opens a dialog of the item
 * labels (a Listable's label, any other item's text) instead of a keyboard. Picking a row shows its label, records its index and tells the
 * listener.
 */
public class ClickToSelectEditText<T> extends TextInputEditText {

    List<T> items;
    CharSequence[] labels;
    int selectedIndex = -1;
    OnItemSelectedListener<T> onItemSelectedListener;
    /** The hint is the title of the pick dialog. */
    CharSequence hint;

    public ClickToSelectEditText(Context context) {
        super(context);
        init();
    }

    public ClickToSelectEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClickToSelectEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFocusable(false);
        hint = getHint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setClickable(true);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<T> getmItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        if (items == null) {
            return;
        }
        labels = new CharSequence[items.size()];
        int i = 0;
        for (T item : items) {
            labels[i++] = item instanceof Listable ? ((Listable) item).getLabel() : String.valueOf(item);
        }
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(v.getContext())
                        .setTitle(hint)
                        .setItems(labels, (DialogInterface dialog, int which) -> selectItemAtIndex(which))
                        .setNegativeButton("Close", null)
                        .create()
                        .show();
            }
        });
    }

    public void selectItemAtIndex(int index) {
        selectItemAtIndex(index, false);
    }

    /** The index must be within the items set by setItems. */
    public void selectItemAtIndex(int index, boolean isLongClick) {
        setText(labels[index]);
        selectedIndex = index;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelectedListener(items.get(index), index, isLongClick);
        }
    }

    /** Clears the shown pick, so no item is selected until one is picked again. */
    public void removeSelection() {
        selectedIndex = -1;
        setText("");
    }

    /** Stops the pick dialog, for a field that is typed into instead. */
    public void removeClickListener() {
        setOnClickListener(null);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.onItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelectedListener(T item, int position, boolean isLongClick);
    }

    public interface Listable {
        CharSequence getLabel();
    }
}
