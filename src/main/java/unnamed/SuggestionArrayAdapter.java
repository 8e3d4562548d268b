/*
 * ArrayAdapter that suggests completions once the typed text contains "@". Each stored item that
 * starts with the text from the "@" onward is offered, prefixed with what was typed before the
 * "@". Android runs performFiltering off the UI thread and publishResults on it. publishResults
 * replaces the adapter's contents with the matches. Because ArrayAdapter stores items as its own
 * list, getView then shows the filtered entries.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

public final class SuggestionArrayAdapter extends ArrayAdapter<String> {
    /**
     * Snapshot taken at construction; filtering always scans this copy, so clearing and refilling
     * the adapter never shrinks the candidate pool.
     */
    private ArrayList<String> allItems;
    private Filter suggestionFilter;
    private final int layoutResource;
    private ArrayList<String> matches;
    private final ArrayList<String> items;

    public SuggestionArrayAdapter(Context context, int layoutResource, ArrayList<String> items) {
        super(context, layoutResource, items);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        this.layoutResource = layoutResource;
        this.items = items;
        this.allItems = (ArrayList)items.clone();
        this.matches = new ArrayList<String>();
        this.suggestionFilter = new Filter() {

            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                if (charSequence != null) {
                    String charSequenceOccured = charSequence.toString();
                    // Text without "@" yields empty results, which publishResults ignores, so the
                    // shown list stays as it was.
                    int index = charSequenceOccured.indexOf("@");
                    if (index != -1) {
                        Intrinsics.checkNotNull(charSequenceOccured);
                        String fromAt = charSequenceOccured.substring(charSequenceOccured.indexOf("@"));
                        Intrinsics.checkNotNullExpressionValue(fromAt, "this as java.lang.String).substring(startIndex)");
                        String beforeAt = "";
                        try {
                            beforeAt = charSequenceOccured.substring(0, charSequenceOccured.indexOf("@"));
                            Intrinsics.checkNotNullExpressionValue(beforeAt, "this as java.lang.String…ing(startIndex, endIndex)");
                        } catch (Exception e) {
                        }
                        // A fresh list is created for every call and handed out as the results.
                        SuggestionArrayAdapter.this.matches = new ArrayList<String>();

                        for (String customer : SuggestionArrayAdapter.this.allItems) {
                            Intrinsics.checkNotNullExpressionValue(customer, "customer");
                            String lowerCustomer = customer.toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerCustomer, "this as java.lang.String).toLowerCase()");
                            String lowerFromAt = fromAt.toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerFromAt, "this as java.lang.String).toLowerCase()");
                            // Both sides are lowercased first, so the match ignores case.
                            if (StringsKt.startsWith(lowerCustomer, lowerFromAt, false)) {
                                SuggestionArrayAdapter.this.matches.add(beforeAt + customer);
                            }
                        }

                        Filter.FilterResults results = new Filter.FilterResults();
                        results.values = SuggestionArrayAdapter.this.matches;
                        results.count = SuggestionArrayAdapter.this.matches.size();

                        return results;
                    }
                }

                return new Filter.FilterResults();
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                ArrayList<String> results = (ArrayList<String>)(filterResults != null ? (ArrayList)filterResults.values : null);
                // Only a non-empty match set replaces the contents; empty or missing results leave
                // the list unchanged.
                if (results != null && results.size() > 0) {
                    // clear and add write into items, the list handed to super, which is also the
                    // list getView reads.
                    SuggestionArrayAdapter.this.clear();
                    Iterator iterator = results.iterator();

                    while (iterator.hasNext()) {
                        SuggestionArrayAdapter.this.add((String)iterator.next());
                    }

                    SuggestionArrayAdapter.this.notifyDataSetChanged();
                }

            }
        };
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (convertView == null) {
            // The layout's root must be a TextView, because the row is cast to one below.
            convertView = LayoutInflater.from(this.getContext()).inflate(this.layoutResource, (ViewGroup) null);
        }

        // position indexes items, the same list that holds the adapter's current (possibly
        // filtered) entries.
        String item = this.items.get(position);
        if (item != null) {
            TextView tt1 = (TextView)convertView;
            if (tt1 != null) {
                tt1.setText(item);
            }
        }

        Intrinsics.checkNotNull(convertView);
        return convertView;
    }

    /**
     * Returns the single Filter built in the constructor, so every caller shares it.
     */
    public Filter getFilter() {
        return this.suggestionFilter;
    }
}
