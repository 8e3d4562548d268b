/*
 * Binds a list of service-request case entries into list rows, showing each case's entry time,
 * name, case number and state, plus a month header. Each row inflates item_case_log once and
 * caches its TextViews in a ViewHolder stored as the view's tag. getView reads the entry at the
 * position and also the entry before it, so the month header appears only where the month and year
 * change from the row above. addItems appends further entries to the same backing list and asks
 * the list to redraw.
 */
package com.garnerex.retailer.feature.helpsupport.sr.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesResponseDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class FetchModeCaseListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The list passed to the constructor is kept by reference; addItems grows this same list, so
     * it must support addAll.
     */
    private List<FetchModeCasesResponseDTO.EntryList> entryList;

    public FetchModeCaseListAdapter(Context context, List<FetchModeCasesResponseDTO.EntryList> entryList) {
        this.mContext = context;
        this.entryList = entryList;
    }


    public void addItems(List<FetchModeCasesResponseDTO.EntryList> list){
        entryList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entryList.size();
    }

    @Override
    public Object getItem(int position) {
        return entryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; addItems only appends, so existing rows keep their ids.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Views are inflated and looked up only when no recycled row is offered; a recycled row
        // brings its ViewHolder back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_case_log, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.status = (TextView) convertView.findViewById(R.id.tv_item_case_status);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_item_case_time);
            viewHolder.srNumber = (TextView) convertView.findViewById(R.id.tv_item_case_number);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_item_case_title);
            viewHolder.txID = (TextView) convertView.findViewById(R.id.tv_item_case_tx_id);
            viewHolder.tvHeaderDate = (TextView) convertView.findViewById(R.id.tv_item_case_date);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The typeface is applied on every bind, for new and recycled rows alike.
        Typeface fontTondoReg = Util.getTondoRegularTypeFace(mContext);
        viewHolder.time.setTypeface(fontTondoReg);
        viewHolder.txID.setTypeface(fontTondoReg);
        viewHolder.title.setTypeface(fontTondoReg);
        viewHolder.tvHeaderDate.setTypeface(fontTondoReg);
        viewHolder.srNumber.setTypeface(fontTondoReg);
        viewHolder.status.setTypeface(fontTondoReg);

        // Each entry must carry a non-null name-value list; only the fields inside it are
        // null-checked below.
        FetchModeCasesResponseDTO.NameValueList nameValueList = entryList.get(position).getNameValueList();

        if(nameValueList.getDateEntered() != null) {
            // The stored value is read as yyyy-MM-dd HH:mm:ss and turned into display form first.
            String formattedDate = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy-hh:mm a", nameValueList.getDateEntered().getValue());

            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy-hh:mm a");
            try {
                // The display string is parsed back as a GMT clock time and formatted again by a
                // formatter in the device's default zone, so the shown time moves from GMT into
                // local time; any parse failure leaves the time blank.
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                Date date = sdf.parse(formattedDate);
                String betweenTime = new SimpleDateFormat("dd MMM, yyyy-hh:mm a").format(date);
                viewHolder.time.setText(betweenTime);
            } catch (Exception e) {
                viewHolder.time.setText("");
            }
        }else{
            viewHolder.time.setText("");
        }

        //todo : put value of txID
        viewHolder.txID.setText("TXN ID#: --");

        if(nameValueList.getName() != null){
            viewHolder.title.setText(nameValueList.getName().getValue());
        }else{
            viewHolder.title.setText("");
        }

        if(nameValueList.getCaseNumber() != null){
            viewHolder.srNumber.setText("SR #:"+nameValueList.getCaseNumber().getValue());
        }else{
            viewHolder.srNumber.setText("");
        }

        if(nameValueList.getState() != null && nameValueList.getState().getValue() != null){

            // Open, in any letter case, is shown red; every other non-null state is shown green.
            if(nameValueList.getState().getValue().equalsIgnoreCase("Open")){
                viewHolder.status.setTextColor(mContext.getResources().getColor(R.color.text_sr_red));
            }else{
                viewHolder.status.setTextColor(mContext.getResources().getColor(R.color.text_sr_green));
            }
            viewHolder.status.setText(nameValueList.getState().getValue());
        }else{
            viewHolder.status.setText("");
        }

        if(nameValueList.getDateEntered() != null && nameValueList.getDateEntered().getValue() != null){
            // The header shows the full month name only; rows are compared by month and year.
            String strDate = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "MMMM", nameValueList.getDateEntered().getValue());
            String strMonthYear = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "MMMM yyyy", nameValueList.getDateEntered().getValue());
            viewHolder.tvHeaderDate.setText(strDate);
            viewHolder.tvHeaderDate.setVisibility(View.VISIBLE);

            // The first row always keeps its header. Later rows hide it when the previous entry
            // has the same month and year.
            if(position > 0){
                FetchModeCasesResponseDTO.NameValueList nameValuePrevList = entryList.get(position -1).getNameValueList();
                String preStrDate = "";


                if(nameValuePrevList != null && nameValuePrevList.getDateEntered() != null && nameValuePrevList.getDateEntered().getValue() != null){
                    preStrDate = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "MMMM yyyy", nameValuePrevList.getDateEntered().getValue());
                }

                // If the previous entry has no date, preStrDate stays empty and never matches, so
                // the header shows; two entries that format to the same month-and-year string hide
                // the later one's header.
                if(strMonthYear.equalsIgnoreCase(preStrDate)) {
                    viewHolder.tvHeaderDate.setVisibility(View.GONE);
                }
            }
        }else{
            // With no entry date there is no header at all, whatever the neighbouring rows hold.
            viewHolder.tvHeaderDate.setText("");
            viewHolder.tvHeaderDate.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Holds the six TextViews found once per inflated row.
     */
    public class ViewHolder {
        TextView status, time, title, txID, tvHeaderDate, srNumber;
    }
}
