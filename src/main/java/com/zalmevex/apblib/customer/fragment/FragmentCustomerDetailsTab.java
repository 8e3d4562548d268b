/*
 * Shows a customer mobile-number field and a proceed button. Tapping the button validates the
 * number and opens CustomerActivity with fragment code 3002 and the number as extras. The fragment
 * registers with the event bus when its view is created and unregisters when the view is
 * destroyed.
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
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentCustomerDetailsTab extends Fragment implements View.OnClickListener {
    private TextInputLayout customerLayout;
    private View mView;

    /**
     * The input must pass the 10-digit check and start with 6, 7, 8 or 9. Otherwise the error is
     * shown on the field and nothing is launched. Request code 100 is started through getActivity().
     */
    private void doProceedTask() {
        if (Util.isValidInputTextFieldValue(customerLayout, "enter customer number", "enter 10 digit customer number", 10)) {
            String customerNumber = customerLayout.getEditText().getText().toString();
            // Only the first digit is tested here, because the length was already checked; for
            // example "5123456789" passes the length check but gets the error below.
            if (customerNumber.startsWith("6") || customerNumber.startsWith("7") || customerNumber.startsWith("8") || customerNumber.startsWith("9")) {
                Intent intent = new Intent(getContext(), CustomerActivity.class);
                intent.putExtra("whichFragmentToLoad", 3002);
                intent.putExtra("customerNumber", customerNumber);
                // Starting through the host activity sends the result to the activity's
                // onActivityResult rather than to this fragment's.
                getActivity().startActivityForResult(intent, 100);
            } else {
                Util.setInputLayoutError(customerLayout, "invalid mobile number");
            }

        }

    }

    /**
     * Must run after mView has been inflated, because every view lookup goes through mView.
     */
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
            doProceedTask();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout params declared on the XML root are not applied when
        // inflating.
        mView = inflater.inflate(R.layout.frag_customer_layout, null);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so the fragment is registered on the bus
        // only while its view exists.
        BusProvider.getInstance().unregister(this);
    }
}
