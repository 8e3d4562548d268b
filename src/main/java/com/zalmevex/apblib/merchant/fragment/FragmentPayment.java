/*
 * Runs a merchant payment form that collects an amount and a customer mobile number, requests an
 * OTP for them, and then submits the entered OTP to complete the transaction. The view is inflated
 * and registered on the Otto bus in onCreateView, and setup in init is held back until contacts
 * permission is granted. Clicks build request DTOs, show a loading dialog and submit a task to the
 * executor. The @Subscribe handlers take the OTP and transaction events, dismiss the dialog, and
 * either show an inline error, switch the form to OTP entry, or replace this fragment with a
 * result screen. The amount and customerID fields are set during validation and reused by
 * makeOTPRequest, including on resend.
 */
package com.zalmevex.apblib.merchant.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.merchant.adapter.ContactsAutoCompleteCursorAdapter;
import com.zalmevex.apblib.merchant.dto.MIPOTPGenerateRequestDTO;
import com.zalmevex.apblib.merchant.dto.MIPTXRequestDTO;
import com.zalmevex.apblib.merchant.event.MIPOTPEvent;
import com.zalmevex.apblib.merchant.event.MIPTXEvent;
import com.zalmevex.apblib.merchant.response.MIPOTPResponse;
import com.zalmevex.apblib.merchant.response.MIPTXResponse;
import com.zalmevex.apblib.merchant.task.MIPGenerateOTPTask;
import com.zalmevex.apblib.merchant.task.MIPTXTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import com.squareup.otto.Subscribe;
public class FragmentPayment extends Fragment implements View.OnClickListener {

    private TextInputLayout          mAmountLayout;
    private TextInputLayout          mMobileLayout;
    private TextInputLayout          mOTPLayout;
    private View                     mView;
    private AutoCompleteTextView     mobileNumberView;
    private ContactsAutoCompleteCursorAdapter adapter;
    /**
     * Request code sent with the contacts request and matched in onRequestPermissionsResult.
     */
    private final int REQUEST_CONTACTS = 111;


    public FragmentPayment() {
    }

