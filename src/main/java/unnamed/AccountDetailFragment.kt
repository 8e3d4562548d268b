/*
 * Drives the account-detail step of a customer journey. It reads group and tax identifiers from
 * the fragment arguments, can reload a saved draft, looks up state and city from a six-digit
 * pincode, and submits the form together with a device location. All server work goes through an
 * AccountDetailViewModel scoped to the activity. onCreate registers observers on its LiveData
 * before any view exists, and each observer hides the progress that was shown when its request
 * started. A successful save opens BillingFragment, and a back press asks for confirmation before
 * it finishes the activity.
 */
package unnamed

import android.app.Dialog
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.request.APKDetails
import com.zalmevex.cocp.data.model.request.AccountDetailRequest
import com.zalmevex.cocp.data.model.request.CompanyCADetailsRequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.zalmevex.cocp.view.utils.Validation
import com.cyvobex.location_module.LastKnownLocationTime
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.roundTo3Decimal
import com.cyvobex.utility.showToast
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.fragment_account_detail.*

class AccountDetailFragment : BaseFragment6(), DocumentPickListener {


    // Set in onCreate from the activity's ViewModelProvider, so it is the same instance any
    // fragment of that activity gets for this class. It must be set before afterViewCreated reads
    // it.
    private lateinit var viewModel: AccountDetailViewModel
    // Seeded from the arguments in setData and replaced only by non-null server values in
    // fillFields. groupName is sent out as the request's groupName.
    private var groupId: String = ""
    private var gstn: String? = null
    private var pan: String? = null
    private var groupName: String? = null
    private lateinit var locationService: LocationService
    // Chosen at submit time and sent as rounded latitude and longitude.
    private var location: Location? = null
    // Returned to the base class through getGlobalStateLiveDatum. afterViewCreated adds the view
    // model's globalState to it.
    private val globalStateLiveData = ArrayList<MutableLiveData<GlobalState?>>()
    override fun getFragLayoutId() = R.layout.fragment_account_detail

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {

        globalStateLiveData.add(viewModel.globalState)
        // Runs before the draft fetch so that the gstn and pan read from the arguments are already
        // set when the request is built.
        setData()
        if ((activity as CustomerCOCP).isDraftFlag() || (activity as CustomerCOCP).isRepush()) {
            // The saved details come back through getCompanyDetailsRequest and are applied by
            // fillFields.
            viewModel.fetchCompanyDetailsRequest(AccountDetailRequest(gstn, pan ,(activity as CustomerCOCP).getInteractionId()))
        }
        // Look up state and city once a complete six-digit pincode is entered
        txtInpLay_pincode.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Fires on every edit, so a lookup also starts when the text returns to six
                    // characters after a deletion, or when fillFields writes a six-digit pincode
                    // with setText. Any other length sends nothing.
                    if (s?.length == 6) {
                        // Hidden again by populatePinCode or by the error or state observers.
                        showProgress()
                        val data = PinCodeRequest()
                        data.userPincode = "$s"
                        viewModel.sendPincodeRequest(data)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )
        btn_Proceed_account_detail.setOnClickListener {
                submitAccountDetails(this@AccountDetailFragment, it)
        }
        setupListeners()
    }

