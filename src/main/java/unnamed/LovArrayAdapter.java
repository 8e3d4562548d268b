/*
 * Adapter that shows a list of CommonCOCPLov items by their names. It keeps its own reference to
 * the list and answers getItem and getCount from it. Rows always use the custom item layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmevex.cocp.data.model.CommonCOCPLov;

import java.util.List;

public class LovArrayAdapter extends ArrayAdapter {
    private List<CommonCOCPLov> items;
    private Context context;
    private int resource;

    public LovArrayAdapter(Context context, int textViewResourceId, List<CommonCOCPLov> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.context = context;
        this.resource = textViewResourceId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row is reused when one is passed in, and a new one is inflated only when none
        // exists. attachToRoot is false because the adapter view attaches the row itself.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(LayoutIds.custom_item_view, parent, false);
        }

        TextView tvItemVal = (TextView) convertView.findViewById(ViewIds.tvItemVal);
        // Shows the item's name in the row. The position must lie in 0..size-1, or List.get throws
        // IndexOutOfBoundsException.
        tvItemVal.setText(items.get(position).getName());
        return convertView;
    }

    @Override
    public CommonCOCPLov getItem(int position) {
        // Returns the typed item from the stored list, so callers get CommonCOCPLov without a
        // cast.
        return items.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the stored list, so an empty list gives zero rows.
        return items.size();
    }
}
