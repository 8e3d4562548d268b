/*
 * Shows a dialog with one text field and two buttons, built from an inflated layout in
 * onCreateDialog and made non-cancelable in onStart. A submit click dismisses the dialog and
 * passes the typed text to the listener given through setOrderIdListener. A cancel click only
 * dismisses it. Exceptions raised while handling a click are reported and not rethrown.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.agilelab.eactivation.R;
import com.android.postpaid_jk.beans.ICallBackInterface;
import com.google.android.material.textfield.TextInputLayout;

public class BulkCancellationDialog extends DialogFragment implements View.OnClickListener, ICallBackInterface {

  private final String TAG = "OrderIdDialogFrag";
  private EditText orderIdInput;
  private View dialogView;
  private OrderManager helper;
  private boolean enableLogs = true;
  private OrderIdListener listener;
  private TextInputLayout inputLayout;

  public BulkCancellationDialog() {

  }

  /**
   * It will setup all listeners
   */
  private void setListeners() {
    // dialogView must already be inflated, so onCreateDialog calls this right after inflating.
    // Both buttons go to onClick, which tells them apart by view id.
    dialogView.findViewById(R.id.btn_bulk_cancellation_cancel).setOnClickListener(this);
    dialogView.findViewById(R.id.btn_bulk_cancellation_submit).setOnClickListener(this);
  }

  /**
   * It will handle all onClick
   */
  @Override
  public void onClick(View view) {
    try {
      AppUtils3.hideDialogKeyboard(getDialog(), getActivity());
      if (inputLayout != null) {
        inputLayout.setErrorEnabled(false);
        inputLayout.setError(null);
      }

      int id = view.getId();
      // The dialog is dismissed before the callback, and the text is then read from the EditText
      // reference kept by getReferences. The listener must be set before the user can submit.
      if (R.id.btn_bulk_cancellation_submit == id) {
        getDialog().dismiss();
        listener.onSuccess(orderIdInput.getText().toString());
      } else if (R.id.btn_bulk_cancellation_cancel == id) {
        getDialog().dismiss();
      }
    } catch (Exception e) {
      // Any failure here is logged under TAG and swallowed, so the click simply has no further
      // effect.
      ExceptionReporter.reportError("eCaf", TAG + " >> onClick >> Exception: " + e, enableLogs, e);
    }
  }

  @Override
  public void bundleData(int resultCode, Bundle bundle) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
      helper = new OrderManager(getActivity());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Inflated with a null parent because the builder supplies the window. getReferences and
    // setListeners both read dialogView, so they must run after this line.
    dialogView = getActivity().getLayoutInflater().inflate(R.layout.bulk_cancellation_dialog, null);
    getReferences();
    setListeners();
    CapturingAlertDialogBuilder capturingAlertDialogBuilder =
        new CapturingAlertDialogBuilder(new ContextThemeWrapper(getActivity(), R.style.NewDialogTheme));
    capturingAlertDialogBuilder.setView(dialogView);
    return capturingAlertDialogBuilder.create();
  }

  @Override
  public void onStart() {
    super.onStart();
    if (getDialog() != null) {
      // Done in onStart because the dialog exists by then. Back presses then do not close it,
      // which leaves the two buttons as the way to dismiss it.
      getDialog().setCancelable(false);
    }
  }

  /**
   * It will get reference for all UI components included in this layout
   */
  private void getReferences() {
    orderIdInput = dialogView.findViewById(R.id.et_bulkcancellation);
  }

  public void setOrderIdListener(OrderIdListener listener) {
    this.listener = listener;
  }

  public interface OrderIdListener {

    void onSuccess(String orderId);
  }
}
