/*
 * Checks a connection selection and reports the result to the view. validate stores connectionType
 * and the callback, then runs three tests in turn: a connection is present, the plan passes
 * isPlanValid, and the type is a known value. The first test that fails sends its error code and
 * message to the view, and if all pass the view's onSuccess is called. reset does nothing.
 */
package unnamed;

import android.os.Handler;

import com.zalmevex.agilelab.eactivation.toc.model.ValidationErr;

import java.util.List;

public final class ConnectionPresenter implements ConnectionContract {

    private int connectionType;
    private Handler.Callback callback;
    private final ConnectionContract.ConnectionView view;

    public ConnectionPresenter(ConnectionContract.ConnectionView view) {
        Intrinsics.g(view, "view");
        this.view = view;

        // -1 lies outside the accepted range of 0 to 2 until validate stores a real type.
        this.connectionType = -1;
    }

    /**
     * Fails only when a sub connection is not selected and no plan is given.
     */
    private boolean isPlanValid(
            PlanItem2 connection, List<PlanItem2> subConnectionsList
    ) {
        boolean isPlanValid = true;
        boolean isBlank = false;

        // Any unselected item sets isBlank. With an empty list, or with every item selected, the
        // result is true whatever the plan is. Example: [selected, unselected] with a null plan
        // gives false.
        for (PlanItem2 item: subConnectionsList) {
            if (!item.isSelected()) {
                isBlank = true;
            }
        }

        if (isBlank) {
            return connection != null;
        }

        return isPlanValid;
    }

    @Override
    public void validate(int connectionType, PlanItem2 connection,
                         List<PlanItem2> subConnectionsList, PlanItem2 plan,
                         Handler.Callback handlerCallBack) {
        // Only these two arguments are checked here; connection and plan may be null, and each
        // null leads to its own validation error.
        Intrinsics.g(subConnectionsList, "subConnectionsList");
        Intrinsics.g(handlerCallBack, "handlerCallBack");

        this.connectionType = connectionType;
        this.callback = handlerCallBack;
        if (connection == null) {
            view.onValidationError(ValidationErr.TOC_NO_CONNECTION, "Please select desired connection type");
            return;
        }
        // The plan is passed into the parameter named connection, so a plan is what isPlanValid
        // tests.
        if (!isPlanValid(plan, subConnectionsList)) {
            view.onValidationError(ValidationErr.TOC_NO_PLAN, "Please select desired plan");
            return;
        }
        if (isValidLob(connectionType)) {
            view.onSuccess();
        } else {
            view.onValidationError(ValidationErr.TOC_INVALID_LOB, "Invalid LoB : Please select a connection type and its plan");
        }
    }

    @Override
    public void reset() {
    }

    private boolean isValidLob(int connectionType) {
        // Only the values 0, 1 and 2 are accepted.
        return connectionType == 0 || connectionType == 1 || connectionType == 2;
    }
}
