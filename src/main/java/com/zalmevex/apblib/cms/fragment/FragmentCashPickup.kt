/*
 * Runs a cash pickup or cash denial flow built from forms that the server defines: nothing loads
 * until the user picks one of the two start buttons, and that choice is kept both in mCashDenial
 * and in shared preferences. Each request runs as a task on a shared executor, and its result
 * comes back as an event on the bus to one of the @Subscribe handlers, which passes the data to
 * FormBuilder. FormBuilder calls back through OnFormBuilderListener to rebuild the RecyclerView
 * rows, to ask for more data or to post a form. The showNewForm flag decides whether the next Form
 * response is a first load or a follow-on page, which is pushed onto nextPageFormList so that back
 * presses can pop it. A posted form goes through the PAN check, and then either to the
 * denial-reason screen or, after the amount check, to the summary screen.
 */
package com.zalmevex.apblib.cms.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.base.BackPressHandler
import com.zalmevex.apblib.cms.response.SSANDependentDataResponse
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.dialog.PANDialog
import com.zalmevex.apblib.formbuilder.FormBuilder
import com.zalmevex.apblib.formbuilder.adapter.GenericListAdapter
import com.zalmevex.apblib.formbuilder.dto.DropdownData
import com.zalmevex.apblib.formbuilder.dto.Field
import com.zalmevex.apblib.formbuilder.dto.FieldDropDown
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText
import com.zalmevex.apblib.formbuilder.dto.Form
import com.zalmevex.apblib.formbuilder.dto.SSANData
import com.zalmevex.apblib.formbuilder.task.FetchDropDownDataTask
import com.zalmevex.apblib.formbuilder.task.FetchFormDataTask
import com.zalmevex.apblib.formbuilder.task.FetchSSANDataTask
import com.zalmevex.apblib.formbuilder.task.FetchSSANDependentDataTask
import com.zalmevex.apblib.formbuilder.task.PostFormDataTask
import com.zalmevex.apblib.formbuilder.utils.FormConstants
import com.zalmevex.apblib.formbuilder.viewholder.ItemVH
import com.zalmevex.apblib.recylerview.FeedItem
import com.zalmevex.apblib.recylerview.FeedItemList
import com.zalmevex.apblib.recylerview.interfaces.VHClickable
import com.zalmevex.apblib.recylerview.util.ItemTypeHandler
import com.zalmevex.apblib.recylerview.util.ItemTypeHandler.ItemViewType
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.util.setViewVisibility
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import com.squareup.otto.Subscribe
/**
 * Row clicks arrive through VHClickable, form events through OnFormBuilderListener, and back
 * presses through BackPressHandler, which pops follow-on form pages.
 */
class FragmentCashPickup : Fragment(), VHClickable, FormBuilder.OnFormBuilderListener, BackPressHandler {
    val TAG = "FragmentTabUtilityInsurance"
    /**
     * Created in initViews. The handlers below use it with !!, so they rely on initViews having
     * run first.
     */
    private var mFormBuilder: FormBuilder? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Read from the arguments when a start button is pressed. When it is not empty, the dropdown
     * and SSAN handlers preselect the option whose label matches it, ignoring case, but only on a
     * form whose id is "1".
     */
    private var mLastTransactionMerchant: String? = null
    private var ll_cash_denial_option: LinearLayout? = null
    private var btn_cp_initiate_tran: Button? = null
    private var btn_cash_denial: Button? = null
    private var mFormGenericListAdapter: GenericListAdapter? = null
    /**
     * Set in onFetchSearchableDependentFieldData and read in onSSANDependentDataResponse, so the
     * dependent value is written back to the field that asked for it.
     */
    private var selectedSSAN: FieldSearchableText? = null
    /**
     * Starts true so that the first non-empty list scrolls to row 0. It is cleared after that
     * scroll and set again each time a follow-on page arrives.
     */
    private var scrollToTop = true
    /**
     * Ids of the follow-on form pages, in the order they were shown. The first form loaded is
     * never added here.
     */
    private val nextPageFormList: MutableList<String> = ArrayList()
    /**
     * True between asking for a follow-on page and handling the Form that answers it.
     * fetchCashPickupListData and onFormDataResponse set it back to false.
     */
    private var showNewForm = false
    /**
     * Stays null until a start button reads it from the arguments. It is passed to every task this
     * fragment submits.
     */
    private var contextPath: String? = null
    private var mFormTitle: TextView? = null
    /**
     * Chooses the denial filter in onSSANDataResponse. The summary and form handlers read the
     * stored preference instead of this field.
     */
    private var mCashDenial = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        BusProvider.getInstance().register(this)
        return inflater.inflate(R.layout.frag_utility_insurance, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }

