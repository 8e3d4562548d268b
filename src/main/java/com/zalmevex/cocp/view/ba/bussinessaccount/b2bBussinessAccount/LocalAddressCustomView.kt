/*
 * Runs a collapsible local-address form with proof-of-address (POA) fields and a horizontal strip
 * of proof images, inflated into this LinearLayout when it is built. The host calls setListner
 * first and then setdata once; setdata wires the click and text listeners. Those listeners forward
 * user activity and requests (pincode lookup, date picking, image upload, copy from billing or
 * registered address) through ClickListener, mostly tagged with the addressType given to setdata.
 * The host replies through setPincodeData, setDate, setImageData, setBillingToLocalAddress or
 * setRegisterToLocalAddress. The String properties read the field texts back, and validate checks
 * them in a fixed order. Every view lookup goes through findCachedView, and proofImages is the one
 * list the image adapter is refreshed from.
 */
package com.zalmevex.cocp.view.ba.bussinessaccount.b2bBussinessAccount

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.cocp.data.model.CommonAddressData
import com.zalmevex.cocp.data.model.DocList
import com.zalmevex.cocp.data.model.ImageDetails
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.cyvobex.utility.showToast
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.ArrayList
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher

class LocalAddressCustomView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Host callbacks; every one except onUserInteraction receives the addressType stored by
     * setdata, which tells the host which instance raised it. onUserInteraction fires on field
     * edits, POA item clicks, radio clicks, image adds and image clears.
     */
    interface ClickListener {
        /**
         * dateType is always "Local_Address_date" from this view; expiryDate is true only for the
         * expiry field, and the host answers through setDate with the same flag.
         */
        fun onDateClick(dateType: String, expiryDate: Boolean, currentAddressType: Int)
        /**
         * noOfFiles is the count the list would reach after this upload, for example 3 when two
         * images are already held.
         */
        fun onImageUploadRequest(dateType: String, addressType: Int, noOfFiles: Int)
        /**
         * Raised only when the pincode field reaches exactly six characters while the city field
         * is blank; the host answers through setPincodeData.
         */
        fun onPincodeEntered(pinData: PinCodeRequest, selectAddressType: Int)
        fun onBillingSameChecked(selectAddressType: Int)
        fun onRegisterSameChecked(selectAddressType: Int)
        fun onUserInteraction()
    }
    /**
     * Maps a view id to the view found for it; only found views are stored, so a missing id is
     * searched again on each call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Stays 1 until setdata stores the caller's value; it is sent back in callbacks and used in
     * the image upload tag.
     */
    private var addressType =1
    /**
     * Shared with the image adapter: after each change the list is passed to setData so the strip
     * shows it.
     */
    private val proofImages = ArrayList<ImageDetails>()
    /**
     * Filled by setPoaTypes, which only appends, so calling it twice lists every document name
     * twice.
     */
    var localProofType = ArrayList<String>()
    /**
     * Null until setdata runs; before then, image changes update proofImages but refresh nothing
     * because of the safe calls.
     */
    private var proofImageAdapter: unnamed.ImageAdapter? = null
    /**
     * Must be set through setListner before any listener added by setdata fires; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var clickListner :ClickListener
    fun setListner(clickListener:ClickListener){
        clickListner=clickListener
    }



    /**
     * getOrPut runs findViewById only on a cache miss; when that returns null, the non-local
     * return exits with null and stores nothing. Because T is erased, as? T does not check the
     * type here, so a wrong T shows up as a ClassCastException where the caller uses the result.
     */
    private fun <T : View> findCachedView(resId: Int): T? {
        return viewCache.getOrPut(resId) { findViewById<View>(resId) ?: return null } as? T
    }
    /**
     * Inflates the address layout with attachToRoot true during construction, so every child id
     * exists as soon as the instance does; viewCache is declared above it and is therefore ready
     * first.
     */
    private val rootView = LayoutInflater.from(context).inflate(unnamed.LayoutIds.include_address_details, this, true)
    /**
     * Wires all listeners and the image list. Each call adds another set of text watchers instead
     * of replacing them, so calling it twice doubles every onUserInteraction and pincode lookup.
     */
    fun setdata(addressType:Int){
        findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOAType)?.hint ="POA ID Type *"

        this.addressType=addressType
        findCachedView<TextView>(unnamed.ViewIds.tvAddressHeader)?.text ="Local Address POA"

        // The proof-image group, POA group and both "same as" radios start visible; the header
        // click below toggles them.
        findCachedView<Group>(unnamed.ViewIds.grpProofImages)?.visibility = VISIBLE
        findCachedView<Group>(unnamed.ViewIds.grpPOA)?.visibility = VISIBLE

        findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.visibility = VISIBLE
        findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.visibility = VISIBLE

        // Expand/collapse toggle: each click turns the arrow a further 180 degrees and flips the
        // form groups together.
        findCachedView<ConstraintLayout>(unnamed.ViewIds.clMain)?.setOnClickListener {
            findCachedView<AppCompatImageView>(unnamed.ViewIds.ivExpand)?.animate()?.rotationBy(180f)
            val visibility =
                if (findCachedView<TextInputLayout>(unnamed.ViewIds.tilHouseNumber)?.visibility == GONE) VISIBLE else GONE
            findCachedView<Group>(unnamed.ViewIds.group)?.visibility = visibility
            findCachedView<Group>(unnamed.ViewIds.grpProofImages)?.visibility = visibility
            findCachedView<Group>(unnamed.ViewIds.grpPOA)?.visibility = visibility

            findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.visibility = visibility
            findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.visibility = visibility
            // The !! makes clLayout a required view; without it the first header click throws a
            // NullPointerException.
            androidx.transition.TransitionManager.beginDelayedTransition(findCachedView<ConstraintLayout>(unnamed.ViewIds.clLayout)!!, androidx.transition.AutoTransition())
            findCachedView<ConstraintLayout>(unnamed.ViewIds.clLayout)?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        }


        // A complete 6-digit pincode triggers a city/district/state lookup while the city is still empty
        findCachedView<TextInputLayout>(unnamed.ViewIds.tilPinccode)?.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                clickListner.onUserInteraction()
                // For example, typing the sixth digit of a pincode while city is blank builds a
                // PinCodeRequest and asks the host for a lookup. If city already has text, a
                // six-character pincode triggers nothing.
                if (text != null && text.length == 6) {
                    if (findCachedView<TextInputEditText>(unnamed.ViewIds.tieCity)?.text.toString() == "") {
                        val pinData = PinCodeRequest()
                        pinData.userPincode = text.toString()
                        clickListner.onPincodeEntered(pinData, this@LocalAddressCustomView.addressType)
                    }
                } else {
                    // Any length other than six, such as deleting one digit to leave five, blanks
                    // city, district and state. City is then empty again, so the next complete
                    // pincode triggers a new lookup.
                    findCachedView<TextInputLayout>(unnamed.ViewIds.tilCity)?.editText?.setText("")
                    findCachedView<TextInputLayout>(unnamed.ViewIds.tilDistrict)?.editText?.setText("")
                    findCachedView<TextInputLayout>(unnamed.ViewIds.tilState)?.editText?.setText("")
                }
            }
        })

        // The proof images scroll horizontally in one row, not reversed.
        findCachedView<RecyclerView>(unnamed.ViewIds.rvProofImages)?.layoutManager =LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        // The adapter works on the proofImages list itself; its item-click lambda does nothing.
        proofImageAdapter = unnamed.ImageAdapter(context, proofImages) { }
        findCachedView<RecyclerView>(unnamed.ViewIds.rvProofImages)?.adapter =proofImageAdapter

        findCachedView<AppCompatImageView>(unnamed.ViewIds.ivAddImage)?.setOnClickListener {
            // A request is sent only while fewer than six images are held; with six already
            // present, only the toast is shown.
            if (proofImages.size < 6) {
                clickListner.onUserInteraction()
                // The tag carries the address type, for example "LOCAL_ADDRESS_IMAGE_2" when
                // setdata got 2, plus the next count, such as 4 when three images are held.
                clickListner.onImageUploadRequest("LOCAL_ADDRESS_IMAGE_$addressType",addressType,proofImages.size + 1)
            } else
                showToast("Can't upload more than 5 images")
        }
        // Both date fields call the same callback and are told apart only by the expiry flag,
        // false here and true on the next line.
        findCachedView<AppCompatEditText>(unnamed.ViewIds.tieIssueDateID)?.setOnClickListener { clickListner.onDateClick("Local_Address_date", false, addressType) }
        findCachedView<AppCompatEditText>(unnamed.ViewIds.tieExpDateID)?.setOnClickListener { clickListner.onDateClick("Local_Address_date", true, addressType) }

        // Empties the image list, refreshes the strip and hides this label; the text fields are
        // left untouched.
        findCachedView<TextView>(unnamed.ViewIds.tvAddressClear)?.setOnClickListener {
            clickListner.onUserInteraction()
            proofImages.clear()
            proofImageAdapter?.setData(proofImages)
            findCachedView<TextView>(unnamed.ViewIds.tvAddressClear)?.visibility =GONE
        }
        // billing same
        findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.setOnClickListener {
            clickListner.onUserInteraction()
            // A RadioButton cannot be unchecked by clicking it again, so isSelected serves as this
            // view's own flag for copy-from-billing mode. Not selected means start the copy;
            // selected means leave it.
            if (!findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)!!.isSelected) {
                findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isChecked = false
                // This handler does not set isSelected. In this class, only
                // setBillingToLocalAddress and setRepushAutoFillData set it, so until the host
                // calls one of them the next click takes this branch again.
                clickListner.onBillingSameChecked(addressType)
            } else {
                findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isSelected = false
                findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isChecked = false
                findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isSelected = false
                findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isChecked = false

                // setBillingToLocalAddress left the fields empty and hidden, so leaving billing
                // mode shows them again and passes them to enableInput, still empty.
                showAddressFields()
            }

        }
        // Register same
        findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.setOnClickListener {
            clickListner.onUserInteraction()
            // Same isSelected toggle as the billing radio; starting register mode unchecks billing
            // and, only here, shows the fields before notifying the host.
            if (!findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)!!.isSelected) {
                findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isChecked = false
                // Register mode keeps the fields visible and editable, unlike billing mode, so a
                // form hidden by an earlier billing copy is shown again before the host fills it.
                showAddressFields()
                clickListner.onRegisterSameChecked(addressType)
            } else {
                findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isSelected = false
                findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isChecked = false
                findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isSelected = false
                findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isChecked = false
                // Leaving register mode wipes the copied values and images, then shows the fields
                // again.
                clearAddressFields()
                showAddressFields()
            }
        }

        // The address and POA text watchers below only report activity to the host; they do not
        // validate or change any field.
        findCachedView<TextInputLayout>(unnamed.ViewIds.tilHouseNumber)?.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                clickListner.onUserInteraction()
            }
        })
        findCachedView<TextInputLayout>(unnamed.ViewIds.tilBuildingName)?.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                clickListner.onUserInteraction()
            }
        })
        findCachedView<TextInputLayout>(unnamed.ViewIds.tilLocality)?.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                clickListner.onUserInteraction()
            }
        })
        findCachedView<TextInputLayout>(unnamed.ViewIds.tilLandMark)?.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                clickListner.onUserInteraction()
            }
        })
        // ListView-style views keep only one item-click listener, so setPoaTypes replaces this one
        // when it runs afterwards.
        findCachedView<AutoCompleteTextView>(unnamed.ViewIds.poaTypeVal)?.setOnItemClickListener { parent, view, position, id ->
            clickListner.onUserInteraction()
        }
        findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOANumber)?.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                clickListner.onUserInteraction()
            }
        })
        findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOAPlaceOfIssue)?.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                clickListner.onUserInteraction()
            }
        })
    }

    /**
     * Appends each POA docName in list order and binds the dropdown to localProofType, so the
     * dropdown shows every name added by earlier calls as well.
     */
    fun setPoaTypes(localPOAType:DocList){
        for (i in localPOAType.POA.indices) {
            localProofType?.add(localPOAType.POA[i].docName)
        }
        // The adapter holds localProofType itself, so later appends to that list are not announced
        // to the adapter.
        val poaTypeAdapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, localProofType)
        findCachedView<AutoCompleteTextView>(unnamed.ViewIds.poaTypeVal)?.setAdapter(poaTypeAdapter)
        // Assigning here replaces the onUserInteraction listener that setdata set on the same
        // view.
        findCachedView<AutoCompleteTextView>(unnamed.ViewIds.poaTypeVal)?.onItemClickListener =  AdapterView.OnItemClickListener { parent, view, position, id ->

            for (index in 0 until localProofType.size){
                if (localPOAType.POA[index].docName == parent.getItemAtPosition(position).toString()){
                    if(localPOAType.POA[index].validationType == "MANUAL"){}

                }
            }
        }
    }
    /**
     * Passes each address and POA layout to GstValidator.enableInput, which is the counterpart of
     * the disableInput calls in setBillingToLocalAddress. It also shows the add-image button and
     * all field groups. The !! calls make every one of these layouts required.
     */
    fun showAddressFields() {
        unnamed.GstValidator.enableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilHouseNumber)!!)
        unnamed.GstValidator.enableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilBuildingName)!!)
        unnamed.GstValidator.enableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilLocality)!!)
        unnamed.GstValidator.enableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilLandMark)!!)
        unnamed.GstValidator.enableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilPinccode)!!)
        unnamed.GstValidator.enableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOAType)!!)
        unnamed.GstValidator.enableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOANumber)!!)
        unnamed.GstValidator.enableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOAPlaceOfIssue)!!)
        unnamed.GstValidator.enableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOAIssueDate)!!)
        unnamed.GstValidator.enableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOAExpDate)!!)
        findCachedView<AppCompatImageView>(unnamed.ViewIds.ivAddImage)?.visibility = VISIBLE
        findCachedView<Group>(unnamed.ViewIds.group)?.visibility = VISIBLE
        findCachedView<Group>(unnamed.ViewIds.grpPOA)?.visibility = VISIBLE
        findCachedView<ConstraintLayout>(unnamed.ViewIds.clDocView)?.visibility = VISIBLE
        // The clear label is shown only when at least one image exists, for example hidden with 0
        // images and shown with 1.
        findCachedView<TextView>(unnamed.ViewIds.tvAddressClear)?.visibility = if (proofImages.size > 0) VISIBLE else GONE
    }

    /**
     * Blanks every text field and the image list but leaves the radio state and field enablement
     * as they are; the register radio handler uses it before calling showAddressFields.
     */
    fun clearAddressFields() {
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieHouseNmber)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieBuildingName)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieLocality)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieLandMark)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tiePincode)?.setText("")
        findCachedView<AutoCompleteTextView>(unnamed.ViewIds.poaTypeVal)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieNumber)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tiePlaceOfIssueID)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieIssueDateID)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieExpDateID)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieCity)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieDistrict)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieState)?.setText("")
        proofImages.clear()
        findCachedView<TextView>(unnamed.ViewIds.tvAddressClear)?.visibility = GONE
        proofImageAdapter?.setData(proofImages)
    }

    /**
     * Same blanking as clearAddressFields, but it also clears both radios' checked and selected
     * flags, returning the view to a fresh state apart from field enablement and visibility.
     */
    fun resetAddressFields() {


        findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isSelected = false
        findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isChecked = false


        findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isSelected = false
        findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isChecked = false

        findCachedView<TextInputEditText>(unnamed.ViewIds.tieHouseNmber)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieBuildingName)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieLocality)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieLandMark)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tiePincode)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieCity)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieDistrict)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieState)?.setText("")
        findCachedView<AutoCompleteTextView>(unnamed.ViewIds.poaTypeVal)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieNumber)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tiePlaceOfIssueID)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieIssueDateID)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieExpDateID)?.setText("")
        findCachedView<TextView>(unnamed.ViewIds.tvAddressClear)?.visibility = GONE
        proofImages.clear()
        proofImageAdapter?.setData(proofImages)

    }

    /**
     * Blanks the pincode and the three lookup fields together, so validate fails on the pincode
     * until a new lookup refills them.
     */
    fun clearPincodeFields(){
        findCachedView<TextInputEditText>(unnamed.ViewIds.tiePincode)?.setText("")
        findCachedView<TextInputLayout>(unnamed.ViewIds.tilCity)?.editText?.setText("")
        findCachedView<TextInputLayout>(unnamed.ViewIds.tilDistrict)?.editText?.setText("")
        findCachedView<TextInputLayout>(unnamed.ViewIds.tilState)?.editText?.setText("")
    }

    /**
     * Reads the checked state, not the isSelected mode flag; the !! throws if the radio is
     * missing.
     */
    fun isBillingSameChecked(): Boolean {
        return findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)!!.isChecked
    }
    fun isRegisterSameChecked(): Boolean {
        return findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)!!.isChecked
    }

    /**
     * Routes the host's date string to the issue field when expiryDate is false and to the expiry
     * field otherwise, matching the flag sent in onDateClick.
     */
    fun setDate(date:String,expiryDate: Boolean) {
        if (!expiryDate)
            findCachedView<TextInputEditText>(unnamed.ViewIds.tieIssueDateID)?.setText(date)
        else
            findCachedView<TextInputEditText>(unnamed.ViewIds.tieExpDateID)?.setText(date)
    }

    /**
     * Appends without a limit check; the six-image limit exists only in the add-image click
     * handler. It always shows the strip and the clear label.
     */
    fun setImageData(imageDetails: ImageDetails){
        proofImages.add(imageDetails)
        findCachedView<RecyclerView>(unnamed.ViewIds.rvProofImages)?.visibility = VISIBLE
        findCachedView<TextView>(unnamed.ViewIds.tvAddressClear)?.visibility = VISIBLE
        proofImageAdapter?.setData(proofImages)
    }
    /**
     * Fills the three lookup fields from the host's answer; a null argument leaves that field
     * empty, because TextView.setText treats null as empty text.
     */
    fun setPincodeData(city:String?,district:String?,state:String?){
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieCity)?.setText(city)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieDistrict)?.setText(district)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieState)?.setText(state)
    }

    /**
     * Puts the view in copy-from-billing mode: it marks the billing radio selected, blanks every
     * field and image, disables the inputs and hides the field groups and add button, so the local
     * form is not filled in here.
     */
    fun setBillingToLocalAddress(
        houseNo:String,
        buildingName:String,
        locality:String,
        landMark:String,
        pincode:String,
        proofType:String,
        docNum:String,
        placeOfIssue:String,
        issueDate:String,
        expireDate:String,
        billingPOAImage:ArrayList<ImageDetails>,
        billingSame: Boolean = false,
        regSame:Boolean = false
    ){
        // Setting isSelected true here makes the next billing radio click take the leave-mode
        // branch.
        findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isSelected=true
        findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isSelected=false
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieHouseNmber)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieBuildingName)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieLocality)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieLandMark)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tiePincode)?.setText("")
        findCachedView<AutoCompleteTextView>(unnamed.ViewIds.poaTypeVal)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieNumber)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tiePlaceOfIssueID)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieIssueDateID)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieExpDateID)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieCity)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieDistrict)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieState)?.setText("")
        // Every !! here makes these layouts required; any missing one throws before the groups are
        // hidden.
        unnamed.GstValidator.disableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilHouseNumber)!!)
        unnamed.GstValidator.disableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilBuildingName)!!)
        unnamed.GstValidator.disableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilLocality)!!)
        unnamed.GstValidator.disableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilLandMark)!!)
        unnamed.GstValidator.disableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilPinccode)!!)
        unnamed.GstValidator.disableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOAType)!!)
        unnamed.GstValidator.disableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOANumber)!!)
        unnamed.GstValidator.disableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOAPlaceOfIssue)!!)
        unnamed.GstValidator.disableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOAIssueDate)!!)
        unnamed.GstValidator.disableInput(findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOAExpDate)!!)


        findCachedView<TextView>(unnamed.ViewIds.tvAddressClear)?.visibility =View.GONE
        findCachedView<AppCompatImageView>(unnamed.ViewIds.ivAddImage)?.visibility =View.GONE
        // The images are cleared and the strip refreshed, so proofImages is empty while in billing
        // mode and validate's image check then fails.
        proofImages.clear()
        proofImageAdapter?.setData(proofImages)
        findCachedView<Group>(unnamed.ViewIds.group)?.visibility =View.GONE
        findCachedView<Group>(unnamed.ViewIds.grpPOA)?.visibility =View.GONE
        findCachedView<ConstraintLayout>(unnamed.ViewIds.clDocView)?.visibility =View.GONE
        findCachedView<TextView>(unnamed.ViewIds.tvAddressClear)?.visibility =View.GONE
        if (billingSame && billingSame && regSame){
            findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isChecked = false
            findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isChecked = true
            findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isSelected = false
            findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isSelected = true
        }
    }

    /**
     * Refills the form from saved data; the !! throws a NullPointerException when the argument is
     * null.
     */
    fun setRepushAutoFillData(localAddressDetails: CommonAddressData?){
        // If both flags are true, the register branch wins; if neither is true, the radios are
        // left as they are.
        if (localAddressDetails!!.isSameRegiAdd == true){
            findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isChecked = true
            findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isChecked = false

            findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isSelected = true
            findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isSelected = false
        }else if (localAddressDetails.isSameBillingAdd == true){
            findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isChecked = false
            findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isChecked = true
            findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isSelected = false
            findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isSelected = true
        }

        // City, district and state are not set here, and images are restored separately through
        // setRepushSavedImages.
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieHouseNmber)?.setText(localAddressDetails.buildingNumber)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieBuildingName)?.setText(localAddressDetails.buildingName)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieLocality)?.setText(localAddressDetails.locality)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieLandMark)?.setText(localAddressDetails.landmark)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tiePincode)?.setText(localAddressDetails.pincode)
        findCachedView<AutoCompleteTextView>(unnamed.ViewIds.poaTypeVal)?.setText(localAddressDetails.docType)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieNumber)?.setText(localAddressDetails.docNo)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tiePlaceOfIssueID)?.setText(localAddressDetails.placeOfIssue)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieIssueDateID)?.setText(localAddressDetails.issueDate)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieExpDateID)?.setText(localAddressDetails.expiryDate)
    }

    /**
     * Replaces the held images with a copy of the given list's elements, so later changes to the
     * caller's list do not reach the strip.
     */
    fun setRepushSavedImages(images:ArrayList<ImageDetails>){
        proofImages.clear()
        proofImages.addAll(images)
        findCachedView<RecyclerView>(unnamed.ViewIds.rvProofImages)?.visibility = View.VISIBLE
        // The clear label is shown even when the given list is empty.
        findCachedView<TextView>(unnamed.ViewIds.tvAddressClear)?.visibility =View.VISIBLE
        proofImageAdapter?.setData(proofImages)
    }

    /**
     * Puts the view in register-copy mode: unlike the billing copy, the fields stay enabled and
     * visible and are filled with the passed values.
     */
    fun setRegisterToLocalAddress(
        houseNo:String,
        buildingName:String,
        locality:String,
        landMark:String,
        pincode:String,
        proofType:String,
        docNum:String,
        placeOfIssue:String,
        issueDate:String,
        expireDate:String,
        poaImageList:ArrayList<ImageDetails>?,
    ){
        // Marking register selected makes the next register radio click leave this mode.
        findCachedView<RadioButton>(unnamed.ViewIds.rbLocalRegisterSame)?.isSelected =true
        findCachedView<RadioButton>(unnamed.ViewIds.rbLocalBillingSame)?.isSelected =false
        // All fields, lookup fields included, are blanked first, so city, district and state end
        // empty because no values for them are passed in.
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieHouseNmber)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieBuildingName)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieLocality)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieLandMark)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tiePincode)?.setText("")
        findCachedView<AutoCompleteTextView>(unnamed.ViewIds.poaTypeVal)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieNumber)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tiePlaceOfIssueID)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieIssueDateID)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieExpDateID)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieCity)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieDistrict)?.setText("")
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieState)?.setText("")

        findCachedView<TextInputEditText>(unnamed.ViewIds.tieHouseNmber)?.setText(houseNo)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieBuildingName)?.setText(buildingName)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieLocality)?.setText(locality)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieLandMark)?.setText(landMark)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tiePincode)?.setText(pincode)
        findCachedView<AutoCompleteTextView>(unnamed.ViewIds.poaTypeVal)?.setText(proofType)


        findCachedView<TextInputEditText>(unnamed.ViewIds.tieNumber)?.setText(docNum)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tiePlaceOfIssueID)?.setText(placeOfIssue)

        findCachedView<TextInputEditText>(unnamed.ViewIds.tieIssueDateID)?.setText(issueDate)
        findCachedView<TextInputEditText>(unnamed.ViewIds.tieExpDateID)?.setText(expireDate)
        // A null poaImageList leaves the strip empty, and the clear label is then hidden on the
        // next lines.
        proofImages.clear()
        if (poaImageList != null) {
            proofImages.addAll(poaImageList)
        }
        findCachedView<TextView>(unnamed.ViewIds.tvAddressClear)?.visibility =if (proofImages.size > 0) View.VISIBLE else View.GONE
        proofImageAdapter?.setData(proofImages)
    }

    /**
     * Each getter reads the live field text; if the view is missing, ?.text yields null and
     * toString() turns it into the string "null", not an empty string.
     */
    val houseNmber:String
        get() = findCachedView<TextInputEditText>(unnamed.ViewIds.tieHouseNmber)?.text.toString()
    val buildingName:String
    get() = findCachedView<TextInputEditText>(unnamed.ViewIds.tieBuildingName)?.text.toString()
    val locality:String
    get() = findCachedView<TextInputEditText>(unnamed.ViewIds.tieLocality)?.text.toString()
    val landMark:String
    get() = findCachedView<TextInputEditText>(unnamed.ViewIds.tieLandMark)?.text.toString()
    val city:String
    get() = findCachedView<TextInputEditText>(unnamed.ViewIds.tieCity)?.text.toString()
    val district:String
    get() = findCachedView<TextInputEditText>(unnamed.ViewIds.tieDistrict)?.text.toString()
    val state:String
    get() = findCachedView<TextInputEditText>(unnamed.ViewIds.tieState)?.text.toString()
    val pincode:String
        get() = findCachedView<TextInputEditText>(unnamed.ViewIds.tiePincode)?.text.toString()

    /**
     * Returns whatever text the dropdown shows, whether it was picked from the list or typed in.
     */
    val proofType:String
    get() = findCachedView<AutoCompleteTextView>(unnamed.ViewIds.poaTypeVal)?.text.toString()

    val proofNumber:String
    get() = findCachedView<TextInputEditText>(unnamed.ViewIds.tieNumber)?.text.toString()
    val issueDate:String
    get() = findCachedView<TextInputEditText>(unnamed.ViewIds.tieIssueDateID)?.text.toString()
    val expireDate:String
    get() = findCachedView<TextInputEditText>(unnamed.ViewIds.tieExpDateID)?.text.toString()


    val placeOfIssue:String
    get() = findCachedView<TextInputEditText>(unnamed.ViewIds.tiePlaceOfIssueID)?.text.toString()

    /**
     * Checks the fields in a fixed order and stops at the first failure, marking that layout as
     * having an error, focusing it and setting an error message on its input. Only when every
     * check passes does it return true.
     */
    fun validate(): Boolean {
        if (findCachedView<TextInputEditText>(unnamed.ViewIds.tieHouseNmber)?.text.toString().trim() == "") {
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilHouseNumber)?.isErrorEnabled = true
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilHouseNumber)?.requestFocus()
            findCachedView<TextInputEditText>(unnamed.ViewIds.tieHouseNmber)?.error = "Please enter House number"
            return false

        } else if (findCachedView<TextInputEditText>(unnamed.ViewIds.tieBuildingName)?.text.toString().trim() == "") {
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilBuildingName)?.isErrorEnabled = true
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilBuildingName)?.requestFocus()
            findCachedView<TextInputEditText>(unnamed.ViewIds.tieBuildingName)?.error = "Please enter building name"
            return false
        } else if (findCachedView<TextInputEditText>(unnamed.ViewIds.tieLocality)?.text.toString().trim() == "") {
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilLocality)?.isErrorEnabled = true
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilLocality)?.requestFocus()
            findCachedView<TextInputEditText>(unnamed.ViewIds.tieLocality)?.error = "Please enter locality"

            return false
        } else if (findCachedView<TextInputEditText>(unnamed.ViewIds.tieLandMark)?.text.toString().trim() == "") {
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilLandMark)?.isErrorEnabled = true
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilLandMark)?.requestFocus()
            findCachedView<TextInputEditText>(unnamed.ViewIds.tieLandMark)?.error = "Please enter Land Mark"

            return false
        } else if (findCachedView<TextInputEditText>(unnamed.ViewIds.tiePincode)?.text.toString().trim() == "") {
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilPinccode)?.isErrorEnabled = true
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilPinccode)?.requestFocus()
            findCachedView<TextInputEditText>(unnamed.ViewIds.tiePincode)?.error = "Please enter valid Pincode"
            return false

        }
        else if (findCachedView<TextInputEditText>(unnamed.ViewIds.tieCity)?.text.toString().trim() == "") {
            // City, district and state come from the pincode lookup, so an empty one is reported
            // on the pincode field, for example a pincode typed while the lookup never answered.
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilPinccode)?.isErrorEnabled = true
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilPinccode)?.requestFocus()
            findCachedView<TextInputEditText>(unnamed.ViewIds.tiePincode)?.error = "Please enter valid Pincode"
            return false

        }
        else if (findCachedView<TextInputEditText>(unnamed.ViewIds.tieDistrict)?.text.toString().trim() == "") {
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilPinccode)?.isErrorEnabled = true
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilPinccode)?.requestFocus()
            findCachedView<TextInputEditText>(unnamed.ViewIds.tiePincode)?.error = "Please enter valid Pincode"
            return false

        }
        else if (findCachedView<TextInputEditText>(unnamed.ViewIds.tieState)?.text.toString().trim() == "") {
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilPinccode)?.isErrorEnabled = true
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilPinccode)?.requestFocus()
            findCachedView<TextInputEditText>(unnamed.ViewIds.tiePincode)?.error = "Please enter valid Pincode"
            return false

        }
        else if (findCachedView<AutoCompleteTextView>(unnamed.ViewIds.poaTypeVal)?.text.toString().trim() == "") {
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOAType)?.isErrorEnabled = true
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOAType)?.requestFocus()
            findCachedView<AutoCompleteTextView>(unnamed.ViewIds.poaTypeVal)?.error = "Please select type"
            return false

        }
        else if (findCachedView<TextInputEditText>(unnamed.ViewIds.tieNumber)?.text.toString().trim() == "") {
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOANumber)?.isErrorEnabled = true
            findCachedView<TextInputLayout>(unnamed.ViewIds.tilPOANumber)?.requestFocus()
            findCachedView<TextInputEditText>(unnamed.ViewIds.tieNumber)?.error = "Please enter proof number"
            return false

        }
        else if ((proofImages?.size ?: 0) <= 1 ) {
            Toast.makeText(context, "Please upload atleast 2 local address proof ", Toast.LENGTH_SHORT).show()

            return false
        }
        else {
            return true
        }
    }


}
