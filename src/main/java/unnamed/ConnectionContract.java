package unnamed;

import android.os.Bundle;
import android.os.Handler;

import com.zalmevex.agilelab.eactivation.toc.model.ValidationErr;

import java.util.List;

/**
 * The reconnection plan screen (ReconnectionPlanFragment) and its presenter (ConnectionPresenter):
 * the presenter checks the chosen connection type and plan, the view shows the outcome.
 */
public interface ConnectionContract {

    void validate(int connectionType, PlanItem2 connection, List<PlanItem2> subConnectionsList,
                  PlanItem2 plan, Handler.Callback handlerCallBack);

    void reset();

    interface ConnectionView {

        void showMessage(String message);

        void onSuccess();

        void onValidationError(ValidationErr validationErrType, String errMsg);

        void proceedToNextStep(Bundle bundle);
    }
}