    /**
     * Finds the views and attaches an adapter with an empty list. The screen then shows only the
     * two option buttons until one of them is tapped.
     */
    private fun initViews() {
        mFormTitle = requireView().findViewById<View?>(R.id.tv_form_title) as TextView
        mFormTitle!!.text = Resource.toString(R.string.cash_pickup_title)
        ll_cash_denial_option = requireView().findViewById<View?>(R.id.ll_cash_denial_option) as LinearLayout
        btn_cp_initiate_tran = requireView().findViewById<View?>(R.id.btn_cp_initiate_tran) as Button
        btn_cash_denial = requireView().findViewById<View?>(R.id.btn_cp_cash_denial) as Button
        mRecyclerView = requireView().findViewById<View?>(R.id.recycler_view) as RecyclerView
        mFormBuilder = FormBuilder.getInstance(activity, this)
        mRecyclerView!!.setLayoutManager(LinearLayoutManager(getContext()))
        mFormGenericListAdapter = GenericListAdapter(FeedItemList(), ItemTypeHandler.CONTRACT)
        mFormGenericListAdapter!!.setVHClickCallback(this)
        mRecyclerView!!.setAdapter(mFormGenericListAdapter)
        // The choice panel is shown first; both buttons hide it again.
        ll_cash_denial_option!!.setViewVisibility(true)

        // The mode is stored in preferences before any loading starts, because
        // showCashPickupSummary and onFormDataResponse read it from there. If there is no
        // "form_id" argument, the panel still hides but no form loads.
        btn_cp_initiate_tran!!.setOnClickListener {
            mCashDenial = false
            APBSharedPrefrenceUtil.setCpDenialStatus(mCashDenial)
            ll_cash_denial_option!!.setViewVisibility(false)
            if (getArguments() != null && requireArguments().containsKey("form_id")) {
                val formId = requireArguments().getString("form_id")
                contextPath = requireArguments().getString("form_builder_context_path")
                mLastTransactionMerchant = requireArguments().getString("lastTransactionMerchant")
                fetchCashPickupListData(formId)
            }
        }
        btn_cash_denial!!.setOnClickListener {
            mCashDenial = true
            APBSharedPrefrenceUtil.setCpDenialStatus(mCashDenial)
            ll_cash_denial_option!!.setViewVisibility(false)
            // Only the denial path changes the title; the pickup path keeps the cash pickup title
            // set in initViews.
            mFormTitle!!.text = Resource.toString(R.string.capture_cash_denial)
            if (getArguments() != null && requireArguments().containsKey("form_id")) {
                val formId = requireArguments().getString("form_id")
                contextPath = requireArguments().getString("form_builder_context_path")
                mLastTransactionMerchant = requireArguments().getString("lastTransactionMerchant")
                fetchCashPickupListData(formId)
            }
        }
    }

    /**
     * Shows the loading dialog and submits FetchFormDataTask; onFormDataResponse later dismisses
     * the dialog. Clearing showNewForm makes that response count as a first load (setFormData)
     * rather than a pushed page.
     */
    private fun fetchCashPickupListData(formId: String?) {
        DialogUtil.showLoadingDialog(context)
        ThreadUtils.getDefaultExecutorService().submit(FetchFormDataTask(formId, contextPath))
        showNewForm = false
    }

    override fun onFormBuilderFilterSSANData(
        fieldId: String,
        dropDownOption: ArrayList<String>,
        tag: String
    ) {
    }

    override fun onFormBuilderShowDropDownOption(
        fieldId: String,
        dropDownOption: HashMap<String, String>,
        tag: String
    ) {
    }

    /**
     * showNewForm is set before the post, so the Form that comes back is pushed as a new page and
     * scrolled to the top.
     */
    override fun onFormBuilderGetNewForm(url: String, param: HashMap<String, String>) {
        showNewForm = true
        DialogUtil.showLoadingDialog(activity)
        postFormData(url, param)
    }

