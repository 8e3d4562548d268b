/*
 * Adapts a list of CircleLovBean items for a spinner, showing each item's getName() text in the
 * platform's simple spinner layouts, one for the closed spinner and one for the dropdown rows.
 * Both views take their count and items from the list given to the constructor. The adapter keeps
 * a reference to that list rather than a copy, so later edits to it appear once the adapter is
 * told to refresh.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.postpaid_jk.customForm.beans.CircleLovBean;

import java.util.List;

public class CircleLovAdapter2 extends ArrayAdapter<CircleLovBean> {


    /**
     * Holds the same list passed to super; getCount, getItem and both view methods index into it
     * directly by position.
     */
    private List<CircleLovBean> circleLovs;
    private Context context;


    public CircleLovAdapter2(Context context, int resource, List<CircleLovBean> objects) {
        super(context, resource, objects);
        this.context = context;
        this.circleLovs = objects;
    }


    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused without reinflating; the cast below depends on the platform
        // simple_spinner_dropdown_item layout having a TextView as its root.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        TextView textView = (TextView) convertView;

        textView.setText(circleLovs.get(position).getName());

        return textView;

    }


    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Same pattern as getDropDownView, but with simple_spinner_item for the collapsed spinner.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }

        TextView textView = (TextView) convertView;

        textView.setText(circleLovs.get(position).getName());

        return textView;
    }

    @Override
    public int getCount() {
        return circleLovs.size();
    }

    @Override
    public CircleLovBean getItem(int position) {
        return circleLovs.get(position);
    }

}
