/*
 * Runs one fund-transfer request per CmsTransactionData entry, strictly in sequence, and shows
 * each entry's outcome as a list row. The constructor reads shared form data, message reference
 * pairs, a customer mobile number and a fallback payment reference from the Bundle, then starts
 * the transfer at currentFTIndex. fundTransfer builds the JSON request and doFundTransfer sends it
 * and writes the status and ids onto the current entry. finishFundTransfer then refreshes that
 * row, advances the index, and either starts the next transfer or reports the summed successful
 * amount through CmsTransactionsInterface. currentFTIndex is static: the constructor reads it but
 * does not reset it, so its value carries over between adapter instances.
 */
package com.zalmevex.apblib.cms.adapter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.dto.CmsFundTransferResponseDto;
import com.zalmevex.apblib.cms.dto.CmsTransactionData;
import com.zalmevex.apblib.cms.interfaces.CmsTransactionsInterface;
import com.zalmevex.apblib.cms.task.CmsFundTransferTask;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
public class CmsTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * formData is copied into every request; msgDataMap supplies key/value pairs that lead each
     * request's reference1.
     */
    private HashMap<String, String> formData, msgDataMap;
    private String customerMobileNo, uniqueReference;

    /**
     * Entries are mutated in place by the transfer callbacks and then re-bound, so the caller's
     * objects carry the results.
     */
    private List<CmsTransactionData> cmsTransactionDataList;

    /**
     * Sums the "amount" field of entries whose response was successful and carried a transaction
     * reference. Status-2 responses are not added.
     */
    private Double successAmount = 0D;

    /**
     * Index of the entry whose request is in flight. The callbacks use it to find which entry to
     * update, which works because the next request starts only after the current one finishes.
     */
    public static int currentFTIndex = 0;

    private CmsTransactionsInterface cmsTransactionsInterface;

    /**
     * Reads formData and msgDataMap before the first transfer, because fundTransfer uses both. The
     * list must hold at least currentFTIndex + 1 entries, since an entry is fetched immediately.
     */
    public CmsTransactionsAdapter(List<CmsTransactionData> cmsTransactionDataList,
                                  Bundle extras, CmsTransactionsInterface cmsTransactionsInterface) {
        this.cmsTransactionsInterface = cmsTransactionsInterface;

        if (extras != null) {
            formData = (HashMap<String, String>) extras.getSerializable("EXTRA_FORM_DATA");
            msgDataMap = (HashMap<String, String>) extras.getSerializable("EXTRA_MSG_MAP");
            customerMobileNo = extras.getString("customer_mobile_no", "");
            uniqueReference = extras.getString("EXTRA_UNIQUE_REFERENCE");
        }

        this.cmsTransactionDataList = cmsTransactionDataList;
        // Only the first transfer starts here; each later one is chained from finishFundTransfer.
        fundTransfer(cmsTransactionDataList.get(currentFTIndex));
    }

    /**
     * Sends the request and classifies the reply. A successful reply with a transaction reference
     * marks the entry Pending, stores its ids and adds its amount. A status-2 reply marks it
     * Pending with an error code and message, adding ids only if a reference exists. Any other
     * reply, a null reply, or a success without a reference ends Failed. Both callbacks finish by
     * calling finishFundTransfer.
     */
    private void doFundTransfer(JsonObject jsonObject) {
        CmsFundTransferTask cmsFundTransferTask = new CmsFundTransferTask(jsonObject);
        cmsFundTransferTask.requestRx().subscribe(new SingleObserver<CmsFundTransferResponseDto>() {
            @Override
            public void onSuccess(final CmsFundTransferResponseDto object) {
                boolean failure = false;
                // Still the index of this request, because currentFTIndex only advances inside
                // finishFundTransfer.
                final CmsTransactionData cmsTransactionData = cmsTransactionDataList.get(currentFTIndex);
                if (object != null) {
                    APBCommonRestResponse<CmsFundTransferResponseDto> rechargeResponse
                            = new APBCommonRestResponse<>(object);
                    if (rechargeResponse.isSuccessful()) {
                        if (object.getData() != null &&
                                object.getData().getTxnRefNo() != null) {
                            failure = false;
                            cmsTransactionData.setPrId(object.getMeta().getPrID());
                            cmsTransactionData.setphEnabledFlag(object.getMeta().getPhEnabledFlag());
                            cmsTransactionData.setphDescription(object.getMeta().getPhDescription());
                            cmsTransactionData.setTxnStatus("Pending");
                            cmsTransactionData.setTxnId(object.getData().getTxnRefNo());
                            // Parses the entry's "amount" form value, so "250.50" adds 250.5 to
                            // the running total.
                            successAmount = successAmount +
                                    Double.parseDouble(cmsTransactionData.getFieldFormData().get("amount"));
                        } else {
                            failure = true;
                        }
                    } else if (object.getMeta().getStatus() == 2) {
                        if (object.getData() != null &&
                                object.getData().getTxnRefNo() != null) {
                            failure = false;
                            cmsTransactionData.setPrId(object.getMeta().getPrID());
                            cmsTransactionData.setphEnabledFlag(object.getMeta().getPhEnabledFlag());
                            cmsTransactionData.setphDescription(object.getMeta().getPhDescription());
                            cmsTransactionData.setTxnId(object.getData().getTxnRefNo());
                        }
                        cmsTransactionData.setTxnStatus("Pending");
                        cmsTransactionData.setErrorCode(object.getMetaCode());
                        cmsTransactionData.setErrorMessage(object.getErrorMessage());
                    } else {
                        failure = true;
                        if (object.getData() != null &&
                                object.getData().getTxnRefNo() != null) {
                            cmsTransactionData.setTxnId(object.getData().getTxnRefNo());
                            cmsTransactionData.setErrorCode(object.getMetaCode());
                            cmsTransactionData.setErrorMessage(object.getErrorMessage());
                        }
                    }
                } else {
                    failure = true;
                }

                // The only place the onSuccess paths mark an entry Failed.
                if (failure) {
                    cmsTransactionData.setTxnStatus("Failed");
                }

                finishFundTransfer();
            }

            @Override
            public void onError(Throwable error) {
                final CmsTransactionData cmsTransactionData = cmsTransactionDataList.get(currentFTIndex);
                if (error instanceof VolleyError) {
                    APBCommonRestResponse<CmsFundTransferResponseDto> rechargeResponse = new
                            APBCommonRestResponse<>((VolleyError) error);
                    cmsTransactionData.setTxnStatus("Failed");
                } else {
                    cmsTransactionData.setTxnStatus("Failed");
                }

                finishFundTransfer();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * Refreshes the finished row, then pre-increments the index. With 3 entries, finishing the
     * third moves the index from 2 to 3, which equals the size, so the completion callback fires
     * with successAmount; otherwise the next transfer starts.
     */
    private void finishFundTransfer() {
        notifyItemChanged(currentFTIndex);

        if (++currentFTIndex == cmsTransactionDataList.size()) {
            cmsTransactionsInterface.fundTransferCompleted(successAmount);
        } else {
            nextFundTransfer(currentFTIndex);
        }
    }

    /**
     * Builds the request in layers: fixed channel fields, session id, customer ids, biller name,
     * payment reference, the entry's own form fields, the reference strings, then the shared
     * formData. Gson's addProperty replaces an existing member, so a later layer overrides an
     * earlier key of the same name.
     */
    private void fundTransfer(CmsTransactionData cmsTransactionData) {
        String reference1 = "", reference3;
        String mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ver", Constants.DEFAULT_VERSION);
        jsonObject.addProperty("channel", "RAPP");
        jsonObject.addProperty("feId", "RAPP");
        // Uses the session id carried in formData when present; otherwise one comes from
        // Util.getInsuranceSessionId.
        if (formData.get("feSessionId") != null) {
            jsonObject.addProperty("feSessionId", formData.get("feSessionId"));
        } else {
            jsonObject.addProperty("feSessionId", Util.getInsuranceSessionId());
        }
        jsonObject.addProperty("langId", "001");
        jsonObject.addProperty("apiMode", "REAL");
        jsonObject.addProperty("customerId", mobileNo);
        jsonObject.addProperty("assistCustId", customerMobileNo);

        if (formData.containsKey("billerName")) {
            jsonObject.addProperty("reference2", formData.get("billerName"));
        }

        // The entry's own reference takes precedence over the shared one. If both are empty, no
        // paymentRefNo is sent.
        if (!TextUtils.isEmpty(cmsTransactionData.getUniqueRefNo())) {
            jsonObject.addProperty("paymentRefNo", cmsTransactionData.getUniqueRefNo());
        } else if (!TextUtils.isEmpty(uniqueReference)) {
            jsonObject.addProperty("paymentRefNo", uniqueReference);
        }

        //Adding all form data to create the final fund transfer json
        for (Map.Entry<String, String> entry : cmsTransactionData.getFieldFormData().entrySet()) {
            jsonObject.addProperty(entry.getKey(), entry.getValue());
        }

        // reference1 joins key##value pairs with "#", shared msgDataMap pairs first and then the
        // entry's pairs. For example, {name: A} then {phone: 9} gives "name##A#phone##9". HashMap
        // iteration order is unspecified, so pair order within each map can vary.
        for (Map.Entry msgDataEntry : msgDataMap.entrySet()) {
            if (TextUtils.isEmpty(reference1)) {
                reference1 = getRefValue((String) msgDataEntry.getKey(), (String) msgDataEntry.getValue());
            } else {
                reference1 = reference1 + "#"
                        + getRefValue((String) msgDataEntry.getKey(), (String) msgDataEntry.getValue());
            }
        }

        for (Map.Entry phoneDataEntry : cmsTransactionData.getFieldMsgFormData().entrySet()) {
            if (TextUtils.isEmpty(reference1)) {
                reference1 = getRefValue((String) phoneDataEntry.getKey(), (String) phoneDataEntry.getValue());
            } else {
                reference1 = reference1
                        + "#" + getRefValue((String) phoneDataEntry.getKey(), (String) phoneDataEntry.getValue());
            }
        }

        // reference3 is the readable form of reference1, for example "name - A, phone - 9".
        reference3 = getReference3(reference1);

        jsonObject.addProperty("reference1", reference1);
        jsonObject.addProperty("reference3", reference3);

        // Shared form data is added last, skipping empty values, customerId (so the
        // shared-preferences value above stands) and cmsTxnData.
        for (Map.Entry<String, String> entry : formData.entrySet()) {
            if (entry.getValue().isEmpty()
                    || entry.getKey().equalsIgnoreCase("customerId")
                    || entry.getKey().equalsIgnoreCase("cmsTxnData")) {
                continue;
            }
            jsonObject.addProperty(entry.getKey(), entry.getValue());
        }

        doFundTransfer(jsonObject);

    }

    /**
     * Joins a key and value with "##", the separator getReference3 later turns into " - ".
     */
    private String getRefValue(String key, String value) {
        return key + "##" + value;

    }

    /**
     * Replacing "##" before "#" matters: in the opposite order each "##" would become ", , "
     * instead of " - ".
     */
    private String getReference3(String reference1) {
        String referenceValue = reference1;
        referenceValue = referenceValue.replaceAll("##", " - ");
        referenceValue = referenceValue.replaceAll("#", ", ");
        return referenceValue;
    }


    /**
     * Guards the index so a call past the end starts nothing.
     */
    private void nextFundTransfer(int index) {
        if (index < cmsTransactionDataList.size())
            fundTransfer(cmsTransactionDataList.get(index));
    }

    /**
     * Resets status visibility and disables the checkbox first, because holders are recycled. Only
     * "Success" re-enables the checkbox.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.llstatusImage.setVisibility(View.GONE);
        viewHolder.tvStatus.setVisibility(View.VISIBLE);
        final CmsTransactionData cmsTransactionData = cmsTransactionDataList.get(position);
        viewHolder.checkBox.setEnabled(false);
        // A new listener replaces the old one on every bind. The checked flag is written only when
        // the holder's current position lies within the list, and it goes to the entry captured at
        // this bind.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int myPosition = holder.getAdapterPosition(); // Get CURRENT position
                for (int i = 0; i < cmsTransactionDataList.size(); i++) {
                    if (i == myPosition) {
                        if (isChecked) {
                            cmsTransactionData.setChecked(true);
                        } else {
                            cmsTransactionData.setChecked(false);
                        }
                    }
                }
            }
        });
        // Matches case-sensitively. This class itself sets only "Pending" and "Failed"; any value
        // outside the listed cases hides the text and shows the status image instead.
        switch (cmsTransactionData.getTxnStatus()) {
            case "Success":
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.green));
                viewHolder.checkBox.setEnabled(true);
                break;
            case "Pending":
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.orange));
                break;
            case "Failed":
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.red));
                break;
            default:
                viewHolder.tvStatus.setVisibility(View.GONE);
                viewHolder.llstatusImage.setVisibility(View.VISIBLE);
                break;
        }
        viewHolder.tvStatus.setText(cmsTransactionData.getTxnStatus());
        viewHolder.tvStatus.setTypeface(null, Typeface.BOLD);
        viewHolder.tvTxnId.setText(cmsTransactionData.getTxnId());
        viewHolder.tvData.setText(cmsTransactionData.getValueResultScreen());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cms_transactions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cmsTransactionDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView tvStatus, tvData, tvTxnId;
        LinearLayout llstatusImage;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
            tvStatus = itemView.findViewById(R.id.tv_item_state);
            tvData = itemView.findViewById(R.id.tv_item_label);
            tvTxnId = itemView.findViewById(R.id.tv_item_txnId);
            llstatusImage = itemView.findViewById(R.id.llstatusImage);
        }
    }
}
