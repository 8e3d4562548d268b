/*
 * Modal dialog that collects a parent ID or a parent MSISDN before the plan flow continues.
 * onCreateDialog reads the customer type and plan category from SessionConfig, binds the views,
 * picks which input to show and pre-fills both fields from the arguments. On Next, the field
 * chosen by the same type and category branch is validated and stored, then sent in a Bundle to
 * the PlanNavigator given through setDialogListener. Cancel reports null arguments instead. Either
 * path dismisses the dialog only after the listener call returns.
 */
package unnamed;

import static unnamed.PlanTypeUtils2.isCoipDongle;
import static unnamed.PlanTypeUtils2.isCoipNewP2pMnp;
import static unnamed.PlanTypeUtils2.isFamilyChild;
import static unnamed.PlanTypeUtils2.isMyPlanOrFamilyParent;
import static unnamed.PlanTypeUtils2.isRetailNewP2pMnpCyn;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.agilelab.eCafPlans.other.constants.PlanFragments;
import com.google.android.material.textfield.TextInputLayout;

public class PlanDialogFragment extends DialogFragment implements View.OnClickListener {

  private final String TAG = "PlanDialogFrag";
  /**
   * Passed to AppLogger.logError together with each exception caught in onClick.
   */
  private boolean debugEnabled = true;
  private String customerType;
  private String planCategory;
  private PlanNavigator dialogListener;

  private EditText parentIdField;
  private EditText parentMsisdnField;
  private RelativeLayout parentIdRow;
  private TextInputLayout parentIdLayout;
  private TextInputLayout parentMsisdnLayout;
  private Button cancelButton;
  private Button nextButton;
  /**
   * Assigned from the input field only after validation passes, and written to the result bundle
   * only when not blank.
   */
  private String selectedParentId;
  private String selectedParentMsisdn;

  /**
   * Checks blankness only, as judged by AppUtils5.isBlank. A failing ID shows an error on its
   * layout and takes focus, while any non-blank text passes.
   */
  private boolean validateParentId() {

    String parentId = parentIdField.getText().toString();
    if (AppUtils5.isBlank(parentId)) {
      parentIdLayout.setError("Please enter a valid Parent ID");
      parentIdLayout.requestFocus();
      return false;
    }

    return true;
  }

  /**
   * Applies two checks with separate messages. A blank value fails first; after that, any value
   * shorter than 10 characters fails. For example, "98765" (5 characters) hits the second error,
   * while "9876543210" passes. Longer input and non-digit characters are not rejected here.
   */
  private boolean validateParentMsisdn() {
    String parentMsisdn = parentMsisdnField.getText().toString();

    if (AppUtils5.isBlank(parentMsisdn)) {
      parentMsisdnLayout.setError("Please enter Parent MSISDN");
      parentMsisdnLayout.requestFocus();
      return false;
    }

    if ((parentMsisdn.length() > 0) && (parentMsisdn.length() < 10)) {
      parentMsisdnLayout.setError("Please enter a valid Parent MSISDN");
      parentMsisdnLayout.requestFocus();
      return false;
    }

    return true;
  }

  /**
   * Pre-fills the fields from the parent_id and parent_msisdn arguments, the same keys
   * navigateWithParams writes. A value that isBlank reports as blank leaves its field as inflated.
   */
  private void setDefaultValues() {
    String parentID = "";
    String parentMsisdn = "";

    if (getArguments() != null) {
      parentID = getArguments().getString("parent_id");
      parentMsisdn = getArguments().getString("parent_msisdn");
    }

    if (!AppUtils5.isBlank(parentID)) {
      parentIdField.setText(parentID);
    }

    if (!AppUtils5.isBlank(parentMsisdn)) {
      parentMsisdnField.setText(parentMsisdn);
    }
  }

