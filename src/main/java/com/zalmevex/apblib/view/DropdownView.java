/*
 * Reads the title from android:text before inflating, so the title label and the prompt entry show
 * the same text. setDropdown rebuilds the adapter with the title at position 0 and the given
 * values after it. isValidSelection and getSelectedValue treat position 0 as no choice. Before
 * setDropdown runs, no selection counts as valid.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.zalmevex.apblib.databinding.ViewFieldDropdownBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled drop-down (view_field_dropdown). Its first entry is the title as a prompt, so a
 * selection is valid only past it. The title is the view's android:text.
 */
public class DropdownView extends LinearLayout {

    private ViewFieldDropdownBinding binding;
    /**
     * Stays empty when no android:text is given, and the prompt entry is then an empty string.
     */
    private CharSequence title = "";

    public DropdownView(Context context) {
        super(context);
        init(null);
    }

    public DropdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DropdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = a.getText(0);
            a.recycle();
            if (text != null) {
                title = text;
            }
        }
        binding = ViewFieldDropdownBinding.inflate(LayoutInflater.from(getContext()), this);
        binding.tvTitle.setText(title);
    }

    public void setDropdown(List<String> values) {
        List<String> entries = new ArrayList<>();
        // Entry 0 is the prompt. Values [Car, Bike] make the entries [title, Car, Bike], so Car
        // sits at position 1.
        entries.add(title.toString());
        entries.addAll(values);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinField.setAdapter(adapter);
    }

    public boolean isValidSelection() {
        // Position 0 is the prompt and -1 means no item, so only positions 1 and up count as a
        // choice.
        return binding.spinField.getSelectedItemPosition() > 0;
    }

    public String getSelectedValue() {
        // Gives an empty string, not the prompt text, when nothing real is chosen.
        return isValidSelection() ? String.valueOf(binding.spinField.getSelectedItem()) : "";
    }

    public String getEmptyMessage() {
        // Built from the same title; a title of State gives "Please select State".
        return "Please select " + title;
    }
}
