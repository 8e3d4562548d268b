/*
 * Non-cancelable dialog for entering a waiver discount percentage, acting as the view of a
 * WaiverPresenter. onCreateDialog inflates the layout, creates the presenter with this fragment as
 * its view, initializes it from the fragment arguments and asks it to load data; the WaiverView
 * methods then update the fields on request. Each percentage edit goes to the presenter, the next
 * button hands the built OtherParameters and NumberBean onward and closes the dialog, and cancel
 * just closes it.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.OtherParameters;
import com.zalmevex.agilelab.eactivation.number.beans.NumberBean;
import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;

public class WaiverDiscountDialogFragment extends DialogFragment implements TextWatcher, WaiverView, View.OnClickListener {

    private View.OnClickListener clickListener;
    private EditText percentageEdit;
    private EditText amountEdit;
    private TextView totalAmountView;
    private WaiverPresenter wavierPresenter;
    private View rootView;
    private NumberBean numberBean;

    /**
     * Empty listener handed to the error alert, so acknowledging an error takes no further action
     * here.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
        }
    };


    /**
     * Runs when the percentage field is emptied: clears the amount and restores the placeholder
     * total text.
     */
    private void setDefaultData() {
        amountEdit.setText("");
        totalAmountView.setText("Amount to be paid");
    }

    /**
     * Vanity flag is always "Y"; the discount is the raw percentage text, while code and total
     * come from the presenter.
     */
    private OtherParameters buildOtherParameters() {
        OtherParameters otherParameters = new OtherParameters();
        otherParameters.setVanityFlag("Y");
        otherParameters.setVanityCode(wavierPresenter.getVanityCode());
        otherParameters.setVanityDiscount(percentageEdit.getText().toString());
        otherParameters.setTotalAmount(wavierPresenter.getTotalAmount());
        return otherParameters;
    }

    /**
     * Needs rootView inflated first; the range filter is built with bounds "0" and "100", and
     * registering this fragment as TextWatcher routes each edit to onTextChanged.
     */
    @Override
    public void initView() {
        percentageEdit = (EditText) rootView.findViewById(R.id.et_wavier_percentage);
        amountEdit = (EditText) rootView.findViewById(R.id.et_wavier_amount);
        totalAmountView = (TextView) rootView.findViewById(R.id.tvTotalAmount);
        rootView.findViewById(R.id.btn_parent_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.btn_parent_next).setOnClickListener(this);
        percentageEdit.setFilters(new InputFilter[]{new NumberRangeFilter("0", "100")});
        percentageEdit.addTextChangedListener(this);
    }

    @Override
    public void showMobileAndVanity(String mobileNumber, String vanityAmount) {
        ((TextView) rootView.findViewById(com.zalmevex.agilelabs.simswap.R.id.tvMobileNumber)).setText(mobileNumber);
        ((TextView) rootView.findViewById(R.id.tvVanityAmount)).setText(vanityAmount);
    }

    @Override
    public void onClick(View view) {
        OtherParameters otherParameters;

        switch (view.getId()) {
            case R.id.btn_parent_cancel:
                dismiss();
                break;
            // Parameters go onto the application object and the NumberBean onto the button's tag
            // before the click is forwarded, so the listener can read both; clickListener must
            // already be set through setCallbackAndNumber.
            case R.id.btn_parent_next:
                otherParameters = buildOtherParameters();
                ((MyApplication) requireActivity().getApplicationContext()).setOtherParameters(otherParameters);
                view.setTag(numberBean);
                clickListener.onClick(view);
                dismiss();
                break;
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // rootView is inflated before the presenter exists because initView and the view methods
        // read rootView or the fields filled from it; the null parent leaves root layout params
        // unset.
        rootView = requireActivity().getLayoutInflater().inflate(R.layout.fragment_wavier_discount, null);
        CapturingAlertDialogBuilder dialogBuilder = new CapturingAlertDialogBuilder(requireActivity());
        dialogBuilder.setView(rootView);
        wavierPresenter = new WaiverPresenter(this);
        wavierPresenter.init(getArguments(), requireActivity());
        wavierPresenter.loadData();
        return dialogBuilder.create();
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Turning off cancel means back press and outside touches do not close the dialog.
            getDialog().setCancelable(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing "15" calls onDiscountChanged with "1" then "15"; deleting to empty resets the
        // fields instead of calling the presenter.
        if (s.length() > 0) {
            wavierPresenter.onDiscountChanged(s.toString());

        } else {
            setDefaultData();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void showError(String message) {
        DialogUtils2.showAlert(requireActivity(), message, dialogClickListener);
    }

    @Override
    public void setAmount(String amount) {
        amountEdit.setText(amount);
    }

    @Override
    public void setTotalAmount(String totalAmount) {
        totalAmountView.setText(totalAmount);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Must be called before the next button is pressed; these values are plain fields, not stored
     * in the fragment arguments.
     */
    public void setCallbackAndNumber(View.OnClickListener clickListener, NumberBean numberBean) {
        this.clickListener = clickListener;
        this.numberBean = numberBean;
    }
}
