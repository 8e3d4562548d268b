/*
 * Copies what the user entered in a customer form into request beans: correspondence and second
 * address, MNP porting details, payment details and personal details. Each public method finds its
 * widgets under the given root view by resource id. It fills the bean it is handed, or a new one
 * when that is null, and returns it, so the caller's bean is changed in place. Pin code, city and
 * state are kept as a unit and are blanked together when any of them is missing or the pin is
 * short. getSecondAddressFromForm can clone the correspondence bean it is passed, so that bean
 * must already be filled when the cbPermanentAddress checkbox is ticked.
 */
package com.android.postpaid_jk.customForm.createCafRequest;

import com.android.postpaid_jk.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.OperatorBean;
import com.android.postpaid_jk.beans.PINBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.customForm.beans.CircleLovBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.OustationPostpaidCustomViewBtr;

import unnamed.ViewIds;
import unnamed.StringChecks;

public class CreateCafRequestBean {

    /**
     * Null counts as empty. Otherwise the address is non-empty as soon as house number, landmark,
     * locality, pin code or state name has text, and only those fields are consulted. Because the
     * caller blanks pin and state when the pin is bad, an address holding only a four-digit pin
     * and a state comes out empty.
     */
    private boolean isCorrespondenceAddressEmpty(AddressBean addressBean) {
        boolean isEmpty = true;
        if (addressBean == null)
            return true;

        if (!StringChecks.isEmpty(addressBean.getHouseNo()) || !StringChecks.isEmpty(addressBean.getLandmark())
                || !StringChecks.isEmpty(addressBean.getLandmark()) || !StringChecks.isEmpty(addressBean.getLocality())
                || !StringChecks.isEmpty(addressBean.getPinCode()) || !StringChecks.isEmpty(addressBean.getStateName()))
            isEmpty = false;

        return isEmpty;
    }

    /**
     * Returns null instead of the bean when nothing meaningful was entered. By then the bean
     * passed in has already been overwritten with the field values.
     */
    public AddressBean getCorAddressFromForm(View rootView,  AddressBean corAddressBean)
            throws CloneNotSupportedException {

        if (corAddressBean == null) {
            corAddressBean = new AddressBean();
        }
        corAddressBean.setHouseNo(((EditText)rootView.findViewById(R.id.cor_et_house_no)).getText().toString());
        corAddressBean.setStreetName(((EditText)rootView.findViewById(R.id.cor_et_street_name)).getText().toString());
        corAddressBean.setLocality(((EditText)rootView.findViewById(R.id.cor_et_locality)).getText().toString());
        corAddressBean.setLandmark(((EditText)rootView.findViewById(R.id.cor_et_landmark)).getText().toString());
        corAddressBean.setDistrict(((EditText)rootView.findViewById(R.id.cor_et_district)).getText().toString());
        corAddressBean.setPinCode(((EditText)rootView.findViewById(R.id.cor_et_pincode)).getText().toString());
        // With no city selected, the city name is left as it was, which for a reused bean can be
        // an earlier value. The spinner items are PINBean objects.
        if (((Spinner)rootView.findViewById(R.id.cor_spinner_city)).getSelectedItem() != null) {
            corAddressBean.setCityName(((PINBean)((Spinner)rootView.findViewById(R.id.cor_spinner_city))
                    .getSelectedItem()).getCityName());
        }
        corAddressBean.setStateName(((EditText)rootView.findViewById(R.id.cor_et_state)).getText().toString());

        // Pin, city and state are all-or-nothing. Pin "1100" with city and state filled fails the
        // six-character check, and all three are cleared. The same happens when pin "110001" has
        // no city.
        if (StringChecks.isEmpty(corAddressBean.getPinCode())
                || StringChecks.isEmpty(corAddressBean.getCityName())
                || StringChecks.isEmpty(corAddressBean.getStateName())
                || (!StringChecks.isEmpty(corAddressBean.getPinCode()) && corAddressBean.getPinCode().length() < 6)) {
            corAddressBean.setPinCode("");
            corAddressBean.setCityName("");
            corAddressBean.setStateName("");
        }
        // The type is stamped before the emptiness check, but that check never looks at the type,
        // so the type alone cannot make the address count as filled.
        corAddressBean.setAddressType("correspondence");
        if (isCorrespondenceAddressEmpty(corAddressBean))
            return null;

        return corAddressBean;
    }