    /**
     * The form map is posted together with contextPath. The Bundle built here is not passed on to
     * the task.
     */
    private fun postFormData(url: String, formData: HashMap<String, String>) {
        DialogUtil.showLoadingDialog(context)
        val bundle = Bundle()
        bundle.putSerializable("USER_FORM_DATA", formData)
        ThreadUtils.getDefaultExecutorService().submit(PostFormDataTask(url, formData, contextPath))
    }

    /**
     * Builds a fresh row list from the visible fields by mapping each inputType to a row view
     * type, then swaps it into the adapter. For example, a RADIO field becomes a
     * FORM_ITEM_RADIO_BUTTON row, a CHECKBOX_DESC field gets no row at all, and an unlisted type
     * becomes a two-column edit text when its fieldLayout is TWO_COLUMN, or a plain edit text
     * otherwise.
     */
    override fun onFormBuilderInvalidateList(visibleFieldList: ArrayList<Field>) {
        val feedItemList = FeedItemList()
        for (f in visibleFieldList) {
            when (f.inputType) {
                FormConstants.TYPE.TEXT, FormConstants.TYPE.NUMERIC -> feedItemList.addItem(
                    FeedItem(
                        ItemViewType.FORM_ITEM_EDIT_TEXT.name, f
                    )
                )

                FormConstants.TYPE.CHECKBOX_DESC -> {}
                FormConstants.TYPE.RADIO -> feedItemList.add(
                    FeedItem(
                        ItemViewType.FORM_ITEM_RADIO_BUTTON.name, f
                    )
                )

                FormConstants.TYPE.CHECKBOX -> feedItemList.add(
                    FeedItem(
                        ItemViewType.FORM_BUILDER_CHECKBOX.name, f
                    )
                )

                FormConstants.TYPE.RADIOGROUP -> feedItemList.add(
                    FeedItem(
                        ItemViewType.FORM_ITEM_RADIO_GROUP.name, f
                    )
                )

                FormConstants.TYPE.CHECKBOXGROUP -> feedItemList.add(
                    FeedItem(
                        ItemViewType.FORM_ITEM_CHECKBOX_GROUP.name, f
                    )
                )

                // Calculative group rows also receive FormBuilder's current form data map, unlike
                // the other row types.
                FormConstants.TYPE.CALCULATIVEGROUP -> feedItemList.add(
                    FeedItem(
                        ItemViewType.FORM_ITEM_CALCULATIVE_GROUP.name,
                        f, mFormBuilder!!.getFormDataMap()
                    )
                )

                FormConstants.TYPE.SPECIAL_SEARCHABLE_TEXT, FormConstants.TYPE.SPECIAL_SEARCHABLE_NUMERIC -> feedItemList.addItem(
                    FeedItem(
                        ItemViewType.FORM_ITEM_SSAN.name, f
                    )
                )

                FormConstants.TYPE.SEARCHABLE_TEXT, FormConstants.TYPE.SEARCHABLE_NUMERIC -> feedItemList.addItem(
                    FeedItem(
                        ItemViewType.FORM_ITEM_SAN.name, f
                    )
                )

                // Submit, fetch and denial-fetch fields all share the post button row; taps on it
                // reach onViewHolderClicked.
                FormConstants.TYPE.SUBMIT, FormConstants.TYPE.FETCH, FormConstants.TYPE.DENIALFETCH -> feedItemList.addItem(
                    FeedItem(
                        ItemViewType.FORM_ITEM_POST_BUTTON.name, f
                    )
                )

                FormConstants.TYPE.CALENDER -> feedItemList.addItem(
                    FeedItem(
                        ItemViewType.FORM_ITEM_CALENDER.name, f
                    )
                )

                FormConstants.TYPE.DROPDOWN -> feedItemList.addItem(
                    FeedItem(
                        ItemViewType.FORM_ITEM_DROP_DOWN.name, f
                    )
                )

                FormConstants.TYPE.SEARCHABLE_DROPDOWN -> feedItemList.addItem(
                    FeedItem(
                        ItemViewType.FORM_ITEM_SEARCHABLE_DROPDOWN.name, f
                    )
                )

                FormConstants.TYPE.DENIAL_MSG -> feedItemList.addItem(
                    FeedItem(
                        ItemViewType.FORM_DEMAIK_FETCH.name, f
                    )
                )

                FormConstants.TYPE.ITERATIVE_FETCH -> feedItemList.add(
                    FeedItem(
                        ItemViewType.FORM_ITEM_ITERATIVE_FETCH.name, f
                    )
                )

                else -> if (f.fieldLayout == FormConstants.FIELD_LAYOUT.TWO_COLUMN) {
                    feedItemList.addItem(
                        FeedItem(
                            ItemViewType.FORM_ITEM_EDIT_TEXT_2.name, f
                        )
                    )
                } else {
                    feedItemList.addItem(
                        FeedItem(
                            ItemViewType.FORM_ITEM_EDIT_TEXT.name, f
                        )
                    )
                }
            }
        }


        // The adapter and RecyclerView are only touched inside runOnUiThread, so this callback can
        // be called from any thread. The scroll to row 0 happens once per new form, and only when
        // the list is not empty.
        requireActivity().runOnUiThread {
            mFormGenericListAdapter!!.updateItems(feedItemList)
            if (scrollToTop && mFormGenericListAdapter!!.getItemCount() > 0) {
                mRecyclerView!!.scrollToPosition(0)
                scrollToTop = false
            }
        }
    }

