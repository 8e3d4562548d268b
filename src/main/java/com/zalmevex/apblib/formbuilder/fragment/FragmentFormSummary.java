/*
 * Displays a submitted form as a summary list and drives the payment step that follows it: OTP
 * request, OTP entry, then the payment result. onViewCreated reads the form and user data from the
 * arguments, creates the FormBuilder and hands it the form. The builder's callback
 * onFormBuilderInvalidateList fills the adapter with rows. Pressing submit goes through the
 * builder back to onFormBuilderPostForm, which stores the post URL and asks for the customer's
 * mobile number. A background OTP task is then started, and its answer comes back on the Otto bus
 * to onGatewayOTPGenerated, which opens EnterOTPDialog with the form data, number, session id and
 * URL. Bus registration spans onCreateView to onDestroyView, so results arriving outside that
 * window are not delivered here.
 */
package com.zalmevex.apblib.formbuilder.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dialog.DialogMobileNo;
import com.zalmevex.apblib.dialog.EnterOTPDialog;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.dto.GenerateOTPResponseDTO;
import com.zalmevex.apblib.dto.TransactionDTO;
import com.zalmevex.apblib.event.BillPaySEvent;
import com.zalmevex.apblib.event.GenerateInsOTPEvent;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.adapter.GenericListAdapter;
import com.zalmevex.apblib.formbuilder.dto.Field;
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText;
import com.zalmevex.apblib.formbuilder.dto.Form;
import com.zalmevex.apblib.formbuilder.task.PayBillInsuranceTask;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;
import com.zalmevex.apblib.recylerview.FeedItem;
import com.zalmevex.apblib.recylerview.FeedItemList;
import com.zalmevex.apblib.recylerview.interfaces.VHClickable;
import com.zalmevex.apblib.recylerview.util.ItemTypeHandler;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.GenerateInsOtpDto;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.cashdeposit.GenerateOTPTask;

import java.util.ArrayList;
import java.util.HashMap;

import com.squareup.otto.Subscribe;
/**
 * Acts as the FormBuilder listener (row rendering and posting), the row click handler, and the OTP
 * dialog's callback for regenerate requests.
 */
public class FragmentFormSummary extends Fragment implements FormBuilder.OnFormBuilderListener, VHClickable,EnterOTPDialog.FromTransDialogCallback {

