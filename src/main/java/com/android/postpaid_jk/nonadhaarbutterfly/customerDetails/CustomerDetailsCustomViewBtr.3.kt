package com.android.postpaid_jk.nonadhaarbutterfly.customerDetails

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.AddressBean
import com.android.postpaid_jk.beans.AddressPKBean
import com.android.postpaid_jk.beans.PINBean
import com.android.postpaid_jk.beans.PersonalDetailsBean
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean
import com.android.postpaid_jk.customForm.adapter.PinButterflyAdapter
import unnamed.R

class CustomerDetailsCustomViewBtr : LinearLayout, CompoundButton.OnCheckedChangeListener{
    private lateinit var currentView: View
    private var crosspondancePincodelist: ArrayList<PINBean>? = null
    private lateinit var cbLocalAddress: CheckBox
    private lateinit var et_permanent_city: EditText
    private lateinit var et_house_no: EditText
    private lateinit var et_street_name: EditText
    private lateinit var et_locality: EditText
    private lateinit var et_landmark: EditText
    private lateinit var et_district: EditText
    private lateinit var et_state: EditText
    private lateinit var et_pincode: EditText
    private lateinit var spinner_city: Spinner
    private var handlerCallBack: Handler.Callback ? = null
    private lateinit var containerCorAddress: View
    private lateinit var etAlternateNumber: EditText
    private lateinit var etDob: EditText

    fun getPermanentAddressbean():AddressBean {
        val addressBean = AddressBean()
        addressBean.careOf = findViewById<EditText>(R.id.et_care_of).text.toString()
        addressBean.houseNo = et_house_no.text.toString()
        addressBean.streetName = et_street_name.text.toString()
        addressBean.locality = et_locality.text.toString()
        addressBean.landmark = et_landmark.text.toString()
        addressBean.district = et_district.text.toString()
        addressBean.pinCode = et_pincode.text.toString()
        addressBean.stateName = et_state.text.toString()
        // The selected item must be a PINBean. An empty spinner makes this cast throw.
        if(spinner_city.visibility == VISIBLE) {
            val temp = spinner_city.selectedItem
            addressBean.cityName = (temp as PINBean).cityName.toString()
        } else
            addressBean.cityName =  et_permanent_city.text.toString()

        addressBean.addressType = "permanent"
        return addressBean
    }

    private lateinit var spinnerGender: Spinner

    fun getPersonalDetailBean(personalDataBeanData: PersonalDetailsBean): PersonalDetailsBean {
        val fatherName = (currentView.findViewById(R.id.et_father_name) as EditText).text.toString()
        val strbuth = StringBuilder()
        // Splitting on single spaces leaves empty tokens for repeated or leading spaces, and
        // dropLastWhile removes only the trailing ones.
        val defaultSplit = fatherName.split(" ".toRegex())

        // First word is the first name, last word the last name, everything between the middle name
        val resArray: Array<String> = defaultSplit.dropLastWhile { it.isEmpty() }.toTypedArray()
        // Example: "Ram Kumar Singh Rao" gives first "Ram", middle "Kumar Singh", last "Rao". With
        // two words the loop range 1..0 is empty, so the middle name is "". A blank field leaves
        // an empty array, and the father fields stay as they were on the passed bean.
        if (resArray.size >= 2) {
            personalDataBeanData.fatherFirstName = resArray[0]
            for (i in 1..resArray.size - 2) {
                strbuth.append(resArray[i])
                if (i < resArray.size - 2) {
                    strbuth.append(" ")
                }
            }
            personalDataBeanData.fatherMiddleName = strbuth.toString()
            personalDataBeanData.fatherLastName = resArray[resArray.size - 1]
        }else if (resArray.size == 1) {
            personalDataBeanData.fatherFirstName = resArray[0]
            personalDataBeanData.fatherMiddleName = ""
            personalDataBeanData.fatherLastName = ""
        }


        val customerName = (currentView.findViewById(R.id.et_customer_first_name) as EditText).text.toString()
        val customerLastName =(currentView.findViewById(R.id.et_customer_last_name) as EditText).text.toString()
        personalDataBeanData.firstName = customerName
        personalDataBeanData.lastName = customerLastName
        // The date of birth is read from the tag, not from the visible text.
        personalDataBeanData.dob = etDob.tag.toString()
        personalDataBeanData.gender= getGender(spinnerGender.selectedItem.toString())
        personalDataBeanData.title = getTitle(spinnerGender.selectedItem.toString())
        personalDataBeanData.alternateNumber = etAlternateNumber.text.toString()
        personalDataBeanData.isPWD = isPWDOptionSelected()
        val spinnerRelation: Spinner = findViewById(R.id.spinner_alternate_number_relation_type)

        val selectedRelation = spinnerRelation.selectedItem
        // When no relation is selected or the type is disabled, the passed bean keeps whatever
        // relation it already had.
        if(selectedRelation != null && !MyApplication.getInstance().posPaidRequest.isAlternateNumberTypeDisable){
            personalDataBeanData.alternateNumberRelationType=selectedRelation.toString()
        }
        return personalDataBeanData
    }