    /**
     * Both the dialog and the task submission are posted to the UI thread. The result arrives as a
     * DropdownData event in onDropDownFetchDataResponse.
     */
    override fun onFormBuilderFetchDropDownData(fieldId: String, url: String) {

        requireActivity().runOnUiThread(Runnable {
            DialogUtil.showLoadingDialog(context)
            ThreadUtils.getDefaultExecutorService().submit(FetchDropDownDataTask(fieldId, url, contextPath))
        })
    }

    /**
     * Loads another form by id as a first load, on the UI thread.
     */
    override fun onFormBuilderFetchFormData(formId: String) {
        requireActivity().runOnUiThread(Runnable { fetchCashPickupListData(formId) })
    }

    /**
     * The result arrives as an SSANData event in onSSANDataResponse.
     */
    override fun onFormBuilderFetchSSANData(fieldId: String, url: String) {
        DialogUtil.showLoadingDialog(context)
        ThreadUtils.getDefaultExecutorService().submit(FetchSSANDataTask(fieldId, url, contextPath))
    }

    /**
     * Remembers the field before fetching, so the response can be applied to it later.
     */
    override fun onFetchSearchableDependentFieldData(
        searchableText: FieldSearchableText,
        url: String
    ) {
        selectedSSAN = searchableText
        requireActivity().runOnUiThread(Runnable { fetchDependentFieldData(url) })
    }

    /**
     * Loads the chosen form as a first load, which clears showNewForm.
     */
    override fun onFetchFormData(label: String, id: String) {
        fetchCashPickupListData(id)
    }

    /**
     * The result is handled in onSSANDependentDataResponse, which writes it into selectedSSAN.
     */
    private fun fetchDependentFieldData(url: String?) {
        DialogUtil.showLoadingDialog(context)
        ThreadUtils.getDefaultExecutorService().submit(FetchSSANDependentDataTask(contextPath, url))
    }

    /**
     * The PAN check runs first. The summary opens only when that check neither took over nor
     * reported an error.
     */
    override fun onFormBuilderPostForm(url: String, param: HashMap<String, String>) {
        if (!implementingPanFlow(param, url)) {
            showCashPickupSummary(param, url)
        }
    }

