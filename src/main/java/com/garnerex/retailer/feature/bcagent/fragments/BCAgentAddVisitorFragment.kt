/*
 * Runs a form that records a visit from an agent: a star rating, the visitor's name and mobile, an
 * organisation and a designation picked from spinners filled by the view model, then either an
 * employee id or free text depending on the organisation, and feedback. onViewCreated adds a
 * placeholder organisation, asks the view model for organisations, then wires text watchers,
 * button listeners and LiveData observers. Choosing an organisation resets the designation list
 * and requests designations for that organisation's id, and the designation observer refills that
 * spinner. Submit runs validate, shows a loading dialog and posts a request; the success observer
 * then shows a dialog that closes the screen, and the error observer shows a toast. The cancel
 * button and back press both open a confirm dialog before leaving.
 */
package com.garnerex.retailer.feature.bcagent.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.activity.APBActivity.OnBackPressedListener
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentBCAjentAddVisitorBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.core.customview.RegulerTextView
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.bcagent.adapter.BCDesignationSpinAdapter
import com.garnerex.retailer.feature.bcagent.adapter.BCOrgSpinAdapter
import com.garnerex.retailer.feature.bcagent.model.AgentVisitorRequest
import com.garnerex.retailer.feature.bcagent.model.BCAgentOrgResult
import com.garnerex.retailer.feature.bcagent.viewmodel.BCAgentVisitorViewModel

import java.util.ArrayList

/**
 * Acts as its own click listener for the submit and cancel buttons, and as the host activity's
 * back-press listener, so the back key leads to the same confirm dialog as cancel.
 */
