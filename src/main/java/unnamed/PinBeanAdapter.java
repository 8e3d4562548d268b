/*
 * Spinner adapter that shows each PINBean by its city name, both in the closed spinner and in its
 * drop-down list. Count and items come from the list passed to the constructor, and both views are
 * TextViews from platform layouts.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmevex.agilelab.eactivation.beans.PINBean;

import java.util.List;

public class PinBeanAdapter extends  ArrayAdapter<PINBean> {

    private Context context;
    private List<PINBean> pins;

    public PinBeanAdapter(Context context, int textViewResourceId, List<PINBean> pins){

        super(context, textViewResourceId, pins);
        this.context = context;
        this.pins = pins;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {


        // Reuses a recycled row when one is given; otherwise it inflates the platform drop-down
        // item layout, whose root is a TextView, so the cast below holds.
        if(convertView==null)

        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        TextView tv = (TextView) convertView;
        // Throws if position is outside the list.
        tv.setText(pins.get(position).getCityName());

        return convertView;

    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Same reuse pattern as the drop-down row, but with the platform simple_spinner_item
        // layout for the selected value.
        if(convertView==null)

        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }



        TextView tv = (TextView) convertView;
        tv.setText(pins.get(position).getCityName());

        return convertView;

    }

    @Override
    public PINBean getItem(int position) {
        // Reads straight from the constructor's list, so this matches getCount and the texts
        // shown.
        return pins.get(position);
    }

    @Override
    public int getCount() {
        return pins.size();
    }
}
