/*
 * Shows the address held in a FinalFeasibilityData as a full-screen bottom sheet that lets some
 * fields be corrected. display() inflates the layout, expands the sheet, fills the fields and
 * shows it. populateFields locks pin code, state and city, may also lock prefilled street and
 * locality according to the host activity's address config, and in read-only mode fills the
 * network element details and picks the button's role from the view model's dataLoaded flag. The
 * proceed button either asks the RSU view model to redo feasibility and closes, or writes the
 * edited fields into the same data object and calls validateAddress.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.Group
import com.cyvobex.feasibility.domain.domainmodels.FinalFeasibilityData
import com.cyvobex.feasibility.presentation.view.FeasibilityBaseActivity
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityByRsuViewModel
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.gone

class FeasibilityAddressSheet(
    private val contextf: Context,
    private val feasibilityData: FinalFeasibilityData,
    private val feasibilityViewModel: FeasibilityBaseViewModel,
    private val isEditable: Boolean
) : BaseBottomSheetDialog(contextf, R.style.XBottomSheetTheme_FullScreen) {

    /**
     * Assigned only in display(); populateFields and setupToolbar read it, so calling them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var view: View

    private fun populateFields() {
        setupToolbar()
        feasibilityData.let { data ->
            view.findViewById<AirtelTextEditText>(R.id.hnEt).setText(data.flatNo)
            view.findViewById<AirtelTextEditText>(R.id.streetEt)
                .setText(data.streetName)
            view.findViewById<AirtelTextEditText>(R.id.landmarkEt)
                .setText(data.landmark)
            view.findViewById<AirtelTextEditText>(R.id.localityEt)
                .setText(data.locality)
            view.findViewById<AirtelTextEditText>(R.id.pinCodeEt)
                .setText(data.pinCode)
            view.findViewById<AirtelTextEditText>(R.id.stateEt).setText(data.state)
            view.findViewById<AirtelTextEditText>(R.id.cityEt).setText(data.city)
            view.findViewById<AirtelTextEditText>(R.id.districtEt)
                .setText(data.district)
            // Pin code, state and city come from the serviceability check and are not copied
            // back, so they are shown read-only.
            view.findViewById<AirtelTextEditText>(R.id.pinCodeEt).disableView()
            view.findViewById<AirtelTextEditText>(R.id.stateEt).disableView()
            view.findViewById<AirtelTextEditText>(R.id.cityEt).disableView()
            (contextf as? FeasibilityBaseActivity)?.let {
                if (it.getAddressConfig().lockPrefilledAddress()) {
                    // Disabling EditText field
                    if (data.streetName.isNotBlank()) {
                        view.findViewById<AirtelTextEditText>(R.id.streetEt).disableView()
                    }
                    if (data.locality.isNotBlank()) {
                        view.findViewById<AirtelTextEditText>(R.id.localityEt).disableView()
                    }
                }
            }
            // Read-only mode has two cases. When dataLoaded is false, all eight fields are locked
            // and the button reads redo feasibility; when it is true, the fields keep their
            // earlier state and the button reads select plan.
            if (!isEditable) {
                if (!feasibilityViewModel.dataLoaded) {
                    view.findViewById<AirtelTextEditText>(R.id.hnEt).disableView()
                    view.findViewById<AirtelTextEditText>(R.id.streetEt)
                        .disableView()
                    view.findViewById<AirtelTextEditText>(R.id.landmarkEt)
                        .disableView()
                    view.findViewById<AirtelTextEditText>(R.id.localityEt)
                        .disableView()
                    view.findViewById<AirtelTextEditText>(R.id.pinCodeEt)
                        .disableView()
                    view.findViewById<AirtelTextEditText>(R.id.stateEt).disableView()
                    view.findViewById<AirtelTextEditText>(R.id.cityEt).disableView()
                    view.findViewById<AirtelTextEditText>(R.id.districtEt)
                        .disableView()
                    view.findViewById<AirtelButton>(R.id.btnProceed)
                        .text = context.getString(R.string.redo_feasibility)
                } else {
                    view.findViewById<AirtelButton>(R.id.btnProceed)
                        .text = context.getString(R.string.select_plan)
                }
                // RSU, network element name and speed are written into their views, and the
                // grpResult group is then hidden.
                view.findViewById<AirtelTextView>(R.id.tvRSUName)
                    .text = feasibilityData.selectedNetworkElement.rsu
                view.findViewById<AirtelTextView>(R.id.tvNeName)
                    .text = feasibilityData.selectedNetworkElement.neName
                view.findViewById<AirtelTextView>(R.id.tvNESpeed)
                    .text = feasibilityData.selectedNetworkElement.speed
                view.findViewById<Group>(R.id.grpResult).gone()
            }

            // The branch test matches the label chosen above, so a button labelled redo
            // feasibility takes the redo path.
            view.findViewById<AirtelButton>(R.id.btnProceed).setOnClickListener {
                if (!isEditable && !feasibilityViewModel.dataLoaded) {
                    (feasibilityViewModel as FeasibilityByRsuViewModel).updateRedoState()
                    dismiss()
                } else {
                    // Only flat number, street, landmark, locality and district are copied back.
                    // Pin code, state and city keep the values the serviceability check set (their
                    // fields are locked above). Null text is stored as an empty string.
                    feasibilityData.flatNo =
                        view.findViewById<AirtelTextEditText>(R.id.hnEt).text?.toString()
                            .orEmpty()
                    feasibilityData.streetName =
                        view.findViewById<AirtelTextEditText>(R.id.streetEt).text?.toString()
                            .orEmpty()
                    feasibilityData.landmark =
                        view.findViewById<AirtelTextEditText>(R.id.landmarkEt).text?.toString()
                            .orEmpty()
                    feasibilityData.locality =
                        view.findViewById<AirtelTextEditText>(R.id.localityEt).text?.toString()
                            .orEmpty()
                    feasibilityData.district =
                        view.findViewById<AirtelTextEditText>(R.id.districtEt).text?.toString()
                            .orEmpty()
                    // Runs after the writes above; feasibilityData is the constructor's object, so
                    // the caller holding it sees the new values.
                    feasibilityViewModel.validateAddress()
                }
            }
        }
    }

    /**
     * Replaces the logo with a close icon whose back event dismisses the sheet without writing any
     * field back.
     */
    private fun setupToolbar() {
        view.findViewById<CyvoBexToolbar>(R.id.toolbar).hideLogo()
        view.findViewById<CyvoBexToolbar>(R.id.toolbar)
            .setNavigationIcon(R.drawable.ic_close_black)
        view.findViewById<CyvoBexToolbar>(R.id.toolbar)
            .setOnNavigationClickListener {
                // Only the back event is handled; every other navigation event is ignored.
                when (it) {
                    CyvoBexToolbar.getBackEvent() -> {
                        dismiss()
                    }
                }
            }
    }

    /**
     * The order matters: view must be inflated before populateFields reads it, and show() comes
     * last, so the sheet appears already filled and wired.
     */
    fun display() {
        view =
            layoutInflater.inflate(R.layout.feasibility_address_info, null)
        // A cancel dismisses the sheet without running the proceed handler, so feasibilityData
        // keeps its previous values.
        setCancelable(true)
        setContentView(view)
        expandFullHeight()
        populateFields()
        show()
    }
}
