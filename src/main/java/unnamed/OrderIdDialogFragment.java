/*
 * Shows a non-cancelable dialog that asks for an order ID. Submit checks that the field is not
 * blank, stores the ID and the app name on ParsedExternalAppResult's current value, registers
 * itself as the application's callback, dismisses the dialog and passes the ID to the
 * OrderIdListener; Cancel only dismisses. onCreateDialog inflates the view and finds the field,
 * and click handling relies on both.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.ICallBackInterface;
import com.google.android.material.textfield.TextInputLayout;

public class OrderIdDialogFragment extends DialogFragment implements View.OnClickListener, ICallBackInterface {

    private final String tag;
    private View dialogView;
    private EditText orderIdEditText;
    private final boolean logEnabled;
    private TextInputLayout orderIdLayout;
    private OrderManager controller;
    private OrderIdListener listener;


    public interface OrderIdListener {
        void onSuccess(String orderId);
    }

    public OrderIdDialogFragment() {
        this.tag = "OrderIdDialogFrag";
        this.logEnabled = true;
    }

    private void setListeners() {
        dialogView.findViewById(R.id.btn_orderid_cancel).setOnClickListener(this);
        dialogView.findViewById(R.id.btn_orderid_submit).setOnClickListener(this);
    }

    /**
     * orderIdLayout is looked up only here, on the first failed check, so onClick can clear that
     * error before the next attempt.
     */
    private boolean validateOrderId() {
        if (AppUtils3.isBlank(orderIdEditText.getText().toString())) {
            orderIdLayout = dialogView.findViewById(R.id.til_orderid);
            orderIdLayout.setError("Please enter a valid Order ID");
            orderIdLayout.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {

        // Any exception during a click is reported through ExceptionReporter with the tag rather
        // than rethrown.
        try {
            AppUtils3.hideDialogKeyboard(getDialog(), getActivity());
            // Stays null until a blank submit has shown the error; clearing here removes the
            // message from the previous attempt.
            if (orderIdLayout != null) {
                orderIdLayout.setErrorEnabled(false);
                orderIdLayout.setError(null);


            }
            int buttonId = v.getId();

            if (R.id.btn_orderid_submit == buttonId) {
                if (!validateOrderId()) {

                    return;
                }
                // setOrderIdListener must have been called before this point, because listener is
                // used without a null check.
                MyApplication.getInstance().setCallBackInterface(this);
                ParsedExternalAppResult.getValue().setOrderId(orderIdEditText.getText().toString());
                ParsedExternalAppResult.getValue().setAppName("Konnect");
                getDialog().dismiss();
                listener.onSuccess(orderIdEditText.getText().toString());




            } else if (R.id.btn_orderid_cancel == buttonId) {

                getDialog().dismiss();

            }

        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", tag + " >> onClick >> Exception: " + e, logEnabled, e);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            controller =
                    new OrderManager(getActivity());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getReferences and setListeners look up views in this inflated layout, so they must
        // follow it.
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_id_dialog, null);
        getReferences();
        setListeners();

        CapturingAlertDialogBuilder builder =
                new CapturingAlertDialogBuilder(new ContextThemeWrapper(getActivity(), R.style.NewDialogTheme));
        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Blocks dismissal by back press and outside touch, so the two buttons are the only
            // way to close the dialog.
            getDialog().setCancelable(false);
        }
    }

    private void getReferences() {
        orderIdEditText = (EditText) dialogView.findViewById(R.id.et_orderid);
    }

    @Override
    public void bundleData(int requestCode, Bundle data) {

    }

    public void setOrderIdListener(OrderIdListener listener) {
        this.listener = listener;
    }
}