    /**
     * selectedOperator and selectedCircle are dereferenced without checks, so both must be
     * non-null. A null oldProduct, or the "Select Product" placeholder in any letter case, leaves
     * the existing product untouched.
     */
    public MNPBean getMNPDetailsFromForm(View rootView, MNPBean mnpBean, String dateOfGeneration, String oldProduct,
                                         CircleLovBean selectedCircle, OperatorBean selectedOperator) {
        if (mnpBean == null)
            mnpBean = new MNPBean();

        if (oldProduct != null && !oldProduct.equalsIgnoreCase("Select Product")) {
            mnpBean.setExistingProduct(oldProduct);
        }
        //This is the MNP Offer data from Offer Spinner
        int pos = ((Spinner)rootView.findViewById(R.id.spinner_mnp_offers)).getSelectedItemPosition();
        // Position 0 is treated as the unselected entry and clears the offer. Other selections are
        // cast to String, so the spinner's items must be strings.
        if(pos > 0){
            mnpBean.setMnpOffer((String)((Spinner)rootView.findViewById(R.id.spinner_mnp_offers)).getSelectedItem());
        }else{
            mnpBean.setMnpOffer(null);
        }
        mnpBean.setUpcCode(((EditText)rootView.findViewById(R.id.et_upc_code)).getText().toString());
        mnpBean.setUpcGeneratedDate(dateOfGeneration);
        boolean isAttached = ((CheckBox)rootView.findViewById(R.id.cb_isPostpaidBillAttached)).isChecked();
        mnpBean.setPostpaidBillAttached(isAttached);
        mnpBean.setPreviousOperatorName(selectedOperator.getOperatorName());
        mnpBean.setPreviousCircle(selectedCircle.getId());
        mnpBean.setOperatorId(selectedOperator.getOperatorId());

        return mnpBean;
    }

    /**
     * The payment-mode spinner must have a selection, since toString is called on its selected
     * item.
     */
    public PaymentDetailsBean getPaymentDetailsFromForm(View rootView, PaymentDetailsBean paymentDetailsBean) {

        if (paymentDetailsBean == null)
            paymentDetailsBean = new PaymentDetailsBean();

        paymentDetailsBean.setPaymentMode(((Spinner)rootView.findViewById(R.id.spinner_payment_mode))
                .getSelectedItem().toString());
        paymentDetailsBean.setBankAccountNum(((EditText)rootView.findViewById(R.id.et_bank_accn_number))
                .getText().toString());
        paymentDetailsBean.setBankName(((EditText)rootView.findViewById(R.id.et_bank_name)).getText().toString());
        paymentDetailsBean.setBranch(((EditText)rootView.findViewById(R.id.et_branch_name)).getText().toString());
        paymentDetailsBean.setBankAddress(((EditText)rootView.findViewById(R.id.et_branch_address))
                .getText().toString());

        return paymentDetailsBean;
    }

