/*
 * Shows one customer address together with the company's organization, PAN and GSTIN details as
 * read-only fields, and sends user choices to a host through OnAddressActionListener. The host
 * fills the view with setData and setCompanyDetails and may push pin-code lookups through
 * setPinCodeList or setLocalAddressPincodeFlag; getAddressData and companyData then read the
 * current state back. Both setters switch the two update buttons from the same CustomerCOCP flags,
 * so whichever runs later decides update_company_address. The GST waiver checkbox rebuilds the
 * stored CompanyDetails whenever it is clicked. The context must be a CustomerCOCP, because
 * several methods cast it without checking.
 */
package com.zalmevex.cocp.view.customer.customerInfo.customview

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import com.zalmevex.cocp.data.model.CompanyDetails
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.cyvobex.utility.showToast
import com.google.android.material.textfield.TextInputLayout

import kotlinx.android.synthetic.main.address_custom_view.view.*

import unnamed.LayoutIds
import unnamed.PinCodeAdapter
import unnamed.StringResourceIds2
import unnamed.StyleIds2
import unnamed.ViewIds
import unnamed.PaymentModeProvider.disableTextInput

class AddressCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var rootView: View

    /**
     * Stays null until set is called; every callback goes through a safe call, so before that,
     * clicks and forwarded events are silently dropped.
     */
    private var listener: OnAddressActionListener? = null


    /**
     * Replaces any earlier listener; only one receiver is held at a time.
     */
    fun set(onClickListener: OnAddressActionListener) {
        listener = onClickListener
    }

    /**
     * Written only by buildCompanyDetails, so reading companyData before setCompanyDetails has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var companyDetailsRequest: CompanyDetails
    private var addressData: AddressBean? = null
    private var pinCodeList: ArrayList<PinCodeCocpResponseBean.PINBean>? = null
    private var fromUploadGstinBehavDoc = false
    var multipleImagesGstnBehavDoc: HashMap<Int, String>? = HashMap()
    var addressBean: AddressBean? = null
    private var landmark: String = ""
    private var city: String = ""
    private var addressType: String = ""
    var gstDocNum: String = ""
    var gstPlaceOfIssue: String = ""
    var gstIssueDate: String = ""
    var gstExpireDate: String = ""

    init {
        // With attachToRoot true, inflate returns this view itself, and the synthetic view
        // references only resolve after this line, so setupExpandCollapse must come after it.
        val view = LayoutInflater.from(context).inflate(LayoutIds.address_custom_view, this, true)
        rootView = view

        setupExpandCollapse()


    }

    val companyData: CompanyDetails get() = companyDetailsRequest

    /**
     * The two icons swap visibility: tapping img_expand hides the address block and shows
     * img_collapse, and tapping img_collapse shows the block again and brings back img_expand.
     */
    private fun setupExpandCollapse() {
        img_expand.setOnClickListener {
            layout_company_address.visibility = View.GONE
            img_expand.visibility = View.GONE
            img_collapse.visibility = View.VISIBLE
        }
        img_collapse.setOnClickListener {
            layout_company_address.visibility = View.VISIBLE
            img_expand.visibility = View.VISIBLE
            img_collapse.visibility = View.GONE
        }
    }


    private fun buildCompanyDetails(
        gstNumber: String?,
        companyAccountNumber: String?,
        billingAccountNumber: String?,
        cinNumber: String?,
        payToBillingAccountNumber: String?,
        parentBillingAccountNumber: String?,
        accountSegment: String?,
        rootAccountNumber: String?,
        gstWaiverCheck: Boolean,
        dateOfIssueGSTN: String?,
        placeOfIssueGSTN: String?,
        issuingAuthorityGSTN: String?,
        dateOfIssuePAN: String?,
        placeOfIssuePAN: String?,
        issuingAuthorityPAN: String?,
        gstWaiverDocNo: String?,
        gstWaiverPlaceOfIssue: String?,
        gstWaiverIssueDate: String?,
        gstWaiverExpiryDate: String?
    ) {
        // Organization name and PAN are read from the on-screen fields at call time rather than
        // passed in, so the result mirrors whatever those fields currently hold.
        companyDetailsRequest = CompanyDetails(
            txtInpLay_organization_name.editText!!.text.toString(),
            txtInpLay_panno.editText!!.text.toString(),
            gstNumber,
            billingAccountNumber,
            companyAccountNumber,
            cinNumber,
            payToBillingAccountNumber,
            parentBillingAccountNumber,
            accountSegment,
            rootAccountNumber,
            gstWaiverCheck,
            dateOfIssueGSTN,
            placeOfIssueGSTN,
            issuingAuthorityGSTN,
            dateOfIssuePAN,
            placeOfIssuePAN,
            issuingAuthorityPAN,
            gstWaiverDocNo,
            gstWaiverPlaceOfIssue,
            gstWaiverIssueDate,
            gstWaiverExpiryDate
        )
    }

    /**
     * Every field filled through here is also made read-only by disableTextInput, so none of the
     * address fields can be edited by the user.
     */
    private fun setLayoutText(input: String?, editText: TextInputLayout?) {
        editText?.editText?.setText(input)
        disableTextInput(editText)
    }


    /**
     * City is written only into addressBean; txt_city keeps its text, and getAddressData reads the
     * city from that field.
     */
    private fun setPinCodeData(selectedPinCodeData: PinCodeCocpResponseBean.PINBean) {
        addressBean?.district = selectedPinCodeData.district
        addressBean?.city = selectedPinCodeData.cityName
        addressBean?.state = selectedPinCodeData.stateName
        setLayoutText(selectedPinCodeData.stateName, textState)
        setLayoutText(selectedPinCodeData.district, tv_district)
    }

    /**
     * Builds a new bean from the current field text each time, but addressType and landmark come
     * from the values captured by setData, not from any field.
     */
    fun getAddressData(): AddressBean {
        return AddressBean(
            txtInpLay_address.editText!!.text.toString(),
            addressType,
            txt_city.editText!!.text.toString(),
            text_pin.editText!!.text.toString(),
            textState.editText!!.text.toString(),
            textViewCounty.editText!!.text.toString(),
            tv_buldingno.editText!!.text.toString(),
            tv_street_address.editText!!.text.toString(),
            tv_area.editText!!.text.toString(),
            tv_district.editText!!.text.toString(),
            landmark

        ).also {
            // Each call overwrites the earlier snapshot.
            addressData = it // Keep the last built address
        }
    }

    /**
     * Fails, with a toast, only when the waiver box is unchecked and the GSTIN field is empty;
     * with the waiver checked, an empty GSTIN still returns true.
     */
    fun validateGstin(): Boolean? {
        if (!gst_waiver_check.isChecked) {
            if (txtInpLay_gstin_number?.editText?.text.toString().isEmpty()) {
                showToast(context, "Please update GST Number Or Check  \"GST Waiver not required\"")
                return false
            }
        }
        return true
    }


    /**
     * Both parameters shadow the properties of the same name, so everything below, including the
     * dialog lambdas, works on the passed-in objects, and the property changes only through
     * buildCompanyDetails.
     */
    fun setCompanyDetails(companyDetailsRequest: CompanyDetails, addressBean: AddressBean) {
        txtInpLay_organization_name.editText!!.setText(companyDetailsRequest.organizationName)
        txtInpLay_panno.editText!!.setText(companyDetailsRequest.panNumber)
        txtInpLay_panno.visibility = View.VISIBLE
        txtInpLay_organization_name.visibility = View.VISIBLE
        // In the company-premises journey the waiver box is hidden and the GSTIN field is left
        // untouched.
        if ((context as CustomerCOCP).isCompanyPremisesJourney()) {
            gst_waiver_check.visibility = View.GONE
        } else {
            gst_waiver_check.visibility = View.VISIBLE
            // Throws if the passed object has a null gst_waiver_check.
            gst_waiver_check.isChecked = companyDetailsRequest.gst_waiver_check!!
            companyDetailsRequest.gstNumber
            txtInpLay_gstin_number.editText?.setText(companyDetailsRequest.gstNumber)
            txtInpLay_gstin_number.visibility = View.VISIBLE
            txtGstNumberNote.visibility = View.VISIBLE
            gst_waiver_check.visibility = View.VISIBLE
            // A GST number on record forces the waiver off and locks it. For example, gstNumber ""
            // leaves the box enabled with its stored value, while any non-empty number unchecks
            // and disables it.
            if (!companyDetailsRequest.gstNumber.isNullOrEmpty()) {
                gst_waiver_check.isChecked = false
                gst_waiver_check.isEnabled = false
            } else {
                gst_waiver_check.isEnabled = true
            }
        }
        // Runs in both branches, so the GSTIN field is read-only in either journey.
        disableTextInput(txtInpLay_gstin_number)
        // Each click rebuilds companyDetailsRequest with the new checkbox state. All other values
        // are copied from the object passed to this call, while name and PAN are re-read from the
        // fields.
        gst_waiver_check.setOnClickListener {
            buildCompanyDetails(
                companyDetailsRequest.gstNumber,
                companyDetailsRequest.companyAccountNumber,
                companyDetailsRequest.billingAccountNumber,
                companyDetailsRequest.cinNumber,
                companyDetailsRequest.payToBillingAccountNumber,
                companyDetailsRequest.parentBillingAccountNumber,
                companyDetailsRequest.accountSegment,
                companyDetailsRequest.rootAccountNumber,
                gst_waiver_check.isChecked,
                companyDetailsRequest.dateOfIssueGSTN,
                companyDetailsRequest.placeOfIssueGSTN,
                companyDetailsRequest.issuingAuthorityGSTN,
                companyDetailsRequest.dateOfIssuePAN,
                companyDetailsRequest.placeOfIssuePAN,
                companyDetailsRequest.issuingAuthorityPAN,
                companyDetailsRequest.gstWaiverDocNo,
                companyDetailsRequest.gstWaiverPlaceOfIssue,
                companyDetailsRequest.gstWaiverIssueDate,
                companyDetailsRequest.gstWaiverExpiryDate
            )
        }

        // Builds the initial companyDetailsRequest so that companyData is available right after
        // this call.
        buildCompanyDetails(
            companyDetailsRequest.gstNumber,
            companyDetailsRequest.companyAccountNumber,
            companyDetailsRequest.billingAccountNumber,
            companyDetailsRequest.cinNumber,
            companyDetailsRequest.payToBillingAccountNumber,
            companyDetailsRequest.parentBillingAccountNumber,
            companyDetailsRequest.accountSegment,
            companyDetailsRequest.rootAccountNumber,
            gst_waiver_check.isChecked,
            companyDetailsRequest.dateOfIssueGSTN,
            companyDetailsRequest.placeOfIssueGSTN,
            companyDetailsRequest.issuingAuthorityGSTN,
            companyDetailsRequest.dateOfIssuePAN,
            companyDetailsRequest.placeOfIssuePAN,
            companyDetailsRequest.issuingAuthorityPAN,
            companyDetailsRequest.gstWaiverDocNo,
            companyDetailsRequest.gstWaiverPlaceOfIssue,
            companyDetailsRequest.gstWaiverIssueDate,
            companyDetailsRequest.gstWaiverExpiryDate
        )

        val customerCOCP =
            (context as CustomerCOCP)
        // Repush, fetch-bulk and draft modes all hide both update buttons; only the default mode
        // shows the company update button.
        if (customerCOCP.isRepush()) {
            update_company_address.visibility = GONE
            update_address.visibility = GONE
        } else if (customerCOCP.isFetchBulkFlag()) {
            update_company_address.visibility = GONE
            update_address.visibility = GONE

        } else if (customerCOCP.isDraftFlag()) {

            update_company_address.visibility = GONE
            update_address.visibility = GONE
        } else {
            update_company_address.visibility = VISIBLE
            update_address.visibility = GONE
        }

        update_company_address.setOnClickListener {
            // The dialog is not cancelable, so it closes only through the close icon or after a
            // radio choice.
            val dialog = Dialog(context, StyleIds2.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.setContentView(LayoutIds.update_choice_layout)
            val btncloseDialog = dialog.findViewById(ViewIds .close) as ImageView
            val rblytLayout = dialog.findViewById(ViewIds . radioGroupChoice) as RadioGroup
            // Throws if addressType is null. Billing and registered addresses do not offer the
            // address-update option.
            if (addressBean.addressType?.equals("Billing Address")!! || addressBean.addressType?.equals("Registered Address")!!) {
                dialog.findViewById<RadioButton>(ViewIds .rbAddress).visibility = View.GONE
            } else {
                dialog.findViewById<RadioButton>(ViewIds .rbAddress).visibility = View.VISIBLE
            }
            rblytLayout.setOnCheckedChangeListener { group, checkedId ->
                val selectedRadioButton = group.findViewById(checkedId) as RadioButton
                // The checked button is matched by its label text against string resources; a
                // label matching none of them triggers no callback, but the dialog is still
                // dismissed.
                when (selectedRadioButton.text) {

                    resources?.getString(StringResourceIds2.updateadress) -> listener?.onUpdateAddress(addressBean)

                    resources?.getString(StringResourceIds2.updateorganization) -> listener?.onUpdateOrganization(
                        companyDetailsRequest, addressBean
                    )

                    // A null number becomes the text "null" through toString.
                    resources?.getString(StringResourceIds2.updategstin)    -> listener?.onGstinOrPanUpdate(companyDetailsRequest.gstNumber.toString(), companyDetailsRequest, "GSTIN")
                    resources?.getString(StringResourceIds2.updatepan)      -> listener?.onGstinOrPanUpdate(companyDetailsRequest.panNumber.toString(), companyDetailsRequest, "PAN")
                    // The combined GSTIN-and-PAN option sends the same GST number and "GSTIN" type
                    // as the GSTIN-only option.
                    resources?.getString(StringResourceIds2.updategstinpan) -> listener?.onGstinOrPanUpdate(companyDetailsRequest.gstNumber.toString(), companyDetailsRequest, "GSTIN")

                }
                dialog.dismiss()
            }
            btncloseDialog.setOnClickListener { dialog.dismiss() }
            dialog.show()

        }
    }

    /**
     * Callbacks from this view to its host; the dialog choices, the update_address button and the
     * forwarding methods below each call one of them.
     */
    interface OnAddressActionListener {
        fun onUpdateAddress(uppdateAddress: AddressBean)

        fun onUpdateOrganization(companyDetails: CompanyDetails, addressBean: AddressBean)

        fun onGstinOrPanUpdate(gstinOrPan: String, companyDetails: CompanyDetails, type: String)
        fun onImageClick(
            imagesCounter: Int,
            imageUrl: String,
            imageTypeTool: String?,
        )

        fun setDate(
            date: String,
        )
    }


    /**
     * Throws if data is null, despite the nullable type. A null landmark, type or city is stored
     * as the text "null", because toString is called on a nullable value.
     */
    fun setData(data: AddressBean?) {
        addressBean = data
        landmark = data?.landmark.toString()
        addressType = data?.addressType.toString()
        city = data?.city.toString()
        setLayoutText(data!!.address, txtInpLay_address)
        setLayoutText(data.pincode, text_pin)
        setLayoutText(data.state, textState)
        setLayoutText(data.country, textViewCounty)
        setLayoutText(data.buildingNumber, tv_buldingno)
        setLayoutText(data.streetAddress, tv_street_address)
        setLayoutText(data.sector, tv_area)
        setLayoutText(data.city, txt_city)

        disableTextInput(txtInpLay_organization_name)
        disableTextInput(txtInpLay_panno)


        // The same mode checks as in setCompanyDetails, but the default branch shows the address
        // button and hides the company button, overriding whatever setCompanyDetails set earlier.
        val customerCOCP = (context as CustomerCOCP)
        if (customerCOCP.isRepush()) {
            update_company_address.visibility = GONE
            update_address.visibility = GONE
        } else if (customerCOCP.isFetchBulkFlag()) {
            update_company_address.visibility = GONE
            update_address.visibility = GONE
        } else if (customerCOCP.isDraftFlag()) {
            update_company_address.visibility = GONE
            update_address.visibility = GONE
        } else {
            update_company_address.visibility = GONE
            update_address.visibility = VISIBLE
        }

        // Runs after the mode checks, so billing and registered addresses never show the address
        // button, whatever the mode; a null addressType throws here.
        if (data.addressType?.equals("Billing Address")!! || data.addressType?.equals("Registered Address")!!) {
            update_address.visibility = GONE
        }

        // The listener receives the bean passed to this call, not the edited field contents.
        update_address.setOnClickListener {
            listener?.onUpdateAddress(data)
        }


    }

    fun setHeader(header: String) {
        addressHeader.text = header
    }

    val listnerCheck: Boolean
        get() = false

    /**
     * Replaces the stored map outright, even with null; the type argument is not read.
     */
    fun setImage(images: HashMap<Int, String>?, type: String?) {
        multipleImagesGstnBehavDoc = images
    }


    /**
     * Only a non-null, non-empty map replaces the stored one; null or empty input keeps the
     * previous images.
     */
    fun setGSTWaiverImage(images: HashMap<Int, String>?) {
        if (images != null) {
            if (images.size > 0) {
                multipleImagesGstnBehavDoc = images
            }
        }
    }

    /**
     * Same effect as selecting a pin-code entry, but with values supplied directly by the caller.
     */
    fun setLocalAddressPincodeFlag(districtName: String?, cityName: String?, stateName: String?) {
        this.addressBean?.district = districtName
        this.addressBean?.city = cityName
        this.addressBean?.state = stateName
        setLayoutText(stateName, textState)
        setLayoutText(districtName, tv_district)
    }

    /**
     * The first entry is applied immediately, so an empty list throws IndexOutOfBoundsException.
     */
    fun setPinCodeList(pinCodeList: ArrayList<PinCodeCocpResponseBean.PINBean>) {
        this.pinCodeList = pinCodeList
        val adapter = PinCodeAdapter(context , LayoutIds.custom_item_view, pinCodeList!!)
        setPinCodeData(pinCodeList[0])
    }



    /**
     * Maps a clicked position back into the list stored by setPinCodeList; if no list was stored,
     * the null check throws.
     */
    private val pinCodeClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            val selectedPinCodeData = pinCodeList?.get(position)
            setPinCodeData(selectedPinCodeData!!)
        }

    /**
     * setData sets this button's visibility again, so this call only sticks if it comes after
     * setData.
     */
    fun hideUpdateAddress() {
        update_address.visibility = GONE
    }

    fun isGstWaiverChecked(): Boolean {
        return gst_waiver_check.isChecked
    }

    fun setIssueDate(issueDate: String) {

    }
    /**
     * Forwards the status to the listener, if one is set.
     */
    fun setDate(status: String) {
        listener?.setDate(status)
    }

    fun setExpireDate(issueDate: String) {
    }

    /**
     * Passes the image index, URL and type on to the listener unchanged.
     */
    fun setImageClick(imagesCounter: Int, image: String, imageType: String?) {
        listener?.onImageClick(imagesCounter, image, imageType)
    }

    fun setFromUploadGstinBehavDoc(b: Boolean) {
        fromUploadGstinBehavDoc = b
    }
}
