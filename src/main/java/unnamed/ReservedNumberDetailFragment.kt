/*
 * Lets the user pick a number type from a fixed list, fetch candidate numbers, and build a map of
 * selected numbers that must reach an exact size before moving to BulkUploadFragment. Tapping a
 * list row calls handleNumberTypeSelection, which sets the request flags and asks the
 * activity-scoped ReserveNumberCocpViewModel to fetch. Results come back through LiveData
 * observers registered in onCreate, which open or refresh the ReserveNumberDialog held in
 * seriesAdapter. The dialog reports back through the listener callbacks, which send further
 * requests or update the map. The view models are obtained in onCreate, and afterViewCreated
 * relies on them already being set.
 */
package unnamed

import android.app.Dialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.AvailableNumberCocpModel
import com.zalmevex.cocp.data.model.AvailableSeriesNumberCocpModel
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.NumberDetail
import com.zalmevex.cocp.data.model.ReservePatternNumberResponseBean
import com.zalmevex.cocp.data.model.SuccessResponse
import com.zalmevex.cocp.data.model.SuccessResponseItem
import com.zalmevex.cocp.data.model.UnreserveNumberResponseBean
import com.zalmevex.cocp.data.model.request.SoftBlockAPIDetails
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.showToast
import com.google.gson.Gson
import java.text.SimpleDateFormat

/**
 * Implements the dialog's action listener, back-press handling and date-set callback, so one
 * ReserveNumberDialog instance routes all of its user actions back into this fragment.
 */
