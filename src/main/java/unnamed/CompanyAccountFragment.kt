/*
 * Drives a screen where the user picks an ID type, enters a number, has it checked through the
 * view model, then picks an existing group or names a new one before moving on to account details.
 * onCreate gets the activity-scoped view model and registers observers for errors, global state,
 * the group-name list and the validity flag. afterViewCreated fills the ID-type dropdown and
 * routes clicks on the submit button, the create-group link and the create-account button to
 * onClick. Clicks show progress and start view-model requests; the observers dismiss progress and
 * switch which inputs and buttons are visible, so view-model results move the screen from stage to
 * stage.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.zalmevex.cocp.view.utils.Validation
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.showToast
import com.google.android.material.textfield.TextInputLayout

class CompanyAccountFragment : BaseFragment6(), View.OnClickListener, BackPressHandler {
    private var viewModel: CompanyAccountCOCPViewModel? = null
    /**
     * Read from the customer data in onCreate and passed to every view-model request and to the
     * next fragment's arguments.
     */
    private var interactionId: String? = null
    /**
     * Handed to the base class through getGlobalStateLiveDatum; afterViewCreated adds the view
     * model's globalState only when both exist.
     */
    private val globalStateLiveData = ArrayList<ObservableLiveData<GlobalState?>?>()

    override fun getFragLayoutId(): Int {
        return LayoutIds.fragment_company_account
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState?>?>? {
        return globalStateLiveData
    }

    /**
     * Fills the ID-type dropdown from the id_type string array and shows "Select" until an entry
     * is picked; the local named countries holds these ID types.
     */
    private fun setupIdTypeDropdown() {
        val tin = requireView().findViewById<TextInputLayout>(ViewIds.txtInpLay_id_type)
        val txtId: AutoCompleteTextView = tin.editText as AutoCompleteTextView
        txtId.setText("Select")
        val countries = resources.getStringArray(R.array.id_type)
        val adapter =
            ArrayAdapter<String?>(requireContext(), android.R.layout.simple_list_item_1, countries)
        txtId.setAdapter(adapter)

        // Picking any ID type returns the screen to its first stage: the number input is shown,
        // re-enabled and cleared, the group frame and create-account button are hidden, submit is
        // shown again and the search group name is cleared, so changing type after a successful
        // check forces a new check.
        txtId.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, _, _, _ ->
                requireView().findViewById<TextInputLayout>(ViewIds.txt_inputNumber).visibility =
                    View.VISIBLE
                GstValidator.enableInput(requireView().findViewById(ViewIds.txt_inputNumber))
                requireView().findViewById<TextInputLayout?>(ViewIds.txt_inputNumber)?.editText?.text =
                    null
                requireView().findViewById<RelativeLayout>(ViewIds.frame_group).visibility =
                    View.GONE
                requireView().findViewById<AppCompatButton>(ViewIds.btn_submit).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatButton>(ViewIds.btn_create_company_account).visibility =
                    View.GONE
                requireView().findViewById<TextInputLayout>(ViewIds.txtInpLay_search_group_name).editText?.text =
                    null
            }
    }

    /**
     * Gate for the create-account button: the number is checked against the selected ID-type text,
     * then the existing-group dropdown through validateVisible; && stops at the first failure.
     */
    private fun validateCreateGroupFields(): Boolean {
        val validator = Validation.validator
        if (validator.validateTyped(
                Validation.FIELD.GSTIN_NUMBER,
                requireView().findViewById<TextInputLayout>(ViewIds.txt_inputNumber),
                (requireView().findViewById<View>(ViewIds.filled_exposed_dropdown_idtype) as AutoCompleteTextView?)!!
                    .getText().toString()
            ) && validator.validateVisible(
                Validation.FIELD.GROUP_NAME,
                requireView().findViewById(ViewIds.txtInpLay_group_name)
            )
        ) {
            return true
        }
        return false
    }

    /**
     * Gate for the create-group link: the same number check, then the typed search group name must
     * be present.
     */
    private fun validateSearchGroupFields(): Boolean {
        val validator = Validation.validator
        if (validator.validateTyped(
                Validation.FIELD.GSTIN_NUMBER,
                requireView().findViewById<TextInputLayout>(ViewIds.txt_inputNumber),
                (requireView().findViewById<View>(ViewIds.filled_exposed_dropdown_idtype) as AutoCompleteTextView?)!!
                    .getText().toString()
            ) && validator.validateRequired(
                Validation.FIELD.GROUP_NAME,
                requireView().findViewById<TextInputLayout>(ViewIds.txtInpLay_search_group_name)
            )
        ) {
            return true
        }
        return false
    }

    /**
     * Gate for submit: an ID type must be chosen, then the number is checked against that type's
     * text.
     */
    private fun validate(): Boolean {
        val validator = Validation.validator
        if (validator.validateRequired(
                Validation.FIELD.ID_TYPE,
                requireView().findViewById<TextInputLayout>(ViewIds.txtInpLay_id_type)
            ) && validator.validateTyped(
                Validation.FIELD.GSTIN_NUMBER,
                requireView().findViewById<TextInputLayout>(ViewIds.txt_inputNumber),
                (requireView().findViewById<View>(ViewIds.filled_exposed_dropdown_idtype) as AutoCompleteTextView?)!!
                    .getText().toString()
            )
        ) {
            return true
        }
        return false
    }

    /**
     * viewModel is set in onCreate, which runs first, so the guard here only protects against an
     * activity-less or missing globalState.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        if (viewModel != null && viewModel!!.globalState != null) globalStateLiveData.add(viewModel!!.globalState)
        setupIdTypeDropdown()
        // All three clickable views share this fragment as listener and are told apart by id in
        // onClick.
        requireView().findViewById<AppCompatButton>(ViewIds.btn_submit).setOnClickListener(this)
        (requireView().findViewById<View>(ViewIds.txt_create_group) as TextView).setOnClickListener(
            this
        )
        requireView().findViewById<AppCompatButton>(ViewIds.btn_create_company_account)
            .setOnClickListener(this)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == ViewIds.btn_submit) {
                if (validate()) {

                    // Progress stays up until one of the onCreate observers (errorMessage,
                    // globalState or validFlag) dismisses it.
                    showProgress(this@CompanyAccountFragment)

                    // The selected text is compared with the gstn string: on a match the number
                    // goes in the first argument with null second, otherwise in the second with
                    // null first. Example: type equal to gstn and number "X" gives
                    // validateGSTPANDetails("X", null, interactionId).
                    if ((requireView().findViewById<View>(ViewIds.filled_exposed_dropdown_idtype) as AutoCompleteTextView?)!!
                            .getText().toString() == activity?.getResources()
                            ?.getString(StringResourceIds.gstn)
                    ) {
                        if (viewModel != null) viewModel!!.validateGSTPANDetails(
                            requireView().findViewById<TextInputLayout>(ViewIds.txt_inputNumber).editText?.text.toString(),
                            null,
                            interactionId
                        )
                    } else {
                        if (viewModel != null) viewModel!!.validateGSTPANDetails(
                            null,
                            requireView().findViewById<TextInputLayout>(ViewIds.txt_inputNumber).editText?.text.toString(),
                            interactionId
                        )
                    }

                }
            } else if (v.id == ViewIds.txt_create_group) {

                // The group name sent is the free-text search field; the reply arrives through the
                // groupNameList observer.
                if (validateSearchGroupFields()) {
                    showProgress(this@CompanyAccountFragment)
                    if (viewModel != null) viewModel!!.createGroupName(
                        requireView().findViewById<TextInputLayout>(ViewIds.txtInpLay_search_group_name).editText?.text.toString(),
                        interactionId
                    )
                }
            } else if (v.id == ViewIds.btn_create_company_account) {
                if (validateCreateGroupFields()) {
                    val fragment: Fragment = AccountDetailFragment()
                    val bundle = Bundle()
                    bundle.putString("interactionId", interactionId)
                    // The number is stored under "gstn" when the selected type matches the gstn
                    // string, otherwise under "pan".
                    if ((requireView().findViewById<View>(ViewIds.filled_exposed_dropdown_idtype) as AutoCompleteTextView?)!!
                            .getText().toString() == activity?.getResources()
                            ?.getString(StringResourceIds.gstn)
                    ) {
                        bundle.putString(
                            "gstn",
                            requireView().findViewById<TextInputLayout>(ViewIds.txt_inputNumber).editText?.text.toString()
                        )
                    } else {
                        bundle.putString(
                            "pan",
                            requireView().findViewById<TextInputLayout>(ViewIds.txt_inputNumber).editText?.text.toString()
                        )
                    }
                    // The dropdown of existing groups is visible only after a non-empty
                    // groupNameList; its chosen entry holds name and id, e.g. "Alpha/42" gives
                    // groupName "Alpha" and groupId "42".
                    if (requireView().findViewById<TextInputLayout>(ViewIds.txtInpLay_group_name).visibility == View.VISIBLE) {
                        val groupNameText =
                            requireView().findViewById<TextInputLayout>(ViewIds.txtInpLay_group_name).editText?.text?.toString()
                        // entries are "name/id"
                        val toList =
                            groupNameText?.split("/")
                        bundle.putString(
                            "groupName",
                            toList?.get(0)
                        )

                        bundle.putString(
                            "groupId",
                            toList?.get(1)
                        )

                    } else {
                        // Without the dropdown the typed search name is used as a new group name
                        // and groupId is left empty.
                        bundle.putString(
                            "groupName",
                            requireView().findViewById<TextInputLayout>(ViewIds.txtInpLay_search_group_name).editText?.text.toString()
                        )
                        bundle.putString("groupId", "")
                    }
                    fragment.arguments = bundle

                    getActivity()?.addFragment(ViewIds.framelay, fragment, false)
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity shares one view model instance with the activity's other
        // fragments; with no activity viewModel stays null and every request below is skipped.
        viewModel = activity?.let {
            ViewModelProviders.of(it, getViewModelFactory()).get(CompanyAccountCOCPViewModel::class.java)
        }

        // The interaction id is also pushed to the hosting activity, which must be a CustomerCOCP
        // or the cast throws.
        interactionId = getCustomerData().interactionId
        (activity as CustomerCOCP).setInteractionId(interactionId)
        // Errors end any running request: progress is dismissed and the message shown as a toast.
        viewModel?.errorMessage?.observe(
            this
        ) { s ->
            dismissProgress(this)
            showToast(s)
        }
        viewModel?.globalState?.observe(
            this
        ) { globalState: GlobalState? ->
            dismissProgress(this)
            // A toast is shown only when the state carries a message.
            if (globalState!!.message != null) showToast(globalState.message)
        }

        // A non-empty list replaces the search field and create link with a dropdown of existing
        // groups; any non-null list, even empty, reveals the create-account button, while null
        // only dismisses progress.
        viewModel?.groupNameList?.observe(
            this
        ) { stringList ->
            dismissProgress(this)
            if (stringList != null) {
                if (stringList.size > 0) {
                    requireView().findViewById<TextInputLayout>(ViewIds.txtInpLay_group_name).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextInputLayout>(ViewIds.txtInpLay_search_group_name).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(ViewIds.txt_create_group).visibility =
                        View.GONE
                    val tin = requireView().findViewById<TextInputLayout>(ViewIds.txtInpLay_group_name)
                    val txtId = tin.editText as AutoCompleteTextView
                    txtId.setText("Select")
                    val adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_list_item_1,
                        stringList
                    )
                    txtId.setAdapter(adapter)
                }
                requireView().findViewById<AppCompatButton>(ViewIds.btn_create_company_account).visibility =
                    View.VISIBLE
            }
        }

        // True moves the screen to the group stage: submit hidden, group frame shown with the
        // search field and create link, and the number input locked so the checked number cannot
        // change; false only dismisses progress.
        viewModel?.validFlag?.observe(
            this
        ) { isValid: Boolean ->
            if (isValid) {
                requireView().findViewById<AppCompatButton>(ViewIds.btn_submit).visibility =
                    View.GONE
                requireView().findViewById<RelativeLayout>(ViewIds.frame_group).visibility =
                    View.VISIBLE
                requireView().findViewById<TextInputLayout>(ViewIds.txtInpLay_group_name).visibility =
                    View.GONE
                requireView().findViewById<TextInputLayout>(ViewIds.txtInpLay_search_group_name).visibility =
                    View.VISIBLE
                (requireView().findViewById<View>(ViewIds.txt_create_group) as TextView).visibility =
                    View.VISIBLE
                GstValidator.disableInput(requireView().findViewById(ViewIds.txt_inputNumber))
            }
            dismissProgress(this)
        }
    }

    /**
     * Back closes the whole activity rather than popping this fragment.
     */
    override fun onBackPressed() {
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
