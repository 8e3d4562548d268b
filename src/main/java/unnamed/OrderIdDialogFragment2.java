/*
 * Asks the user for an order ID and a task ID in a non-cancellable dialog. Once both are
 * non-blank, it stores them with fixed journey and app-name values on the shared
 * ParsedExternalAppResult value and passes them to the callback. onCreateDialog inflates the
 * layout, looks up the fields and wires both buttons before building the dialog, so these exist
 * before any click arrives. setCallback needs to be called before a valid submit, because onClick
 * calls the callback at that point.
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

public class OrderIdDialogFragment2 extends DialogFragment implements View.OnClickListener,ICallBackInterface {

    private final String tag ="OrderIdDialogFrag";
    private View rootView;
    private EditText leadIdField,taskIdField;
    /**
     * Passed to ExceptionReporter on every report; it stays true because nothing here changes it.
     */
    private boolean showLogs =true;

    private OrderManager fragmentHelper;
    private OnSuccessListener callback;
    private TextInputLayout inputLayout;

    /**
     * The empty public constructor lets the framework recreate the fragment.
     */
    public OrderIdDialogFragment2(){

    }

    public interface OnSuccessListener{
        void onSuccess(String orderId,String taskId);
    }

    public void setCallback(OnSuccessListener callback) {
        this.callback = callback;
    }

    private void getReferences() {
        leadIdField=(EditText)rootView.findViewById(R.id.et_lead_id);
        taskIdField=(EditText)rootView.findViewById(R.id.et_taskid);
    }


    private void setListeners() {
        rootView.findViewById(R.id.btn_orderid_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.btn_orderid_submit).setOnClickListener(this);
    }

    /**
     * The order ID is checked first, so at most one field shows an error at a time. The failing
     * field's TextInputLayout is kept in inputLayout so the next click can clear its error.
     */
    private boolean validateInputs() {
        if(AppUtils3.isBlank(leadIdField.getText().toString())) {
            inputLayout = (TextInputLayout) rootView.findViewById(R.id.til_lead_id);
            inputLayout.setError("Please enter a valid Order ID");
            inputLayout.requestFocus();
            return false;
        }else if(AppUtils3.isBlank(taskIdField.getText().toString())){
            inputLayout = (TextInputLayout) rootView.findViewById(R.id.til_taskid);
            inputLayout.setError("Please enter a valid Task ID");
            inputLayout.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Required by ICallBackInterface; this fragment ignores the data it receives.
     */
    @Override
    public void bundleData(int taskType, Bundle bundle) {

    }

    @Override
    public void onClick(View view) {
        try {
            AppUtils3.hideDialogKeyboard(getDialog(), getActivity());
            // This clears the error left by the previous failed validation before the new click is
            // handled.
            if (inputLayout != null) {
                inputLayout.setErrorEnabled(false);
                inputLayout.setError(null);
            }
            int id = view.getId();
            if (R.id.btn_orderid_submit == id) {
                if (validateInputs()) {
                    // This fragment is registered as the application's callback interface before
                    // the shared result is filled.
                    MyApplication.getInstance().setCallBackInterface(this);
                    ParsedExternalAppResult.getValue().setOrderId(leadIdField.getText().toString());
                    ParsedExternalAppResult.getValue().setTaskId(taskIdField.getText().toString());
                    ParsedExternalAppResult.getValue().setJourney("cocp");
                    ParsedExternalAppResult.getValue().setAppName("Konnect");
                    // The dialog is dismissed before the callback runs. The callback receives the
                    // untrimmed field text, which validation only checked for blankness.
                    getDialog().dismiss();
                    callback.onSuccess(leadIdField.getText().toString(), taskIdField.getText().toString());
                }
            }
            else if (R.id.btn_orderid_cancel == id) {
                getDialog().dismiss();
            }

        }
        catch (Exception e){
            // Any exception raised while handling the click is reported with the fragment tag
            // instead of being thrown on.
            ExceptionReporter.reportError("eCaf", tag + " >> onClick >> Exception: " + e, showLogs, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // OrderManager is built from the hosting activity. If this step fails, the exception
            // is only printed, and fragmentHelper stays null.
            fragmentHelper = new OrderManager(getActivity());
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        /**
         * Inflate the UI
         */
        rootView= getActivity().getLayoutInflater().inflate(R.layout.fragment_cocp_sim_delievery, null);
        getReferences();
        setListeners();
        // The builder uses the activity wrapped in the NewDialogTheme style, and the inflated view
        // becomes the whole dialog content.
        CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(new ContextThemeWrapper(getActivity(), R.style.NewDialogTheme));
        builder.setView(rootView);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Cancelling is switched off here, once the dialog exists, so only the cancel and
            // submit buttons can close it.
            getDialog().setCancelable(false);
        }
    }
}
