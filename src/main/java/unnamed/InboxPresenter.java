/*
 * Drives an inbox screen: each request method shows a loader, hands a request to an EcafApiClient
 * or EcafApiClient2 with this presenter as the callback, and the matching onWebServiceSuccess or
 * onWebServiceFailed overload dispatches on the RequestConfig tag to a handler that updates the
 * view. The productType and butterflyMode fields are written when a request is sent and read when
 * its reply arrives, so they decide how each reply is parsed. initialize must run before
 * requestCompletedInbox, which reads the preferences it loads. App-data replies are unpacked into
 * address, plan and detail beans and passed to view.openFragment inside a Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.AddressBean;
import com.zalmevex.agilelab.eactivation.beans.CorporateBean;
import com.zalmevex.agilelab.eactivation.beans.FloatingBean;
import com.zalmevex.agilelab.eactivation.beans.MNPBean;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.RespushButterflyResponseBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.inbox.beans.COCPStatusUpdateResponse;
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxDetailResponseBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxResponseBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxTransactionBean;
import com.zalmevex.agilelab.eactivation.number.beans.butteryfly.BaseESLResponse;
import com.zalmevex.agilelab.nonAadhaar.AppDataResponse;
import com.zalmevex.agilelab.nonAadhaar.AppDataResponseBean;
import com.zalmevex.agilelab.nonAadhaar.InboxRequestBean;
import com.zalmevex.agilelab.nonAadhaar.SfoCodeAttribute;
import com.zalmevex.agilelab.nonAadhaar.SfoNumberList;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.RepushResponseBean;
import com.android.postpaid_jk.beans.TOCValidationDetails;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.homes.model.HomesInboxResponse;
import com.android.postpaid_jk.homes.model.ParentOrderBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PoaPoiBean;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class InboxPresenter implements WebServiceCallback, WebServiceListener2 {
    /**
     * Every request and handler reports progress, results and errors through this view, and the
     * view also supplies the host activity the API clients are built with.
     */
    private InboxView view;
    private final String loggingTag = InboxPresenter.class.getName();
    private boolean logEnabled = true;
    /**
     * Written by requestCompletedInbox before any rewrite of the parameter, and read by both
     * INBOX_COMPLETED callbacks to choose a parser; if a second request is sent before the first
     * reply arrives, the reply is parsed by the later value.
     */
    private String productType;
    /**
     * Written by initiateAppDetailsRequest and read only by the APP_DATA success branch to pick
     * the reply type; the APP_DATA failure branch asks AppUtils2.isButterflyJourney() instead.
     */
    private boolean butterflyMode;

    /**
     * This field and those below up to corporateDetails are filled only by handleAppDataResponse,
     * and they keep the values from the last non-butterfly app-data reply that carried a result.
     */
    private MNPBean mnpDetails;
    private TransactionBean transactionBean;
    private PersonalDetailsBean personalDetails;
    private ForeignNationalDetailsBean foreignNationalDetails;
    private SelectedMyPlanBean selectedPlan;
    private AddressBean firstAddress;
    private AddressBean secondAddress;
    private AddressBean correspondenceAddress;
    private AddressBean referenceAddress;
    private AddressBean officeAddress;
    private CorporateBean corporateDetails;
    /**
     * Stays null until initialize runs; requestCompletedInbox reads olm_id and store_id from it.
     */
    private LocationPreferences preferences;

    /**
     * Only stores the view; listeners and preferences are set up later by initialize.
     */
    public InboxPresenter(InboxView view) {
        this.view = view;
    }

    /**
     * Must run before requestCompletedInbox, which reads the preferences loaded here under the
     * eCaf_prefs name in private mode.
     */
    public void initialize() {
        view.setListeners();
        preferences = LocationPreferences.getInstance(view.getHostActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Both branches send under the APP_DATA tag, so the mode is stored before sending;
     * onWebServiceSuccess then uses it to cast the reply to RespushButterflyResponseBean or
     * AppDataResponseBean.
     */
    public void initiateAppDetailsRequest(String cafNumber, boolean butterflyMode) {
        try {
            this.butterflyMode = butterflyMode;
            view.showProgress();
            if (butterflyMode) {
                EcafApiClient client = new EcafApiClient(view.getHostActivity());
                client.fetchRespushButterfly(RequestConfig.APP_DATA, this, cafNumber);
                return;
            }
            EcafApiClient client = new EcafApiClient(view.getHostActivity());
            client.fetchAppData(RequestConfig.APP_DATA, this, cafNumber);
        } catch (JSONException e) {
            // A JSONException from building the request is only reported; no callback follows, and
            // nothing here hides the loader shown above.
            ExceptionReporter.reportError("eCaf", loggingTag + " >> initiateAppDetailsRequest >> " + "Exception: " + e, logEnabled, e);
        }
    }

    /**
     * The INBOX_DETAIL reply is routed to handleInboxDetail by both the success and the failure
     * callback.
     */
    public void requestInboxDetail(String cafNumber) {
        try {
            view.showProgress();
            EcafApiClient client = new EcafApiClient(view.getHostActivity());
            client.getInboxDetail(RequestConfig.INBOX_DETAIL, this, cafNumber, view.getHostActivity());
        } catch (JSONException e) {
            ExceptionReporter.reportError("eCaf", loggingTag + " >> onClick >> " + "Exception: " + e, logEnabled, e);
        }
    }

    /**
     * Picks an endpoint from productType, fills an InboxRequestBean for the completed inbox and
     * sends it under INBOX_COMPLETED. showProgress is always called, and showPageLoader is added
     * when showProgress is false.
     */
    public void requestCompletedInbox(Long fromDate, Long toDate, Integer pageSize, Integer pageNumber, String productType, boolean showProgress,
                                      String cafNumber, String msisdn, List<String> status, String bulkCancellationRequestId, String issueId,
                                      String agreementRefId, String cocp_status_update) {
        try {
            view.showProgress();
            if (!showProgress) {
                view.showPageLoader();
            }
            // The field keeps the caller's value even when the local parameter is rewritten below,
            // so the callbacks can still tell a status-update request from a plain cocp one.
            this.productType = productType;
            String inboxUrl;
            // Endpoint matching ignores case; only JSONException is caught, so a null productType
            // throws out of this method.
            if (productType.equalsIgnoreCase("Postpaid")) {
                inboxUrl = UrlEndpoints.getPostpaidUrl();
            } else if (productType.equalsIgnoreCase("cocp")) {
                inboxUrl = UrlEndpoints.getCocpUrl();
            } else if (productType.equalsIgnoreCase("update_info")) {
                inboxUrl = UrlEndpoints.getUpdateInfoUrl();
            } else if (productType.equalsIgnoreCase("cocp_company_premises")) {
                inboxUrl = UrlEndpoints.getCocpCompanyPremisesUrl();
            } else if (productType.equalsIgnoreCase("cocp_ca")) {
                // cocp_ca and cocp_ba both resolve to the same CA endpoint and differ only in the
                // product type sent.
                inboxUrl = UrlEndpoints.getCocpCaUrl();
            }  else if (productType.equalsIgnoreCase("cocp_ba")) {
                inboxUrl = UrlEndpoints.getCocpCaUrl();
            } else if (productType.equalsIgnoreCase("cocp_status_update")) {
                inboxUrl = UrlEndpoints.getCocpStatusUpdateUrl();
                // Only the local copy is rewritten, so the request body carries cocp as its
                // product type while the status-update endpoint chosen above is kept.
                productType = "cocp";
            } else {
                inboxUrl = UrlEndpoints.getDefaultInboxUrl();
            }
            InboxRequestBean requestBean = new InboxRequestBean();
            // Postpaid requests go without an agent id; every other type sends the olm_id stored
            // in preferences.
            if (!productType.equalsIgnoreCase("Postpaid")) {
                requestBean.setAgentId(preferences.getString("olm_id"));
            }
            requestBean.setBillingId(agreementRefId);
            requestBean.setTransactionId(issueId);
            requestBean.setBulkRequestId(bulkCancellationRequestId);

            requestBean.setFromDate(AppUtils2.formatDate(fromDate));
            requestBean.setToDate(AppUtils2.formatDate(toDate));

            // Postpaid passes pageSize through even when null; any other type falls back to 10, so
            // cocp with a null pageSize sends formatNumber(10).
            if (productType.equalsIgnoreCase("Postpaid") || pageSize != null) {
                requestBean.setPageSize(AppUtils2.formatNumber(pageSize));
            } else {
                requestBean.setPageSize(AppUtils2.formatNumber(10));
            }

            // Same rule for the page number, with 1 as the fallback for non-Postpaid types.
            if (productType.equalsIgnoreCase("Postpaid") || pageNumber != null) {
                requestBean.setPageNumber(AppUtils2.formatNumber(pageNumber));
            } else {
                requestBean.setPageNumber(AppUtils2.formatNumber(1));
            }

            requestBean.setProductType(productType);
            requestBean.setInboxType("completed");
            requestBean.setStoreId(preferences.getString("store_id"));
            // The status filter is set only when the list has at least one entry; a null or empty
            // list leaves it unset.
            if (status != null && status.size() > 0) {
                requestBean.setStatus(status);
            }
            requestBean.setCafNumber(cafNumber);
            requestBean.setMsisdn(msisdn);
            requestBean.setCocpStatus(cocp_status_update);
            // This check uses the field with case-sensitive equals, while the endpoint choice
            // above ignores case, so the status-update client is used only for the exact lowercase
            // value.
            if (this.productType.equals("cocp_status_update")) {
                EcafApiClient client = new EcafApiClient(view.getHostActivity());
                client.sendCocpStatusUpdate(RequestConfig.INBOX_COMPLETED, this, requestBean, inboxUrl);
            } else {
                EcafApiClient client = new EcafApiClient(view.getHostActivity());
                client.sendInboxRequest(RequestConfig.INBOX_COMPLETED, this, requestBean, inboxUrl);
            }
            // The view is told the requested range right after sending, before any reply arrives.
            view.showResultRange(fromDate, toDate);
        } catch (JSONException e) {
            ExceptionReporter.reportError("eCaf", loggingTag + " >> initiateTask >> " + "Exception: " + e, logEnabled, e);
        }
    }

    /*Validating whether the caf number has a null value or not.*/
    public boolean validateCafNumber(InboxTransactionBean inboxTransactionBean) {
        // A null bean and a blank CAF number, as judged by ValidationHelper.isNotBlank, both show
        // the same toast and return false.
        if (inboxTransactionBean == null || !ValidationHelper.isNotBlank(inboxTransactionBean.getCafNum())) {
            view.showToast("CafNumber is null");
            return false;
        }
        return true;
    }

    /*Validating whether the orderid number has a null value or not.*/
    public boolean validateOrderId(InboxTransactionBean inboxTransactionBean) {
        // Same rule as validateCafNumber, applied to the order id.
        if (inboxTransactionBean == null || !ValidationHelper.isNotBlank(inboxTransactionBean.getOrderId())) {
            view.showToast("OrderId is null");
            return false;
        }
        return true;
    }

    /*Validating the date range between which the completed transactions should take place.*/
    public boolean validateDateRange(Long fromDate, Long toDate) {
        // Only a pair with both ends present can fail; equal values pass, and a missing end passes
        // too, so fromDate 5 and toDate 3 fails while 5 and null passes.
        if (fromDate != null && toDate != null) {
            if (fromDate > toDate) {
                view.showToast("To date should be greater than From date.");
                return false;
            }
        }
        return true;
    }

    /**
     * Checks run in order and the first failing rule shows its toast and returns false, so one
     * call shows at most one message; the date-order check is reached only when no earlier rule
     * matched.
     */
    public boolean validateSearchCriteria(Long fromDate, Long toDate, String selectedCriteria, String statusRejectedReason, String searchByValue, String selectedProductType) {
        // With Status as the criterion, leaving the rejected-reason picker on its Select entry is
        // refused.
        if (ValidationHelper.isNotBlank(selectedCriteria) && "Status".equalsIgnoreCase(selectedCriteria)
                && ValidationHelper.isNotBlank(statusRejectedReason) && "Select".equalsIgnoreCase(statusRejectedReason)) {
            view.showToast("Please select rejected reason");
            return false;
        } else if (ValidationHelper.isNotBlank(selectedCriteria) && "Select".equalsIgnoreCase(selectedCriteria)
                && ValidationHelper.isNotBlank(statusRejectedReason) && !"Select".equalsIgnoreCase(statusRejectedReason)) {
            view.showToast("Please choose search criteria");
            return false;
        } else if (ValidationHelper.isNotBlank(selectedCriteria) && "Caf_Number".equalsIgnoreCase(selectedCriteria)
                && !ValidationHelper.isNotBlank(searchByValue)) {
            view.showToast("Please enter valid CAF Number");
            return false;
        } else if (ValidationHelper.isNotBlank(selectedCriteria) && "MSISDN".equalsIgnoreCase(selectedCriteria)
                && (!ValidationHelper.isNotBlank(searchByValue) || searchByValue.length() < 10)) {
            view.showToast("Please enter valid Mobile Number");
            return false;
        } else if ("Prepaid".equalsIgnoreCase(selectedProductType)
                && ValidationHelper.isNotBlank(selectedCriteria) && "Status".equalsIgnoreCase(selectedCriteria)
                && fromDate == null && toDate == null) {
            view.showToast("Please select date range");
            return false;
        } else if (fromDate != null && toDate != null) {
            if (fromDate > toDate) {
                view.showToast("To date should be greater than From date.");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onWebServiceFailed(RequestConfig config, Object w_obj, String errorCode, String errorDescription) {
        try {
            view.hideProgress();
            // For error code 1201 only hideProgress has run, so clearResults is skipped. Any
            // exception thrown in this try, including one from a null errorCode, is caught. In
            // that case execution falls through to hideProgress and clearResults below.
            if(errorCode.equalsIgnoreCase(String.valueOf(1201))){
                return;
            }
            // On failure the reply object is still passed to the same parsers as on success, so
            // error details the server sent are shown; BULJK_CANCELLATION has no case here and
            // only reaches the hide and clear calls below.
            switch (config) {
                case INBOX_COMPLETED: {
                    // Every failed completed-inbox reply other than a status update goes to
                    // handleCompletedInbox, including types whose success replies go to
                    // handleInboxResult.
                    if (productType.equalsIgnoreCase("cocp_status_update")) {
                        handleCocpStatusUpdate((COCPStatusUpdateResponse) w_obj);
                    } else {
                        handleCompletedInbox((InboxResponseBean) w_obj);
                    }
                    break;
                }
                case INBOX_DETAIL: {
                    handleInboxDetail((InboxDetailResponseBean) w_obj);
                    break;
                }
                case APP_DATA: {
                    handleAppDataFailure(w_obj, errorCode, errorDescription);
                }
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", loggingTag + " >> onWebServiceSuccess >> " + "Exception: " + e, logEnabled, e);
        }
        // Runs after every failure except code 1201, whether or not a handler above showed an
        // alert, so the result list is cleared after each such error.
        view.hideProgress();
        view.clearResults();
    }

    @Override
    public void onWebServiceSuccess(RequestConfig config, Object w_obj) {
        // Success hides the loader before dispatching and, unlike the failure path, does not call
        // clearResults.
        view.hideProgress();
        try {
            switch (config) {
                case INBOX_COMPLETED: {
                    // These six types reply in the successResponse and errorResponse shape read by
                    // handleCompletedInbox; any other type, such as one sent to the default inbox
                    // URL, is read by handleInboxResult in its result and error shape.
                    if (productType.equalsIgnoreCase("Postpaid") ||
                            productType.equalsIgnoreCase("cocp_ca") ||
                            productType.equalsIgnoreCase("cocp_ba") ||
                            productType.equalsIgnoreCase("cocp") ||
                            productType.equalsIgnoreCase("cocp_company_premises") ||
                            productType.equalsIgnoreCase("update_info")) {
                        handleCompletedInbox((InboxResponseBean) w_obj);
                    } else if (productType.equalsIgnoreCase("cocp_status_update")) {
                        handleCocpStatusUpdate((COCPStatusUpdateResponse) w_obj);
                    } else {
                        handleInboxResult((InboxResponseBean) w_obj);
                    }
                    break;
                }
                case INBOX_DETAIL: {
                    handleInboxDetail((InboxDetailResponseBean) w_obj);
                    break;
                }
                case APP_DATA: {
                    // Relies on the mode stored by the latest initiateAppDetailsRequest call; a
                    // reply of the other type fails the cast and is reported by the catch below.
                    if(butterflyMode) {
                        handleRepushResponse((RespushButterflyResponseBean) w_obj);
                    }else {
                        handleAppDataResponse((AppDataResponseBean) w_obj);
                    }
                    break;
                }case BULJK_CANCELLATION:{
                    InboxResponseBean responseBean = (InboxResponseBean) w_obj;
                    if(DialogUtils5.isInvalidResponse(responseBean)) {
                        view.showErrorAlert("Invalid response from server");
                        return;
                    }
                    if(EslResponseChecker.isSuccessful(responseBean)) {
                           view.onRetryCocp();
                    }else if(responseBean.getErrorResponse() != null && responseBean.getErrorResponse().getDescription() != null) {
                           view.showErrorAlert(responseBean.getErrorResponse().getDescription());
                       }
                    break;
                }
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", loggingTag + " >> onWebServiceSuccess >> " + "Exception: " + e, logEnabled, e);
        }
    }

    /**
     * Used for product types outside the six handled by handleCompletedInbox. Dates arrive as
     * three slash-separated parts ordered month, day, year, and the month is reduced by one
     * because GregorianCalendar months start at 0, so a month part of 3 becomes calendar month 2.
     */
    private void handleInboxResult(InboxResponseBean inboxResponseBean) {
        // Success requires the error block's code to equal success ignoring case; anything else
        // shows that block's message as an error alert.
        if (inboxResponseBean != null && inboxResponseBean.getError().getErrorCode().equalsIgnoreCase("success")) {
            String fromDateSplit[] = inboxResponseBean.getResult().getFromDate().split("/");
            String toDateSplit[] = inboxResponseBean.getResult().getToDate().split("/");
            GregorianCalendar fromDate = new GregorianCalendar(Integer.parseInt(fromDateSplit[2]),
                    Integer.parseInt(fromDateSplit[0]) - 1, Integer.parseInt(fromDateSplit[1]));
            GregorianCalendar toDate = new GregorianCalendar(Integer.parseInt(toDateSplit[2]),
                    Integer.parseInt(toDateSplit[0]) - 1, Integer.parseInt(toDateSplit[1]));
            String pageNumber = inboxResponseBean.getResult().getPageNumber();
            view.showInboxPage(fromDate, toDate, pageNumber, inboxResponseBean.getResult().getCafList());
        } else {
            view.showErrorAlert(inboxResponseBean.getError().getErrorMessage());
        }
    }

    /**
     * Reports an invalid response first; on success, each date is parsed only when it is non-blank
     * and contains a slash, otherwise null is passed to showInboxPage for it.
     */
    private void handleCompletedInbox(InboxResponseBean inboxResponseBean) throws Exception {
        if (DialogUtils5.isInvalidResponse(inboxResponseBean)) {
            view.showErrorAlert("Invalid response from server");
            return;
        }
        if (EslResponseChecker.isSuccessful(inboxResponseBean)) {
            GregorianCalendar fromDate = null, toDate = null;
            // Same month, day, year order as in handleInboxResult, with the month reduced by one
            // for GregorianCalendar.
            if (ValidationHelper.isNotBlank(inboxResponseBean.getSuccessResponse().getFromDate()) &&
                    inboxResponseBean.getSuccessResponse().getFromDate().contains("/")) {
                String[] fromDateSplit = inboxResponseBean.getSuccessResponse().getFromDate().split("/");
                fromDate = new GregorianCalendar(
                        Integer.parseInt(fromDateSplit[2]),
                        Integer.parseInt(fromDateSplit[0]) - 1,
                        Integer.parseInt(fromDateSplit[1]));

            }
            if (ValidationHelper.isNotBlank(inboxResponseBean.getSuccessResponse().getToDate()) &&
                    inboxResponseBean.getSuccessResponse().getToDate().contains("/")) {
                String[] toDateSplit = inboxResponseBean.getSuccessResponse().getToDate().split("/");
                toDate = new GregorianCalendar(Integer.parseInt(toDateSplit[2]),
                        Integer.parseInt(toDateSplit[0]) - 1, Integer.parseInt(toDateSplit[1]));
            }
            String pageNumber = inboxResponseBean.getSuccessResponse().getPageNumber();
            view.showInboxPage(fromDate, toDate, pageNumber, inboxResponseBean.getSuccessResponse().getCafList());
        } else if (inboxResponseBean.getErrorResponse() != null && inboxResponseBean.getErrorResponse().getDescription() != null &&
                inboxResponseBean.getErrorResponse().getCode() == 4172) {
            view.showAlert(inboxResponseBean.getErrorResponse().getDescription());
        } else if (inboxResponseBean.getErrorResponse() != null && inboxResponseBean.getErrorResponse().getDescription() != null) {
            view.showErrorAlert(inboxResponseBean.getErrorResponse().getDescription());
        }
    }

    /**
     * Shows the detail on a successful reply, otherwise the error description, after the shared
     * invalid-response check.
     */
    private void handleInboxDetail(InboxDetailResponseBean inboxDetailResponse) throws Exception {
        if (DialogUtils5.isInvalidResponse(inboxDetailResponse)) {
            view.showErrorAlert("Invalid response from server");
            return;
        }
        if (EslResponseChecker.isSuccessful(inboxDetailResponse)) {
            view.showInboxDetails(inboxDetailResponse.getSuccessResponse());
        } else {
            view.showErrorAlert(inboxDetailResponse.getErrorResponse().getDescription());
        }
    }

    /**
     * Chooses the reply type from AppUtils2.isButterflyJourney() rather than the butterflyMode
     * field; an object of any other type shows nothing, and only a null object shows the
     * invalid-response alert.
     */
    private void handleAppDataFailure(Object w_obj, String errorCode, String errorDescription) {
        if(w_obj!=null){
            if (AppUtils2.isButterflyJourney()) {
                if(w_obj instanceof RespushButterflyResponseBean){
                    BaseESLResponse appRespushResponse=(RespushButterflyResponseBean) w_obj;
                    if(appRespushResponse.getErrorResponse()!=null){
                        view.showErrorAlert(appRespushResponse.getErrorResponse().getDescription());
                    }
                }
            }else {
                if (w_obj instanceof AppDataResponseBean) {
                    AppDataResponseBean appDataResponseBean = (AppDataResponseBean) w_obj;
                    // The code and message inside the reply win over the callback's errorCode and
                    // errorDescription, which are used only when the reply has no status code.
                    if (appDataResponseBean.getStatus() != null && appDataResponseBean.getStatus().getCode() != null) {
                        showServerError(appDataResponseBean.getStatus().getCode(), appDataResponseBean.getStatus().getMessage());
                    } else {
                        showServerError(errorCode, errorDescription);
                    }
                }
            }
        }else {
            view.showErrorAlert("Invalid response from server");
        }
    }

    /**
     * A null bean or null result does nothing and shows no message. Otherwise the reply is split
     * into the presenter's bean fields, the transaction is also published through
     * TransactionBean.setTransactionInstance, and the fragment opens only when the address list is
     * non-empty.
     */
    private void handleAppDataResponse(AppDataResponseBean appDataResponseBean) {
        if (appDataResponseBean != null) {
            AppDataResponse result = appDataResponseBean.getResult();
            if (result != null) {
                personalDetails = result.getPersonalBean();
                foreignNationalDetails = result.getForeignNationalBean();
                transactionBean = result.getTransactionBean();
                mnpDetails = result.getMnpDetailsBean();
                corporateDetails = result.getCorporateBean();
                TOCValidationDetails tocDetails=result.getTocDetailsBean();
                TransactionBean.setTransactionInstance(transactionBean);
                List<AddressBean> addressBeanList = result.getAddressBeanList();
                if (addressBeanList != null && addressBeanList.size() > 0) {
                    // The address fields are instance fields, cleared here and assigned only when
                    // a type matches. A type missing from this response stays null. If a type
                    // appears twice, the later entry wins. "permanent" goes to
                    // firstAddress and "local" to secondAddress.
                    firstAddress = null;
                    secondAddress = null;
                    correspondenceAddress = null;
                    referenceAddress = null;
                    officeAddress = null;
                    for (AddressBean addressBean : addressBeanList) {
                        if (addressBean.getId().getAddressType().equalsIgnoreCase("correspondence")) {
                            correspondenceAddress = addressBean;
                        } else if (addressBean.getId().getAddressType().equalsIgnoreCase("local")) {
                            secondAddress = addressBean;
                        } else if (addressBean.getId().getAddressType().equalsIgnoreCase("refree")) {
                            referenceAddress = addressBean;
                        } else if (addressBean.getId().getAddressType().equalsIgnoreCase("office")) {
                            officeAddress = addressBean;
                        } else if (addressBean.getId().getAddressType().equalsIgnoreCase("permanent")) {
                            firstAddress = addressBean;
                        }
                    }
                    // A fresh plan bean is built for each reply and filled with the plan ids from
                    // the transaction below.
                    selectedPlan = new SelectedMyPlanBean(null, null, null);
                    if (transactionBean.getMyPlanId() != null)
                        selectedPlan.setMyopId(transactionBean.getMyPlanId());
                    if (transactionBean.getMyOpId() != null)
                        selectedPlan.setMyopId(transactionBean.getMyOpId());
                    // A blank selected MSISDN is filled from the transaction's msisdn, so the
                    // fragment always gets the connection number in that field when one exists.
                    if (!ValidationHelper.isNotBlank(transactionBean.getSelectedMSISDN())) {
                        transactionBean.setSelectedMSISDN(transactionBean.getMsisdn());
                    }
                    // The eSim flag on the shared FloatingBean is rewritten on every reply: true
                    // only for a sim category of eSim ignoring case, false otherwise, so a stale
                    // true never carries over.
                    if (transactionBean !=null && ValidationHelper.isNotBlank(transactionBean.getSimCategory()) &&
                            "eSim".equalsIgnoreCase(transactionBean.getSimCategory())) {
                        FloatingBean.getInstance().seteSimOpted(true);
                    } else {
                        FloatingBean.getInstance().seteSimOpted(false);
                    }
                    // The keys below are the contract with the fragment the view opens, and must
                    // match its reads exactly as spelled, including refrenceAddress.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isButterfly", false);
                    bundle.putSerializable("selectedplan", selectedPlan); //giving selected plans
                    bundle.putSerializable("personaldetails", personalDetails); //giving personaldetails
                    bundle.putSerializable("foreigndetails", foreignNationalDetails);
                    bundle.putSerializable("corporatedetails", corporateDetails);
                    bundle.putSerializable("mnpdetails", mnpDetails);
                    bundle.putSerializable("firstaddress", firstAddress);
                    bundle.putSerializable("correspondenceaddrdetails", correspondenceAddress);
                    bundle.putSerializable("refrenceAddress", referenceAddress);
                    bundle.putSerializable("secondaddress", secondAddress);
                    bundle.putSerializable("officeaddrdetails", officeAddress);
                    bundle.putSerializable("transactionBean", transactionBean);
                    // toc_details is added only when present, while isTocJourney is always added;
                    // the four extra strings are added only for a TOC journey.
                    if(tocDetails!=null){
                        bundle.putParcelable("toc_details", tocDetails);
                    }
                    bundle.putBoolean("isTocJourney", transactionBean.isTocJourney());
                    if(transactionBean.isTocJourney()){
                        bundle.putString("connectionType", transactionBean.getConnectionType());
                        bundle.putString("plan_type", transactionBean.getPlanType());
                        bundle.putString("cafnumber", transactionBean.getCafNum());
                        bundle.putString("interactionIdExtra", transactionBean.getInteractionId());
                    }
                    // When an SFO code exists, it is stored on the shared FloatingBean as a
                    // one-entry list with its flag set; when it is null, the list already held
                    // there is left untouched.
                    if(transactionBean!=null && transactionBean.getSfoCode()!=null){
                        SfoCodeAttribute sfoCodeAttribute= new SfoCodeAttribute();
                        sfoCodeAttribute.setSfoCode(transactionBean.getSfoCode());
                        sfoCodeAttribute.setSfoFlag(true);
                        List<SfoCodeAttribute> attributes = new ArrayList<>();
                        attributes.add(sfoCodeAttribute);
                        SfoNumberList sfoNumberList = new SfoNumberList();
                        sfoNumberList.setSfoAttributeList(attributes);
                        FloatingBean.getInstance().setmSfoNumberList(sfoNumberList);
                    }
                    view.openFragment(bundle);
                } else {
                    // An empty or missing address list stops the flow with an alert, although the
                    // bean fields and the transaction instance were already updated above.
                    view.showErrorAlert("Address Bean not coming for CAF Number.");
                }
            }
        }
    }
    /**
     * Builds the butterfly-journey equivalent of handleAppDataResponse: it reads the repush
     * success response, collects addresses and plan data into a Bundle, stores the transaction in
     * two shared singletons and opens the fragment.
     */
    public void handleRepushResponse(RespushButterflyResponseBean responseBean) {
        TransactionEcafButterflyBean.getInstance();
        AppUtils2.readRawResource(R.raw.boneresponse);
        RepushResponseBean repushResponseBean = responseBean.getSuccessResponse();
        com.android.postpaid_jk.beans.PersonalDetailsBean personalDetails = repushResponseBean.getPersonalBean();
        TransactionEcafButterflyBean transactionBean = repushResponseBean.getTransactionBean();
        com.android.postpaid_jk.beans.MNPBean mnpDetailsBean = repushResponseBean.getMnpDetailsBean();
        com.android.postpaid_jk.beans.CorporateBean corporateDetails = repushResponseBean.getCorporateBean();
        repushResponseBean.getImageMapList();
        List<com.android.postpaid_jk.beans.AddressBean> AddressList = repushResponseBean.getAddressBean();
        com.android.postpaid_jk.beans.AddressBean addlocal = null, addpermanent = null, addcorrespondence = null, addreference = null, addoffice = null;
        // The fragment opens only when the address list is non-empty; otherwise the else branch
        // shows an alert and no singleton is updated.
        if (AddressList != null && AddressList.size() > 0) {
            for (com.android.postpaid_jk.beans.AddressBean addressBean : AddressList) {

                // Here the address type is read directly from each bean; for a repeated type the
                // last entry wins, and unknown types are ignored.
                if (addressBean.getAddressType().equalsIgnoreCase("correspondence")) {
                    addcorrespondence = addressBean;
                } else if (addressBean.getAddressType().equalsIgnoreCase("local")) {
                    addlocal = addressBean;
                } else if (addressBean.getAddressType().equalsIgnoreCase("refree")) {
                    addreference = addressBean;
                } else if (addressBean.getAddressType().equalsIgnoreCase("office")) {
                    addoffice = addressBean;
                } else if (addressBean.getAddressType().equalsIgnoreCase("permanent")) {
                    addpermanent = addressBean;
                }
            }
            com.android.postpaid_jk.beans.SelectedMyPlanBean selectedMyPlanBean = new com.android.postpaid_jk.beans.SelectedMyPlanBean(null, null, null);
            selectedMyPlanBean.setBillPlan(repushResponseBean.getBillPlan()); //giving bill plan

            com.android.postpaid_jk.beans.MyPlanBoosterBean myPlanBoosterBean = null;
            // Each booster from the reply is stored with false and each freebie below with 0; a
            // null booster or freebie list throws, which the success callback's catch reports.
            HashMap<com.android.postpaid_jk.beans.MyPlanBoosterBean, Boolean> boosterDetails = new HashMap<com.android.postpaid_jk.beans.MyPlanBoosterBean, Boolean>();
            for (int j = 0; j < repushResponseBean.getBoosters().size(); j++) {
                myPlanBoosterBean = repushResponseBean.getBoosters().get(j);
                boosterDetails.put(myPlanBoosterBean, false);
            }

            selectedMyPlanBean.setBoosters(boosterDetails);  //giving booster and selected plans
            com.android.postpaid_jk.beans.MyPlanFreebieBean myPlanFreebieBean = null;
            Map<com.android.postpaid_jk.beans.MyPlanFreebieBean, Integer> freeBieDetails = new HashMap<com.android.postpaid_jk.beans.MyPlanFreebieBean, Integer>();

            for (int k = 0; k < repushResponseBean.getFreebies().size(); k++) {
                myPlanFreebieBean = repushResponseBean.getFreebies().get(k);
                freeBieDetails.put(myPlanFreebieBean, 0);
            }

            selectedMyPlanBean.setFreebies(freeBieDetails);

            selectedMyPlanBean.setParentMsisdn(repushResponseBean.getPersonalBean().getParentMsisdn());
            selectedMyPlanBean.setParentMsisdn(repushResponseBean.getPersonalBean().getParentId());

            // Same eSim rule as the non-butterfly path, applied to the postpaid_jk FloatingBean.
            if (transactionBean !=null && ValidationHelper.isNotBlank(transactionBean.getSimCategory()) &&
                    "eSim".equalsIgnoreCase(transactionBean.getSimCategory())) {
                com.android.postpaid_jk.beans.FloatingBean.getInstance().seteSimOpted(true);
            } else {
                com.android.postpaid_jk.beans.FloatingBean.getInstance().seteSimOpted(false);
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("isButterfly", true);
            bundle.putSerializable("selectedplan", selectedMyPlanBean); //giving selected plans
            bundle.putSerializable("personaldetails", personalDetails); //giving personaldetails
            bundle.putSerializable("corporatedetails", corporateDetails);
            bundle.putSerializable("mnpdetails", mnpDetailsBean);
            bundle.putSerializable("firstaddress", addlocal);
            // Bundle value of Correspondence Address
            bundle.putSerializable("correspondenceaddrdetails", addcorrespondence);
            bundle.putSerializable("refrenceAddress", addreference);
            bundle.putSerializable("secondaddress", addpermanent);
            bundle.putSerializable("officeaddrdetails", addoffice);
            bundle.putSerializable("foreigndetails" , repushResponseBean.getForeignNationalBean());
            bundle.putSerializable("otherParamaters",repushResponseBean.getOtherParameters());
            // Unlike the non-butterfly path, toc_details is always put, even when the reply has no
            // transfer connection bean.
            bundle.putParcelable("toc_details", repushResponseBean.getTransferConnectionBean());
            bundle.putBoolean("isTocJourney", transactionBean.isTocJourney());
            if(transactionBean.isTocJourney()){
                bundle.putString("connectionType", transactionBean.getConnectionType());
                bundle.putString("plan_type", transactionBean.getPlanType());
                bundle.putString("cafnumber", transactionBean.getCafNum());
                bundle.putString("interactionIdExtra", transactionBean.getInteractionId());
            }
            // The non-Aadhaar bean and family list are copied onto the transaction before it is
            // stored in the singletons below.
            transactionBean.setNonAadhaarBean(repushResponseBean.getNonAadhaarBean());
            transactionBean.setFamilyDetailBeanList(repushResponseBean.getFamilyDetailBeanList());
            PoaPoiBean poaBean = null;
            PoaPoiBean poiBean = null;
            // Scans the proof list for POA and POI entries ignoring case; the last match of each
            // kind wins, and both stay null when the reply has no non-Aadhaar bean.
            if (repushResponseBean.getNonAadhaarBean() != null) {
                for (int k = 0; k < repushResponseBean.getNonAadhaarBean().getPaoPoiBeans().size(); k++) {
                    if (repushResponseBean.getNonAadhaarBean().getPaoPoiBeans().get(k).getProofType().equalsIgnoreCase("POA")) {
                        poaBean = repushResponseBean.getNonAadhaarBean().getPaoPoiBeans().get(k);
                    } else if (repushResponseBean.getNonAadhaarBean().getPaoPoiBeans().get(k).getProofType().equalsIgnoreCase("POI")) {
                        poiBean = repushResponseBean.getNonAadhaarBean().getPaoPoiBeans().get(k);
                    }
                }
            }
            // The butterfly singleton gets the transaction itself, and the postpaid
            // TransactionBean singleton gets a copy built with the chosen proofs; the setters that
            // follow act on that new postpaid instance, so they must come after this line.
            TransactionEcafButterflyBean.getInstance().setInstance(transactionBean);
            com.android.postpaid_jk.beans.TransactionBean.getInstance().setInstance(transactionBean.copy(poaBean,poiBean));
            com.android.postpaid_jk.beans.TransactionBean.getInstance().setNonAadhaarBean(repushResponseBean.getNonAadhaarBean());
            // Country and nationality are written onto the non-Aadhaar bean just stored, only when
            // the reply has one.
            if (repushResponseBean.getNonAadhaarBean() != null) {
                com.android.postpaid_jk.beans.TransactionBean.getInstance().getNonAadhaarBean().setCountry(repushResponseBean.getNonAadhaarBean().getCountry());
                com.android.postpaid_jk.beans.TransactionBean.getInstance().getNonAadhaarBean().setNationality(repushResponseBean.getNonAadhaarBean().getNationality());
            }
            com.android.postpaid_jk.beans.TransactionBean.getInstance().setFamilyConsent(repushResponseBean.getTransactionBean().getFamilyConsent());
            com.android.postpaid_jk.beans.TransactionBean.getInstance().setHasMultipleConnection(repushResponseBean.getTransactionBean().getHasMultipleConnection());
            com.android.postpaid_jk.beans.TransactionBean.getInstance().setFamilyDetailBeans(repushResponseBean.getFamilyDetailBeanList());
            view.openFragment(bundle);
        }else {
            view.showErrorAlert("Address Bean not coming for CAF Number.");
        }
    }



    /**
     * Uses the second client and the postpaid_jk RequestConfig, so its reply arrives at the second
     * pair of callbacks; b false adds the page loader as well.
     */
    public void requestHomesInboxOrders(Long fromDate, Long toDate, boolean b) {
        view.showProgress();
        if (!b) {
            view.showPageLoader();
        }
        try {
            EcafApiClient2 ecafApiClient2 = new EcafApiClient2(view.getHostActivity());
            ecafApiClient2.requestHomesInbox(com.android.postpaid_jk.network.RequestConfig.HOMES_INBOX_ORDERS, this,
                    AppUtils2.formatHomesDate(fromDate), AppUtils2.formatHomesDate(toDate));
        } catch (JSONException e) {
            // A request-building error is only printed; no callback follows.
            e.printStackTrace();
        }
    }

    /**
     * HOMES_INBOX_ORDERS failures take no specific action; the only effect is hiding the loader
     * and clearing results.
     */
    @Override
    public void onWebServiceFailed(com.android.postpaid_jk.network.RequestConfig config, String errorCode, String errorDescription) {
        try {
            view.hideProgress();
            switch (config) {
                case HOMES_INBOX_ORDERS: {
                    break;
                }
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", loggingTag + " >> onWebServiceSuccess >> " + "Exception: " + e, logEnabled, e);
        }
        view.hideProgress();
        view.clearResults();
    }

    /**
     * The order list is passed on only when both the response and its result are non-null;
     * otherwise the view gets nothing beyond the hidden loader.
     */
    @Override
    public void onWebServiceSuccess(com.android.postpaid_jk.network.RequestConfig requestConfig, Object w_obj) {
        view.hideProgress();
        try {
            switch (requestConfig) {
                case HOMES_INBOX_ORDERS: {
                    HomesInboxResponse response = (HomesInboxResponse) w_obj;
                    if (response != null) {
                        if (response.getResult() != null) {
                            List<ParentOrderBean> parentOrders = response.getResult().getParentOrders();
                            view.showHomesOrders(parentOrders);
                        }
                    }
                }
                break;
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", loggingTag + " >> onWebServiceSuccess >> " + "Exception: " + e, logEnabled, e);
        }
    }
    /**
     * Code 1205 shows the bare description; any other code is appended, so description Timeout
     * with code 500 reads Timeout (500 ). A null code throws here.
     */
    private void showServerError(String errorCode, String errorDescription) {
        String message;
        if (errorCode.equalsIgnoreCase("1205")) {
            message = errorDescription;
        } else {
            message = errorDescription + " (" + errorCode + " )";
        }
        view.showErrorAlert(message);
    }

    /**
     * Reached from both callbacks. HTTP 200 shows the update; error code 7117 goes to showFailure
     * instead of an error alert, and an error without a description shows nothing.
     */
    public void handleCocpStatusUpdate(COCPStatusUpdateResponse response) {
        if (response.getHttpStatusCode() == 200) {
            view.showStatusUpdate(response);
        } else if (response.getErrorResponse() != null && response.getErrorResponse().getDescription() != null &&
                response.getErrorResponse().getCode() == 7117) {
            view.showFailure(response.getErrorResponse().getDescription());
        } else if (response.getErrorResponse() != null && response.getErrorResponse().getDescription() != null) {
            view.showErrorAlert(response.getErrorResponse().getDescription());
        }
    }

    /**
     * Sends both values with a request id from UrlEndpoints under BULJK_CANCELLATION; success is
     * handled in onWebServiceSuccess, and a failure only hides the loader and clears results.
     */
    public void requestBulkCancellation(String value1, String value) {
        view.showProgress();
        try {
            EcafApiClient client = new EcafApiClient(view.getHostActivity());
            client.sendBulkCancellation(RequestConfig.BULJK_CANCELLATION, this, value1, value, UrlEndpoints.getRequestId());
        } catch (JSONException e) {
            // A request-building error is only printed and no callback follows.
            e.printStackTrace();
        }
    }
}
