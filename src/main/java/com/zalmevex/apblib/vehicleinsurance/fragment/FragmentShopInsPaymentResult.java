package com.zalmevex.apblib.vehicleinsurance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPaymentResponseDto;

/**
 * The result of a shop insurance payment. InsuranceWebView passes the response "code", its
 * "payment_data" when there is one, and the "error_msg" of a failed payment. A payment is shown
 * as done when no error message came with it and its data's status is 0; else the message.
 * "Home" closes the journey.
 */
public class FragmentShopInsPaymentResult extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_vehicle_payment_result, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        VehicleInsPaymentResponseDto.DataBean data = args.getParcelable("payment_data");
        String error = args.getString("error_msg");
        boolean success = isSuccess(error, data);

        view.findViewById(R.id.progress_dialog).setVisibility(View.GONE);
        view.findViewById(R.id.cardSuccess).setVisibility(success ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.cardPolicyDetail).setVisibility(success ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.cardFailure).setVisibility(success ? View.GONE : View.VISIBLE);
        if (success) {
            String message = data.getTxnMessage();
            ((TextView) view.findViewById(R.id.txv_policy_details)).setText(
                    Util.isValidString(message) ? message
                            : getString(R.string.policy_details_will_be_send_message, data.getCustomerNumber()));
        } else {
            ((TextView) view.findViewById(R.id.tvErrorMessage)).setText(
                    Util.isValidString(error) ? error : "Transaction Failed");
        }
        view.findViewById(R.id.btn_home).setOnClickListener(v -> requireActivity().finish());
        return view;
    }

    /** Done when no error message came and the payment data says status 0. */
    static boolean isSuccess(String errorMessage, VehicleInsPaymentResponseDto.DataBean data) {
        return !Util.isValidString(errorMessage) && data != null && data.getStatus() == 0;
    }
}
