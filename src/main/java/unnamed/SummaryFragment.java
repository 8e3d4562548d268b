package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agile.imagesyncmodule.Result;
import com.zalmevex.agile.imagesyncmodule.ShowImageSyncPreviewDialog;
import com.zalmevex.agile.imagesyncmodule.ShowPreviewListener;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.CompleteUserButteryFlyDataBean;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.CreateCafBeanResponse;
import com.android.postpaid_jk.beans.CreateCafResponseBean;
import com.android.postpaid_jk.beans.FloatingBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.ResponseCombinedJourney;
import com.android.postpaid_jk.beans.ResponseCombinedJourneyBean;
import com.android.postpaid_jk.beans.ResponseCreateCaf;
import com.android.postpaid_jk.beans.ResponseTariffDetails;
import com.android.postpaid_jk.beans.ResponseTariffPlanBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TOCValidationDetails;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TocDetailBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.ResourceUtils;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.SmsReceiver;
import com.android.postpaid_jk.nonadhaarbutterfly.declartionForm.DeclarationFormCustomViewBtr;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.summary.ParentConsentOtpViewBtr;

import facedetector.activity.ScannerActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class SummaryFragment extends Fragment
        implements View.OnClickListener, WebServiceListener2 {

    private final String logTag = "SummaryFrag";
    /**
     * Set in onCreateView and read by populateSummary, setDefaultViews, setListeners and
     * createTariffPlanClickableLink. Other methods call getView(), which returns this same
     * inflated view once onCreateView has returned.
     */
    private View rootView;

    /**
     * The POI and POA beans from the "poidetails" and "poadetails" arguments. prepareSubmitData
     * sends them, POI first, only when the transaction is not an Aadhaar one.
     */
    private POIPOADetailsBean poiDetails;
    private POIPOADetailsBean poaDetails;
    /**
     * Taken from TransactionBean.getInstance() in onCreate. Many methods also call getInstance()
     * directly, and the two are used side by side for the same transaction state.
     */
    private TransactionBean transactionBean;
    /**
     * Found inside the customer declaration view in onViewCreated and checked there by default
     * when DND is enabled. prepareSubmitData reads it only when DND is not disabled and the plan
     * is not a Jk10 plan, which are the same cases in which it is left visible.
     */
    private CheckBox dndCheckBox;
    /**
     * Deserialized from the "selectedplan" argument. Its boosters map holds Boolean values and its
     * freebies map holds Integer counts, and the code uses both maps mainly through their keys.
     */
    private SelectedMyPlanBean selectedPlan;
    private PersonalDetailsBean personalDetails;
    private CorporateBean corporateDetails;
    private MNPBean mnpDetails;
    private TransactionMasterRef txnMasterRef;
    private PaymentDetailsBean paymentDetails;
    private ForeignNationalDetailsBean foreignNationalDetails;
    /**
     * The five addresses come from separate arguments. prepareSubmitData lists them as first,
     * second and correspondence, then office for coip or dongle connections, then reference unless
     * the customer type is LOC.
     */
    private AddressBean firstAddress;
    private AddressBean correspondenceAddress;
    private AddressBean secondAddress;
    private AddressBean officeAddress;
    private AddressBean referenceAddress;
    /**
     * Set in onAttach only when the host context implements FinishCallbacks, and cleared in
     * onDetach. onPostpaidCafResponse calls it on success, so that path needs an attached host of
     * that type.
     */
    private FinishCallbacks listener;
    /**
     * Sent as the "isFileFormatRequired" extra on each ScannerActivity launch; nothing in this
     * class changes it.
     */
    private boolean fileFormatRequired = true;
    /**
     * Both wrappers are created in onViewCreated. imageWrapper reports sync progress through
     * imageSyncHandler, and fetchLocationWrapper supplies the location passed to the photo preview
     * dialog.
     */
    FetchLocationWrapper fetchLocationWrapper;
    ImageWrapper imageWrapper;
    /**
     * Built anew on each prepareSubmitData call. submitCreateCaf and the retry dialog then send
     * this same object, so a retry does not rebuild it.
     */
    private CompleteUserButteryFlyDataBean completeUserData;
    private String cafNumber;
    private String cafMessage;
    /**
     * Set to true when a create starts in initiateCreateCafTask, and back to false on an Aadhaar
     * create success, an Aadhaar create failure or a postpaid create reply.
     */
    private boolean cafInProgress;
    /**
     * planType and connectionType are read once in onCreate. journeyConnectionType is read later
     * in onViewCreated and is the value prepareSubmitData checks for the pre-to-post case.
     */
    private String planType;
    private String connectionType;
    private String journeyConnectionType;
    private MySharedPrefs prefs;
    private DeclarationFormCustomViewBtr customerDeclarationView;
    private DeclarationFormCustomViewBtr retailerDeclarationView;
    /**
     * Passed to every DebugLog call in this class to switch its output.
     */
    private boolean loggingEnabled = true;
    /**
     * Set in onCreate only when the personal details carry a non-blank parent MSISDN.
     * onCombinedJourneyResponse uses its presence to force the combined-journey checkbox on.
     */
    private String parentMsisdn;
    private ParentConsentOtpViewBtr parentConsentView;
    private FloatingBean floatingBean;
    /**
     * The extra key under which each ScannerActivity launch passes true.
     */
    String boundaryRequiredExtraKey = "isBoundaryRequired";

    /**
     * Walks the shared image map from TempDetailsBean and calls getImageTask() on each non-null
     * entry whose isSynced() is false. The return value is discarded, and null entries and synced
     * images are skipped. initiateCreateCafTask calls this before it builds the submit data.
     */
    private void startPendingImageTasks() {
        Map<String, BaseImageDetailsBean> imageMap = TempDetailsBean.getInstance().getImageDetailsMap();
        for (Map.Entry<String, BaseImageDetailsBean> eachImageEntry : imageMap.entrySet()) {
            BaseImageDetailsBean eachImageDetailsBean = eachImageEntry.getValue();
            if (eachImageDetailsBean != null && !eachImageDetailsBean.isSynced()) {
                eachImageDetailsBean.getImageTask();
            }
        }
    }

    /**
     * Builds the create-CAF payload. It copies the plan add-ons, fills
     * TransactionEcafButterflyBean from TransactionBean and MyApplication, attaches personal,
     * corporate, MNP, payment, foreign-national, address and POI/POA data to a new
     * completeUserData, then shows a progress dialog and starts image sync. The request itself is
     * sent later from imageSyncHandler. selectedPlan, transactionBean, journeyConnectionType and
     * imageWrapper must be set; a null among them throws into onClick's catch, which logs it.
     */
    private void prepareSubmitData() {
        // Only the booster keys are kept; the Boolean value mapped to each booster is not read
        // here.
        List<MyPlanBoosterBean> boosterList = new ArrayList<>();
        if (selectedPlan.getBoosters() != null && selectedPlan.getBoosters().size() > 0) {
            for (MyPlanBoosterBean booster : selectedPlan.getBoosters().keySet()) {
                boosterList.add(booster);
            }
        }
        // The freebie keys are copied without their Integer counts; the counts only appear in the
        // on-screen summary.
        List<MyPlanFreebieBean> freeBies = new ArrayList<>();
        if (selectedPlan.getFreebies() != null && selectedPlan.getFreebies().size() > 0) {
            for (MyPlanFreebieBean freebie : selectedPlan.getFreebies().keySet()) {
                freeBies.add(freebie);
            }
        }
        completeUserData = new CompleteUserButteryFlyDataBean();
        // The agent id comes from the "olm_id" entry of the private "eCaf_prefs" store. The flow
        // type is taken from the connection type before the dongle rule below can change the plan
        // type.
        prefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
        transactionBean.setAgentId(prefs.getString("olm_id"));
        completeUserData.setFlowType(transactionBean.getConnectionType());

        // Retail dongle
        if (TransactionBean.getInstance().getConnectionType()
                .equalsIgnoreCase("retail_dongle")) {
            // A "retail_dongle" connection, matched case-insensitively, is forced to the "myplan"
            // plan type. A null connection type throws here.
            transactionBean.setPlanType("myplan");
        }

        // For a dongle connection with a bill plan, initiateCreateCafTask has just set the cust
        // value from that bill plan under the same checks, so nothing is done here. Otherwise it
        // becomes "Budget" for a budget postpaid plan and "GoldNew" for any other plan.
        if (selectedPlan != null && selectedPlan.getBillPlan() != null && TransactionFlowChecks.isDongleConnection()
                && TransactionFlowChecks.isRetailOrDongleConnection()) {
            // the cust value taken from the bill plan is kept
        } else if (AppUtils3.isBudgetPostpaidPlan()) {
            transactionBean.setCustValue("Budget");
        } else {
            transactionBean.setCustValue("GoldNew");
        }
        // journeyConnectionType was read in onViewCreated. "retail_p2p" or "coip_p2p" marks the
        // order sub type as "PreToPost", which is copied into the butterfly bean further down.
        if (journeyConnectionType.equalsIgnoreCase("retail_p2p") || journeyConnectionType.equalsIgnoreCase("coip_p2p")) {
            transactionBean.setCustomerOrderSubType("PreToPost");
        }

        // SFO code
        TransactionBean.getInstance()
                .setSfoCode(MyApplication.getInstance().getLastKnownValue());

        // Values from previous screens are moved into the TransactionEcafButterflyBean singleton,
        // which becomes the payload's transaction bean at the end of this method.
        completeUserData
                .setOtherParameters(MyApplication.getInstance().getOtherParameters());
        // set butterfly values from previous screens
        TransactionEcafButterflyBean ecafButterflyBeanTransaction = TransactionEcafButterflyBean.getInstance();
        ecafButterflyBeanTransaction.setAgentName(MyApplication.getInstance().getPosPaidRequest().getAgentName());
        ecafButterflyBeanTransaction.setAgent(MyApplication.getInstance().getPosPaidRequest().isAgent());
        ecafButterflyBeanTransaction.setHlrID(transactionBean.getHlrID());
        ecafButterflyBeanTransaction.setAgentId(transactionBean.getAgentId());
        // A pending retail family-child journey takes the combined-journey flag from MyApplication
        // on a first push, and keeps the flag already stored in TransactionBean on a repush. Every
        // other journey reads the cbCombinedJourney checkbox, even when its container is hidden.
        if (MyApplication.getInstance().isPendingFlag() && TransactionFlowChecks.isRetailConnection() && TransactionFlowChecks.isFamilyChildPlan()) {
            if (!transactionBean.isRepushCase()) {
                ecafButterflyBeanTransaction.setCombinedJourneyFlag(MyApplication.getInstance().isPendingFlag());
                transactionBean.setCombinedJourney(MyApplication.getInstance().isPendingFlag());
            } else {
                ecafButterflyBeanTransaction.setCombinedJourneyFlag(transactionBean.isCombinedJourney());
            }

        } else {
            ecafButterflyBeanTransaction.setCombinedJourneyFlag(((CheckBox) getView().findViewById(ViewIds9.cbCombinedJourney)).isChecked());
            transactionBean.setCombinedJourney(((CheckBox) getView().findViewById(ViewIds9.cbCombinedJourney)).isChecked());
        }
        // Bulk copy of bank, order, agent and identity fields. The agent name and agent flag are
        // written again with the same values they were given above.
        ecafButterflyBeanTransaction.setBankName(transactionBean.getBankName());
        ecafButterflyBeanTransaction.setBankAccountNumber(transactionBean.getBankAccountNumber());
        ecafButterflyBeanTransaction.setPaymentMode(transactionBean.getPaymentMode());
        ecafButterflyBeanTransaction.setBranchNameAndAddress(transactionBean.getBranchNameAndAddress());
        ecafButterflyBeanTransaction.setAgentName(MyApplication.getInstance().getPosPaidRequest().getAgentName());
        ecafButterflyBeanTransaction.setAgent(MyApplication.getInstance().getPosPaidRequest().isAgent());
        ecafButterflyBeanTransaction.setOrderType(transactionBean.getOrderType());
        ecafButterflyBeanTransaction.setStatus(transactionBean.getStatus());

        ecafButterflyBeanTransaction.setCustomerOrderSubType(transactionBean.getCustomerOrderSubType());
        ecafButterflyBeanTransaction.setUserMobileNumber(MyApplication.getInstance()
                .getPosPaidRequest().getRegisteredMsisdn());
        ecafButterflyBeanTransaction.setAccountType(transactionBean.getAccountType());
        ecafButterflyBeanTransaction.setViewId(transactionBean.getViewId());
        ecafButterflyBeanTransaction.setStoreId(transactionBean.getStoreId());
        ecafButterflyBeanTransaction.setSfoCode(transactionBean.getSfoCode());

        // The homes parent order id is copied only in the homes flow, so other flows keep whatever
        // the singleton already held.
        if (TransactionFlowChecks.isRetailHomesFlow()) {
            ecafButterflyBeanTransaction.setHomesParentOrderId(transactionBean.getHomesParentOrderId());
        }

        ecafButterflyBeanTransaction.setCreateTxnId(transactionBean.getCreateTxnId());
        ecafButterflyBeanTransaction.setFlowType(transactionBean.getFlowType());
        ecafButterflyBeanTransaction.setFastLaneDate(transactionBean.getFastLaneDate());
        ecafButterflyBeanTransaction.setMyPlanSelectionDate(transactionBean.getMyPlanSelectionDate());
        ecafButterflyBeanTransaction.setNumberSelectionDate(transactionBean.getNumberSelectionDate());
        ecafButterflyBeanTransaction.setNumberAmountEncrypted(transactionBean.getNumberAmountEncrypted());
        ecafButterflyBeanTransaction.setMyPlanId(transactionBean.getMyPlanId());
        ecafButterflyBeanTransaction.setSimNumber(transactionBean.getSimNumber());
        ecafButterflyBeanTransaction.setSelectedMSISDN(transactionBean.getSelectedMSISDN());
        ecafButterflyBeanTransaction.setReserved(transactionBean.isReserved());
        ecafButterflyBeanTransaction.setConnectionType(transactionBean.getConnectionType());
        ecafButterflyBeanTransaction.setCustomerType(transactionBean.getCustomerType());
        ecafButterflyBeanTransaction.setTxnId(transactionBean.getTxnId());
        ecafButterflyBeanTransaction.setP2pRequestId(transactionBean.getP2pRequestId());
        ecafButterflyBeanTransaction.setPlanType(transactionBean.getPlanType());
        ecafButterflyBeanTransaction.setUserDetailsDone(transactionBean.isUserDetailsDone());
        ecafButterflyBeanTransaction.setMyPlanSummary(transactionBean.getMyPlanSummary());
        ecafButterflyBeanTransaction.setNumberType(transactionBean.getNumberType());
        ecafButterflyBeanTransaction.setProductType(transactionBean.getProductType());
        ecafButterflyBeanTransaction.setCustAuthCode(transactionBean.getCustAuthCode());
        ecafButterflyBeanTransaction.setCustAuthDateTime(transactionBean.getCustAuthDateTime());
        ecafButterflyBeanTransaction.setCustDecCode(transactionBean.getCustDecCode());
        ecafButterflyBeanTransaction.setCustDecDateTime(transactionBean.getCustDecDateTime());
        ecafButterflyBeanTransaction.setPosResponseCode(transactionBean.getPosResponseCode());
        ecafButterflyBeanTransaction.setSimCategory(transactionBean.getSimCategory());
        ecafButterflyBeanTransaction.setPosDateTime(transactionBean.getPosDateTime());
        ecafButterflyBeanTransaction.setPosAadharNumber(transactionBean.getPosAadharNumber());
        ecafButterflyBeanTransaction.setAvExemptBean(transactionBean.getAvExemptBean());
        ecafButterflyBeanTransaction.setRepushCase(transactionBean.isRepushCase());
        // The IMSI is copied only when it is not blank, so an earlier value in the singleton
        // survives a blank one.
        if (UiUtils.isNotBlank(transactionBean.getImsiNumber())) {
            ecafButterflyBeanTransaction.setImsiNumber(transactionBean.getImsiNumber());
        }
        ecafButterflyBeanTransaction.setVasField(transactionBean.getVasField());
        ecafButterflyBeanTransaction.setCustValue(transactionBean.getCustValue());
        ecafButterflyBeanTransaction.setNetworkType(transactionBean.getNetworkType());
        ecafButterflyBeanTransaction.setActivePayBank(transactionBean.isActivePayBank());
        ecafButterflyBeanTransaction.setUniqueDeviceCode(transactionBean.getUniqueDeviceCode());

        ecafButterflyBeanTransaction.setP2pBalance(transactionBean.getP2pBalance());
        ecafButterflyBeanTransaction.setP2pDuration(transactionBean.getP2pDuration());
        ecafButterflyBeanTransaction.setP2pRequestId(transactionBean.getP2pRequestId());

        // This test uses the repush flag copied into the singleton above, so that copy must come
        // first. On a repush the interaction id already in the singleton is kept rather than
        // replaced from MyApplication.
        if (!ecafButterflyBeanTransaction.isRepushCase()) {
            ecafButterflyBeanTransaction.setInteractionId(MyApplication.getInstance().getPosPaidRequest().getInteractionId());
        }

        // A repush journey always resets the RTV success flag to false.
        if (AppUtils.isRepushJourney()) {
            ecafButterflyBeanTransaction.setRtvSuccess(false);
        }

        // The DND choice is sent only when DND is enabled and the plan is not a Jk10 plan. In the
        // other cases the payload's DND flag keeps its default.
        if (!MyApplication.getInstance().getPosPaidRequest().isDndDisable()) {
            if (AppUtils3.isJk10Plan()) {
                //do nothing
            } else
                completeUserData.setDNDActivated(dndCheckBox.isChecked());
        }

        // Reconnection data from TocDetailBean is attached only in the reconnection flow.
        if (TransactionFlowChecks.isReconnectionFlow()) {
            completeUserData.setReconnection(TocDetailBean.INSTANCE.getReconnectionResult());
        }

        completeUserData.setFamilyDetailBeanList(TransactionBean.getInstance().getFamilyDetailBeans());
        completeUserData.setBoosters(boosterList);
        completeUserData.setFreebies(freeBies);

        ecafButterflyBeanTransaction.setCustClass(transactionBean.getCustClass());
        ecafButterflyBeanTransaction.setCustType(transactionBean.getCustType());
        completeUserData.setNonAadhaarBean(TransactionBean.getInstance().getNonAadhaarBean());
        completeUserData.setBillPlan(selectedPlan.getBillPlan());

        // Any exception while reading the version name is swallowed, and the singleton keeps its
        // earlier value.
        try {
            ecafButterflyBeanTransaction.setVersionName(MyApplication.getInstance()
                    .getPosPaidRequest().getVersionName());
        } catch (Exception e) {
        }

        // Transfer connection data
        TocDetailBean tocDetailBean = TocDetailBean.INSTANCE;
        // createSubmitOrderCopy builds the transfer-connection bean from the TOC validation
        // details, and only when such details exist.
        if (tocDetailBean.getTocValidationDetails() != null) {
            completeUserData.setTransferConnectionBean(TOCValidationDetails.createSubmitOrderCopy((tocDetailBean.getTocValidationDetails())));
        }

        completeUserData.setTransactionBean(ecafButterflyBeanTransaction);

        // Starts with a "Cash" payment bean. The argument's paymentDetails replaces it further
        // down when it is not null.
        PaymentDetailsBean pymtBean = new PaymentDetailsBean();
        pymtBean.setPaymentMode("Cash");
        completeUserData.setPaymentDetailsBean(pymtBean);
        completeUserData.setPersonalBean(personalDetails);

        if (corporateDetails != null) {
            completeUserData.setCorporateBean(corporateDetails);
        }

        if (mnpDetails != null) {
            // When the previous operator name matches this literal case-insensitively, the
            // existing product is forced to "Prepaid" before the MNP bean is attached.
            if (UiUtils.isNotBlank(mnpDetails.getPreviousOperatorName()) && mnpDetails.getPreviousOperatorName().equalsIgnoreCase("Airtel")) {
                mnpDetails.setExistingProduct("Prepaid");
            }
            completeUserData.setMnpDetailsBean(mnpDetails);
        }

        if (txnMasterRef != null) {
            completeUserData.setTransactionMasterRef(txnMasterRef);
        }

        if (paymentDetails != null) {
            completeUserData.setPaymentDetailsBean(paymentDetails);
        }

        if (foreignNationalDetails != null) {
            completeUserData.setForeignNationalBean(foreignNationalDetails);
        }

        // Null addresses are added as they are, with no filtering. For example, a non-coip,
        // non-dongle LOC customer gets three entries: first, second and correspondence. A null
        // customer type throws at the LOC check.
        List<AddressBean> addressList = new ArrayList<>();
        addressList.add(firstAddress);
        addressList.add(secondAddress);
        addressList.add(correspondenceAddress);

        if (TransactionFlowChecks.isCoipOrDongleConnection()) {
            addressList.add(officeAddress);
        }

        if (!TransactionBean.getInstance().getCustomerType().equalsIgnoreCase("LOC")) {
            addressList.add(referenceAddress);
        }
        // The app name sent with the payload is the CAF number held by MyApplication.
        String appName = MyApplication.getInstance().getCafNumber();
        completeUserData.setAppName(appName);
        completeUserData.setAddressBean(addressList);

        // Aadhaar transactions send no POI/POA list at all.
        if (!transactionBean.isAadhaar()) {
            List<POIPOADetailsBean> poiPoaList = new ArrayList<>();
            poiPoaList.add(poiDetails);
            poiPoaList.add(poaDetails);
            completeUserData.setPoiPoaList(poiPoaList);
        }
        // The progress dialog stays up across image sync and the create request, and the response
        // handlers dismiss it. Sync is keyed by the interaction id now held in the butterfly bean,
        // and its end is reported to imageSyncHandler.
        ProgressDialogUtils.showProgressDialog(getActivity());
        this.imageWrapper.getImageSync(TransactionEcafButterflyBean.getInstance().getInteractionId());
    }

    /**
     * Cuts the value down to two decimals and then prints exactly two decimals. For example,
     * "19.999" becomes 1999.9 after multiplying by 100, floors to 1999, divides back to 19.99 and
     * prints "19.99", while "5" prints "5.00". A null or non-numeric string throws from the Double
     * constructor.
     */
    public static String formatAmount(String amount) {
        final String valueOnRequest = amount;
        Double amnt = new Double(valueOnRequest);
        amnt = (Math.floor(amnt * 100) / 100);
        final String newAmt = Double.toString(amnt);
        BigDecimal raw = new BigDecimal(newAmt);
        return raw.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Handles the photo taken by ScannerActivity. 5431 is the request code that both the POS photo
     * click listener and the RETAKE branch below use when starting ScannerActivity. Any other
     * request code or a non-OK result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5431
                && resultCode == Activity.RESULT_OK) {
            // The image path is read from the returned intent, and the preview dialog gets it with
            // the current location and the POS, store, interaction and CAF values.
            final String picturePath = IntentImageLoader.getInstance().getImageFromIntent(getActivity(),
                    data);
            final ShowImageSyncPreviewDialog previewDialog = new ShowImageSyncPreviewDialog(
                    getActivity(), "user_image",
                    fetchLocationWrapper.getLocation(), picturePath,
                    MyApplication.getInstance().getPosPaidRequest().getLapuNumber(),
                    MyApplication.getInstance().getPosPaidRequest().getInteractionId(),
                    MyApplication.getInstance().getPosPaidRequest().getPosCode(),
                    MyApplication.getInstance().getPosPaidRequest().getPostStoreName(),
                    TransactionEcafButterflyBean.getInstance().getCafNum(),
                    getActivity(), true, false, false, MyApplication.getInstance().getPosPaidRequest().isWhiteBGButtonEnabled(), new ShowPreviewListener() {

                @Override
                public void onResult(final Result result) {
                    // ACCEPT hands the photo to the retailer declaration view behind a progress
                    // dialog. RETAKE clears the image and starts ScannerActivity again with the
                    // same extras and request code, which brings control back here. Any other
                    // result does nothing.
                    if (result == Result.ACCEPT) {
                        ProgressDialogUtils.showProgressDialog(getActivity());
                        retailerDeclarationView.setLivePhoto(picturePath);
                    } else if (result == Result.RETAKE) {
                        retailerDeclarationView.resetImage();
                        final Intent intent = new Intent(getActivity(),
                                ScannerActivity.class);
                        intent.putExtra(
                                "photo_warning",
                                getString(StringResources5.white_background_warning));
                        intent.putExtra("isAutomate", MyApplication.getInstance().isVerifiedFlag());
                        intent.putExtra(boundaryRequiredExtraKey, true);
                        intent.putExtra("isFileFormatRequired", fileFormatRequired);
                        startActivityForResult(intent,
                                5431);
                    }
                }
            });
            previewDialog.show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting only when the context implements FinishCallbacks leaves listener null for other
        // hosts.
        if (context instanceof FinishCallbacks) {
            listener = (FinishCallbacks) context;
        }
    }

    /**
     * Routes every button in the screen. For Submit the checks run in a fixed order: customer
     * declaration, POS live photo, retailer declaration, then parent consent when needed. The
     * first one that fails shows a message and returns before anything is submitted. Any exception
     * is logged and the click ends without further effect.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == ViewIds9.nextbtn) {

                if (!customerDeclarationView
                        .isDeclarationVerified()) {
                    DialogUtils6.showDialog(getActivity(),
                            "Please complete Customer Declaration");
                    return;
                }

                if (!retailerDeclarationView
                        .isPOSLiveImageCaptured()) {
                    DialogUtils6.showDialog(getActivity(),
                            "Please capture POS live photo.");
                    return;
                }

                if (!retailerDeclarationView
                        .isDeclarationVerified()) {

                    DialogUtils6.showDialog(getActivity(),
                            "Please complete retailer Declaration");
                    return;
                }

                if (isParentConsentRequired()) {

                    // The OTP result is stored in TransactionBean before it is checked, so a
                    // failed attempt records false. The edit text error is cleared first so that
                    // only the OTP error shows.
                    boolean isOtpVerified = parentConsentView.isValidationCompleted();
                    TransactionBean.getInstance().setParentConsentVerified(isOtpVerified);
                    parentConsentView.getEditText().setError(null);
                    if (!isOtpVerified) {
                        parentConsentView.setOtpError(ResourceUtils
                                .getString(StringResources5.btr_no_verify_reference_msg));
                        return;
                    } else {
                        parentConsentView.setOtpError(null);
                    }

                }

                // The keyboard is hidden only after all checks pass, just before the create task
                // starts.
                AppUtils.hideKeyboard(getActivity());
                initiateCreateCafTask();

            } else if (v.getId() == ViewIds9.iv_editPlan) {
                // The edit icons pass "plan", "number" or "form" to editModule, which stores that
                // name and pops back to the previous screen.
                editModule("plan");

            } else if (v.getId() == ViewIds9.iv_editNumber) {
                editModule("number");

            } else if (v.getId() == ViewIds9.iv_editCAF) {
                editModule("form");

            } else if (v.getId() == ViewIds9.btn_home) {
                // Home asks whether to resume or delete the session instead of leaving at once.
                showConfirmationDialog();

            } else if (v.getId() == ViewIds9.btn_logout) {
                // The logout dialog cannot be cancelled by back or outside taps; Cancel has a null
                // listener, so it just closes the dialog.
                CapturingAlertDialogBuilder builder1 = new CapturingAlertDialogBuilder(getActivity());
                builder1.setMessage("Are you sure you want to logout ?")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }

                        })
                        .setNegativeButton("Cancel", null);
                builder1.create().show();
            }
        } catch (Exception e) {
            DebugLog.logError("eCaf", "SummaryFrag >> onClick >> Exception: "
                    + e, loggingEnabled, e);
        }

    }

    /**
     * Offers Resume, which only closes the dialog, or Delete. In the special or AES flow, Delete
     * resets image details with a "cafStatus" error entry; in other flows it clears saved data and
     * hides the keyboard.
     */
    private void showConfirmationDialog() {

        CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(getActivity());

        builder.setMessage(getResources().getString(StringResources5.reset_session_conf_msg))
                .setCancelable(false)
                .setPositiveButton("Resume", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("Delete", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                if (TransactionFlowChecks.isSpecialOrAesFlow()) {
                    HashMap<String, String> errMap = new HashMap<>();
                    errMap.put("cafStatus", "Customer Authentic Biometric Failed");
                    AppUtils.resetImageDetails(getActivity(), errMap);
                } else {
                    AppUtils.clearSavedData(getActivity());
                    AppUtils.dismissKeyboard(getActivity());
                }

            }
        });
        builder.create().show();

    }

    /**
     * Captures the shared transaction state and all beans passed as arguments. A missing argument
     * bundle or a bean of the wrong type throws into the catch, which logs it and leaves the
     * remaining fields null; onViewCreated then fails at the first use of personalDetails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            transactionBean = TransactionBean.getInstance();
            prefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
            connectionType = transactionBean.getConnectionType();
            planType = transactionBean.getPlanType();
            floatingBean = FloatingBean.getInstance();

            DebugLog.log("eCaf", "SummaryFrag >> onCreate >>\nFlowType: "
                    + transactionBean.getFlowType() + ",\n" + "isAadhaar:"
                    + transactionBean.isAadhaar() + ",\n" + "ConnectionType: "
                    + transactionBean.getConnectionType() + ",\n" + "PlanType: "
                    + transactionBean.getPlanType(), loggingEnabled);

            selectedPlan = (SelectedMyPlanBean) getArguments()
                    .getSerializable("selectedplan");
            personalDetails = (PersonalDetailsBean) getArguments()
                    .getSerializable("personaldetails");
            corporateDetails = (CorporateBean) getArguments()
                    .getSerializable("corporatedetails");
            mnpDetails = (MNPBean) getArguments().getSerializable("mnpdetails");
            txnMasterRef = (TransactionMasterRef) getArguments().getSerializable("txnmasterref");
            paymentDetails = (PaymentDetailsBean) getArguments().getSerializable("paymentdetails");
            foreignNationalDetails = (ForeignNationalDetailsBean) getArguments().getSerializable("foreigndetails");
            firstAddress = (AddressBean) getArguments().getSerializable("firstaddress");
            correspondenceAddress = (AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
            referenceAddress = (AddressBean) getArguments().getSerializable("refrenceAddress");
            secondAddress = (AddressBean) getArguments().getSerializable("secondaddress");
            officeAddress = (AddressBean) getArguments().getSerializable("officeaddrdetails");
            poiDetails = (POIPOADetailsBean) getArguments().getSerializable("poidetails");
            poaDetails = (POIPOADetailsBean) getArguments().getSerializable("poadetails");
            // parentMsisdn stays null unless the personal details carry a non-blank one.
            if (personalDetails != null && StringUtils2.isNotBlankString(personalDetails.getParentMsisdn())) {
                parentMsisdn = personalDetails.getParentMsisdn();
            }
        } catch (Exception e) {
            DebugLog.logError("eCaf", "SummaryFrag >> onCreate >> Exception: "
                    + e, loggingEnabled, e);
        }

    }

    /**
     * Prepares TransactionBean and the corporate and office data for submission, starts pending
     * image tasks, and calls prepareSubmitData, which starts image sync.
     * AppUtils.updateAadhaarEligibility() is called twice. When it is false, the order defaults
     * are not set and prepareSubmitData is not called, so nothing is sent from here.
     */
    private void initiateCreateCafTask() {

        cafInProgress = true;

        // In the special or AES flow the plan id comes from the service type instead of the
        // selected plan, which may then lack a myop id.
        if (TransactionFlowChecks.isSpecialOrAesFlow()) {
            transactionBean.setMyPlanId(MyApplication.getInstance()
                    .getServiceType());
        } else {
            transactionBean.setMyPlanId(selectedPlan.getMyopId());
        }
        // When eligible, the order is preset as a pending "New" order of sub type "New
        // Registration", with the store id from prefs.
        if (AppUtils.updateAadhaarEligibility()) {
            transactionBean.setStatus("pending");
            transactionBean.setOrderType("New");
            transactionBean.setCustomerOrderSubType("New Registration");
            transactionBean.setStoreId(prefs.getString("store_id"));
        }

        // Retail dongle
        if (selectedPlan != null && selectedPlan.getBillPlan() != null && TransactionFlowChecks.isDongleConnection()) {
            if (TransactionFlowChecks.isRetailOrDongleConnection()) {
                transactionBean.setCustValue(selectedPlan.getBillPlan().getCustValue());
            }
            transactionBean.setNetworkType(selectedPlan.getBillPlan().getNetworkType());
        }

        // Coip and dongle journeys that are not repushes copy account ids and the customer class
        // from the bill plan into the corporate details. Errors in the first two setters are
        // ignored; a null corporate bean or bill plan in the third throws into onClick's catch and
        // ends the submit.
        if (TransactionFlowChecks.isCoipOrDongleConnection() && !AppUtils.isRepushJourney()) {

            try {
                corporateDetails.setParentAccountNumber(selectedPlan.getBillPlan().getParentAccountNumber());
                corporateDetails.setCustomerAccountId(selectedPlan.getBillPlan().getCustomerAccountId());
            } catch (Exception e) {

            }
            corporateDetails.setPartyClassId(selectedPlan.getBillPlan().getCustClass());

        }
        // Pending image tasks are started before the payload is built.
        startPendingImageTasks();

        // outside coip/dongle flows, LOC and OUT customers carry no corporate or office details
        if (TransactionFlowChecks.isCoipOrDongleConnection()) {
            if ("LOC".equalsIgnoreCase(transactionBean.getCustomerType())) {
            } else if ("OUT".equalsIgnoreCase(transactionBean.getCustomerType())) {
            }
        } else {
            if ("LOC".equalsIgnoreCase(transactionBean.getCustomerType()) || "OUT".equalsIgnoreCase(transactionBean.getCustomerType())) {
                // Dropping these makes prepareSubmitData leave out the corporate bean. The office
                // address would not be listed for these connection types anyway.
                corporateDetails = null;
                officeAddress = null;
            }
        }

        if (AppUtils.updateAadhaarEligibility()) {
            prepareSubmitData();
        }

    }

    /**
     * Requests the tariff plan for the selected bill plan's plan code behind a progress dialog.
     * The reply comes back through onWebServiceSuccess as TARIFF_PLAN; on failure,
     * onWebServiceFailed only dismisses the dialog. setListeners only shows the link that leads
     * here when the bill plan has a non-blank plan code.
     */
    private void initiateTariffPlanTask() throws JSONException {

        ProgressDialogUtils.showProgressDialog(getActivity());
        EcafApiClient2 client = new EcafApiClient2(getActivity());
        client.requestTariffPlan(RequestConfig.TARIFF_PLAN, this, selectedPlan
                .getBillPlan().getPlanCode(), getContext());

    }

    /**
     * Fills the read-only summary: names, addresses, optional email and payment rows, plan details
     * as HTML, the selected number, and the plan and grand totals. Any exception, such as a null
     * bean, is logged and ends the fill partway, leaving the rest of the views at their layout
     * defaults.
     */
    private void populateSummary() {

        try {
            DebugLog.log("eCaf", "SummaryFrag >> populateSummary", loggingEnabled);
            String customerName = "";
            String fatherName = "";
            char gender = 'M';

            // Title and first name are always joined; middle and last names are added only when
            // not blank. For example, "Mr", "A", a blank middle and "C" give "Mr A C". The
            // father's name is built the same way without a title.
            customerName = customerName + personalDetails.getTitle() + " "
                    + personalDetails.getFirstName();
            fatherName = personalDetails.getFatherFirstName();
            customerName += (AppUtils.isBlank(personalDetails.getMiddleName()) ? ""
                    : " " + personalDetails.getMiddleName())
                    + (AppUtils.isBlank(personalDetails.getLastName()) ? ""
                    : " " + personalDetails.getLastName());

            fatherName += (AppUtils.isBlank(personalDetails
                    .getFatherMiddleName()) ? "" : " "
                    + personalDetails.getFatherMiddleName())
                    + (AppUtils.isBlank(personalDetails.getFatherLastName()) ? ""
                    : " " + personalDetails.getFatherLastName());

            gender = personalDetails.getGender();
            // The address type comes straight from the bean when updateAadhaarEligibility() is
            // true, and from its id otherwise. A "local" first address fills the local view and
            // any other type fills the permanent one; the second address does the reverse test on
            // "permanent". When both land on the same view, the second address's text is what
            // remains.
            String firstAddressAddressType = AppUtils.updateAadhaarEligibility() ? firstAddress.getAddressType()
                    : firstAddress.getId().getAddressType();

            if ("local".equals(firstAddressAddressType)) {
                ((TextView) rootView.findViewById(ViewIds9.tv_localAddr))
                        .setText(formatAddress(firstAddress));
            } else {
                ((TextView) rootView.findViewById(ViewIds9.tv_PermenantAddr))
                        .setText(formatAddress(firstAddress));
            }

            String secondAddressAddressType = AppUtils.updateAadhaarEligibility() ? secondAddress.getAddressType()
                    : secondAddress.getId().getAddressType();

            if ("permanent".equals(secondAddressAddressType)) {
                ((TextView) rootView.findViewById(ViewIds9.tv_PermenantAddr)).setText(formatAddress(secondAddress));
            } else {
                ((TextView) rootView.findViewById(ViewIds9.tv_localAddr)).setText(formatAddress(secondAddress));
            }

            // The office row is shown only for coip or dongle connections; elsewhere it keeps its
            // layout visibility.
            if (TransactionFlowChecks.isCoipOrDongleConnection()) {
                ((TextView) rootView.findViewById(ViewIds9.tv_officeAddr)).setText(formatAddress(officeAddress));
                rootView.findViewById(ViewIds9.tr_OfficeAddr).setVisibility(View.VISIBLE);
            }

            ((TextView) rootView.findViewById(ViewIds9.tv_customerName)).setText(customerName);
            ((TextView) rootView.findViewById(ViewIds9.tv_fathername)).setText(fatherName);

            if (gender == 'M') {
            } else
                gender = personalDetails.getGender();

            // Gender and date-of-birth rows are hidden in every case, so the gender value read
            // above does not reach the screen.
            rootView.findViewById(ViewIds9.tr_cust_gender).setVisibility(View.GONE);

            rootView.findViewById(ViewIds9.tr_cust_dob).setVisibility(View.GONE);

            // The email row appears only when eSIM is opted; the alternate number is always shown.
            if (floatingBean.iseSimOpted()) {
                rootView.findViewById(ViewIds9.tr_email).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(ViewIds9.tv_email)).setText(personalDetails.getEmail());
            }
            ((TextView) rootView.findViewById(ViewIds9.tv_alternateNumber)).setText(personalDetails.getAlternateNumber());

            // The payment rows appear only when payment details were passed. A "cheque" mode,
            // matched case-insensitively, also shows account number, bank name and "branch ,
            // address". A null payment mode throws into the outer catch.
            if (this.paymentDetails != null) {

                rootView.findViewById(ViewIds9.tr_paymentType).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(ViewIds9.tv_modeOfPayment)).setText(this.paymentDetails.getPaymentMode());

                if (this.paymentDetails.getPaymentMode().equalsIgnoreCase("cheque")) {

                    rootView.findViewById(ViewIds9.tr_bankAccNo).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(ViewIds9.tv_bankAccountNumber)).setText(this.paymentDetails.getBankAccountNum());

                    rootView.findViewById(ViewIds9.tr_bankName).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(ViewIds9.tv_bankName)).setText(this.paymentDetails.getBankName());

                    rootView.findViewById(ViewIds9.tr_branchDetail).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(ViewIds9.tv_branchNameAddress)).setText(this.paymentDetails.getBranch() + " , " + this.paymentDetails.getBankAddress());
                }
            }

            // Plan, freebie and booster lines are built as one HTML string and shown with
            // Html.fromHtml. The plan price comes from valueOrDefault over the bill plan's price
            // point and price, and must parse as a double.
            StringBuilder plandetails = new StringBuilder();
            double planLevelPrice = 0;
            double boosterLevelPrice = 0;
            if (selectedPlan.getBillPlan() != null) {
                planLevelPrice = Double.valueOf(UiUtils.valueOrDefault(selectedPlan.getBillPlan().getPricePoint(), selectedPlan.getBillPlan().getPrice()));
            }
            MyPlanBean billplan = selectedPlan.getBillPlan();
            if (billplan != null) {
                // The plan line reads "Monthly Plan:" with the name, then "of" and the formatted
                // price only when the price is above zero, then the freebie count only when it is
                // above zero.
                plandetails.append("<b>Monthly Plan: </b>");

                // Plan line level
                if (!AppUtils.isBlank(billplan.getPlanName())) {
                    plandetails.append("<font color=\"#ea212e\">").append(selectedPlan.getBillPlan().getPlanName()).append("</font>");
                }

                if (planLevelPrice > 0) {
                    plandetails.append(" of <font color=\"#ea212e\">").append(formatAmount(UiUtils.valueOrDefault(selectedPlan.getBillPlan().getPricePoint(), selectedPlan.getBillPlan().getPrice()))).append("</font>");
                }

                if (billplan.getNoOfFreebies() > 0) {
                    plandetails.append(" Plan with " + " <font color=\"#ea212e\">").append(billplan.getNoOfFreebies()).append("</font> " + "myPacks FREE");
                }

                plandetails.append("<br/>");
            }

            // Freebie level
            Map<MyPlanFreebieBean, Integer> freebies = selectedPlan.getFreebies();

            // Each freebie becomes a bullet line of unit, scale and name, with each part skipped
            // when empty or zero, followed by its count. For example, unit 2, scale "GB", name
            // "Data" and count 1 give " • 2 GB Data x 1".
            if (freebies != null && freebies.size() > 0) {
                Set<MyPlanFreebieBean> keySet = freebies.keySet();

                for (MyPlanFreebieBean myplanFreebie : keySet) {
                    plandetails.append(" &#8226;  ");
                    if (myplanFreebie.getDispUnit() > 0) {
                        plandetails.append(myplanFreebie.getDispUnit()).append(" ");
                    }

                    if (!AppUtils.isBlank(myplanFreebie.getDispScale())) {
                        plandetails.append(myplanFreebie.getDispScale()).append(" ");
                    }

                    if (!AppUtils.isBlank(myplanFreebie.getDispName())) {
                        plandetails.append(myplanFreebie.getDispName()).append(" x ");
                    }

                    plandetails.append(freebies.get(myplanFreebie));
                    plandetails.append("<br/>");
                }

            }

            // Booster level
            if (selectedPlan.getBoosters() != null && selectedPlan.getBoosters().size() > 0) {
                if ("family_child".equalsIgnoreCase(planType)) {
                    plandetails.append("<b>Boosters</b><br/>");
                } else {
                    plandetails.append("<b>Boosters</b><br/>");
                }
                Set<Map.Entry<MyPlanBoosterBean, Boolean>> boosters = selectedPlan
                        .getBoosters().entrySet();
                for (Map.Entry<MyPlanBoosterBean, Boolean> myplanBooster : boosters) {

                    plandetails.append(" &#8226; ").append(myplanBooster.getKey().getName()).append("<br/>");

                    boosterLevelPrice += Double.valueOf(UiUtils.valueOrDefault(myplanBooster.getKey().getPricePoint(), myplanBooster.getKey().getPrice()));
                }

            }
            // The builder is blank only when there is no bill plan, no freebie and no booster, and
            // only then is the "No Boosters Selected" line shown.
            if (AppUtils.isBlank(plandetails.toString())) {
                plandetails.append("<b>No Boosters Selected</b><br/>");
            }

            ((TextView) rootView.findViewById(ViewIds9.tv_plansummary)).setText(Html.fromHtml(plandetails.toString()));

            // Plan plus booster prices form the plan total, which is shown only in the non-retail
            // create flow. For example, a 399 plan with a 100 booster shows "499.00".
            double planTotalAmount = planLevelPrice + boosterLevelPrice;
            if (TransactionFlowChecks.isNonRetailCreateFlow()) {
                ((TextView) rootView.findViewById(ViewIds9.tv_PlanTotalAmount)).setText(formatAmount(String.valueOf(planTotalAmount)));
            } else {
                rootView.findViewById(ViewIds9.tv_PlanTotal).setVisibility(View.GONE);
                rootView.findViewById(ViewIds9.tv_PlanTotalAmount).setVisibility(View.GONE);
            }

            if (TransactionFlowChecks.isP2pConnection() || TransactionFlowChecks.isMnpConnection()) {
                ((TextView) rootView.findViewById(ViewIds9.tv_numbersummarytitle)).setText("Mobile Number");
            }

            String number = transactionBean.getSelectedMSISDN();

            ((TextView) rootView.findViewById(ViewIds9.tv_Number)).setText(number);

            // The number amount is read only for non-special, non-port connections with an
            // encrypted amount, and is decrypted with the selected MSISDN as the second argument.
            // With the vanity flag "Y" and a non-zero total, that total replaces it and is shown
            // as it is. Otherwise the decrypted value is cast to int and divided by 100, so 50000
            // shows as 500.
            double numberAmount = 0;
            if (TransactionFlowChecks.isNonSpecialNonPortConnection()) {
                if (!AppUtils.isBlank(transactionBean.getNumberAmountEncrypted())) {
                    numberAmount = Double.parseDouble(PbeStringCipher.decrypt(transactionBean.getNumberAmountEncrypted(), transactionBean.getSelectedMSISDN()));

                    if (MyApplication.getInstance().getOtherParameters() != null && UiUtils.isNotBlank(MyApplication.getInstance().getOtherParameters().getVanityFlag()) && MyApplication.getInstance().getOtherParameters().getVanityFlag().equalsIgnoreCase("Y") && MyApplication.getInstance().getOtherParameters().getTotalAmount() != 0) {
                        numberAmount = MyApplication.getInstance().getOtherParameters().getTotalAmount();
                        ((TextView) rootView.findViewById(ViewIds9.tv_NumberAmount)).setText(String.valueOf(MyApplication.getInstance().getOtherParameters().getTotalAmount()));
                    } else {
                        ((TextView) rootView.findViewById(ViewIds9.tv_NumberAmount)).setText(String.valueOf((int) numberAmount / 100));
                    }
                } else {
                    rootView.findViewById(ViewIds9.tv_NumberAmount).setVisibility(View.GONE);

                }
            } else {
                rootView.findViewById(ViewIds9.tv_NumberAmount).setVisibility(View.GONE);
            }

            // The vanity text is visible whenever other parameters exist, whether or not the
            // vanity flag is set.
            if (MyApplication.getInstance().getOtherParameters() != null) {
                getView().findViewById(ViewIds9.tvVanityText).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(ViewIds9.tvVanityText).setVisibility(View.GONE);
            }

            // The grand total is hidden in the special or AES flow. Otherwise the number amount is
            // added under the same vanity rule: for example, a 499 plan total with a non-vanity
            // amount of 50000 gives 499 + 500.0 and shows "999.00".
            if (TransactionFlowChecks.isSpecialOrAesFlow()) {
                rootView.findViewById(ViewIds9.tv_GrandTotal).setVisibility(View.GONE);
                rootView.findViewById(ViewIds9.tv_GrandTotalAmount).setVisibility(View.GONE);
            } else {
                if (MyApplication.getInstance().getOtherParameters() != null && UiUtils.isNotBlank(MyApplication.getInstance().getOtherParameters().getVanityFlag()) && MyApplication.getInstance().getOtherParameters().getVanityFlag().equalsIgnoreCase("Y") && MyApplication.getInstance().getOtherParameters().getTotalAmount() != 0) {
                    planTotalAmount += numberAmount;
                } else {
                    planTotalAmount += numberAmount / 100;
                }

                ((TextView) rootView.findViewById(ViewIds9.tv_GrandTotalAmount)).setText(String.valueOf(formatAmount(String.valueOf(planTotalAmount))));
            }

        } catch (Exception e) {
            DebugLog.logError("eCaf", "SummaryFrag >> populateSummary >> Exception: "
                    + e, loggingEnabled, e);
        }

    }

    /**
     * Joins the address parts in fixed order, from house number to pin code, with ", " after each
     * part but the last. Parts equal to "." are left out; for example, house "12", street ".", and
     * the other parts set give "12, locality, …, pin". When the pin code is ".", the result ends
     * with ", ".
     */
    private String formatAddress(AddressBean addressBean) {
        StringBuilder address = new StringBuilder();
        if (!".".equalsIgnoreCase(addressBean.getHouseNo())) {
            address.append(addressBean.getHouseNo()).append(", ");
        }
        if (!".".equalsIgnoreCase(addressBean.getStreetName())) {
            address.append(addressBean.getStreetName()).append(", ");
        }
        if (!".".equalsIgnoreCase(addressBean.getLocality())) {
            address.append(addressBean.getLocality()).append(", ");
        }
        if (!".".equalsIgnoreCase(addressBean.getLandmark())) {
            address.append(addressBean.getLandmark()).append(", ");
        }
        if (!".".equalsIgnoreCase(addressBean.getDistrict())) {
            address.append(addressBean.getDistrict()).append(", ");
        }
        if (!".".equalsIgnoreCase(addressBean.getCityName())) {
            address.append(addressBean.getCityName()).append(", ");
        }
        if (!".".equalsIgnoreCase(addressBean.getStateName())) {
            address.append(addressBean.getStateName()).append(", ");
        }
        if (!".".equalsIgnoreCase(addressBean.getPinCode())) {
            address.append(addressBean.getPinCode());
        }

        return address.toString();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference on detach stops a later create reply from calling back into a
        // host that has gone.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The OTP receiver is registered in onResume and unregistered here, so OTP broadcasts only
        // reach this screen while it is in the foreground.
        LocalBroadcastManager
                .getInstance(getContext()).unregisterReceiver(
                otpReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager
                .getInstance(getContext()).registerReceiver(
                otpReceiver, new IntentFilter(
                        "OTP_BROADCAST_ACTION_POSTPAID"));
    }

    /**
     * Runs the view setup in a fixed order. setDefaultViews, setListeners and populateSummary need
     * the beans from onCreate. The wrappers and journeyConnectionType are set before any submit
     * can happen. The declaration views must be found before the POS photo listener, the T&C
     * texts, the DND box and the combined-journey and parent consent parts are set up.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDefaultViews();
        setListeners();
        populateSummary();
        this.imageWrapper = new ImageWrapper(getActivity(), MyApplication.getInstance().getPosPaidRequest().disabledMigratedAPI(), imageSyncHandler);
        fetchLocationWrapper = new FetchLocationWrapper(getActivity());

        journeyConnectionType = TransactionBean.getInstance().getConnectionType();
        customerDeclarationView = (DeclarationFormCustomViewBtr) getView().findViewById(ViewIds9.CustomerDeclarationCustomView);
        retailerDeclarationView = (DeclarationFormCustomViewBtr) getView().findViewById(ViewIds9.retailerDeclarationCustomView);

        retailerDeclarationView
                .setPosLivePhotoClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View arg0) {
                        // send the white background POS photo directly
                        if (MyApplication.getInstance().getPosPaidRequest().isWhiteBGButtonEnabled()) {
                            String whiteBgPosPhoto = AppUtils.loadPosPhotoAsString(getContext());
                            if (Logger5.isNotEmpty(whiteBgPosPhoto)) {
                                retailerDeclarationView.setLivePhoto(whiteBgPosPhoto);
                                return;
                            }
                        }

                        // take the photo with the camera
                        CameraIntentHelper.launch(
                                SummaryFragment.this,
                                new LocationTracker2.LocationChangeListener() {
                                    @Override
                                    public void onLocationChanged(
                                            final LocationFix locationFix) {
                                        final Intent intent = new Intent(getActivity(),
                                                ScannerActivity.class);
                                        intent.putExtra("isAutomate", MyApplication.getInstance().isVerifiedFlag());
                                        intent.putExtra(
                                                "photo_warning",
                                                getString(StringResources5.white_background_warning));
                                        intent.putExtra(boundaryRequiredExtraKey, true);
                                        intent.putExtra("isFileFormatRequired", fileFormatRequired);
                                        startActivityForResult(intent,
                                                5431);
                                    }
                                });
                    }
                });

        // A blank POS MSISDN is replaced by an empty string before it is handed to the retailer
        // declaration view.
        String msisdn = MyApplication.getInstance().getPosPaidRequest().getMsisdn();
        if (!StringUtils2.isNotBlankString(msisdn)) {
            msisdn = "";
        }

        String txnId = MyApplication.getInstance().getPosPaidRequest().getInteractionId();

        // The value passed as autoRead is the POS request's "disable auto read" flag, as it
        // stands.
        boolean autoRead = MyApplication.getInstance().getPosPaidRequest().isDisableAutoReadPosOtp();
        String posRegMsisdn = "";
        if (StringUtils2.isNotBlankString(MyApplication.getInstance().getPosPaidRequest().getRegisteredMsisdn())) {
            posRegMsisdn = MyApplication.getInstance().getPosPaidRequest().getRegisteredMsisdn();
        }
        // The retailer view gets the POS MSISDN, the selected number, the interaction id, the
        // live-image-disable flag, that flag and the registered MSISDN. The customer view is given
        // the trimmed alternate number with both flags true and an empty registered MSISDN; a null
        // alternate number throws here.
        retailerDeclarationView
                .setData(msisdn, getActivity(), "RETAILER",
                        TransactionBean.getInstance().getSelectedMSISDN(),
                        txnId, MyApplication.getInstance().getPosPaidRequest().isPosLiveImageDisable(), autoRead, posRegMsisdn);
        String customerMsisdn = personalDetails.getAlternateNumber().trim();
        customerDeclarationView.setData(customerMsisdn, getActivity(),
                "CUSTOMER", TransactionBean
                        .getInstance().getSelectedMSISDN(), txnId, true, true, "");

        // The customer T&C depends on whether RTV is enabled and on the customer type.
        String kycTnc = MasterLovCache.getInstance().getCustomerTnc(MyApplication.getInstance().getPosPaidRequest().isRtvEnabled(), TransactionBean.getInstance().getCustomerType());
        customerDeclarationView.setTncText(kycTnc);
        String posTnc = null;
        boolean isRtvSuccessful = true;
        // With a reference name and reference T&C enabled, the POS T&C template is filled with
        // reference name, reference number and either a timestamp from ClockOffset (RTV on) or the
        // calling party number (RTV off). The three literal "%s" arguments put "%s" back into the
        // text, so any fourth to sixth placeholder in the template stays open for a later format.
        if (personalDetails != null && personalDetails.getReferenceName() != null && !AppUtils.isReferenceTncDisabled()) {
            isRtvSuccessful = MyApplication.getInstance().getPosPaidRequest()
                    .isRtvEnabled();

            String otpReference = isRtvSuccessful ? AppUtils
                    .formatTimestamp(ClockOffset.INSTANCE
                            .getOffset(), "dd/MM/yyyy HH:mm:ss")
                    : personalDetails.getCallingPartyNumber();
            posTnc = String
                    .format(MasterLovCache.getInstance()
                                    .getPosOutTnc(
                                            isRtvSuccessful),
                            personalDetails
                                    .getReferenceName(),
                            personalDetails
                                    .getReferenceNumber(),
                            otpReference,
                            "%s",
                            "%s",
                            "%s");
        } else {
            posTnc = MasterLovCache.getInstance()
                    .getPosTnc(
                            MyApplication.getInstance().getPosPaidRequest()
                                    .isRtvEnabled(),
                            TransactionBean.getInstance()
                                    .getCustomerType());
        }

        dndCheckBox = (CheckBox) customerDeclarationView
                .findViewById(ViewIds9.cbDnd);

        // DND controls are shown and pre-checked only when DND is enabled; the Jk10 rule that
        // follows hides them again even then.
        if (MyApplication.getInstance().getPosPaidRequest().isDndDisable()) {
            dndCheckBox.setVisibility(View.GONE);
            customerDeclarationView.findViewById(ViewIds9.layout_dnd).setVisibility(View.INVISIBLE);
            customerDeclarationView.findViewById(ViewIds9.tv_dnd).setVisibility(View.GONE);
        } else {
            dndCheckBox.setVisibility(View.VISIBLE);
            dndCheckBox.setChecked(true);
            customerDeclarationView.findViewById(ViewIds9.layout_dnd).setVisibility(View.VISIBLE);
            customerDeclarationView.findViewById(ViewIds9.tv_dnd).setVisibility(View.VISIBLE);
        }

        if (AppUtils3.isJk10Plan()) {
            dndCheckBox.setVisibility(View.GONE);
            customerDeclarationView.findViewById(ViewIds9.layout_dnd).setVisibility(View.INVISIBLE);
            customerDeclarationView.findViewById(ViewIds9.tv_dnd).setVisibility(View.GONE);
        }


        // The retailer view is handed the customer view after both have their data and T&C texts.
        retailerDeclarationView
                .setCustomerDeclarationView(customerDeclarationView);
        retailerDeclarationView.setTncText(posTnc);

        parentConsentView = (ParentConsentOtpViewBtr) getView().findViewById(ViewIds9.containerParentConsent);

        // The combined-journey option applies only outside reconnection, with the feature enabled,
        // for a retail non-family-child journey or a pending retail family-child one, and with a
        // CAF number that is neither blank nor "mitra". Any exception while setting it up is
        // ignored.
        if (!TransactionFlowChecks.isReconnectionFlow()
                && MyApplication.getInstance().getPosPaidRequest().isCombinedJourneyEnabled()
                && (TransactionFlowChecks.isRetailConnection() && !TransactionFlowChecks.isFamilyChildPlan() ||
                (MyApplication.getInstance().isPendingFlag() && TransactionFlowChecks.isRetailConnection() && TransactionFlowChecks.isFamilyChildPlan()))
                && (StringUtils2.isNotBlankString(MyApplication.getInstance()
                .getCafNumber()))
                && (!MyApplication.getInstance().getCafNumber()
                .equalsIgnoreCase("mitra"))) {
            try {

                // isCombinedJourney is a nullable Boolean. When it is already known as true or
                // false, the checkbox is restored to that value and the add-on container shown.
                // The server is asked only when the value is null.
                if (transactionBean.isCombinedJourney() != null && transactionBean.isCombinedJourney()) {
                    ((CheckBox) getView().findViewById(ViewIds9.cbCombinedJourney)).setChecked(true);
                    getView().findViewById(ViewIds9.containerAddonCheck).setVisibility(View.VISIBLE);
                } else if (transactionBean.isCombinedJourney() != null && !transactionBean.isCombinedJourney()) {
                    ((CheckBox) getView().findViewById(ViewIds9.cbCombinedJourney)).setChecked(false);
                    getView().findViewById(ViewIds9.containerAddonCheck).setVisibility(View.VISIBLE);
                } else {
                    requestCombinedJourney();
                }
            } catch (Exception e) {
                //do nothing
            }
        }

        // When no parent consent is needed, the flag is set to verified and the view hidden, and
        // onClick then skips the consent check.
        if (isParentConsentRequired()) {
            setupParentConsentView();
        } else {
            TransactionBean.getInstance().setParentConsentVerified(true);
            parentConsentView.setVisibility(View.GONE);
        }

    }

    /**
     * Asks the server about a combined journey for this interaction and the bill plan's brand,
     * passing the parent MSISDN, which may be null. The reply is handled by
     * onCombinedJourneyResponse. The bill plan must not be null.
     */
    private void requestCombinedJourney() throws JSONException {
        ProgressDialogUtils.showProgressDialog(getActivity());
        EcafApiClient2 client = new EcafApiClient2(getActivity());
        String msisdn = null;
        msisdn = personalDetails.getParentMsisdn();
        client.requestCombinedJourney(RequestConfig.COMBINED_JOURNEY, this, MyApplication.getInstance()
                .getPosPaidRequest().getInteractionId(), selectedPlan.getBillPlan().getBrand(), msisdn);
    }

    @Override
    public void onWebServiceFailed(RequestConfig requestType,
                                   String errorCode, String errorMessage) {

        // The progress dialog is dismissed for every failure type. An Aadhaar create failure may
        // offer a retry, a postpaid create failure shows the message, and tariff, combined-journey
        // and other failures end there.
        try {
            ProgressDialogUtils.dismissProgressDialog(getActivity());
            switch (requestType) {
                case TARIFF_PLAN:
                    break;

                case AADHAAR_POSTPAID_CREATE_CAF:
                    onAadhaarCafFailure(errorCode);
                    break;

                case POSTPAID_CREATE_CAF:
                    showError(errorMessage);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            DebugLog.logError("eCaf", "SummaryFrag >> onWebServiceFailed >> Exception: "
                    + e, loggingEnabled, e);
        }
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestType, Object response) {
        // Each success case passes the reply to a handler that dismisses the progress dialog
        // itself. Tariff replies are read by onTariffPlanResponse in the legacy flow and by
        // onTariffPlanSuccess otherwise.
        try {
            switch (requestType) {
                case TARIFF_PLAN:
                    if (MyApplication.getInstance().isLegacyFlow()) {
                        onTariffPlanResponse((ResponseTariffPlanBean) response);
                    } else {
                        onTariffPlanSuccess((ResponseTariffPlanBean) response);
                    }
                    break;

                case AADHAAR_POSTPAID_CREATE_CAF:
                    onAadhaarCafResponse((CreateCafBeanResponse) response);
                    break;

                case POSTPAID_CREATE_CAF:
                    onPostpaidCafResponse((ResponseCreateCaf) response);
                    break;

                case COMBINED_JOURNEY:
                    onCombinedJourneyResponse((ResponseCombinedJourneyBean) response);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            DebugLog.logError("eCaf", "SummaryFrag >> onWebServiceSuccess >> Exception: "
                    + e, loggingEnabled, e);
        }

    }

    /**
     * Added once by registerBackStackListener and removed in onDestroy.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;

    @Override
    public void onDestroy() {
        if (backStackListener != null) {
            getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
        super.onDestroy();
    }

    /**
     * Pulls the OTP from the "OTP" extra using the POS SMS template and the selected MSISDN and
     * places it in the retailer view. A broadcast arriving with no activity is ignored, and any
     * parsing error leaves the field unchanged.
     */
    private final BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (getActivity() == null) {
                return;
            }
            try {
                String msisdn = TransactionBean.getInstance().getSelectedMSISDN();
                final String data = intent.getExtras().getString("OTP");
                final String otp = SmsReceiver.getOTP(data, MasterLovCache.getInstance().getSmsTemplatePos(), msisdn);
                retailerDeclarationView.setOtp(otp);
            } catch (final Exception e) {

            }
        }
    };

    private void registerBackStackListener() {
        // Only the first call adds a listener, and onDestroy removes it. Entries are logged from
        // the highest index down to 0, and errors are ignored.
        if (backStackListener != null) {
            return;
        }
        backStackListener = (
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        // log the current back stack entries
                        try {
                            int count = getFragmentManager().getBackStackEntryCount();
                            DebugLog.log("eCaf", "SummaryFragBackStack Record:",
                                    loggingEnabled);
                            for (int i = count - 1; i >= 0; i--) {
                                DebugLog.log(
                                        "eCaf",
                                        "SummaryFrag"
                                                + "i: "
                                                + i
                                                + ", "
                                                + "Name: "
                                                + getFragmentManager().getBackStackEntryAt(i)
                                                .getName(), loggingEnabled);

                            }
                            DebugLog.log("eCaf", "SummaryFrag" + "\n",
                                    loggingEnabled);
                        } catch (Exception e) {

                        }
                    }
                });
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    /**
     * Makes ten characters starting at "Click" in the tariff message tappable, so the text must
     * contain "Click" followed by at least nine more characters; "Click here" is exactly ten.
     * LinkMovementMethod lets the span receive taps, and the transparent highlight hides the tap
     * colour. A tap starts the tariff request.
     */
    private void createTariffPlanClickableLink() {
        String tariffText = getResources().getString(StringResources5.btr_tariff_plan_msg);
        int from = tariffText.indexOf("Click");
        int to = from + 10;
        SpannableString spannableString = new SpannableString(tariffText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                try {
                    initiateTariffPlanTask();
                } catch (JSONException e) {
                    DebugLog.logError("eCaf",
                            "SummaryFrag >> onClick >> Exception: " + e,
                            loggingEnabled, e);
                }
            }
        };
        spannableString.setSpan(clickableSpan, from, to, 0);
        TextView tariffPlanText = (TextView) rootView
                .findViewById(ViewIds9.tv_tariff_plan);
        tariffPlanText.setMovementMethod(LinkMovementMethod.getInstance());
        tariffPlanText.setText(spannableString);
        tariffPlanText.setHighlightColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * After a successful reply, a family-child plan or a known parent MSISDN always checks the
     * combined-journey box and hides the add-on container. Otherwise the box is cleared, and the
     * container is shown only when the server answered true. A failed reply shows its error
     * description; a null reply does nothing after the dialog is dismissed.
     */
    private void onCombinedJourneyResponse(
            ResponseCombinedJourneyBean combinedJourney) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());

        if (!UiUtils.isNull(combinedJourney)) {

            ResponseCombinedJourney combinedJourneyBean = combinedJourney
                    .getSuccessResponse();

            if (ResponseChecker.isSuccess(combinedJourney)) {

                try {
                    if ((combinedJourneyBean.getCombinedJourney() != null && combinedJourneyBean
                            .getCombinedJourney())) {

                        if (TransactionFlowChecks.isFamilyChildPlan() || StringUtils2.isNotBlankString(parentMsisdn)) {
                            ((CheckBox) getView().findViewById(ViewIds9.cbCombinedJourney))
                                    .setChecked(true);
                            getView().findViewById(ViewIds9.containerAddonCheck).setVisibility(View.GONE);
                        } else {
                            ((CheckBox) getView().findViewById(ViewIds9.cbCombinedJourney))
                                    .setChecked(false);
                            getView().findViewById(ViewIds9.containerAddonCheck).setVisibility(View.VISIBLE);
                        }

                    } else {
                        if (TransactionFlowChecks.isFamilyChildPlan() || StringUtils2.isNotBlankString(parentMsisdn)) {
                            ((CheckBox) getView().findViewById(ViewIds9.cbCombinedJourney))
                                    .setChecked(true);
                            getView().findViewById(ViewIds9.containerAddonCheck).setVisibility(View.GONE);
                        } else {
                            ((CheckBox) getView().findViewById(ViewIds9.cbCombinedJourney))
                                    .setChecked(false);
                            getView().findViewById(ViewIds9.containerAddonCheck).setVisibility(View.GONE);
                        }

                    }

                } catch (Exception e) {
                    DebugLog.logError("eCaf",
                            "SummaryFrag >> onSuccess >> Exception: " + e,
                            loggingEnabled, e);
                }

            } else {
                final String errorMessage = combinedJourney.getErrorResponse()
                        .getDescription();

                UiUtils.showAlertDialog(getActivity(), errorMessage,
                        null);
            }
        }

    }

    /**
     * The legacy tariff reply counts as success when the status code is "Success" or "200",
     * case-insensitively. An invalid status shows "Invalid Response from server (APP_01 )", and
     * any other code shows its own message and code in that form.
     */
    private void onTariffPlanResponse(ResponseTariffPlanBean tariffPlanResponse) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());

        if (!UiUtils.hasValidStatus(tariffPlanResponse)) {
            showDialog("APP_01", "Invalid Response from server");
            return;
        }

        if (tariffPlanResponse.getStatus().getCode().equalsIgnoreCase("Success") || tariffPlanResponse.getStatus().getCode().equalsIgnoreCase("200")) {
            try {
                showTariffPlanDetails(tariffPlanResponse.getResult());
            } catch (Exception e) {
                DebugLog.logError("eCaf",
                        "SummaryFrag >> onSuccess >> Exception: " + e,
                        loggingEnabled, e);
            }

        } else {
            showDialog(tariffPlanResponse.getStatus().getCode(), tariffPlanResponse.getStatus().getMessage());
        }
    }

    /**
     * A non-legacy tariff reply shows the details on success and the error description otherwise;
     * a null reply is ignored after the dialog is dismissed.
     */
    private void onTariffPlanSuccess(ResponseTariffPlanBean tariffPlanResponse) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());

        if (!UiUtils.isNull(tariffPlanResponse)) {

            ResponseTariffDetails tariffDetails = tariffPlanResponse.getSuccessResponse();

            if (ResponseChecker.isSuccess(tariffPlanResponse)) {

                try {
                    showTariffPlanDetails(tariffDetails);
                } catch (Exception e) {
                    DebugLog.logError("eCaf", "SummaryFrag >> onSuccess >> Exception: " + e, loggingEnabled, e);
                }

            } else {
                final String errorMessage = tariffPlanResponse.getErrorResponse().getDescription();

                UiUtils.showAlertDialog(getActivity(), errorMessage, null);
            }
        }
    }

    /**
     * The details travel as a serializable argument to a dialog shown in the child fragment
     * manager under the tag "tariff_plan_details".
     */
    private void showTariffPlanDetails(ResponseTariffDetails details) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tariff_plans", details);
        TariffPlanDetailsDialog fragment = new TariffPlanDetailsDialog();
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "tariff_plan_details");
    }

    private void showDialog(final String errorCode, final String message) {
        // The format puts a space before the closing bracket: message "M" and code "C" give "M (C
        // )".
        String formattedMessage = String.format("%s%s%s %s", message, " (", errorCode, ")");
        DialogUtils6.showDialog(getActivity(), formattedMessage);
    }

    /**
     * Stores which part to edit in MyApplication, registers the back stack logger, ignoring any
     * error, and pops the top entry of the application's fragment manager at once to return to the
     * previous screen.
     */
    private void editModule(String module) {
        MyApplication.getInstance().setEditModule(module);
        try {
            registerBackStackListener();
        } catch (Exception e) {

        }
        MyApplication.getInstance().getFragmentManager().popBackStackImmediate();

    }

    /**
     * Shows the parent consent OTP view prefilled with the account id. It joins first, middle and
     * last names with single spaces without skipping blank parts. The price argument reads the
     * bill plan outside the null check above, so a bill plan is required here. An earlier verified
     * consent is restored with the account id.
     */
    private void setupParentConsentView() {
        parentConsentView.setTitle("Primary mobile number *");
        parentConsentView.getEditText().setText(MyApplication.getInstance().getAccountId());
        parentConsentView.setType(parentConsentView.getId());

        String productName = "";
        String clientName = "";
        if (personalDetails != null && selectedPlan != null && selectedPlan.getBillPlan() != null) {
            clientName = personalDetails.getFirstName() + " " + personalDetails.getMiddleName() + " " + personalDetails.getLastName();
            productName = selectedPlan.getBillPlan().getPlanName();
        }
        parentConsentView.setData(getActivity(), MyApplication.getInstance().getAccountId(), prefs.getString("store_id"), MyApplication.getInstance().getPosPaidRequest()
                .getInteractionId(), clientName, productName, TransactionBean.getInstance()
                .getSelectedMSISDN(), selectedPlan.getBillPlan().getPrice());

        parentConsentView.setVisibility(View.VISIBLE);

        if (TransactionBean.getInstance().isParentConsentVerified()) {
            parentConsentView.getEditText().setText(MyApplication.getInstance().getAccountId());
            parentConsentView.setOtpVerified(TransactionBean.getInstance().isParentConsentVerified());
        }
    }

    /**
     * Consent is never required when the POS request disables it. A non-pending journey needs it
     * for a family-child plan. A pending one needs it only for a family-child plan whose SIM type
     * is non-blank and is neither "retail_new" nor "coip_new"; for example, a pending family-child
     * journey with SIM type "retail_new" returns false.
     */
    public boolean isParentConsentRequired() {
        if (!MyApplication.getInstance().getPosPaidRequest().enableParentConsent()) {
            return false;
        }
        if (!MyApplication.getInstance().isPendingFlag() && TransactionFlowChecks.isFamilyChildPlan()) {
            return true;
        }
        return MyApplication.getInstance().isPendingFlag() && StringUtils2.isNotBlankString(MyApplication.getInstance().getSimType()) &&
                (!MyApplication.getInstance().getSimType().equalsIgnoreCase("retail_new")
                        && !MyApplication.getInstance().getSimType().equalsIgnoreCase("coip_new"))
                && TransactionFlowChecks.isFamilyChildPlan();
    }

    /**
     * The "imageSync" flag true means images remain, and sync of the first entry of the non-synced
     * list starts; that list must not be empty. False means syncing is over: synced images are
     * attached when validate-journey is enabled, then the create request is sent. Returning false
     * lets the Handler's own handleMessage run as well.
     */
    private Handler.Callback imageSyncHandler = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.getData().getBoolean("imageSync")) {
                imageWrapper.startImageOrionSync(imageWrapper.getNonSyncImageList()
                        .get(0));
            } else {
                if (MyApplication.getInstance().getPosPaidRequest().isEnableValidateJourney()) {
                    completeUserData.setSyncedImagesList(imageWrapper.getSyncedImages());
                }
                submitCreateCaf();
            }
            return false;
        }
    };

    /**
     * Sends the prepared completeUserData as an Aadhaar postpaid create request; a JSON error is
     * logged and the progress dialog just shown stays up.
     */
    public void submitCreateCaf() {
        try {
            ProgressDialogUtils.showProgressDialog(getActivity());
            EcafApiClient2 client = new EcafApiClient2(getActivity());
            client.requestCreateCaf(RequestConfig.AADHAAR_POSTPAID_CREATE_CAF, this, completeUserData, getActivity());
        } catch (JSONException e) {
            DebugLog.logError("eCaf", "SummaryFrag >> executeCreateCafRequest: " + e, loggingEnabled, e);
        }
    }

    /**
     * On success it keeps the CAF number and message, passes parent and continue-journey values to
     * FinishFragment, swaps it in and clears the back stack. On failure it stores any CAF_NUM from
     * the error map. Error code 4164 shows the description and, once the button is pressed, opens
     * FinishFragment with only parent MSISDN and continue-journey values. Any other error shows
     * the description only.
     */
    private void onAadhaarCafResponse(CreateCafBeanResponse createCafResponseAadhaarBean) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());

        if (!UiUtils.isNull(createCafResponseAadhaarBean)) {
            CreateCafResponseBean createCafResponseBean = createCafResponseAadhaarBean.getSuccessResponse();
            if (ResponseChecker.isSuccess(createCafResponseAadhaarBean)) {
                try {
                    cafNumber = createCafResponseBean.getCafNumber();
                    cafMessage = createCafResponseBean.getMessage();
                    cafInProgress = false;

                    Bundle args = new Bundle();
                    if (createCafResponseBean.getParentMsisdn() != null) {
                        args.putString("msisdn", createCafResponseBean.getParentMsisdn());
                    }
                    // The parent MSISDN passed on is the one from the personal details when not
                    // blank, and otherwise the selected number of this transaction.
                    if (StringUtils2.isNotBlankString(personalDetails.getParentMsisdn())) {
                        args.putString("parentMsisdn", personalDetails.getParentMsisdn());
                    } else {
                        args.putString("parentMsisdn", transactionBean.getSelectedMSISDN());
                    }
                    // The parent connection type is passed on only when the journey is not
                    // pending.
                    if (!MyApplication.getInstance().isPendingFlag()) {
                        args.putString("parentConnectionType", transactionBean.getConnectionType());
                    }
                    args.putBoolean("isContinueJourney", ((CheckBox) getView().findViewById(ViewIds9.cbCombinedJourney)).isChecked());
                    TransactionEcafButterflyBean.getInstance().setCafNum(cafNumber);
                    FinishFragment fragment = new FinishFragment();
                    fragment.setArguments(args);
                    AppUtils.replaceContentFragment(
                            fragment,
                            MyApplication.getInstance().getFragmentManager(),
                            false, 0, 0, 0, 0, true);

                    AppUtils.clearBackStackOnChange(MyApplication.getInstance().getFragmentManager());
                } catch (Exception e) {
                    DebugLog.logError("eCaf", "SummaryFrag >> onSuccess >> Exception: " + e, loggingEnabled, e);
                }

            } else {
                try {
                    // A missing error map or CAF_NUM entry throws here and is ignored, leaving the
                    // earlier CAF number in place.
                    cafNumber = createCafResponseAadhaarBean.getErrorResponse().getMap().get("CAF_NUM").toString();
                    TransactionEcafButterflyBean.getInstance().setCafNum(cafNumber);
                } catch (Exception ex) {
                    //do nothing
                }
                if (createCafResponseAadhaarBean.getErrorResponse() != null && createCafResponseAadhaarBean.getErrorResponse().getCode() == 4164) {
                    UiUtils.showAlertDialog(getActivity(), createCafResponseAadhaarBean.getErrorResponse().getDescription(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle args = new Bundle();
                            if (StringUtils2.isNotBlankString(personalDetails.getParentMsisdn())) {
                                args.putString("parentMsisdn", personalDetails.getParentMsisdn());
                            } else {
                                args.putString("parentMsisdn", transactionBean.getSelectedMSISDN());
                            }
                            args.putBoolean("isContinueJourney", ((CheckBox) getView().findViewById(ViewIds9.cbCombinedJourney)).isChecked());
                            FinishFragment fragment = new FinishFragment();
                            fragment.setArguments(args);
                            AppUtils.replaceContentFragment(
                                    fragment,
                                    MyApplication.getInstance().getFragmentManager(),
                                    false, 0, 0, 0, 0, true);

                            AppUtils.clearBackStackOnChange(MyApplication.getInstance().getFragmentManager());
                        }
                    });
                    return;
                }
                final String errorMessage = createCafResponseAadhaarBean.getErrorResponse().getDescription();
                UiUtils.showAlertDialog(getActivity(), errorMessage, null);
            }
        }
    }

    /**
     * The progress dialog was already dismissed in onWebServiceFailed. Only auth error codes offer
     * a retry: code 1201 uses the btr_core_no_internet_create_caf_retry_msg text and the others
     * use btr_core_create_caf_retry_msg. Any other code ends without a message.
     */
    private void onAadhaarCafFailure(String errorCode) {
        cafInProgress = false;

        if (ErrorCodeChecker.isAuthErrorCode(errorCode)) {
            if (String.valueOf(1201)
                    .equalsIgnoreCase(errorCode)) {
                showCafRetryDialog(StringResources5.btr_core_no_internet_create_caf_retry_msg);
            } else {
                showCafRetryDialog(StringResources5.btr_core_create_caf_retry_msg);
            }
        }

    }

    /**
     * An error code of "Success" takes the result as the CAF number, stores it in the butterfly
     * bean and tells the host through listener. Any other code shows the error message. A null
     * error part or a null listener throws into the catch, which only logs it.
     */
    private void onPostpaidCafResponse(ResponseCreateCaf createCafResponse) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());
        cafInProgress = false;

        try {
            if (createCafResponse.getError()
                    .getErrorCode().equalsIgnoreCase("Success")) {

                cafNumber = createCafResponse.getResult();
                TransactionEcafButterflyBean.getInstance().setCafNum(cafNumber);
                Bundle args = new Bundle();

                listener.onFragmentFinished(Fragments.SUMMARY_FRAGMENT, args);

            } else {
                showError(createCafResponse.getError()
                        .getErrorMessage());
            }

        } catch (Exception e) {
            DebugLog.logError("eCaf",
                    "SummaryFrag >> handleCreateCafResponse >> Exception: "
                            + e, loggingEnabled, e);
        }

    }

    /**
     * Ok resends the same completeUserData with no rebuild and no new image sync; Cancel only
     * hides the keyboard.
     */
    private void showCafRetryDialog(int msgID) {
        DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    ProgressDialogUtils.showProgressDialog(getActivity());
                    EcafApiClient2 client = new EcafApiClient2(getActivity());
                    client.requestCreateCaf(
                            RequestConfig.AADHAAR_POSTPAID_CREATE_CAF,
                            SummaryFragment.this, completeUserData, getActivity());

                } catch (JSONException e) {
                    DebugLog.logError("eCaf",
                            "SummaryFrag >> onClick CreateCaf Retry "
                                    + e, loggingEnabled, e);
                }

            }
        };
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.dismissKeyboard(getActivity());
            }
        };
        DialogUtils6.showConfirmDialog(getActivity(), 0,
                getString(msgID),
                getString(StringResources5.ok), getString(StringResources5.cancel),
                retryListener,
                cancelListener);
    }

    private void showError(String errorMessage) {

        DialogUtils6.showDialog(getActivity(), errorMessage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // view.
        rootView = inflater.inflate(LayoutIds12.fragment_summary_butterfly, container, false);
        return rootView;
    }

    /**
     * Titles the screen with the customer's first name, cutting names over ten characters to their
     * first ten plus "...". For example, "ABCDEFGHIJKL" gives "ABCDEFGHIJ...'s Connection
     * Summary". A null first name throws here, before setListeners and populateSummary run.
     */
    private void setDefaultViews() {

        StringBuilder titleText = new StringBuilder();

        String firstName = personalDetails.getFirstName();
        if (firstName.length() > 10) {
            titleText.append(firstName.substring(0, 10))
                    .append("...")
                    .append("'s")
                    .append(" Connection Summary");

            ((TextView) rootView
                    .findViewById(ViewIds9.tv_titletext)).setText(titleText
                    .toString());
        } else {
            titleText.append(firstName)
                    .append("'s")
                    .append(" Connection Summary");
            ((TextView) rootView
                    .findViewById(ViewIds9.tv_titletext)).setText(titleText
                    .toString());
        }

    }

    /**
     * Labels the next button "Submit" and hides back and save-draft. The tariff link shows only
     * when the "disable_tariff_plan_butterfly" pref is off and the bill plan has a non-blank plan
     * code. Edit-plan is hidden for retail create or homes journeys and repushes, edit-number
     * works only in the standard flow outside repushes, and edit-CAF is always wired.
     */
    private void setListeners() {
        rootView.findViewById(ViewIds9.nextbtn).setOnClickListener(this);
        ((Button) rootView.findViewById(ViewIds9.nextbtn)).setText("Submit");
        rootView.findViewById(ViewIds9.btn_headerback).setVisibility(
                View.GONE);
        rootView.findViewById(ViewIds9.btn_home).setOnClickListener(this);
        rootView.findViewById(ViewIds9.btn_savedraft).setVisibility(
                View.GONE);
        rootView.findViewById(ViewIds9.btn_logout).setOnClickListener(this);
        if (!prefs
                .getBoolean("disable_tariff_plan_butterfly")) {
            if (selectedPlan != null && selectedPlan.getBillPlan() != null
                    && !AppUtils.isBlank(selectedPlan.getBillPlan().getPlanCode())) {
                rootView.findViewById(ViewIds9.tv_tariff_plan).setVisibility(
                        View.VISIBLE);
                createTariffPlanClickableLink();
            }
        }

        if (TransactionFlowChecks.isRetailCreateOrHomes()
                || AppUtils.isRepushJourney()) {
            rootView.findViewById(ViewIds9.iv_editPlan).setVisibility(
                    View.INVISIBLE);
        } else {
            rootView.findViewById(ViewIds9.iv_editPlan).setOnClickListener(
                    this);
        }

        if (TransactionFlowChecks.isStandardFlow()
                && !AppUtils.isRepushJourney()) {
            rootView.findViewById(ViewIds9.iv_editNumber).setOnClickListener(
                    this);
        } else {
            rootView.findViewById(ViewIds9.iv_editNumber).setVisibility(View.GONE);
        }

        rootView.findViewById(ViewIds9.iv_editCAF).setOnClickListener(this);

    }

}
