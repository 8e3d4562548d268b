/*
 * Checks the connection details form: the MNP port-in fields, the mobile number and the SIM
 * number. Each check returns false at the first rule that fails. Errors are shown on a
 * TextInputLayout found in the given view, as a toast or as a dialog. The textInputLayout field
 * remembers the last layout that got an error, and each validate method clears it first, so one
 * shared instance shows at most one field error at a time across all three checks.
 */
package com.android.postpaid_jk.customForm.validateForm;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.NumberValidateUtils;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.TransactionFlowChecks;
import unnamed.ViewIds9;
import unnamed.StringUtils2;
import unnamed.AppUtils;
import unnamed.StringResources5;
import unnamed.DialogUtils6;

public class ConnectionDetailsValidation {

    /**
     * Last layout given an error by any validate method. It is null until the first error.
     */
    private TextInputLayout textInputLayout;

    /**
     * Returns true at once when isMnp is false or mnpBean is null. Otherwise it checks, in order,
     * the existing product, UPC code, UPC date, previous operator name and previous circle, then
     * the bill photo and the operator fetch. The error argument is the dialog text for the
     * operator fetch, with a default message used when it is null.
     */
    public boolean validateMnpValidation(MNPBean mnpBean, boolean isMnp, Activity activity, View view, boolean isBillImageVisible, boolean isMnpOperatorDetailFetched, Uri mnpBillUri, String error) {
        if (textInputLayout != null){
            textInputLayout.setErrorEnabled(false);
            textInputLayout.setError(null);
        }
        if (isMnp&&mnpBean!=null) {
            if (StringUtils2.isEmptyString(mnpBean.getExistingProduct())) {
                AppUtils.showToast(activity, "Please select existing product.", 3, 0);
                return false;
            } else if(StringUtils2.isEmptyString(mnpBean.getUpcCode())) {
                textInputLayout = view.findViewById(ViewIds9.til_upc_code);
                textInputLayout.setError("Please enter upc code");
                return false;
            } else if(mnpBean.getUpcCode().length()<8||(!mnpBean.getUpcCode().matches("^[A-Za-z0-9]{2}[1-9]{6}$") && (mnpBean.getExistingProduct().equalsIgnoreCase("Prepaid")||mnpBean.getExistingProduct().equalsIgnoreCase("Postpaid")))){
                textInputLayout = view.findViewById(ViewIds9.til_upc_code);
                textInputLayout.setError("Please enter a valid upc code");
                return false;
            } else if(mnpBean.getUpcCode().length()<8||(!mnpBean.getUpcCode().matches("^([a-zA-Z]){3}([0-9]){5}?$") && mnpBean.getExistingProduct().equalsIgnoreCase("Corporate"))){
                textInputLayout = view.findViewById(ViewIds9.til_upc_code);
                textInputLayout.setError("Please enter a valid upc code");
                return false;
            }else if(StringUtils2.isEmptyString(mnpBean.getUpcGeneratedDate())) {
                textInputLayout = view.findViewById(ViewIds9.til_upc_date);
                textInputLayout.setError("Please enter upc date");
                return false;
            } else if(StringUtils2.isEmptyString(mnpBean.getPreviousOperatorName())) {
                textInputLayout = view.findViewById(ViewIds9.til_prev_op_name);
                textInputLayout.setError("Please enter previous operator name");
                return false;
            } else if(StringUtils2.isEmptyString(mnpBean.getPreviousCircle())) {
                textInputLayout = view.findViewById(ViewIds9.til_prev_circle);
                textInputLayout.setError("Please enter previous circle");
                return false;
            } else if (isBillImageVisible&&mnpBillUri == null) {
                AppUtils.showToast(activity, "Please select bill photo.", 3, 1);
                return false;
            }
            else if (!isMnpOperatorDetailFetched) {
                if(error!=null){
                    DialogUtils6.showDialog(activity, error);
                }
                else {
                    DialogUtils6.showDialog(activity, "Please fetch Operator Details.");
                }
                return false;
            }
        }
        return true;
    }

