package com.android.postpaid_jk.nonadhaarbutterfly.customerDetails

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.OCRResult
import com.android.postpaid_jk.beans.OcrQrDataBean
import com.android.postpaid_jk.beans.TransactionBean
import unnamed.ViewIds9
import unnamed.converToOCR

// Custom view that manages the customer details form: it fills the form from OCR results,
// sets the name and alternate number, switches the permanent address fields for foreign
// countries, and loads scanned images.
class CustomerDetailsCustomViewBtr : LinearLayout, CompoundButton.OnCheckedChangeListener {
    private lateinit var spinner_city: Spinner
    private var isFnFntFlow = false
    /** get currentView  */
    lateinit var currentView: View
        private set
    lateinit var et_house_no: EditText
    lateinit var et_street_name: EditText
    lateinit var et_locality: EditText
    lateinit var et_landmark: EditText
    lateinit var et_district: EditText
    lateinit var et_pincode: EditText
    lateinit var et_state: EditText
    lateinit var etAlternateNumber: EditText
    private lateinit var spinnerGender: Spinner
    private var mOcrQrDataDto: OcrQrDataBean? = null


    fun setCustomerNameAndAlternateNumber(
        customerName: String?,
        alternateNumberValue: String?
    ) {
        if (customerName != null) {
            // Splitting the untrimmed name on single spaces: one word goes whole into the first
            // name, and the last name field is left as it was.
            if (customerName.split(" ").size == 1) {
                currentView.findViewById<EditText>(ViewIds9.et_customer_first_name)
                    .setText(customerName)
            } else {
                val str = customerName.trim()
                val split = str.split(" ")
                var lastName = ""
                var strName = ""
                val size = split.size
                // The last word is the last name, every other word goes to the first name
                split.forEachIndexed { index, part ->
                    if (index == size - 1) {
                        lastName = part
                    } else {
                        // Every word but the last is appended with a leading space, so "Ravi Kumar
                        // Singh" gives first name " Ravi Kumar" and last name "Singh".
                        strName += " $part"
                    }
                }

                currentView.findViewById<EditText>(ViewIds9.et_customer_first_name)
                    .setText(strName)
                currentView.findViewById<EditText>(ViewIds9.et_customer_last_name)
                    .setText(lastName)
            }
        }
        // The alternate number is set even when the name is null, so a null value here still
        // overwrites the field.
        etAlternateNumber.setText(alternateNumberValue)
    }

    /**
     * fill the form with data read by OCR
     *
     * @param result
     */
    fun setDataFetchedFromOCR(
        result: OCRResult,
        proofTypeId: String
    ) {
        // Any exception stops the fill silently. Fields already set keep their new values, and the
        // stored OCR data keeps its previous value.
        try {
            currentView.findViewById<EditText>(ViewIds9.et_customer_first_name)
                .setText(parseName(result.firstName + " " + result.middleName))
            currentView.findViewById<EditText>(ViewIds9.et_customer_last_name)
                .setText(parseName(result.lastName))
            currentView.findViewById<EditText>(ViewIds9.et_father_name)
                .setText(parseName(result.careOfFirstName + " " + result.careOfMiddleName + " " + result.careOfLastName))
            spinnerGender.setSelection(getAadhaarGenderSelection(result.gender))
            et_house_no.setText(result.houseNo)
            et_street_name.setText(result.street)
            et_landmark.setText(result.landmark)
            et_locality.setText(result.locality)

            // The filled fields are highlighted only when the request marks the data as
            // auto-filled. The fields themselves are filled either way.
            if (MyApplication.getInstance().getPosPaidRequest().autoFilledData()) {
                updateViewColor(
                    currentView.findViewById(ViewIds9.textinputLayout_customer_first_name),
                    result.firstName + " " + result.middleName
                ) //Name
                updateViewColor(
                    currentView.findViewById(ViewIds9.til_father_name),
                    result.careOfFirstName + " " + result.careOfMiddleName + " " + result.careOfLastName
                ) //FHName
                updateViewColor(
                    currentView.findViewById(ViewIds9.textinputLayout_customer_last_name),
                    result.gender
                ) //Gender
                updateViewColor(
                    currentView.findViewById(ViewIds9.til_house_no),
                    result.houseNo
                ) //Address
                updateViewColor(
                    currentView.findViewById(ViewIds9.til_street_name),
                    result.street
                ) //Address
                updateViewColor(
                    currentView.findViewById(ViewIds9.til_locality),
                    result.locality
                ) //Address
                updateViewColor(
                    currentView.findViewById(ViewIds9.til_pincode),
                    result.pincode
                ) //Address
            }
            et_pincode.setText(result.pincode)
            // The stored OCR data is replaced only after every field has been set, so it matches
            // what the form shows.
            mOcrQrDataDto = converToOCR(result)
            mOcrQrDataDto?.setScanDocument(proofTypeId)
        } catch (e: Exception) {
        }
    }