class ReservedNumberDetailFragment : BaseFragment3() , ReserveNumberDialog.OnNumberActionListener ,
    BackPressHandler, DatePickerDialog.OnDateSetListener{
    private val cachedViews = mutableMapOf<Int, View>()
    /**
     * Parsed from numberDetailJson in afterViewCreated, and used as the base list whenever an
     * updated NumberDetail is merged back into the row adapter.
     */
    private var numberDetails: MutableList<NumberDetail>? = mutableListOf()
    /**
     * Holds the last number list passed to the dialog, and is replaced by an empty list whenever a
     * fetch returns a non-200 status.
     */
    private var successResponses: List<SuccessResponse> = mutableListOf()
    private lateinit var reserveNumberDetailAdapter: NumberDetailAdapter
    /**
     * Three entries with ids 1, 2 and 4. Their numberType strings must match the literals compared
     * in handleNumberTypeSelection, onProceed, onNumberSelected and onSave, or no branch will
     * match.
     */
    private var numberDetailJson =
        "{\n  \"numberDetail\": [\n    {\n      \"id\": \"1\",\n      \"numberType\": \"Normal Mobile Number\"\n    },\n    {\n      \"id\": \"2\",\n      \"numberType\": \"My Pre-Booked Number\"\n    },\n    {\n      \"id\": \"4\",\n      \"numberType\": \"Vanity and Pattern\"\n    }\n  ]\n}"



    /**
     * Each branch of handleNumberTypeSelection sets both flags: Normal is Y/N, Pre-Booked is N/N,
     * Series is N/N and Vanity is N/Y.
     */
    private var reserveFlag = "Y" // or "N"
    private var patternFlag = "N" // or "Y"
    /**
     * Holds the selected numbers keyed by string. In DraftMode it is the view model's own
     * finalRequest map, otherwise a new HashMap. onNextClicked checks its size, and soft-block
     * updates replace it.
     */
    private var softBlockDetails: HashMap<String, SoftBlockAPIDetails>? = null
    /**
     * Collects pre-booked selections. It is cleared on every successful available-number load, and
     * entries are removed on unreserve or deselect.
     */
    private var preBookedDetails: HashMap<String, SoftBlockAPIDetails> = HashMap()
    private var preBookedSelected: Boolean = false
    private var seriesSelected = false
    /**
     * Comes from maxNumberSelected converted with toInt, and is null when that value is null. Next
     * only proceeds when the map size equals this value exactly.
     */
    private var maxSelectable: Int? = 0
    /**
     * The open dialog. It is created only while this field is null, and dismiss clears it so the
     * next selection builds a new one.
     */
    private var seriesAdapter: ReserveNumberDialog? = null
    private var numberViewModel: ReserveNumberCocpViewModel? = null
    private lateinit var customerInfoViewmodel: CustomerInfoCocpViewModel
    private var selectedNumberDetail: NumberDetail? = null
    private var seriesCount: Int = 0
    private var myPlanViewModel: OrderDetailsCocpViewModel? = null
    /**
     * Copied from selectedNumberDetail.count before the dialog is built or refreshed, and passed
     * into the dialog's constructor.
     */
    private var reservedCount: Int? = 0
    /**
     * Set by onProceed before the bulk request, so that onUnreserveError can deselect that row if
     * the request fails.
     */
    private var selectedPosition: Int = 0
    /**
     * When true, a successful load refreshes the open dialog's list instead of creating a dialog.
     * A list tap sets it false and onSearch sets it true.
     */
    private var searchActive: Boolean? = false
    private var nextSeriesIndex: Int? = 0
    /**
     * Filled from the series response. onProceed picks one entry by position into
     * selectedSeriesItem, which onSave then reserves.
     */
    private var seriesItems: List<SuccessResponseItem>? = mutableListOf()
    private var selectedSeriesItem: SuccessResponseItem? = null
    private var globalStateLiveData = java.util.ArrayList<ObservableLiveData<GlobalState>>()
    /**
     * Lot size from the last series search, shown through updateTotalItem. It is reset to "0" when
     * an unreserve fails for a series.
     */
    private var noInLots: String = "0"

    override fun getFragLayoutId(): Int {
        return LayoutIds.fragment_reserved_number_detail
    }

    override fun getGlobalStateLiveDatum(): java.util.ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateLiveData
    }

    /**
     * Each view model is scoped to the activity through viewModelFactory, so other fragments of
     * CustomerCOCP see the same state. The `!!` throws if the fragment has no activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Create the shared view model on first time
        numberViewModel = activity?.let {
            ViewModelProvider(it, viewModelFactory).get(ReserveNumberCocpViewModel::class.java)
        }!!
        // Outside DraftMode the shared finalRequest is emptied so selection starts fresh. In
        // DraftMode it is kept and reused as softBlockDetails. The cast throws if the host is not
        // CustomerCOCP.
        if ((activity as CustomerCOCP).DraftMode == false) {
            numberViewModel!!.finalRequest.clear()
        }

        myPlanViewModel = activity?.let {
            ViewModelProvider(it, viewModelFactory).get(OrderDetailsCocpViewModel::class.java)
        }!!
        customerInfoViewmodel = activity?.let {
            ViewModelProvider(it, viewModelFactory).get(CustomerInfoCocpViewModel::class.java)
        }!!
        // Every observer is tied to this fragment's lifecycle, and each handler dismisses the
        // progress indicator shown before its request.
        numberViewModel?.globalState?.observe(this, {
            onGlobalStateMessage((it))
        })
        numberViewModel?.availableNumberLiveData?.observe(this) { model ->
            onAvailableNumbersLoaded(model)
        }

        numberViewModel?.availableSeriesLiveData?.observe(this) { model ->
            onSeriesNumbersLoaded(model)
        }

        numberViewModel?.softBlockLiveData?.observe(this) { updatedSoftBlockDetails ->
            onSoftBlockMapUpdated(updatedSoftBlockDetails)
        }

        numberViewModel?.messageLiveData?.observe(this) { message ->
            onUnreserveError(message)
        }

        numberViewModel?.unreserveLiveData?.observe(this) { unreserveResponse ->
            onUnreserveSuccess(unreserveResponse)
        }
        // Delivers the row index whose soft-block deletion failed, so that row can be deselected.
        numberViewModel?.unreserveIndexLiveData?.observe(this) { index ->
            onDeleteFailed(index)
        }
        numberViewModel?.errorMessageLiveData?.observe(this) { message ->
            onDeleteError(message)
        }
    }

    /**
     * key1 and key2 are search parameters: empty strings for a list tap, and the search text for
     * onSearch. A type matching no literal, including null, does nothing.
     */
    private fun handleNumberTypeSelection(type: String?,key1: String, key2: String) {
        when {
            type.equals("Normal Mobile Number") -> {
                reserveFlag = "Y"
                patternFlag = "N"
                preBookedSelected = false
                seriesSelected = false
                // The progress indicator shown here is dismissed by whichever LiveData handler
                // answers the fetch.
                activity!!.showProgress()
                numberViewModel?.fetchAvailableNumber(
                    reserveFlag,
                    patternFlag,
                    customerInfoViewmodel.getCafNumber(),
                    customerInfoViewmodel.getSelectedCafNumber(),
                    preBookedSelected,key1,key2
                )
            }

            type.equals("My Pre-Booked Number") -> {
                reserveFlag = "N"
                patternFlag = "N"
                preBookedSelected = true
                seriesSelected = false
                activity!!.showProgress()
                numberViewModel?.fetchAvailableNumber(
                    reserveFlag,
                    patternFlag,
                    customerInfoViewmodel.getCafNumber(),
                    customerInfoViewmodel.getSelectedCafNumber(),
                    preBookedSelected,key1,key2
                )
            }

            // Makes no fetch. It opens the dialog with an empty list, and numbers arrive later
            // through onSeriesSearch. softBlockDetails and selectedNumberDetail must be non-null
            // here.
            type.equals("Series Number") -> {
                reserveFlag = "N"
                patternFlag = "N"
                preBookedSelected = false
                seriesSelected = true
                successResponses =  mutableListOf()
                // Reuses an already open dialog rather than stacking a second one.
                if (seriesAdapter == null) {
                    seriesAdapter = ReserveNumberDialog(activity as CustomerCOCP, successResponses,numberViewModel, myPlanViewModel, maxSelectable, softBlockDetails!!,selectedNumberDetail!!,reservedCount!!)
                    seriesAdapter!!.setOnNumberActionListener(this)
                    seriesAdapter?.display()
                    seriesAdapter?.setHeaderText("Reserve ${selectedNumberDetail?.numberType}")
                }
            }

            type.equals("Vanity and Pattern") -> {
                reserveFlag = "N"
                patternFlag = "Y"
                preBookedSelected = false
                seriesSelected = false
                activity!!.showProgress()
                numberViewModel?.fetchAvailableNumber(
                    reserveFlag,
                    patternFlag,
                    customerInfoViewmodel.getCafNumber(),
                    customerInfoViewmodel.getSelectedCafNumber(),
                    preBookedSelected,key1,key2
                )
            }
        }
    }

    /**
     * Registers the fragment by name, picks maxSelectable and the starting map, resets the counter
     * label, parses the type list and wires the list and the Next button.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        customerInfoViewmodel.putFragment(this, "ReservedNumberDetailCOCP")
        if ((activity as CustomerCOCP).DraftMode) {
            maxSelectable = myPlanViewModel?.maxNumberSelected?.toInt()
            softBlockDetails = numberViewModel!!.finalRequest
        } else {
            maxSelectable = myPlanViewModel?.maxNumberSelected?.toInt()
            softBlockDetails = HashMap()
        }
        requireView().findViewById<TextView>(ViewIds.total_count_pattern)
            .setText("Total Selected Number :  0")
        numberDetails =
            Gson().fromJson(numberDetailJson, ReservePatternNumberResponseBean::class.java).numberDetail

        // A row tap clears searchActive and stores the tapped NumberDetail, whose type and count
        // later handlers read.
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view_pattern).apply {
            layoutManager = LinearLayoutManager(this@ReservedNumberDetailFragment.context)

            reserveNumberDetailAdapter = NumberDetailAdapter(activity, numberDetails!!) {
                searchActive = false
                selectedNumberDetail = it
                handleNumberTypeSelection(selectedNumberDetail?.numberType, "","")

            }
            adapter = reserveNumberDetailAdapter
        }

        requireView().findViewById<AppCompatButton>(ViewIds.btn_next_pattern).setOnClickListener {
            onNextClicked(it)
        }

    }
    /**
     * Proceeds only on an exact match. For example, with maxSelectable 5 and 3 entries the toast
     * reads "Please Select 5 Items", and with 0 entries it reads "No Item". A null maxSelectable
     * never equals the size, so it always toasts.
     */
    private fun onNextClicked(view: View) {
        if (softBlockDetails!!.size != 0) {
            if (softBlockDetails!!.size == maxSelectable) {
                activity!!.addFragment(
                    ViewIds.framelay,
                    BulkUploadFragment(maxSelectable!!, "NCA"),
                    true
                )
            } else {
                showToast(this, "Please Select $maxSelectable Items")
            }
        } else {
            showToast(this, "No Item")
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    /**
     * Marks the search as active, so the result refreshes the open dialog, and passes the search
     * text as key1.
     */
    override fun onSearch(search: String, selectedNumberDetail: NumberDetail, key2: String) {
        searchActive = true
        handleNumberTypeSelection(selectedNumberDetail.numberType, search, key2)

    }

    /**
     * Drops the dialog reference so the next type selection creates a fresh dialog.
     */
    override fun dismiss() {
        if (seriesAdapter != null) {
            seriesAdapter = null
        }
    }

    /**
     * Branches by type. Pre-Booked merges the dialog map locally, Series remembers the chosen
     * series item, and every other type sends a bulk order request.
     */
    override fun onProceed(softBlockDetails: HashMap<String, SoftBlockAPIDetails>?, position: Int, selectedNumberDetail: NumberDetail) {
        if(selectedNumberDetail.numberType.equals("My Pre-Booked Number")) {

            if (seriesAdapter != null) {
                // Throws if the dialog passes a null map. Merging keeps earlier pre-booked picks
                // and overwrites entries with the same key.
                for ((key, value) in softBlockDetails!!.entries) {
                    preBookedDetails[key] = value
                }
                numberViewModel?.resetFinalRequest(preBookedDetails)
                seriesAdapter?.setFinalRequestMap(preBookedDetails)
                // Points softBlockDetails at the view model's reset finalRequest, so Next counts
                // the pre-booked picks.
                this.softBlockDetails = numberViewModel?.finalRequest
                seriesAdapter?.display()
                seriesAdapter?.changeItemCount(true)
                requireView().findViewById<TextView>(ViewIds.total_count_pattern)
                    .setText("Total Selected Number :  ${numberViewModel?.finalRequest?.size}")

            }
        }else if(selectedNumberDetail.numberType.equals("Series Number")) {
            // Throws if no series has been loaded yet. The chosen item is what onSave later
            // reserves.
            selectedSeriesItem = seriesItems?.get(position)
            seriesAdapter?.display()
            seriesAdapter?.updateTotalItem(noInLots)
        } else {
            activity!!.showProgress()
            selectedPosition = position
            numberViewModel?.bulkOrderRequest(
                customerInfoViewmodel.getCafNumber(),
                customerInfoViewmodel.getSelectedCafNumber(),
                softBlockDetails,
                customerInfoViewmodel.getCompanyDetails(),
                myPlanViewModel?.maxNumberSelected,
                myPlanViewModel?.getServiceUpdatedText(),
                (activity as CustomerCOCP).orderKonnect_id,
                retailerProfile().appVersionName, myPlanViewModel?.myPlans,
                (activity as CustomerCOCP).is_repush,
                (activity as CustomerCOCP).is_fetch_bulk
            )
        }
    }

    /**
     * The picked date returns through onDateSet because this fragment is set as the picker's
     * listener.
     */
    override fun getDate() {
        val datePicker = DatePickerFragment2()
        datePicker.setOnclickLister(this)
        datePicker.setRistrictionOfToday(true)
        datePicker.show(activity!!.supportFragmentManager, "TimePicker")
    }

    /**
     * On 200, clears pre-booked picks, stores the list and either creates the dialog (no search
     * active and none open) or refreshes it after a search. On any other status, it empties the
     * dialog list and shows a simple dialog.
     */
    private fun onAvailableNumbersLoaded(model: AvailableNumberCocpModel) {
        dismissProgress()
        if (model.httpStatusCode == 200) {
            preBookedDetails.clear()
            successResponses = model.successResponse
            // Yields 0 for a zero count, otherwise the count. Throws if selectedNumberDetail or
            // its count is null.
            reservedCount = if (selectedNumberDetail?.count == 0) 0 else selectedNumberDetail?.count!!
            if (!(searchActive!!)) {
                if (seriesAdapter == null) {
                    seriesAdapter = ReserveNumberDialog(
                        activity as CustomerCOCP,
                        successResponses, numberViewModel,
                        myPlanViewModel, maxSelectable, softBlockDetails!!,
                        selectedNumberDetail!!, reservedCount!!
                    )
                    seriesAdapter!!.setOnNumberActionListener(this)
                    seriesAdapter?.display()
                }
            } else {
                seriesAdapter?.display()
                seriesAdapter?.updateNumberList(successResponses)
            }
            seriesAdapter?.setHeaderText("Reserve ${selectedNumberDetail?.numberType}")
        } else {
            successResponses = mutableListOf()
            seriesAdapter?.display()
            seriesAdapter?.updateNumberList(successResponses)
            val errorResponse = model.errorResponse
            showFragmentDialogSimple { }
        }
    }
    /**
     * On 200, stores the raw series items and shows the list produced by filterSeriesNumbers. On
     * any other status, it empties the list as the available-number handler does.
     */
    private fun onSeriesNumbersLoaded(model: AvailableSeriesNumberCocpModel) {
        dismissProgress()
        if (model.httpStatusCode == 200) {
            seriesItems= model.successResponse
            nextSeriesIndex=seriesItems?.size!!+1
            successResponses = numberViewModel?.filterSeriesNumbers(model)!!
            reservedCount = if (selectedNumberDetail?.count == 0) 0 else selectedNumberDetail?.count!!
            seriesAdapter?.display()
            seriesAdapter?.updateNumberList(successResponses)
        } else {
            successResponses = mutableListOf()
            seriesAdapter?.display()
            seriesAdapter?.updateNumberList(successResponses)
            val errorResponse = model.errorResponse
            showFragmentDialogSimple { }
        }
    }

    /**
     * Replaces the map and refreshes the dialog count. For a Series type it also rebuilds the map
     * through updateFinalRequest and recounts series entries.
     */
    private fun onSoftBlockMapUpdated(updatedSoftBlockDetails: HashMap<String, SoftBlockAPIDetails>?) {
        dismissProgress()
        softBlockDetails = updatedSoftBlockDetails
        if (seriesAdapter != null) {
            seriesAdapter?.display()
            seriesAdapter?.changeItemCount(true)
            seriesAdapter?.setFinalRequestMap(updatedSoftBlockDetails)
        }

        if (selectedNumberDetail != null) {

            if (selectedNumberDetail?.numberType.equals("Series Number")) {
                selectedNumberDetail?.count = 0
                // myPlans!![0] requires at least one plan. The returned map replaces
                // softBlockDetails, while the count below comes from the incoming map.
                updatedSoftBlockDetails.let { result ->
                    softBlockDetails = numberViewModel?.updateFinalRequest(
                        result,
                        myPlanViewModel?.myPlans!![0],
                        myPlanViewModel?.maxNumberSelected,
                        myPlanViewModel?.serviceUpdated,
                        myPlanViewModel?.subPlan
                    )
                    // Counts only entries whose isSeries is true. For example, three entries
                    // flagged true, null and true give a count of 2.
                    seriesCount=0
                    for ((_, value) in result!!) {
                        if (value.isSeries != null) {
                            if (value.isSeries!!) {
                                seriesCount++ // Count true values
                            }
                        }
                    }
                    selectedNumberDetail?.count=seriesCount
                }
                // Keying by id lets the updated selectedNumberDetail replace its original row. The
                // merged order follows HashMap iteration, not the JSON order.
                val allNumberDetails = HashMap<String, NumberDetail>()
                numberDetails?.forEach { number ->
                    allNumberDetails[number.id.toString()] = number
                }
                allNumberDetails[selectedNumberDetail?.id.toString()] = selectedNumberDetail!!
                val mergedNumberList = allNumberDetails.values.toMutableList()
                // Update the adapter
                reserveNumberDetailAdapter.setData(mergedNumberList)
                seriesAdapter?.closeDialog()

            }
        }


        // Shows the incoming map's size, or the text "null" if the map is null.
        val label = requireView().findViewById<TextView>(ViewIds.total_count_pattern)
        label.text = "Total Selected Number :  ${updatedSoftBlockDetails?.size}"


    }

    /**
     * Runs on messageLiveData. It uses `!!`, so it needs the dialog open, and deselects the row
     * stored in selectedPosition. Series resets the lot count, and other types decrement the
     * dialog count.
     */
    private fun onUnreserveError(message: String) {
        dismissProgress()
        showToast(this, message)
        if (selectedNumberDetail?.numberType.equals("Series Number")) {
            seriesAdapter!!.deselectNumber(selectedPosition)
            noInLots = "0"
            seriesAdapter?.updateTotalItem(noInLots)
        } else {
            seriesAdapter!!.deselectNumber(selectedPosition)
            seriesAdapter?.changeItemCount(false)
        }
    }

    /**
     * Removes the returned msisdn from the pre-booked map and from the view model. removeNumber's
     * return value becomes the counter label.
     */
    private fun onUnreserveSuccess(unreserveResponse: UnreserveNumberResponseBean) {
        dismissProgress()
        preBookedDetails.remove(unreserveResponse.successResponse.msisdn.toString())
        seriesAdapter?.changeItemCount(false)
        val size = numberViewModel?.removeNumber(unreserveResponse.successResponse.msisdn.toString())
        requireView().findViewById<TextView>(ViewIds.total_count_pattern).setText("Total Selected Number :  ${size}")
    }

    /**
     * Handles a failed soft-block deletion by deselecting the reported row index.
     */
    private fun onDeleteFailed(index: Int) {
        dismissProgress()
        showToast(this, "Softblock delete Fail . Please Try again .")
        seriesAdapter?.deselectNumber(index)
    }

    private fun onDeleteError(message: String) {
        dismissProgress()
        showToast(this, message)
    }

    private fun onGlobalStateMessage(message: GlobalState) {
        dismissProgress()
        showToast(this, message.message.toString())
    }
    /**
     * A Pre-Booked number is removed locally with no request. Other types send unreserveNumber
     * with the row position, and its answer arrives through unreserveLiveData, messageLiveData or
     * unreserveIndexLiveData.
     */
    override fun onNumberSelected(number: String, selectedPosition: Int, selectedNumberDetail: NumberDetail) {

        if (selectedNumberDetail.numberType.equals("My Pre-Booked Number")){
            preBookedDetails.remove(number)
            seriesAdapter?.changeItemCount(false)
            val size = numberViewModel?.removeNumber(number)
            requireView().findViewById<TextView>(ViewIds.total_count_pattern)
                .setText("Total Selected Number :  $size")
        }else{

        // This progress indicator is dismissed by the unreserve success, error or failed-index
        // handler.
        showProgress()
        numberViewModel?.unreserveNumber(
            number,
            (activity as CustomerCOCP).cafNumberAlias,
            (activity as CustomerCOCP).getInteractionId(),
            selectedPosition
        )
        }
    }

    /**
     * Converts day/month/year into the six-digit ddMMyy form. Single-digit days and months are
     * accepted and come out zero-padded, and the year keeps its last two digits.
     */
    private fun getText(date: String): String {
        val sdfForm = SimpleDateFormat("dd/MM/yyyy")
        val date = sdfForm.parse(date)
        val sdfCon = SimpleDateFormat("ddMMyy")
        return sdfCon.format(date)
    }

    /**
     * The dialog is not cancelable, so only Yes or No closes it. Yes finishes the whole activity,
     * not just this fragment.
     */
    override fun onBackPressed() {
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(LayoutIds.cutsom_layout)
        val yesBtn = dialog.findViewById(ViewIds.yesBtn) as TextView
        val noBtn = dialog.findViewById(ViewIds.noBtn) as TextView

        yesBtn.setOnClickListener {
            onYesClicked(dialog, it)
        }
        noBtn.setOnClickListener {
            onNoClicked(dialog, it)
        }
        dialog.show()
    }

    private fun onYesClicked(dialog: Dialog, view: View) {
        dialog.dismiss()
        activity!!.finish()
    }

    private fun onNoClicked(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * DatePicker months are zero-based, hence the +1 before formatting. The formatted text is
     * shown in the dialog.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val text = getText("$day/${month + 1}/$year")
        val time = text.split("T")
        seriesAdapter?.setDateText(text)
    }

    /**
     * Stores the lot size so onProceed can show it later. maxSelectable.toString() sends "null"
     * when the value is null.
     */
    override fun onSeriesSearch(startingNumber: String, noInLots: String) {
        this.noInLots = noInLots
        activity!!.showProgress()
        numberViewModel?.fetchSeriesNumber(
            customerInfoViewmodel.getSelectedCafNumber(),
            customerInfoViewmodel.getCafNumber(),
            maxSelectable.toString(), startingNumber, noInLots
        )
    }

    /**
     * Series reserves the item chosen in onProceed, or closes the dialog if none was chosen. Other
     * types merge the saved NumberDetail into the row list by id.
     */
    override fun onSave(softBlockDetails: HashMap<String, SoftBlockAPIDetails>?, numberDetailList: NumberDetail) {
        if(numberDetailList.numberType.equals("Series Number")) {
            if (selectedSeriesItem != null) {
                selectedNumberDetail=numberDetailList
                activity!!.showProgress()
                numberViewModel?.reserveSeriesNumber(
                    selectedSeriesItem, customerInfoViewmodel.getSelectedCafNumber(),
                    customerInfoViewmodel.getCafNumber(), seriesSelected
                )
            } else {
                seriesAdapter?.closeDialog()
            }
        }else{
            val allNumberDetails = HashMap<String, NumberDetail>()
            numberDetails?.forEach { number ->
                allNumberDetails[number.id.toString()] = number
            }
            allNumberDetails[numberDetailList.id.toString()] = numberDetailList
            val mergedNumberList = allNumberDetails.values.toMutableList()
            // Update the adapter
            reserveNumberDetailAdapter.setData(mergedNumberList)

        }
    }

}
