/*
 * Keeps two lists of labels: allLabels, fixed when the adapter is built, and shown, what the
 * drop-down lists now. getCount and getItem read shown instead of the superclass's list, so each
 * filter result replaces what is displayed. The filter keeps the labels that contain the typed
 * text, trimmed and lower-cased, at any place; an empty or null text brings back every label.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The suggestions of a searchable form field: the labels that contain what was typed, in any case
 * and at any place (not only at the start, as a plain ArrayAdapter matches).
 */
public class AutoCompleteAdapter extends ArrayAdapter<String> {

    private final List<String> allLabels;
    private final List<String> shown;

    public AutoCompleteAdapter(Context context, int resource, List<String> labels) {
        // The superclass gets its own copy, which the overridden getCount and getItem never read.
        super(context, resource, new ArrayList<>(labels));
        allLabels = new ArrayList<>(labels);
        shown = new ArrayList<>(labels);
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public String getItem(int position) {
        return shown.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> matches = new ArrayList<>();
                // Both sides are lower-cased with Locale.ENGLISH, so the match does not change
                // with the device's locale; typing " DEL " matches "New Delhi".
                String typed = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ENGLISH).trim();
                for (String label : allLabels) {
                    // A null label passes only when nothing is typed.
                    if (typed.isEmpty() || (label != null && label.toLowerCase(Locale.ENGLISH).contains(typed))) {
                        matches.add(label);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Cleared first, so a result with null values leaves the list empty.
                shown.clear();
                if (results.values != null) {
                    shown.addAll((List<String>) results.values);
                }
                notifyDataSetChanged();
            }
        };
    }
}