    private RecyclerView mRecyclerViewForm;
    private GenericListAdapter mFormGenericListAdapter;
    private View view;
    /**
     * Filled from the "USER_FORM_DATA" argument. It is merged into the builder's data before the
     * OTP dialog opens and into the payment map, where makeBillPaymentRequest removes two keys
     * from it.
     */
    private HashMap<String, String> mUserMap;
    private FormBuilder mFormBuilder;
    private Form mForm;
    /**
     * Read from the arguments and passed to the builder whenever submit is pressed.
     */
    private String contextPath;
    /**
     * A separate copy of mUserMap, so the keys doGenerateOtpTask removes leave mUserMap untouched.
     */
    private HashMap<String, String> mFormData;
    /**
     * Set only when the mobile number dialog's proceed button is pressed; read later when the OTP
     * dialog arguments are built.
     */
    private String customerMobileNo;
    private String mSessionId;
    private String mCategory;
    private String mSubCategory;
    /**
     * Stored by onFormBuilderPostForm and later forwarded to the OTP dialog and to
     * PayBillInsuranceTask.
     */
    private String formPostURL;
    private static final String INSURANCE_PAYMENT ="InsPymnt";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Pairs with the unregister in onDestroyView, so the @Subscribe handlers receive events
        // only while the view exists.
        BusProvider.getInstance().register(this);
        view = inflater.inflate(R.layout.fragment_form_summary, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void initUI()
    {
        // Relies on view from onCreateView and on mFormBuilder, mForm and mUserMap being set in
        // onViewCreated before this runs.
        mRecyclerViewForm = view.findViewById(R.id.list_view_form);
        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(view.getContext());
        mRecyclerViewForm.setLayoutManager(mLayoutManager);
        FeedItemList feedItems = new FeedItemList();
        // The adapter starts empty; rows arrive later through updateItems in
        // onFormBuilderInvalidateList.
        mFormGenericListAdapter = new GenericListAdapter(feedItems, ItemTypeHandler.CONTRACT);
        mFormGenericListAdapter.setVHClickCallback(this);
        mRecyclerViewForm.setAdapter(mFormGenericListAdapter);

        mFormBuilder.setFormData(mForm, "form");
        mFormData = new HashMap<>();
        mFormData.putAll(mUserMap);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The builder is created before the arguments are read because initUI calls setFormData on
        // it.
        mFormBuilder = new FormBuilder(getActivity(), this);

        Bundle bundle = getArguments();
        if (bundle != null){
            // Only "EXTRA_FORM_DATA" is checked. The other keys are read unchecked and become null
            // when absent; the title falls back to the utilities bill pay string.
            if (bundle.containsKey("EXTRA_FORM_DATA")) {
                mUserMap = (HashMap)bundle.getSerializable("USER_FORM_DATA");
                mForm = bundle.getParcelable("EXTRA_FORM_DATA");
                contextPath = bundle.getString("form_builder_context_path");
                mCategory = bundle.getString("EXTRA_CATEGORY");
                mSubCategory = bundle.getString("EXTRA_SUB_CATEGORY");
                mSessionId = bundle.getString("SESSION_ID");
                setTitle(bundle.getString("EXTRA_FRAGMENT_TYPE", getString(R.string.utilities_bill_pay)));

                initUI();

            } else {
                // Without arguments, or without the form key, the host activity is closed instead
                // of showing an empty screen.
                getActivity().finish();
            }

        } else {
            getActivity().finish();
        }
    }

    public void setTitle(String title) {
        // Does nothing when the host is not an AppCompatActivity or has no support action bar.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            if (appCompatActivity.getSupportActionBar() == null) {
                return;
            }
            appCompatActivity.getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onFormBuilderInvalidateList(ArrayList<Field> listFields) {
        FeedItemList feedItems = new FeedItemList();
        // Pixel margin carried as the payload of each underline item.
        final int sideDipsVal = Resource.getPixelSizeForDimen(R.dimen.margin_home_screen_right);
        feedItems.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_BUILDER_UNDERLINE.name(), sideDipsVal));
        FeedItem fieldFeedItem;
        for (Field mCurrentField : listFields) {
            if (mCurrentField.getInputType().equals(FormConstants.TYPE.SUBMIT) || mCurrentField.getInputType().equals(FormConstants.TYPE.FETCH)) {
                feedItems.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_BUILDER_UNDERLINE.name(), sideDipsVal));
                fieldFeedItem = new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_BUILDER_SUBMIT.name(), mCurrentField);
                feedItems.addItem(fieldFeedItem);
                break;
            } else {
                if (mCurrentField.isEditable()) {
                    fieldFeedItem = new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_BUILDER_EDITABLE.name(), mCurrentField);
                } else {
                    fieldFeedItem = new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_BUILDER_NON_EDITABLE.name(), mCurrentField);
                }
                feedItems.addItem(fieldFeedItem);
            }
        }
        mFormGenericListAdapter.updateItems(feedItems);
    }

    @Override
    public void onFormBuilderPostForm(String formSubmitURL, HashMap<String, String> postData) {
        // postData is not used here; only the URL is kept for the later payment, and the flow
        // continues with the mobile number prompt.
        formPostURL = formSubmitURL;
        getUserMobileNoDialog("");
    }

    @Override
    public void onFormBuilderShowDropDownOption(String key, HashMap<String, String> parentData, String contextPath) {

    }

    @Override
    public void onFormBuilderFetchDropDownData(String dependentDropDownKey, String postUrl) {

    }

    @Override
    public void onFormBuilderFetchSSANData(String soal, String key) {
    }

    @Override
    public void onFetchSearchableDependentFieldData(FieldSearchableText field, String contextPath) {

    }

    @Override
    public void onFormBuilderGetNewForm(String contextPath, HashMap<String, String> params) {
    }

    @Override
    public void onFetchFormData(String contextPath, String postUrl) {
    }

    @Override
    public void onFormBuilderShowError(String errorMessage) {
    }

    @Override
    public void onFormBuilderFetchFormData(String contextPath) {
    }

    @Override
    public void onFormBuilderFilterSSANData(String postParamName, ArrayList<String> data, String childCntextPath) {
    }

    @Override
    public void onViewHolderClicked(ItemVH itemVH, View v) {
        // Only the submit button reacts, and only when its tag holds the Field to post.
        if (v.getId() == R.id.item_form_submit_button_submit) {
            if (v.getTag() instanceof Field) {
                Util.hideKeyboard(v);
                mFormBuilder.clickPostButton((Field) v.getTag(), contextPath);
            }
        }
    }

    /**
     * errorMsg reaches the dialog as "utilityMpinError"; every call here passes an empty string.
     */
    private void getUserMobileNoDialog(String errorMsg) {
        final DialogMobileNo dialogMobileNo = new DialogMobileNo();
        final Bundle mobileArgs = new Bundle();
        mobileArgs.putString("utilityMpinError", errorMsg);
        dialogMobileNo.setArguments(mobileArgs);

        dialogMobileNo.setListener(new DialogMobileNo.OnMobileDialogButtonClicked() {
            @Override
            public void onProceedClick(String mobileNo) {
                dialogMobileNo.dismiss();
                // Stored before the task starts because the OTP success handler reads it to fill
                // the dialog arguments.
                customerMobileNo = mobileNo;
                doGenerateOtpGatewayTask(mobileNo);
            }
        });
        dialogMobileNo.show(getActivity().getSupportFragmentManager(), "DialogMobile");
    }

    @Subscribe
    public void onOtpGenerated(GenerateInsOTPEvent generateInsOTPEvent) {
        // Hides the loading dialog shown before the OTP request, for both outcomes.
        DialogUtil.dismissLoadingDialog();

        HashMap<String, String> formDataMap = mFormBuilder.getFormDataMap();
        MetaResponse response = generateInsOTPEvent.getResponse();
        if (response.getCode() == 0) {
            EnterOTPDialog epd = new EnterOTPDialog();
            epd.setValues(this,"","");
            Bundle args = new Bundle();
            args.putInt("whichFragmentToLoad", 1010);
            args.putSerializable("insurance_data", formDataMap);
            args.putString("customer_mobile_no", customerMobileNo);
            args.putString("sessionId", mSessionId);
            args.putInt("ins_payment_type", 200);
            epd.setArguments(args);

            epd.show(getActivity().getSupportFragmentManager(), "FragmentTabUtilityElectricity");

            Toast.makeText(getContext(), getString(R.string.success_otp_generated), Toast.LENGTH_SHORT).show();
        } else {
            String showMessageText = response.getMessageText();
            if (!Util.isValidString(showMessageText)) {
                showMessageText = "Something Went Wrong.";
            }
            showErrorMessageDialog(showMessageText);
        }

    }

    private void doGenerateOtpGatewayTask(String mobileNo) {

        GenerateOTPRequestDTO generateOTPRequestDTO = new GenerateOTPRequestDTO();
        generateOTPRequestDTO.setVer(Constants.DEFAULT_VERSION);
        generateOTPRequestDTO.setFeSessionId(Util.sessionId());
        generateOTPRequestDTO.setChannel("RAPP");
        generateOTPRequestDTO.setCustomerId(mobileNo);
        generateOTPRequestDTO.setPartnerId("RETAPP");
        if (APBLibApp.isOTPChanges) {
            generateOTPRequestDTO.setUcid("");
        }
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new GenerateOTPTask(generateOTPRequestDTO, 103));
    }

    @Subscribe
    public void onGatewayOTPGenerated(GenerateOTPResponse mGenerateOTPResponse) {
        DialogUtil.dismissLoadingDialog();

        HashMap<String, String> formDataMap = mFormBuilder.getFormDataMap();
        // Added after the builder's values, so on a shared key the user data wins.
        formDataMap.putAll(mUserMap);

        GenerateOTPResponseDTO generateOTPResponseDTO = mGenerateOTPResponse.getResponseDTO();
        if (generateOTPResponseDTO == null || generateOTPResponseDTO.getCode() == null || !generateOTPResponseDTO.getCode().equalsIgnoreCase("0")) {
            String showMessageText = mGenerateOTPResponse.getMessageText();
            if (!Util.isValidString(showMessageText)) {
                showMessageText = "Something Went Wrong.";
            }
            showErrorMessageDialog(showMessageText);
        } else {

            EnterOTPDialog epd = new EnterOTPDialog();
            epd.setValues(this,"","");
            Bundle args = new Bundle();
            args.putInt("whichFragmentToLoad", 1010);
            args.putSerializable("insurance_data", formDataMap);
            args.putString("customer_mobile_no", customerMobileNo);
            args.putString("sessionId", mSessionId);
            // The stored submit URL travels with the dialog so the payment can be posted after the
            // OTP is entered.
            args.putString("form_submit_url", formPostURL);
            args.putInt("ins_payment_type", 200);
            epd.setArguments(args);
            epd.show(getActivity().getSupportFragmentManager(), "FragmentFormSummary");
            Toast.makeText(getContext(), getString(R.string.success_otp_generated), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void doRegenerateOTP() {
        getUserMobileNoDialog("");

    }

    @Override
    public void doTrancWork(TransactionDTO mTransactionDTO) {

    }

    @Subscribe
    public void onInsuranceBillPaid(BillPaySEvent event) {
        DialogUtil.dismissLoadingDialog();
        if (event.getResponse() != null) {
            if (event.getResponse().getErrorCode() == null || !event.getResponse().getErrorCode().equalsIgnoreCase("0")) {
                if (event.getResponse().getMessageText() != null) {
                    Util.showSnackBar(getView(), event.getResponse().getMessageText());
                } else {
                    Util.showSnackBar(getView(), getString(R.string.unable_to_pay_bill));
                }
            } else {
                Bundle args = new Bundle();
                args.putParcelable("form_data", event.getResponse());

                // launch insurance transaction result screen
                launchFragment(new FragmentInsuranceResult(), FragmentInsuranceResult.class.getSimpleName(), args);
            }
        } else {
            // When there is no response, the message is shown only while getActivity() is non-null.
            if (getActivity() != null) {
                Util.showSnackBar(getView(), getString(R.string.unable_to_pay_bill));
            }
        }
    }

    @Subscribe
    public void onBillPayError(VolleyError error) {
        DialogUtil.dismissLoadingDialog();
        if (error != null)
            Util.showSnackBar(getActivity().getCurrentFocus(), error.toString());
    }

    private void doGenerateOtpTask(String mobileNo) {

        // Runs only for a non-empty mFormData. The listed keys are removed so the remaining
        // entries become the OTP template data; exceptions while filling the DTO are ignored.
        if (mFormData != null && mFormData.size() != 0) {
            mFormData.remove("custAuthType");
            mFormData.remove("submit");
            mFormData.remove("biller");
            mFormData.remove("feId");
            mFormData.remove("customerId");
            mFormData.remove("feSessionId");
            mFormData.remove("operator");

            GenerateInsOtpDto mGenerateInsOtpDto = new GenerateInsOtpDto();
            GenerateInsOtpDto.CommunicationDetailsBean communicationDetailsBean = new GenerateInsOtpDto.CommunicationDetailsBean();
            try {
                mGenerateInsOtpDto.setChannel("RAPP");
                mGenerateInsOtpDto.setRequestTimestamp(Util.getAadhaarTimeStamp());
                mGenerateInsOtpDto.setMobileNumber(mobileNo);
                communicationDetailsBean.setLanguageId("en-IN");
                communicationDetailsBean.setTemplateCode(INSURANCE_PAYMENT);
                communicationDetailsBean.setTemplateData(mFormData);

                mGenerateInsOtpDto.setCommunicationDetails(communicationDetailsBean);
            } catch (Exception e) {
            }
            DialogUtil.showLoadingDialog(getContext());
        }
    }

    /**
     * Error dialog in which both buttons only dismiss it.
     */
    private void showErrorMessageDialog(String showMessageText) {
        final DialogGeneric dialogInfoMessage = new DialogGeneric();
        dialogInfoMessage.config(showMessageText, getString(R.string.btn_ok), getString(R.string.btn_cancel), false,
                getResources().getColor(R.color.error_dialog_textcolor), getResources().getColor(R.color.error_dialog_bgcolor), new DialogGeneric.GenericDialogCallBack() {
                    @Override
                    public void onSecondButtonClick(DialogGeneric dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void oneFirstButtonClick(DialogGeneric dialog) {
                        dialog.dismiss();

                    }
                });
        dialogInfoMessage.show(getFragmentManager(), "GenericDialog");
    }

    /**
     * Assembly order matters: sSelectedMap first, then mUserMap overrides it, then the fixed keys
     * override both. For example, if both maps hold BillAmount, mUserMap's value wins at putAll,
     * then the explicit put restores sSelectedMap's value. The removals alter the mUserMap field
     * itself, not a copy.
     */
    private void makeBillPaymentRequest(String mpin, HashMap<String, String> sSelectedMap) {
        HashMap<String, String> mapMobile = new HashMap<>();
        mUserMap.remove("custAuthType");
        mUserMap.remove("SessionId");
        mapMobile.putAll(sSelectedMap);
        mapMobile.putAll(mUserMap);
        mapMobile.put("mpin", mpin);
        mapMobile.put("custAuthType", "NOAUTH");
        mapMobile.put("SessionId", mSessionId);
        mapMobile.put("BillAmount", sSelectedMap.get("BillAmount"));
        mapMobile.put("BillNumber", sSelectedMap.get("BillNumber"));

        DialogUtil.showLoadingDialog(getContext());
        // Runs on the single-threaded executor with request id 200; the result arrives as a
        // BillPaySEvent or a VolleyError on the bus.
        ThreadUtils.getSingleThreadedExecutor().submit(new PayBillInsuranceTask(formPostURL, mapMobile, 200));
    }

    public void launchFragment(Fragment fragment, String fragmentName, Bundle bundle) {
        // A null fragment is ignored. Otherwise the new fragment is added over this one inside
        // fragment_container, under a back stack entry with the same name, so Back returns to this
        // summary.
        if (fragment != null) {
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, fragmentName)
                    .addToBackStack(fragmentName)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // While this screen is visible the window resizes for the keyboard, keeping the list
            // and submit row reachable; onStop switches this off again.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