    /**
     * The message for an empty number depends on the flow. Without P2P or MNP it asks the user to
     * reserve a number, for MNP to enter one, and for P2P to generate a request Id. MNP is tested
     * before P2P, so if both flags are true the MNP message is shown. A non-empty number must then
     * pass NumberValidateUtils.isValidNumber.
     */
    public boolean validateMsisdn(View view) {
        if (textInputLayout != null){
            textInputLayout.setErrorEnabled(false);
            textInputLayout.setError(null);
        }

        if (StringUtils2.isEmptyString(TransactionBean.getInstance().getSelectedMSISDN()) && !TransactionFlowChecks.isP2pConnection() && !TransactionFlowChecks.isMnpConnection()) {
            textInputLayout = view.findViewById(ViewIds9.til_mobile_number);
            textInputLayout.setError("Please reserve mobile number");
            return false;
        } else if (StringUtils2.isEmptyString(TransactionBean.getInstance().getSelectedMSISDN()) && TransactionFlowChecks.isMnpConnection()) {
            textInputLayout = view.findViewById(ViewIds9.til_mobile_number);
            textInputLayout.setError("Please enter mobile number");
            return false;
        } else if (StringUtils2.isEmptyString(TransactionBean.getInstance().getSelectedMSISDN()) && TransactionFlowChecks.isP2pConnection()) {
            textInputLayout = view.findViewById(ViewIds9.til_mobile_number);
            textInputLayout.setError("Please generate request Id with Mobile & Sim Number.");
            return false;
        } else {
            if (!NumberValidateUtils.isValidNumber(TransactionBean.getInstance().getSelectedMSISDN())) {
                textInputLayout = view.findViewById(ViewIds9.til_mobile_number);
                textInputLayout.setError("Please enter a valid mobile number");
                return false;
            }
            return true;
        }

    }

    /**
     * The SIM number in TransactionBean must not be empty. For a retail_p2p connection the checks
     * then read the text fields: the old SIM number needs at least 19 characters, and the new SIM
     * field must pass is20AlphaNumericSIM or is20DigitSIM. Any other connection type applies those
     * two checks to the bean's SIM number instead.
     */
    public boolean validateSimNumber(View view, Resources resources,boolean isNonSitaCircle) {
        if (textInputLayout != null) {
            textInputLayout.setErrorEnabled(false);
            textInputLayout.setError(null);
        }
        if (StringUtils2.isEmptyString(TransactionBean.getInstance().getSimNumber())) {
            textInputLayout = view.findViewById(ViewIds9.til_sim_number);
            textInputLayout.setError("Please enter SIM number");
            return false;
        } else {
            // The connection type is compared without regard to case.
            if(TransactionBean.getInstance().getConnectionType().equalsIgnoreCase("retail_p2p")) {
                String oldSimNumber = ((EditText) view.findViewById(ViewIds9.et_old_sim_number)).getText().toString();
                if(oldSimNumber.length() <19){
                    textInputLayout = view.findViewById(ViewIds9.til_old_sim_number);
                    textInputLayout.setError(resources.getString(StringResources5.btr_valid_sim_no_msg));
                    return false;
                }
                else if(isUSIMType(TransactionEcafButterflyBean.getInstance().getSimType())&&isNonSitaCircle) {
                    if (StringUtils2.isNotBlankString(((EditText) view.findViewById(ViewIds9.et_sim)).getText().toString())){
                        if((NumberValidateUtils.is20AlphaNumericSIM(((EditText) view.findViewById(ViewIds9.et_sim)).getText().toString())
                                || NumberValidateUtils.is20DigitSIM(((EditText) view.findViewById(ViewIds9.et_sim)).getText().toString())
                            )){
                            return true;
                        }else{
                            textInputLayout = view.findViewById(ViewIds9.til_sim_number);
                            textInputLayout.setError(resources.getString(StringResources5.btr_valid_sim_no_msg));
                            return false;
                        }
                    }
                }
                else if (!(NumberValidateUtils.is20AlphaNumericSIM(((EditText) view.findViewById(ViewIds9.et_sim)).getText().toString())
                        || NumberValidateUtils.is20DigitSIM(((EditText) view.findViewById(ViewIds9.et_sim)).getText().toString())
                )) {
                    textInputLayout = view.findViewById(ViewIds9.til_sim_number);
                    textInputLayout.setError(resources.getString(StringResources5.btr_valid_sim_no_msg));
                    return false;
                }

            }else if ((!(NumberValidateUtils.is20AlphaNumericSIM(TransactionBean.getInstance().getSimNumber())
                    || NumberValidateUtils.is20DigitSIM(TransactionBean.getInstance().getSimNumber()))
            )) {
                textInputLayout = view.findViewById(ViewIds9.til_sim_number);
                textInputLayout.setError(resources.getString(StringResources5.btr_valid_sim_no_msg));
                return false;
            }
        }
        return true;
    }

    /**
     * Compares with USIM without regard to case. A null or blank value gives false.
     */
    public boolean isUSIMType(String simType) {
        return StringUtils2.isNotBlankString(simType) && simType.equalsIgnoreCase("USIM");
    }
}
