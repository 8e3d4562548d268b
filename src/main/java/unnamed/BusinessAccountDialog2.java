/*
 * A bottom-anchored dialog that cannot be cancelled by the user collects a company's
 * business-account details and hands them to a listener. Fields are prefilled from the stored
 * success response when the dialog is created, or later from a fetch result passed to
 * fillFetchResponse; either path reveals the details container and the save action. The fetch
 * button sends the typed account number to the listener's onFetchRequested. Save checks five
 * required fields in order, builds a CompanyBADetails from every field plus the stored
 * companyName, and wraps it with app version data and the interaction id into a request for
 * submitRequest.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.zalmevex.cocp.data.model.SuccessResponseBA;
import com.zalmevex.cocp.data.model.request.ApkBADetails;
import com.zalmevex.cocp.data.model.request.BussinessAccountCARequest;
import com.zalmevex.cocp.data.model.request.COCPCADetailsResponse;
import com.zalmevex.cocp.data.model.request.CompanyBADetails;
import com.zalmevex.cocp.view.utils.Validation;
import com.google.android.material.textfield.TextInputLayout;

public final class BusinessAccountDialog2 extends Dialog {
   
    /**
     * interactionId is copied into every request built on save.
     */
    private String type, interactionId;
    /**
     * Supplies the app version code and name for the ApkBADetails attached to each save.
     */
    private AppConfig cocpData;
    /**
     * When this and its company details are non-null, populateFields fills every field at creation
     * and shows the save action.
     */
    private SuccessResponseBA successResponse;
    /**
     * Applied in onCreate unless it equals ""; a null value also takes that branch, because
     * "".equals(null) is false.
     */
    private String prefillAccountNo;
    /**
     * Sent as the company name in the request instead of the visible company field, so edits to
     * that field never reach the request. It stays "" unless populateFields or fillFetchResponse
     * sets it, and fillFetchResponse sets it to null when there is no data.
     */
    private String companyName = "";
    /**
     * Replaced with a new object on every save that passes validation.
     */
    private CompanyBADetails companyDetails;
    /**
     * Null until setListener is called; each click handler checks it when it runs, so it can be
     * set before or after the dialog is shown.
     */
    private BusinessAccountListener listener;
    public interface BusinessAccountListener {
       void submitRequest(BussinessAccountCARequest req);
       void onFetchRequested(String selectedType);
    }
    /**
     * Only stores the arguments; views are looked up in onCreate, after the layout is inflated.
     */
    public BusinessAccountDialog2(Context context, String type, String interactionId, AppConfig cocpData, 
    SuccessResponseBA successResponse, String prefillAccountNo) {
        super(context, R.style.DialogTheme);
        this.type = type;
        this.interactionId = interactionId;
        this.cocpData = cocpData;
        this.successResponse = successResponse;
        this.prefillAccountNo = prefillAccountNo;
    }
    private View dialogView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView = getLayoutInflater().inflate(R.layout.compnay_detail_ba_dialog, null);
        setContentView(dialogView);
        // Back press and outside touches do not close the dialog; only the close icon or
        // dismissDialog do.
        setCancelable(false);

        Window window = getWindow();
        // Full width, height fitted to content, pinned to the bottom edge; ADJUST_RESIZE shrinks
        // the window when the keyboard opens so the fields stay reachable.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        EditText accountTypeEdit = ((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_account_type)).getEditText();
        if (accountTypeEdit != null) {
           // Default account type, which populateFields replaces when a stored response exists.
           accountTypeEdit.setText("B2B");
        }
        
        // Runs before populateFields, so a stored response's account number replaces this prefill
        // when both exist.
        if(!"".equals(prefillAccountNo)) {
           EditText accountNoEdit = ((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_company_account_no)).getEditText();
           if (accountNoEdit != null) {
              accountNoEdit.setText(prefillAccountNo);
           }
        }
        
        ((TextView)findViewById(ViewIds.txt_save)).setVisibility(View.GONE);
        // The save action was just hidden, so after this call it is visible only if a stored
        // response with company details filled the form.
        populateFields();
        setupClickListeners();
    }

    /**
     * Wires the close icon, the save action and the fetch button; each reads field text when
     * clicked, not when wired.
     */
    private void setupClickListeners() {
        ((ImageView)findViewById(ViewIds.close_dilog)).setOnClickListener(v -> dismissDialog());
        ((TextView)findViewById(ViewIds.txt_save)).setOnClickListener(v -> {
            // Built on every click, even when validation then fails.
            final ApkBADetails apkDetails = new ApkBADetails(cocpData.getAppVersionCode(),
            cocpData.getAppVersionName());

            if(validateInputs()) {
               final BussinessAccountCARequest request;
               // Each value is the EditText's text passed through String.valueOf; a layout without
               // an EditText gives the four-character string "null", not a null reference. The
               // account type text is read twice, once for the fourth argument and once for the
               // last.
               this.companyDetails = new CompanyBADetails(
                        String.valueOf(((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_tan)).getEditText() != null ? ((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_tan)).getEditText().getText() : null),
                        String.valueOf(((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_group_id)).getEditText() != null ? ((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_group_id)).getEditText().getText() : null),
                        companyName,
                        String.valueOf(((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_account_type)).getEditText() != null ? ((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_account_type)).getEditText().getText() : null),
                        String.valueOf(((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_tai)).getEditText() != null ? ((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_tai)).getEditText().getText() : null),
                        String.valueOf(((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_cin)).getEditText() != null ? ((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_cin)).getEditText().getText() : null),
                        String.valueOf(((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_duns)).getEditText() != null ? ((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_duns)).getEditText().getText() : null),
                        String.valueOf(((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_company_account_no)).getEditText() != null ? ((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_company_account_no)).getEditText().getText() : null), 
                        String.valueOf(((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_uin)).getEditText() != null ? ((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_uin)).getEditText().getText() : null), 
                        String.valueOf(((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_pan_no)).getEditText() != null ? ((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_pan_no)).getEditText().getText() : null), 
                        String.valueOf(((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_gstin)).getEditText() != null ? ((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_gstin)).getEditText().getText() : null), 
                        String.valueOf(((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_account_type)).getEditText() != null ? ((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_account_type)).getEditText().getText() : null)
               );
               // Only the interaction id, company details and version data are filled in; the
               // other four slots are null.
               request = new BussinessAccountCARequest(null, this.interactionId, this.companyDetails, apkDetails, null, null, null);
                // Send data to listener
                if (listener != null) {
                    // The dialog stays open here; closing it after a submit is left to the
                    // listener or a later dismissDialog call.
                    listener.submitRequest(request);
                }
            }
        });

        ((AppCompatButton)findViewById(ViewIds.btnFetchDetailsSubmit)).setOnClickListener(v -> {
            // The account number goes out without passing through validateInputs, so an empty
            // value can be sent.
            if (listener != null) {
                listener.onFetchRequested(String.valueOf(((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_company_account_no)).getEditText() != null ? ((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_company_account_no)).getEditText().getText() : null));
            }
        });

    }
    /**
     * Copies the stored response into the form; with no response or no company details the
     * container and save action stay hidden and no field changes.
     */
    private void populateFields() {
        if(this.successResponse != null && this.successResponse.getCompanyDetails() != null) {
           ((LinearLayout)findViewById(ViewIds.container_ba_layout)).setVisibility(View.VISIBLE);
           ((TextView)findViewById(ViewIds.txt_save)).setVisibility(View.VISIBLE);
           // tan 
           TextInputLayout tan = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_tan)));
           EditText tanEdit = tan.getEditText();
           if (tanEdit != null) {
               tanEdit.setText(this.successResponse != null && this.successResponse.getCompanyDetails() != null ? this.successResponse.getCompanyDetails().getTan() : null);
           }
           // group id
           TextInputLayout groupId = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_group_id)));
           EditText groupIdEdit = groupId.getEditText();
           if (groupIdEdit != null) {
              groupIdEdit.setText(this.successResponse != null && this.successResponse.getCompanyDetails() != null ? this.successResponse.getCompanyDetails().getGroupId() : null);
           }
           // The group id layout goes to disableInput right after it is filled, on this path and
           // in fillFetchResponse.
           GstValidator.DateFormatter.disableInput(((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_group_id)));
           // Taken from the same value that fills the company detail field below.
           this.companyName = this.successResponse != null && this.successResponse.getCompanyDetails() != null ? this.successResponse.getCompanyDetails().getCompanyName() : null;
           // company group name
           TextInputLayout groupName = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_company_detail)));
           EditText groupNameEdit = groupName.getEditText();
           if (groupNameEdit != null) {
              groupNameEdit.setText(this.successResponse != null && this.successResponse.getCompanyDetails() != null ? this.successResponse.getCompanyDetails().getCompanyName() : null);
           }
           // Account Type
           TextInputLayout accountType = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_account_type)));
           EditText accountTypeEdit = accountType.getEditText();
           if (accountTypeEdit != null) {
              // Replaces the "B2B" default set in onCreate.
              accountTypeEdit.setText(this.successResponse != null && this.successResponse.getCompanyDetails() != null ? this.successResponse.getCompanyDetails().getAccountType() : null);
           }
           // tai 
           TextInputLayout tai = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_tai)));
           EditText taiEdit = tai.getEditText();
           if (taiEdit != null) {
              // The tai field is filled from getTin.
              taiEdit.setText(this.successResponse != null && this.successResponse.getCompanyDetails() != null ? this.successResponse.getCompanyDetails().getTin() : null);
           }
           // cin 
           TextInputLayout cin = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_cin)));
           EditText cinEdit = cin.getEditText();
           if (cinEdit != null) {
              cinEdit.setText(this.successResponse != null && this.successResponse.getCompanyDetails() != null ? this.successResponse.getCompanyDetails().getCin() : null);
           }
           // duns
           TextInputLayout duns = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_duns)));
           EditText dunsEdit = duns.getEditText();
           if (dunsEdit != null) {
              dunsEdit.setText(this.successResponse != null && this.successResponse.getCompanyDetails() != null ? this.successResponse.getCompanyDetails().getDuns() : null);
           }
           // account no 
           TextInputLayout accountNo = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_company_account_no)));
           EditText accountNoEdit = accountNo.getEditText();
           if (accountNoEdit != null) {
              // Replaces any prefillAccountNo applied in onCreate.
              accountNoEdit.setText(this.successResponse != null && this.successResponse.getCompanyDetails() != null ? this.successResponse.getCompanyDetails().getCustomerAccountNumber() : null);
           }
           // uin 
           TextInputLayout uin = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_uin)));
           EditText uinEdit = uin.getEditText();
           if (uinEdit != null) {
              uinEdit.setText(this.successResponse != null && this.successResponse.getCompanyDetails() != null ? this.successResponse.getCompanyDetails().getUin() : null);
           }
           // pan no 
           TextInputLayout panNo = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_pan_no)));
           EditText panNoEdit = panNo.getEditText();
           if (panNoEdit != null) {
              panNoEdit.setText(this.successResponse != null && this.successResponse.getCompanyDetails() != null ? this.successResponse.getCompanyDetails().getPan() : null);
           }
           // gstn 
           TextInputLayout gstn = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_gstin)));
           EditText gstnEdit = gstn.getEditText();
           if (gstnEdit != null) {
              gstnEdit.setText(this.successResponse != null && this.successResponse.getCompanyDetails() != null ? this.successResponse.getCompanyDetails().getGstin() : null);
           }
        }
    }

    /**
     * Stops at the first failure, checking account number, group id, account type, PAN and GSTIN
     * in that order; for example, an empty group id returns false without checking the last three.
     * TAN, tai, CIN, DUNS and UIN are not checked.
     */
    private boolean validateInputs() {
        Validation.FieldValidator validator = Validation.validator;
        boolean isValid = validator.validateRequired(Validation.FIELD.CUSTOMER_ACCOUNT_NO, (TextInputLayout)findViewById(ViewIds.txtInpLay_ba_company_account_no));
        if(isValid){
            isValid = validator.validateRequired(Validation.FIELD.GROUP_ID, (TextInputLayout)findViewById(ViewIds.txtInpLay_ba_group_id));
        }
        if(isValid){
            isValid = validator.validateRequired(Validation.FIELD.ACCOUNT_TYPE, (TextInputLayout)findViewById(ViewIds.txtInpLay_ba_account_type));
        }
        if(isValid){
            isValid = validator.validateRequired(Validation.FIELD.PAN_NUMBER, (TextInputLayout)findViewById(ViewIds.txtInpLay_ba_pan_no));
        }
        if(isValid){
            isValid = validator.validateRequired(Validation.FIELD.GSTIN_NUMBER, (TextInputLayout)findViewById(ViewIds.txtInpLay_ba_gstin));
        }
        return isValid;
    }

    /**
     * Needs the layout from onCreate, since every view is looked up by id. Unlike populateFields
     * it runs without a guard: a null response or null data sets every field it touches and
     * companyName to null. The account number field is not touched, so the value the user typed
     * for the fetch stays.
     */
    public void fillFetchResponse(final COCPCADetailsResponse.FetchResponse fetchResp) {
        ((LinearLayout)findViewById(ViewIds.container_ba_layout)).setVisibility(View.VISIBLE);
        ((TextView)findViewById(ViewIds.txt_save)).setVisibility(View.VISIBLE);
           // tan 
           TextInputLayout tan = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_tan)));
           EditText tanEdit = tan.getEditText();
           if (tanEdit != null) {
              tanEdit.setText(fetchResp != null && fetchResp.getData() != null ? fetchResp.getData().getTanNumber() : null);
           }
           // group id
           TextInputLayout groupId = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_group_id)));
           EditText groupIdEdit = groupId.getEditText();
           if (groupIdEdit != null) {
              groupIdEdit.setText(fetchResp != null && fetchResp.getData() != null ? fetchResp.getData().getGroupId() : null);
           }
           GstValidator.DateFormatter.disableInput(((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_group_id)));
           // ouName becomes both the stored companyName and the visible company field.
           this.companyName = fetchResp != null && fetchResp.getData() != null ? fetchResp.getData().getOuName() : null;
           // company group name
           TextInputLayout groupName = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_company_detail)));
           EditText groupNameEdit = groupName.getEditText();
           if (groupNameEdit != null) {
              groupNameEdit.setText(fetchResp != null && fetchResp.getData() != null ? fetchResp.getData().getOuName() : null);
           }
           // Account Type
           TextInputLayout accountType = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_account_type)));
           EditText accountTypeEdit = accountType.getEditText();
           if (accountTypeEdit != null) {
              // The customer class from the fetch fills the account type field.
              accountTypeEdit.setText(fetchResp != null && fetchResp.getData() != null ? fetchResp.getData().getCustomerClass() : null);
           }
           // tai 
           TextInputLayout tai = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_tai)));
           EditText taiEdit = tai.getEditText();
           if (taiEdit != null) {
              taiEdit.setText(fetchResp != null && fetchResp.getData() != null ? fetchResp.getData().getTinNumber() : null);
           }
           // cin 
           TextInputLayout cin = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_cin)));
           EditText cinEdit = cin.getEditText();
           if (cinEdit != null) {
              cinEdit.setText(fetchResp != null && fetchResp.getData() != null ? fetchResp.getData().getCinNumber() : null);
           }
           // duns
           TextInputLayout duns = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_duns)));
           EditText dunsEdit = duns.getEditText();
           if (dunsEdit != null) {
              dunsEdit.setText(fetchResp != null && fetchResp.getData() != null ? fetchResp.getData().getDunsNumber() : null);
           }
           // uin 
           TextInputLayout uin = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_uin)));
           EditText uinEdit = uin.getEditText();
           if (uinEdit != null) {
              uinEdit.setText(fetchResp != null && fetchResp.getData() != null ? fetchResp.getData().getUinNumber() : null);
           }
           // pan no 
           TextInputLayout panNo = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_pan_no)));
           EditText panNoEdit = panNo.getEditText();
           if (panNoEdit != null) {
              panNoEdit.setText(fetchResp != null && fetchResp.getData() != null ? fetchResp.getData().getPanNumber() : null);
           }
           // gstn 
           TextInputLayout gstn = (((TextInputLayout)findViewById(ViewIds.txtInpLay_ba_gstin)));
           EditText gstnEdit = gstn.getEditText();
           if (gstnEdit != null) {
              gstnEdit.setText(fetchResp != null && fetchResp.getData() != null ? fetchResp.getData().getGstNumber() : null);
           }
    }

    /**
     * Also called by the close icon, the only user-facing way out, since the dialog cannot be
     * cancelled.
     */
    public void dismissDialog() {
        dismiss();
    }
    /**
     * The first show also runs onCreate, which inflates the layout and prefills the form.
     */
    public void showDialog() {
       this.show();
    }
    public void setListener(BusinessAccountListener listener) {
      this.listener = listener;
    }

}
