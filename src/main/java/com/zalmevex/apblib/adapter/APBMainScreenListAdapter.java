/*
 * Shows main-screen feature rows from a private copy of MainScreenFeatureItemModel items, choosing
 * each row's colors, title and arrow by its product key. Keys outside a fixed list get a plain
 * white row, the PM key gets an HTML title on prime colors, and every other listed key gets its
 * title with a red superscript NEW tag. updateMainList replaces the copy and redraws the list.
 */
package com.zalmevex.apblib.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;

/**
 * Home main screen list adapter.
 */

public class APBMainScreenListAdapter extends BaseAdapter {
    /**
     * Private copy of the items; the constructor and updateMainList copy into it, so later edits
     * to the caller's list don't reach the adapter until updateMainList is called again.
     */
    private ArrayList<MainScreenFeatureItemModel> mainScreenListDTOArrayLocalList = new ArrayList<>();
    private Context mContext;


    public APBMainScreenListAdapter(Context context, ArrayList<MainScreenFeatureItemModel> homeMainScreenDTOArrayList) {
        mContext = context;
        mainScreenListDTOArrayLocalList.addAll(homeMainScreenDTOArrayList);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {

            // A new row is inflated and all five child views cached in a holder set as its tag;
            // recycled rows read the holder back.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mHomeIcon = (ImageView) convertView.findViewById(R.id.home_icon);
            viewHolder.mTitle = (TextView) convertView.findViewById(R.id.tv_item_title);
            viewHolder.mHomeArrowIcon = (ImageView) convertView.findViewById(R.id.home_arrow);
            viewHolder.card_deposit = (CardView) convertView.findViewById(R.id.card_deposit);
            viewHolder.rl_listItem = (RelativeLayout) convertView.findViewById(R.id.rl_listItem);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each branch below resets text color, both backgrounds, title and arrow, because a
        // recycled row may still carry another key's styling.
        viewHolder.mTitle.setTypeface(Util.getTondoBoldTypeFace(mContext));
        viewHolder.mHomeIcon.setImageResource(mainScreenListDTOArrayLocalList.get(position).getIcon());
        // The key is read without a null check, so every item must carry one; all comparisons
        // ignore case, so pm and PM take the same branch.
        String productKey = mainScreenListDTOArrayLocalList.get(position).getProductKey();
        // Keys absent from this list take the plain branch: black text on white, the name shown as
        // plain text, and the standard arrow. A key such as GOLD lands here, while PM or LKCC do
        // not.
        if (!productKey.equalsIgnoreCase("PM") && !productKey.equalsIgnoreCase("IP")
                && !productKey.equalsIgnoreCase("LQR") && !productKey.equalsIgnoreCase("ME")
                && !productKey.equalsIgnoreCase("SI") && !productKey.equalsIgnoreCase("CPP")
                && !productKey.equalsIgnoreCase("AB") && !productKey.equalsIgnoreCase("CHC")
                && !productKey.equalsIgnoreCase("CHCR") && !productKey.equalsIgnoreCase("SIGP")
                && !productKey.equalsIgnoreCase("PSLI") && !productKey.equalsIgnoreCase("MSP")
                && !productKey.equalsIgnoreCase("2WMS") && !productKey.equalsIgnoreCase("CHCAPS")
                && !productKey.equalsIgnoreCase("PAC") && !productKey.equalsIgnoreCase("ANB")
                && !productKey.equalsIgnoreCase("GTL") && !productKey.equalsIgnoreCase("PMSBY")
                && !productKey.equalsIgnoreCase("HPC") && !productKey.equalsIgnoreCase("COVID")
                && !productKey.equalsIgnoreCase("BLN3") && !productKey.equalsIgnoreCase("HOI")
                && !productKey.equalsIgnoreCase("4W") && !productKey.equalsIgnoreCase("LR_SI")
                && !productKey.equalsIgnoreCase("CP") && !productKey.equalsIgnoreCase("VBD")
                && !productKey.equalsIgnoreCase("OBA_COM") && !productKey.equalsIgnoreCase("OBA_COM_REKYC")
                && !productKey.equalsIgnoreCase("SUBS") && !productKey.equalsIgnoreCase("GP")
                && !productKey.equalsIgnoreCase("GR_GET_LOAN") && !productKey.equalsIgnoreCase("GR_REFER_LOAN")
                && !productKey.equalsIgnoreCase("RFL_GL") && !productKey.equalsIgnoreCase("RFL_PL")
                && !productKey.equalsIgnoreCase("BBPS_VOLT") && !productKey.equalsIgnoreCase("UPDOC")
                && !productKey.equalsIgnoreCase("POSI") && !productKey.equalsIgnoreCase("BAV")
                && !productKey.equalsIgnoreCase("LKCC")) {
            viewHolder.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.btn_text_black));
            viewHolder.card_deposit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.btn_text_white));
            viewHolder.rl_listItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.btn_text_white));

            viewHolder.mTitle.setText(mainScreenListDTOArrayLocalList.get(position).getProductName());
            viewHolder.mHomeArrowIcon.setImageResource(R.drawable.icon_arrow);
        } else if (productKey.equalsIgnoreCase("PM")) {
            viewHolder.mTitle.setText(Html.fromHtml(mainScreenListDTOArrayLocalList.get(position).getProductName()));
            viewHolder.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.prime_txt));
            viewHolder.card_deposit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.prime_bg));
            viewHolder.rl_listItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.prime_bg));
            viewHolder.mHomeArrowIcon.setImageResource(R.drawable.prime_arrow);
        } else {
            viewHolder.mTitle.setText(Html.fromHtml(mainScreenListDTOArrayLocalList.get(position).getProductName() + " <font color='#e91e22'><sup><small>NEW</small></sup></font>"));
            viewHolder.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.btn_text_black));
            viewHolder.card_deposit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.btn_text_white));
            viewHolder.rl_listItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.btn_text_white));
            viewHolder.mHomeArrowIcon.setImageResource(R.drawable.icon_arrow);
        }


        return convertView;
    }

    /**
     * Replaces the whole copy, then notifyDataSetChanged redraws the list; the passed list itself
     * is not kept.
     */
    public void updateMainList(ArrayList<MainScreenFeatureItemModel> homeMainScreenDTOArrayList) {
        mainScreenListDTOArrayLocalList.clear();
        mainScreenListDTOArrayLocalList.addAll(homeMainScreenDTOArrayList);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {

        return mainScreenListDTOArrayLocalList.size();
    }

    @Override
    public Object getItem(int position) {
        return mainScreenListDTOArrayLocalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder set as a row's tag; it also keeps the card and layout whose backgrounds each bind
     * recolors.
     */
    public class ViewHolder {
        ImageView mHomeIcon;
        ImageView mHomeArrowIcon;
        TextView mTitle;
        CardView card_deposit;
        RelativeLayout rl_listItem;

    }
}
