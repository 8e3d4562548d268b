/*
 * Runs a feasibility check by RSU number in one of two modes: at the customer's address, where the
 * pincode comes from the view model and a nearest-RSU lookup fills the RSU, or away from it, where
 * the user types a six-digit pincode and the RSU. User actions go to FeasibilityByRsuViewModel as
 * FeasibilityEvent objects, and its LiveData streams come back to fill the pincode, city and RSU
 * fields, open a city dropdown, show a dialog or move on through showFragment. onCreate injects
 * and observes, and afterViewCreated wires the listeners. feasibilityData must be set before the
 * view is created.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.cart_common.presentation.basemvvm.BaseMvvmFragment
import com.cyvobex.feasibility.domain.datamodel.response.BuildingAndNEResponse
import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement
import com.cyvobex.feasibility.domain.domainmodels.PinCodeDetails
import com.cyvobex.feasibility.presentation.StateView
import com.cyvobex.feasibility.presentation.view.FeasibilityByAddressActivity
import com.cyvobex.feasibility.presentation.view.FeasibilityByRSUActivity
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityByRsuViewModel
import com.cyvobex.utility.GlobalState
import kotlinx.android.synthetic.main.fragment_feasibility_by_rsu.*
import java.io.Serializable

/**
 * showFragment is the only way out of this screen; it is called with 1234 once a building and
 * network-element result arrives.
 */