    override fun onBackPressed() {
        // Because the dialog is not cancelable, back or an outside touch does not close it. Only
        // yesBtn, which also finishes the activity, or noBtn, which only dismisses, closes it.
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(
            R.layout.cutsom_layout
        )
        val yesBtn = dialog.findViewById(R.id.yesBtn) as TextView
        val noBtn = dialog.findViewById(R.id.noBtn) as TextView
        yesBtn.setOnClickListener { dismissAndFinish(dialog, this, it) }
        noBtn.setOnClickListener { dismissDialog(dialog, it) }
        dialog.show()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Built with a 30000 ms timeout and a minimum accuracy of 100. Its result stream is only
        // logged, while submitAccountDetails reads getLastKnownLocation separately.
        locationService = LocationService.LocationServiceBuilder(activity!!)
            .setLoggingEnabled(true)
            .setLastKnownLocationTime(
                LastKnownLocationTime.DEFAULT
            )
            .setTimeoutMillis(30000L)
            .setMinAccuracy(100)
            .build()
        locationService.getLocationResultLiveData().observe(this, { logLocation(it) })
        // Started at creation, so a fix may already exist by the time the user submits.
        locationService.fetchCurrentLocation()

        viewModel =
            ViewModelProvider(activity!!, viewModelFactory()).get(AccountDetailViewModel::class.java)
        // Every observer uses the fragment as lifecycle owner, so it stays active until the
        // fragment is destroyed, not only while the view exists.
        viewModel.getCompanyDetailsSaved().observe(this, { openNextFragment(this, it) })
        viewModel.getCompanyDetailsRequest().observe(this, { fillFields(this, it) })
        viewModel.getPinCodeResponse().observe(this, { populatePinCode(this, it) })
        viewModel.getErrorMessage().observe(this, { showErrorMessage(this, it) })
        viewModel.globalState?.observe(this, { showStateMessage(this, it) })
    }

