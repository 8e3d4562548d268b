/*
 * Shows the outcome of a CMS transaction and offers follow-up actions: another cash-in, going
 * home, or sending an SMS or email receipt. init reads the result status and the parcelable result
 * form from the arguments. setFormData turns the form's items into the title, the message, the
 * merchant name and the list of allowed receipt modes. 300 ms after the view is created, the
 * transaction id is sent for location verification and the retailer profile is fetched so the
 * toolbar balance can be refreshed. SMS and email results come back through the Otto bus and a
 * dialog callback; each success removes that mode from visibleReceiptModes and redraws the receipt
 * links.
 */
package com.zalmevex.apblib.cms.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto;
import com.zalmevex.apblib.cms.task.SendSMSReceiptTask;
import com.zalmevex.apblib.cms.task.VerifyLatLogTask;
import com.zalmevex.apblib.dialog.DialogMobileNo;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.cms.fragment.FragmentCMSHome;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import com.squareup.otto.Subscribe;
public class FragmentCMSResult extends Fragment implements View.OnClickListener, BackPressHandler, CMSSendEmailReceiptDialog.EmailSentCallbackListener {

    private CmsSendMoneyResponseDto mCmsResultForm;
    private TextView tvLabel, tvMessage;
    /**
     * Holds "S" and/or "E" for the receipt channels still offered. After setup it only shrinks, as
     * each sent receipt removes its letter.
     */
    private List<String> visibleReceiptModes = new ArrayList<>();
    /**
     * Set just before an SMS receipt request and cleared once its response is handled, so the bus
     * handler ignores BusEvents that arrive while no request from this screen is pending.
     */
    private boolean isSMSRequestInProgress = false;
    /**
     * Value of the item labelled merchantName, matched without regard to case. It stays null when
     * there is no such item and is passed on to the next cash-in form.
     */
    private String merchantName;

