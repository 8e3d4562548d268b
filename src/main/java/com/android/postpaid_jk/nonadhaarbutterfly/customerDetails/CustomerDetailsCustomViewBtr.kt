package com.android.postpaid_jk.nonadhaarbutterfly.customerDetails

import com.android.postpaid_jk.R

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.OcrQrDataBean
import com.android.postpaid_jk.beans.PINBean
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.nonadhaarbutterfly.CustomerChangeTextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import unnamed.AppUtils
import unnamed.LayoutIds
import unnamed.MasterLovCache
import unnamed.StringResources
import unnamed.StringUtils2
import unnamed.ViewIds

class CustomerDetailsCustomViewBtr : LinearLayout,
    CompoundButton.OnCheckedChangeListener {

    var customerNameChangeListener: CustomerNameChangeListener? = null
    private var careOflist: List<String>? = null
    private var crosspondancePincodelist: ArrayList<PINBean>? = null
    private var localPincodeList: ArrayList<PINBean>? = null

    private lateinit var spinner_city: Spinner
    private lateinit var currentView: View
    private lateinit var etDob: EditText
    private lateinit var etAlternateNumber: EditText
    private lateinit var spinnerGender: Spinner
    lateinit var activity: Activity
    private lateinit var containerCorAddress: View
    private lateinit var et_house_no: EditText
    private lateinit var et_street_name: EditText
    private lateinit var et_state: EditText
    private lateinit var et_district: EditText
    private lateinit var et_pincode: EditText
    private lateinit var et_locality: EditText
    private lateinit var et_landmark: EditText
    private lateinit var et_permanent_city: EditText
    private lateinit var et_local_city: EditText
    private lateinit var cbLocalAddress: CheckBox
    private lateinit var spinner_existing_conn: Spinner
    private lateinit var upload_front_bitMap: Bitmap
    private lateinit var upload_back_bitMap: Bitmap
    private var upload_front_uri: Uri? = null
    private var upload_back_uri: Uri? = null
    private var upload_pwd_front_uri: Uri? = null
    private var upload_pwd_back_uri: Uri? = null
    private lateinit var upload_pwd_front_bitMap: Bitmap
    private lateinit var upload_pwd_back_bitMap: Bitmap
    private lateinit var handlerCallBack: Handler.Callback
    private var pwdRadioGroup: RadioGroup? = null
    private var isFnFntFlow = false
    private var isEditableData: Boolean? = false
    private var isoutstation: Boolean? = null
    private var mOcrQrDataDto: OcrQrDataBean? = null
    private var textInputLayout: TextInputLayout? = null
    private val altNumRelationTypesList = ArrayList<String>()

    interface CustomerNameChangeListener {
        fun onCustomerNameChanged(customerName: String?)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        currentView = LayoutInflater.from(context).inflate(LayoutIds.customview_form_customer_details_btr, this, true)
        cbLocalAddress = currentView.findViewById<View>(R.id.cbLocalAddress) as CheckBox
        containerCorAddress = currentView.findViewById(R.id.containerCorAddress)
        cbLocalAddress!!.setOnCheckedChangeListener(this)
        isEditableData = false

        this.et_house_no = currentView.findViewById(R.id.et_house_no)
        this.et_permanent_city = currentView.findViewById(R.id.et_permanent_city)
        this.et_local_city = currentView.findViewById(R.id.et_local_city)
        this.et_street_name = currentView.findViewById(R.id.et_street_name)
        this.et_locality = currentView.findViewById(R.id.et_locality)
        this.et_landmark = currentView.findViewById(R.id.et_landmark)
        this.et_district = currentView.findViewById(R.id.et_district)
        this.et_pincode = currentView.findViewById(R.id.et_pincode)
        this.et_state = currentView.findViewById(R.id.et_state)
        spinner_city = currentView.findViewById(R.id.spinner_city)
        pwdRadioGroup = currentView.findViewById<RadioGroup>(R.id.rg_pwd)
        etDob = currentView.findViewById(R.id.tv_customer_dob)
        spinnerGender = currentView.findViewById(R.id.spinner_gender)
        etAlternateNumber = currentView.findViewById(R.id.et_alternate_number)
        // The alternate number cannot be edited on a repush journey, whatever value it already
        // holds.
        etAlternateNumber.isEnabled = !AppUtils.isRepushJourney()
        initAltNumRelationTypeSpinner()
        val customerChangeTextWatcher: CustomerChangeTextWatcher =
            object : CustomerChangeTextWatcher() {
                override fun onCustomerNameChanged() {
                    val firstName: String = findViewById<TextInputEditText>(
                        R.id.et_customer_first_name
                    ).text.toString().trim()
                    val lastName: String = findViewById<TextInputEditText>(
                        R.id.et_customer_last_name
                    ).text.toString().trim()
                    val customerName: String?
                    if (StringUtils2.isNotBlankString(firstName) && StringUtils2.isNotBlankString(lastName)) {
                        customerName = "$firstName $lastName"
                        customerNameChangeListener?.onCustomerNameChanged(customerName)
                    } else {
                        customerNameChangeListener?.onCustomerNameChanged(null)
                    }
                }
            }
        // The same watcher is attached to both fields, so editing either one rebuilds the name
        // from both current values.
        findViewById<TextInputEditText>(R.id.et_customer_first_name).addTextChangedListener(
            customerChangeTextWatcher
        )
        findViewById<TextInputEditText>(R.id.et_customer_last_name).addTextChangedListener(
            customerChangeTextWatcher
        )
    }

    private fun getCareOfIndex(careOf: String?): Int {
        var index = 0
        var i = 0
        // Returns 0 when either input is null or nothing matches, so a miss looks the same as
        // selecting the first entry.
        if(careOf == null || careOflist == null) return 0
        for (value in careOflist!!) {
            // The match is case-sensitive, and the first equal entry wins.
            if (value.equals(careOf)) {
                index = i
                break
            }
            i++
        }
        return index
    }


    private fun getIndexOfAlternateNumberRelationType(relationType: String?): Int {
        var selectedIndex = 0
        // An empty or null type, or no match, selects index 0. Matching ignores case.
        if (!TextUtils.isEmpty(relationType)) {
            val size = altNumRelationTypesList.size
            for (i in 0 until size) {
                if (relationType.equals(altNumRelationTypesList[i], ignoreCase = true)) {
                    selectedIndex = i
                    break
                }
            }
        }
        return selectedIndex
    }

    private fun handlePWDRadioGroup(group: RadioGroup, checkedId: Int) {

        // Any id other than pwd_yes hides the proof views, including -1 when the group is cleared.
        if (checkedId == R.id.pwd_yes) {

            findViewById<TextView>(R.id.tv_pwd_proof).setVisibility(VISIBLE)
            findViewById<LinearLayout>(R.id.container_pwd_pic).setVisibility(VISIBLE)
        } else {
            findViewById<TextView>(R.id.tv_pwd_proof).setVisibility(GONE)
            findViewById<LinearLayout>(R.id.container_pwd_pic).setVisibility(GONE)
        }
    }

    private fun initAltNumRelationTypeSpinner() {
        val alternateNumRelationTypeList: ArrayList<String>? =
            MasterLovCache.instance.alternateNumberRelationTypes
        // The relation-type row and its note are hidden when the request disables it or the cached
        // list is null or empty. The spinner is left without an adapter in that case.
        if (MyApplication.instance.posPaidRequest.isAlternateNumberTypeDisable || alternateNumRelationTypeList == null || alternateNumRelationTypeList.isEmpty()) {
            findViewById<RelativeLayout>(
                R.id.alternate_number_relation_type_container
            ).setVisibility(GONE)
            findViewById<TextView>(R.id.alternate_number_relation_note)
                .setVisibility(GONE)
        } else {
            // The entries are copied into this list, and the adapter is built on it. Clearing
            // first keeps entries from being duplicated if this runs again, and positions from the
            // spinner index straight into it.
            altNumRelationTypesList.clear()
            altNumRelationTypesList.addAll(alternateNumRelationTypeList)
            findViewById<Spinner>(R.id.spinner_alternate_number_relation_type).setAdapter(
                ArrayAdapter<Any>(
                    context,
                    android.R.layout.simple_spinner_dropdown_item,
                    altNumRelationTypesList
                )
            )
            findViewById<RelativeLayout>(
                R.id.alternate_number_relation_type_container
            ).setVisibility(VISIBLE)
            findViewById<TextView>(R.id.alternate_number_relation_note)
                .setVisibility(VISIBLE)
            findViewById<Spinner>(R.id.spinner_alternate_number_relation_type)
                .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // While isEditableData is set, the selection is not reported to the handler
                        if (!isEditableData!!) {
                            val msg: Message = Message()
                            val bundle: Bundle = Bundle()
                            bundle.putString(
                                "alternateRelationType",
                                altNumRelationTypesList[position].toString()
                            )
                            // Type 1 marks this message as a relation-type selection for the
                            // handler callback.
                            bundle.putInt("type", 1)
                            msg.setData(bundle)
                            handlerCallBack.handleMessage(msg)
                        }
                        // The flag is cleared after every callback, so setting it suppresses only
                        // the next selection event.
                        isEditableData = false
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                })
        }
    }


    private fun isPWDDataValid() : Boolean {
        // These checks apply only when the request enables PWD images. Otherwise the data always
        // passes.
        if (MyApplication.instance.posPaidRequest.enablePWDImage()) {
            // -1 means no radio button is checked, which fails with the selection error.
            if (pwdRadioGroup!!.getCheckedRadioButtonId() != -1) {
                // When the answer is yes, only the front image bitmap is required. It is read from
                // the shared TransactionBean rather than from this view's fields.
                if ((pwdRadioGroup!!.getCheckedRadioButtonId() == R.id.pwd_yes) && (TransactionBean.getInstance().pwd_frnt_image_bitmap == null)) {
                    // Each failure shows a single short toast on the activity and returns at once,
                    // so only the first problem is reported.
                    Toast.makeText(
                        activity,
                        this@CustomerDetailsCustomViewBtr.getResources()
                            .getString(R.string.pwd_front_image_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
            } else {
                Toast.makeText(
                    activity,
                    this@CustomerDetailsCustomViewBtr.getResources()
                        .getString(R.string.pwd_select_error),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
        return true
    }

}
