package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.android.postpaid_jk.homes.model.ParentOrderBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.COCPStatusUpdateResponse;
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxDetailBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxPersonalDetailsBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The completed-inbox screen as InboxPresenter drives it: progress, the pages of results, the
 * order details, the COCP status updates and the messages.
 */
public interface InboxView {

    Activity getHostActivity();

    void setListeners();

    void showProgress();

    void hideProgress();

    /**
     * A page requested by scrolling is loading. The screen keeps that state itself (it is set
     * when the scroll asks for the page), so nothing more is shown by default.
     */
    default void showPageLoader() {
    }

    void onLoadingFinished();

    void clearResults();

    void showInboxPage(Calendar startDate, Calendar endDate, String pageNumber, List<InboxPersonalDetailsBean> inbox);

    void showResultRange(Long fromDate, Long toDate);

    void showInboxDetails(ArrayList<InboxDetailBean> inboxDetails);

    void showHomesOrders(List<ParentOrderBean> homesOrders);

    void showStatusUpdate(COCPStatusUpdateResponse statusUpdateResponse);

    void openFragment(Bundle args);

    void onRetryCocp();

    void showErrorAlert(String message);

    void showAlert(String message);

    void showFailure(String message);

    void showToast(String message);
}
