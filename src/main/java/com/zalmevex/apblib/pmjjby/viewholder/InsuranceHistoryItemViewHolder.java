/*
 * Shows one insurance history entry in a list row, filling its views from an InsuranceHistoryItem.
 * setData binds the text, icon and typeface, decides which identifier to show and whether the SMS
 * link appears, then calls the two private helpers. Those helpers colour the status text and
 * attach click listeners that forward "get_sms" or "start_retry" with the item to the callback
 * stored by setData. Because rows are reused, every binding pass sets each view's visibility, text
 * and listener again.
 */
package com.zalmevex.apblib.pmjjby.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.pmjjby.adapter.InsuranceHistoryAdapter;
import com.zalmevex.apblib.pmjjby.dto.InsuranceHistoryListDto;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;

public class InsuranceHistoryItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView image;
    private TextView name;
    private TextView date;
    private TextView mobileNo;
    private TextView insuranceId;
    public TextView insuranceStatusView;
    private TextView insurancePremium;
    private TextView insuranceSubStatus;
    private TextView mGetSms;
    /**
     * Set on every setData call before any listener is attached; the click handlers read it only
     * when a click happens, so they use the callback from the latest binding.
     */
    private InsuranceHistoryAdapter.InsuranceHistoryCallback mHistoryCallback;

    public InsuranceHistoryItemViewHolder(View itemView) {

        super(itemView);
        image = itemView.findViewById(R.id.iv_insurance);
        name = itemView.findViewById(R.id.tv_name);
        date = itemView.findViewById(R.id.tv_date);
        mobileNo = itemView.findViewById(R.id.tv_mobile_no);
        insuranceId = itemView.findViewById(R.id.tv_insurance_id);
        insuranceStatusView = itemView.findViewById(R.id.tv_status);
        insurancePremium = itemView.findViewById(R.id.tv_premium);
        insuranceSubStatus = itemView.findViewById(R.id.tvSubStatus);
        mGetSms = itemView.findViewById(R.id.tvGetSms);
    }

    /**
     * The colour comes from the status-code map, with sky blue for unknown codes. The SMS click
     * listener is attached on every bind, even when setData has hidden the link.
     */
    private void setInsuranceStatusView(String status, final int statusCode, final InsuranceHistoryListDto.InsuranceHistoryItem historyItem) {

        insuranceStatusView.setText(status);
        Integer color = Constants.INSURANCE_STATUS_COLOR_MAP.get(statusCode);
        if (color == null){
            color = R.color.sky_blue;
        }
        insuranceStatusView.setTextColor(Resource.toColor(color));
        mGetSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mHistoryCallback.onHistoryClickListener("get_sms", historyItem);
            }
        });
    }

    /**
     * A status of "Transaction failed" (any case) makes the sub-status a sky-blue retry link. Any
     * other status greys it out and removes the listener, so a reused row cannot keep a retry
     * action from an earlier item.
     */
    private void setSubStatusView(String status, String subStatus, final InsuranceHistoryListDto.InsuranceHistoryItem historyItem) {

        insuranceSubStatus.setText(subStatus);
        Integer color;
        if (status.equalsIgnoreCase("Transaction failed")) {
            color = R.color.sky_blue;
            insuranceSubStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mHistoryCallback.onHistoryClickListener("start_retry", historyItem);
                }
            });
        }else {
            color = R.color.text_insurance_gray;
            insuranceSubStatus.setOnClickListener(null);
        }

        insuranceSubStatus.setTextColor(Resource.toColor(color));
    }

    public void setData(InsuranceHistoryListDto.InsuranceHistoryItem item,
                        InsuranceHistoryAdapter.InsuranceHistoryCallback callback) {

        // Stored first because both helpers called later build listeners that use this field.
        mHistoryCallback = callback;
        setImage(item.getInsuranceType());
        Typeface tondoTypeface = Util.getTondoRegularTypeFace(APBLibApp.context);
        name.setText(item.getName());
        name.setTypeface(tondoTypeface);
        date.setText(item.getDate());
        date.setTypeface(tondoTypeface);
        mobileNo.setText(item.getMobileNo());
        mobileNo.setTypeface(tondoTypeface);
        mGetSms.setTypeface(tondoTypeface);
        String insuranceNo = item.getInsuranceNo();
        String applicationNo = item.getApplicationNo();

        // With neither number present the id view is made INVISIBLE, which keeps its layout space,
        // while the SMS link is made GONE.
        if (Util.isEmpty(insuranceNo)
                && Util.isEmpty(applicationNo)) {

            insuranceId.setVisibility(View.INVISIBLE);
            mGetSms.setVisibility(View.GONE);
        }else {

            insuranceId.setVisibility(View.VISIBLE);

            // For AB_LI the policy number wins and enables the SMS link. For example, insuranceNo
            // "" and applicationNo "A1" shows "A1" with no SMS link.
            if ("AB_LI".equalsIgnoreCase(item.getInsuranceType())) {

                if (!Util.isEmpty(insuranceNo)) {

                    insuranceId.setText(insuranceNo);

                    mGetSms.setVisibility(View.VISIBLE);

                } else {

                    insuranceId.setText(applicationNo);

                    mGetSms.setVisibility(View.GONE);
                }

            }else if ("GHA_GI".equalsIgnoreCase(item.getInsuranceType())) {

                insuranceId.setText(insuranceNo);

                mGetSms.setVisibility(View.GONE);

            }else{

                insuranceId.setText(insuranceNo);

                mGetSms.setVisibility(View.VISIBLE);
            }
        }

        insuranceId.setTypeface(tondoTypeface);
        insuranceStatusView.setTypeface(tondoTypeface);
        setInsuranceStatusView(item.getInsuranceStatus(), item.getInsuranceStatusCode(), item);
        insurancePremium.setTypeface(tondoTypeface);
        // The premium is turned into a string and placed into the rupee amount string resource.
        insurancePremium.setText(Resource.toString(R.string.amount_with_rupee,
                String.valueOf(item.getInsurancePremium())));
        insuranceSubStatus.setTypeface(tondoTypeface);
        insuranceSubStatus.setText(item.getInsuranceSubStatus());
        setSubStatusView(item.getInsuranceStatus(), item.getInsuranceSubStatus(), item);
    }

    /**
     * Types missing from the icon map fall back to the grey PMJJBY icon.
     */
    public void setImage(String insuranceType) {

        Integer icon = Constants.INSURANCE_ICON_MAP.get(insuranceType);
        if (icon == null){
            icon = R.drawable.icon_pmjjby_gray;
        }
        image.setImageResource(icon);
    }
}