    fun getlocalAddressbean() : AddressBean{
        val instance = TransactionEcafButterflyBean.getInstance()
        // The checkbox state is recorded on the shared transaction bean as well as used here.
        instance.isAddressChecked =  cbLocalAddress.isChecked
        if(cbLocalAddress.isChecked) {
            // A checked box means the local address is a copy of the permanent one, relabelled
            // with the "local" id and type.
            val addressBean = getPermanentAddressbean()
            addressBean.id = AddressPKBean("local")
            addressBean.addressType = "local"
            return addressBean
        }
        else {
            val addressBean = AddressBean()
            try {
                addressBean.houseNo = currentView.findViewById<EditText>(R.id.cor_et_house_no).text.toString()
                addressBean.streetName = currentView.findViewById<EditText>(R.id.cor_et_street_name).text.toString()
                addressBean.locality = currentView.findViewById<EditText>(R.id.cor_et_locality).text.toString()
                addressBean.landmark = currentView.findViewById<EditText>(R.id.cor_et_landmark).text.toString()
                addressBean.district = currentView.findViewById<EditText>(R.id.cor_et_district).text.toString()
                addressBean.pinCode = currentView.findViewById<EditText>(R.id.cor_et_pincode).text.toString()
                addressBean.stateName = currentView.findViewById<EditText>(R.id.cor_et_state).text.toString()
                addressBean.careOf = findViewById<EditText>(R.id.et_cor_care_of).text.toString()
                addressBean.id = AddressPKBean("local")
                addressBean.addressType = "local"
                // The id and type are set before this cast. If the cast or any lookup above
                // throws, the exception is swallowed and the bean is returned with the fields
                // filled so far.
                val temp = currentView.findViewById<Spinner>(R.id.cor_spinner_city).selectedItem as PINBean
                addressBean.cityName = temp.cityName.toString()
            } catch (e: Exception) {
            }
            return addressBean
        }

    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A checked box hides the correspondence fields because getlocalAddressbean then copies
        // the permanent address.
        if(isChecked)
            containerCorAddress.visibility = GONE
        else
            containerCorAddress.visibility = VISIBLE
    }


    // Trims whitespace and control characters at both ends, then replaces double spaces with single ones
    fun parseName(s: String): String {
        var first = 0
        var last = s.length - 1
        var flag = false
        while (first <= last) {
            val index = if (!flag) first else last
            val ch = s[index]
            val isWhitespace = ch.toInt() <= ' '.toInt()
            if (flag) {
                if (!isWhitespace) break
                last--
            } else if (isWhitespace) first++ else flag = true
        }
        return s.subSequence(first, last + 1).toString().replace("  ", " ")
    }


    /**
     * setCorrespondancePincode builds its adapter with this activity, so this must be called
     * first.
     */
    fun setAdditionalParam(activity: Activity, handlerCallback: Handler.Callback) {
        this.handlerCallBack = handlerCallback
        this.activity = activity
        handlePWDRadioGroup()
        updatePWDVisibility()
    }
    fun setAlternateNumber(alternateNumber: String){
        etAlternateNumber.setText(alternateNumber)
        // The supplied number is locked against editing.
        etAlternateNumber.isEnabled=false;
    }
    fun setCorrespondancePincode(result:ArrayList<PINBean>){
        currentView.findViewById<Spinner>(R.id.cor_spinner_city).adapter = PinButterflyAdapter(activity,android.R.layout.simple_spinner_item,result)
        crosspondancePincodelist = result
        currentView.findViewById<Spinner>(R.id.cor_spinner_city).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                val pinBean = currentView.findViewById<Spinner>(R.id.cor_spinner_city).adapter.getItem(position) as PINBean

                // Position 0 is treated as no choice, so district and state are cleared instead of
                // filled.
                if (position != 0) {
                    try {
                        currentView.findViewById<EditText>(R.id.cor_et_district).setText(pinBean.district)
                    }catch (e:Exception){
                    }
                    currentView.findViewById<EditText>(R.id.cor_et_state).setText(pinBean.stateName)
                }
                else {
                    try {
                        currentView.findViewById<EditText>(R.id.cor_et_district).setText("")
                    }catch (e:Exception){}
                    currentView.findViewById<EditText>(R.id.cor_et_state).setText("")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }
    }

    fun setCorrospondanceCity(cityname: String) {
        if (crosspondancePincodelist == null) {
            return
        }
        var count = 0
        var index = 0
        for(data in crosspondancePincodelist!!){
            // This is a substring match that takes the first hit. An empty name matches the first
            // entry. With no match the index stays 0, and selecting it clears district and state
            // through the listener.
            if(data.cityName.contains(cityname))
            {
                index = count
                break
            }
            count++
        }
        try {
            currentView.findViewById<EditText>(R.id.cor_et_district).setText(crosspondancePincodelist!!.get(index).district)
        }catch (e:Exception){}
        currentView.findViewById<Spinner>(R.id.cor_spinner_city).setSelection(index)
    }

}
