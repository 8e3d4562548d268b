/*
 * Binds a list of CompanyInfo to spinner rows and shows each company's name both in the closed
 * spinner and in its drop-down list. Both view methods reuse the recycled row when one is passed
 * in and otherwise inflate a platform spinner layout. They then set the row's text from the list
 * entry at that position. getItem and getCount read the same list that the constructor stored.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.CompanyInfo;

import java.util.List;

public class CompanyAdapter extends ArrayAdapter<CompanyInfo>{
    private Context context;
    private List<CompanyInfo> companies;

    public CompanyAdapter(Context context, int resource, List<CompanyInfo> objects) {
        super(context, resource, objects);
        this.context = context;
        this.companies = objects;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent){
        View rowView = view;
        if(rowView==null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent,false);
        }
        // The cast holds because both platform layouts inflate to a single TextView, so any
        // recycled row handed back must be one of them.
        TextView txt = (TextView) rowView;
        CompanyInfo company = companies.get(position);
        txt.setText(company.getCompanyName());
        return rowView;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent){
        View rowView = view;
        if(rowView==null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(android.R.layout.simple_spinner_item, parent,false);
        }
        TextView txt = (TextView) rowView;
        CompanyInfo company = companies.get(position);
        txt.setText(company.getCompanyName());
        return rowView;
    }

    @Override
    public CompanyInfo getItem(int position) {
        return companies.get(position);
    }

    /**
     * The count comes from the stored list, so it always matches the indices used by getView and
     * getItem.
     */
    @Override
    public int getCount(){
        return companies.size();
    }
}