    /**
     * When isBtr is set, customViewBtr must be non-null; it supplies the reference name, number,
     * calling number and address. Otherwise those fields keep their current values.
     */
    public PersonalDetailsBean getPersonalDetailsFromForm(PersonalDetailsBean personalDetailsBean, boolean isBtr,
                                                          OustationPostpaidCustomViewBtr customViewBtr, View rootView) {

        if (personalDetailsBean == null)
            personalDetailsBean = new PersonalDetailsBean();
        if(isBtr){
            personalDetailsBean.setReferenceName(customViewBtr.getLocalRefNameField());
            personalDetailsBean.setReferenceNumber(customViewBtr.getLocalRefNumField());
            personalDetailsBean.setCallingPartyNumber(customViewBtr.getLocalRefCallingNumField());
            personalDetailsBean.setReferenceAddress(customViewBtr.getFullRefrenceAddress());
        }
        String fatherName = ((EditText)rootView.findViewById(R.id.et_father_name)).getText().toString();
        // The name is split on single spaces. "Ram Kumar Singh" gives first Ram, middle Kumar,
        // last Singh, and "A B C D" gives middle "B C". Two words give an empty middle name. An
        // empty field splits to one empty token, so all three parts become empty. A field of only
        // spaces splits to nothing and leaves the father's names unchanged.
        String fatherArray[] = fatherName.split(" ");
        StringBuilder sb = new StringBuilder();
        if(fatherArray.length >= 2){
            personalDetailsBean.setFatherFirstName(fatherArray[0]);

            for(int index = 1; index <= (fatherArray.length-2) ; index++){
                sb.append(fatherArray[index]);
                // Joins the middle tokens with single spaces and adds none after the last one.
                if(index < (fatherArray.length-2)){
                    sb.append(" ");
                }
            }
            personalDetailsBean.setFatherMiddleName(sb.toString());
            personalDetailsBean.setFatherLastName(fatherArray[fatherArray.length-1]);
        }else if(fatherArray.length == 1){
            personalDetailsBean.setFatherFirstName(fatherArray[0]);
            personalDetailsBean.setFatherMiddleName("");
            personalDetailsBean.setFatherLastName("");
        }
        personalDetailsBean.setEmail(((EditText)rootView.findViewById(R.id.et_email)).getText().toString());
        personalDetailsBean.setAlternateNumber(((EditText)rootView.findViewById(R.id.et_alternate_number))
                .getText().toString());
        // This spinner and the bill-type and profession spinners all need a selection. The latter
        // two hold CommonLov items, whose name is stored.
        personalDetailsBean.setExistingNumCount(((Spinner)rootView.findViewById(R.id.spinner_existing_conn))
                .getSelectedItem().toString());
        personalDetailsBean.setExistingOperator(((EditText)rootView.findViewById(R.id.et_existing_operator))
                .getText().toString());
        personalDetailsBean.setBillType(((CommonLov) ((Spinner)rootView.findViewById(R.id.spinner_bill_type))
                .getSelectedItem()).getName().toString());
        personalDetailsBean.setProfession(((CommonLov) ((Spinner)rootView.findViewById(R.id.spinner_profession))
                .getSelectedItem()).getName().toString());

        return personalDetailsBean;
    }

    /**
     * Unlike the correspondence reader, this never returns null. When the cbPermanentAddress
     * checkbox is ticked, it replaces the passed bean with a clone of corAddressBean, which must
     * then be non-null.
     */
    public AddressBean getSecondAddressFromForm(View rootView, AddressBean secondAddressBean, AddressBean corAddressBean, boolean isLocal)
            throws CloneNotSupportedException {

        if (((CheckBox) rootView.findViewById(R.id.cbPermanentAddress)).isChecked()) {
            secondAddressBean = (AddressBean) corAddressBean.clone();
        } else {
            if (secondAddressBean == null)
                secondAddressBean = new AddressBean();
            secondAddressBean.setHouseNo(((EditText)rootView.findViewById(R.id.et_house_no)).getText().toString());
            secondAddressBean.setStreetName(((EditText)rootView.findViewById(R.id.et_street_name)).getText().toString());
            secondAddressBean.setLocality(((EditText)rootView.findViewById(R.id.et_locality)).getText().toString());
            secondAddressBean.setLandmark(((EditText)rootView.findViewById(R.id.et_landmark)).getText().toString());
            secondAddressBean.setDistrict(((EditText)rootView.findViewById(R.id.et_district)).getText().toString());
            secondAddressBean.setPinCode(((EditText)rootView.findViewById(R.id.et_pincode)).getText().toString());
            if (((Spinner)rootView.findViewById(R.id.spinner_city)).getSelectedItem() != null) {
                secondAddressBean.setCityName(((PINBean)((Spinner)rootView.findViewById(R.id.spinner_city))
                        .getSelectedItem()).getCityName());
            }
            secondAddressBean.setStateName(((EditText)rootView.findViewById(R.id.et_state)).getText().toString());

            // Same pin/city/state rule as the correspondence address: pin "560001" with no city
            // selected clears pin and state as well.
            if (StringChecks.isEmpty(secondAddressBean.getPinCode())
                    || StringChecks.isEmpty(secondAddressBean.getCityName())
                    || StringChecks.isEmpty(secondAddressBean.getStateName())
                    || (!StringChecks.isEmpty(secondAddressBean.getPinCode()) && secondAddressBean.getPinCode().length() < 6)) {
                secondAddressBean.setPinCode("");
                secondAddressBean.setCityName("");
                secondAddressBean.setStateName("");
            }
        }
        // This runs after both branches, so a cloned correspondence address is relabelled here as
        // local or permanent.
        if (isLocal)
            secondAddressBean.setAddressType("local");
        else
            secondAddressBean.setAddressType("permanent");

        return secondAddressBean;
    }

}
