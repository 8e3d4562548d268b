/*
 * Shows a non-cancelable form whose visible input depends on the session's connection type and
 * plan category, and returns the entered value as a Bundle. onCreateDialog reads both session
 * values once and wires every button to onClick. It then lets setDefaultViews choose the rows and
 * setDefaultValues prefill them from the arguments. onClick clears old errors, validates only the
 * field the category calls for, and hands the result to send, which reports to the listener and
 * always dismisses. setListener must be called before the dialog is shown for any result to
 * arrive.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.android.postpaid_jk.R;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The parent details step of the butterfly MyPlan journey: asks for the parent ID (COIP MyPlan or
 * dongle) or the parent MSISDN (family child), or offers the customer's MyOP ID when the arguments
 * carry one ("myopid_id" with "is_myopid_enabled"). The answer goes to the listener as
 * MY_PLAN_DIALOG_FRAGMENT with "parent_id"/"parent_msisdn", or "process_myopid"; Cancel (shown
 * with "visibleback", or for a retail child) sends no data.
 */
public class PlanDetailsDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set by setListener and cleared in onDetach, so a detached host is never called.
     */
    private RequestResultListener listener;
    /**
     * Both read once in onCreateDialog; later session changes do not reach an open dialog.
     */
    private String connectionType;
    private String planCategory;

    private EditText parentIdField;
    private EditText parentMsisdnField;
    private RelativeLayout parentIdRow;
    private TextInputLayout parentIdLayout;
    private TextInputLayout parentMsisdnLayout;
    private Button cancelButton;
    private Button myOpIdButton;

    public void setListener(RequestResultListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because AlertDialog.Builder supplies the window that holds it.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_plan_details_dialog_butterfly, null);
        connectionType = UserSession.getInstance().getPlanType();
        planCategory = UserSession.getInstance().getPlanCategory();

        parentIdField = dialogView.findViewById(R.id.et_parent_id);
        parentMsisdnField = dialogView.findViewById(R.id.et_parent_msisdn);
        parentIdRow = dialogView.findViewById(R.id.rl_parent_id);
        parentIdLayout = dialogView.findViewById(R.id.til_parent_id);
        parentMsisdnLayout = dialogView.findViewById(R.id.til_parent_msisdn);
        cancelButton = dialogView.findViewById(R.id.btn_parent_cancel);
        myOpIdButton = dialogView.findViewById(R.id.btn_parent_myopid);
        cancelButton.setOnClickListener(this);
        myOpIdButton.setOnClickListener(this);
        dialogView.findViewById(R.id.btn_parent_next).setOnClickListener(this);

        setDefaultViews();
        setDefaultValues();
        return new AlertDialog.Builder(getActivity()).setView(dialogView).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Back and outside taps cannot close the dialog, so it ends only through send(); the
            // null check covers a fragment that is not showing as a dialog.
            getDialog().setCancelable(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private Bundle args() {
        // An empty Bundle stands in for missing arguments, so the getBoolean calls give false and
        // getString gives null instead of throwing.
        return getArguments() != null ? getArguments() : new Bundle();
    }

    private void setDefaultViews() {
        // Retail: a family child sees only the parent MSISDN field and Cancel, while any other
        // category loses the whole parent row.
        if (PlanTypeUtils2.isRetailNewP2pMnpCyn(connectionType)) {
            if (PlanTypeUtils2.isFamilyChild(planCategory)) {
                parentIdRow.setVisibility(View.VISIBLE);
                parentIdLayout.setVisibility(View.GONE);
                parentMsisdnLayout.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                parentIdRow.setVisibility(View.GONE);
            }
        } else if (PlanTypeUtils2.isCoipNewP2pMnp(connectionType)) {
            if (PlanTypeUtils2.isMyPlanOrFamilyParent(planCategory)) {
                parentIdLayout.setVisibility(View.VISIBLE);
                parentMsisdnLayout.setVisibility(View.GONE);
            } else if (PlanTypeUtils2.isFamilyChild(planCategory)) {
                parentIdLayout.setVisibility(View.GONE);
                parentMsisdnLayout.setVisibility(View.VISIBLE);
            }
            // For COIP, Cancel is made visible only when the caller asks for it; otherwise it
            // keeps its layout visibility.
            if (args().getBoolean("visibleback")) {
                cancelButton.setVisibility(View.VISIBLE);
            }
        } else if (PlanTypeUtils2.isCoipDongle(connectionType)) {
            // A COIP dongle always asks for the parent ID, whatever the category.
            parentIdLayout.setVisibility(View.VISIBLE);
            parentMsisdnLayout.setVisibility(View.GONE);
        }
        String myOpId = args().getString("myopid_id");
        // The MyOP button needs both the flag and a non-blank ID; an ID of 12345 gives the text
        // "Use MyOP ID 12345".
        if (args().getBoolean("is_myopid_enabled") && !AppUtils3.isBlank(myOpId)) {
            myOpIdButton.setText("Use MyOP ID " + myOpId);
            myOpIdButton.setVisibility(View.VISIBLE);
        }
    }

    private void setDefaultValues() {
        String parentId = args().getString("parent_id");
        String parentMsisdn = args().getString("parent_msisdn");
        // Only non-blank values are prefilled, so the fields keep their layout text otherwise.
        if (!AppUtils3.isBlank(parentId)) {
            parentIdField.setText(parentId);
        }
        if (!AppUtils3.isBlank(parentMsisdn)) {
            parentMsisdnField.setText(parentMsisdn);
        }
    }

    private boolean validateParentId() {
        if (AppUtils3.isBlank(parentIdField.getText().toString())) {
            parentIdLayout.setError("Please enter a valid Parent ID");
            parentIdLayout.requestFocus();
            return false;
        }
        return true;
    }

    private boolean validateParentMsisdn() {
        String msisdn = parentMsisdnField.getText().toString();
        if (AppUtils3.isBlank(msisdn)) {
            parentMsisdnLayout.setError("Please enter Parent MSISDN");
            parentMsisdnLayout.requestFocus();
            return false;
        }
        // Length counts every character as typed, so "98765" (5 characters) fails here with the
        // second message while ten characters pass.
        if (msisdn.length() < 10) {
            parentMsisdnLayout.setError("Please enter a valid Parent MSISDN");
            parentMsisdnLayout.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Errors from an earlier tap are cleared before any branch runs, so only the current
        // check's message shows.
        parentIdLayout.setError(null);
        parentMsisdnLayout.setError(null);
        int id = view.getId();
        if (id == R.id.btn_parent_cancel) {
            send(view, null);
        } else if (id == R.id.btn_parent_myopid) {
            Bundle data = new Bundle();
            data.putBoolean("process_myopid", true);
            data.putString("myopid_id", args().getString("myopid_id"));
            send(view, data);
        } else if (id == R.id.btn_parent_next) {
            Bundle data = new Bundle();
            // The category, not field visibility, decides this branch, so the MSISDN is validated
            // for any family child.
            boolean child = PlanTypeUtils2.isFamilyChild(planCategory);
            if (child) {
                if (!validateParentMsisdn()) {
                    return;
                }
                data.putString("parent_msisdn", parentMsisdnField.getText().toString());
            } else if (parentIdRow.getVisibility() == View.VISIBLE && parentIdLayout.getVisibility() == View.VISIBLE) {
                if (!validateParentId()) {
                    return;
                }
                data.putString("parent_id", parentIdField.getText().toString());
            }
            send(view, data);
        }
    }

    private void send(View view, Bundle data) {
        if (listener != null) {
            listener.onChildFragmentInteraction(PlanFragments.MY_PLAN_DIALOG_FRAGMENT, view, data);
        }
        // Dismissal happens even with no listener, so the dialog never stays open after a button.
        dismiss();
    }
}
