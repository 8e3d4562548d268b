/*
 * Fragment screen where a user picks a company, enters a mobile number, confirms it by OTP and
 * then sees that number's debit mandates, from which one can be sent by SMS. The company list
 * comes from a background dropdown task whose result arrives over the Otto bus in
 * onDropDownFetchDataResponse. Submitting the form calls generateOTP, whose GenerateCmsOtpEvent
 * reaches onSMSSent and opens the verification dialog. The dialog's onVerify checks the OTP, then
 * getMandates loads the mandates and filterMandates narrows them to the chosen company before they
 * go into the list. The verification token, the dialog reference, the isSendingOTP flag and the
 * latest Rx subscription are shared across these steps.
 */
package com.zalmevex.apblib.debitmandate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.event.GenerateCmsOtpEvent;
import com.zalmevex.apblib.cms.response.GenerateInsOTPResponse;
import com.zalmevex.apblib.cms.task.GenerateCmsOtpTask;
import com.zalmevex.apblib.debitmandate.adapter.DebitMandateListAdapter;
import com.zalmevex.apblib.debitmandate.dto.DataKeyValue;
import com.zalmevex.apblib.debitmandate.dto.SIListResponseDto;
import com.zalmevex.apblib.debitmandate.dto.SendSmsDto;
import com.zalmevex.apblib.debitmandate.dto.ValidateOTPRequestDto;
import com.zalmevex.apblib.debitmandate.task.SendSmsTask;
import com.zalmevex.apblib.debitmandate.task.ValidateOTPTask;
import com.zalmevex.apblib.debitmandate.task.ViewMandateTask;
import com.zalmevex.apblib.dialog.MpinOtpCommonVerificationDialog;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.formbuilder.dto.DropdownData;
import com.zalmevex.apblib.formbuilder.task.FetchDropDownDataTask;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DateUtils;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.GenerateOtpInsDto;
import com.zalmevex.apblib.view.DropdownView;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import com.squareup.otto.Subscribe;
import io.reactivex.SingleObserver;
public class FragmentViewMandate extends Fragment implements View.OnClickListener
,MpinOtpCommonVerificationDialog.MpinOTPCommonDialogListener
,DebitMandateListAdapter.OnItemClickLisetner
{


    /**
     * Shows the company labels; its selected value is compared case-insensitively with those
     * labels to find the company's purpose code.
     */
    private DropdownView spinCompany;
    private TextInputLayout inputNumberLayout;
    private EditText etAccountNo;
    private RecyclerView rvMandates;
    /**
     * Stays null until a dropdown response with at least one entry arrives; while it is null,
     * filterMandates keeps every mandate.
     */
    private List<DropdownData.DropDownValue> companyList;
    private CardView cvRequestMandate;
    /**
     * Taken from the OTP generation response and sent back in onVerify. Each successful
     * generation, including a resend, replaces it.
     */
    private String mVerificationToken;
    /**
     * Created in onSMSSent; the callbacks in onVerify and getMandates call setError or dismiss on
     * it, so they depend on it having been shown first.
     */
    private MpinOtpCommonVerificationDialog mpinOTPCommonVerificationDialog;
    /**
     * Set true by generateOTP and false by sendSMS. onSMSSent opens the OTP dialog only while it
     * is true and otherwise shows the response message.
     */
    private boolean isSendingOTP=false;
    /**
     * Holds the most recent subscription from onVerify, getMandates or sendSMS. Each new request
     * overwrites it, and onDestroyView disposes it.
     */
    private Disposable mandateDisposable;

    public FragmentViewMandate() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_view_debit_mandate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering on the bus before the fetch is submitted means the subscriber is already in
        // place when the background result is posted.
        BusProvider.getInstance().register(this);
        init();
        DialogUtil.showLoadingDialog(getContext());
        // The result comes back as a DropdownData on the bus, and onDropDownFetchDataResponse
        // dismisses the loading dialog shown just above.
        ThreadUtils.getDefaultExecutorService().submit(new FetchDropDownDataTask("-1", "/datasource/1", "v3/debit_mandate"));
    }

    /**
     * Looks up views through getView(), so it only works once onCreateView has returned;
     * onViewCreated calls it.
     */
    private void init() {

        spinCompany=(DropdownView)getView().findViewById(R.id.spinCompany);
        inputNumberLayout=(TextInputLayout)getView().findViewById(R.id.inputNumberLayout);
        etAccountNo=(EditText)getView().findViewById(R.id.etAccountNo);
        rvMandates=(RecyclerView)getView().findViewById(R.id.rvMandates);
        cvRequestMandate=(CardView)getView().findViewById(R.id.cvRequestMandate);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMandates.setLayoutManager(linearLayoutManager);
        getView().findViewById(R.id.btnSubmit).setOnClickListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the bus registration made in onViewCreated. Disposing the pending subscription
        // stops its callbacks from touching a view that no longer exists.
        BusProvider.getInstance().unregister(this);
        if (mandateDisposable != null) {
            mandateDisposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the submit button has this listener, and no OTP is requested unless every form
        // check passes.
        if (v.getId() == R.id.btnSubmit && isFormValid()) {
            generateOTP();
        }
    }

    /**
     * Runs the checks in order and stops at the first failure. A missing company selection shows
     * its empty message in a snackbar, and the two number checks receive the input layout along
     * with their error texts and a length of 10.
     */
    private boolean isFormValid() {

        if(!spinCompany.isValidSelection()){
            Util.showSnackBar(getView(), spinCompany.getEmptyMessage());
            return false;
        }

        if(!Util.isValidInputTextFieldValue(inputNumberLayout, "Enter Mobile Number",
                "Enter 10 digit mobile number",10)){
            return false;
        }

        if(!Util.isValidPhoneNumber(inputNumberLayout, "Enter valid phone number")){
            return false;
        }

        return true;
    }

    /**
     * Called from onClick and from onResendOTP. It sends the entered number as the customer id and
     * the selected company as reference2 on a single-threaded executor. The reply arrives as a
     * GenerateCmsOtpEvent in onSMSSent, which closes the loading dialog.
     */
    private void generateOTP() {

        isSendingOTP=true;
        GenerateOtpInsDto generateOtpDto = new GenerateOtpInsDto();
        generateOtpDto.setVer("1.0");
        generateOtpDto.setFeSessionId(Util.getInsuranceSessionId());
        generateOtpDto.setLanguageId("001");
        generateOtpDto.setCustomerId(etAccountNo.getText().toString());
        generateOtpDto.setChannel("RAPP");
        generateOtpDto.setReference2(spinCompany.getSelectedValue());
        DialogUtil.showLoadingDialog(getContext());
        generateOtpDto.setReference1("");
        generateOtpDto.setReference3("");
        generateOtpDto.setPartner("VIEW_DEBIT_MANDATE");
        generateOtpDto.setRequestType("VIEW_DEBIT_MANDATE");
        generateOtpDto.setTempDataModel("");
        ThreadUtils.getSingleThreadedExecutor().submit(new GenerateCmsOtpTask(generateOtpDto));
    }

    /**
     * Any non-zero code is treated as a failure and its message text is shown. On success, the
     * label list is built in the same order as companyList, so both lists line up index by index.
     */
    @Subscribe
    public void onDropDownFetchDataResponse(DropdownData dropdownData) {

        DialogUtil.dismissLoadingDialog();
        if (dropdownData.getCode() != 0) {
            Util.showSnackBar(getView(), dropdownData.getMessageText());
            return;
        }

        if (dropdownData.getDropDownValueList() != null && dropdownData.getDropDownValueList().size() > 0) {

            companyList = dropdownData.getDropDownValueList();
            List<String> companyNamesList = new ArrayList<>();
            for(DropdownData.DropDownValue dropDownValue:companyList){
                companyNamesList.add(dropDownValue.getLabel());
            }

            spinCompany.setDropdown(companyNamesList);

        }
        else{
            // A success code with a null or empty list still counts as a failure, and the dropdown
            // keeps whatever it showed before.
            Util.showSnackBar(getView(),getString(R.string.server_error) );
        }
    }

    /**
     * Handles the OTP generation reply. A null response shows the generic server error. A failed
     * or unexpected response shows the server's message text.
     */
    @Subscribe
    public void onSMSSent (GenerateCmsOtpEvent event) {

        DialogUtil.dismissLoadingDialog();
        GenerateInsOTPResponse response = event.getResponse();
        if(response!=null) {

            if (isSendingOTP && response.isSuccessful() &&
                    response.getResponseDTO() != null) {
                mVerificationToken = response.getResponseDTO().getVerificationToken();
                // The prompt masks the number with a fixed prefix string and then appends
                // substring(6). With a 10-digit entry, that substring is the last four digits.
                mpinOTPCommonVerificationDialog = MpinOtpCommonVerificationDialog.newInstance(true, false,
                        getString(R.string.we_have_just_sent_you) +
                                getString(R.string.phone_mask_first_six) +
                                etAccountNo.getText().toString().substring(6, etAccountNo.getText().length())
                                + getString(R.string.please_submit_the_otp));
                mpinOTPCommonVerificationDialog.setMpinOTPCommonDialogListener(FragmentViewMandate.this);
                // The dialog reports back through onVerify and onResendOTP, because this fragment
                // was set as its listener on the line above.
                mpinOTPCommonVerificationDialog.show(getActivity().getSupportFragmentManager(), "DebitMandateOTPDialog");
            }
            else{
                Util.showSnackBar(getView(),response.getMessageText());
            }

        }
        else{
            Util.showSnackBar(getView(), getString(R.string.server_error));
        }

    }

    /**
     * Builds the validation request from the typed OTP, the entered number and the token stored in
     * onSMSSent. On success it moves on to getMandates and leaves the dialog open. Any failure is
     * shown inside the dialog so the user can try again.
     */
    @Override
    public void onVerify(String otp, String mPin) {

        DialogUtil.showLoadingDialog(getActivity());
        ValidateOTPRequestDto mValidateOTPRequestDto = new ValidateOTPRequestDto();
        mValidateOTPRequestDto.setVer("1.0");
        mValidateOTPRequestDto.setFeSessionId(Util.getInsuranceSessionId());
        mValidateOTPRequestDto.setLanguageId("001");
        mValidateOTPRequestDto.setLangId("001");
        mValidateOTPRequestDto.setCustomerId(etAccountNo.getText().toString());
        mValidateOTPRequestDto.setChannel("RAPP");
        mValidateOTPRequestDto.setOtpCode(otp);
        mValidateOTPRequestDto.setVerificationToken(mVerificationToken);
        ValidateOTPTask validateOTPTask = new ValidateOTPTask(mValidateOTPRequestDto);
        validateOTPTask.requestRx().subscribe(new SingleObserver<CommonResponseDTO>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroyView can dispose this request if the view goes away before it
                // completes.
                mandateDisposable = d;

            }

            @Override
            public void onSuccess(CommonResponseDTO response) {

                DialogUtil.dismissLoadingDialog();
                if(response!=null){
                    APBCommonRestResponse apbCommonRestResponse=new APBCommonRestResponse(response);
                    if(apbCommonRestResponse.isSuccessful()) {
                        getMandates();
                    }
                    else{
                        // A server-side rejection keeps the dialog open and shows the server's
                        // error message inside it.
                        mpinOTPCommonVerificationDialog.setError(apbCommonRestResponse.getErrorMessage());
                    }
                }
                else{
                    mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
                }

            }

            @Override
            public void onError(Throwable e) {

                DialogUtil.dismissLoadingDialog();
                // Volley errors carry a server response that APBCommonRestResponse turns into a
                // message. Any other throwable falls back to the generic server error.
                if(e instanceof VolleyError){
                    APBCommonRestResponse apbCommonRestResponse=new APBCommonRestResponse((VolleyError) e);
                    mpinOTPCommonVerificationDialog.setError(apbCommonRestResponse.getErrorMessage());
                }
                else{
                    mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
                }
            }
        });

    }

    /**
     * Fetches mandates for the entered number once the OTP is accepted. The dialog is dismissed
     * only when the response succeeds and has data; every earlier failure is written into the
     * dialog instead.
     */
    public void getMandates(){

        DialogUtil.showLoadingDialog(getActivity());
        ViewMandateTask viewMandateTask=new ViewMandateTask(etAccountNo.getText().toString());
        viewMandateTask.requestRx().subscribe(new SingleObserver<SIListResponseDto>() {
            @Override
            public void onSubscribe(Disposable d) {
                mandateDisposable = d;

            }

            @Override
            public void onSuccess(SIListResponseDto response) {

                DialogUtil.dismissLoadingDialog();
                if(response!=null){
                    APBCommonRestResponse apbCommonRestResponse=new APBCommonRestResponse(response);
                    if(apbCommonRestResponse.isSuccessful()) {
                        if(response.getData()!=null){
                            // From here on, failures go to snackbars, because the dialog is
                            // already gone.
                            mpinOTPCommonVerificationDialog.dismiss();
                            if(response.getData().getSiList()!=null && !response.getData().getSiList().isEmpty()){
                                filterMandates(response.getData().getSiList());
                            }
                            else{
                                // An empty or missing mandate list shows the server's message when
                                // one exists and the generic error otherwise.
                                Util.showSnackBar(getView(), !TextUtils.isEmpty(response.getData().getMessage())  ? response.getData().getMessage() : getString(R.string.server_error));

                            }
                        }
                        else{
                            mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
                        }
                    }
                    else{
                        mpinOTPCommonVerificationDialog.setError(apbCommonRestResponse.getErrorMessage());
                    }
                }
                else{
                    mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
                }

            }

            @Override
            public void onError(Throwable e) {

                DialogUtil.dismissLoadingDialog();
                if(e instanceof VolleyError){
                    APBCommonRestResponse apbCommonRestResponse=new APBCommonRestResponse((VolleyError) e);
                    mpinOTPCommonVerificationDialog.setError(apbCommonRestResponse.getErrorMessage());
                }
                else{
                    mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
                }
            }
        });

    }

    /**
     * Changes the given list in place. It drops each mandate whose purpose code is non-empty and
     * differs, ignoring case, from the selected company's code. Mandates with an empty purpose
     * code are always kept, and no filtering happens when no company matches.
     */
    private void filterMandates(List<SIListResponseDto.DataBean.SIResponse> siList) {

        DropdownData.DropDownValue selectedCompany= getCompanyFromSelectedValue();
        if(selectedCompany!=null){

            for(int i=0;i<siList.size();i++){

                if(!TextUtils.isEmpty(siList.get(i).getPurposeCode()) &&
                        !siList.get(i).getPurposeCode().equalsIgnoreCase(selectedCompany.getPurposeCode())){
                    siList.remove(i);
                    // Stepping back makes up for the shift after removal. For example, with codes
                    // [A, B, A] and company A, B is removed at i=1, i drops to 0, and the loop
                    // then checks the second A at index 1 and keeps it.
                    i--;
                }
            }
        }
        if(siList.size()>0){
            // The fragment is passed in as the item listener, so the adapter's item action calls
            // sendSMS; the selected company value is passed along too.
            DebitMandateListAdapter debitMandateListAdapter=new DebitMandateListAdapter
                    (getActivity(),siList,FragmentViewMandate.this,spinCompany.getSelectedValue());
            rvMandates.setAdapter(debitMandateListAdapter);
            // The request form is hidden and the list shown only when something is left to show.
            // An empty result leaves both views as they were.
            cvRequestMandate.setVisibility(View.GONE);
            rvMandates.setVisibility(View.VISIBLE);
        }
        else{
            // Reached when the filter removed every mandate; the OTP dialog has already been
            // dismissed at this point.
            Util.showSnackBar(getView(),getString(R.string.no_match_found_try_again));
        }
    }

    /**
     * Dismisses the current dialog before requesting a new OTP. onSMSSent then creates a new
     * dialog and replaces the stored reference.
     */
    @Override
    public void onResendOTP() {
        mpinOTPCommonVerificationDialog.dismiss();
        generateOTP();
    }

    /**
     * Sends the chosen mandate's details as key-value pairs for the SEND_DEBIT_MANDATE template.
     * Clearing isSendingOTP first means any later GenerateCmsOtpEvent shows only a message and
     * does not open the OTP dialog.
     */
    @Override
    public void sendSMS(SIListResponseDto.DataBean.SIResponse siResponse) {

        isSendingOTP=false;
        DialogUtil.showLoadingDialog(getContext());
        SendSmsDto sendSmsDto=new SendSmsDto();
        List<DataKeyValue> dataKeyValueList=new ArrayList<>();
        // substring(6) cuts off the first six characters. With a 10-digit entry, mobNo carries
        // only the last four digits, while customerId below gets the full number.
        dataKeyValueList.add(new DataKeyValue("mobNo",etAccountNo.getText().toString().substring(6)));
        dataKeyValueList.add(new DataKeyValue("amount",siResponse.getAmount()));
        dataKeyValueList.add(new DataKeyValue("purpose",siResponse.getPurposeCode()));
        dataKeyValueList.add(new DataKeyValue("billerName", spinCompany.getSelectedValue()));
        // Both dates are converted from the date_time_format_5 pattern to date_format_1 before
        // being sent.
        dataKeyValueList.add(new DataKeyValue("startDate", DateUtils.changeDateFormat(siResponse.getStartDate()
                , getString(R.string.date_time_format_5), getString(R.string.date_format_1))));
        dataKeyValueList.add(new DataKeyValue("endDate", DateUtils.changeDateFormat(siResponse.getEndDate()
                , getString(R.string.date_time_format_5), getString(R.string.date_format_1))));
        dataKeyValueList.add(new DataKeyValue("uniqueReferenceNo", siResponse.getPurposeRefNo()));
        sendSmsDto.setTempDataKeyValues(dataKeyValueList);
        sendSmsDto.setTemplateCode("SEND_DEBIT_MANDATE");
        sendSmsDto.setCustomerId(etAccountNo.getText().toString());

        SendSmsTask sendSmsTask=new SendSmsTask(sendSmsDto);
        sendSmsTask.requestRx().subscribe(new SingleObserver<CommonResponseDTO>() {
            @Override
            public void onSubscribe(Disposable d) {
                mandateDisposable = d;

            }

            @Override
            public void onSuccess(CommonResponseDTO response) {

                DialogUtil.dismissLoadingDialog();
                // A null success value only closes the loading dialog and shows no message.
                if(response!=null){
                    APBCommonRestResponse apbCommonRestResponse=new APBCommonRestResponse(response);
                    if(apbCommonRestResponse.isSuccessful()) {
                        // Uses the server's meta description as the confirmation text and falls
                        // back to the generic server error string when the description is empty.
                        Util.showSnackBar(getView(), !TextUtils.isEmpty(response.getMeta().getDescription()) ? response.getMeta().getDescription() : getString(R.string.server_error));
                        LogUtils.infoLog("SEND SMS","SentSuccess");
                    }
                    else{
                        Util.showSnackBar(getView(), getString(R.string.server_error));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogUtil.dismissLoadingDialog();
                if(e instanceof VolleyError){
                    APBCommonRestResponse apbCommonRestResponse=new APBCommonRestResponse((VolleyError) e);
                    // The parsed error message is used when it is non-empty; otherwise the generic
                    // server error is shown.
                    Util.showSnackBar(getView(),!TextUtils.isEmpty(apbCommonRestResponse.getErrorMessage())  ? apbCommonRestResponse.getErrorMessage() : getString(R.string.server_error));
                }
                else{
                    Util.showSnackBar(getView(),getString(R.string.server_error));
                }
            }
        });
    }

    /**
     * Returns the first company whose purpose code is non-empty and whose label matches the
     * selected value, ignoring case. Entries without a purpose code are skipped. It returns null
     * when the list has not loaded or nothing matches, and filterMandates then skips filtering.
     */
    private DropdownData.DropDownValue getCompanyFromSelectedValue() {

        if(companyList!=null){

            for(DropdownData.DropDownValue dropDownValue:companyList){

                if(!TextUtils.isEmpty(dropDownValue.getPurposeCode()) &&
                        dropDownValue.getLabel().equalsIgnoreCase(spinCompany.getSelectedValue())){
                    return dropDownValue;
                }
            }
        }
        return null;
    }
}
