/*
 * Runs a multi-step customer form inside a child fragment container and acts as the listener for
 * every step, carrying the collected form objects from one step to the next in Bundles.
 * onCreateView fills the field cache from its arguments and shows the personal details step.
 * onChildFragmentInteraction then handles next and back presses, choosing between the office
 * details, additional details and company ID steps according to FlowChecks.isCoipConnection() and
 * whether the journey is being continued. When the last step finishes, the cached objects go to
 * the parent listener under GET_FORM_READY_FRAGMENT, and onChildFragmentSaveData forwards partial
 * saves the same way. Along the way, captured document images listed in the TempDetailsBean
 * singleton are uploaded at most once each, with the current watermark location attached.
 */
package com.zalmevex.agilelab.nonAadhaar.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eactivation.beans.AddressBean;
import com.zalmevex.agilelab.eactivation.beans.CorporateBean;
import com.zalmevex.agilelab.eactivation.beans.MNPBean;
import com.zalmevex.agilelab.eactivation.beans.PaymentDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionMasterRef;
import com.zalmevex.agilelab.eactivation.form.beans.POIPOADetailsBean;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.zalmevex.apblib.R;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper;
import com.library.applicationcontroller.network.bean.ResponseData;

import java.io.File;

import unnamed.ChildFragmentListener;
import unnamed.FlowChecks;
import unnamed.WebServiceListener;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.FragmentTransactions;
import unnamed.ExceptionReporter;

// This is Non-Aadhaar CAF Container Fragment
public class NonAadhaarCAFFragment extends Fragment implements ChildFragmentListener, WebServiceListener {
    private static final int IMAGE_SYNC_FREQ = 5;
    private final int MAX_COUNT = 3;
    /**
     * Read again from TransactionBean at the start of each interaction, so it reflects the
     * transaction at the time of the click rather than at view creation.
     */
    private String mConnectionType;
    private boolean isAadhaar;
    private FetchLocationWrapper fetchLocationWrapper;
    private String mPlanType;
    /**
     * Prefix for every debug and error message this class sends to ExceptionReporter, so log lines
     * can be traced to this container.
     */
    private final String CLASS_NAME = "NonAadhaarCAFFragment";
    /**
     * Child container that holds each step fragment; every replace and add call targets it, and
     * onCreateView checks it to tell whether a step is already showing.
     */
    private final int cafContainer = R.id.container;
    /**
     * Parent that receives the finished and saved form data. It is set through setListener and
     * cleared in onDetach, so a forward after detach throws a NullPointerException, which the
     * surrounding try blocks catch and report.
     */
    private ChildFragmentListener listener;
    /**
     * Form objects cached across steps. Each step's next or save callback overwrites the ones that
     * step returns, and getSerializable yields null for an absent key, so a step that leaves a key
     * out clears the cached value.
     */
    private SelectedMyPlanBean selectedMyPlanBean;
    private PersonalDetailsBean personalDetails;
    private CorporateBean corporateDetails;
    private MNPBean mnpDetails;
    private TransactionMasterRef txnMasterRef;
    private PaymentDetailsBean paymentDetails;
    private View currentView;
    /**
     * Child fragment manager assigned in onCreateView; navigation and back handling depend on the
     * view having been created first.
     */
    private FragmentManager fragmentManager;
    /**
     * Passed to every ExceptionReporter call made by this class.
     */
    private boolean showClassLog = true;
    private AddressBean permanentAddress;
    private AddressBean corrAddress;
    private AddressBean officeAddress;
    private AddressBean localAddress;
    private AddressBean refrenceAddress;
    private ForeignNationalDetailsBean foreignDetails;
    private POIPOADetailsBean poiDetails, poaDetails;
    /**
     * Assigned from TempDetailsBean.getInstance() in startImagesSync; initiateImageSync reads it,
     * so it must only run after that assignment.
     */
    private TempDetailsBean tempDetails;
    /**
     * Set only by the personal details next press, then forwarded to the additional details step
     * only when AppUtils.isBlank reports it non-blank.
     */
    private String billingState;

