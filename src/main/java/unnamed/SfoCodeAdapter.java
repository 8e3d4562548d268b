/*
 * Routes the closed spinner and its dropdown through one bind, differing only in the platform
 * layout inflated, so both views show the same SFO code of the item at that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmevex.agilelab.nonAadhaar.SfoCodeAttribute;

import java.util.List;

/**
 * Spinner adapter of the SFO codes, each shown by its code.
 */
public class SfoCodeAdapter extends ArrayAdapter<SfoCodeAttribute> {

    /**
     * ArrayAdapter keeps this resource id, but the overrides below inflate platform layouts
     * instead, so it has no say in the rows shown.
     */
    public SfoCodeAdapter(Context context, int textViewResourceId, List<SfoCodeAttribute> codes) {
        super(context, textViewResourceId, codes);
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
     * A recycled row is reused as given. The cast to TextView relies on both simple_spinner
     * layouts having a text view as root.
     */
    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getSfoCode());
        return convertView;
    }
}
