/*
 * Shows a vanity-number waiver dialog driven by VanityNumberPresenter, which calls back through
 * the VanityDiscountView methods to fill the header, amount and total and to show errors. initView
 * must run before any text or click events, because it finds the widgets and registers this class
 * as their listener. Typing a percentage asks the presenter for the amount. Next saves an
 * OtherParameters on MyApplication, tags the button with the NumberBean, and forwards the click to
 * the listener from setDiscountCallback.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.OtherParameters;
import com.android.postpaid_jk.number.beans.NumberBean;

public class WaiverDiscountDialog extends DialogFragment
        implements TextWatcher, VanityDiscountView, android.view.View.OnClickListener, AdapterView.OnItemSelectedListener {

    private TextView totalAmount;
    private NumberBean aNumberBean;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private VanityNumberPresenter presenter;
    private EditText et_vanity_percentage, et_wavier_amount;
    private View rootView;
    private View.OnClickListener clickListener;
    private Spinner tvVanityReason;
    private String vanityReason;


    /**
     * Given to error dialogs as a button listener that takes no action.
     */
    DialogInterface.OnClickListener emptyDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface p1, int p2) {

        }
    };

    @Override
    public void afterTextChanged(Editable arg0) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Resets the amount fields when the percentage box is emptied.
     */
    private void setDefaultData() {
        et_wavier_amount.setText("");
        totalAmount.setText("Amount to be paid");
    }

    /**
     * The discount is the percentage text exactly as typed, and the reason is whichever spinner
     * entry was last reported.
     */
    private OtherParameters createOtherParameters() {
        OtherParameters otherParameters = new OtherParameters();
        otherParameters.setVanityFlag("Y");
        otherParameters.setVanityCode(presenter.getVanityCode());
        otherParameters.setVanityDiscount(et_vanity_percentage.getText().toString());
        otherParameters.setTotalAmount(presenter.getAmountValue());
        otherParameters.setVanityReason(vanityReason);
        return otherParameters;
    }

    @Override
    public void showErrorDialog(String errorReason) {
        DialogUtils6.showDialog(getActivity(), errorReason, emptyDialogListener);
    }
    @Override
    public void initView() {
        et_vanity_percentage = (EditText) rootView.findViewById(ViewIds9.et_wavier_percentage);
        et_wavier_amount = (EditText) rootView.findViewById(ViewIds9.et_wavier_amount);
        totalAmount = (TextView) rootView.findViewById(ViewIds9.tvTotalAmount);
        tvVanityReason = (Spinner) rootView.findViewById(ViewIds9.tvVanityReason);
        rootView.findViewById(ViewIds9.btn_parent_cancel).setOnClickListener(this);
        rootView.findViewById(ViewIds9.btn_parent_next).setOnClickListener(this);

        // RangeInputFilter gets the bounds 0 and 100, and this class hears every text change on
        // the box.
        et_vanity_percentage.setFilters(new InputFilter[]{new RangeInputFilter("0", "100")});
        et_vanity_percentage.addTextChangedListener(this);
        tvVanityReason.setOnItemSelectedListener(this);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, MasterLovCache.getInstance().getVanityReasons());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tvVanityReason.setAdapter(dataAdapter);
        // The spinner is hidden, so vanityReason keeps the initial selection. The reason list must
        // not be empty, or getSelectedItem returns null and toString throws.
        tvVanityReason.setVisibility(View.GONE);
        vanityReason = tvVanityReason.getSelectedItem().toString();

    }

    @Override
    public void setHeaderDetails(String vanityMobile, String vanityAmount) {
        ((TextView) rootView.findViewById(ViewIds9.tvMobileNumber)).setText(vanityMobile);
        ((TextView) rootView.findViewById(ViewIds9.tvVanityAmount)).setText(vanityAmount);
    }

    @Override
    public void onClick(View arg0) {

        // Clicks from any other view are ignored.
        if (arg0.getId() == ViewIds9.btn_parent_cancel) {
           dismiss();
        } else if (arg0.getId() == ViewIds9.btn_parent_next) {
            // Parameters are stored and the NumberBean is tagged before the listener runs, so the
            // listener can read both. setDiscountCallback must be called first, or clickListener
            // is null.
            MyApplication.getInstance().setOtherParameters(createOtherParameters());
            arg0.setTag(aNumberBean);
            clickListener.onClick(arg0);
           dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, because the dialog builder supplies the container.
        rootView = getActivity().getLayoutInflater().inflate(LayoutIds12.fragment_wavier_discount_butterfly, null);
        CapturingAlertDialogBuilder aBuilder = new CapturingAlertDialogBuilder(getActivity());
        aBuilder.setView(rootView);
        // The presenter is created after rootView exists, so view callbacks made during init or
        // showConfirmation can find their widgets.
        presenter = new VanityNumberPresenter(this);
        presenter.init(getArguments(), getActivity());
        presenter.showConfirmation();
        return aBuilder.create();
    }

    @Override
   public void onStart() {
        super.onStart();
        // safety check
        if (getDialog() == null)
            return;
        getDialog().setCancelable(false);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing "15" passes "15" to presenter.showAmount; deleting every character resets the
        // amounts instead.
        if (s.length() > 0) {
            presenter.showAmount(s.toString());
        } else {
            setDefaultData();
        }
    }

    public void setDiscountCallback(View.OnClickListener clickListener, NumberBean aNBean) {
        this.clickListener = clickListener;
        aNumberBean = aNBean;
    }

    @Override
    public void setAmount(String amount) {
        et_wavier_amount.setText(amount);
    }

    @Override
    public void setTotalAmount(String total) {
        totalAmount.setText(total);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Reads position from the same cached list the adapter was built from, so both must stay
        // in the same order.
        vanityReason = (String) MasterLovCache.getInstance().getVanityReasons().get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