    /**
     * Shared by every ImageWrapper this fragment creates. Returning false tells the Handler that
     * the message was not consumed, so the Handler's own handleMessage still runs.
     */
    Handler.Callback handlerCallBack = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // no response for this
            return false;
        }
    };

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment; data
     * arrives through the arguments Bundle and setListener instead.
     */
    public NonAadhaarCAFFragment() {
    }

    /**
     * initiate image upload
     *
     * @param imageType imageType Name
     */
    private void initiateImageSync(String imageType) {
        // The cast to ImageDetailsBean happens before the try block, so a ClassCastException or a
        // missing map entry surfaces in startImagesSync and, from there, in the caller's catch
        // block.
        ImageDetailsBean imageDetails = (ImageDetailsBean) tempDetails.getImageDetailsMap().get(imageType);

        // When there is no stored path, nothing is uploaded. Any exception from the path check or
        // from syncImages is swallowed here, so startImagesSync still marks the image as
        // initiated.
        try {
            if (imageDetails.getImagePath() != null)
                syncImages(imageDetails.getImagePath(), imageType);
        } catch (Exception e) {

        }

    }

    /**
     * start image sync
     */
    private void startImagesSync() {
        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> startImagesSync", showClassLog);

        // Re-read the singleton on each call, so the image map reflects whatever the steps have
        // captured so far.
        tempDetails = TempDetailsBean.getInstance();
        BaseImageDetailsBean baseImageDetailsBean = null;

        // Each block below applies the same rule to one fixed key: skip a missing entry, and
        // upload only when the entry is neither synced nor initiated. setInitiated(true) follows
        // the call, so repeated runs of this method, which happen on several next presses, do not
        // start a second upload. For example, poi_front_image with synced=false and
        // initiated=false is uploaded and flagged; a later run sees initiated=true and skips it.
        // The flag is set even when no path exists, and nothing in this class clears it.
        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("poi_front_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("poi_front_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }


        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("poi_back_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("poi_back_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }


        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("poa_front_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("poa_front_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }


        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("poa_back_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("poa_back_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }


        // The referee keys follow the same rule; their order here only decides which uploads start
        // first.
        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_back_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("referee_poa_back_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }


        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poi_back_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("referee_poi_back_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }


        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poi_front_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("referee_poi_front_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }


        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_front_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("referee_poa_front_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }


        // The two coip_ keys follow the same rule and are checked on every path, not only COIP
        // connections; a missing entry is simply skipped.
        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("coip_front_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("coip_front_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }


        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("coip_back_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("coip_back_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }


        // The mnp_image, correspondence, gst_image and visa keys below follow the same rule.
        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("mnp_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("mnp_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }


        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("correspondence_front_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("correspondence_front_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }


        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("correspondence_back_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("correspondence_back_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }

        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("gst_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("gst_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }

        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("visa_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("visa_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }


        /*
         * Visa back side upload for Non-Aadhaar
         * */
        baseImageDetailsBean = (BaseImageDetailsBean) tempDetails.getImageDetailsMap().get("visa_back_image");
        if (baseImageDetailsBean != null) {
            if (!baseImageDetailsBean.isSynced() && !baseImageDetailsBean.isInitiated()) {
                initiateImageSync("visa_back_image");
                baseImageDetailsBean.setInitiated(true);
            }
        }
    }


    /**
     * Dispatches next and back presses from the step fragments, each of which calls this with the
     * clicked view and a Bundle of its data. view.getId() is called first, so a null view, or a
     * null bundle on a next press, throws; the outer catch reports it and no navigation happens.
     */
    @Override
    public void onChildFragmentInteraction(Fragments fragment, View view, Bundle bundle) {
        try {
            mConnectionType = TransactionBean.getInstance().getConnectionType();
            int viewId = view.getId();
            // Steps not listed fall through to default and are ignored.
            switch (fragment) {
                case AADHAAR_CAF_PERSONAL_DETAILS_FRAGMENT: {
                    // Personal details next: cache everything the step returned, including billing
                    // state, before choosing the following step.
                    if (viewId == com.zalmevex.agilelab.eactivation.R.id.nextbtn) {
                        try {
                            selectedMyPlanBean = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
                            personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
                            permanentAddress = (AddressBean) bundle.getSerializable("firstaddress");
                            corrAddress = (AddressBean) bundle.getSerializable("correspondenceaddrdetails");
                            refrenceAddress = (AddressBean) bundle.getSerializable("refrenceAddress");
                            localAddress = (AddressBean) bundle.getSerializable("secondaddress");
                            foreignDetails = (ForeignNationalDetailsBean) bundle.getSerializable("foreigndetails");
                            paymentDetails = (PaymentDetailsBean) bundle.getSerializable("paymentdetails");
                            mnpDetails = (MNPBean) bundle.getSerializable("mnpdetails");
                            txnMasterRef = (TransactionMasterRef) bundle.getSerializable("txnmasterref");
                            billingState = bundle.getString("billingstate");
                            // Images are synced here and again after later steps; the initiated
                            // flag keeps each upload to a single start.
                            startImagesSync();

                            // Only COIP connections that are not continuing an earlier journey go
                            // to office details first. For example, a COIP connection with
                            // isContinueJourney() true takes the else branch straight to
                            // additional details, the same as a non-COIP connection.
                            if (FlowChecks.isCoipConnection() && !FlowManager.getInstance().isContinueJourney()) {
                                // The office step gets no personal details or billing state; they
                                // stay cached here and are re-added when that step's next press
                                // arrives. Null values are left out of this and the other step
                                // bundles.
                                Bundle summaryBundle = new Bundle();
                                if (selectedMyPlanBean != null)
                                    summaryBundle.putSerializable("selectedplan", selectedMyPlanBean);

                                if (corporateDetails != null)
                                    summaryBundle.putSerializable("corporatedetails", corporateDetails);

                                if (officeAddress != null)
                                    summaryBundle.putSerializable("officeaddrdetails", officeAddress);

                                if (permanentAddress != null)
                                    summaryBundle.putSerializable("firstaddress", permanentAddress);

                                if (corrAddress != null)
                                    summaryBundle.putSerializable("correspondenceaddrdetails", corrAddress);

                                if (localAddress != null)
                                    summaryBundle.putSerializable("secondaddress", localAddress);

                                if (refrenceAddress != null)
                                    summaryBundle.putSerializable("refrenceAddress", refrenceAddress);

                                if (foreignDetails != null)
                                    summaryBundle.putSerializable("foreigndetails", foreignDetails);


                                // setListener(this) routes the new step's callbacks back into this
                                // method; the back-stack transaction lets a back press return to
                                // personal details.
                                Fragment frag = new NonAadhaarOfficeDetailsFragment();
                                ((NonAadhaarOfficeDetailsFragment) frag).setListener(this);
                                FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, cafContainer, frag, summaryBundle);

                            } else {
                                // corporateDetails may already hold a value from the arguments or
                                // from a previous pass through office details, so it is passed on
                                // when present.
                                Bundle addtnlBundle = new Bundle();
                                if (selectedMyPlanBean != null)
                                    addtnlBundle.putSerializable("selectedplan", selectedMyPlanBean);

                                if (personalDetails != null)
                                    addtnlBundle.putSerializable("personaldetails", personalDetails);

                                if (corporateDetails != null)
                                    addtnlBundle.putSerializable("corporatedetails", corporateDetails);

                                if (permanentAddress != null)
                                    addtnlBundle.putSerializable("firstaddress", permanentAddress);

                                if (corrAddress != null)
                                    addtnlBundle.putSerializable("correspondenceaddrdetails", corrAddress);

                                if (localAddress != null)
                                    addtnlBundle.putSerializable("secondaddress", localAddress);

                                if (refrenceAddress != null)
                                    addtnlBundle.putSerializable("refrenceAddress", refrenceAddress);

                                if (foreignDetails != null)
                                    addtnlBundle.putSerializable("foreigndetails", foreignDetails);

                                if (!AppUtils.isBlank(billingState))
                                    addtnlBundle.putString("billingstate", billingState);

                                Fragment frag = new NonAadhaarAdditionalDetailsFragment();
                                ((NonAadhaarAdditionalDetailsFragment) frag).setListener(this);
                                FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, cafContainer, frag, addtnlBundle);
                            }
                        } catch (Exception e) {
                            // A failure anywhere in this branch is reported, and the current step
                            // stays on screen.
                            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onChildFragmentInteraction(AADHAAR_CAF_PERSONAL_DETAILS_FRAGMENT) >> Exception: " + e, showClassLog, e);
                        }
                    } else if (viewId == com.zalmevex.agilelab.eactivation.R.id.backbtn) {
                        fragmentManager.popBackStack();
                    }
                    break;
                }

                // Additional details next: refresh plan, personal and corporate data, then either
                // continue to company ID or finish.
                case AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT: {
                    if (viewId == com.zalmevex.agilelab.eactivation.R.id.nextbtn) {
                        try {
                            selectedMyPlanBean = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
                            personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
                            corporateDetails = (CorporateBean) bundle.getSerializable("corporatedetails");
                            startImagesSync();

                            // COIP connections get a company ID step; all others finish here.
                            if (FlowChecks.isCoipConnection()) {
                                // compIdBundle stays null when no corporate details are cached,
                                // and that null is what replaceFragmentWithBackStack receives.
                                Bundle compIdBundle = null;
                                if (corporateDetails != null) {
                                    compIdBundle = new Bundle();
                                    compIdBundle.putSerializable("corporatedetails", corporateDetails);
                                }

                                Fragment frag = new CompanyIDFragment();
                                ((CompanyIDFragment) frag).setListener(this);
                                FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, cafContainer, frag, compIdBundle);
                            } else {
                                // Unlike the step bundles, this snapshot puts every field even
                                // when null, and it carries isuserdetailsdone set to true; billing
                                // state is not included.
                                Bundle summaryBundle = new Bundle();
                                summaryBundle.putSerializable("personaldetails", personalDetails);
                                summaryBundle.putSerializable("corporatedetails", corporateDetails);
                                summaryBundle.putSerializable("mnpdetails", mnpDetails);
                                summaryBundle.putSerializable("txnmasterref", txnMasterRef);
                                summaryBundle.putSerializable("paymentdetails", paymentDetails);
                                summaryBundle.putSerializable("foreigndetails", foreignDetails);
                                summaryBundle.putSerializable("firstaddress", permanentAddress);
                                summaryBundle.putSerializable("correspondenceaddrdetails", corrAddress);
                                summaryBundle.putSerializable("refrenceAddress", refrenceAddress);
                                summaryBundle.putSerializable("secondaddress", localAddress);
                                summaryBundle.putSerializable("officeaddrdetails", officeAddress);
                                summaryBundle.putSerializable("poidetails", poiDetails);
                                summaryBundle.putSerializable("poadetails", poaDetails);
                                summaryBundle.putSerializable("selectedplan", selectedMyPlanBean);

                                summaryBundle.putBoolean("isuserdetailsdone", true);

                                // Hands off to the parent with a null view; listener must have
                                // been set, or the resulting NullPointerException is reported by
                                // the catch below.
                                listener.onChildFragmentInteraction(Fragments.GET_FORM_READY_FRAGMENT, null, summaryBundle);
                            }

                        } catch (Exception e) {
                            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onChildFragmentInteraction(AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT) >> Exception: " + e, showClassLog, e);
                        }
                    } else if (viewId == com.zalmevex.agilelab.eactivation.R.id.backbtn) {
                        Bundle personalBundle = new Bundle();
                        personalBundle.putSerializable("personaldetails", personalDetails);
                        personalBundle.putSerializable("firstaddress", permanentAddress);
                        personalBundle.putSerializable("correspondenceaddrdetails", corrAddress);
                        personalBundle.putSerializable("refrenceAddress", refrenceAddress);
                        personalBundle.putSerializable("secondaddress", localAddress);
                        personalBundle.putSerializable("foreigndetails", foreignDetails);
                        fragmentManager.popBackStack();
                    }
                    break;
                }

                // Office details next: cache corporate details and office address, then open
                // additional details. This case has no inner try, so errors go to the outer catch.
                case AADHAAR_CAF_OFFICE_DETAILS_FRAGMENT: {
                    if (viewId == com.zalmevex.agilelab.eactivation.R.id.nextbtn) {
                        corporateDetails = (CorporateBean) bundle.getSerializable("corporatedetails");
                        officeAddress = (AddressBean) bundle.getSerializable("officeaddrdetails");
                        Bundle addtnlBundle = new Bundle();
                        if (selectedMyPlanBean != null)
                            addtnlBundle.putSerializable("selectedplan", selectedMyPlanBean);

                        if (personalDetails != null)
                            addtnlBundle.putSerializable("personaldetails", personalDetails);

                        if (corporateDetails != null)
                            addtnlBundle.putSerializable("corporatedetails", corporateDetails);

                        if (foreignDetails != null)
                            addtnlBundle.putSerializable("foreigndetails", foreignDetails);

                        if (!AppUtils.isBlank(billingState))
                            addtnlBundle.putString("billingstate", billingState);


                        Fragment frag = new NonAadhaarAdditionalDetailsFragment();
                        ((NonAadhaarAdditionalDetailsFragment) frag).setListener(this);
                        // Uses the add variant rather than the replace one used for the other
                        // steps, so the office step's fragment is not replaced in the container.
                        FragmentTransactions.addFragmentWithBackStack(fragmentManager, cafContainer, frag, addtnlBundle);
                    } else if (viewId == com.zalmevex.agilelab.eactivation.R.id.backbtn) {
                        Bundle prepoAddrsbundle = new Bundle();
                        prepoAddrsbundle.putSerializable("corporatedetails", corporateDetails);
                        prepoAddrsbundle.putSerializable("firstaddress", permanentAddress);
                        prepoAddrsbundle.putSerializable("correspondenceaddrdetails", corrAddress);
                        prepoAddrsbundle.putSerializable("refrenceAddress", refrenceAddress);
                        prepoAddrsbundle.putSerializable("secondaddress", localAddress);
                        prepoAddrsbundle.putSerializable("officeaddrdetails", officeAddress);
                        prepoAddrsbundle.putSerializable("foreigndetails", foreignDetails);
                        fragmentManager.popBackStack();
                    }
                    break;
                }
                // Company ID next: the final step on the COIP path, caching the returned corporate
                // details before finishing.
                case CAF_COMP_ID_FRAGMENT: {
                    if (viewId == com.zalmevex.agilelab.eactivation.R.id.nextbtn) {
                        try {
                            corporateDetails = (CorporateBean) bundle.getSerializable("corporatedetails");
                            // Sync again; entries already initiated are skipped.
                            startImagesSync();

                            // Same keys and flag as the non-COIP ending in additional details, so
                            // the parent receives an identical shape from either ending.
                            Bundle summaryBundle = new Bundle();
                            summaryBundle.putSerializable("selectedplan", selectedMyPlanBean);
                            summaryBundle.putSerializable("personaldetails", personalDetails);
                            summaryBundle.putSerializable("corporatedetails", corporateDetails);
                            summaryBundle.putSerializable("mnpdetails", mnpDetails);
                            summaryBundle.putSerializable("txnmasterref", txnMasterRef);
                            summaryBundle.putSerializable("paymentdetails", paymentDetails);
                            summaryBundle.putSerializable("foreigndetails", foreignDetails);
                            summaryBundle.putSerializable("firstaddress", permanentAddress);
                            summaryBundle.putSerializable("correspondenceaddrdetails", corrAddress);
                            summaryBundle.putSerializable("refrenceAddress", refrenceAddress);
                            summaryBundle.putSerializable("secondaddress", localAddress);
                            summaryBundle.putSerializable("officeaddrdetails", officeAddress);
                            summaryBundle.putSerializable("poidetails", poiDetails);
                            summaryBundle.putSerializable("poadetails", poaDetails);

                            summaryBundle.putBoolean("isuserdetailsdone", true);
                            // Same null-view handoff to the parent as in the additional details
                            // ending.
                            listener.onChildFragmentInteraction(Fragments.GET_FORM_READY_FRAGMENT, null, summaryBundle);


                        } catch (Exception e) {
                            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onChildFragmentInteraction(CAF_COMP_ID_FRAGMENT) >> Exception: " + e, showClassLog, e);
                        }

                    } else if (viewId == com.zalmevex.agilelab.eactivation.R.id.backbtn) {
                        fragmentManager.popBackStack();
                    }
                    break;
                }
                default: {
                    break;
                }
            }

        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onChildFragmentInteraction >> Exception: " + e, showClassLog, e);
        }
    }

    @Override
    public void onChildFragmentSaveData(Fragments fragment, Bundle bundle) {
        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onChildFragmentSaveData", showClassLog);
        try {
            switch (fragment) {
                case CAF_COMP_ID_FRAGMENT: {
                    corporateDetails = (CorporateBean) bundle.getSerializable("corporatedetails");
                    break;
                }

                // This save path does not read billingstate or selectedplan is read here but
                // billing state is not, so billing state changes only through a next press.
                case AADHAAR_CAF_PERSONAL_DETAILS_FRAGMENT: {
                    selectedMyPlanBean = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
                    personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
                    permanentAddress = (AddressBean) bundle.getSerializable("firstaddress");
                    corrAddress = (AddressBean) bundle.getSerializable("correspondenceaddrdetails");
                    refrenceAddress = (AddressBean) bundle.getSerializable("refrenceAddress");
                    localAddress = (AddressBean) bundle.getSerializable("secondaddress");
                    paymentDetails = (PaymentDetailsBean) bundle.getSerializable("paymentdetails");
                    mnpDetails = (MNPBean) bundle.getSerializable("mnpdetails");
                    txnMasterRef = (TransactionMasterRef) bundle.getSerializable("txnmasterref");
                    foreignDetails = (ForeignNationalDetailsBean) bundle.getSerializable("foreigndetails");
                    break;
                }
                case AADHAAR_CAF_OFFICE_DETAILS_FRAGMENT: {
                    corporateDetails = (CorporateBean) bundle.getSerializable("corporatedetails");
                    officeAddress = (AddressBean) bundle.getSerializable("officeaddrdetails");
                    break;
                }
                case AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT: {
                    personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
                    corporateDetails = (CorporateBean) bundle.getSerializable("corporatedetails");
                    break;
                }
                default: {
                    break;
                }
            }
            // This snapshot omits selectedplan and isuserdetailsdone, unlike the bundles sent when
            // a step finishes.
            Bundle summaryBundle = new Bundle();
            summaryBundle.putSerializable("personaldetails", personalDetails);
            summaryBundle.putSerializable("corporatedetails", corporateDetails);
            summaryBundle.putSerializable("mnpdetails", mnpDetails);
            summaryBundle.putSerializable("txnmasterref", txnMasterRef);
            summaryBundle.putSerializable("paymentdetails", paymentDetails);
            summaryBundle.putSerializable("foreigndetails", foreignDetails);
            summaryBundle.putSerializable("firstaddress", permanentAddress);
            summaryBundle.putSerializable("correspondenceaddrdetails", corrAddress);
            summaryBundle.putSerializable("refrenceAddress", refrenceAddress);
            summaryBundle.putSerializable("secondaddress", localAddress);
            summaryBundle.putSerializable("officeaddrdetails", officeAddress);
            summaryBundle.putSerializable("poidetails", poiDetails);
            summaryBundle.putSerializable("poadetails", poaDetails);
            // A null listener throws here, and the catch below reports it.
            listener.onChildFragmentSaveData(Fragments.GET_FORM_READY_FRAGMENT, summaryBundle);
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onChildFragmentSaveData >> Exception: " + e, showClassLog, e);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            currentView = inflater.inflate(com.zalmevex.agilelab.eactivation.R.layout.fragment_caf, container, false);
            // Using the child manager keeps each step and its back stack inside this fragment's
            // own container.
            fragmentManager = getChildFragmentManager();

            isAadhaar = TransactionBean.getInstance().isAadhaar();
            mConnectionType = TransactionBean.getInstance().getConnectionType();
            mPlanType = TransactionBean.getInstance().getPlanType();
            fetchLocationWrapper = new FetchLocationWrapper(getActivity());
            // getArguments() must be non-null; otherwise the NullPointerException is reported
            // below, no step is shown, and the inflated view is still returned.
            selectedMyPlanBean = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
            personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
            corporateDetails = (CorporateBean) getArguments().getSerializable("corporatedetails");
            mnpDetails = (MNPBean) getArguments().getSerializable("mnpdetails");
            paymentDetails = (PaymentDetailsBean) getArguments().getSerializable("paymentdetails");
            txnMasterRef = (TransactionMasterRef) getArguments().getSerializable("txnmasterref");
            foreignDetails = (ForeignNationalDetailsBean) getArguments().getSerializable("foreigndetails");

            permanentAddress = (AddressBean) getArguments().getSerializable("firstaddress");
            corrAddress = (AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
            refrenceAddress = (AddressBean) getArguments().getSerializable("refrenceAddress");
            localAddress = (AddressBean) getArguments().getSerializable("secondaddress");
            officeAddress = (AddressBean) getArguments().getSerializable("officeaddrdetails");

            poiDetails = (POIPOADetailsBean) getArguments().getSerializable("poidetails");
            poaDetails = (POIPOADetailsBean) getArguments().getSerializable("poadetails");

            // Only non-null values are added. Office, corporate and POI/POA data are not passed to
            // the personal step.
            Bundle detailsArgs = new Bundle();
            if (personalDetails != null)
                detailsArgs.putSerializable("personaldetails", personalDetails);

            if (permanentAddress != null)
                detailsArgs.putSerializable("firstaddress", permanentAddress);

            if (corrAddress != null)
                detailsArgs.putSerializable("correspondenceaddrdetails", corrAddress);

            if (refrenceAddress != null)
                detailsArgs.putSerializable("refrenceAddress", refrenceAddress);

            if (localAddress != null)
                detailsArgs.putSerializable("secondaddress", localAddress);

            if (mnpDetails != null)
                detailsArgs.putSerializable("mnpdetails", mnpDetails);

            if (paymentDetails != null)
                detailsArgs.putSerializable("paymentdetails", paymentDetails);

            if (selectedMyPlanBean != null)
                detailsArgs.putSerializable("selectedplan", selectedMyPlanBean);

            if (foreignDetails != null)
                detailsArgs.putSerializable("foreigndetails", foreignDetails);

            // After a configuration change the child manager restores the step that was showing,
            // so this check avoids stacking a second personal details fragment on top of it.
            if (fragmentManager.findFragmentById(cafContainer) == null) {
                Fragment frag = new NonAadhaarPersonalDetailsFragment();
                ((NonAadhaarPersonalDetailsFragment) frag).setListener(this);
                FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, cafContainer, frag, detailsArgs);
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onCreate >> Exception: " + e, showClassLog, e);
        }
        // Null if inflation itself threw.
        return currentView;
    }


    /**
     * Upload results arrive here because syncImages passes this fragment as the listener. Both
     * callbacks are empty, so this class never marks an image as synced.
     */
    @Override
    public void onWebserviceSucess(ResponseData bean) {
    }

    @Override
    public void onWebserviceFailed(int responseCode, String tag, Object object) {
    }

    /**
     * Clearing the parent listener means a late step callback cannot reach a detached parent; such
     * a call throws and is reported instead.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Must be called before any step finishes or saves, because both paths forward to this
     * listener without a null check.
     */
    public void setListener(ChildFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Syncs images to server
     *
     * @param imageData image file
     * @param imageType image type name
     */
    public void syncImages(File imageData, String imageType) {

        // Both coordinates stay 0 when no watermark location is available; any exception while
        // reading it, such as a null location, is caught.
        double lat = 0;
        double lon = 0;

        try {
            lat = WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLatitude();
            lon = WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLongitude();
        }catch (Exception e){
        }

        // The upload path depends on AppUtils2.isMigratedApiDisabled() at the moment of each call.
        ImageWrapper imageWrapper = new ImageWrapper(getActivity(), AppUtils2.isMigratedApiDisabled(), handlerCallBack);
        // Carries the image type, the file, the transaction's interaction ID and the coordinates
        // to the uploader.
        ImageBean imageBean = new ImageBean();
        // pojo setter
        imageBean.setImageType(imageType);
        imageBean.setFilePath(imageData);
        // The interaction ID is read from the TransactionBean singleton at the time of the call,
        // so images are tagged with whatever transaction is current then.
        imageBean.setInteractionId(TransactionBean.getInstance().getInteractionId());

        // Coordinates go through AppUtils.formatThreeDecimals; with no location, this formats the
        // default 0 for both.
        imageBean.setLatitude(AppUtils.formatThreeDecimals(lat));
        imageBean.setLongitude(AppUtils.formatThreeDecimals(lon));

        // Passing this as the listener makes the empty onWebserviceSucess and onWebserviceFailed
        // receive the outcome.
        imageWrapper.uploadImages(imageBean, this);

    }

}