class BCAgentAddVisitorFragment : FragmentAPBBase(), OnClickListener,
    OnBackPressedListener {

    /**
     * Created in onViewCreated, so fetchData, the spinner listeners and onClick must only run
     * after that point.
     */
    private lateinit var bcAgentVisitorViewModel: BCAgentVisitorViewModel
    /**
     * Non-null only from onCreateView until onDestroy; read it through getBinding, which throws
     * outside that window.
     */
    private var _binding: FragmentBCAjentAddVisitorBinding? = null
    /**
     * True when the chosen organisation needs an employee id and false when it takes free text;
     * validate uses it to decide which of the two fields must be filled.
     */
    private var isOrgRelatedAirtel = false

    private fun fetchData() {
        // The response body is not read here; its arrival only signals the observer to close the
        // loader and show the success dialog.
        bcAgentVisitorViewModel.getVisitorSubmitResponseData().observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            showSuccessDialog()
        }

        // Organisations are appended after the placeholder added in onViewCreated, so index 0
        // stays the select entry; a null response or null list leaves the spinner without an
        // adapter.
        bcAgentVisitorViewModel.getVisitorOrganozationResponseData().observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            it?.let {
                it.organizationList?.let { organizations ->
                    orgdataList.addAll(organizations)
                    setupOrgSpinner()
                }
            }

        }
        // Appends to the list that the organisation listener has just reset to a single select
        // entry, then rebuilds the spinner adapter over it.
        bcAgentVisitorViewModel.getVisitorDestinationResponseData().observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            it?.let {
                it.designationList?.let { designations ->
                    destdataList.addAll(designations)
                    setupDestSpinner()
                }
            }

        }
        // Closes whatever loading dialog is open; a null message falls back to the generic server
        // error string.
        bcAgentVisitorViewModel.getErrorMutableData().observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(it?:getString(R.string.server_error))
        }
    }

    /**
     * The watchers form a chain: text in the name field unlocks mobile, and a valid first
     * character in the employee id or free-text field unlocks feedback and submit.
     */
    private fun setFocus() {
        getBinding().etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int, before: Int, count: Int
            ) {
                val isConsecutiveChar = Util.isConsecutive(charSequence.toString())
                // Any character in the name unlocks mobile, and clearing the name locks it again;
                // disabling the field does not clear text already typed into mobile.
                if (charSequence.toString().isNotEmpty()) {
                    getBinding().etName.error = null
                    getBinding().etBcMobile.isEnabled = true
                } else {
                    getBinding().etBcMobile.isEnabled = false
                }
            }

            override fun afterTextChanged(
                editable: Editable?
            ) {
            }
        })
        getBinding().etBcMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int, before: Int, count: Int
            ) {
                if (charSequence.toString().isNotEmpty()) {
                    getBinding().etBcMobile.error = null
                } else {
                    getBinding().etBcMobile.error = ""
                }
            }

            override fun afterTextChanged(
                editable: Editable?
            ) {
            }
        })
        getBinding().etEmpoid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int, before: Int, count: Int
            ) {
                // Only non-empty text is judged, so deleting back to empty leaves feedback and
                // submit in whatever state the last character put them in.
                charSequence?.let {
                    if (it.length >= 1) {
                        val firstChar: Char = it.toString()[0]
                        // Only the first character decides: for example "9AB" or "#AB" is
                        // rejected, while "AB9" passes.
                        if ((it.toString().isEmpty()) || (CommonUtils.isInteger(firstChar.toString())) || (CommonUtils.isSpecialChar(
                                firstChar.toString()
                            ))
                        ) {
                            // A rejected first character disables both feedback and submit, which
                            // blocks submission until the text is edited.
                            getBinding().etFeedback.isEnabled = false
                            getBinding().btnBcSubmit.isEnabled = false
                            getBinding().etEmpoid.error =
                                getString(R.string.empty_empo_id)
                            // Leaves onTextChanged so the enabling lines below are skipped.
                            return
                        }
                        // On a valid first character, any feedback error is cleared and feedback
                        // and submit are enabled again.
                        getBinding().etFeedback.error = null
                        getBinding().etFeedback.isEnabled = true
                        getBinding().btnBcSubmit.isEnabled = true
                    }
                }
            }

            override fun afterTextChanged(
                editable: Editable?
            ) {
            }
        })
        getBinding().etOthers.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int, before: Int, count: Int
            ) {
                // Applies the same first-character rule as the employee id watcher to the
                // free-text field, which is shown for the organisations matched in the
                // organisation listener.
                charSequence?.let {
                    if (it.length >= 1) {
                        val firstChar: Char = it.toString()[0]
                        if ((it.toString().isEmpty()) || (CommonUtils.isInteger(firstChar.toString())) || (CommonUtils.isSpecialChar(
                                firstChar.toString()
                            ))
                        ) {
                            getBinding().etFeedback.isEnabled = false
                            getBinding().btnBcSubmit.isEnabled = false
                            getBinding().etOthers.error = getString(R.string.empty_specify)
                            return
                        }
                        getBinding().etFeedback.error = null
                        getBinding().etFeedback.isEnabled = true
                        getBinding().btnBcSubmit.isEnabled = true
                    }
                }
            }

            override fun afterTextChanged(
                editable: Editable?
            ) {
            }
        })
        // Clears the feedback error once any text is present; the 50-character minimum is checked
        // only in validate.
        getBinding().etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int, before: Int, count: Int
            ) {
                if (charSequence.toString().isNotEmpty()) {
                    getBinding().etFeedback.error = null
                }
            }

            override fun afterTextChanged(
                editable: Editable?
            ) {
            }
        })
    }

    private fun setListeners() {
        getBinding().btnBcSubmit.setOnClickListener(this)
        getBinding().btnBcCancel.setOnClickListener(this)
    }

    /**
     * After an organisation is chosen, index 0 holds the select placeholder that the organisation
     * listener adds before each designation request.
     */
    private var destdataList = ArrayList<String>()
    /**
     * Index 0 is the placeholder entry added in onViewCreated before any server data arrives.
     */
    private var orgdataList = ArrayList<BCAgentOrgResult>()

    /**
     * Runs on every designation response and builds a fresh adapter over the shared list.
     */
    private fun setupDestSpinner() {
        if (getBinding().orgSpin == null) return

        val adapter = BCDesignationSpinAdapter(requireContext(), destdataList)
        getBinding().bcSpinDesgnation.adapter = adapter

        getBinding().bcSpinDesgnation.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Choosing the placeholder stores the select string, which validate treats as no
                // choice; any real designation at position 1 or higher unlocks feedback.
                selectedDest = destdataList[position]
                if (position != 0) {
                    getBinding().etFeedback.isEnabled = true
                } else {
                    getBinding().etFeedback.isEnabled = false
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * Runs on each organisation response, building the adapter over orgdataList and attaching the
     * selection handler.
     */
    private fun setupOrgSpinner() {
        if (getBinding().orgSpin == null) return

        val adapter = BCOrgSpinAdapter(requireContext(), orgdataList)
        getBinding().orgSpin.adapter = adapter

        getBinding().orgSpin.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Name and id come from the same entry: the name goes into the submit request and
                // the id is used to fetch designations.
                selectedOrg = orgdataList[position].name
                selectedOrgId = orgdataList[position].id
                // Position 0 is the placeholder, so it locks mobile and designation but leaves the
                // employee-id or free-text layout and selectedDest as they were.
                if (position != 0) {
                    getBinding().bcSpinDesgnation.isEnabled = true
                    getBinding().etBcMobile.isEnabled = true
                    // these organisations enter free text instead of an employee id
                    if (selectedOrg.equals(
                            "OTHERS", true
                        ) || selectedOrg.equals(
                            "RBI", true
                        ) || selectedOrg.equals(
                            "Customer", true
                        )
                    ) {
                        // The match ignores case, so "rbi" or "others" also switch to free text;
                        // the hidden employee id field is emptied so stale text is not submitted.
                        getBinding().etEmpoid.visibility = View.GONE
                        getBinding().etOthers.visibility = View.VISIBLE
                        getBinding().tvEmpid.text = getString(R.string.othres)
                        getBinding().etEmpoid.setText("")
                        isOrgRelatedAirtel = false
                    } else {
                        // Any other organisation shows the employee id field and empties the
                        // hidden free-text field.
                        getBinding().tvEmpid.text = getString(R.string.empo_id)
                        getBinding().etEmpoid.visibility = View.VISIBLE
                        getBinding().etOthers.visibility = View.GONE
                        getBinding().etOthers.setText("")
                        isOrgRelatedAirtel = true
                    }
                    // The list is reset before the new request so designations from an earlier
                    // organisation are not mixed in, and selectedDest goes back to the
                    // placeholder, which forces a fresh pick.
                    destdataList.clear()
                    destdataList.add(getString(R.string.select))
                    selectedDest = getString(R.string.select)
                    bcAgentVisitorViewModel.getAgentVisitorsDestination(selectedOrgId)
                } else {
                    getBinding().etBcMobile.isEnabled = false
                    getBinding().bcSpinDesgnation.isEnabled = false
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * These hold real values only after the organisation spinner's selection handler has run.
     */
    private var selectedOrg = ""
    private var selectedOrgId = ""
    private var selectedDest = ""

    /**
     * Used by both the cancel button and back press to ask before leaving the form.
     */
    private fun showCancelDialog() {
        val dialog = AlertDialog.Builder(requireContext()).create()
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.dialog_bc_agent_cancel, null
        )
        val yes =
            view.findViewById<AppCompatButton>(R.id.btn_bc_yes)
        val no =
            view.findViewById<RegulerTextView>(R.id.btn_bc_no)

        yes.setOnClickListener {

            // The cancel event is logged only when the user confirms, not when the dialog opens.
            eventClick(FirebaseEventType.CANCEL.name)
            dialog.dismiss()
            // Pops the host activity's top back-stack entry, leaving this screen; nothing typed is
            // saved.
            activity?.supportFragmentManager?.popBackStack()
        }

        no.setOnClickListener {
            dialog.dismiss()
        }


        dialog.setView(view)

        // Must come before show, because a window feature has to be requested before the dialog
        // installs its content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    /**
     * Shown only from the submit observer; OK both closes the dialog and leaves the screen.
     */
    private fun showSuccessDialog() {
        val dialog = AlertDialog.Builder(requireContext()).create()
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.dialog_success, null
        )
        val ok =
            view.findViewById<AppCompatButton>(R.id.btn_bc_ok)

        ok.setOnClickListener {
            dialog.dismiss()
            activity?.supportFragmentManager?.popBackStack()
        }

        dialog.setView(view)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    /**
     * Checks run in a fixed order: rating, name, organisation, mobile, designation, employee id or
     * free text, then feedback. Each check repeats the conditions of the earlier ones, and the
     * method stops at the first failure, either marking that field with an error or showing a
     * toast.
     */
    private fun validate(): Boolean {
        val rating = getBinding().ratingBar.rating
        val name = getBinding().etName.text.toString()
        val mobile = getBinding().etBcMobile.text.toString()
        val feedback = getBinding().etFeedback.text.toString()
        val empoId = getBinding().etEmpoid.text.toString()
        val others = getBinding().etOthers.text.toString()

        // A rating below one star fails; for example 0.5 is rejected and 1.0 passes.
        if (rating < 1.0) {
            Toast.makeText(requireContext(), getString(R.string.valid_rating), Toast.LENGTH_LONG)
                .show()
            return false
        }
        if (name.isEmpty()) {
            getBinding().etName.error = getString(R.string.empty_name)
            return false
        }

        // Util.isConsecutive decides which names are rejected here; they get the same empty-name
        // error.
        if (name.isNotEmpty() && Util.isConsecutive(name)) {
            getBinding().etName.error = getString(R.string.empty_name)
            return false
        }

        // A name needs at least three characters: "Al" fails and "Ali" passes.
        if (name.isNotEmpty() && !Util.isConsecutive(name) && name.length < 3) {
            getBinding().etName.error = getString(R.string.empty_name)
            return false
        }

        // The organisation name is compared with the select string, ignoring case.
        if (name.isNotEmpty() && selectedOrg.equals(getString(R.string.select), true)) {
            Toast.makeText(requireContext(), getString(R.string.select_org), Toast.LENGTH_LONG)
                .show()
            return false
        }

        if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select),
                true
            ) && mobile.isEmpty()
        ) {
            getBinding().etBcMobile.error = getString(R.string.empty_mobile_no)
            return false
        }

        if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select),
                true
            ) && mobile.isNotEmpty() && selectedDest.equals(getString(R.string.select), true)
        ) {
            Toast.makeText(requireContext(), getString(R.string.select_dest), Toast.LENGTH_LONG)
                .show()
            return false
        }

        // On the employee-id path the id is required and needs at least three characters, so "AB"
        // fails and "ABC" passes; the first-character rule is enforced only by the text watcher.
        if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select),
                true
            ) && mobile.isNotEmpty() && isOrgRelatedAirtel && empoId.isEmpty()
        ) {
            getBinding().etEmpoid.error = getString(R.string.empty_empo_id)
            return false
        }

        if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select),
                true
            ) && mobile.isNotEmpty() && isOrgRelatedAirtel && empoId.isNotEmpty() && empoId.length < 3
        ) {
            getBinding().etEmpoid.error = getString(R.string.empty_empo_id)
            return false
        }

        // On the free-text path the text is required, with the same three-character minimum.
        if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select),
                true
            ) && mobile.isNotEmpty() && !selectedDest.equals(
                getString(R.string.select),
                true
            ) && !isOrgRelatedAirtel && others.isEmpty()
        ) {
            getBinding().etOthers.error = getString(R.string.empty_specify)
            return false
        }

        if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select),
                true
            ) && mobile.isNotEmpty() && !selectedDest.equals(
                getString(R.string.select),
                true
            ) && !isOrgRelatedAirtel && others.isNotEmpty() && others.length < 3
        ) {
            getBinding().etOthers.error = getString(R.string.empty_specify)
            return false
        }


        if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select),
                true
            ) && mobile.isNotEmpty() && !selectedDest.equals(
                getString(R.string.select),
                true
            ) && feedback.isEmpty()
        ) {
            getBinding().etFeedback.error = getString(R.string.empty_feedback)
            return false
        }

        // Feedback needs at least 50 characters: 49 characters fails with the feedback error and
        // 50 passes.
        if (name.isNotEmpty() && !selectedOrg.equals(
                getString(R.string.select),
                true
            ) && mobile.isNotEmpty() && !selectedDest.equals(
                getString(R.string.select),
                true
            ) && feedback.isNotEmpty() && feedback.length < 50
        ) {
            getBinding().etFeedback.error = getString(R.string.empty_feedback)
            return false
        }


        return true
    }

    /**
     * Only the submit and cancel buttons are routed here; any other id falls through with no
     * action.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_bc_submit -> {
                // The event is logged before validation, so every submit tap is recorded, even
                // when the form is rejected.
                eventClick(FirebaseEventType.SUBMIT.name)
                if (validate()) {
                    // The loader stays up until the submit observer or the error observer in
                    // fetchData dismisses it.
                    DialogUtil.showLoadingDialog(activity)
                    val name = getBinding().etName.text.toString()
                    val mobile = getBinding().etBcMobile.text.toString()
                    val empoId = getBinding().etEmpoid.text.toString()
                    val feedback = getBinding().etFeedback.text.toString()
                    val others = getBinding().etOthers.text.toString()
                    val rating = getBinding().ratingBar.rating
                    // Read from shared preferences; it is null if no value was ever stored.
                    val retNumber = APBSharedPrefrenceUtil.getString("mobileNo", null)
                    // The employee id and the free text are both sent, but the organisation
                    // listener empties whichever field it hides, so normally only the active path
                    // carries text.
                    bcAgentVisitorViewModel.postAgentVisitorsData(
                        AgentVisitorRequest(
                            dateTime = "",
                            rating = rating,
                            visitorName = name,
                            organization = selectedOrg,
                            visitorDegignation = selectedDest,
                            visitorMSISDN = mobile,
                            retailerMSISDN = retNumber,
                            visitorEmpoId = empoId,
                            others = others,
                            feedback = feedback
                        )
                    )
                }
            }
            R.id.btn_bc_cancel -> {
                showCancelDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE on the activity window blocks screenshots and display on non-secure screens;
        // it applies to the whole activity and is not cleared anywhere here.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = FragmentBCAjentAddVisitorBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Unregisters the back listener so the activity stops routing back presses here, then drops
     * the binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as APBActivity).setScenerioBackPressedListener(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so its data lasts as long as the fragment instance.
        bcAgentVisitorViewModel =
            ViewModelProvider(this)[BCAgentVisitorViewModel::class.java]
        (activity as APBActivity).setScenerioBackPressedListener(this)
        getBinding().tvFragMyInfoTitle.text = "BC Agent Visit Register"
        val shopName = APBSharedPrefrenceUtil.getString("bcShopName", "")
        shopName?.let {
            getBinding().tvFeedbackLable.text = "${getString(R.string.bc_feedback)}-${shopName}"
        }
        // The placeholder must be in place before the organisation response arrives, because the
        // observer appends after it.
        orgdataList.add(BCAgentOrgResult("00", getString(R.string.select)))
        // The request goes out before fetchData attaches observers; LiveData delivers its latest
        // value to an observer added later, so an early response is still seen.
        bcAgentVisitorViewModel.getAjentVisitorsOrg()

        setFocus()
        setListeners()
        fetchData()

    }

    private fun getBinding(): FragmentBCAjentAddVisitorBinding {
        // Throws NullPointerException if called before onCreateView or after onDestroy.
        return _binding!!
    }

    /**
     * Called by the host activity on back press while this fragment is registered; it shows the
     * confirm dialog instead of leaving directly.
     */
    override fun doBack() {
        showCancelDialog()
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.BC_AGENT
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.ADD_NEW_AGENT
    }
}
