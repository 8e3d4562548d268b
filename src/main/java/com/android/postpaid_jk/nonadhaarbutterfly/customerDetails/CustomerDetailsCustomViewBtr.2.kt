package com.android.postpaid_jk.nonadhaarbutterfly.customerDetails

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.AddressBean
import com.android.postpaid_jk.beans.AddressPKBean
import com.android.postpaid_jk.beans.OcrQrDataBean
import com.android.postpaid_jk.beans.PINBean
import com.android.postpaid_jk.beans.PersonalDetailsBean
import com.android.postpaid_jk.customForm.adapter.PinButterflyAdapter
import unnamed.ViewIds9
import java.util.ArrayList

/**
 * A null context throws NullPointerException here, at construction.
 */
class CustomerDetailsCustomViewBtr(context: Context?) :
    LinearLayout(context!!), CompoundButton.OnCheckedChangeListener {

    private var mOcrQrDataDto: OcrQrDataBean? = null
    private lateinit var et_house_no: EditText
    private lateinit var cbLocalAddress: CheckBox
    /**
     * Must be assigned before any address, name or correspondence method runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentView: View
    private lateinit var etAlternateNumber: EditText
    private var pwdRadioGroup: RadioGroup? = null



    // Fills the correspondence address fields from the house number field when checked, otherwise clears them.
    private fun resetCorAddressFields(checked: Boolean) {
        if (checked) {
            currentView.findViewById<EditText>(ViewIds9.cor_et_house_no).setText(et_house_no.text.toString())
            currentView.findViewById<EditText>(ViewIds9.cor_et_street_name).setText(et_house_no.text.toString())
            currentView.findViewById<EditText>(ViewIds9.cor_et_locality).setText(et_house_no.text.toString())
            currentView.findViewById<EditText>(ViewIds9.cor_et_landmark).setText(et_house_no.text.toString())
            currentView.findViewById<EditText>(ViewIds9.cor_et_district).setText(et_house_no.text.toString())
            currentView.findViewById<EditText>(ViewIds9.cor_et_pincode).setText(et_house_no.text.toString())
            currentView.findViewById<Spinner>(ViewIds9.cor_spinner_city).isEnabled = true
            currentView.findViewById<EditText>(ViewIds9.cor_et_state).setText(et_house_no.text.toString())


        } else {
            currentView.findViewById<EditText>(ViewIds9.cor_et_house_no).setText("")
            currentView.findViewById<EditText>(ViewIds9.cor_et_street_name).setText("")
            currentView.findViewById<EditText>(ViewIds9.cor_et_locality).setText("")
            currentView.findViewById<EditText>(ViewIds9.cor_et_landmark).setText("")
            currentView.findViewById<EditText>(ViewIds9.cor_et_district).setText("")
            currentView.findViewById<EditText>(ViewIds9.cor_et_pincode).setText("")
            // An empty adapter leaves the city spinner with no selected item. A later
            // correspondence read then returns no cityName.
            val pinButterflyAdapter =
                PinButterflyAdapter(context, android.R.layout.simple_spinner_item, ArrayList())
            currentView.findViewById<Spinner>(ViewIds9.cor_spinner_city).adapter = pinButterflyAdapter
            currentView.findViewById<Spinner>(ViewIds9.cor_spinner_city).isEnabled = true
            currentView.findViewById<EditText>(ViewIds9.cor_et_state).setText("")
        }
    }

    private fun updatePWDVisibility() {
        // When the flag is off, pwdRadioGroup must already be set, or the non-null assertion
        // throws. This method only hides views and never shows them again.
        if (!MyApplication.getInstance().posPaidRequest.enablePWDImage()) {
            pwdRadioGroup!!.visibility = View.GONE
            findViewById<TextView>(ViewIds9.tv_pdw).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds9.container_pwd_pic).visibility = View.GONE
            findViewById<TextView>(ViewIds9.tv_pwd_proof).visibility = View.GONE
        }
    }

    fun AddressBeanList(): List<AddressBean> {
        val addressBeansList = mutableListOf<AddressBean>()
        // Both branches always return three entries, in the order permanent, local,
        // correspondence.
        if (cbLocalAddress.isChecked) {
            addressBeansList.add(permanentAddressbean);

            // The id is assigned on the object permanentAddressbean returns, after that object has
            // already been added to the list.
            val localAddress = permanentAddressbean
            localAddress.id =
                AddressPKBean("local")
            addressBeansList.add(localAddress);

            val correspondenceAddress = permanentAddressbean
            correspondenceAddress.id =
                AddressPKBean("correspondence")
            addressBeansList.add(correspondenceAddress);


        } else {

            addressBeansList.add(permanentAddressbean)
            addressBeansList.add(getlocalAddressbean())
            addressBeansList.add(crosspondanceAddressbean)
        }
        return addressBeansList
    }

    /**
     * The match is exact and case-sensitive. For example, "Male" gives 1, "male" or an empty
     * string gives 0.
     */
    fun getAadhaarGenderSelection(gender: String): Int {
        return if (gender == "Male") {
            1
        } else if (gender == "Female") {
            2
        } else if (gender == "Transgender") {
            3
        } else {
            0
        }
    }

    /**
     * Returns an empty string, never null.
     */
    fun getAlternateNumber(): String {
        if (etAlternateNumber.text != null) {
            return etAlternateNumber.text.toString()
        }
        return ""
    }

    val crosspondanceAddressbean: AddressBean
        get() {

            if (cbLocalAddress.isChecked) {

                // The correspondence id and type are written onto the object that
                // permanentAddressbean returns, so its id and addressType end up as
                // correspondence.
                val permanentAddress = permanentAddressbean
                permanentAddress.id =
                    AddressPKBean("correspondence")
                permanentAddress.addressType = "correspondence"
                return permanentAddress
            } else {

                val crosspondanceAddressbean = AddressBean()

                // Any exception keeps whatever fields were set before it and still returns the
                // bean rather than failing.
                try {
                    crosspondanceAddressbean.houseNo =
                        currentView.findViewById<EditText>(ViewIds9.cor_et_house_no).text.toString()

                    crosspondanceAddressbean.streetName =
                        currentView.findViewById<EditText>(ViewIds9.cor_et_street_name).text.toString()

                    crosspondanceAddressbean.locality =
                        currentView.findViewById<EditText>(ViewIds9.cor_et_locality).text.toString()

                    crosspondanceAddressbean.landmark =
                        currentView.findViewById<EditText>(ViewIds9.cor_et_landmark).text.toString()

                    crosspondanceAddressbean.district =
                        currentView.findViewById<EditText>(ViewIds9.cor_et_district).text.toString()

                    crosspondanceAddressbean.pinCode =
                        currentView.findViewById<EditText>(ViewIds9.cor_et_pincode).text.toString()

                    crosspondanceAddressbean.stateName =
                        currentView.findViewById<EditText>(ViewIds9.cor_et_state).text.toString()


                    crosspondanceAddressbean.id = (AddressPKBean("correspondence"))

                    crosspondanceAddressbean.addressType = "correspondence"

                    // The cast throws when the spinner has no selection, for example after its
                    // adapter is reset to an empty list. The empty catch then leaves cityName
                    // unset. The fields above are already filled, and id and addressType are set
                    // before this read, so they survive that failure.
                    val pinBean =
                        currentView.findViewById<Spinner>(ViewIds9.cor_spinner_city).selectedItem as PINBean

                    crosspondanceAddressbean.cityName =
                        pinBean.cityName.toString()
                } catch (e: Exception) {

                }
                return crosspondanceAddressbean
            }
        }


    // Strips relation prefixes (s/o, d/o, w/o) or a colon from the name and trims it.
    fun getFatherName(name: String): String {
        // Only the first marker found, in the order below, is removed, and every occurrence of it
        // is replaced. For example, "S/O ABC" becomes "ABC".
        val FatherName: String = name

        if (FatherName.contains("s/o")) {
            return FatherName.replace("s/o", "").trim()
        }
        if (FatherName.contains("d/o")) {
            return FatherName.replace("d/o", "").trim()
        }
        if (FatherName.contains("S/O")) {
            return FatherName.replace("S/O", "").trim()
        }
        if (FatherName.contains("D/O")) {
            return FatherName.replace("D/O", "").trim()
        }
        if (FatherName.contains("w/O")) {
            return FatherName.replace("w/O", "").trim()
        }

        if (FatherName.contains("W/O")) {
            return FatherName.replace("W/O", "").trim()
        }

        if (FatherName.contains(":")) {
            return FatherName.replace(":", "").trim()
        }

        return FatherName.trim()
    }

    /**
     * The two fields are joined with one space, so an empty last name leaves a trailing space. For
     * example, "A" and "" give "A ".
     */
    val name: String
        get() = "" + currentView.findViewById<EditText>(ViewIds9.et_customer_first_name).text + " "+ currentView.findViewById<EditText>(
            ViewIds9.et_customer_last_name
        ).text

    /**
     * When mOcrQrDataDto is null, every assignment is skipped and null is returned. Otherwise the
     * held bean is changed in place, and its flags are recomputed on each call against the given
     * beans.
     */
    fun getOcrQrData(
        personalBean: PersonalDetailsBean,
        permanentAddress: AddressBean
    ): OcrQrDataBean? {
        mOcrQrDataDto?.isFirstNameEdited = !isSameString(mOcrQrDataDto?.firstName, personalBean.firstName)
        mOcrQrDataDto?.isMiddleNameEdited = !isSameString(mOcrQrDataDto?.middleName, personalBean.middleName)
        mOcrQrDataDto?.isLastNameEdited = !isSameString(mOcrQrDataDto?.lastName, personalBean.lastName)
        mOcrQrDataDto?.isDobEdited = !isSameString(mOcrQrDataDto?.dob, personalBean.dob)

        mOcrQrDataDto?.isFatherFirstNameEdited = !isSameString(mOcrQrDataDto?.fatherFirstName, personalBean.fatherFirstName)
        mOcrQrDataDto?.isFatherMiddleNameEdited = !isSameString(mOcrQrDataDto?.fatherMiddleName, personalBean.fatherMiddleName)
        mOcrQrDataDto?.isFatherLastNameEdited = !isSameString(mOcrQrDataDto?.fatherLastName, personalBean.fatherLastName)

        mOcrQrDataDto?.isHouseNoEdited = !isSameString(mOcrQrDataDto?.houseNo, permanentAddress.houseNo)
        mOcrQrDataDto?.isStreetNameEdited = !isSameString(mOcrQrDataDto?.streetName, permanentAddress.streetName)
        mOcrQrDataDto?.isLandmarkEdited = !isSameString(mOcrQrDataDto?.landmark, permanentAddress.landmark)
        mOcrQrDataDto?.isLocalityEdited = !isSameString(mOcrQrDataDto?.locality, permanentAddress.locality)
        mOcrQrDataDto?.isPincodeEdited = !isSameString(mOcrQrDataDto?.pincode, permanentAddress.pinCode)

        return mOcrQrDataDto
    }
}