    private fun dismissDialog(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    private fun logLocation(result: LocationService.LocationResult) {
        Log.e("this", "Latitude::${result.location?.latitude}, Longitude::${result.location?.longitude}:::${result.message}")
    }

    private fun setupListeners() {
    }

    // Writes into views, so it needs the view to exist. The state and city layouts are always
    // passed to disableInput because they are filled by the pincode lookup.
    private fun setData() {


        arguments?.let {
                // Only non-null argument values overwrite the defaults; a missing groupId keeps
                // the empty string.
                it.getString("groupId")?.let { it ->
                    groupId = it
                }

            it.getString("gstn")?.let {
                    gstn = it

                    // Only a value accepted by DobValidator.hasValue is shown in the GSTIN field
                    // and passed to GstValidator.DateFormatter.disableInput.
                    if (DobValidator.hasValue(it)) {
                        view?.findViewById<TextInputLayout>(R.id.txtInpLay_gstn)?.editText?.setText(gstn)
                        GstValidator.DateFormatter.disableInput(view?.findViewById(R.id.txtInpLay_gstn)!!)
                    }
                }
            it.getString("pan")?.let { it ->
                pan = it
                if (DobValidator.hasValue(it)) {
                    view?.findViewById<TextInputLayout>(R.id.txtInpLay_pan)?.editText?.setText(pan)
                    GstValidator.DateFormatter.disableInput( view?.findViewById(R.id.txtInpLay_pan)!!)
                }
            }

            it.getString("groupName")?.let { it ->
                groupName = it
            }

        }

        setupClassificationSpinner()
        val df = GstValidator.DateFormatter
        df.disableInput(view?.findViewById<TextInputLayout>(R.id.txtInpLay_state)!!)
        df.disableInput(view?.findViewById<TextInputLayout>(R.id.txtInpLay_city)!!)
    }

    private fun setupClassificationSpinner() {
        val actv =
            view?.findViewById<TextInputLayout>(R.id.txtInpLay_company_classification)?.editText as AutoCompleteTextView

        // The literal text Select is set before the adapter of customer categories is attached.
        actv.setText("Select")
        actv.setAdapter(
            ArrayAdapter<String>(
                context!!, android.R.layout.simple_list_item_1, PaymentModeProvider.getCustomerCategories()
            )
        )
    }

    // Does nothing unless validate passes. The activity's location is used when it has one,
    // otherwise the service's last known location. That can be null, in which case roundTo3Decimal
    // receives null for both coordinates.
    private fun submitAccountDetails(fragment: AccountDetailFragment, view: View?) {
        if (validate()) {
            fragment.showProgress()
            //Location
            location = if((activity as CustomerCOCP).getLocation() != null)
                (activity as CustomerCOCP).getLocation()
            else
                locationService.getLastKnownLocation()

            // The local named gstin holds the groupName field, not the GSTIN text.
            val gstin = groupName
            val groupId = groupId
            // Every text value is read from its field at submit time, so edits made after a draft
            // fill are what gets saved.
            val customerAccountName =
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_customerAccountName)?.editText?.text?.toString()
            val classification =
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_company_classification)?.editText?.text?.toString()
            val pan =
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_pan)?.editText?.text?.toString()
            val tin =
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_tin)?.editText?.text?.toString()
            val tan =
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_tan)?.editText?.text?.toString()
            val gst =
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_gstn)?.editText?.text?.toString()
            val uin =
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_uin)?.editText?.text?.toString()
            val cin =
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_cin)?.editText?.text?.toString()
            val companyLandmark =
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_locality)?.editText?.text?.toString()
            val street1 =
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_company_address1)?.editText?.text?.toString()
            val street2 =
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_company_address2)?.editText?.text?.toString()
            val pincode =
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_pincode)?.editText?.text?.toString()
            val state =
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_state)?.editText?.text?.toString()
            val city =
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_city)?.editText?.text?.toString()
            val interactionId = (fragment.activity as CustomerCOCP).getInteractionId()
            // Version code and name come from getCustomerData.
            val apkDetails = APKDetails(getCustomerData().getAppVersionCode(), getCustomerData().getAppVersionName())
            // ParentAccountName and serviceZone are always sent as empty strings.
            val data = CompanyCADetailsRequest(
                groupName = gstin,
                groupId = groupId,
                customerAccountName = customerAccountName,
                ParentAccountName = "",
                accountClass = classification,
                pan = pan,
                tin = tin,
                tan = tan,
                gst = gst,
                uin = uin,
                cin = cin,
                locality = companyLandmark,
                streetAddress1 = street1,
                streetAddress2 = street2,
                pincode = pincode,
                state = state,
                city = city,
                serviceZone = "",
                interactionId = interactionId,
                apkDetails = apkDetails,
                latitude = location?.latitude.roundTo3Decimal(),
                longitude = location?.longitude.roundTo3Decimal()
            )
            // The outcome arrives through getCompanyDetailsSaved, which openNextFragment handles.
            viewModel.saveCompanyCADetails(data)
        }
    }

    override fun getGlobalStateLiveDatum(): ArrayList<MutableLiveData<GlobalState?>> = globalStateLiveData

    private fun dismissAndFinish(dialog: Dialog, fragment: AccountDetailFragment, view: View) {
        dialog.dismiss()
        fragment.activity!!.finish()
    }

    private fun populatePinCode(fragment: AccountDetailFragment, bean: PinCodeCocpResponseBean) {
        fragment.hideProgress()
        // Only the first entry is used. A missing successResponse, a null list or an empty list
        // all show the not-found toast and leave state and city unchanged.
        val pin = bean.successResponse?.pinCodeList?.firstOrNull()
        if (pin == null) {
            fragment.showToast("Pincode not found")
            return
        }
        // Overwrites any state and city already present, including values written by fillFields.
        fragment.txtInpLay_state.editText?.setText(
            pin.stateName
        )

        fragment.txtInpLay_city.editText?.setText(
            pin.cityName
        )
    }

    // Checks the fields in a fixed order and returns at the first failure. For example, with an
    // empty GSTIN no later field is checked. Both address lines are required under
    // COMPANY_ADDRESS, while TIN, TAN, UIN, CIN and locality are never checked here.
    private fun validate() : Boolean{

        val validator = Validation.validator


        if (!validator.validateRequired(Validation.FIELD.GSTIN_NUMBER, view?.findViewById(R.id.txtInpLay_gstn)!!))
            return false

        if (!validator.validateRequired(Validation.FIELD.PAN_NUMBER, view?.findViewById(R.id.txtInpLay_pan)!!))
            return false

        if(!validator.validateRequired(Validation.FIELD.CUSTOMER_NAME,view?.findViewById(R.id.txtInpLay_customerAccountName)!!))
            return false

        if(!validator.validateRequired(Validation.FIELD.COMPANY_ADDRESS,view?.findViewById(R.id.txtInpLay_company_address1)!!))
            return false

        if(!validator.validateRequired(Validation.FIELD.COMPANY_ADDRESS,view?.findViewById(R.id.txtInpLay_company_address2)!!))
            return false

        if(!validator.validateRequired(Validation.FIELD.PINCODE,view?.findViewById(R.id.txtInpLay_pincode)!!))
            return false

        if(!validator.validateRequired(Validation.FIELD.STATE,view?.findViewById(R.id.txtInpLay_state)!!))
            return false

        if(!validator.validateRequired(Validation.FIELD.CITY,view?.findViewById(R.id.txtInpLay_city)!!))
            return false

        if(!validator.validateRequired(Validation.FIELD.CUSTOMER_CLASSIFICATION,view?.findViewById(R.id.txtInpLay_company_classification)!!))
            return false

        return true



    }

    private fun showErrorMessage(fragment: AccountDetailFragment, errorMsg: String?) {
        // Progress is hidden before the message is shown. A null message goes straight to
        // showToast.
        fragment.hideProgress()
        fragment.showToast(errorMsg)
    }
    private fun showStateMessage(fragment: AccountDetailFragment, state: GlobalState) {
        fragment.hideProgress()
        // A state without a message only clears progress.
        state?.message?.let { fragment.showToast(it) }
    }

    /**
     * Open the next fragment in the journey when data in this Fragment is saved.
     */
    private fun openNextFragment(fragment: AccountDetailFragment, isSuccess: Boolean?) {
        fragment.hideProgress()
        // A false or null result only clears progress, so the user stays on this step.
        if (isSuccess != null && isSuccess) {
            // BillingFragment receives the interaction id and a journey_type of CA.
            activity!!.addFragment(R.id.framelay, BillingFragment().apply { arguments = Bundle().apply { putString("interactionId", (activity as CustomerCOCP).getInteractionId())
                putString("journey_type", "CA")
            }}, true)
        }
    }
    private fun fillFields(
        fragment: AccountDetailFragment,
        companyDetails: CompanyCADetailsRequest?
    ) {
        fragment.hideProgress()
        // A null response only hides progress and leaves the fields as they were.
        if (companyDetails != null) {
            fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_customerAccountName)?.editText?.setText(
                companyDetails.customerAccountName
            )
            fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_company_classification)?.editText?.setText(
                companyDetails.accountClass
            )
            fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_pan)?.editText?.setText(
                companyDetails.pan
            )
            fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_tin)?.editText?.setText(
                companyDetails.tin
            )
            fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_tan)?.editText?.setText(
                companyDetails.tan
            )
            fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_gstn)?.editText?.setText(
                companyDetails.gst
            )
            fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_uin)?.editText?.setText(
                companyDetails.uin
            )
            fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_cin)?.editText?.setText(
                companyDetails.cin
            )
            fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_company_address1)?.editText?.setText(
                companyDetails.streetAddress1
            )
            fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_company_address2)?.editText?.setText(
                companyDetails.streetAddress2
            )
            fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_locality)?.editText?.setText(
                companyDetails.locality
            )
            // Setting a six-digit pincode here fires the TextWatcher, so a lookup runs and may
            // replace the state and city set just below.
            fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_pincode)?.editText?.setText(
                companyDetails.pincode
            )
            fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_state)?.editText?.setText(
                companyDetails.state
            )
            fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_city)?.editText?.setText(
                companyDetails.city
            )

            // Only non-null server values replace the identifiers taken from the arguments. For
            // example, if the server's gst is null but the arguments had a gstn, the setText above
            // left the GSTIN field empty, and the block below writes the argument value back and
            // calls disableInput again.
            companyDetails.gst?.let { fragment.gstn = it }
            companyDetails.pan?.let { fragment.pan = it }
            companyDetails.groupName?.let { fragment.groupName = it}
            companyDetails.groupId?.let { fragment.groupId = it}

            // Applies the same DobValidator.hasValue rule that setData uses, now to the merged
            // identifiers.
            if (DobValidator.hasValue(fragment.gstn)) {
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_gstn)?.editText?.setText(fragment.gstn)
                GstValidator.DateFormatter.disableInput(view?.findViewById(R.id.txtInpLay_gstn)!!)
            }
            if (DobValidator.hasValue(fragment.pan)) {
                fragment.view?.findViewById<TextInputLayout>(R.id.txtInpLay_pan)?.editText?.setText(fragment.pan)
                GstValidator.DateFormatter.disableInput(view?.findViewById(R.id.txtInpLay_pan)!!)
            }



        }
    }

}