  // Shows the parent ID or parent MSISDN input depending on customer type and plan category.
  private void setDefaultViews() {
    // A retail family-child shows only the MSISDN field and always the Cancel button. Any other
    // retail category hides the whole parent row.
    if (isRetailNewP2pMnpCyn(customerType)) {
      if (isFamilyChild(planCategory)) {
        parentIdRow.setVisibility(View.VISIBLE);
        parentIdLayout.setVisibility(View.GONE);
        parentMsisdnLayout.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
      } else {
        parentIdRow.setVisibility(View.GONE);
      }

    } else if (isCoipNewP2pMnp(customerType)) {
      // A my-plan or family-parent category shows the ID field, and a family-child category shows
      // the MSISDN field. Any other category keeps the layout's default visibility.
      if (isMyPlanOrFamilyParent(planCategory)) {
        parentIdRow.setVisibility(View.VISIBLE);
        parentIdLayout.setVisibility(View.VISIBLE);
        parentMsisdnLayout.setVisibility(View.GONE);
      } else if (isFamilyChild(planCategory)) {
        parentIdRow.setVisibility(View.VISIBLE);
        parentIdLayout.setVisibility(View.GONE);
        parentMsisdnLayout.setVisibility(View.VISIBLE);
      }

      // Bundle.getBoolean returns false when visibleback is absent, so Cancel stays as inflated
      // unless the caller sets it to true.
      if (getArguments() != null && getArguments().getBoolean("visibleback")) {
        cancelButton.setVisibility(View.VISIBLE);
      }

    } else if (isCoipDongle(customerType)) {
      // Customers matching isCoipDongle get the ID field whatever their plan category. A customer
      // type matching none of the three branches keeps the inflated layout unchanged.
      parentIdRow.setVisibility(View.VISIBLE);
      parentIdLayout.setVisibility(View.VISIBLE);
      parentMsisdnLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Only non-blank selections go into the bundle, so after one Next the receiver sees exactly the
   * key for the field that was validated.
   */
  private void navigateWithParams(View view) {
    Bundle arguments = new Bundle();

    if (!AppUtils5.isBlank(selectedParentId)) {
      arguments.putString("parent_id", selectedParentId);
    }

    if (!AppUtils5.isBlank(selectedParentMsisdn)) {
      arguments.putString("parent_msisdn",
          selectedParentMsisdn);
    }

    dialogListener.onChildFragmentInteraction(PlanFragments.MY_PLAN_DIALOG_FRAGMENT, view, arguments);
    dismiss();
  }

  public void setDialogListener(PlanNavigator dialogListener) {
    this.dialogListener = dialogListener;
  }

  @Override
  public void onClick(View view) {
    try {
      AppUtils5.hideDialogKeyboard(getDialog(), getActivity());

      // Clears errors left by an earlier Next press, so only the result of the current validation
      // is shown.
      if (parentMsisdnLayout != null || parentIdLayout != null) {
        parentMsisdnLayout.setErrorEnabled(false);
        parentMsisdnLayout.setError(null);
        parentIdLayout.setErrorEnabled(false);
        parentIdLayout.setError(null);
      }

      final int id = view.getId();
      // Next repeats the customer-type and category branches of setDefaultViews, so the field
      // validated is the one on screen. A combination matching no branch, such as retail with a
      // non-family-child category, does nothing and leaves the dialog open.
      if (R.id.btn_parent_next == id) {

        if (isRetailNewP2pMnpCyn(customerType)) {
          if (isFamilyChild(planCategory)) {
            if (!validateParentMsisdn()) {
              return;
            }

            selectedParentMsisdn = parentMsisdnField.getText().toString();
            navigateWithParams(view);
          }

        } else if (isCoipNewP2pMnp(customerType)) {
          if (isMyPlanOrFamilyParent(planCategory)) {
            if (!validateParentId()) {
              return;
            }

            selectedParentId = parentIdField.getText().toString();
            navigateWithParams(view);

          } else if (isFamilyChild(planCategory)) {
            if (!validateParentMsisdn()) {
              return;
            }

            selectedParentMsisdn = parentMsisdnField.getText().toString();
            navigateWithParams(view);
          }

        } else if (isCoipDongle(customerType)) {
          if (!validateParentId()) {
            return;
          }

          selectedParentId = parentIdField.getText().toString();
          navigateWithParams(view);
        }

      } else if (R.id.btn_parent_cancel == id) {
        // Cancel passes null, unlike Next, which always passes a Bundle.
        dialogListener.onChildFragmentInteraction(PlanFragments.MY_PLAN_DIALOG_FRAGMENT, view, null);
        dismiss();
      }

    } catch (Exception ex) {
      // Any exception raised during a click, including one from the listener, is logged and
      // swallowed. If it is raised before dismiss, the dialog stays open.
      AppLogger.logError("AndroidUtils", TAG + " >> onClick >> " + "Exception: " + ex, debugEnabled, ex);
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final LayoutInflater inflater = getActivity().getLayoutInflater();

    final AlertDialogBuilder builder;
    final View dialogView;
    dialogView = inflater.inflate(R.layout.fragment_plan_dialog, null);

    // Read once when the dialog is built. The click handler uses these copies, so later
    // SessionConfig changes do not affect a dialog already showing.
    customerType = SessionConfig.getInstance().getRetailType();
    planCategory = SessionConfig.getInstance().getPlanType();

    parentIdField = dialogView.findViewById(R.id.et_parent_id);
    parentMsisdnField = dialogView.findViewById(R.id.et_parent_msisdn);
    parentIdRow = dialogView.findViewById(R.id.rl_parent_id);
    parentIdLayout = dialogView.findViewById(R.id.til_parent_id);
    parentMsisdnLayout = dialogView.findViewById(R.id.til_parent_msisdn);
    cancelButton = dialogView.findViewById(R.id.btn_parent_cancel);
    cancelButton.setOnClickListener(this);
    nextButton = dialogView.findViewById(R.id.btn_parent_next);
    nextButton.setOnClickListener(this);

    // These two calls run only after every view above is bound, because both dereference those
    // fields.
    setDefaultViews();
    setDefaultValues();

    builder = new AlertDialogBuilder(
        new ContextThemeWrapper(getActivity(), R.style.NewDialogTheme));
    builder.setView(dialogView);
    return builder.create();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Releases the navigator on detach. setDialogListener must be called again before the fragment
    // can report anything after it is reattached.
    dialogListener = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    if (getDialog() != null) {
      // Applied in onStart, when the dialog already exists. It stops back presses and outside
      // touches from closing the dialog, so only the two buttons dismiss it.
      getDialog().setCancelable(false);
    }
  }
}