    /**
     * If READ_CONTACTS is missing, it is requested and init is left to onRequestPermissionsResult,
     * so no click listener or contact autocomplete is wired until the user grants it.
     */
    private void checkPermissions(){

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED){
            requestPermission(Manifest.permission.READ_CONTACTS,REQUEST_CONTACTS);
            return;
        }
        init();
    }

    private void doGenerateOTPTask() {

        if (!Util.isValidInputTextFieldValue(mAmountLayout,"Enter Amount"))
            return;
        amount = mAmountLayout.getEditText().getText().toString();
        try { // Rejects non-numeric, zero and below-minimum amounts.
            float numValue = Float.parseFloat(amount);
            // Worked cases: "0.00" parses to 0 and gets the zero error, "9.5" gets the minimum
            // error, "12" passes, and "abc" throws NumberFormatException and lands in the catch.
            if (numValue == 0) {
                mAmountLayout.setErrorEnabled(true);
                mAmountLayout.setError("Entered Amount Cannot Be Zero");
                return;
            }
            else if (numValue < 10) {
                mAmountLayout.setErrorEnabled(true);
                mAmountLayout.setError(getContext().getString(R.string.err_mip_minimum_10));
                return;
            }
        } catch (Exception e) {
            if (e instanceof NumberFormatException) {
                mAmountLayout.setErrorEnabled(true);
                mAmountLayout.setError("Entered Amount need to be in Integer format only");
                return;
            }
            else {
                // Any exception other than NumberFormatException stops here without setting an
                // error on the layout.
                return;
            }
        }

        // Same view as mobileNumberView, so a number picked from the contact suggestions is read
        // here.
        AutoCompleteTextView editText = (AutoCompleteTextView)mView.findViewById(R.id.et_mip_number);
        customerID = editText.getText().toString();

        if(customerID.equalsIgnoreCase("")){
            Util.setInputLayoutError(mMobileLayout,"Enter Customer Number");
            return;
        } else if(customerID.length()<10){
            Util.setInputLayoutError(mMobileLayout,"Enter 10 digit mobile number");
            return;
        }
        // Runs only once both checks pass, because makeOTPRequest reads the amount and customerID
        // fields just assigned above.
        makeOTPRequest();
    }

    private void doVerificationTask() {
        // A false result from the Util check stops here, before any request is built or a dialog
        // is shown.
        if (!Util.isValidInputTextFieldValue(mOTPLayout, "Enter OTP", "Enter 6 digits OTP", 6))
            return;
        String generatedOTP = mOTPLayout.getEditText().getText().toString();
        MIPTXRequestDTO requestDTO = new MIPTXRequestDTO();
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setLanguageId("001");
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setOtp(generatedOTP);
        requestDTO.setChannel("RAPP");
        requestDTO.setApiMode("REAL");
        requestDTO.setPaymentRefNo(Util.getPaymentRefNumber());
        requestDTO.setEndMerchantName(APBSharedPrefrenceUtil.getString("name", ""));
        // The loading dialog stays up until onOTPVerified dismisses it.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new MIPTXTask(requestDTO));
    }

    /**
     * Needs mView to be inflated already. It is reached from checkPermissions or from a granted
     * permission result, so it runs once per created view.
     */
    private void init() {
        Typeface regularTypeFace = Util.getTondoRegularTypeFace(getContext());
        mView.findViewById(R.id.btn_mip_otp_generate).setOnClickListener(this);
        mView.findViewById(R.id.btn_mip_complete_tx).setOnClickListener(this);
        mView.findViewById(R.id.tv_mip_resent_otp).setOnClickListener(this);
        mView.findViewById(R.id.card_dashboard_item).setOnClickListener(this);
        ((Button) mView.findViewById(R.id.btn_mip_otp_generate)).setTypeface(regularTypeFace);
        ((Button) mView.findViewById(R.id.btn_mip_complete_tx)).setTypeface(regularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_mip_resent_otp)).setTypeface(regularTypeFace);
        mAmountLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_mip_amount);
        mMobileLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_mip_number);
        mOTPLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_mip_otp);
        Util.setInputLayouts(mAmountLayout, regularTypeFace);
        Util.setInputLayouts(mMobileLayout, regularTypeFace);
        Util.setInputLayouts(mOTPLayout, regularTypeFace);
        ((TextView) mView.findViewById(R.id.tv_frag_payment_title)).setText("Payments");
        ((TextView) mView.findViewById(R.id.tv_frag_payment_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));

        mobileNumberView = (AutoCompleteTextView)mView.findViewById(R.id.et_mip_number);
        // The adapter starts with a null cursor.
        adapter = new ContactsAutoCompleteCursorAdapter(getContext(),null);
        mobileNumberView.setAdapter(adapter);
        mobileNumberView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        mobileNumberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Worked example: "+91 98765-43210" loses every character outside letters, digits
                // and "+" and becomes "+919876543210" (13 characters). It starts with "+" and is
                // longer than 10, so the last 10 are kept: "9876543210".
                if(adapter!=null){
                    Cursor c = (Cursor) adapter.getItem(position);
                    String number = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    number = number.replaceAll("[^a-zA-Z0-9+]+","");
                    number = number.trim();
                    // Trimming applies only to numbers starting with "+" or "0". "919876543210"
                    // keeps its 12 characters and is cleared by the next check.
                    if ((number.startsWith("+") || number.startsWith("0")) && number.length()> 10) {
                        number = number.substring(number.length() - 10);
                    }
                    // Any result that is not exactly 10 characters, such as "12345", empties the
                    // field and sets an error on the mobile layout.
                    if(number.length() != 10){
                        number = "";
                        mMobileLayout.setError("Inappropriate mobile length");
                    }
                    mobileNumberView.setText(number);
                    mobileNumberView.setSelection(number.length());
                }
            }
        });
    }

    private void makeOTPRequest(){
        MIPOTPGenerateRequestDTO mobileOTPRequestDTO = new MIPOTPGenerateRequestDTO();
        mobileOTPRequestDTO.setAmount(amount);
        mobileOTPRequestDTO.setChannel("RAPP");
        mobileOTPRequestDTO.setCustomerNo(customerID);
        mobileOTPRequestDTO.setFeSessionId(Util.sessionId());
        mobileOTPRequestDTO.setLanguageId("001");
        mobileOTPRequestDTO.setVer(Constants.DEFAULT_VERSION);
        mobileOTPRequestDTO.setEndMerchantName(APBSharedPrefrenceUtil.getString("name", ""));
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new MIPGenerateOTPTask(mobileOTPRequestDTO));
    }

    /**
     * Shows or hides the shared error line. Every click clears it first through onClick.
     */
    private void setErrorText(String errorMessage, boolean showTextView) {
        TextView error = (TextView) mView.findViewById(R.id.tv_mip_error);
        error.setText(errorMessage);
        error.setVisibility(showTextView ? View.VISIBLE : View.GONE);
    }

    /**
     * The response code is passed on as "code" and the message as "miperr". whichFragmentToLoad is
     * always 8 here.
     */
    private void setResultScreen(int which, String message) {
        Fragment fragResult = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 8);
        bundle.putString("miperr", message);
        bundle.putInt("code", which);
        fragResult.setArguments(bundle);
        // Every back-stack entry is popped before the replace, so "Result" is the only entry left
        // afterward.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, fragResult).commit();
    }

    @Override
    public void onClick(View view) {
        // Clears any error shown by an earlier OTP response before the new action runs.
        setErrorText("", false);
        if (view.getId() == R.id.btn_mip_otp_generate) {
            doGenerateOTPTask();
        } else if (view.getId() == R.id.btn_mip_complete_tx) {
            doVerificationTask();
        } else if (view.getId() == R.id.tv_mip_resent_otp) {
            // Resend puts the form back in the generate state and calls makeOTPRequest directly.
            // It reuses the amount and customerID already stored without reading the fields again.
            mView.findViewById(R.id.et_mip_amount).setEnabled(true);
            mView.findViewById(R.id.et_mip_number).setEnabled(true);
            mView.findViewById(R.id.btn_mip_otp_generate).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.rr_mip_otp).setVisibility(View.GONE);
            mView.findViewById(R.id.btn_mip_complete_tx).setVisibility(View.GONE);
            makeOTPRequest();
        }else if (view.getId() == R.id.card_dashboard_item) {
            ((APBActivity)getActivity()).getSupportFragmentManager().beginTransaction().addToBackStack("DashBoard").replace(R.id.frag_container,new FragmentDashBoard(),"DashBoard").commit();
        }
    }

    /** The amount entered for the payment. **/
    private String amount;
    /** The Customer id **/
    private String customerID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_payment, container, false);
        // Paired with unregister in onDestroyView, so the handlers only touch mView while it
        // exists. Events posted after that are not delivered here.
        BusProvider.getInstance().register(this);
        checkPermissions();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onOTPReceive(MIPOTPEvent otpEvent) {
        DialogUtil.dismissLoadingDialog();
        MIPOTPResponse response = otpEvent.getResponse();
        if (response != null) {
            // Failure means a non-zero code or a missing response DTO. Error codes 2222, 9999,
            // 5555 and 1111 keep the user on the form with an inline message, and any other
            // failure goes to the result screen with the response's code.
            if (response.getCode() != 0 || response.getResponseDTO() == null) {
                String errorCode = response.getErrorCode();
                if (errorCode != null && (errorCode.equalsIgnoreCase("2222") ||
                        errorCode.equalsIgnoreCase("9999") ||
                        errorCode.equalsIgnoreCase("5555") ||
                        errorCode.equalsIgnoreCase("1111")))
                    setErrorText(response.getMessageText(), true);
                else
                    setResultScreen(response.getCode(), response.getMessageText());
            } else {
                setErrorText("", false);
                // On success the generate button is hidden, the OTP row and complete button are
                // shown, and the amount and number fields are locked until resend re-enables them.
                mView.findViewById(R.id.btn_mip_otp_generate).setVisibility(View.GONE);
                mView.findViewById(R.id.rr_mip_otp).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.btn_mip_complete_tx).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.et_mip_amount).setEnabled(false);
                mView.findViewById(R.id.et_mip_number).setEnabled(false);
            }
        } else setResultScreen(-1, "Something Went Wrong");
    }

    @Subscribe
    public void onOTPVerified(MIPTXEvent txEvent) {
        DialogUtil.dismissLoadingDialog();
        MIPTXResponse response = txEvent.getResponse();
        if (response != null) {
            // Success needs both a response DTO and code 0, and then opens the result screen with
            // code 0.
            if (response.getResponseDTO() != null && response.getCode() == 0)
                setResultScreen(response.getCode(), response.getMessageText());
            else {
                String errorCode = response.getErrorCode();
                // Codes 2223 and 2222 clear the OTP field and show the message on it, so the user
                // can retry on this screen. Any other failure leaves for the result screen.
                if (errorCode != null && (errorCode.equalsIgnoreCase("2223") || errorCode.equalsIgnoreCase("2222"))) {
                    mOTPLayout.getEditText().setText("");
                    mOTPLayout.getEditText().setSelection(0);
                    Util.setInputLayoutError(mOTPLayout, response.getMessageText());
                } else setResultScreen(response.getCode(), response.getMessageText());
            }
        } else setResultScreen(-1, "Something Went Wrong.");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any other case shows the dialog, including an empty grantResults from a dismissed
        // request or a different request code.
        if(requestCode == REQUEST_CONTACTS && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            init();
        }else {
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Pressing OK finishes the host activity.
                    getActivity().finish();
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                    .setTitle("")
                    .setMessage("Required permissions don't taken. This feature will not work")
                    .setPositiveButton("OK",onClickListener);
            builder.show();
        }
    }

    private void requestPermission(String permissionName, int permissionRequestCode) {
         // Uses the Fragment version of requestPermissions, so the answer is delivered to this
         // fragment's onRequestPermissionsResult.
         requestPermissions(new String[]{permissionName}, permissionRequestCode);
    }
}
