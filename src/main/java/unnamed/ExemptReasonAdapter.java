/*
 * Spinner adapter that shows each AVExemptBean's exempt reason as a single line of text. The
 * closed spinner and the drop-down list each inflate a platform spinner layout and reuse convert
 * views when given one. Items and count come straight from the list given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.AVExemptBean;

import java.util.List;

public class ExemptReasonAdapter extends ArrayAdapter<AVExemptBean> {

    private Context context;
    private List<AVExemptBean> items;

    /**
     * resourceId reaches the superclass only; both view methods inflate platform layouts instead.
     */
    public ExemptReasonAdapter(Context context, int resourceId,
                               List<AVExemptBean> items) {
        super(context, resourceId, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        TextView txtExemptReason;
        // Inflates only when there is no view to reuse; a reused view just gets new text.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(
                    android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        // The cast relies on the root of the platform drop-down layout being a TextView.
        txtExemptReason = (TextView) convertView;
        txtExemptReason.setText(items.get(position).getExemptReason());

        return convertView;
    }

    /**
     * Same as getDropDownView, but for the closed spinner, with the simple_spinner_item layout.
     */
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        TextView txtExemptReason;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(
                    android.R.layout.simple_spinner_item, parent, false);
        }

        txtExemptReason = (TextView) convertView;
        txtExemptReason.setText(items.get(pos).getExemptReason());

        return convertView;
    }

    /**
     * Reads the constructor's list, so position must lie within its size.
     */
    @Override
    public AVExemptBean getItem(int position) {
        return items.get(position);
    }

    /**
     * The count the spinner uses to bound positions.
     */
    @Override
    public int getCount() {
        return items.size();
    }
}
