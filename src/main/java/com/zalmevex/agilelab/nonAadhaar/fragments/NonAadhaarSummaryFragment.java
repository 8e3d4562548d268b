/*
 * Shows the final review screen of a non-Aadhaar postpaid application and submits it as a CAF.
 * onCreate reads the plan, personal, corporate, MNP, foreign and address beans from the arguments
 * and the TransactionBean singleton. onCreateView builds the customer and retailer declaration
 * views and the SFO spinner, and onViewCreated fills the summary, wires the buttons and creates
 * the ImageWrapper. Pressing next runs the declaration and SFO checks, builds finalDetails and
 * starts image sync, whose handlerCallback submits the CAF once a message without imageSync
 * arrives. Results return through onWebServiceSuccess and onWebServiceFailed, and OTP broadcasts
 * received while the fragment is resumed feed the retailer declaration.
 */
package com.zalmevex.agilelab.nonAadhaar.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import capture.face.com.facelibrary.View.FaceCaptureActivity;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanBoosterBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanFreebieBean;
import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.AddressBean;
import com.zalmevex.agilelab.eactivation.beans.CorporateBean;
import com.zalmevex.agilelab.eactivation.beans.FloatingBean;
import com.zalmevex.agilelab.eactivation.controller.RequestBean;
import com.zalmevex.agilelab.eactivation.beans.MNPBean;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.ResponseTariffDetails;
import com.zalmevex.agilelab.eactivation.beans.ResponseTariffPlan;
import com.zalmevex.agilelab.eactivation.beans.Tariff;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.form.beans.orion.SubmitOrderResponseBean;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.zalmevex.agilelab.nonAadhaar.SfoCodeAttribute;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;
import com.android.postpaid_jk.beans.TOCValidationDetails;
import com.android.postpaid_jk.beans.TocDetailBean;
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.SmsReceiver;
import com.android.postpaid_jk.nonadhaarbutterfly.declartionForm.DeclarationFormCustomViewBtr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import unnamed.CameraFragmentHelper;
import unnamed.ClockOffset;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.CapturingAlertDialogBuilder;
import unnamed.DialogUtils2;
import unnamed.EcafApiClient;
import unnamed.EcafApiService2;
import unnamed.ExceptionReporter;
import unnamed.FlowChecks;
import unnamed.FragmentNavigator;
import unnamed.LocationFix;
import unnamed.LocationPreferences;
import unnamed.LocationTracker2;
import unnamed.Logger5;
import unnamed.MasterLovCache;
import unnamed.PbeStringCipher;
import unnamed.PostpaidApiPaths;
import unnamed.ProgressDialogUtils;
import unnamed.ProgressDialogUtils2;
import unnamed.SfoCodeAdapter;
import unnamed.StringUtils2;
import unnamed.TariffMapper;
import unnamed.TariffPlanDialogFragment;
import unnamed.UrlEndpoints;
import unnamed.WebServiceCallback;

/**
 * Acts as its own click listener for the summary buttons and as the WebServiceCallback for both
 * the tariff-plan and create-CAF requests, so both responses are routed by RequestConfig in the
 * two callback methods at the end of the class.
 */
public class NonAadhaarSummaryFragment extends Fragment implements View.OnClickListener, WebServiceCallback {
    /**
     * Request code for the face-capture activity started from the POS live photo listener;
     * onActivityResult only acts on a result that carries this code and RESULT_OK.
     */
    private static final int POS_LIVE_PHOTO = 5431;

    /**
     * Every log and error report in this class is prefixed with this name, and showClassLog is
     * passed as the logging flag to each ExceptionReporter call.
     */
    private final String CLASS_NAME = "NonAadhaarSummaryFragment";
    private final boolean showClassLog = true;

    /**
     * Captured once in onCreate from TransactionBean.getInstance(); initiateCreateCafTask and
     * handleAadhaarCreateCafResponse write plan, SFO, CAF number and transaction id onto it before
     * it is sent or passed on.
     */
    private TransactionBean txn;
    private View currentView;
    /**
     * Read from the transaction in onCreate and used only in the editModule debug log, as is
     * mConnectionType.
     */
    private boolean isAadhaar;
    /**
     * Found inside the customer declaration view in onCreateView; its state is sent as
     * isDNDActivated only when the disable_feature_dnd_check preference is false.
     */
    private CheckBox cbDND;
    private String mConnectionType;
    /**
     * Only compared with "family_child" when the booster heading is written.
     */
    private String mPlanType;
    /**
     * Deserialized from the "selectedplan" argument; it drives the summary text, the plan total,
     * the tariff link and the plan fields copied onto the transaction at submit time.
     */
    private SelectedMyPlanBean selectedMyPlanBean;
    private PersonalDetailsBean personalDetails;
    private FloatingBean floatingBean;
    private FragmentNavigator listener;
    /**
     * Rebuilt on every valid next click; kept as a field so that handlerCallback and the retry
     * dialog resend exactly the map built by the last click.
     */
    private HashMap<String, Object> finalDetails;

    /**
     * Cleared, together with officeAddress, in initiateCreateCafTask when the corporate flow is
     * off, so it is left out of finalDetails from then on.
     */
    private CorporateBean corporateDetails;
    /**
     * Each address comes from its own argument key; firstAddress is always the first entry of the
     * submitted address list, and the others are added only when non-null.
     */
    private AddressBean firstAddress;
    private AddressBean corrAddress;
    private AddressBean secondAddress;
    private AddressBean officeAddress;
    private AddressBean refrenceAddress;
    private ForeignNationalDetailsBean foreignDetails;
    private String mCafNumber;
    private String mCafMessage;
    private Long mTxnId;
    /**
     * Preferences opened from the "eCaf_prefs" store in onCreate; they supply the retailer and
     * registration numbers, the JWT token and the DND feature flag.
     */
    private LocationPreferences mySharedPrefs;
    private MNPBean mnpDetails;
    /**
     * Created in onViewCreated with handlerCallback, so initiateCreateCafTask and handlerCallback
     * can only use it after the view exists.
     */
    private ImageWrapper ImageWrapper;
    /**
     * Both declaration views are looked up in onCreateView; next is blocked until the customer
     * declaration is verified and the retailer view reports both the POS photo and its own
     * declaration.
     */
    private DeclarationFormCustomViewBtr retailerDeclarationCustomView;
    private DeclarationFormCustomViewBtr CustomerDeclarationCustomView;
    private SmsReceiver receiver;
    /**
     * Filled in onCreateView from the SFO list held by FloatingBean; its selected item is checked
     * in onClick and copied onto the transaction in initiateCreateCafTask.
     */
    private Spinner sfoCodeSpinner;

