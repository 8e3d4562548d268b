/*
 * Inflates an address form into this LinearLayout and moves address values between its text fields
 * and AddressDetailsBADetails objects. Child views are reached through findCachedView, which
 * stores each view it finds in viewCache so repeated lookups skip the hierarchy search. setData
 * sets the heading, attaches the pincode watcher and fills the address-type and country dropdowns;
 * whenever the pincode text becomes six characters long, the OnPinCodeEnteredListener in
 * ionClickListener is called. setPincodeData writes state, city and district and passes those
 * fields to CommonUtils2.disableInput, while getSavedData runs validate and builds a model only
 * when every check passes.
 */
package com.zalmevex.cocp.view.ba.bussinessaccount.address.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalmevex.cocp.data.model.request.AddressDetailsBADetails
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.zalmevex.cocp.view.utils.Validation
import com.zalmevex.cocp.view.utils.Validation.FIELD
import com.google.android.material.textfield.TextInputLayout
import java.util.LinkedHashMap
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.ViewIds
import unnamed.CommonUtils2
import unnamed.CocpDataHolder

class AddressBACustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Keyed by view id and filled lazily by findCachedView, only with views that were actually
     * found.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Inflating with attachToRoot set to true returns this layout itself, so rootView refers to
     * this view and searches the same children that findCachedView does.
     */
    private var rootView = LayoutInflater.from(getContext())
        .inflate(LayoutIds.address_details_ba_custom_view, this, true)
    private var header: String? = ""
    /**
     * Read only at the moment the pincode text changes, not when setData runs, so it can be
     * assigned before or after setData, either directly or through set.
     */
    var ionClickListener: OnPinCodeEnteredListener? = null

    /**
     * Checks fields in a fixed order and returns false at the first one the validator rejects, so
     * later fields are not validated in that call. Country, landmark, sector and locality are
     * never checked. Each cast needs the id to resolve to a TextInputLayout; if findCachedView
     * returns null, the cast throws.
     */
    fun validate(): Boolean {
        return when {
            !Validation.validator.validateField(
                Validation.FIELD.ADDRESS_TYPE,
                (findCachedView(ViewIds.txtInpLay_addressba_adress_type) as TextInputLayout)
            ) -> {
                false
            }
            // The address, building name and street address fields all go through the same
            // COMPANY_ADDRESS required rule.
            !Validation.validator.validateRequired(
                FIELD.COMPANY_ADDRESS, (findCachedView(
                    ViewIds.txtInpLay_addressba_address
                ) as TextInputLayout)
            ) -> {
                false
            }

            !Validation.validator.validateRequired(
                FIELD.COMPANY_ADDRESS, (findCachedView(
                    ViewIds.txtInpLay_ba_street_builing_name
                ) as TextInputLayout)
            ) -> {
                false
            }

            !Validation.validator.validateRequired(
                FIELD.COMPANY_ADDRESS, (findCachedView(
                    ViewIds.txtInpLay_baaddress_street_address
                ) as TextInputLayout)
            ) -> {
                false
            }
            !Validation.validator.validateRequired(
                FIELD.PINCODE, (findCachedView(
                    ViewIds.txtInpLay_baaddress_pincode
                ) as TextInputLayout)
            ) -> {
                false
            }
            !Validation.validator.validateField(
                FIELD.STATE,
                (findCachedView(ViewIds.txtInpLay_baaddress_state) as TextInputLayout)
            ) -> {
                false
            }
            !Validation.validator.validateField(
                FIELD.CITY,
                (findCachedView(ViewIds.txtInpLay_baaddress_city) as TextInputLayout)
            ) -> {
                false
            }

            !Validation.validator.validateField(
                FIELD.DISTRICT,
                (findCachedView(ViewIds.txtInpLay_ba_district) as TextInputLayout)
            ) -> {
                false
            }


            else -> true
        }
    }

    /**
     * Returns null whenever validate fails. If a TextInputLayout has no edit text, the safe call
     * gives null, and toString turns that into the literal text "null".
     */
    fun getSavedData(): AddressDetailsBADetails? {
        return if (validate()) {
            val country =
                (findCachedView(ViewIds.txtInpLay_addressba_country) as TextInputLayout).editText
            val pincode =
                (findCachedView(ViewIds.txtInpLay_baaddress_pincode) as TextInputLayout).editText
            val address =
                (findCachedView(ViewIds.txtInpLay_addressba_address) as TextInputLayout).editText
            val city =
                (findCachedView(ViewIds.txtInpLay_baaddress_city) as TextInputLayout).editText
            val streetAddress =
                (findCachedView(ViewIds.txtInpLay_baaddress_street_address) as TextInputLayout).editText
            val addressType =
                (findCachedView(ViewIds.txtInpLay_addressba_adress_type) as TextInputLayout).editText
            val district =
                (findCachedView(ViewIds.txtInpLay_ba_district) as TextInputLayout).editText
            val streetBuildingName =
                (findCachedView(ViewIds.txtInpLay_ba_street_builing_name) as TextInputLayout).editText
            val state =
                (findCachedView(ViewIds.txtInpLay_baaddress_state) as TextInputLayout).editText
            val landmark =
                (findCachedView(ViewIds.textinput_addressba_landmark) as TextInputLayout).editText
            val sector =
                (findCachedView(ViewIds.txtinput_addressba_sector) as TextInputLayout).editText
            val locality =
                (findCachedView(ViewIds.txtInpLay_ba_locality) as TextInputLayout).editText

            // Arguments are positional: country, pincode, address, city, street address, address
            // type, district, building name, state, landmark, sector, locality. Reordering the
            // model's constructor parameters would silently swap fields.
            AddressDetailsBADetails(
                country?.text.toString(),
                pincode?.text.toString(), address?.text.toString(),
                city?.text.toString(), streetAddress?.text.toString(),
                addressType?.text.toString(), district?.text.toString(),
                streetBuildingName?.text.toString(), state?.text.toString(),
                landmark?.text.toString(), sector?.text.toString(),
                locality?.text.toString()
            )
        } else {
            null
        }
    }

    /**
     * Fills every field from the model, with the building-name field taking buildingNumber.
     * Prefixing "" turns each value into text, so a null value would appear as "null". If setData
     * has already attached the pincode watcher, a six-character pincode written here triggers the
     * listener just as typed input does.
     */
    fun setAddressDATA(it: AddressDetailsBADetails) {
        (findCachedView(ViewIds.txtInpLay_addressba_country) as TextInputLayout).editText?.setText("" + it.country)
        (findCachedView(ViewIds.txtInpLay_baaddress_pincode) as TextInputLayout).editText?.setText("" + it.pincode)
        (findCachedView(ViewIds.txtInpLay_addressba_address) as TextInputLayout).editText?.setText("" + it.address)
        (findCachedView(ViewIds.txtInpLay_baaddress_city) as TextInputLayout).editText?.setText("" + it.city)
        (findCachedView(ViewIds.txtInpLay_baaddress_street_address) as TextInputLayout).editText?.setText("" + it.streetAddress)
        (findCachedView(ViewIds.txtInpLay_addressba_adress_type) as TextInputLayout).editText?.setText("" + it.addressType)
        (findCachedView(ViewIds.txtInpLay_ba_district) as TextInputLayout).editText?.setText("" + it.district)
        (findCachedView(ViewIds.txtInpLay_ba_street_builing_name) as TextInputLayout).editText?.setText("" + it.buildingNumber)
        (findCachedView(ViewIds.txtInpLay_baaddress_state) as TextInputLayout).editText?.setText("" + it.state)
        (findCachedView(ViewIds.textinput_addressba_landmark) as TextInputLayout).editText?.setText("" + it.landmark)
        (findCachedView(ViewIds.txtinput_addressba_sector) as TextInputLayout).editText?.setText("" + it.sector)
        (findCachedView(ViewIds.txtInpLay_ba_locality) as TextInputLayout).editText?.setText("" + it.locality)
    }

    fun setData(title: String) {
        val tvHeading = findCachedView(ViewIds.txt_header_baaddress) as TextView
        tvHeading.text = title

        val pincodeEditText =
            (findCachedView(ViewIds.txtInpLay_baaddress_pincode) as TextInputLayout).editText


        pincodeEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires whenever the new text is exactly six characters long. For example, typing
                // the sixth digit of "110001" sends a request, typing a seventh sends nothing, and
                // deleting back to six sends another request. The title given to setData travels
                // with each request.
                if (s?.length == 6) { // a complete pincode has 6 digits
                    val request = PinCodeRequest()
                    request.userPincode = s.toString()

                    ionClickListener?.onPinCodeEntered(request, title)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        val addressType = rootView?.findViewById<TextInputLayout>(ViewIds.txtInpLay_addressba_adress_type)
        val addressTypeView = addressType?.editText as AutoCompleteTextView
        // The address-type field starts with the text "Select", and that text stays there until
        // the user picks a value from the adapter below.
        addressTypeView.setText("Select")

        // The dropdown choices come from the string-array resource, and the ArrayAdapter shows
        // each entry as a simple_list_item_1 row.
        val stringsList = context.resources.getStringArray(ResourceIds.address_type_array)

        val adapter = ArrayAdapter<String>(
            this.context!!,
            android.R.layout.simple_list_item_1,
            stringsList
        )
        addressTypeView.setAdapter(adapter)
        val countryType = rootView?.findViewById<TextInputLayout>(ViewIds.txtInpLay_addressba_country)
        val countryView = countryType?.editText as AutoCompleteTextView
        val cList: List<String> = CocpDataHolder.getCountryNames()
        // Presets the country to the entry equal to "India". If the list has no such entry, the
        // field keeps its current text; duplicate entries only set the same text again.
        for (s in cList) {
            if (s.equals("India")) {
                countryView.setText(
                    s
                )
            }

        }
        // The whole country list becomes the dropdown's suggestions, so the user can replace the
        // preset value.
        val adapterCoutry =
            ArrayAdapter<String>(
                this.context!!,
                android.R.layout.simple_list_item_1,
                cList
            )
        countryView.setAdapter(adapterCoutry)
    }

    /**
     * Writes the given names into the state, city and district fields, then passes each of those
     * layouts to CommonUtils2.disableInput. Because getSavedData reads these same fields, the
     * values set here are what it returns.
     */
    fun setPincodeData(stateName: String, cityName: String, district: String) {
        (findCachedView(ViewIds.txtInpLay_baaddress_state) as TextInputLayout).editText?.setText(
            stateName
        )
        (findCachedView(ViewIds.txtInpLay_baaddress_city) as TextInputLayout).editText?.setText(
            cityName
        )
        (findCachedView(ViewIds.txtInpLay_ba_district) as TextInputLayout).editText?.setText(district)

        CommonUtils2.disableInput(findCachedView(ViewIds.txtInpLay_baaddress_state) as TextInputLayout)
        CommonUtils2.disableInput(findCachedView(ViewIds.txtInpLay_baaddress_city) as TextInputLayout)
        CommonUtils2.disableInput(findCachedView(ViewIds.txtInpLay_ba_district) as TextInputLayout)
    }

    // Finds a child view by id and remembers it for later lookups.
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            // Only found views are cached, so an id with no matching view returns null and is
            // searched again on the next call.
            if (view != null) {
                viewCache[id] = view
            } else {
                return null
            }
        }
        return view
    }

    /**
     * Has the same effect as assigning ionClickListener directly; it replaces any previous
     * listener.
     */
    fun set(onClickListener: OnPinCodeEnteredListener) {
        ionClickListener = onClickListener
    }

    /**
     * Receives a PinCodeRequest holding the six characters that were entered, together with the
     * title that setData was given.
     */
    interface OnPinCodeEnteredListener {
        fun onPinCodeEntered(pincode: PinCodeRequest, title: String)
    }

}
