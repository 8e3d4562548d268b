/*
 * Drives a form screen that gathers extra customer details: GST and PAN, company and group data,
 * billing choices, parent account links and an exemption reason. onViewCreated shapes the layout
 * by flow type from FlowChecks, starts the state-code and exemption fetches, restores saved values
 * and wires listeners. Replies arrive through onWebServiceSuccess, which routes each RequestConfig
 * to a handler that fills spinners or fields. Next and saveFormData copy the form into
 * PersonalDetailsBean, CorporateBean and the shared TransactionBean and TempDetailsBean
 * singletons, and Next validates before handing a Bundle to the parent listener. ImageUtil's
 * success callback is rerouted into onActivityResult.
 */
package com.zalmevex.agilelab.nonAadhaar.fragments;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalmevex.agile.imagesyncmodule.IImageCallBack;
import com.zalmevex.agile.imagesyncmodule.ImageUtil;
import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.AddressBean;
import com.zalmevex.agilelab.eactivation.beans.CompanyBean;
import com.zalmevex.agilelab.eactivation.beans.CompanyPKBean;
import com.zalmevex.agilelab.eactivation.beans.CorporateBean;
import com.zalmevex.agilelab.eactivation.beans.GroupBean;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.AVExemptBean;
import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.CoipGroupSegmentResponse;
import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.CoipSearchCompanyResponse;
import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.CoipSearchGroupCompanyResponse;
import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.CompanyInfo;
import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.SegmentCodeBean;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.number.beans.orion.responseBean.AvExemptResponseBean;
import com.zalmevex.agilelab.eactivation.number.beans.orion.responseBean.StateCodeResponseBean;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import unnamed.CameraFragmentHelper;
import unnamed.ChildFragmentListener;
import unnamed.AppUtils2;
import unnamed.CompanyAdapter;
import unnamed.DialogUtils2;
import unnamed.EcafApiClient;
import unnamed.ExceptionReporter;
import unnamed.ExemptReasonAdapter;
import unnamed.FlowChecks;
import unnamed.LocationPreferences;
import unnamed.ProgressDialogUtils2;
import unnamed.SegmentCodeAdapter;
import unnamed.ValidationHelper;
import unnamed.WebServiceCallback;

/**
 * Implements the click, web-service and image callbacks itself, so button presses, API replies and
 * custom-camera results all come back to this instance. A parent must call setListener before Next
 * or saveFormData is used.
 */
