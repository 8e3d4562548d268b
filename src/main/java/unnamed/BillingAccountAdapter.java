package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmevex.cocp.data.model.request.BillingAccountListResponseBean;

import java.util.ArrayList;

public class BillingAccountAdapter extends ArrayAdapter {
    private Context context;
    private int layoutResource;
    //a list to store all the billing account items
    private ArrayList<BillingAccountListResponseBean.BillingAccountListItem> items;
    //this will have three arguments context,LayoutResource and a list
    public BillingAccountAdapter(Context context, int layoutResource,  ArrayList<BillingAccountListResponseBean.BillingAccountListItem> items) {
        super(context, layoutResource, items);
        this.items=items;
        this.context=context;
        this.layoutResource=layoutResource;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Rows always inflate LayoutIds.custom_item_view; the layoutResource passed in only
            // goes to the superclass. A recycled row skips inflation.
            convertView = layoutInflater.inflate(LayoutIds.custom_item_view, parent, false);
        }
        //getting the textview for initializing value
        TextView tvItemVal = (TextView) convertView.findViewById(ViewIds.tvItemVal);
        tvItemVal.setText(items.get(position).getBillingAccountNumber());
        return convertView;
    }
    //this will return the account number at the specified position
    @Override
    public String getItem(int position) {
        return items.get(position).getBillingAccountNumber();
    }
    //getting account number
    public String getAccountNumber(int position){
        return items.get(position).getBillingAccountNumber();
    }
    @Override
    public int getCount() {
        // The count comes from the list passed to the constructor. A null list throws
        // NullPointerException here.
        return items.size();
    }

}
