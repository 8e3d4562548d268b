/*
 * Collects a customer mobile number, validates it, and requests the customer's details on a
 * background executor while a loading dialog is shown. The reply comes through the Otto bus to
 * onCustDetailFetched, which closes the dialog. If the customer is Aadhaar-registered, it opens
 * CustomerActivity with fragment code 3001 for fingerprint verification for an MPIN reset;
 * otherwise it shows an error dialog. Retry in that dialog runs the fetch again using the field's
 * current text. Bus registration spans onCreateView to onDestroyView, so replies that arrive after
 * the view is gone are not delivered here.
 */
package com.zalmevex.apblib.customer.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.CustomerActivity;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.CustomerDetailRequestDTO;
import com.zalmevex.apblib.event.CustomerDetailEvent;
import com.zalmevex.apblib.response.CustomerDetailResponse;
import com.zalmevex.apblib.task.CustomerDetailTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import com.squareup.otto.Subscribe;

public class FragmentCustomerMPINResetTab extends Fragment implements View.OnClickListener {
    private TextInputLayout customerLayout;
    private View mView;
    /**
     * Shared by every error dialog: the first button (Retry) reruns the validation and fetch
     * before dismissing, and the second button (Cancel) only dismisses.
     */
    private DialogGeneric.GenericDialogCallBack callback = new DialogGeneric.GenericDialogCallBack() {
        @Override
        public void oneFirstButtonClick(DialogGeneric genericDialog) {
            doCustDetailFetchTask();
            genericDialog.dismiss();

        }

        @Override
        public void onSecondButtonClick(DialogGeneric genericDialog) {

            genericDialog.dismiss();

        }

    };

    private void doCustDetailFetchTask() {
        if (Util.isValidInputTextFieldValue(customerLayout, "enter customer number", "enter 10 digit customer number", 10)) {
            final CustomerDetailRequestDTO reqDto = new CustomerDetailRequestDTO();
            String customerNumber = customerLayout.getEditText().getText().toString();
            // Same length and leading-digit rule as the details tab: a number must have 10 digits
            // and start with 6 to 9 before any request is sent.
            if (customerNumber.startsWith("6") || customerNumber.startsWith("7") || customerNumber.startsWith("8") || customerNumber.startsWith("9")) {
                // Each attempt, including a retry, gets a fresh session id; the channel is fixed
                // at "RAPP" and the version at the library default.
                reqDto.setFeSessionId(Util.sessionId());
                reqDto.setChannel("RAPP");
                reqDto.setCustMsisdn(customerNumber);
                reqDto.setVer(Constants.DEFAULT_VERSION);
                // The dialog opens before the task is submitted, so onCustDetailFetched always has
                // a dialog to close when the reply arrives.
                DialogUtil.showLoadingDialog(getActivity());
                // Runs on the shared default executor; its outcome is handled once a
                // CustomerDetailEvent is posted on the bus.
                ThreadUtils.getDefaultExecutorService().submit(new CustomerDetailTask(reqDto));
            } else {
                Util.setInputLayoutError(customerLayout, "invalid mobile number");
            }

        }

    }

    private void init() {
        Typeface typeface = Util.getTondoRegularTypeFace(getContext());

        customerLayout = mView.findViewById(R.id.input_layout_customer_mobile);
        Util.setInputNumberLayout(customerLayout, typeface);
        ((Button) mView.findViewById(R.id.btn_customer_proceed)).setTypeface(typeface);
        mView.findViewById(R.id.btn_customer_proceed).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_customer_proceed) {
            doCustDetailFetchTask();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_customer_layout, null);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onCustDetailFetched(CustomerDetailEvent customerDetailEvent) {
        // Outcomes: a null response shows "Something went wrong". A non-zero code, a missing DTO
        // or a missing Aadhaar flag shows the server message as it is. A flag of "true" in any
        // letter case opens the fingerprint screen. Any other flag shows the server message, or a
        // default text when that message is null or empty. For example, code 0, flag "false" and
        // message "" show "Customer is not registered as Aadhaar User".
        DialogUtil.dismissLoadingDialog();
        CustomerDetailResponse customerDetailResponse = customerDetailEvent.getResponse();
        if(null!=customerDetailResponse) {
            if(customerDetailResponse.getCode() == 0 && null!=customerDetailResponse.getResponseDTO() && customerDetailResponse.getResponseDTO().getIsAadharRegisterd()!=null) {
                if (customerDetailResponse.getResponseDTO().getIsAadharRegisterd().equalsIgnoreCase("true")) {
                    openFingerPrint();
                }
                else {
                    showErrorDialog(customerDetailResponse.getMessageText() == null || customerDetailResponse.getMessageText().isEmpty()? "Customer is not registered as Aadhaar User" : customerDetailResponse.getMessageText());
                }
            }
            else
                showErrorDialog(customerDetailResponse.getMessageText());
        }
        else
        {
            showErrorDialog("Something went wrong");
        }
    }

    private void openFingerPrint() {
        Intent intent = new Intent(getContext(), CustomerActivity.class);
        intent.putExtra("customerverficationformpinreset", true);
        // The number is read again from the field when the reply arrives, not taken from the
        // request that was sent.
        intent.putExtra("customerNumber", customerLayout.getEditText().getText().toString());
        intent.putExtra("whichFragmentToLoad",3001);
        // Started from the fragment, so the result is routed back to this fragment, unlike the
        // details tab, which starts through the activity.
        startActivityForResult(intent, 100);
    }

    private void showErrorDialog(String errorMessage) {
        DialogGeneric errorDialog = new DialogGeneric();
        // Arguments in order are the message, the two button labels, a boolean flag, the text
        // colour, the background colour and the shared Retry/Cancel callback.
        errorDialog.config(errorMessage, "Retry", "Cancel", true, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), callback);
        errorDialog.show(getActivity().getSupportFragmentManager(), "custProfileData");
    }
}
