/*
 * Binds one pension history entry into a list row. The constructor looks up the row's child views
 * once. setData then fills the name, date, mobile number, status and premium labels, and gives
 * each of them the same regular typeface. The status label's text color comes from a
 * status-code-to-color lookup with a default. The premium is shown through a string resource that
 * takes the amount as text.
 */
package com.zalmevex.apblib.apy.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.dto.PensionHistoryResponseDto;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;

public class PensionHistoryItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView image;
    private TextView name;
    private TextView date;
    private TextView mobileNo;
    private TextView pensionStatusView;
    private TextView pensionPremium;

    public PensionHistoryItemViewHolder(View view) {
        super(view);

        image = (ImageView) view.findViewById(R.id.iv_pension);
        name = (TextView) view.findViewById(R.id.tv_name);
        date = (TextView) view.findViewById(R.id.tv_date);
        mobileNo = (TextView) view.findViewById(R.id.tv_mobile_no);
        pensionStatusView = (TextView) view.findViewById(R.id.tv_status);
        pensionPremium = (TextView) view.findViewById(R.id.tv_premium);

    }

    /**
     * Colors the status label by looking up statusCode in Constants.PENSION_STATUS_COLOR_MAP. A
     * code that is not in the map falls back to sky blue, so an unknown status still gets a color.
     */
    private void setPensionStatusView(String name, int statusCode) {
        pensionStatusView.setText(name);
        Integer resId = Constants.PENSION_STATUS_COLOR_MAP.get(statusCode);
        if (resId == null) {
            resId = R.color.sky_blue;
        }
        pensionStatusView.setTextColor(Resource.toColor(resId.intValue()));
    }

    public void setData(PensionHistoryResponseDto.PensionHistoryItem historyItem) {
        // The typeface is fetched once per bind through the app-wide context and reused for every
        // label below.
        Typeface mTondoRegularFont = Util.getTondoRegularTypeFace(APBLibApp.context);
        name.setText(historyItem.getName());
        name.setTypeface(mTondoRegularFont);
        date.setText(historyItem.getDate());
        date.setTypeface(mTondoRegularFont);
        mobileNo.setText(historyItem.getMobileNo());
        mobileNo.setTypeface(mTondoRegularFont);
        pensionStatusView.setTypeface(mTondoRegularFont);
        // The status text and its code travel together. The text is shown as given, and the code
        // only picks the color.
        setPensionStatusView(historyItem.getPensionStatus(), historyItem.getPensionStatusCode());
        pensionPremium.setTypeface(mTondoRegularFont);
        // The premium is turned into a string with String.valueOf and then placed into the
        // amount_with_rupee resource, so how the amount is written depends on the value's own
        // toString form.
        pensionPremium.setText(Resource.toString(R.string.amount_with_rupee, String.valueOf(historyItem.getPensionPremium())));
    }

}
