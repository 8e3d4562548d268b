/*
 * List adapter that shows strings in rows, each row a TextView filled from the backing list by
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class StringItemAdapter extends ArrayAdapter {
    private List<String> items;
    private Context context;
    private int resourceId;

    public StringItemAdapter(Context context, int resourceId, List<String> items) {
        super(context, resourceId, items);
        this.items = items;
        this.context = context;
        this.resourceId = resourceId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = view;
        // A recycled row is reused as it is. Only a missing row is inflated from
        // ItemViewLayouts.custom_item_view, with the parent used for layout parameters but not
        // attached.
        if (v == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = mInflater.inflate(ItemViewLayouts.custom_item_view, parent, false);
        }
        TextView tvItemVal = (TextView) v.findViewById(ItemViewIds.tvItemVal);
        tvItemVal.setText(items.get(position));
        return v;
    }

    @Override
    public String getItem(int position) {
        // getItem and getCount read the list kept here, the same one getView renders, so positions
        // line up.
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
