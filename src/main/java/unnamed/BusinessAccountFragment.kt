/*
 * Runs a business-account screen made of section rows, each of which opens its own dialog.
 * onCreate takes the activity-scoped BusinessAccountViewModel, picks the interaction id from the
 * CustomerCOCP activity and observes the model's LiveData. afterViewCreated then asks for the
 * section list and, for a draft or repush, the saved draft. The dialogs call back through the
 * listener interfaces for pin-code lookups, CA fetches, date picking and saving; the fragment
 * passes each call to the view model and routes the answer back to the dialog held in a field. A
 * save response closes the dialogs, marks the rows that are filled and shows the proceed button to
 * BillingFragment only once all six parts are present.
 */
package unnamed

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.cocp.data.model.B2BCommonSuccessResponse
import com.zalmevex.cocp.data.model.BusinessDetailItem
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.SuccessResponseBA
import com.zalmevex.cocp.data.model.request.BussinessAccountCARequest
import com.zalmevex.cocp.data.model.request.COCPCADetailsResponse
import com.zalmevex.cocp.data.model.request.KYCDocumentCOCPRequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.showToast
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_business_account.*

class BusinessAccountFragment() : BaseFragment6(), DatePickerDialog.OnDateSetListener,
    AddressDetailsDialog.OnSignatoryActionListener, BusinessAccountDialog.BusinessAccountListener,
    BusinessAccountPaymentDialog.OnConfirmListener, AddSignatoryDialog.SignatoryDialogListener,
    BusinessAccountDialog2.BusinessAccountListener, DocumentPickListener {
    // Starts empty, can be set from the "caID" argument and later from the saved company details;
    // it is handed to BusinessAccountDialog2 and to BillingFragment.
    private var customerAccountNumber : String? =""
    // Records which date field setDate was called for, so onDateSet can send the picked date to
    // the signatory dialog for "DOB" and to the billing dialog, under this same key, for anything
    // else.
    private var pickerType: String = ""
    // Each presenter field keeps the last dialog opened for its section; view model answers go to
    // whichever instance is held, so reopening a section replaces the earlier reference.
    private var accountPresenter: BusinessAccountDialog2? = null
    private var signatoryPresenter: AddSignatoryDialog? = null
    private var addressPresenter: AddressDetailsDialog? = null
    private var billingPresenter: BusinessAccountDialog? = null
    private var paymentPresenter: BusinessAccountPaymentDialog? = null
    private lateinit var baseviewModel: BusinessAccountViewModel
    private var businessDetails : List<BusinessDetailItem?>? = ArrayList()
    private var businessAdapter: BusinessAdapter? = null
    // Last SuccessResponseBA delivered by successLiveData; every newly created dialog receives it,
    // and its parts decide both the row marks and whether the proceed button shows.
    private var businessAccountResponse: SuccessResponseBA? = null
    private var interactionId: String? = null
    // Returned by getGlobalStateLiveDatum; afterViewCreated adds the view model's globalState to
    // it.
    private val globalStateLiveData: ArrayList<MutableLiveData<GlobalState>> = ArrayList()

    /**
     * The entry CustomerCOCP and CaRequestFragment open with a CA/BA response: its CA id becomes
     * the "caID" argument that onCreate reads (empty for a BA repush, which loads the draft by the
     * interaction id that the activity holds).
     */
    constructor(response: B2BCommonSuccessResponse) : this() {
        arguments = Bundle().apply { putString("caID", response.caId) }
    }

    override fun getGlobalStateLiveDatum(): ArrayList<MutableLiveData<GlobalState>> {
        return globalStateLiveData
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so the same BusinessAccountViewModel instance is shared with other
        // fragments of that activity. This throws if the fragment is not attached.
        baseviewModel = activity?.let {
            ViewModelProviders.of(it, getViewModelFactory()).get(BusinessAccountViewModel::class.java)
        }!!
        // A "caID" argument replaces the empty default; it is later handed to BusinessAccountDialog2 and
        // passed on to the billing screen.
        arguments?.getString("caID")?.let {
            customerAccountNumber = it
        }

        (activity as CustomerCOCP).apply {
            // Drafts and repushes keep the activity's own interaction id so fetchBADraft can find
            // the saved data; a new journey takes it from the customer data. Either way the result
            // is written back to the activity.
            interactionId = if (isDraftFlag() || isRepush()) getInteractionId() else getCustomerData().interactionId
            setInteractionId(interactionId)
        }
        // Observers are bound to the fragment's lifecycle, not the view's; every handler first
        // dismisses the progress that the request methods show.
        baseviewModel.globalState?.observe(this, {
            handleGlobalState(it)
        })
        baseviewModel.businessDetailsLiveData?.observe(this, {
            showBusinessDetails(it)
        })
        baseviewModel.caDetailsLiveData.observe(this, {
            handleAccountDetailsResponse(it)
        })
        baseviewModel.successLiveData?.observe(this, {
            handleBusinessAccountResponse(it)
        })
        baseviewModel.errorLiveData?.observe(this, {
            showErrorMessage(it)
        })
        baseviewModel.pinCodeLiveData?.observe(this, {
            handlePinCodeResponse(it)
        })
    }

    private fun handlePinCodeResponse(response: PinCodeCocpResponseBean) {
        dismissProgress(this)
        // The title tells whether the address or the signatory dialog asked for the pin code
        when (response.successResponse?.title.equals("Address Details")) {
            true -> {
                // Only the first pinCodeList entry is used; a null list throws at the !! here.
                addressPresenter?.forwardLocation(
                    response.successResponse?.pinCodeList!![0]?.stateName,
                    response.successResponse?.pinCodeList!![0]?.cityName,
                    response.successResponse?.pinCodeList!![0]?.district
                )
            }
            else -> {
                signatoryPresenter?.applyStateCity(
                    response.successResponse?.pinCodeList!![0]?.stateName,
                    response.successResponse?.pinCodeList!![0]?.cityName
                )
            }
        }
    }

    // Only the message is used, shown as a toast when present.
    private fun handleGlobalState(state: GlobalState) {
        dismissProgress(this)
        state.apply {
            message?.let { text ->
                showToast(text)
            }
        }
    }

    private fun showErrorMessage(message: String?) {
        dismissProgress(this)
        message?.let { text -> showToast(text) }
    }
    // Rebuilds the layout manager and adapter each time the list arrives, after clearing every
    // row's status so all sections start unmarked.
    private fun showBusinessDetails(details: List<BusinessDetailItem?>?) {
        dismissProgress(this)
        businessDetails = details
        // Setting Default status
        businessDetails?.onEach {bean ->
            bean?.status = false
        }
        recycler_view_business.layoutManager = LinearLayoutManager(context)
        // The click callback receives the row's title; each case creates a fresh dialog with the
        // current businessAccountResponse, and a title matching no case does nothing.
        businessAdapter = BusinessAdapter(activity, businessDetails!!){
            when(it){
                "Authorized Signatory Details" ,
                "Company Coordinator Details" ->{
                    // Both signatory titles share AddSignatoryDialog; the title passed in tells it
                    // which of the two it edits.
                    signatoryPresenter = AddSignatoryDialog(activity!!,it,interactionId!!,getCustomerData(),businessAccountResponse)
                    signatoryPresenter!!.setListener(this)
                    signatoryPresenter?.display()
                }

                "Address Details" ->{
                    addressPresenter = AddressDetailsDialog(activity!!,it,interactionId!!,getCustomerData(),businessAccountResponse)
                    addressPresenter!!.setListener(this)
                    addressPresenter?.showDialog()
                }
                "Company Billing Details" ->{
                    billingPresenter = BusinessAccountDialog(activity!!,it,interactionId!!,getCustomerData(),businessAccountResponse)
                    billingPresenter!!.setListener(this)
                    billingPresenter?.showDialog()
                }
                "Company Payment Details" ->{
                    paymentPresenter = BusinessAccountPaymentDialog(activity!!,it,interactionId!!,getCustomerData(),businessAccountResponse)
                    paymentPresenter!!.setConfirmListener(this)
                    paymentPresenter?.display()
                }
                "Company Account Details" -> {
                    // Only the account dialog receives customerAccountNumber.
                    accountPresenter = BusinessAccountDialog2(activity!!,it,interactionId!!,getCustomerData(),businessAccountResponse,customerAccountNumber)
                    accountPresenter!!.setListener(this)
                    accountPresenter?.showDialog()
                }
            }
        }
        recycler_view_business.adapter = businessAdapter
    }
    // CA fetch results go only to the account dialog; if none has been opened, they are dropped
    // after the progress is dismissed.
    private fun handleAccountDetailsResponse(response: COCPCADetailsResponse.FetchResponse) {
        dismissProgress(this)
        accountPresenter?.fillFetchResponse(response)
    }
    private fun handleBusinessAccountResponse(success: SuccessResponseBA) {
        dismissProgress(this)
        businessAccountResponse = success
        // Every held dialog is closed, whichever one submitted the save.
        signatoryPresenter?.close()
        addressPresenter?.dismissDialog()
        billingPresenter?.dismissDialog()
        paymentPresenter?.close()
        accountPresenter?.dismissDialog()
        // A known row is set true when its part of the response is present; when the part is
        // missing its earlier status stays, and only rows of any other type are set false. The
        // account row also takes the new customerAccountNumber from companyDetails.
        businessDetails?.onEach {
            if(it?.type.equals("Company Account Details")){
                if(success.companyDetails!=null) {
                    customerAccountNumber = success.companyDetails?.customerAccountNumber
                    it?.status = true
                }
            }else if(it?.type.equals("Company Billing Details")){
                if(success.companyBillingDetails!=null){
                    it?.status = true
                }
            }else if(it?.type.equals("Company Payment Details")){
                if(success.companyPaymentDetails!=null){
                    it?.status = true
                }
            }else if(it?.type.equals("Authorized Signatory Details")){
                // A signatory row counts as filled only when the list under its key is non-empty,
                // so an empty list leaves the row unmarked.
                if(success.signatoryDetails?.get("authorizedSignatory")?.isNotEmpty() == true){
                    if(success.signatoryDetails!=null){
                        if(success.signatoryDetails!!["authorizedSignatory"]!=null) {
                            it?.status = true
                        }
                    }
                }
            }
            else if(it?.type.equals("Company Coordinator Details")){
                if(success.signatoryDetails?.get("companyCoordinatorSignatory")?.isNotEmpty() == true){
                    if(success.signatoryDetails!=null) {
                        if(success.signatoryDetails!!["companyCoordinatorSignatory"]!=null) {
                            it?.status = true
                        }
                    }
                }
            }
            else if(it?.type.equals("Address Details")){
                if(success.addressDetails?.isNotEmpty() == true){
                    it?.status = true
                }
            }else{
                it?.status = false
            }
        }
        // Pushes the updated statuses to the adapter so the rows redraw.
        businessAdapter?.setData(businessDetails)

        // Uses the same six conditions as the row marks. For example, with company, billing and
        // payment details present and both signatory lists non-empty but addressDetails empty, the
        // button is hidden.
        if(businessAccountResponse?.companyDetails!=null && businessAccountResponse?.companyBillingDetails!=null
            && businessAccountResponse?.companyPaymentDetails!=null && businessAccountResponse?.signatoryDetails?.get("authorizedSignatory")?.isNotEmpty() == true
            && businessAccountResponse?.signatoryDetails?.get("companyCoordinatorSignatory")?.isNotEmpty() == true &&
                    businessAccountResponse?.addressDetails?.isNotEmpty() == true){
            btn_Proceed_ba.visibility = View.VISIBLE
            // The listener is set again on each complete response.
            btn_Proceed_ba.setOnClickListener {
                openBillingFragment(it)
            }
        }else{
            btn_Proceed_ba.visibility = View.GONE
        }

    }

    // BillingFragment receives the interaction id from the saved response rather than the field,
    // the journey type "BA" and the current customerAccountNumber as "caID".
    private fun openBillingFragment(view: View?) {
        val fragment: Fragment = BillingFragment()
        val bundle = Bundle()
        bundle.putString("interactionId", businessAccountResponse?.interactionId)
        bundle.putString("journey_type", "BA")
        bundle.putString("caID", customerAccountNumber)
        fragment.arguments = bundle
        activity!!.addFragment(R.id.framelay, fragment, true)

    }

    // Registers globalState, requests the section list, and for a draft or repush also fetches the
    // saved "BA" draft under the interaction id chosen in onCreate.
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        globalStateLiveData.add(baseviewModel.globalState)
        baseviewModel.loadBusinessDetails()
        val customerCOCP = activity as CustomerCOCP
        if(customerCOCP.isDraftFlag() || customerCOCP.isRepush()) {
            showProgress(this)
            baseviewModel.fetchBADraft(KYCDocumentCOCPRequest(interactionId, "BA"))
        }
    }

    override fun getFragLayoutId(): Int = R.layout.fragment_business_account

    // Called by the address or signatory dialog; the title goes along with the request, and the
    // answer comes back through pinCodeLiveData to handlePinCodeResponse.
    override fun onPinCodeRequested(pinCodeRequest: PinCodeRequest, title: String) {
        showProgress(this)
        baseviewModel.sendPincodeRequest(pinCodeRequest,title)
    }

    // The answer arrives through caDetailsLiveData in handleAccountDetailsResponse; a null
    // interactionId throws at the !! here.
    override fun onFetchRequested(customerAccountNumber: String) {
        showProgress(this)
        baseviewModel.getCADetails(customerAccountNumber = customerAccountNumber,
            interactionId = interactionId!!)
    }

    // Logs the whole request as JSON at error level, then saves it; the result comes back through
    // successLiveData or errorLiveData.
    override fun submitRequest(companyBADetails: BussinessAccountCARequest) {
        showProgress(this)
        companyBADetails.companyBillingDetails?.billPaymentMethod.equals("Cash", true)
        Log.e("this","Account Details ::"+Gson().toJson(companyBADetails))
        baseviewModel.saveBusinessAccountDetails(companyBADetails)
    }

    // Back press asks for confirmation in a dialog that cannot be cancelled; yes finishes the
    // whole activity, no only closes the dialog.
    override fun onBackPressed() {
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.cutsom_layout)
        val yesBtn = dialog.findViewById<View>(R.id.yesBtn) as TextView
        val noBtn = dialog.findViewById<View>(R.id.noBtn) as TextView
        yesBtn.setOnClickListener {
            dialog.dismiss()
            activity!!.finish()
        }
        noBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // DatePicker months are zero-based, hence the +1: monthOfYear 0 with day 9 builds "1/9/"
    // followed by the year before conversion to the dashed form.
    override fun onDateSet(p0: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if(pickerType == "DOB") {
            val newDate: String = GstValidator.convertMmDdYyyyToDashed((monthOfYear + 1).toString() + "/" + dayOfMonth + "/" + year)
            signatoryPresenter?.applyFinalDate(newDate)
        } else {
            val newDate: String = GstValidator.convertMmDdYyyyToDashed((monthOfYear + 1).toString() + "/" + dayOfMonth + "/" + year)
            billingPresenter?.setDateText(pickerType,newDate)
        }
    }

    // The field key is stored in pickerType for onDateSet; "DOB" turns on setDobRestriction,
    // "end_date" turns on setFutureDates, and every picker also gets setRistrictionOfToday(true)
    // before it is shown.
    override fun setDate(date: String) {
        pickerType = date
        val picker = DatePickerFragment2()
        picker.setOnclickLister(this)
        when(pickerType){
            "DOB" -> picker.setDobRestriction(
                true
            )
            "end_date" ->{
                picker.setFutureDates(
                    true
                )
            }
        }
        picker.setRistrictionOfToday(true)
        picker.show(activity!!.supportFragmentManager, "TimePicker")
    }
}