    private void createTariffPlanClickableLink(){
        // Makes part of the tariff message tappable: the span starts at the first "Click" in the
        // string and covers ten characters, and a tap fetches the tariff plan through
        // initiateTariffPlanTask.
        String text = getResources().getString(R.string.tariff_plan_msg);
        int linkStartIndex = text.indexOf("Click");
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableString = new ClickableSpan() {
            public void onClick(View widget) {
                try {
                    initiateTariffPlanTask();
                } catch (JSONException e) {
                    ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onClick >> Exception: " + e, showClassLog, e);
                }
            }
        };

        spannableString.setSpan(clickableString, linkStartIndex, linkStartIndex + 10, 0);
        TextView textView = currentView.findViewById(R.id.tv_tariff_plan);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
        // transparent highlight removes the tap highlight that the method would otherwise draw.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
        textView.setHighlightColor(Color.TRANSPARENT);

    }

    /*-
     * Decide which module to edit based on the tag(module) returned
     */
    private void editModule(String module) {
        // Stores the module tag ("plan", "form" or "number" from onClick) as the application's
        // session token, then asks the host to show SUMMARY_FRAGMENT again with an empty bundle.
        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> editModule >>"
                + "\nisAadhaar: " + isAadhaar + ",\nConnectionType: " + mConnectionType + ",\nModuleName: " + module, showClassLog);
        MyApplication app = (MyApplication) getActivity().getApplication();
        app.setSessionToken(module);
        listener.showFragment(Fragments.SUMMARY_FRAGMENT, new Bundle());

    }

    /*-
     * Execute Aadhaar create Caf
     */
    private void executeAadhaarCreateCafTask(HashMap<String, Object> finalDetails) throws JSONException {
        // Posts finalDetails under AADHAAR_POSTPAID_CREATE_CAF with this fragment as the callback.
        // The first submit runs from handlerCallback and later ones from the retry dialog, so the
        // progress dialog may already be showing.
        ProgressDialogUtils2.showProgressDialog(getActivity());
        new EcafApiClient(getActivity()).submitAadhaarPostpaidCaf(RequestConfig.AADHAAR_POSTPAID_CREATE_CAF, this, finalDetails);
    }

    /*-
     * Handle Success Aadhaar create Caf
     */
    private void handleAadhaarCreateCafResponse(SubmitOrderResponseBean response) {
        // Closes the progress dialog that has stayed open since the image sync started.
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        try {
            // When the result is null, the three fields keep their earlier values (null on a first
            // submit) and those values are still written to the transaction below.
            if (response.getResult() != null) {
                mCafNumber = response.getResult().getCafNumber();
                mCafMessage = response.getResult().getMessage();
                mTxnId = response.getResult().getTxnId();
            }
            txn.setCafNum(mCafNumber);
            txn.setTxnId(mTxnId);

            Bundle bundle = new Bundle();
            if (response.getResult() != null) {
                bundle.putString("msisdn", response.getResult().getMsisdn());
                bundle.putString("parentAccountId", response.getResult().getParentAccountId());
            }

            // isFamilyPlan is checked for null before it is passed to putBoolean, which unboxes
            // it; a null Boolean would throw there.
            if (selectedMyPlanBean != null && selectedMyPlanBean.getBillPlan() != null
                    && selectedMyPlanBean.getBillPlan().isFamilyPlan() != null) {
                bundle.putBoolean("isContinueJourney", selectedMyPlanBean.getBillPlan().isFamilyPlan());
            }

            // The next screen receives msisdn and parentAccountId from the result and, for a
            // family-plan flag, isContinueJourney.
            listener.showFragment(Fragments.SUMMARY_FRAGMENT, bundle);
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> handleAadhaarCreateCafResponse >> Exception: " + e, showClassLog, e);
        }
    }

    /*-
     * Handle Failed Aadhaar create Caf
     */
    private void handleFailedAadhaarCreateCaf(Object response, String errorCode, String errorMsg) {
        // A response body from the server shows the server's code and message, with no retry. If
        // its status or code is null, a generic error message is shown. Any other failure offers
        // a retry with the same finalDetails.
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        if (response instanceof SubmitOrderResponseBean) {
            BaseResponseBean base = (SubmitOrderResponseBean) response;
            if (base.getStatus() != null && base.getStatus().getCode() != null) {
                showDialog(base.getStatus().getCode(), base.getStatus().getMessage());
            } else {
                DialogUtils2.showMessage(getActivity(), getString(R.string.parsing_err_msg));
            }
        } else {
            showRetryDialog(errorCode, getString(R.string.core_create_caf_retry_msg));
        }
    }

    /**
     * Routes the tariff response three ways: a result goes on to mapping, an error object shows
     * the server's message, and anything else shows the parsing error. Only the two error branches
     * dismiss the progress dialog here; on a result, parseResponseToExpectedResponse dismisses it.
     */
    private void handleTariffPlans(ResponseTariffPlan response) {
        if(response != null && response.getResult() != null) {
            parseResponseToExpectedResponse(response.getResult());
        }else if(response != null && response.getError()!= null) {
            ProgressDialogUtils2.dismissProgressDialog(getActivity());
            DialogUtils2.showMessage(getActivity(), response.getError().getErrorMessage());
        }else {
            ProgressDialogUtils2.dismissProgressDialog(getActivity());
            DialogUtils2.showMessage(getActivity(), getString(R.string.parsing_err_msg));
        }
    }

    private void handleTariffSuccessResponse (ResponseTariffDetails responseTariffDetails) {
        // The mapped details travel to TariffPlanDialogFragment as the "tariff_plans" argument;
        // the child fragment manager ties the dialog to this fragment.
        Bundle bundle = new Bundle();
        bundle.putSerializable("tariff_plans", responseTariffDetails);
        TariffPlanDialogFragment tariffPlanDialogFragment = new TariffPlanDialogFragment();
        tariffPlanDialogFragment.setArguments(bundle);
        tariffPlanDialogFragment.show(getChildFragmentManager(), "tariff_plan_details");
    }

    /*
     * called on nextbtn click, gather all required field and execute create CAF task
     */
    private void initiateCreateCafTask() {
        // Copies the chosen plan and its related values onto the transaction before finalDetails
        // is assembled, so the transaction bean inside the map carries them.
        txn.setMyPlanId(selectedMyPlanBean.getMyopId());

        // The customer value is copied only when a bill plan exists and both the applicable and
        // enabled checks pass.
        if (selectedMyPlanBean != null && selectedMyPlanBean.getBillPlan() != null
                && FlowChecks.isCustValueApplicable() && FlowChecks.isCustValueEnabled()) {
            txn.setCustValue(selectedMyPlanBean.getBillPlan().getCustValue());
        }

        try {
            // The SFO code comes from the spinner item chosen in onClick; any exception here is
            // caught, and the transaction keeps whatever SFO code it already held.
            SfoCodeAttribute sfoCodeAttribute = (SfoCodeAttribute) sfoCodeSpinner.getSelectedItem();
            txn.setSfoCode(sfoCodeAttribute.getSfoCode());

        } catch (Exception e){

        }

        // In the corporate flow the corporate bean takes the parent account number and customer
        // class from the bill plan, when one is present.
        if ((FlowChecks.isCorporateFlow()) && corporateDetails != null) {
            if (selectedMyPlanBean != null && selectedMyPlanBean.getBillPlan() != null) {
                corporateDetails.setParentAccountNumber(selectedMyPlanBean.getBillPlan().getParentAccountNumber());
                corporateDetails.setPartyClassId(selectedMyPlanBean.getBillPlan().getCustClass());
            }
        }

        if (selectedMyPlanBean != null && selectedMyPlanBean.getBillPlan() != null) {
            txn.setBillPlanCategory(selectedMyPlanBean.getBillPlan().getBillPlanCategory());
            txn.setPlanName(selectedMyPlanBean.getBillPlan().getPlanName());
        }

        txn.setContinuedJourney(FlowManager.getInstance().isContinueJourney());

        // Outside the corporate flow the fields themselves are nulled, so the corporate bean and
        // office address are left out of this and every later submission.
        if(!FlowChecks.isCorporateFlow()){
            corporateDetails = null;
            officeAddress = null;
        }

        // A new map on each submit. transactionBean, personalBean and addressBeanList are always
        // put; the TOC copy, DND flag, corporate, MNP and foreign entries are put only when their
        // condition holds or their value exists.
        finalDetails = new HashMap<>();

        // The TOC entry is a submit copy built from TocDetailBean's details, and only when TOC is
        // enabled and those details exist.
        if(FlowChecks.isTocEnabled() && TocDetailBean.INSTANCE.getTocValidationDetails()!= null){
            finalDetails.put("tocDetailsBean", TOCValidationDetails.createSubmitOrderCopy(TocDetailBean.INSTANCE.getTocValidationDetails()));
        }
        finalDetails.put("transactionBean", txn);
        finalDetails.put("personalBean", personalDetails);
        // Matches onCreateView: the DND checkbox is shown, and sent here, only when the
        // disable_feature_dnd_check preference is false.
        if (!mySharedPrefs.getBoolean("disable_feature_dnd_check")) {
            finalDetails.put("isDNDActivated", cbDND.isChecked());
        }
        if (corporateDetails != null) {
            finalDetails.put("corporateBean", corporateDetails);
        }

        if (mnpDetails != null) {
            finalDetails.put("mnpDetailsBean", mnpDetails);
        }

        if (foreignDetails != null) {
            finalDetails.put("foreignNationalBean", foreignDetails);
        }
        // Address order is first, correspondence, second, office, reference. Only firstAddress is
        // added without a null check.
        List<AddressBean> addrBeanList = new ArrayList<>();
        addrBeanList.add(firstAddress);
        if (corrAddress != null) {
            addrBeanList.add(corrAddress);
        }
        if (secondAddress != null) {
            addrBeanList.add(secondAddress);
        }
        if (officeAddress != null) {
            addrBeanList.add(officeAddress);
        }
        if (refrenceAddress != null) {
            addrBeanList.add(refrenceAddress);
        }

        finalDetails.put("addressBeanList", addrBeanList);
        // listing images to be uploaded

        try {
            ProgressDialogUtils2.showProgressDialog(getActivity());
            // This starts the image-sync sequence that ends in handlerCallback. The progress
            // dialog shown above stays up across the uploads and the CAF request. The CAF success,
            // CAF failure and tariff paths dismiss it explicitly. ImageWrapper is only created in
            // onViewCreated, so this step depends on that having run.
            ImageWrapper.getImageSync(TransactionBean.getInstance().getInteractionId());
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> initiateCreateCAFTask: " + e, showClassLog, e);
        }
    }
    /*-
     * Tariff Plan Task
     */
    private void initiateTariffPlanTask() throws JSONException {
        // The progress dialog shown here is dismissed by handleTariffPlans on an error, or by
        // parseResponseToExpectedResponse after mapping.
        ProgressDialogUtils2.showProgressDialog(getActivity());
        // In the external-app flow a bill plan code from the parsed external result takes
        // precedence; otherwise the selected plan's code is used, which setListeners requires to
        // be non-blank before it shows the link.
        if(FlowChecks.isExternalAppFlow() && ParsedExternalAppResult.getValue().getBillPlanCode()!= null) {
            new EcafApiService2(getActivity()).fetchTariffPlan(RequestConfig.TARIFF_PLAN, this, ParsedExternalAppResult.getValue().getBillPlanCode());
        }else {
            new EcafApiService2(getActivity()).fetchTariffPlan(RequestConfig.TARIFF_PLAN, this, selectedMyPlanBean.getBillPlan().getPlanCode());
        }
    }

    private void parseResponseToExpectedResponse(Tariff tariffResponse) {
        // Maps the plan's product price charges through TariffMapper and dismisses the progress
        // dialog before opening the tariff dialog. If mapping throws, the dialog is dismissed and
        // the error is only logged, so the user sees no message.
        try {
            TariffMapper servicePriceChargeMapper = new TariffMapper();
            ResponseTariffDetails responseTariffDetails = servicePriceChargeMapper.mapTariffs(tariffResponse.getProdPriceCharge());
            ProgressDialogUtils2.dismissProgressDialog(getActivity());
            handleTariffSuccessResponse(responseTariffDetails);
        } catch (Exception e) {
            ProgressDialogUtils2.dismissProgressDialog(getActivity());
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> parseResponseToExpectedResponse >> Exception: " + e, showClassLog, e);

        }
    }

    /*
     * populate all details in the summary fragment
     */
    private void populateSummary() {
        // The whole body sits in one try block, so the first exception leaves every later field of
        // the summary unfilled and is only logged.
        try {
            ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> populateSummary", showClassLog);

            // Title and first name are always joined; middle and last names are added only when
            // not blank. For example, title "Mr", first "A", blank middle and last "C" give "Mr A
            // C". The father's name follows the same rule, without a title.
            String customerName = personalDetails.getTitle() + " " + personalDetails.getFirstName();
            String fatherName = personalDetails.getFatherFirstName();

            customerName += AppUtils2.isBlank(personalDetails.getMiddleName()) ? "" : " " + personalDetails.getMiddleName();
            customerName += AppUtils2.isBlank(personalDetails.getLastName()) ? "" : " " + personalDetails.getLastName();

            fatherName += AppUtils2.isBlank(personalDetails.getFatherMiddleName()) ? "" : " " + personalDetails.getFatherMiddleName();
            fatherName += AppUtils2.isBlank(personalDetails.getFatherLastName()) ? "" : " " + personalDetails.getFatherLastName();


            String gender = "";
            // Any gender character other than 'M' or 'F' is shown as "Others".
            if (personalDetails.getGender() == 'M') {
                gender = "Male";
            } else if (personalDetails.getGender() == 'F') {
                gender = "Female";
            } else {
                gender = "Others";
            }

            ((TextView) currentView.findViewById(R.id.tv_PermenantAddr)).setText(showFullAddress(firstAddress));
            ((TextView) currentView.findViewById(R.id.tv_localAddr)).setText(showFullAddress(secondAddress));

            // The office address row is shown only in the corporate flow and not in a continued
            // journey.
            if ((FlowChecks.isCorporateFlow()) && !(FlowManager.getInstance().isContinueJourney())) {
                ((TextView) currentView.findViewById(R.id.tv_officeAddr)).setText(showFullAddress(officeAddress));
                currentView.findViewById(R.id.tr_OfficeAddr).setVisibility(View.VISIBLE);
            }

            ((TextView) currentView.findViewById(R.id.tv_customerName)).setText(customerName);
            ((TextView) currentView.findViewById(R.id.tv_fathername)).setText(fatherName);
            ((TextView) currentView.findViewById(R.id.tv_gender)).setText(gender);
            ((TextView) currentView.findViewById(R.id.tv_dob)).setText(personalDetails.getDob());
            ((TextView) currentView.findViewById(R.id.tv_alternateNumber)).setText(personalDetails.getAlternateNumber());

            // The email row is shown only when eSIM is opted for.
            if (floatingBean.iseSimOpted()) {
                currentView.findViewById(R.id.tr_email).setVisibility(View.VISIBLE);
                ((TextView) currentView.findViewById(R.id.tv_email)).setText(personalDetails.getEmail());
            }

            // The plan total starts at the bill plan's price point and each booster's price point
            // is added below. For example, a 399 plan with boosters of 50 and 100 shows 549.
            int planAmount = 0;

            if (selectedMyPlanBean.getBillPlan() != null) {
                planAmount = selectedMyPlanBean.getBillPlan().getPricePoint();
            }

            StringBuilder summary = new StringBuilder();
            MyPlanBean billPlan = selectedMyPlanBean.getBillPlan();

            // With the secondary flag and no bill plan, a bare MyPlanBean carrying only the
            // transaction's plan name is used for the heading, so its price point and freebie
            // count are zero and those parts are skipped.
            if (AppUtils2.getSecondaryFlag() && billPlan == null) {
                billPlan = new MyPlanBean();
                // Fall back to the plan name stored on the transaction
                billPlan.setPlanName(TransactionBean.getInstance().getPlanName());
            }
            // Builds the plan heading from the parts that are present. For example, name "X",
            // price 499 and 2 freebies give "Monthly Plan: X of 499 Plan with 2 myPacks FREE". The
            // planAmount set above still comes only from the selected plan's own bill plan.
            if (billPlan != null) {
                summary.append("<b>Monthly Plan: </b>");

                if (!AppUtils2.isBlank(billPlan.getPlanName())) {
                    summary.append("<font color=\"#ea212e\">");
                    summary.append(billPlan.getPlanName());
                    summary.append("</font>");
                }

                if (billPlan.getPricePoint() > 0) {
                    summary.append(" of <font color=\"#ea212e\">");
                    summary.append(billPlan.getPricePoint());
                    summary.append("</font>");
                }

                if (billPlan.getNoOfFreebies() > 0) {
                    summary.append(" Plan with  <font color=\"#ea212e\">");
                    summary.append(billPlan.getNoOfFreebies());
                    summary.append("</font> myPacks FREE");
                }

                summary.append("<br/>");
            }

            if (selectedMyPlanBean.getFreebies() != null && selectedMyPlanBean.getFreebies().size() > 0) {
                Set<Map.Entry<MyPlanFreebieBean, Integer>> freebieSet = selectedMyPlanBean.getFreebies().entrySet();
                for (Map.Entry<MyPlanFreebieBean, Integer> entry : freebieSet) {
                    // The summary is HTML for Html.fromHtml, so the bullet is written as the
                    // entity &#8226;. Each freebie line reads unit, scale, name and count. For
                    // example, unit 2, scale "GB", name "Data" and count 1 gives "• 2 GB Data x
                    // 1".
                    summary.append(" &#8226;  ");

                    if (entry.getKey().getDispUnit() > 0) {
                        summary.append(entry.getKey().getDispUnit());
                        summary.append(" ");
                    }

                    if (!AppUtils2.isBlank(entry.getKey().getDispScale())) {
                        summary.append(entry.getKey().getDispScale());
                        summary.append(" ");
                    }

                    if (!AppUtils2.isBlank(entry.getKey().getDispName())) {
                        summary.append(entry.getKey().getDispName());
                        summary.append(" x ");
                    }

                    summary.append(entry.getValue());
                    summary.append("<br/>");
                }
            }


            // Each selected booster adds a bulleted name line, and its price point is added to
            // planAmount; the Boolean value in the map is not read.
            if (selectedMyPlanBean.getBoosters() != null && selectedMyPlanBean.getBoosters().size() > 0) {
                if ("family_child".equalsIgnoreCase(mPlanType)) {
                    summary.append("<b>Boosters</b><br/>");
                } else {
                    summary.append("<b>Boosters</b><br/>");
                }

                Set<Map.Entry<MyPlanBoosterBean, Boolean>> boosterSet = selectedMyPlanBean.getBoosters().entrySet();
                for (Map.Entry<MyPlanBoosterBean, Boolean> entry : boosterSet) {
                    summary.append(" &#8226; ");
                    summary.append(entry.getKey().getName());
                    summary.append("<br/>");

                    planAmount += entry.getKey().getPricePoint();
                }
            }

            // The placeholder appears only when no plan heading, freebie or booster line was
            // written.
            if (AppUtils2.isBlank(summary.toString())) {
                summary.append("<b>No Boosters Selected</b><br/>");
            }

            ((TextView) currentView.findViewById(R.id.tv_plansummary)).setText(Html.fromHtml(summary.toString()));
            // When plan totals are disabled, both the label and the amount are hidden.
            if (FlowChecks.isPlanTotalEnabled()) {
                ((TextView) currentView.findViewById(R.id.tv_PlanTotalAmount)).setText(String.valueOf(planAmount));
            } else {
                currentView.findViewById(R.id.tv_PlanTotal).setVisibility(View.GONE);
                currentView.findViewById(R.id.tv_PlanTotalAmount).setVisibility(View.GONE);
            }

            if (FlowChecks.isMobileNumberTitleFlow() || FlowChecks.isMobileNumberLabelFlow()) {
                ((TextView) currentView.findViewById(R.id.tv_numbersummarytitle)).setText("Mobile Number");
            }

            // The selected MSISDN is shown as the number, and it is also the key used to decrypt
            // the number amount below.
            String selectedMsisdn = txn.getSelectedMSISDN();
            ((TextView) currentView.findViewById(R.id.tv_Number)).setText(selectedMsisdn);
            double mobileNoAmount = 0;
            // The encrypted number amount is decrypted with the MSISDN and parsed as a double. If
            // other parameters exist, their total amount replaces it both for display and for the
            // grand total; otherwise it is shown cut to an int, so 99.9 shows as 99.
            if (FlowChecks.isNumberAmountEnabled() && !AppUtils2.isBlank(txn.getNumberAmountEncrypted())) {
                mobileNoAmount = Double.parseDouble(PbeStringCipher.decrypt(txn.getNumberAmountEncrypted(), txn.getSelectedMSISDN()));
                if (MyApplication.getInstance2().getOtherParameters() != null) {
                    mobileNoAmount = MyApplication.getInstance2().getOtherParameters().getTotalAmount();
                    ((TextView) currentView.findViewById(R.id.tv_NumberAmount)).setText(String.valueOf(MyApplication.getInstance2().getOtherParameters().getTotalAmount()));
                } else {
                    ((TextView) currentView.findViewById(R.id.tv_NumberAmount)).setText(String.valueOf((int) mobileNoAmount));
                }
            } else {
                currentView.findViewById(R.id.tv_NumberAmount).setVisibility(View.GONE);
            }

            // The vanity text line is shown exactly when other parameters are present.
            if (MyApplication.getInstance2().getOtherParameters() != null) {
                getView().findViewById(R.id.tvVanityText).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.tvVanityText).setVisibility(View.GONE);
            }

            // The grand total adds the number amount and the plan total, then casts to int. For
            // example, 150.5 and 549 give 699. The external-app flow hides the grand total
            // instead.
            if (FlowChecks.isExternalAppFlow()) {
                currentView.findViewById(R.id.tv_GrandTotal).setVisibility(View.GONE);
                currentView.findViewById(R.id.tv_GrandTotalAmount).setVisibility(View.GONE);
            } else {
                ((TextView) currentView.findViewById(R.id.tv_GrandTotalAmount)).setText(String.valueOf((int) (mobileNoAmount + planAmount)));
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> populateSummary >> Exception: " + e, showClassLog, e);

        }
    }

    /*-
     * set click listeners
     */
    private void setListeners() {
        // Next and home always use this fragment's onClick, while the header back, save draft and
        // logout buttons are hidden.
        currentView.findViewById(R.id.nextbtn).setOnClickListener(this);
        currentView.findViewById(R.id.btn_home).setOnClickListener(this);
        currentView.findViewById(R.id.btn_headerback).setVisibility(View.GONE);
        currentView.findViewById(R.id.btn_savedraft).setVisibility(View.GONE);
        currentView.findViewById(R.id.btn_logout).setVisibility(View.GONE);

        // The tariff link is shown and made clickable only when the selected bill plan has a
        // non-blank plan code.
        if (selectedMyPlanBean !=null && selectedMyPlanBean.getBillPlan() != null && !AppUtils2.isBlank(selectedMyPlanBean.getBillPlan().getPlanCode())) {
            currentView.findViewById(R.id.tv_tariff_plan).setVisibility(View.VISIBLE);
            createTariffPlanClickableLink();
        }

        // A disabled plan edit keeps the icon's space (INVISIBLE); a disabled number edit removes
        // it (GONE). The CAF edit icon is always active.
        if (FlowChecks.isPlanEditEnabled()) {
            currentView.findViewById(R.id.iv_editPlan).setOnClickListener(this);
        } else {
            currentView.findViewById(R.id.iv_editPlan).setVisibility(View.INVISIBLE);
        }

        if (FlowChecks.isNumberEditEnabled()) {
            currentView.findViewById(R.id.iv_editNumber).setOnClickListener(this);
        } else {
            currentView.findViewById(R.id.iv_editNumber).setVisibility(View.GONE);

        }

        currentView.findViewById(R.id.iv_editCAF).setOnClickListener(this);
    }

    /*-
     * show confirmation dialog when the home button is pressed
     */
    private void showConfirmationDialog() {
        // The dialog cannot be cancelled from outside, so the user must pick a button. Resume only
        // closes it. Delete either hands "cafStatus" back to the external app or clears the
        // session and opens the devices screen.
        new CapturingAlertDialogBuilder(getActivity())
                .setMessage(getResources().getString(R.string.reset_session_conf_msg)).setCancelable(false)
                .setPositiveButton("Resume", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (FlowChecks.isExternalAppFlow()) {
                    Map<String, String> appData = new HashMap<>();
                    appData.put("cafStatus", "Customer Authentic Biometric Failed");
                    // The cast holds because appData was created as a HashMap.
                    AppUtils2.navigateToFlow(getActivity(), (HashMap<String, String>) appData);
                } else {
                    AppUtils2.clearSession(getActivity());
                    AppUtils2.openDevicesFragment(getActivity());
                }
            }
        }).create().show();
    }

    private void showDialog(String errorCode, String message) {
        // The format gives the message, then the code in brackets followed by a space before the
        // closing bracket. For example, message "Failed" and code "E1" give "Failed (E1 )".
        // showRetryDialog builds its text the same way.
        String errorMsg = String.format("%s%s%s %s", message, " (", errorCode, ")");
        DialogUtils2.showMessage(getActivity(), errorMsg);
    }

    /**
     * Joins the address parts in order with ", ", skipping any part equal to ".", and ends with
     * the pin code, which has no trailing separator. For example, house "12", street ".", locality
     * "L", landmark ".", district "D", city "C", state "S" and pin "111111" give "12, L, D, C, S,
     * 111111".
     */
    private String showFullAddress(AddressBean address) {
        StringBuilder fullAddress = new StringBuilder();
        if (address != null) {
            if (!".".equalsIgnoreCase(address.getHouseNo())) {
                fullAddress.append(address.getHouseNo());
                fullAddress.append(", ");
            }

            if (!".".equalsIgnoreCase(address.getStreetName())) {
                fullAddress.append(address.getStreetName());
                fullAddress.append(", ");
            }

            if (!".".equalsIgnoreCase(address.getLocality())) {
                fullAddress.append(address.getLocality());
                fullAddress.append(", ");
            }

            if (!".".equalsIgnoreCase(address.getLandmark())) {
                fullAddress.append(address.getLandmark());
                fullAddress.append(", ");
            }

            if (!".".equalsIgnoreCase(address.getDistrict())) {
                fullAddress.append(address.getDistrict());
                fullAddress.append(", ");
            }

            if (!".".equalsIgnoreCase(address.getCityName())) {
                fullAddress.append(address.getCityName());
                fullAddress.append(", ");
            }

            if (!".".equalsIgnoreCase(address.getStateName())) {
                fullAddress.append(address.getStateName());
                fullAddress.append(", ");
            }

            if (!".".equalsIgnoreCase(address.getPinCode())) {
                fullAddress.append(address.getPinCode());
            }
        }

        return fullAddress.toString();

    }

    /**
     * OK resends the stored finalDetails without rebuilding it, so the declarations and images are
     * not checked or uploaded again. Cancel leaves for the devices screen.
     */
    private void showRetryDialog(String errorCode, String errorMsg) {
        String message = String.format("%s%s%s %s", errorMsg, " (", errorCode, ")");
        DialogUtils2.showTwoButtonDialog(getActivity(), 0, message, getString(com.zalmevex.agilelabs.prepaid.R.string.ok),
                getString(com.zalmevex.agilelabs.prepaid.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    executeAadhaarCreateCafTask(finalDetails);
                } catch (JSONException e) {
                    ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onClick CreateCaf Retry " + e, showClassLog, e);
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils2.openDevicesFragment(getActivity());
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the face-capture result with RESULT_OK is handled. The base64 image from the
        // "SubscriberImage" extra goes to the retailer declaration view after a progress dialog
        // from ProgressDialogUtils is shown.
        if (requestCode == POS_LIVE_PHOTO && resultCode == Activity.RESULT_OK) {
            ProgressDialogUtils.showProgressDialog(getActivity());
            String base64 = data.getStringExtra("SubscriberImage");
            //Image will be set inside DeclarationFormCustomView
            retailerDeclarationCustomView.setLivePhoto(base64);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement FragmentNavigator, because every navigation in this
        // class goes through listener; any other host fails at attach time with a
        // ClassCastException.
        if (context instanceof FragmentNavigator) {
            listener = (FragmentNavigator) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement IActivityFragmentInteraction");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Next checks, in order, the customer declaration, the POS live photo, the retailer
            // declaration and the SFO choice. The first check that fails shows its message and
            // breaks out of the switch, so the CAF task starts only when all four pass.
            switch (v.getId()) {

                case R.id.btn_home:
                    showConfirmationDialog();
                    break;

                case R.id.iv_editPlan:
                    editModule("plan");
                    break;

                case R.id.iv_editCAF:
                    editModule("form");
                    break;

                case R.id.iv_editNumber:
                    editModule("number");
                    break;

                case R.id.nextbtn:
                    //Check if all declaration has been completed
                    if (!CustomerDeclarationCustomView.isDeclarationVerified()) {
                        DialogUtils2.showMessage(getActivity(), "Please complete Customer Declaration");
                        break;
                    }
                    if (!retailerDeclarationCustomView.isPOSLiveImageCaptured()) {
                        DialogUtils2.showMessage(getActivity(), "Please capture POS live photo.");
                        break;
                    }
                    if (!retailerDeclarationCustomView.isDeclarationVerified()) {
                        DialogUtils2.showMessage(getActivity(), "Please complete retailer Declaration");
                        break;
                    }

                    SfoCodeAttribute selectedSFO = (SfoCodeAttribute) sfoCodeSpinner.getSelectedItem();

                    // A spinner item whose code equals "Select" in any case counts as no choice.
                    if("Select".equalsIgnoreCase(selectedSFO.getSfoCode())) {
                        DialogUtils2.showMessage(getActivity(), "Please select Sfo code");
                        break;
                    }

                    AppUtils2.hideKeyboard(getActivity());
                    initiateCreateCafTask();
                    break;
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onClick >> Exception: " + e, showClassLog, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Each bean is cast from the serialized arguments. An exception here, for example from
            // missing arguments, is only logged, and the fields after the failing line stay null.
            txn = TransactionBean.getInstance();

            mySharedPrefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
            isAadhaar = txn.isAadhaar();
            mConnectionType = txn.getConnectionType();
            mPlanType = txn.getPlanType();

            floatingBean = FloatingBean.getInstance();

            selectedMyPlanBean = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");

            personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
            corporateDetails = (CorporateBean) getArguments().getSerializable("corporatedetails");
            mnpDetails = (MNPBean) getArguments().getSerializable("mnpdetails");
            foreignDetails = (ForeignNationalDetailsBean) getArguments().getSerializable("foreigndetails");

            firstAddress = (AddressBean) getArguments().getSerializable("firstaddress");
            corrAddress = (AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
            secondAddress = (AddressBean) getArguments().getSerializable("secondaddress");
            officeAddress = (AddressBean) getArguments().getSerializable("officeaddrdetails");
            refrenceAddress = (AddressBean) getArguments().getSerializable("refrenceAddress");
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onCreate >> Exception: " + e, showClassLog, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs after onCreate, so mySharedPrefs and personalDetails are already set when the
        // declaration views are configured below.
        currentView = inflater.inflate(R.layout.fragment_summary, container, false);
        retailerDeclarationCustomView = currentView.findViewById(R.id.retailerDeclarationCustomView);
        CustomerDeclarationCustomView = currentView.findViewById(R.id.CustomerDeclarationCustomView);

        retailerDeclarationCustomView.setPosLivePhotoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the white-background button is enabled and a stored POS photo passes
                // Logger5.isValid, that photo is reused and no camera is opened. Otherwise a
                // location is requested first, and only then does FaceCaptureActivity start for
                // POS_LIVE_PHOTO.
                if (com.android.postpaid_jk.MyApplication.getInstance().getPosPaidRequest().isWhiteBGButtonEnabled()) {
                    String photoAsString = AppUtils.loadPosPhotoAsString(getContext());
                    if (Logger5.isValid(photoAsString)) {
                        retailerDeclarationCustomView.setLivePhoto(photoAsString);
                        return;
                    }
                }

                CameraFragmentHelper.requestLocation(NonAadhaarSummaryFragment.this, new LocationTracker2.LocationChangeListener() {
                    @Override
                    public void onLocationChanged(LocationFix loc) {
                        Intent intent = new Intent(getActivity(), FaceCaptureActivity.class);
                        intent.putExtra("isAutomate", false);
                        startActivityForResult(intent, POS_LIVE_PHOTO);
                    }
                });
            }
        });

        // The retailer number is the pos_number preference, or lapu_number when pos_number is
        // null.
        String retailerNumber = mySharedPrefs.getString("pos_number") != null ?
                mySharedPrefs.getString("pos_number") : mySharedPrefs.getString("lapu_number");
        String interactionId = TransactionBean.getInstance().getInteractionId();
        String referenceMsisdn = "";
        // The reference MSISDN stays empty unless the registration mobile preference has a value;
        // the customer declaration is always given an empty reference.
        if (StringUtils2.isNotEmpty(mySharedPrefs.getString("registration_mobile_msisdn"))) {
            referenceMsisdn = mySharedPrefs.getString("registration_mobile_msisdn");
        }

        // The declarations are the postpaid library's views, which read its session (the retailer's
        // token, its settings): the classic form starts it as ButterflyController does and, having
        // no parent consent, marks that consent done as the Butterfly summary does when none is due.
        com.android.postpaid_jk.MyApplication.getInstance().startPosPaidFlow(R.id.container, getActivity(), getFragmentManager(),
                new RequestBean(mySharedPrefs, "ECAF", mySharedPrefs.getString("jwt_token"), "55", "55", interactionId, referenceMsisdn, getActivity()),
                null, PostpaidApiPaths.apiBaseUrl, UrlEndpoints.defaultConfig);
        // Runs after startPosPaidFlow, so the flag is set on the library's transaction bean after
        // its flow has been started.
        com.android.postpaid_jk.beans.TransactionBean.getInstance().setParentConsentVerified(true);

        // The retailer declaration's OTP and consent requirements come from AppUtils2, while the
        // customer declaration below always requires both and uses the trimmed alternate number.
        retailerDeclarationCustomView.setData(retailerNumber, getActivity(), "RETAILER",
                TransactionBean.getInstance().getSelectedMSISDN(), interactionId, AppUtils2.isRetailerOtpRequired(), AppUtils2.isRetailerConsentRequired(), referenceMsisdn);

        CustomerDeclarationCustomView.setData(this.personalDetails.getAlternateNumber().trim(), getActivity(),
                "CUSTOMER", TransactionBean.getInstance().getSelectedMSISDN(), interactionId, true, true, "");
        CustomerDeclarationCustomView.setTncText(MasterLovCache.getInstance().getCustomerTnc(AppUtils2.isRtvEnabled(), TransactionBean.getInstance().getCustomerType()));

        String outDeclarationTnc;

        // With a reference name and no pending flag, the POS out TnC template gets the reference
        // name, the reference number and a third value: the current time adjusted by ClockOffset
        // when RTV is on, otherwise the calling party number. Passing "%s" three more times writes
        // those placeholders back into the text for a later format step.
        if (this.personalDetails != null && this.personalDetails.getReferenceName() != null && !AppUtils.getPendingFlag()) {

            boolean isRtvEnabled = AppUtils2.isRtvEnabled();
            String callingPartyNumber = isRtvEnabled ? AppUtils.formatTimestamp(ClockOffset.INSTANCE.getOffset(), "dd/MM/yyyy HH:mm:ss") : this.personalDetails.getCallingPartyNumber();
            outDeclarationTnc = String.format(MasterLovCache.getInstance().getPosOutTnc(isRtvEnabled),
                    this.personalDetails.getReferenceName(), this.personalDetails.getReferenceNumber(), callingPartyNumber, "%s", "%s", "%s");

        } else {
            boolean isRtvEnabled = AppUtils2.isRtvEnabled();
            outDeclarationTnc = MasterLovCache.getInstance().getPosTnc(isRtvEnabled, TransactionBean.getInstance().getCustomerType());
        }

        // The retailer view keeps a reference to the customer view, which it receives before its
        // TnC text is set.
        retailerDeclarationCustomView.setCustomerDeclarationView(CustomerDeclarationCustomView);
        retailerDeclarationCustomView.setTncText(outDeclarationTnc);

        cbDND = CustomerDeclarationCustomView.findViewById(R.id.cbDnd);
        // With DND disabled, the checkbox and its text are hidden and the layout becomes
        // INVISIBLE; otherwise all are shown and the box starts checked, so DND is sent as true
        // unless the customer unchecks it.
        if (mySharedPrefs.getBoolean("disable_feature_dnd_check")) {
            cbDND.setVisibility(View.GONE);
            CustomerDeclarationCustomView.findViewById(R.id.layout_dnd).setVisibility(View.INVISIBLE);
            CustomerDeclarationCustomView.findViewById(R.id.tv_dnd).setVisibility(View.GONE);
        } else {
            cbDND.setVisibility(View.VISIBLE);
            cbDND.setChecked(true);
            CustomerDeclarationCustomView.findViewById(R.id.layout_dnd).setVisibility(View.VISIBLE);
            CustomerDeclarationCustomView.findViewById(R.id.tv_dnd).setVisibility(View.VISIBLE);
        }

        try {
            sfoCodeSpinner = currentView.findViewById(R.id.spinner_sfo_code);
            // The spinner gets a copy of the SFO list held by FloatingBean; if building it fails,
            // the error is logged and the spinner has no adapter.
            ArrayList<SfoCodeAttribute> arrayList = new ArrayList<>(FloatingBean.getInstance().getmSfoNumberList().getSfoAttributeList());
            SfoCodeAdapter codeAdapter = new SfoCodeAdapter(getActivity(), android.R.layout.simple_spinner_item, arrayList);
            sfoCodeSpinner.setAdapter(codeAdapter);

        } catch (Exception e){
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onCreateView >> sfoCodeSpinner : Exception: " + e, showClassLog, e);
        }

        return currentView;
    }

    @Override
    public void onDetach() {
        // Releases the host reference taken in onAttach.
        super.onDetach();
        listener = null;
    }

    // Register to receive messages.
    private BroadcastReceiver otpReciever =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts that arrive after the fragment has left its activity are ignored.
                    // Otherwise the OTP is taken from the "OTP" extra using the POS SMS template
                    // and the selected MSISDN and filled into the retailer declaration; any
                    // exception is swallowed.
                    if (getActivity() == null)
                        return;
                    try {
                        String msgFrom = TransactionBean.getInstance().getSelectedMSISDN();
                        String otp = SmsReceiver.getOTP(intent.getExtras().getString("OTP"), MasterLovCache.getInstance().getSmsTemplatePos(), msgFrom);
                        retailerDeclarationCustomView.setOtp(otp);

                    } catch (Exception e) {
                    }
                }
            };

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is registered in onResume and removed here, so OTPs reach this screen only
        // while it is resumed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(otpReciever);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(otpReciever, new IntentFilter("OTP_BROADCAST_ACTION_POSTPAID"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setListeners and populateSummary run before ImageWrapper is created, so an exception
        // from setListeners is logged and also leaves ImageWrapper unset, and the submit path
        // needs it.
        super.onViewCreated(view, savedInstanceState);

        try {

            setListeners();
            populateSummary();
            ImageWrapper = new ImageWrapper(getActivity(), AppUtils2.isMigratedApiDisabled(), handlerCallback);

        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onViewCreated >> Exception: " + e, showClassLog, e);
        }
    }

    /**
     * Receives the image-sync messages started by initiateCreateCafTask. Returning false marks the
     * message as unhandled, so the Handler's own handleMessage still runs.
     */
    private Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A message with imageSync true uploads the first image that is still unsynced; any
            // other message with data submits the CAF with the current finalDetails.
            if (msg != null && msg.getData() != null) {
                boolean imageSync = msg.getData().getBoolean("imageSync");
                if (imageSync) {
                    ImageWrapper.startImageOrionSync((ImageBean) ImageWrapper.getNonSyncImageList().get(0));
                } else {
                    try {
                        executeAadhaarCreateCafTask(finalDetails);
                    } catch (Exception e) {
                        ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> initiateCreateCAFTask: " + e, showClassLog, e);
                    }
                }
            }

            return false;
        }
    };

    @Override
    public void onWebServiceFailed(RequestConfig config, Object errorResponse, String errorCode, String errorMsg) {

        try {
            // Only create-CAF failures are handled; a failed tariff request falls to the default
            // case and does nothing here.
            switch (config) {
                case AADHAAR_POSTPAID_CREATE_CAF:
                    handleFailedAadhaarCreateCaf(errorResponse, errorCode, errorMsg);
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onWebServiceFailed >> Exception: " + e, showClassLog, e);

        }
    }

    @Override
    public void onWebServiceSuccess(RequestConfig config, Object successResponse) {

        try {

            // Each response is cast by its RequestConfig, so a response of the wrong type throws
            // ClassCastException, which the catch below logs.
            switch (config) {
                case TARIFF_PLAN:handleTariffPlans((ResponseTariffPlan) successResponse);
                    break;
                case AADHAAR_POSTPAID_CREATE_CAF:
                    handleAadhaarCreateCafResponse((SubmitOrderResponseBean) successResponse);
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onWebServiceSuccess >> Exception: " + e, showClassLog, e);
        }
    }
}