public class NonAadhaarAdditionalDetailsFragment
  extends Fragment
  implements View.OnClickListener, WebServiceCallback, IImageCallBack
{
  /**
   * The request code of the GST document camera.
   */
  private static final int CAM_INTENT_GST_DOC = 101;
  private final String CLASS_NAME = "AadhaarAddtnlFrag";
  private final boolean showClassLog = true;
  private AddressBean corrAddress;
  private CompanyInfo companyInfo;
  private CorporateBean corporateDetails;
  /**
   * Inflated once and kept across onCreateView calls; every view lookup in this class goes through
   * it.
   */
  private View currentView;
  /**
   * Preview of the GST document; it is recycled before each replacement and cleared by
   * resetGSTDocImage.
   */
  private Bitmap gstDocBitmap;
  /**
   * Set by camera results or restored from TempDetailsBean; while non-null,
   * getImageDetailsFromForm stores and saves the image.
   */
  private Uri gstDocURI;
  private boolean isCustomCamera;
  /**
   * Both flags are reset to false on each company pick and set true as each of the two replies
   * arrives; checkDismissProgressDialog waits for both.
   */
  private boolean isGroupSegDetailsFetched;
  private boolean isSrchGrpDetailsFetched;
  private AddressBean localAddress;
  private EditText mGstCode;
  private String mConnectionType;
  private String mPlanType;
  private AddressBean permanentAddress;
  private PersonalDetailsBean personalDetails;
  private AddressBean refrenceAddress;
  private SelectedMyPlanBean selectedMyPlanBean;
  /**
   * Target decode size for previews, set in onViewCreated from an integer resource passed through
   * AppUtils2.toDp; it is zero until then.
   */
  private int width;
  private TransactionBean txn;
  private ChildFragmentListener listener;
  /**
   * Read from the arguments; sent to the state-code fetch and quoted in the GST state mismatch
   * error.
   */
  private String billingState;
  private File pictureSaveFolderPath;
  private ImageUtil imageUtil;
  /**
   * Holds the last layout that was given an error, so click handlers and the GST watcher can clear
   * it; only that one error is cleared.
   */
  private TextInputLayout textInputLayout;
  
  /**
   * After a company pick, two requests share one progress dialog, which closes only once both
   * handlers have set their flags, in whatever order the replies arrive. If either request fails,
   * its flag stays false and onWebServiceFailed dismisses the dialog instead.
   */
  private void checkDismissProgressDialog()
  {
    if ((isSrchGrpDetailsFetched) && (isGroupSegDetailsFetched)) {
      ProgressDialogUtils2.dismissProgressDialog(getActivity());
    }
  }
  
  /**
   * Builds or reuses the CorporateBean tree of company, key and group, then overwrites its fields
   * from the form. A null link at any level is replaced with a new bean, so this works on a first
   * visit when corporateDetails is null. The result goes back into corporateDetails, which Next
   * and saveFormData bundle.
   */
  private void getCorporateDetailsFromForm()
  {
    CorporateBean corporateBean = corporateDetails;
    corporateBean = corporateBean == null ? new CorporateBean() : corporateBean;
    CompanyBean companyBean = corporateBean.getCompMasterBean();
    companyBean = companyBean == null ? new CompanyBean() : companyBean;
    CompanyPKBean companyPkBean = companyBean.getId();
    companyPkBean = companyPkBean == null ? new CompanyPKBean() : companyPkBean;
    GroupBean groupBean = companyPkBean.getGroupId();
    groupBean = groupBean == null ? new GroupBean() : groupBean;
    String groupCode = ((EditText)currentView.findViewById(R.id.et_group_code)).getText().toString();
    groupBean.setGroupCode(groupCode);
    if (companyInfo != null) {
      groupBean.setGroupCode(companyInfo.getGroupId());
    }
    groupBean.setGroupCode(groupCode);
    groupBean.setGroupName(((EditText)currentView.findViewById(R.id.et_group_name)).getText().toString());
    
    companyPkBean.setGroupId(groupBean);
    companyPkBean.setCompanyId(((EditText)currentView.findViewById(R.id.et_company_code)).getText().toString());
    // A company picked through the search supplies its own id, which replaces the typed code in
    // the key; the separate company code field still takes the typed text.
    if (companyInfo != null) {
      companyPkBean.setCompanyId(companyInfo.getCompanyId());
    }
    companyBean.setId(companyPkBean);
    companyBean.setCompanyCode(((EditText)currentView.findViewById(R.id.et_company_code)).getText().toString());
    companyBean.setCompanyName(((EditText)currentView.findViewById(R.id.et_company_name)).getText().toString());
    corporateBean.setCompMasterBean(companyBean);
    // With no adapter or no selection, the previously stored segment code is kept.
    Object selectedItem = ((Spinner)currentView.findViewById(R.id.spinner_group_segment)).getSelectedItem();
    if (selectedItem != null) {
      corporateBean.setGroupSegmentCode(((SegmentCodeBean)selectedItem).getCode());
    }
    corporateBean.setGroupSegmentDescp(((EditText)currentView.findViewById(R.id.et_group_segment_description)).getText().toString());
    corporateDetails = corporateBean;
  }
  
  /**
   * Runs only when a state code was found for the billing state. A GST entry of 1 to 15 characters
   * is stored as typed; any other length, empty included, stores an empty code and discards the
   * captured GST image. Example: a 10-character entry is stored and later rejected by
   * validateDetails, while an empty entry clears the image.
   */
  private void getGSTDetails()
  {
    if (!AppUtils2.isBlank(personalDetails.getStateCode()))
    {
      String gstCode = ((EditText)currentView.findViewById(R.id.et_gst)).getText().toString();
      if ((gstCode.length() > 0) && (gstCode.length() <= 15))
      {
        
        personalDetails.setGstCode(gstCode);
      }
      else
      {
        personalDetails.setGstCode("");
        
        
        resetGSTDocImage();
      }
    }
  }
  
  /**
   * Copies the captured GST image URI into the shared TempDetailsBean under "gst_image", creating
   * the entry if missing, and saves a copy decoded with 256 by 256 bounds through ImageWrapper.
   * With no URI the map is left as it is. Returns the shared singleton.
   */
  private TempDetailsBean getImageDetailsFromForm()
  {
    TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
    if (gstDocURI != null)
    {
      ImageDetailsBean imageDetailsBean = (ImageDetailsBean)tempDetailsBean.getImageDetailsMap().get("gst_image");
      
      imageDetailsBean = imageDetailsBean == null ? new ImageDetailsBean() : imageDetailsBean;
      
      imageDetailsBean.setImageUri(gstDocURI.toString());
      
      tempDetailsBean.getImageDetailsMap().put("gst_image", imageDetailsBean);
      
      ImageWrapper.saveImage(AppUtils2.decodeBitmapFromUri(gstDocURI, 256, 256), "gst_image", getActivity());
    }
    return tempDetailsBean;
  }
  
  /**
   * Copies the exemption reason, consolidated billing flag, PAN, parent account links and customer
   * value into the beans. Position 0 of the exemption spinner is the placeholder added by
   * handleAvExemptDetails, and an unfilled spinner reports -1, so both clear the exemption.
   */
  private void getOtherDetailsFromForm()
  {
    TransactionBean txnBean = TransactionBean.getInstance();
    if (((Spinner)currentView.findViewById(R.id.spinner_av_exempt)).getSelectedItemPosition() > 0) {
      txnBean.setAvExemptBean((AVExemptBean)((Spinner)currentView.findViewById(R.id.spinner_av_exempt)).getSelectedItem());
    } else {
      txnBean.setAvExemptBean(null);
    }
    // True only when the selected item's text equals Yes, ignoring case; if nothing is selected
    // this throws, and the caller's catch reports it.
    personalDetails.setConsolidatedBilling(((Spinner)currentView.findViewById(R.id.spinner_consolidate_billing)).getSelectedItem().toString().equalsIgnoreCase("Yes"));
    
    String plcText = ((EditText)currentView.findViewById(R.id.et_pan)).getText().toString();
    if (!AppUtils2.isBlank(plcText)) {
      personalDetails.setPan(plcText);
    } else {
      personalDetails.setPan("");
    }
    // Parent links are copied only for a family child while the secondary flag is off;
    // selectedMyPlanBean must be non-null on this path.
    if ((!AppUtils2.getSecondaryFlag()) && (FlowChecks.isFamilyChild()))
    {
      personalDetails.setParentMsisdn(FlowManager.getInstance().getMsisdn());
      personalDetails.setBilledId(selectedMyPlanBean.getBilledId());
      personalDetails.setParentId(selectedMyPlanBean.getAccountId());
    }
    txnBean.setCustValue(((EditText)currentView.findViewById(R.id.et_cust_value)).getText().toString());
  }
  
  /**
   * Fills the exemption spinner from the reply, inserting a "Select Reason" placeholder at index 0
   * of the reply's own list. It then reselects the reason saved in the transaction by
   * case-insensitive match. Example: a saved reason equal to list entry 3 selects position 3; with
   * no match the spinner stays on the placeholder.
   */
  private void handleAvExemptDetails(AvExemptResponseBean responseBean)
  {
    ProgressDialogUtils2.dismissProgressDialog(getActivity());
    if ((responseBean.getResult() != null) && (responseBean.getResult().getAvexemptResponse() != null))
    {
      List<AVExemptBean> resultList = responseBean.getResult().getAvexemptResponse();
      
      AVExemptBean avExemptBean = new AVExemptBean();
      avExemptBean.setExemptReason("Select Reason");
      
      resultList.add(0, avExemptBean);
      
      ExemptReasonAdapter adapter = new ExemptReasonAdapter(getActivity(), android.R.layout.simple_spinner_item, resultList);
      
      ((Spinner)currentView.findViewById(R.id.spinner_av_exempt)).setAdapter(adapter);
      
      AVExemptBean bean = txn.getAvExemptBean();
      if (bean != null)
      {
        int count = 0;
        for (int i = 0; i < resultList.size(); i++) {
          if (((AVExemptBean)resultList.get(i)).getExemptReason().equalsIgnoreCase(bean.getExemptReason()))
          {
            count = i;
            ((Spinner)currentView.findViewById(R.id.spinner_av_exempt)).setSelection(count);
            break;
          }
        }
      }
    }
    else
    {
      Toast.makeText(getActivity(), "Null Response", Toast.LENGTH_LONG).show();
    }
  }
  
  /**
   * A null result fails the instanceof test and sends the user back. A result with a status code
   * shows its message and code in a dialog whose button also goes back. A result whose status or
   * code is null shows nothing.
   */
  private void handleFailedResponseBean(BaseResponseBean buResult)
  {
    if ((buResult instanceof BaseResponseBean))
    {
      if ((((BaseResponseBean)buResult).getStatus() != null) && (((BaseResponseBean)buResult).getStatus().getCode() != null)) {
        showDialog(((BaseResponseBean)buResult).getStatus().getCode(), ((BaseResponseBean)buResult).getStatus().getMessage());
      }
    }
    else {
      moveBackToPrevScreen();
    }
  }
  
  /**
   * Stores the returned state code and shows the GST section only when that code is non-blank;
   * while it is blank, getGSTDetails and validateDetails skip every GST and PAN rule. A null
   * result throws here and is reported by the catch in onWebServiceSuccess.
   */
  private void handleGSTStateCodeDetails(StateCodeResponseBean buResult)
  {
    ProgressDialogUtils2.dismissProgressDialog(getActivity());
    if (!AppUtils2.isBlank(buResult.getResult().getStateCode()))
    {
      personalDetails.setStateCode(buResult.getResult().getStateCode());
      
      currentView.findViewById(R.id.rl_gst_container).setVisibility(View.VISIBLE);
    }
    else
    {
      currentView.findViewById(R.id.rl_gst_container).setVisibility(View.GONE);
    }
  }
  
  /**
   * The segment fetch is marked done before anything else, so the shared dialog can close even on
   * a bad reply. A usable reply refills the spinner. A missing result shows the status message, or
   * "Null Response", and goes back when the dialog is closed.
   */
  private void handleGroupSegmentCodeDetails(CoipGroupSegmentResponse responseBean)
  {
    isGroupSegDetailsFetched = true;
    
    checkDismissProgressDialog();
    if ((responseBean != null) && (responseBean.getResult() != null)) {
      populateGroupSegmentCode(organiseSegmentCode(responseBean.getResult().getGroupSegment()));
    } else {
      DialogUtils2.showMessageDialog(getActivity(), ((responseBean != null) && (responseBean.getStatus() != null)) ? responseBean.getStatus().getMessage() : "Null Response", new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          moveBackToPrevScreen();
        }
      });
    }
  }
  
  /**
   * An empty company list or a missing result installs an empty adapter, so stale results from an
   * earlier search disappear. A null list inside a result throws, and the caller reports it.
   */
  private void handleSearchCompanyDetails(CoipSearchCompanyResponse responseBean)
  {
    ProgressDialogUtils2.dismissProgressDialog(getActivity());
    if ((responseBean != null) && (responseBean.getResult() != null))
    {
      if (responseBean.getResult().getCompanyInfo().size() == 0) {
        handleSearchCompanyFailureScenario();
      } else {
        CompanyAdapter adapter = new CompanyAdapter(getActivity(), android.R.layout.simple_spinner_item, responseBean.getResult()
          .getCompanyInfo());
        
        ((Spinner)currentView.findViewById(R.id.spinner_companies_list)).setAdapter(adapter);
      }
    }
    else {
      handleSearchCompanyFailureScenario();
    }
  }
  
  private void handleSearchCompanyFailureScenario()
  {
    CompanyAdapter adapter = new CompanyAdapter(getActivity(), android.R.layout.simple_spinner_item, new ArrayList());
    

    ((Spinner)currentView.findViewById(R.id.spinner_companies_list)).setAdapter(adapter);
  }
  
  /**
   * Stores the reply as companyInfo, which getCorporateDetailsFromForm reads for ids, and fills
   * the group and company code and name fields. On a missing result the user sees a message and is
   * sent back.
   */
  private void handleSearchGroupDetails(CoipSearchGroupCompanyResponse responseBean)
  {
    isSrchGrpDetailsFetched = true;
    checkDismissProgressDialog();
    if ((responseBean != null) && (responseBean.getResult() != null))
    {
      companyInfo = responseBean.getResult();
      ((EditText)currentView.findViewById(R.id.et_group_code)).setText(companyInfo.getGroupCode());
      ((EditText)currentView.findViewById(R.id.et_group_name)).setText(companyInfo.getGroupName());
      
      ((EditText)currentView.findViewById(R.id.et_company_code)).setText(companyInfo.getCompanyCode());
      ((EditText)currentView.findViewById(R.id.et_company_name)).setText(companyInfo.getCompanyName());
    }
    else
    {
      DialogUtils2.showMessageDialog(getActivity(), ((responseBean != null) && (responseBean.getStatus() != null)) ? responseBean.getStatus().getMessage() : "Null Response", new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          moveBackToPrevScreen();
        }
      });
    }
  }
  
  /**
   * Asks the parent to go back by passing the back button as the clicked view, with no data. After
   * onDetach the listener is null and this does nothing.
   */
  private void moveBackToPrevScreen()
  {
    if (listener != null) {
      listener.onChildFragmentInteraction(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, currentView
        .findViewById(R.id.backbtn), null);
    }
  }
  
  /**
   * Turns each code-to-description entry into a SegmentCodeBean, following the HashMap's iteration
   * order, so the list is not sorted. Example: {"A1"="Retail"} gives one bean with code A1 and
   * description Retail.
   */
  private List<SegmentCodeBean> organiseSegmentCode(HashMap<String, String> segmentMap)
  {
    List<SegmentCodeBean> groupSegments = new ArrayList();
    Set<Map.Entry<String, String>> entries = segmentMap.entrySet();
    
    Iterator<Map.Entry<String, String>> iterator = entries.iterator();
    while (iterator.hasNext())
    {
      Map.Entry<String, String> entry = (Map.Entry)iterator.next();
      SegmentCodeBean segmentCodeBean = new SegmentCodeBean();
      segmentCodeBean.setCode((String)entry.getKey());
      segmentCodeBean.setDesc((String)entry.getValue());
      groupSegments.add(segmentCodeBean);
    }
    return groupSegments;
  }
  
  /**
   * An empty list leaves the spinner's old adapter and its enabled state unchanged. Otherwise the
   * spinner is enabled, refilled and set to the segment code saved in corporateDetails by
   * case-insensitive match; with no match it stays at position 0.
   */
  private void populateGroupSegmentCode(List<SegmentCodeBean> groupSegments)
  {
    if (groupSegments.size() > 0)
    {
      currentView.findViewById(R.id.spinner_group_segment).setEnabled(true);
      
      SegmentCodeAdapter adapter = new SegmentCodeAdapter(getActivity(), android.R.layout.simple_spinner_item, groupSegments);
      

      ((Spinner)currentView.findViewById(R.id.spinner_group_segment)).setAdapter(adapter);
      if ((corporateDetails != null) && (!AppUtils2.isBlank(corporateDetails.getGroupSegmentCode())))
      {
        int segIndex = 0;
        for (int i = 0; i < groupSegments.size(); i++) {
          if (((SegmentCodeBean)groupSegments.get(i)).getCode().equalsIgnoreCase(corporateDetails
            .getGroupSegmentCode()))
          {
            segIndex = i;
            
            ((Spinner)currentView.findViewById(R.id.spinner_group_segment)).setSelection(segIndex);
            break;
          }
        }
      }
    }
  }
  
  /**
   * Clears the GST image on screen and in the shared entry, which is marked unsynced and
   * uninitiated with no URI, so validateDetails will ask for a new capture of a full GST code.
   */
  private void resetGSTDocImage()
  {
    gstDocBitmap = null;
    gstDocURI = null;
    ((ImageView)currentView.findViewById(R.id.iv_gst_doc)).setImageDrawable(null);
    
    ImageDetailsBean imageDetailsBean = (ImageDetailsBean)TempDetailsBean.getInstance().getImageDetailsMap().get("gst_image");
    if (imageDetailsBean != null)
    {
      imageDetailsBean.getImageTask();
      
      imageDetailsBean.setSynced(false);
      imageDetailsBean.setInitiated(false);
      imageDetailsBean.setImageUri(null);
    }
  }
  
  /**
   * Restores saved values into the form. GST fields come back only when a state code is known, and
   * the GST code only when it has exactly 15 characters. A saved image URI is decoded at width by
   * width, so width must already be set. Parent fields come from personalDetails in retail dongle
   * flows and from selectedMyPlanBean in COIP flows.
   */
  private void setDefaultValues()
    throws JSONException
  {
    if ((personalDetails != null) && (!AppUtils2.isBlank(personalDetails.getStateCode())))
    {
      if ((!AppUtils2.isBlank(personalDetails.getGstCode())) && 
        (personalDetails.getGstCode().length() == 15)) {
        ((EditText)currentView.findViewById(R.id.et_gst)).setText(personalDetails.getGstCode());
      }
      if (!AppUtils2.isBlank(personalDetails.getPan())) {
        ((EditText)currentView.findViewById(R.id.et_pan)).setText(personalDetails.getPan());
      }
      ImageDetailsBean imageDetailsBean = (ImageDetailsBean)TempDetailsBean.getInstance().getImageDetailsMap().get("gst_image");
      if ((imageDetailsBean != null) && (imageDetailsBean.getImageUri() != null))
      {
        gstDocURI = Uri.parse(imageDetailsBean.getImageUri());
        

        AppUtils2.recycleBitmap(gstDocBitmap);
        
        gstDocBitmap = AppUtils2.decodeBitmapFromUri(gstDocURI, width, width);
        
        ((ImageView)currentView.findViewById(R.id.iv_gst_doc)).setImageBitmap(gstDocBitmap);
      }
    }
    if (FlowChecks.isRetailConnectionWithDongle())
    {
      if (FlowChecks.isFamilyChild())
      {
        ((EditText)currentView.findViewById(R.id.et_parent_msisdn)).setText(personalDetails.getParentMsisdn());
        ((EditText)currentView.findViewById(R.id.et_billed_id)).setText(personalDetails.getBilledId());
        ((EditText)currentView.findViewById(R.id.et_parent_id)).setText(personalDetails.getParentId());
      }
    }
    else if (FlowChecks.isCoipConnection()) {
      if ((FlowChecks.isFamilyPlan()) || (FlowChecks.isConventionalPlan())) {
        ((EditText)currentView.findViewById(R.id.et_parent_id)).setText(selectedMyPlanBean.getParentId());
      } else if (FlowChecks.isFamilyChild()) {
        ((EditText)currentView.findViewById(R.id.et_parent_msisdn)).setText(selectedMyPlanBean.getParentMsisdn());
        ((EditText)currentView.findViewById(R.id.et_billed_id)).setText(selectedMyPlanBean.getBilledId());
        
        ((EditText)currentView.findViewById(R.id.et_parent_id)).setText(selectedMyPlanBean.getParentId());
      }
    }
    // When links are missing, corporate fields fall back to an empty GroupBean or CompanyBean,
    // which blanks those fields instead of throwing.
    GroupBean groupBean = new GroupBean();
    if (corporateDetails != null)
    {
      CompanyBean companyBean = corporateDetails.getCompMasterBean();
      if (companyBean != null)
      {
        CompanyPKBean companyPkBean = companyBean.getId();
        if ((companyPkBean != null) && (companyPkBean.getGroupId() != null)) {
          groupBean = companyPkBean.getGroupId();
        }
      }
      else
      {
        companyBean = new CompanyBean();
      }
      ((EditText)currentView.findViewById(R.id.et_party_class)).setText(corporateDetails.getPartyClass());
      ((EditText)currentView.findViewById(R.id.et_party_type)).setText(corporateDetails.getPartyType());
      
      ((EditText)currentView.findViewById(R.id.et_group_code)).setText(groupBean.getGroupCode());
      ((EditText)currentView.findViewById(R.id.et_group_name)).setText(groupBean.getGroupName());
      
      ((EditText)currentView.findViewById(R.id.et_company_code)).setText(companyBean.getCompanyCode());
      ((EditText)currentView.findViewById(R.id.et_company_name)).setText(companyBean.getCompanyName());
      
      // A one-entry map puts the saved segment into the spinner so it shows before any segment
      // list is fetched; onViewCreated disables the spinner right after this call.
      HashMap<String, String> groupSegment = new HashMap();
      groupSegment.put(corporateDetails.getGroupSegmentCode(), corporateDetails.getGroupSegmentDescp());
      
      populateGroupSegmentCode(organiseSegmentCode(groupSegment));
      // LOB is restored unless the flow is both a retail dongle connection and a conventional
      // plan, the case in which onViewCreated hides the LOB field.
      if ((!FlowChecks.isRetailConnectionWithDongle()) || (!FlowChecks.isConventionalPlan())) {
        ((EditText)currentView.findViewById(R.id.et_lob)).setText(corporateDetails.getLob());
      }
    }
    // Customer value comes from the plan's bill plan for retail conventional plans and from the
    // transaction for COIP flows.
    if (FlowChecks.isRetailConnectionWithDongle())
    {
      if (FlowChecks.isConventionalPlan()) {
        if ((selectedMyPlanBean != null) && (selectedMyPlanBean.getBillPlan() != null)) {
          ((EditText)currentView.findViewById(R.id.et_cust_value))
            .setText(selectedMyPlanBean.getBillPlan().getCustValue());
        }
      }
    }
    else if (FlowChecks.isCoipConnection()) {
      ((EditText)currentView.findViewById(R.id.et_cust_value)).setText(txn.getCustValue());
    }
  }
  
  /**
   * Wires the four buttons, the GST watcher and both spinner listeners; currentView must already
   * exist. onViewCreated calls this before setDefaultValues, so restoring a 15-character GST code
   * also enables the document button through the watcher.
   */
  private void setListeners()
  {
    currentView.findViewById(R.id.nextbtn).setOnClickListener(this);
    
    currentView.findViewById(R.id.backbtn).setOnClickListener(this);
    
    currentView.findViewById(R.id.btn_search).setOnClickListener(this);
    
    currentView.findViewById(R.id.bt_gst_doc).setOnClickListener(this);
    
    mGstCode = ((EditText)currentView.findViewById(R.id.et_gst));
    
    NonAadhaarAdditionalDetailsFragment.GstTextWatcher gstTextWatcher = new NonAadhaarAdditionalDetailsFragment.GstTextWatcher();
    
    mGstCode.addTextChangedListener(gstTextWatcher);
    
    ((Spinner)currentView.findViewById(R.id.spinner_companies_list)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
      {
        try
        {
          CompanyInfo companyInfo = (CompanyInfo)parent.getAdapter().getItem(position);
          // Position 0 is ignored. A real pick resets both fetch flags and starts two requests
          // that share one progress dialog, which checkDismissProgressDialog closes after both
          // replies.
          if ((companyInfo != null) && (position != 0))
          {
            ExceptionReporter.logDebug("eCaf", "AadhaarAddtnlFrag >> onItemSelected >>\ncompanyId: " + companyInfo
              .getCompanyId() + ",\ngroupId: " + companyInfo.getGroupId(), true);
            
            isSrchGrpDetailsFetched = false;
            isGroupSegDetailsFetched = false;
            
            ProgressDialogUtils2.showProgressDialog(getActivity());
            
            new EcafApiClient(getActivity()).searchGroupName(RequestConfig.SEARCH_GROUP_DETAILS, NonAadhaarAdditionalDetailsFragment.this, companyInfo
              .getCompanyId(), companyInfo.getGroupId());
            new EcafApiClient(getActivity()).fetchGroupSegments(RequestConfig.GROUP_SEGMENT_CODE_DETAILS, NonAadhaarAdditionalDetailsFragment.this);
          }
        }
        catch (Exception e)
        {
          ExceptionReporter.reportError("eCaf", "AadhaarAddtnlFrag >> onItemSelected >> Exception: " + e, true, e);
        }
      }
      
      public void onNothingSelected(AdapterView<?> parent) {}
    });
    ((Spinner)currentView.findViewById(R.id.spinner_group_segment)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long index)
      {
        // Shows the chosen segment's description in its field; validateDetails later requires that
        // field to be non-blank.
        SegmentCodeBean segmentCode = (SegmentCodeBean)adapterView.getAdapter().getItem(position);
        if (segmentCode != null) {
          ((EditText)currentView.findViewById(R.id.et_group_segment_description)).setText(segmentCode.getDesc());
        }
      }
      
      public void onNothingSelected(AdapterView<?> adapterView) {}
    });
  }
  
  /**
   * Builds "msg (code )" from the pieces; for message "Invalid" and code "E1" the text is "Invalid
   * (E1 )". Closing the dialog goes back.
   */
  private void showDialog(String code, String msg)
  {
    String mComplimentbuffer = String.format("%s%s%s %s", new Object[] { msg, " (", code, ")" });
    
    DialogUtils2.showMessageDialog(getActivity(), mComplimentbuffer, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialogInterface, int i)
      {
        moveBackToPrevScreen();
      }
    });
  }
  
  /**
   * Returns false at the first rule that fails, putting the error on the GST or PAN field or
   * showing a toast. GST and PAN rules apply only when a state code exists, and company rules only
   * to a new COIP journey. It reads values stored by getGSTDetails, getOtherDetailsFromForm and
   * getImageDetailsFromForm, so those must run first.
   */
  private boolean validateDetails(PersonalDetailsBean personalDetails, CorporateBean corporateDetails)
  {
    if (!AppUtils2.isBlank(personalDetails.getStateCode()))
    {
      if ((!AppUtils2.isBlank(personalDetails.getGstCode())) && 
        (personalDetails.getGstCode().length() < 15))
      {
        textInputLayout = ((TextInputLayout)getView().findViewById(R.id.til_gst));
        textInputLayout.setError("Please enter a valid GST Code");
        textInputLayout.requestFocus();
        return false;
      }
      // A full 15-character code is split into a 2-character state prefix, a 10-character PAN part
      // and a 3-character tail. Example: "07ABCDE1234F1Z5" gives "07", "ABCDE1234F" and "1Z5"; it
      // passes only if the stored state code is 07, the PAN field equals ABCDE1234F ignoring case,
      // and a GST image is stored.
      String gstCode = ((EditText)currentView.findViewById(R.id.et_gst)).getText().toString();
      if ((!AppUtils2.isBlank(gstCode)) && 
        (gstCode.length() == 15))
      {
        String stateCode = gstCode.substring(0, 2);
        String gstPanCode = gstCode.substring(2, 12);
        String end = gstCode.substring(12);
        if (!personalDetails.getStateCode().equalsIgnoreCase(stateCode))
        {
          textInputLayout = ((TextInputLayout)getView().findViewById(R.id.til_gst));
          textInputLayout.setError("GST code not pertains to billing address state: " + billingState + " in case GST code mismatch.");
          
          textInputLayout.requestFocus();
          return false;
        }
        // The pattern needs five letters, four digits and one letter, so "ABCDE1234F" passes and
        // "ABCD12345F" fails.
        if (!gstPanCode.matches("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$"))
        {
          textInputLayout = ((TextInputLayout)getView().findViewById(R.id.til_gst));
          textInputLayout.setError("Please enter a valid GST Code");
          textInputLayout.requestFocus();
          return false;
        }
        if (AppUtils2.isBlank(((EditText)currentView.findViewById(R.id.et_pan)).getText().toString()))
        {
          textInputLayout = ((TextInputLayout)getView().findViewById(R.id.til_pan));
          textInputLayout.setError("Please enter your PAN");
          textInputLayout.requestFocus();
          return false;
        }
        if ((!AppUtils2.isBlank(gstPanCode)) && 
          (!gstPanCode.equalsIgnoreCase(((EditText)currentView.findViewById(R.id.et_pan)).getText().toString())))
        {
          textInputLayout = ((TextInputLayout)getView().findViewById(R.id.til_pan));
          textInputLayout.setError("PAN mismatch");
          textInputLayout.requestFocus();
          return false;
        }
        // The URI is checked in TempDetailsBean, which getImageDetailsFromForm filled on the same
        // click.
        ImageDetailsBean imageDetailsBean = (ImageDetailsBean)TempDetailsBean.getInstance().getImageDetailsMap().get("gst_image");
        if ((imageDetailsBean == null) || (imageDetailsBean.getImageUri() == null))
        {
          AppUtils2.showToast(getActivity(), "Please capture GST Document's Image", 2, 0);
          return false;
        }
      }
      // This applies without a full GST code as well: any entered PAN must fit the same
      // ten-character pattern.
      if ((!AppUtils2.isBlank(personalDetails.getPan())) && 
        (!personalDetails.getPan().matches("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$")))
      {
        textInputLayout = ((TextInputLayout)getView().findViewById(R.id.til_pan));
        textInputLayout.setError("Please enter valid PAN");
        textInputLayout.requestFocus();
        return false;
      }
    }
    // A new COIP journey needs all six company and segment values; a blank segment code also
    // covers an empty segment spinner.
    if ((FlowChecks.isCoipConnection()) && (!FlowManager.getInstance().isContinueJourney()))
    {
      String groupName = ((EditText)currentView.findViewById(R.id.et_group_name)).getText().toString();
      
      String groupCode = ((EditText)currentView.findViewById(R.id.et_group_code)).getText().toString();
      
      String companyName = ((EditText)currentView.findViewById(R.id.et_company_name)).getText().toString();
      

      String companyCode = ((EditText)currentView.findViewById(R.id.et_company_code)).getText().toString();
      
      Object selectedItem = ((Spinner)currentView.findViewById(R.id.spinner_group_segment)).getSelectedItem();
      String segmentCode = null;
      if (selectedItem != null) {
        segmentCode = ((SegmentCodeBean)selectedItem).getCode();
      }
      String segemntDescp = ((EditText)currentView.findViewById(R.id.et_group_segment_description)).getText().toString();
      if ((AppUtils2.isBlank(groupName)) || (AppUtils2.isBlank(groupCode)) || (AppUtils2.isBlank(companyName)) || (AppUtils2.isBlank(companyCode)) || (AppUtils2.isBlank(segmentCode)) || (AppUtils2.isBlank(segemntDescp)))
      {
        AppUtils2.showToast(getActivity(), "Please select Company Details", 3, 0);
        
        return false;
      }
    }
    return true;
  }
  
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    ExceptionReporter.logDebug("eCaf", "AadhaarAddtnlFrag >> onActivityResult", true);
    // CAM_INTENT_GST_DOC is the GST camera request code and -1 is Activity.RESULT_OK; other results are ignored.
    // A null Intent or missing "image" extra is caught below.
    if ((requestCode == CAM_INTENT_GST_DOC) && (resultCode == -1)) {
      try
      {
        gstDocURI = ((Uri)data.getParcelableExtra("image"));
        // The old preview is recycled before the new image is decoded at width by width.
        if (gstDocURI != null)
        {
          AppUtils2.recycleBitmap(gstDocBitmap);
          
          gstDocBitmap = AppUtils2.decodeBitmapFromUri(gstDocURI, width, width);
          
          ((ImageView)currentView.findViewById(R.id.iv_gst_doc)).setImageBitmap(gstDocBitmap);
        }
        // The entry is only reset to unsynced and uninitiated here; its URI is written when
        // getImageDetailsFromForm runs on Next or saveFormData.
        TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
        ImageDetailsBean imageDetailsBean = (ImageDetailsBean)tempDetailsBean.getImageDetailsMap().get("gst_image");
        
        imageDetailsBean = imageDetailsBean == null ? new ImageDetailsBean() : imageDetailsBean;
        
        imageDetailsBean.getImageTask();
        imageDetailsBean.setSynced(false);
        imageDetailsBean.setInitiated(false);
        tempDetailsBean.getImageDetailsMap().put("gst_image", imageDetailsBean);
      }
      catch (Exception e)
      {
        ExceptionReporter.reportError("eCaf", "AadhaarAddtnlFrag >> onActivityResult >> Exception: " + e, true, e);
      }
    }
  }
  
  /**
   * All branches run inside one try block, so a failure in any of them is reported instead of
   * crashing the screen.
   */
  public void onClick(View v)
  {
    try
    {
      switch (v.getId()) {
      case R.id.bt_gst_doc: 
        // The custom camera answers through onSuccess or onFail; otherwise CameraFragmentHelper
        // starts a camera with the same request code.
        if (isCustomCamera) {
          imageUtil.openCamera(CAM_INTENT_GST_DOC, "gst_image.jpg", "gst_image", "gst_image", "gst_image", this);
        } else {
          CameraFragmentHelper.startCameraForResult(this, CAM_INTENT_GST_DOC);
        }
        break;
      case R.id.btn_search: 
        AppUtils2.hideKeyboard(getActivity());
        if (textInputLayout != null)
        {
          textInputLayout.setErrorEnabled(false);
          textInputLayout.setError(null);
        }
        String search = ((EditText)currentView.findViewById(R.id.et_search_company)).getText().toString();
        if (AppUtils2.isBlank(search))
        {
          textInputLayout = ((TextInputLayout)currentView.findViewById(R.id.til_search_company));
          textInputLayout.setError("Please enter search string");
          return;
        }
        // A search needs at least three characters: "ab" shows an error, "abc" is sent.
        if ((!AppUtils2.isBlank(search)) && (search.length() < 3))
        {
          textInputLayout = ((TextInputLayout)currentView.findViewById(R.id.til_search_company));
          textInputLayout.setError("Please enter search string minimum of length 3");
          
          return;
        }
        ProgressDialogUtils2.showProgressDialog(getActivity());
        
        new EcafApiClient(getActivity()).searchCompanyName(RequestConfig.SEARCH_COMPANY_DETAILS, NonAadhaarAdditionalDetailsFragment.this, search);
        
        break;
      case R.id.nextbtn: 
        AppUtils2.hideKeyboard(getActivity());
        if (textInputLayout != null)
        {
          textInputLayout.setErrorEnabled(false);
          textInputLayout.setError(null);
        }
        // Order matters: the form is copied into the beans first, then getGSTDetails may clear an
        // invalid GST code and its image, and only then are the stored values validated.
        if ((FlowChecks.isCoipConnection()) && (!FlowManager.getInstance().isContinueJourney())) {
          getCorporateDetailsFromForm();
        }
        getOtherDetailsFromForm();
        
        getImageDetailsFromForm();
        
        getGSTDetails();
        if (validateDetails(personalDetails, corporateDetails))
        {
          // For MNP connections the selection date is stamped in AppUtils2's format 3 at the
          // moment Next passes validation.
          if (FlowChecks.isMnpConnection()) {
            txn.setNumberSelectionDate(AppUtils2.formatDate(System.currentTimeMillis(), 3));
          }
          Bundle bundle = new Bundle();
          bundle.putSerializable("selectedplan", selectedMyPlanBean);
          bundle.putSerializable("personaldetails", personalDetails);
          bundle.putSerializable("corporatedetails", corporateDetails);
          
          // The listener must be set by now; if it is null this throws, and the catch only reports
          // it.
          listener.onChildFragmentInteraction(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, v, bundle);

        }
        break;
      case R.id.backbtn: 
        AppUtils2.hideKeyboard(getActivity());
        moveBackToPrevScreen();
        break;
      }
    }
    catch (Exception e)
    {
      ExceptionReporter.reportError("eCaf", "AadhaarAddtnlFrag >> onClick >> Exception: " + e, true, e);
    }
  }
  
  /**
   * The view is inflated only on the first call and reused afterwards, so typed values survive;
   * the beans are read from the arguments again on every call. Missing arguments throw, and the
   * exception is reported.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    try
    {
      if (currentView == null) {
        currentView = inflater.inflate(R.layout.fragment_aadhaar_additional_details, container, false);
      }
      txn = TransactionBean.getInstance();
      mPlanType = txn.getPlanType();
      mConnectionType = txn.getConnectionType();
      
      ExceptionReporter.logDebug("eCaf", "AadhaarAddtnlFrag >> onCreateView >>\nConnectionType: " + mConnectionType + ",\nPlanType: " + mPlanType, true);
      
      selectedMyPlanBean = ((SelectedMyPlanBean)getArguments().getSerializable("selectedplan"));
      
      personalDetails = ((PersonalDetailsBean)getArguments().getSerializable("personaldetails"));
      
      corporateDetails = ((CorporateBean)getArguments().getSerializable("corporatedetails"));
      billingState = getArguments().getString("billingstate");
      permanentAddress = ((AddressBean)getArguments().getSerializable("firstaddress"));
      corrAddress = ((AddressBean)getArguments().getSerializable("correspondenceaddrdetails"));
      refrenceAddress = ((AddressBean)getArguments().getSerializable("refrenceAddress"));
      localAddress = ((AddressBean)getArguments().getSerializable("secondaddress"));
    }
    catch (Exception e)
    {
      ExceptionReporter.reportError("eCaf", "AadhaarAddtnlFrag >> onCreateView >> Exception: " + e, true, e);
    }
    return currentView;
  }
  
  /**
   * Dropping the listener turns moveBackToPrevScreen into a no-op once detached.
   */
  public void onDetach()
  {
    super.onDetach();
    listener = null;
  }
  
  /**
   * Custom camera success: the URI is wrapped in an Intent under "image" and passed to
   * onActivityResult with -1, so both camera paths share one handler.
   */
  public void onSuccess(Uri imageUri, int requestCode, String imageId)
  {
    Intent intent = new Intent();
    intent.putExtra("image", imageUri);
    onActivityResult(requestCode, -1, intent);
  }
  
  /**
   * Setup runs in a fixed order: camera choice and state-code fetch, layout by flow, width,
   * listeners, saved values, then the exemption fetch and the segment spinner lock.
   */
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    try
    {
      currentView.findViewById(R.id.backbtn).setVisibility(View.GONE);
      pictureSaveFolderPath = view.getContext().getFilesDir();
      
      // The custom camera is used unless the stored flag under this key is true.
      isCustomCamera = (!LocationPreferences.getInstance(getActivity(), "eCaf_prefs", 0)
        .getBoolean(" disable_sdk_camera"));
      
      imageUtil = new ImageUtil(pictureSaveFolderPath, getActivity());
      
      // Starts the state-code lookup for the billing state; handleGSTStateCodeDetails shows or
      // hides the GST section from its reply.
      new EcafApiClient(getActivity()).fetchStateCode(RequestConfig.GST_STATE_CODE, this, "", billingState);
      // Each flow fixes the billing spinner for family and family-child plans and hides fields
      // that do not apply; new COIP journeys also show the billing, party, COIP and LOB sections.
      if (FlowChecks.isRetailConnectionWithDongle())
      {
        if (FlowChecks.isFamilyPlan())
        {
          ((Spinner)currentView.findViewById(R.id.spinner_consolidate_billing)).setSelection(0);
          
          currentView.findViewById(R.id.spinner_consolidate_billing).setEnabled(false);
        }
        else if (FlowChecks.isFamilyChild())
        {
          ((Spinner)currentView.findViewById(R.id.spinner_consolidate_billing)).setSelection(1);
          
          currentView.findViewById(R.id.spinner_consolidate_billing).setEnabled(false);
          
          currentView.findViewById(R.id.ll_billing_container).setVisibility(View.GONE);
          
          ((TextInputLayout)currentView.findViewById(R.id.til_parent_id)).setHint("parent mobile's account number *");
        }
        else if (FlowChecks.isConventionalPlan())
        {
          currentView.findViewById(R.id.tv_consolidate_billing).setVisibility(View.GONE);
          
          currentView.findViewById(R.id.spinner_consolidate_billing).setVisibility(View.GONE);
          
          currentView.findViewById(R.id.rl_lob_custValue_container).setVisibility(View.GONE);
          
          currentView.findViewById(R.id.til_lob).setVisibility(View.GONE);
        }
      }
      else if ((FlowChecks.isCoipConnection()) && (!FlowManager.getInstance().isContinueJourney()))
      {
        currentView.findViewById(R.id.ll_billing_container).setVisibility(View.VISIBLE);
        
        currentView.findViewById(R.id.rl_party_container).setVisibility(View.VISIBLE);
        
        currentView.findViewById(R.id.rl_COIP_container).setVisibility(View.VISIBLE);
        
        currentView.findViewById(R.id.rl_lob_custValue_container).setVisibility(View.VISIBLE);
        if (FlowChecks.isFamilyPlan())
        {
          ((Spinner)currentView.findViewById(R.id.spinner_consolidate_billing)).setSelection(0);
          
          currentView.findViewById(R.id.spinner_consolidate_billing).setEnabled(false);
          
          currentView.findViewById(R.id.til_parent_msisdn).setVisibility(View.GONE);
          
          currentView.findViewById(R.id.til_billed_id).setVisibility(View.GONE);
          
          currentView.findViewById(R.id.et_parent_id).setEnabled(false);
        }
        else if (FlowChecks.isFamilyChild())
        {
          ((Spinner)currentView.findViewById(R.id.spinner_consolidate_billing)).setSelection(1);
          
          currentView.findViewById(R.id.spinner_consolidate_billing).setEnabled(false);
          
          currentView.findViewById(R.id.ll_billing_container).setVisibility(View.GONE);
          
          ((TextInputLayout)currentView.findViewById(R.id.til_parent_id)).setHint("parent mobile's account number *");
          
          currentView.findViewById(R.id.et_parent_msisdn).setEnabled(false);
          
          currentView.findViewById(R.id.et_parent_id).setEnabled(false);
          
          currentView.findViewById(R.id.et_billed_id).setEnabled(false);
        }
        else if (FlowChecks.isConventionalPlan())
        {
          currentView.findViewById(R.id.tv_consolidate_billing).setVisibility(View.GONE);
          
          currentView.findViewById(R.id.spinner_consolidate_billing).setVisibility(View.GONE);
          
          currentView.findViewById(R.id.til_parent_msisdn).setVisibility(View.GONE);
          
          currentView.findViewById(R.id.til_billed_id).setVisibility(View.GONE);
          
          currentView.findViewById(R.id.et_parent_id).setEnabled(false);
        }
      }
      // Continued COIP journeys only fix or hide the billing spinner; their other sections keep
      // the layout's default visibility.
      if ((FlowChecks.isCoipConnection()) && (FlowManager.getInstance().isContinueJourney())) {
        if (FlowChecks.isFamilyPlan())
        {
          ((Spinner)currentView.findViewById(R.id.spinner_consolidate_billing)).setSelection(0);
          
          currentView.findViewById(R.id.spinner_consolidate_billing).setEnabled(false);
        }
        else if (FlowChecks.isFamilyChild())
        {
          ((Spinner)currentView.findViewById(R.id.spinner_consolidate_billing)).setSelection(1);
          
          currentView.findViewById(R.id.spinner_consolidate_billing).setEnabled(false);
        }
        else if (FlowChecks.isConventionalPlan())
        {
          currentView.findViewById(R.id.tv_consolidate_billing).setVisibility(View.GONE);
          
          currentView.findViewById(R.id.spinner_consolidate_billing).setVisibility(View.GONE);
        }
      }
      // width must be set before setDefaultValues decodes a restored image.
      width = ((int)AppUtils2.toDp(getResources().getInteger(com.zalmevex.agilelabs.simswap.R.integer.postpaidbill_image_width), getActivity()));
      

      setListeners();
      setDefaultValues();
      // Special flows hide the exemption spinner and skip its fetch, so it never gets an adapter
      // and getOtherDetailsFromForm stores no exemption.
      if (FlowChecks.isSpecialFlowType())
      {
        currentView.findViewById(R.id.spinner_av_exempt).setVisibility(View.GONE);
        currentView.findViewById(R.id.tv_av_exempt).setVisibility(View.GONE);
      }
      else
      {
        ProgressDialogUtils2.showProgressDialog(getActivity());
        new EcafApiClient(getActivity()).fetchAvExempt(RequestConfig.AV_EXEMPT_DETAILS, this);
      }
      // Locked after setDefaultValues, which may have enabled it; it stays locked until a fetched
      // non-empty segment list is populated.
      currentView.findViewById(R.id.spinner_group_segment).setEnabled(false);
      // Retail dongle family children show the current MSISDN as a read-only parent number.
      if ((FlowChecks.isRetailConnectionWithDongle()) && (FlowChecks.isFamilyChild()) && (ValidationHelper.isNotBlank(FlowManager.getInstance().getMsisdn())))
      {
        ((EditText)currentView.findViewById(R.id.et_parent_msisdn)).setText(FlowManager.getInstance().getMsisdn());
        

        ((EditText)currentView.findViewById(R.id.et_parent_msisdn)).setEnabled(false);
      }
    }
    catch (JSONException e)
    {
      ExceptionReporter.reportError("eCaf", "AadhaarAddtnlFrag >> onViewCreated >> Exception: " + e, true, e);
    }
  }
  
  /**
   * Dismisses the progress dialog first; a reply that is not a BaseResponseBean fails the cast and
   * is only reported.
   */
  public void onWebServiceFailed(RequestConfig reqConf, Object buResult, String txnMessage, String txnInformation)
  {
    try
    {
      ProgressDialogUtils2.dismissProgressDialog(getActivity());
      handleFailedResponseBean((BaseResponseBean)buResult);
    }
    catch (Exception e)
    {
      ExceptionReporter.reportError("eCaf", "AadhaarAddtnlFrag >> onWebServiceFailed >> Exception: " + e, true, e);
    }
  }
  
  public void onWebServiceSuccess(RequestConfig reqConf, Object buResult)
  {
    try
    {
      // The progress dialog is dismissed here before any handler runs, except for the group search
      // and segment fetch, whose handlers dismiss it once both have answered.
      // Config values not listed below are ignored.
      if ((reqConf != RequestConfig.SEARCH_GROUP_DETAILS) && (reqConf != RequestConfig.GROUP_SEGMENT_CODE_DETAILS)) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
      }
      // Each reply is cast to the bean type its request returns; a mismatched type throws and is
      // reported below.
      switch (reqConf)
      {
      case AV_EXEMPT_DETAILS: 
        handleAvExemptDetails((AvExemptResponseBean)buResult);
        
        break;
      case GST_STATE_CODE: 
        handleGSTStateCodeDetails((StateCodeResponseBean)buResult);
        
        break;
      case SEARCH_COMPANY_DETAILS: 
        handleSearchCompanyDetails((CoipSearchCompanyResponse)buResult);
        
        break;
      case SEARCH_GROUP_DETAILS: 
        handleSearchGroupDetails((CoipSearchGroupCompanyResponse)buResult);
        
        break;
      case GROUP_SEGMENT_CODE_DETAILS: 
        handleGroupSegmentCodeDetails((CoipGroupSegmentResponse)buResult);
      }
    }
    catch (Exception e)
    {
      // Dismissed here as well, so a handler failure after a group or segment reply does not leave
      // the dialog open.
      ProgressDialogUtils2.dismissProgressDialog(getActivity());
      
      ExceptionReporter.reportError("eCaf", "AadhaarAddtnlFrag >> onWebServiceSuccess >> Exception: " + e, true, e);
    }
  }
  
  /**
   * Copies the form into the beans and hands them to the parent without validation. Unlike Next,
   * corporate details are collected for every COIP connection, continued journeys included, and
   * the plan bean is not bundled. The listener must already be set.
   */
  public void saveFormData()
  {
    ExceptionReporter.logDebug("eCaf", "AadhaarAddtnlFrag >> saveFormData", true);
    if (FlowChecks.isCoipConnection()) {
      getCorporateDetailsFromForm();
    }
    getOtherDetailsFromForm();
    
    getImageDetailsFromForm();
    
    getGSTDetails();
    
    Bundle bundle = new Bundle();
    bundle.putSerializable("personaldetails", personalDetails);
    bundle.putSerializable("corporatedetails", corporateDetails);
    
    listener.onChildFragmentSaveData(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, bundle);
  }
  
  /**
   * Only delegates to the Fragment default.
   */
  public CreationExtras getDefaultViewModelCreationExtras()
  {
    return super.getDefaultViewModelCreationExtras();
  }
  
  /**
   * If the custom camera fails, the same request code is retried through CameraFragmentHelper.
   */
  public void onFail(int requestCode, Uri uri)
  {
    CameraFragmentHelper.startCameraForResult(this, requestCode);
  }
  
  /**
   * Must be called before Next, back or saveFormData can reach the parent.
   */
  public void setListener(ChildFragmentListener listener)
  {
    this.listener = listener;
  }
  
  /**
   * Ties the document button to the GST length: it is enabled at full alpha only when the text has
   * exactly 15 characters.
   */
  private class GstTextWatcher
    implements TextWatcher
  {
    private GstTextWatcher() {}
    
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
      if (s.length() == 15)
      {
        currentView.findViewById(R.id.bt_gst_doc).setEnabled(true);
        currentView.findViewById(R.id.bt_gst_doc).setAlpha(1.0F);
      }
      else
      {
        // Any other length clears the last field error, dims the button to half alpha and drops
        // the captured image, so editing a complete code forces a new capture. Example: deleting
        // one character from a 15-character code resets the image.
        if (textInputLayout != null)
        {
          textInputLayout.setErrorEnabled(false);
          textInputLayout.setError(null);
        }
        currentView.findViewById(R.id.bt_gst_doc).setEnabled(false);
        currentView.findViewById(R.id.bt_gst_doc).setAlpha(0.5F);
        resetGSTDocImage();
      }
    }
    
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    
    public void afterTextChanged(Editable s) {}
  }
}
