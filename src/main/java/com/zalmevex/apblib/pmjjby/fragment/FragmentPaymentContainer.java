/*
 * Runs the payment step: it first asks a background task for a payment request id, then embeds a
 * child payment fragment for that id, and finally replaces the whole activity back stack with a
 * result screen. initViews copies the arguments into fields before onViewCreated calls
 * generatePrId. generatePrId submits PrIdGeneratorTask, and its answer comes back as a
 * PrGeneratorEvent on the bus to onPrIdGenerated. When that succeeds, loadBiometricFragment adds
 * APBPaymentFragment with this fragment as its InsuranceCallBack, so onPaymentSuccess and
 * onPaymentError receive the outcome. Bus registration lasts from onCreateView to onDestroyView.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.pmjjby.InsuranceCallBack;
import com.zalmevex.apblib.pmjjby.dto.PrIdGeneratorDto;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.pmjjby.dto.ValidateCustResponseDto;
import com.zalmevex.apblib.pmjjby.event.PrGeneratorEvent;
import com.zalmevex.apblib.pmjjby.response.APBPaymentResponse;
import com.zalmevex.apblib.pmjjby.response.PrGeneratorResponse;
import com.zalmevex.apblib.pmjjby.task.PrIdGeneratorTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;

import com.squareup.otto.Subscribe;
public class FragmentPaymentContainer extends Fragment implements
    View.OnClickListener ,
    InsuranceCallBack {
    /**
     * Filled from the arguments in initViews and null when there are none; amount must be a
     * numeric string because generatePrId parses it.
     */
    private String amount,customerNumber,purposeCode,purposeRefNumber;
    private View mView;
    /**
     * Null until onPrIdGenerated receives code 0; afterwards it goes into the child's RequestData
     * and into every result bundle.
     */
    private String prId;
    private ValidateCustResponseDto.DataBean.InsuranceDetailsBean insuranceDetails;
    private ValidateCustResponseDto.DataBean.CustomerDetailsBean customerDetails;
    /**
     * Raw lists passed through to the result screen on success and on the pending outcome, never
     * on other errors.
     */
    private ArrayList insuranceConfigArray;
    private ArrayList paymentConfigArray;
    /**
     * Policy type text from the "PPJJBY_POLICY_TYPE" argument, forwarded unchanged to the payment
     * child and to the result screen.
     */
    private String which;



    @Override
    public void onClick(View view) {
        // The child is found by the same simple-name tag that loadBiometricFragment uses when it
        // puts the child into frag_auth_container.
        APBPaymentFragment fragment= (APBPaymentFragment) getChildFragmentManager().findFragmentByTag(APBPaymentFragment.class.getSimpleName());

        if (view.getId() == R.id.btnProceed ) {

            fragment.onButtonPressed(true);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_pmjjby_payment_container, container, false);
        // Registration must come before onViewCreated starts the request id task, or
        // onPrIdGenerated would miss its event.
        BusProvider.getInstance().register(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The summary stays hidden until a request id arrives; onPrIdGenerated shows it and
        // setError hides it again.
        mView.findViewById(R.id.rlPmjjbySummaryParent).setVisibility(View.GONE);
        initViews();
        // Setting any click listener, even null, makes the root view clickable, so touches on it
        // are consumed and do not reach views underneath.
        mView.setOnClickListener(null);
        return mView;
    }

    /**
     * Targets the activity's frag_container and manager, not this fragment's child manager, and
     * records the tag as the back stack name.
     */
    private void addFragment(Fragment fragment,String tag) {
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frag_container, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }
    /**
     * The stored mobile number becomes the retailer id and msisdn the customer number, with a
     * fresh session id from Util.
     */
    private void generatePrId(String purposeCode, String purposeRefNumber, String amount, String mobileNo,
                              String msisdn) {
        PrIdGeneratorDto dto = new PrIdGeneratorDto();
        dto.setPurposeCode(purposeCode);
        dto.setPurposeRefNumber(purposeRefNumber);
        // A null amount throws NullPointerException and a non-numeric one throws
        // NumberFormatException; for example "250" becomes 250.0.
        dto.setTxnAmount(Double.parseDouble(amount));
        PrIdGeneratorDto.Retailer retailer = new PrIdGeneratorDto.Retailer();
        retailer.setRetId(mobileNo);
        dto.setRetailer(retailer);
        PrIdGeneratorDto.Customer customer = new PrIdGeneratorDto.Customer();
        customer.setMsisdn(msisdn);
        dto.setCustomer(customer);
        dto.setSessionId(Util.sessionId());
        // The dialog opened here is dismissed by onPrIdGenerated on every outcome, including a
        // null response.
        DialogUtil.showLoadingDialog(getContext());
        // The task runs off the calling thread, so this method returns before prId is known; the
        // result only arrives through the bus event.
        ThreadUtils.getSingleThreadedExecutor().submit(new PrIdGeneratorTask(dto));

    }
    /**
     * Trims each valid name part and joins them with single spaces; for example first " A", no
     * middle name, last "B " gives "A B", while a missing first name leaves a leading space.
     */
    private String getCustomerFullName() {
        String name = "";
        if (Util.isValidData(customerDetails.getName().getFirstName())) {
            name = customerDetails.getName().getFirstName().trim();
        }
        if (Util.isValidData(customerDetails.getName().getMidName())) {
            name += " " + customerDetails.getName().getMidName().trim();
        }
        if (Util.isValidData(customerDetails.getName().getLastName())) {
            name += " " + customerDetails.getName().getLastName().trim();
        }
        return name;
    }
    private void initViews() {
        // Without arguments every field stays null.
        if (getArguments() != null) {
            customerNumber=getArguments().getString("custMsisdn");
            purposeCode = getArguments().getString("purposeCode");
            purposeRefNumber = getArguments().getString("purposeRefNumber");
            amount = getArguments().getString("amount");
            which=getArguments().getString("PPJJBY_POLICY_TYPE");

            customerDetails = getArguments().getParcelable("customer_details");
            insuranceDetails = getArguments().getParcelable("insurance_details");
            insuranceConfigArray = (ArrayList) getArguments().getSerializable("insurance_enquiry_config");
            paymentConfigArray = (ArrayList) getArguments().getSerializable("payment_enquiry_config");



        }

        mView.findViewById(R.id.btnProceed).setOnClickListener(this);

        // The same typeface is applied to the Proceed button and the error text.
        Typeface typeface = Util.getTondoRegularTypeFace(getContext());
        ((Button) mView.findViewById(R.id.btnProceed)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvError)).setTypeface(typeface);

    }

    /**
     * Runs only after prId has been set; the retailer number falls back to "" unless the stored
     * value passes Util.isValidString.
     */
    private void loadBiometricFragment() {
        String mobileNo = "";
        if (Util.isValidString(APBSharedPrefrenceUtil.getString("mobileNo", ""))) {
            mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "");
        }

        RequestData requestData = new RequestData();

        requestData.setCustMsisdn(customerNumber);
        requestData.setAmount(amount);
        requestData.setRetailer(mobileNo);
        requestData.setPrId(prId);
        requestData.setPidType(3001);

        APBPaymentFragment fragment = new APBPaymentFragment();
        fragment.setInsuranceListener( this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_data", requestData);
        bundle.putString("PPJJBY_POLICY_TYPE",which);

        fragment.setArguments(bundle);
        // replace, not add, so a second call swaps the existing payment child instead of stacking
        // another under the same tag.
        getChildFragmentManager().beginTransaction().replace(R.id.frag_auth_container, fragment, APBPaymentFragment.class.getSimpleName()).commit();

    }

    public static FragmentPaymentContainer newInstance(Bundle bundle) {
        FragmentPaymentContainer fragment = new FragmentPaymentContainer();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry on the activity
     * stack first, so the result screen, stored under "Result", is the only entry left.
     */
    private void openPaymentStatusFragment(Fragment fragment, String TAG) {
        ((APBActivity) getActivity()).setSelectedFragment(null);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction()
            .addToBackStack("Result")
            .replace(R.id.frag_container, fragment)
            .commit();
    }

    @Override
    public boolean isPaymentAllowed() {
        // Always permits payment; the answer depends on no state.
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        
    }

    @Override
    public void onPaymentError(APBPaymentResponse response) {

        // Code 2 produces a "pending" result that carries the status code, both config lists and
        // the customer number; any other code produces an "error" result with only the message,
        // prId and policy type.
        if (response.getCode() == 2) {
            FragmentFundTransferResult fragmentFundTransferResult = new FragmentFundTransferResult();
            Bundle bundle = new Bundle();
            bundle.putString("status", "pending");
            bundle.putInt("payment_status", response.getCode());
            bundle.putString("error_msg", response.getMessageText());
            bundle.putString("key_prid", prId);
            bundle.putSerializable("insurance_enquiry_config", insuranceConfigArray);
            bundle.putSerializable("payment_enquiry_config", paymentConfigArray);
            bundle.putString("customer_number", customerNumber);
            bundle.putString("PPJJBY_POLICY_TYPE",which);

            fragmentFundTransferResult.setArguments(bundle);
            openPaymentStatusFragment(fragmentFundTransferResult, FragmentFundTransferResult.class.getSimpleName());
        } else {
            FragmentFundTransferResult fragmentFundTransferResult = new FragmentFundTransferResult();
            Bundle bundle = new Bundle();
            bundle.putString("status", "error");
            bundle.putString("error_msg", response.getMessageText());
            bundle.putString("key_prid", prId);
            bundle.putString("PPJJBY_POLICY_TYPE",which);

            fragmentFundTransferResult.setArguments(bundle);
            openPaymentStatusFragment(fragmentFundTransferResult, FragmentFundTransferResult.class.getSimpleName());
        }
    }

    @Override
    public void onPaymentSuccess(APBPaymentResponse response) {
        // Success is the only path that forwards the payment response data as "payment_result".
        FragmentFundTransferResult fragmentFundTransferResult = new FragmentFundTransferResult();
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_result", response.pmjjByPaymentResponceDto().getData());
        bundle.putSerializable("insurance_enquiry_config", insuranceConfigArray);
        bundle.putSerializable("payment_enquiry_config", paymentConfigArray);
        bundle.putString("key_prid", prId);
        bundle.putString("status", "success");
        bundle.putInt("payment_status", response.getCode());
        bundle.putString("customer_number", customerNumber);
        bundle.putString("PPJJBY_POLICY_TYPE",which);

        fragmentFundTransferResult.setArguments(bundle);
        openPaymentStatusFragment(fragmentFundTransferResult, FragmentFundTransferResult.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();


    }
   

    /**
     * Answers the task submitted in generatePrId: a null response or a non-zero code shows an
     * error, and code 0 moves on to the payment child.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onPrIdGenerated(PrGeneratorEvent event) {
        DialogUtil.dismissLoadingDialog();
        if (event.getResponse() == null) {
            String errorMessage = getResources().getString(R.string.server_error);
            setError(errorMessage);
            return;
        }

        PrGeneratorResponse response = event.getResponse();
        if (response.getCode() == 0) {
            // prId must be stored before loadBiometricFragment, because that method copies it into
            // the RequestData.
            prId = response.prIdGeneratorResponceDto().getData().getPrId();

            loadBiometricFragment();
            mView.findViewById(R.id.rlPmjjbySummaryParent).setVisibility(View.VISIBLE);
        } else {
            // Falls back to the generic server error text when the message is invalid, but the
            // toast below always shows the raw message.
            String errorMessage = Util.isValidString(response.getMessageText()) ? response.getMessageText()
                : getResources().getString(R.string.server_error);
            setError(errorMessage);
            Util.showToastS(getActivity(), response.getMessageText());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored mobile number is passed as read, defaulting to "", while customerNumber comes
        // from the arguments read in initViews.
        generatePrId(purposeCode, purposeRefNumber, amount, APBSharedPrefrenceUtil.getString("mobileNo", ""), customerNumber);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so no events reach this fragment after its
        // view is gone.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Hides the summary block and shows tvError with the message, reversing what a successful
     * request id shows.
     */
    private void setError(String message) {
        mView.findViewById(R.id.rlPmjjbySummaryParent).setVisibility(View.GONE);
        mView.findViewById(R.id.tvError).setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.tvError)).setText(message);
    }

    /**
     * Sets both text and typeface on the TextView with the given id.
     */
    private void setText(int id, String text, Typeface typeface) {
        ((TextView) mView.findViewById(id)).setText(text);
        ((TextView) mView.findViewById(id)).setTypeface(typeface);
    }
    /**
     * Hiding uses GONE, so a hidden view takes no layout space.
     */
    private void setVisibility(int id, boolean visible) {
        if (visible) {
            mView.findViewById(id).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(id).setVisibility(View.GONE);
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