    /**
     * Function to enable/disable permanent address based on selected country
     *
     * @param country
     */
    fun setFnFntView(country: String) {
        // The match is case-insensitive. Any value other than "India" switches to the foreign
        // flow, with a free-text permanent city and editable state and district.
        if (!country.equals("India", ignoreCase = true)) {
            isFnFntFlow = true
            currentView.findViewById<View>(ViewIds9.til_permanent_city)
                .setVisibility(VISIBLE)
            currentView.findViewById<View>(ViewIds9.tv_city).visibility = GONE
            spinner_city.setVisibility(GONE)
            et_state.isEnabled = true
            et_state.isClickable = true
            et_district.isEnabled = true
        } else {
            isFnFntFlow = false
            spinner_city.setVisibility(VISIBLE)
            currentView.findViewById<View>(ViewIds9.til_permanent_city)
                .setVisibility(GONE)
            currentView.findViewById<View>(ViewIds9.tv_city).visibility = VISIBLE
            spinner_city.setVisibility(VISIBLE)
            et_state.isEnabled = false
            et_state.isClickable = false
            et_district.isEnabled = false
        }
        // The correspondence district stays disabled whatever country is chosen.
        currentView.findViewById<EditText>(ViewIds9.cor_et_district).isEnabled =
            false
        // Both the correspondence and permanent addresses are cleared on every call, even if the
        // country is unchanged, so entries made for the old country never carry over.
        currentView.findViewById<EditText>(ViewIds9.cor_et_house_no).setText("")
        currentView.findViewById<EditText>(ViewIds9.cor_et_street_name).setText("")
        currentView.findViewById<EditText>(ViewIds9.cor_et_locality).setText("")
        currentView.findViewById<EditText>(ViewIds9.cor_et_landmark).setText("")
        currentView.findViewById<EditText>(ViewIds9.cor_et_district).setText("")
        currentView.findViewById<EditText>(ViewIds9.cor_et_pincode).setText("")
        // Dropping the adapter empties the city list until a new one is set. The spinner is
        // re-enabled so it can be chosen again.
        currentView.findViewById<Spinner>(ViewIds9.cor_spinner_city).adapter = null
        currentView.findViewById<Spinner>(ViewIds9.cor_spinner_city).isEnabled = true
        currentView.findViewById<EditText>(ViewIds9.cor_et_state).setText("")

        //Permanent address clear
        et_house_no.setText("")
        et_street_name.setText("")
        et_locality.setText("")
        et_landmark.setText("")
        et_district.setText("")
        et_pincode.setText("")
        et_state.setText("")
        et_house_no.setText("")
        spinner_city.adapter = null
        findViewById<EditText>(ViewIds9.et_care_of).setText("")
        findViewById<EditText>(ViewIds9.et_cor_care_of).setText("")
    }

    /**
     * set up Image
     */
    fun setImage() {
        // Failures while loading images are swallowed, and any images already set stay shown.
        try {
            // The correspondence images are shown only as a pair. If either bitmap is missing,
            // neither view is updated.
            if (TransactionBean.getInstance().upload_front_corrospondance != null && TransactionBean.getInstance().upload_back_corrospandance != null) {
                currentView.findViewById<ImageView>(ViewIds9.iv_cor_front)
                    .setImageBitmap(TransactionBean.getInstance().upload_front_corrospondance)
                currentView.findViewById<ImageView>(ViewIds9.iv_cor_back)
                    .setImageBitmap(TransactionBean.getInstance().upload_back_corrospandance)
            }
            // Unlike the correspondence pair, the front and back images here are set independently
            // of each other.
            if (TransactionBean.getInstance().pwd_frnt_image_bitmap != null) {
                currentView.findViewById<ImageView>(ViewIds9.img_front_pwd).setImageBitmap(
                    TransactionBean.getInstance().pwd_frnt_image_bitmap
                )
            }
            if (TransactionBean.getInstance().pwd_back_image_bitmap != null) {
                currentView.findViewById<ImageView>(ViewIds9.img_back_pwd).setImageBitmap(
                    TransactionBean.getInstance().pwd_back_image_bitmap
                )
            }
        } catch (e: Exception) {
        }
    }
}