    /**
     * Packs the submitted map, the submit URL, contextPath and FormBuilder's message map, summary
     * map and unique reference into one Bundle. In denial mode it opens the denial-reason screen
     * without the amount check. In pickup mode the summary opens only if isAmountValidated returns
     * true.
     */
    private fun showCashPickupSummary(formData: HashMap<String, String>, url: String) {
        val msgDataMap = mFormBuilder!!.getMsgDataMap()
        val formSummaryDataMap = mFormBuilder!!.getFormSummaryDataMap()
        val uniqueReference = mFormBuilder!!.getUniqueReference()
        val bundle = Bundle()
        bundle.putSerializable("EXTRA_SUMMARY_DATA", formData)
        bundle.putString("form_submit_url", url)
        bundle.putString("form_builder_context_path", contextPath)
        bundle.putInt("EXTRA_FORM_TYPE", 2)
        bundle.putSerializable("EXTRA_MSG_MAP", msgDataMap)
        bundle.putSerializable("EXTRA_CMS_SUMMARY", formSummaryDataMap)
        bundle.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReference)
        val isCpDenialStatus = APBSharedPrefrenceUtil.getCpDenialStatus()
        if (isCpDenialStatus) {
            openCashDenialFragment(bundle)
        } else {
            if (isAmountValidated(formData)) openSummaryFragment(bundle)
        }
    }

    // Amounts above 50000 need a PAN when the form asks for one; returns true if the PAN flow took over.
    private fun implementingPanFlow(formData: HashMap<String, String>, url: String): Boolean {
        try {
            // A missing or empty amount skips the whole check and returns false, so the summary
            // path continues.
            if (formData.containsKey(FormConstants.AMOUNT_IDENTIFIER) && !TextUtils.isEmpty(formData[FormConstants.AMOUNT_IDENTIFIER])) {
                // The amount is parsed as a double, so "50000.99" is above the limit and
                // needs a PAN.
                val amount = formData[FormConstants.AMOUNT_IDENTIFIER]!!.toDouble()
                // Example: amount "60000" with isPanReq "TRUE" and no panNumber opens the PAN
                // dialog if panCardName is filled, or shows amount_max if it is not; both return
                // true. An amount of exactly "50000", or any map that already has a panNumber,
                // returns false.
                if (amount > 50000) {
                    if (formData.containsKey("isPanReq") && formData["isPanReq"].equals(
                            "true",
                            ignoreCase = true
                        )
                    ) {
                        if (!formData.containsKey("panNumber") || TextUtils.isEmpty(formData["panNumber"])) {
                            if (formData.containsKey("panCardName") && !TextUtils.isEmpty(
                                    formData["panCardName"]
                                )
                            ) {
                                openPanDialog(
                                    formData, url
                                )
                            } else {
                                val errorMessage: String = this.getString(R.string.amount_max)
                                onFormBuilderShowError(errorMessage)
                            }
                            return true
                        }
                    }
                }
            }
        } catch (e: NumberFormatException) {
            // A non-numeric amount such as "12a" shows the default error and returns true, so no
            // summary opens.
            val errorMessage: String = this.getString(R.string.message_default_error)
            onFormBuilderShowError(errorMessage)
            return true
        }
        return false
    }

    /**
     * The listener adds the entered PAN to the same map and calls showCashPickupSummary directly.
     * That skips implementingPanFlow, so the map is not checked a second time.
     */
    private fun openPanDialog(formData: HashMap<String, String>, url: String) {
        val panDialog = PANDialog()
        panDialog.setListener { panNo ->
            formData.put("panNumber", panNo)
            showCashPickupSummary(formData, url)
        }
        val bundle = Bundle()
        bundle.putSerializable("EXTRA_SUMMARY_DATA", formData)
        bundle.putSerializable("EXTRA_UNIQUE_REFERENCE", mFormBuilder!!.getUniqueReference())
        panDialog.setArguments(bundle)
        panDialog.show(requireActivity().getSupportFragmentManager(), "PANDialog")
    }

    /**
     * Adds the summary over frag_container instead of replacing it, and puts it on the back stack,
     * so going back returns to this fragment as it was. A null bundle opens nothing.
     */
    private fun openSummaryFragment(bundle: Bundle?) {
        val summary: Fragment = CashPickupSummaryFragmentK()
        if (bundle != null) {
            summary.setArguments(bundle)
            val transaction: FragmentTransaction =
                requireActivity().getSupportFragmentManager().beginTransaction()
            transaction.add(
                R.id.frag_container,
                summary,
                "Summary"
            ).addToBackStack("Summary").setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
        }
    }

    /**
     * Same transaction as openSummaryFragment, with the same "Summary" tag and back stack name,
     * but it opens the denial-reason screen.
     */
    private fun openCashDenialFragment(bundle: Bundle?) {
        val denialReason: Fragment = CashPickupDenialReason()
        if (bundle != null) {
            denialReason.setArguments(bundle)
            val transaction: FragmentTransaction =
                requireActivity().getSupportFragmentManager().beginTransaction()
            transaction.add(
                R.id.frag_container,
                denialReason,
                "Summary"
            ).addToBackStack("Summary").setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
        }
    }

    /**
     * Receives String events from the bus. isAmountValidated also calls it directly.
     */
    @Subscribe
    fun onFormBuilderError(error: String) {
        onFormBuilderShowError(error)
    }

    /**
     * Dismisses any loading dialog before showing the snackbar, so every error path ends the
     * loading state.
     */
    override fun onFormBuilderShowError(errorMessage: String) {
        DialogUtil.dismissLoadingDialog()
        Util.showSnackBar(view, errorMessage)
    }

    /**
     * The window resizes for the keyboard while this fragment is resumed; onStop switches that off
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null) requireActivity().getWindow()
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        if (activity != null) requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * The check runs only when checkAmount, the amount and the overdue amount are all non-empty;
     * otherwise it returns true. checkAmount picks a comparison that the entered amount must meet
     * against the overdue amount. Example: LT with amount 500 and overdue 500 fails and shows the
     * LT error, while LTE with the same numbers passes. A comparison that matches none of the four
     * cases passes.
     */
    private fun isAmountValidated(formData: HashMap<String, String>): Boolean {
        try {
            if (formData.containsKey("checkAmount") && !TextUtils.isEmpty(formData["checkAmount"])
                && !TextUtils.isEmpty(formData[FormConstants.AMOUNT_IDENTIFIER]) && !TextUtils.isEmpty(formData[Constants.CMS.OVERDUE_AMOUNT])
            ) {
                val amountValidation: Constants.CMS.AmountOverDueValidation? =
                    Constants.CMS.AmountOverDueValidation.getValidation(
                        formData["checkAmount"]
                    )
                when (amountValidation) {
                    Constants.CMS.AmountOverDueValidation.LT -> {
                        val enteredAmount = formData[FormConstants.AMOUNT_IDENTIFIER]!!.toDouble()
                        val overdueAmount = formData[Constants.CMS.OVERDUE_AMOUNT]!!.toDouble()
                        if (enteredAmount >= overdueAmount) {
                            val errorMessage: String =
                                this.getString(R.string.amount_overdue_validation_lt)
                            onFormBuilderError(errorMessage)
                            return false
                        }
                    }

                    Constants.CMS.AmountOverDueValidation.LTE -> {
                        val enteredAmount = formData[FormConstants.AMOUNT_IDENTIFIER]!!.toDouble()
                        val overdueAmount = formData[Constants.CMS.OVERDUE_AMOUNT]!!.toDouble()
                        if (enteredAmount > overdueAmount) {
                            val errorMessage: String =
                                this.getString(R.string.amount_overdue_validation_lte)
                            onFormBuilderError(errorMessage)
                            return false
                        }
                    }

                    Constants.CMS.AmountOverDueValidation.GTE -> {
                        val enteredAmount = formData[FormConstants.AMOUNT_IDENTIFIER]!!.toDouble()
                        val overdueAmount = formData[Constants.CMS.OVERDUE_AMOUNT]!!.toDouble()
                        if (enteredAmount < overdueAmount) {
                            val errorMessage: String =
                                this.getString(R.string.amount_overdue_validation_gte)
                            onFormBuilderError(errorMessage)
                            return false
                        }
                    }

                    Constants.CMS.AmountOverDueValidation.GT -> {
                        val enteredAmount = formData[FormConstants.AMOUNT_IDENTIFIER]!!.toDouble()
                        val overdueAmount = formData[Constants.CMS.OVERDUE_AMOUNT]!!.toDouble()
                        if (enteredAmount <= overdueAmount) {
                            val errorMessage: String =
                                this.getString(R.string.amount_overdue_validation_gt)
                            onFormBuilderError(errorMessage)
                            return false
                        }
                    }

                    else -> {}
                }
            }
        } catch (e: NumberFormatException) {
            // A non-numeric amount or overdue amount shows the default error and blocks the
            // summary.
            val errorMessage: String = this.getString(R.string.message_default_error)
            onFormBuilderShowError(errorMessage)
            return false
        }
        return true
    }

    /**
     * Returning true tells the caller that the back press was handled here.
     */
    override fun onBackPress(): Boolean {
        return isLatestFormRemoved()
    }

    /**
     * Pops the last follow-on page and tells FormBuilder whether pages remain. Example: with [A,
     * B], B is removed and removeLatestForm(true) is called; with [A], removeLatestForm(false) is
     * called; both return true. With an empty list it returns false and the back press is not
     * handled.
     */
    fun isLatestFormRemoved(): Boolean {
        var isRemoved = false
        if (nextPageFormList.size > 0) {
            nextPageFormList.removeAt(nextPageFormList.size - 1)
            isRemoved = nextPageFormList.size > 0
            mFormBuilder!!.removeLatestForm(isRemoved)
            isRemoved = true
        }
        return isRemoved
    }

    override fun onViewHolderClicked(vh: ItemVH<*>?, view: View) {
        // The submit button carries its Field as the view tag. Without that tag the tap is
        // ignored.
        if (view.id == R.id.item_form_post_button_button_submit) {
            if (view.getTag() is Field) {
                Util.hideKeyboard(view)
                val field = view.getTag() as Field
                mFormBuilder!!.clickPostButton(field, contextPath)
            }
        } else if (view.id == R.id.btn_home) requireActivity().finish()
    }

    /**
     * Dismisses the dialog before anything else. A null form shows nothing. A failed form shows
     * its messageText, or unable_to_fetch_operator_data when the text is null, or
     * unable_to_fetch_bill when it is empty. Any failure also clears showNewForm.
     */
    @Subscribe
    fun onFormDataResponse(form: Form?) {
        DialogUtil.dismissLoadingDialog()
        if (form == null || form.code != 0) {
            showNewForm = false
            if (form != null) {
                var errorMessgae = form.messageText
                if (errorMessgae == null) errorMessgae =
                    getString(R.string.unable_to_fetch_operator_data)
                if (errorMessgae.length != 0) Util.showSnackBar(
                    view,
                    errorMessgae
                ) else Util.showSnackBar(view, getString(R.string.unable_to_fetch_bill))
            }
            return
        }
        // A follow-on page is pushed onto nextPageFormList and shown with showCurrentFormData. Any
        // other form replaces the current one through setFormData.
        if (showNewForm) {
            scrollToTop = true
            val formId = form.formId
            nextPageFormList.add(formId)
            val isCpDenialStatus = APBSharedPrefrenceUtil.getCpDenialStatus()
            if (isCpDenialStatus) {
                // A cash denial does not collect an amount
                for (i in 0 until form.fields.size) {
                    // The loop breaks right after removing the match, so only the first "amount"
                    // field is dropped and the indices stay valid.
                    val postKey = form.fields[i].postKey
                    if (postKey == "amount") {
                        form.fields.removeAt(i)
                        break
                    }
                }
            }
            mFormBuilder!!.showCurrentFormData(form, form.type)
        } else mFormBuilder!!.setFormData(form, form.type)
        showNewForm = false
    }

    /**
     * A non-zero code shows the message and leaves FormBuilder unchanged. Otherwise the values are
     * stored, the option matching the last merchant is preselected, and FormBuilder is asked to
     * refresh.
     */
    @Subscribe
    fun onDropDownFetchDataResponse(data: DropdownData?) {
        DialogUtil.dismissLoadingDialog()

        if (data!!.code != 0) {
            Util.showSnackBar(view, data.messageText)
            return
        }
        mFormBuilder!!.setDropDownData(data.fieldId, data.dropDownValueList)
        if (!TextUtils.isEmpty(mLastTransactionMerchant)) {
            val field = mFormBuilder!!.getField(data.fieldId)
            val fieldDropDown = field as FieldDropDown
            // The merchant is preselected only when the field belongs to the form with id "1".
            if (mFormBuilder!!.getFormId(fieldDropDown!!) == "1") {
                for (x in data.dropDownValueList.indices) {
                    val dropdownValue = data.dropDownValueList[x]
                    if (!TextUtils.isEmpty(dropdownValue.label) && dropdownValue.label.equals(
                            mLastTransactionMerchant,
                            ignoreCase = true
                        )
                    ) {
                        fieldDropDown.setSelectedPosition(x)
                        fieldDropDown.setDropdownDataSelect(dropdownValue)
                        break
                    }
                }
            }
        }
        mFormBuilder!!.invalidateForm()
    }

    /**
     * The values are filtered first, so any merchant match is made only against what the user is
     * allowed to see.
     */
    @Subscribe
    fun onSSANDataResponse(data: SSANData?) {
        DialogUtil.dismissLoadingDialog()

        if (data!!.code != 0) {
            Util.showSnackBar(view, data.messageText)
            return
        }

        if(mCashDenial) {
            // Keep only the values that allow a cash denial
            val filterList: MutableList<SSANData.SSANValues> = ArrayList()
            for (values in data.dropDownValueList) {
                // The match is exact and case-sensitive. Values whose enableCD is "TRUE", "false"
                // or null are all dropped.
                if (values.enableCD == "true") {
                    filterList.add(values)
                }
            }
            data.dropDownValueList.clear()
            data.dropDownValueList.addAll(filterList)
        }

        // If no values remain, for example after the denial filter removed them all, FormBuilder
        // is not updated and the form is not refreshed.
        if (data.dropDownValueList.size > 0) {
            mFormBuilder!!.setSSANValueData(data.fieldId, data.dropDownValueList)
            if (!TextUtils.isEmpty(mLastTransactionMerchant)) {
                val field = mFormBuilder!!.getField(data.fieldId)
                val fieldSearchableText = field as FieldSearchableText
                if (mFormBuilder!!.getFormId(fieldSearchableText!!) == "1") {
                    for (x in data.dropDownValueList.indices) {
                        val dropdownValue = data.dropDownValueList[x]
                        if (!TextUtils.isEmpty(dropdownValue.label) && dropdownValue.label.equals(
                                mLastTransactionMerchant,
                                ignoreCase = true
                            )
                        ) {
                            // Both the selected value and the displayed text are set, so the field
                            // shows the merchant label.
                            fieldSearchableText.setSSANDataSelect(dropdownValue)
                            fieldSearchableText.setValue(dropdownValue.label)
                            break
                        }
                    }
                }
            }
            mFormBuilder!!.invalidateForm()
        }
    }

    /**
     * On success, the first item's label and id are copied into a JSON object and read back
     * through Gson as SSANValues, which is then marked as selected on the remembered field.
     */
    @Subscribe
    fun onSSANDependentDataResponse(response: SSANDependentDataResponse?) {
        DialogUtil.dismissLoadingDialog()
        if (response != null && response.responseDTO != null) {
            // A non-zero code shows the message, or a fallback when it is null or empty, and stops
            // before anything is selected.
            if (response.code != 0) {
                var errorMessgae = response.messageText
                if (errorMessgae == null) errorMessgae =
                    getString(R.string.unable_to_fetch_operator_data)
                if (errorMessgae.length != 0) Util.showSnackBar(
                    view,
                    errorMessgae
                ) else Util.showSnackBar(view, getString(R.string.server_error))
                return
            }
        } else Util.showSnackBar(view, getString(R.string.server_error))
        if (selectedSSAN != null) {
            val json = JSONObject()
            try {
                json.put("label", response!!.responseDTO.data.get(0).label)
                json.put("id", response!!.responseDTO.data.get(0).id)
            } catch (e: JSONException) {
                // If building the JSON fails, or a null value is hit, the handler returns and no
                // value is selected.
                return
            } catch (e: NullPointerException) {
                return
            }
            val ssanValues: SSANData.SSANValues? =
                Gson().fromJson(json.toString(), SSANData.SSANValues::class.java)
            if (mFormBuilder != null) mFormBuilder!!.setSANDataSelected(
                selectedSSAN!!.id,
                ssanValues
            )
        }
    }

    /**
     * Shows the error's toString text. A null error only dismisses the dialog.
     */
    @Subscribe
    fun onBillPayError(e: VolleyError?) {
        DialogUtil.dismissLoadingDialog()
        if (e != null) {
            onFormBuilderShowError(e.toString())
        }
    }

    @Subscribe
    fun onFethBillError(jsonObject: JSONObject) {
        // optString returns an empty string when messageText is missing, so a missing, empty or
        // one-character message is replaced with unable_to_fetch_bill.
        var errorMessage = jsonObject.optString("messageText")
        if (errorMessage.length <= 1) errorMessage = getString(R.string.unable_to_fetch_bill)
        onFormBuilderShowError(errorMessage)
    }

    companion object {
        private const val INSURANCE_PAYMENT = "InsPymnt"
    }
}
