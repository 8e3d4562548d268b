package com.android.postpaid_jk.nonadhaarbutterfly.customerDetails

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import com.android.postpaid_jk.beans.AddressBean
import com.android.postpaid_jk.beans.PINBean
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean
import unnamed.AppUtils
import unnamed.OcrAddress
import unnamed.OcrResponse
import unnamed.R
import unnamed.StringUtils2
import unnamed.TransactionFlowChecks

// Custom view for the customer details form: document photo uploads, the local
// and permanent address fields, and details filled in from OCR.
class CustomerDetailsCustomViewBtr(context: Context) : LinearLayout(context),
    CompoundButton.OnCheckedChangeListener {


    private var isoutstation: Boolean? = false

    private var upload_front_bitMap: Bitmap? = null
    private lateinit var upload_front_uri: Uri
    private var upload_back_bitMap: Bitmap? = null
    private lateinit var upload_back_uri: Uri

    private var upload_pwd_front_bitMap: Bitmap? = null
    private lateinit var upload_pwd_front_uri: Uri
    private var upload_pwd_back_bitMap: Bitmap? = null
    private lateinit var upload_pwd_back_uri: Uri

    private lateinit var cbLocalAddress: CheckBox
    private lateinit var spinner_city: Spinner
    private lateinit var et_house_no: EditText
    private lateinit var et_street_name: EditText
    private lateinit var et_locality: EditText
    private lateinit var et_landmark: EditText
    private lateinit var et_district: EditText
    private lateinit var et_state: EditText
    private lateinit var et_pincode: EditText
    private var localPincodeList: ArrayList<PINBean>? = null
    private lateinit var spinnerGender: Spinner
    private lateinit var currentView: View



    /**
     * Handles a finished capture by request code: 202 and 203 for the correspondence proof, 320
     * and 321 for the PwD document. Any other code changes nothing. The URI is always read from
     * TransactionBean, so the passed intent is not consulted.
     */
    fun setLivePhoto(requestCode:Int,resultCode:Int,intent:Intent)
    {
        when (requestCode) {
            // correspondence proof, front
            202 -> {
                upload_front_uri = TransactionBean.getInstance().corImageFrontUri
                // The previous bitmap in this slot is recycled before it is replaced, so only one
                // bitmap per slot is held at a time.
                AppUtils.recycleBitmap(upload_front_bitMap)
                // The image is loaded at a square bound of this view's current width, then its
                // orientation is fixed.
                upload_front_bitMap = AppUtils.loadBitmapFromUri(upload_front_uri, width, width)
                upload_front_bitMap = AppUtils.fixBitmapOrientation(upload_front_bitMap)
                // The bitmap is kept both here and on the TransactionBean singleton, so the same
                // image is shown and saved.
                TransactionBean.getInstance().upload_front_corrospondance = upload_front_bitMap

                (currentView.findViewById(R.id.iv_cor_front) as ImageView).setImageBitmap(upload_front_bitMap)
            }
            // correspondence proof, back
            203 -> {
                upload_back_uri = TransactionBean.getInstance().corImageBackUri
                AppUtils.recycleBitmap(upload_back_bitMap)
                upload_back_bitMap = AppUtils.loadBitmapFromUri(upload_back_uri, width, width)
                upload_back_bitMap = AppUtils.fixBitmapOrientation(upload_back_bitMap)
                TransactionBean.getInstance().upload_back_corrospandance = upload_back_bitMap
                (currentView.findViewById(R.id.iv_cor_back) as ImageView).setImageBitmap(upload_back_bitMap)
            }

            // PwD document, front
            320 -> {
                upload_pwd_front_uri = TransactionBean.getInstance().getPwdFrontImageUri()
                AppUtils.recycleBitmap(upload_pwd_front_bitMap)
                upload_pwd_front_bitMap = AppUtils.loadBitmapFromUri(upload_pwd_front_uri, width, width)
                upload_pwd_front_bitMap = AppUtils.fixBitmapOrientation(upload_pwd_front_bitMap)
                TransactionBean.getInstance().pwd_frnt_image_bitmap = upload_pwd_front_bitMap
                (currentView.findViewById(R.id.img_front_pwd) as ImageView).setImageBitmap(upload_pwd_front_bitMap)
            }
            // PwD document, back
            321 -> {

                upload_pwd_back_uri = TransactionBean.getInstance().getPwdBackImageUri()
                AppUtils.recycleBitmap(upload_pwd_back_bitMap)
                upload_pwd_back_bitMap = AppUtils.loadBitmapFromUri(upload_pwd_back_uri, width, width)
                upload_pwd_back_bitMap = AppUtils.fixBitmapOrientation(upload_pwd_back_bitMap)
                TransactionBean.getInstance().setPwd_back_image_bitmap(upload_pwd_back_bitMap)
                (currentView.findViewById(R.id.img_back_pwd) as ImageView).setImageBitmap(upload_pwd_back_bitMap)

            }
        }
    }

    /**
     * Selects the first city whose name contains cityname as a substring, then fills the district
     * from that entry.
     */
    fun setLocalCity(cityname:String)
    {

        // If no city matches, index 0 is selected.
        var selectedIndex: Int = 0
        // Does nothing until the pincode list is set. An empty list still reaches get(0) and
        // throws.
        if ((localPincodeList == null)) {
            return
        }
        var size: Int = localPincodeList!!.size
        for (i in 0 until size) {
            if (localPincodeList!!.get(i).getCityName().contains(cityname)) {
                selectedIndex = i
                break
            }
        }
        spinner_city.setSelection(selectedIndex)
        (currentView.findViewById(R.id.et_district) as EditText)
            .setText(localPincodeList!!.get(selectedIndex).getDistrict())
    }

    fun setLocalDefaultData(localAddressBean: AddressBean){
        // Any exception is swallowed, so fields filled before the failure keep their new text.
        try {
            // When the address box is checked, only the box is set and the correspondence fields
            // are left unchanged.
            if (TransactionEcafButterflyBean.getInstance().isAddressChecked()) {
                cbLocalAddress.setChecked(true)
            } else {
                // In the special or AES flow the box is cleared before the fields are filled.
                if (TransactionFlowChecks.isSpecialOrAesFlow()) {
                    cbLocalAddress.setChecked(false)
                }
                // Care-of is looked up on this view rather than currentView, and a blank value
                // leaves the field as it was.
                if (StringUtils2.isNotBlankString(localAddressBean.getCareOf())) {
                    (findViewById(R.id.et_cor_care_of) as EditText)
                        .setText(localAddressBean.getCareOf())
                }
                (currentView.findViewById(R.id.cor_et_house_no) as EditText)
                    .setText(localAddressBean.getHouseNo())
                (currentView.findViewById(R.id.cor_et_street_name) as EditText)
                    .setText(localAddressBean.getStreetName())
                (currentView.findViewById(R.id.cor_et_locality) as EditText)
                    .setText(localAddressBean.getLocality())
                (currentView.findViewById(R.id.cor_et_landmark) as EditText)
                    .setText(localAddressBean.getLandmark())
                (currentView.findViewById(R.id.cor_et_district) as EditText)
                    .setText(localAddressBean.getDistrict())
                (currentView.findViewById(R.id.cor_et_pincode) as EditText)
                    .setText(localAddressBean.getPinCode())
                (currentView.findViewById(R.id.cor_et_state) as EditText)
                    .setText(localAddressBean.getStateName())
            }
        }catch (_:Exception){
        }
    }

    /**
     * Fills the permanent address fields. The city is written to the permanent or local city field
     * depending on the pending flag.
     */
    fun setPermanentDefaultData(permanentAddressBean: AddressBean)
    {

        if (StringUtils2.isNotBlankString(permanentAddressBean.getCareOf())) {
            (findViewById(R.id.et_care_of) as EditText)
                .setText(permanentAddressBean.getCareOf())
        }
        et_house_no.setText(permanentAddressBean.getHouseNo())
        et_street_name.setText(permanentAddressBean.getStreetName())
        et_locality.setText(permanentAddressBean.getLocality())
        et_landmark.setText(permanentAddressBean.getLandmark())
        et_district.setText(permanentAddressBean.getDistrict())
        et_pincode.setText(permanentAddressBean.getPinCode())
        et_state.setText(permanentAddressBean.getStateName())
        if (AppUtils.getPendingFlag()) {
            (currentView.findViewById(R.id.et_permanent_city) as EditText)
                .setText(permanentAddressBean.getCityName())
        } else {
            (currentView.findViewById(R.id.et_local_city) as EditText)
                .setText(permanentAddressBean.getCityName())
        }
    }



    /**
     * Only non-null name, gender and father's name are written. Fields with a null value keep
     * their current text.
     */
    fun setOCRData(ocrResponse: OcrResponse, isDetailed: Boolean) {
        val localAddressBeanList = java.util.ArrayList<AddressBean>()
        val ocrAddress: OcrAddress = ocrResponse.getAddress()
        val addressLine: List<String> = ocrAddress.getAddressLine()
        // Only the detailed mode also fills the pincode and the address lines.
        if (isDetailed) {
            if (ocrResponse.getName() != null) {
                (currentView.findViewById(R.id.et_customer_first_name) as EditText)
                    .setText(ocrResponse.getName())
            }
            if (ocrResponse.getSex() != null) {
                spinnerGender.setSelection(getAadhaarGenderSelection(ocrResponse.getSex()))
            }
            if (ocrResponse.getFatherName() != null) {
                (currentView.findViewById(R.id.et_father_name) as EditText).setText(
                    ocrResponse.getFatherName()
                )
            }
            if (ocrAddress.getPincode() != null) {
                et_pincode.setText(ocrAddress.getPincode())
            }
            if (addressLine.size > 0) {
                et_house_no.setText(addressLine.get(0))
            }
            if (addressLine.size > 0) {
                // Lines 1 to 3 fill street, locality and landmark in turn until an index is
                // missing. For example, with 3 lines the house number, street and locality are set
                // and the landmark is left unchanged.
                try {
                    et_street_name.setText(addressLine.get(1))
                    et_locality.setText(addressLine.get(2))
                    et_landmark.setText(addressLine.get(3))
                } catch (indexOutOfBoundsException: Exception) {
                }
            }
        } else {
            if (ocrResponse.getName() != null) {
                (currentView.findViewById(R.id.et_customer_first_name) as EditText)
                    .setText(ocrResponse.getName())
            }
            if (ocrResponse.getSex() != null) {
                spinnerGender.setSelection(getAadhaarGenderSelection(ocrResponse.getSex()))
            }
            if (ocrResponse.getFatherName() != null) {
                (currentView.findViewById(R.id.et_father_name) as EditText).setText(
                    ocrResponse.getFatherName()
                )
            }
        }
    }


    /**
     * For an outstation customer, the local address box is cleared and disabled. Nothing here
     * enables it again.
     */
    fun setOustation(OutStation:Boolean)
    {
        isoutstation = OutStation
        cbLocalAddress.setChecked(false)
        cbLocalAddress.setEnabled(false)

    }


}
