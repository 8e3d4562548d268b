/*
 * Shows CommonLov items in a spinner by name. The closed view and the dropdown rows share bind and
 * differ only in the platform layout they inflate.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.beans.CommonLov;

import java.util.List;

/**
 * Spinner adapter of a list of values (proof types and the like), each shown by its name.
 */
public class LovSpinnerAdapter extends ArrayAdapter<CommonLov> {

    public LovSpinnerAdapter(Context context, int textViewResourceId, List<CommonLov> lovs) {
        super(context, textViewResourceId, lovs);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Reuses convertView when one is given and casts it straight to TextView, which holds because
     * both platform spinner layouts have a TextView as their root. A recycled view keeps whichever
     * layout it was first inflated with.
     */
    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getName());
        return convertView;
    }
}