class FeasibilityByRsuFragment(
    private val injector: ActivityComponent,
    private val showFragment: (Int) -> Unit
) :
    BaseMvvmFragment() {

    /**
     * Assigned by the caller; afterViewCreated reads isRechargeable from it, so reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var feasibilityData: AgentCartData2

    private lateinit var feasibilityByRSUViewModel: FeasibilityByRsuViewModel

    /**
     * Assigned only when a pincode result has more than one city, so onCityFieldClick checks
     * isInitialized before reopening the dropdown.
     */
    private lateinit var pinCodeAdapter: PinCodeCityAdapter

    /**
     * Created in afterViewCreated and reused for every city dropdown.
     */
    private lateinit var suggestionlistPopupView: DropDownPopup


    override fun getFragLayoutId() = R.layout.fragment_feasibility_by_rsu

    /**
     * Returning null means this fragment observes no global state streams.
     */
    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because viewModelFactory, used just below, is supplied by it.
        injector.inject(this)
        injector.injectDependencies(this)
        feasibilityByRSUViewModel =
            ViewModelProvider(this, viewModelFactory).get(FeasibilityByRsuViewModel::class.java)

        observeViewModel()
    }

    private fun observeViewModel() {

        // The fragment itself is the lifecycle owner, and these observers are registered once per
        // fragment in onCreate.
        feasibilityByRSUViewModel.apply {
            getStateView().observe(this@FeasibilityByRsuFragment) { onStateViewChanged(it) }
            getNetworkElementLiveData().observe(this@FeasibilityByRsuFragment) { onNetworkElementChanged(it) }
            getPinCodeDetailsLiveData().observe(this@FeasibilityByRsuFragment) { onPinCodeDetailsChanged(it) }
            getBuildingsNeEvent().observe(this@FeasibilityByRsuFragment) { navigateToNextStep(it) }
            getMessages().observe(this@FeasibilityByRsuFragment) { showContinueDialog(it) }
        }
    }

    private fun onStateViewChanged(stateView: StateView) {
        when (stateView) {
            // Only this state is handled; it selects the not-at-address radio and marks the
            // address as not validated. All other states are ignored.
            StateView.STATE_IS_NOT_AT_ADDRESS -> {
                rbNotAtAddress.checkButton()
                feasibilityByRSUViewModel.addressValidated = false
            }

            else -> {}
        }
    }

    private fun onNetworkElementChanged(response: NetworkElement) {
        edRsuNum.setText(response.rsu)
        // setText above has already run the RSU watcher; this check then sets the button from
        // pincode and city alone.
        if (edPincode.text.isNullOrBlank() || edCity.text.isNullOrBlank())
            btnProceedWithRsu.disableView()
        else
            btnProceedWithRsu.enableView()
    }

    private fun onPinCodeDetailsChanged(details: PinCodeDetails) {
        // The pincode is stored in both modes, but it is copied into the field only in at-address
        // mode, where that field is read-only.
        feasibilityByRSUViewModel.pinCode = details.pincode
        if (rbYesAtAddress.isChecked)
            edPincode.setText(details.pincode)
        // Several cities open the dropdown, and the choice is handled by onItemSelected. Otherwise
        // the first city is used, so an empty listCities throws IndexOutOfBoundsException.
        if (details.listCities.size > 1) {
            pinCodeAdapter = PinCodeCityAdapter(details.listCities, ::onItemSelected)
            suggestionlistPopupView.showAnchoredPopup(edCity, pinCodeAdapter)
        } else {
            edCity.setText(details.listCities[0])
            // connectionId holds the chosen city name.
            feasibilityByRSUViewModel.connectionId = details.listCities[0]
            // A nearest-RSU lookup runs only at the address; away from it the user enters the RSU.
            if (rbYesAtAddress.isChecked)
                feasibilityByRSUViewModel.onViewEvent(
                    FeasibilityEvent.NearestRSUEvent(details.pincode, details.listCities[0])
                )
        }
        // Prefill an empty RSU field from the view model when searching away from the address
        if (!feasibilityByRSUViewModel.rsuNumber.isNullOrEmpty() && rbNotAtAddress.isChecked && edRsuNum.text.isNullOrEmpty())
            edRsuNum.setText(feasibilityByRSUViewModel.rsuNumber)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping the city field reopens the last multi-city dropdown, if there is one.
        tilCity.setOnClickListener {
            onCityFieldClick(it)
        }
        suggestionlistPopupView = DropDownPopup(requireContext())
        rbYesAtAddress.setOnCheckedChangeListener(checkedChangeListener)
        rbNotAtAddress.setOnCheckedChangeListener(checkedChangeListener)
        // The not-at-address option is shown only for rechargeable data.
        if (feasibilityData.isRechargeable)
            rbNotAtAddress.showView()
        btnProceedWithRsu.setOnClickListener {
            onProceedWithRsuClick(it)
        }
        edRsuNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Example: "12" disables the button, while "123" enables it only if pincode and city
            // are both non-blank.
            override fun afterTextChanged(s: Editable?) {
                val btn = btnProceedWithRsu
                if (s == null || s.isEmpty() || s.length < 3) {
                    btn.disableView()
                } else {
                    if (edPincode.text.isNullOrBlank() || edCity.text.isNullOrBlank())
                        btn.disableView()
                    else
                        btn.enableView()
                }
            }
        })

        tvSearchByInstallationAddress.setOnClickListener {
            launchAddressSearch(it)
        }
    }

    private fun onCityFieldClick(view: View) {
        // Both must exist; the adapter is created only after a multi-city result.
        if (::suggestionlistPopupView.isInitialized && ::pinCodeAdapter.isInitialized) {
            suggestionlistPopupView.showAnchoredPopup(edCity, pinCodeAdapter)
        }
    }

    private fun launchAddressSearch(view: View) {
        // The error is reported through the view model, and the method returns without navigating.
        if (edPincode.text.isNullOrBlank() || edCity.text.isNullOrBlank()) {
            feasibilityByRSUViewModel.handleError(
                RuntimeException("City and Pincode are mandatory to search by installation address")
            )
            return
        }
        val activity = requireActivity()
        val intent = Intent(activity, FeasibilityByAddressActivity::class.java)
        intent.putExtra("CITY", edCity.text.toString())
        intent.putExtra("PINCODE", edPincode.text.toString())
        // STATE is null if no pincode details have arrived yet.
        intent.putExtra("STATE", feasibilityByRSUViewModel.getPinCodeDetailsLiveData().value?.state)
        intent.putExtra("ishome", feasibilityByRSUViewModel.monthlyOnly)
        intent.putExtra("cartId", feasibilityByRSUViewModel.cartId)
        intent.putExtra("cartSubItemId", feasibilityByRSUViewModel.cartSubItemId)
        intent.putExtra("taskid", feasibilityByRSUViewModel.selectedPlanId)
        intent.putExtra("taskSource", feasibilityByRSUViewModel.selectedCategory)
        // The cast throws ClassCastException if filters is not Serializable.
        intent.putExtra("taskextra", feasibilityByRSUViewModel.filters as Serializable)
        intent.putExtra("plan_allowed", feasibilityByRSUViewModel.getPlanInfo())
        // The host activity starts the search with request code 133, so the result goes to the
        // activity's onActivityResult, not to this fragment.
        activity.startActivityForResult(intent, 133, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * One listener serves both radios, so each one can uncheck the other.
     */
    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { button, checked ->
            onAddressRadioChecked(button, checked)
        }

    private fun onAddressRadioChecked(button: CompoundButton, checked: Boolean) {
        // The RSU field group is shown on every change, including unchecks.
        grpRsuFields.showView()
        // Unchecked events do nothing else. Checking one radio unchecks the other, so the two act
        // as a pair.
        if (checked) {
            when (button.id) {
                // The cast to FeasibilityByRSUActivity throws if the fragment is hosted elsewhere.
                R.id.rbYesAtAddress -> {
                    rbNotAtAddress.uncheckButton()
                    showRsuFields()
                    (requireActivity() as FeasibilityByRSUActivity).checkPermissionsAndRequest()
                }

                R.id.rbNotAtAddress -> {
                    rbYesAtAddress.uncheckButton()
                    showPincodeFields()
                }
            }
        }
    }

    /**
     * Items that are not Strings are ignored. The chosen city is paired with the pincode currently
     * typed for the nearest-RSU lookup.
     */
    private fun onItemSelected(item: Any?) {
        if (item is String) {
            feasibilityByRSUViewModel.connectionId = item
            edCity.setText(item)
            feasibilityByRSUViewModel.onViewEvent(
                FeasibilityEvent.NearestRSUEvent(edPincode.text.toString(), item)
            )
        }
    }

    /**
     * Sends the typed RSU and city; the button is enabled only when the RSU, pincode and city
     * checks above pass.
     */
    private fun onProceedWithRsuClick(v: View) {
        feasibilityByRSUViewModel.onViewEvent(
            FeasibilityEvent.CheckRSUEvent(edRsuNum.text.toString(), edCity.text.toString())
        )
    }

    /**
     * Switches to manual entry by clearing the fields, making pincode and RSU editable and
     * attaching the pincode watcher.
     */
    private fun showPincodeFields() {
        resetRsuFields()
        edPincode.clearEditText()
        edPincode.enableView()
        edRsuNum.enableView()
        edPincode.addTextChangedListener(pincodeWatcher)
        // The watcher is already attached, so this prefill goes through it; a six-digit value
        // sends a lookup at once.
        edPincode.setText(feasibilityByRSUViewModel.billingCycle)
        saveAtAddressState()
    }

    private val pincodeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Example: "56001" has five characters and resets the fields, "560001" sends
            // PinCodeSelectionEvent, and "56a001" resets the fields.
            if (s == null || s.length != 6 || !TextUtils.isDigitsOnly(s))
                resetRsuFields()
            else
                feasibilityByRSUViewModel.onViewEvent(FeasibilityEvent.PinCodeSelectionEvent(s.toString()))
        }

        override fun afterTextChanged(s: Editable?) {
            // The error is set only for non-digit text; an empty field counts as digits only and
            // sets no error.
            if (!TextUtils.isDigitsOnly(s.toString())) {
                edPincode.error = getString(R.string.feasibility_only_numbers)

            }
        }
    }

    /**
     * Clearing the RSU and city and disabling proceed keeps stale lookup results from being
     * submitted.
     */
    private fun resetRsuFields() {
        edRsuNum.clearEditText()
        edCity.clearEditText()
        btnProceedWithRsu.disableView()
    }

    /**
     * In at-address mode the watcher is removed, so a pincode written from the view model's
     * details sends no further events.
     */
    private fun showRsuFields() {
        resetRsuFields()
        edRsuNum.disableView()
        edPincode.disableView()
        edPincode.removeTextChangedListener(pincodeWatcher)
        saveAtAddressState()
    }

    /**
     * Continue unchecks and then re-checks the not-at-address radio to re-enter manual mode. The
     * other choice sends EmptyEvent.
     */
    private fun showContinueDialog(message: String) {
        showFragmentDialogSimple(
            null,
            message,
            false,
            "Continue with Feasibility",
            "Redo GST Task"
        ) {
            if (it) {
                rbNotAtAddress.uncheckButton()
                rbNotAtAddress.checkButton()
            } else {
                feasibilityByRSUViewModel.onViewEvent(FeasibilityEvent.EmptyEvent.INSTANCE)
            }
        }
    }

    private fun navigateToNextStep(bld: BuildingAndNEResponse) {
        // The response is not read here; it only signals the host to show the next step.
        showFragment(1234)
    }

    /**
     * addressValidated is true only while the at-address radio is checked.
     */
    private fun saveAtAddressState() {
        feasibilityByRSUViewModel.addressValidated = rbYesAtAddress.isChecked
    }


}