    private void fetchProfile() {
        ProfileRequestDTO request = new ProfileRequestDTO();
        // Channel and language id are fixed values and the session id comes from Util. The loading
        // dialog opened below is closed in onProfileFetched.
        request.setChannel("RAPP");
        request.setFeSessionId(Util.sessionId());
        request.setLanguageId("001");
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(request));
    }

    private void init() {
        tvLabel = getView().findViewById(R.id.tvLabel);
        tvMessage = getView().findViewById(R.id.tvMessage);
        ImageView imgStatus = getView().findViewById(R.id.imgStatus);
        if (getArguments() != null) {
            // Any status other than 0, including a missing extra that defaults to -1, shows the
            // failure icon and hides the another-cash-in button.
            if (getArguments().getInt("EXTRA_CMS_RESULT_STATUS", -1) != 0) {
                imgStatus.setImageResource(R.drawable.ic_failure);
                getView().findViewById(R.id.btn_another_cashin).setVisibility(View.GONE);
            }
            mCmsResultForm = getArguments().getParcelable("EXTRA_CMS_RESULT_FORM");
            if (mCmsResultForm != null) {
                setFormData(mCmsResultForm);
            }
        }
        getView().findViewById(R.id.btn_another_cashin).setOnClickListener(this);
        getView().findViewById(R.id.btn_send_copy).setOnClickListener(this);
        getView().findViewById(R.id.btn_home).setOnClickListener(this);
        getView().findViewById(R.id.tvSendEmail).setOnClickListener(this);
        getView().findViewById(R.id.tvSendSms).setOnClickListener(this);
    }

    private void loadFragment(Fragment frag, String tag) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // Passing null with POP_BACK_STACK_INCLUSIVE empties the whole back stack first, so back
        // from the new form does not return to this result.
        manager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = manager.beginTransaction();
        ft.addToBackStack(tag);
        ft.replace(R.id.frag_container, frag, tag);
        ft.commit();
    }

    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = event.getResponse();
        // The balance is stored only when the response, its DTO and the current balance are all
        // present. Otherwise a toast says the balance was not updated.
        if (response != null && response.getResponseDTO() != null && response.getResponseDTO().getCurrentBal() != null) {
            ProfileResponseDTO responseDTO = response.getResponseDTO();
            // Saved under "Retailer Balance". The toolbar refresh runs only when the host is an
            // APBActivity, and an exception there shows a toast instead of crashing.
            APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal());
            try {
                if (getActivity() instanceof APBActivity) {
                    ((APBActivity) getActivity()).setToolBarBalance();
                }
            } catch (Exception e) {
                Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
        }

    }

    @Subscribe
    public void onSendSMSReceiptResponse(BusEvent<APBCommonResponse> event) {
        // Otto dispatches on the erased BusEvent class, so this handler sees every BusEvent posted
        // to the bus. The flag limits it to the time while this screen's SMS request is pending.
        if (isSMSRequestInProgress) {
            DialogUtil.dismissLoadingDialog();
            APBCommonResponse resultForm = event.getResponse();
            if (event.getResponse().isSuccessful()) {
                Util.showToastL(resultForm.getSuccessMessage());
                // A sent SMS retires the SMS link. If the email was already sent, the list becomes
                // empty and setReceiptModesVisibility calls onBackPress.
                visibleReceiptModes.remove("S");
                setReceiptModesVisibility();
            } else {
                String msg = resultForm.getErrorMessage() == null ? getString(R.string.server_error) :
                        resultForm.getErrorMessage();
                Util.showSnackBar(getView(), msg);
            }
            isSMSRequestInProgress = false;
        }
    }

    private void sendLatLongInfo() {
        JsonObject obj = new JsonObject();
        // Takes the first item whose label is exactly voltTxnId and stops there.
        for (CmsSendMoneyResponseDto.DataBean item : mCmsResultForm.getData()) {
            if (item.getLabel() != null) {
                if ("voltTxnId".equals(item.getLabel())) {
                    obj.addProperty(item.getLabel(), item.getValue());
                    break;
                }
            }
        }
        // Gson stores a null value passed to addProperty as JsonNull, so both a missing item and a
        // null value end in the error alert rather than a task with no id.
        if (obj.has("voltTxnId") && !obj.get("voltTxnId").isJsonNull())
            new VerifyLatLogTask(obj.get("voltTxnId").getAsString()).request();
        else {
            Util.showErrorAlert(requireContext(), getString(R.string.something_went_wrong));
        }
    }

    private void setFormData(CmsSendMoneyResponseDto cmsSendMoneyResponseDto) {
        List<CmsSendMoneyResponseDto.DataBean> formData = cmsSendMoneyResponseDto.getData();
        if (formData != null && formData.size() > 0) {
            for (CmsSendMoneyResponseDto.DataBean data : formData) {
                // Every visible item overwrites the title and message, so the last visible item
                // decides what is shown.
                if (data.getIsVisible()) {
                    String key = data.getLabel().trim();
                    String value = data.getValue();
                    // The message is the item's value unless EXTRA_CMS_PH_ENABLED_FLAG is "true"
                    // in any case. In that case EXTRA_CMS_PH_RESULT_MESSAGE is shown for every
                    // visible item.
                    if (!getArguments().getString("EXTRA_CMS_PH_ENABLED_FLAG", "").equalsIgnoreCase("true")) {
                        tvMessage.setText(value);
                    } else {
                        tvMessage.setText(getArguments().getString("EXTRA_CMS_PH_RESULT_MESSAGE"));
                    }
                    // A "Success!" label whose message contains "initiated" is shown as an orange
                    // "Pending" title instead. For example, label "Success!" with message
                    // "Transfer initiated" gives "Pending".
                    if (key.equals("Success!") && tvMessage.getText().toString().contains("initiated")) {
                        tvLabel.setText("Pending");
                        tvLabel.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.orange));
                    } else {
                        tvLabel.setText(key);
                    }
                }
                // Receipt-mode values are matched without regard to case: "SE" adds both S and E,
                // "S" or "E" adds one letter, and any other value adds nothing. The links are
                // redrawn for each such item, and if no item has this input type they keep their
                // layout defaults.
                if (FormConstants.TYPE.RECEIPT_MODE.equals(data.getInputType())) {
                    if ("SE".equalsIgnoreCase(data.getValue())) {
                        visibleReceiptModes.add("S");
                        visibleReceiptModes.add("E");
                    } else if ("S".equalsIgnoreCase(data.getValue())) {
                        visibleReceiptModes.add("S");
                    } else if ("E".equalsIgnoreCase(data.getValue())) {
                        visibleReceiptModes.add("E");
                    }
                    setReceiptModesVisibility();
                }
                if (!TextUtils.isEmpty(data.getLabel()) && data.getLabel().equalsIgnoreCase("merchantName")) {
                    merchantName = data.getValue();
                }
            }
        }
    }

    private void setReceiptModesVisibility() {
        if (getView() != null) {
            getView().findViewById(R.id.tvSendSms).setVisibility(View.GONE);
            getView().findViewById(R.id.vwDivider).setVisibility(View.GONE);
            getView().findViewById(R.id.tvSendEmail).setVisibility(View.GONE);
            // All three views are hidden first and then shown again by mode, so the divider
            // appears only when both links do. With [S, E] all three show; after an SMS is sent,
            // only the email link stays.
            if (visibleReceiptModes.contains("S") && visibleReceiptModes.contains("E")) {
                getView().findViewById(R.id.tvSendSms).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.vwDivider).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.tvSendEmail).setVisibility(View.VISIBLE);
            } else if (visibleReceiptModes.contains("S")) {
                getView().findViewById(R.id.tvSendSms).setVisibility(View.VISIBLE);
            } else if (visibleReceiptModes.contains("E")) {
                getView().findViewById(R.id.tvSendEmail).setVisibility(View.VISIBLE);
            }
        }
        // Runs even when there is no view. An empty list, such as after both receipts are sent,
        // leads to onBackPress.
        if (visibleReceiptModes.size() == 0) {
            onBackPress();
        }
    }

    @Override
    public void emailSent() {
        // Called by the email dialog after a send; it removes one E and redraws the links.
        visibleReceiptModes.remove("E");
        setReceiptModesVisibility();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_another_cashin) {
            Bundle bundle = new Bundle();
            Fragment frag = new FragmentCMSHome();
            bundle.putString("form_id", "1");
            bundle.putBoolean("bill_fetch_requires", false);
            bundle.putString("form_builder_context_path", "v3/cms");
            bundle.putString("lastTransactionMerchant", merchantName);
            frag.setArguments(bundle);
            loadFragment(frag, "CMS");
        } else if (v.getId() == R.id.btn_home) {
            getActivity().finish();
        } else if (v.getId() == R.id.tvSendSms) {
            final DialogMobileNo dialogMobileNo = new DialogMobileNo();
            dialogMobileNo.setListener(new DialogMobileNo.OnMobileDialogButtonClicked() {
                @Override
                public void onProceedClick(String mobileNo) {
                    dialogMobileNo.dismiss();
                    JsonObject object = new JsonObject();
                    JsonArray array = new JsonArray();
                    array.add(mobileNo);
                    object.add("smsRecipients", array);
                    // Every result item is copied in as a label-to-value property beside
                    // smsRecipients, and a later item with the same label replaces an earlier one.
                    for (CmsSendMoneyResponseDto.DataBean dataBean : mCmsResultForm.getData()) {
                        object.addProperty(dataBean.getLabel(), dataBean.getValue());
                    }
                    DialogUtil.showLoadingDialog(getActivity());
                    // The flag is set before the request so the bus handler accepts the response.
                    isSMSRequestInProgress = true;
                    new SendSMSReceiptTask(object).request();
                }
            });
            dialogMobileNo.show(getActivity().getSupportFragmentManager(), "DialogMobile");
            dialogMobileNo.setHint(getString(R.string.enter_mobile_number));
        } else if (v.getId() == R.id.tvSendEmail) {
            CMSSendEmailReceiptDialog sendEmailFragment = new CMSSendEmailReceiptDialog();
            sendEmailFragment.setEmailSentCallbackListener(this);
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_CMS_RESULT_FORM", mCmsResultForm);
            for (int i = 0; i < mCmsResultForm.getData().size(); i++) {
                // The voltTxnId value is replaced on mCmsResultForm itself with
                // EXTRA_CMS_PH_TRAN_ID_FLAG when that extra is present, so the change also
                // stays for later SMS receipts from this screen.
                if ((mCmsResultForm.getData().get(i).getLabel().equalsIgnoreCase(getString(R.string.volt_txn_id)))
                        && getArguments().getString("EXTRA_CMS_PH_TRAN_ID_FLAG") != null) {
                    mCmsResultForm.getData().get(i).setValue(getArguments().getString("EXTRA_CMS_PH_TRAN_ID_FLAG"));
                }
            }
            sendEmailFragment.setArguments(bundle);
            sendEmailFragment.show(getActivity().getSupportFragmentManager(), "SendEmailReceiptDialog");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BusProvider.getInstance().register(this);
        return inflater.inflate(R.layout.frag_cms_result, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView; bus events posted after this no longer reach
        // this fragment.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // After 300 ms the fragment may have lost its view or activity, so both are checked before
        // the location check and the profile fetch run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() != null && getActivity() != null) {
                    sendLatLongInfo();
                    fetchProfile();
                }
            }
        }, 300);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public boolean onBackPress() {
        // Always returns false. This fragment does no back handling of its own, so the call from
        // setReceiptModesVisibility changes nothing on screen.
        return false;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

}
