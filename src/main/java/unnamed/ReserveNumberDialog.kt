/*
 * A bottom-anchored dialog that cannot be cancelled lets the user pick mobile numbers of one
 * number type, search or filter them, and add picks to the request held by the view model.
 * onCreate inflates the layout and calls setupNumberTypeView, which picks the visible search panel
 * by numberDetail.numberType, builds the list adapter and wires every button. Selection, search,
 * save and close are passed out through OnNumberActionListener, and the host answers by calling
 * updateNumberList, selectNumber, deselectNumber, changeItemCount or setDateText. Methods that
 * touch views or the adapter work only after onCreate has run, which happens on the first show.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.NumberDetail
import com.zalmevex.cocp.data.model.SuccessResponse
import com.zalmevex.cocp.data.model.request.SoftBlockAPIDetails
import com.cyvobex.utility.showToast
import com.google.android.material.textfield.TextInputLayout

/**
 * connection is compared with the size of dataProvider.finalRequest to cap how many numbers may be
 * picked, both on a tap and in series validation. itemCount seeds the cart total shown in
 * tv_cartItem and decides whether the cross button saves before closing.
 */
class ReserveNumberDialog(
    context: Context,
    private var numberSuccessResponse: List<SuccessResponse>,
    val dataProvider: ReserveNumberCocpViewModel?,
    val planDetails: OrderDetailsCocpViewModel?,
    val connection: Int?,
    private var finalRequestNumber: HashMap<String, SoftBlockAPIDetails>,
    val numberDetail: NumberDetail,
    private var itemCount: Int
) : Dialog(
    context, R.style.DialogTheme
) {
    /**
     * Index of the list item last tapped, forwarded to onProceed.
     */
    private var selectedPosition = 0
    /**
     * Null until setupNumberTypeView runs, then true only for "My Pre-Booked Number"; it is passed
     * on to buildSoftBlockMap.
     */
    private var isPreBooked: Boolean? = null
    /**
     * Replaced by a fresh adapter on every setupNumberTypeView call, so selectNumber or
     * deselectNumber before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var reserveNumberAdapter: ReserveNumberAdapter
    /**
     * Created only in the "Vanity and Pattern" branch.
     */
    private lateinit var reserveNumberFilterAdapter: FilterListAdapter
    /**
     * Label of the filter chip last tapped; while it is empty the search button sends the raw text
     * without validation.
     */
    private var searchType = ""
    /**
     * Mode string sent with every onSearch, set first by number type and then per filter in
     * updateSearchFilter; the "Series Number" branch never sets it.
     */
    private var searchMode = ""


    /**
     * Callbacks the host implements; the dialog itself does no searching or saving.
     */
    interface OnNumberActionListener {
        fun onSave(
            finalRequest: java.util.HashMap<String, SoftBlockAPIDetails>?,
            numberDetails: NumberDetail
        )

        /**
         * Fired when the date field is tapped under the anniversary or birthday filter; the chosen
         * date can be written back with setDateText.
         */
        fun getDate()
        fun onNumberSelected(number: String, idx: Int, numberDetails: NumberDetail)
        /**
         * searchText may arrive wrapped in % signs, depending on the active filter and text
         * length.
         */
        fun onSearch(searchText: String, numberDetails: NumberDetail, searchMode: String)
        fun dismiss()
        /**
         * Receives only the map built for the tapped number, not the whole finalRequest.
         */
        fun onProceed(
            finalRequest: java.util.HashMap<String, SoftBlockAPIDetails>?,
            selectedPosition: Int,
            numberDetails: NumberDetail
        )

        /**
         * Gets the raw text of the starting-number and lot-size fields once validateSeriesInput
         * has passed.
         */
        fun onSeriesSearch(edtStartingNO: String, edtNoInLots: String)
    }

    /**
     * Overwrites the search field, so a date picked for the anniversary or birthday filter becomes
     * the next search text.
     */
    fun setDateText(finalDate: String) {
        findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.setText(finalDate)
    }

    /**
     * Only setOnNumberActionListener changes it; every callback is called with ?., so with no
     * listener, taps only change local UI.
     */
    var listener: OnNumberActionListener? = null
        private set

    fun setOnNumberActionListener(onClickListener: OnNumberActionListener) {
        listener = onClickListener
    }


    fun setHeaderText(header: String) {
        findViewById<TextView>(R.id.textHeaderDiloag).text = header
    }

    /**
     * Passing null throws a NullPointerException because of the !! assertion.
     */
    fun setFinalRequestMap(finalRequestNumber: HashMap<String, SoftBlockAPIDetails>?) {
        this.finalRequestNumber = finalRequestNumber!!
    }

    /**
     * onCreate runs on the first show, so the views and adapters exist only after this call.
     */
    fun display() {
        show()

    }

    /**
     * Unticks the item at idx, for example when the host rejects a pick.
     */
    fun deselectNumber(idx: Int) {
        reserveNumberAdapter.setItemSelected(idx, false)
    }

    fun selectNumber(idx: Int) {
        reserveNumberAdapter.setItemSelected(idx, true)
    }

    /**
     * Parses the text, so non-numeric input throws NumberFormatException; it does not touch
     * itemCount, so with itemCount 2, updateTotalItem("5") shows 5 and a later
     * changeItemCount(true) shows 3.
     */
    fun updateTotalItem(toString: String) {
        numberDetail.count = toString.toInt()
        findViewById<TextView>(R.id.tv_cartItem).text="Total Item : $toString"
    }

    @SuppressLint("SetTextI18n", "WrongConstant")
    private fun setupNumberTypeView() {
        // Reset on each call; only the pre-booked branch sets it to true.
        isPreBooked = false

        // numberType is matched by exact string; any other value falls to the else branch, which
        // shows free-text search over a two-column grid.
        when {
            numberDetail.numberType.equals("Vanity and Pattern") -> {
                findViewById<TextView>(R.id.txt_number).text = "Select Numbers"
                findViewById<RecyclerView>(R.id.recycler_view_filter).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.lay_search).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.seriesNoFilter).visibility = View.GONE
                findViewById<RecyclerView>(R.id.recycler_view)
                    ?.layoutManager = LinearLayoutManager(context)
                searchMode = "PatternAndNumber"
                val mReservedRecyclerViewLM =
                    LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
                findViewById<RecyclerView>(R.id.recycler_view_filter)
                    ?.layoutManager = mReservedRecyclerViewLM
                // Tapping a chip stores its label as searchType, clears the search text, and
                // reconfigures the input field through updateSearchFilter.
                reserveNumberFilterAdapter = FilterListAdapter(
                    context,
                    dataProvider?.parseFilterList()?.filterList
                ) { number ->
                    searchType = number
                    findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.setText("")
                    updateSearchFilter()
                }
                findViewById<RecyclerView>(R.id.recycler_view_filter).adapter =
                    reserveNumberFilterAdapter
            }
            numberDetail.numberType.equals("My Pre-Booked Number") -> {
                findViewById<TextView>(R.id.txt_number).text = "Select Numbers"
                findViewById<RecyclerView>(R.id.recycler_view_filter).visibility = View.GONE
                findViewById<LinearLayout>(R.id.lay_search).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.seriesNoFilter).visibility = View.GONE
                isPreBooked = true
                searchMode = "PatternAndNumber"
                findViewById<RecyclerView>(R.id.recycler_view)
                    ?.layoutManager = GridLayoutManager(context, 2)
            }
            // Hides free-text search and shows the starting-number and lot panel; searchMode is
            // left unchanged here.
            numberDetail.numberType.equals("Series Number") -> {
                findViewById<TextView>(R.id.txt_number).text =
                    "Choose the starting number and the total number required in a lot to view available number"

                findViewById<RecyclerView>(R.id.recycler_view_filter).visibility = View.GONE
                findViewById<LinearLayout>(R.id.lay_search).visibility = View.GONE
                findViewById<LinearLayout>(R.id.seriesNoFilter).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recycler_view)
                    ?.layoutManager = LinearLayoutManager(context)
            }
            else -> {
                findViewById<TextView>(R.id.txt_number).text = "Select Numbers"

                findViewById<RecyclerView>(R.id.recycler_view_filter).visibility = View.GONE
                findViewById<LinearLayout>(R.id.lay_search).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.seriesNoFilter).visibility = View.GONE
                searchMode = "PatternAndNumber"
                findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager =
                    GridLayoutManager(context, 2)
            }
        }
        // The callback receives the tapped item, a boolean flag and its index; true together with
        // a non-null map takes the add path, and every other case goes to onNumberSelected.
        reserveNumberAdapter = ReserveNumberAdapter(
            context,
            numberSuccessResponse, "", numberDetail.numberType.toString()
        ) { number: SuccessResponse, boolean: Boolean, idx: Int ->
            selectedPosition = idx
            // The map is built before the branch with the flag inverted; planDetails must be
            // non-null with at least one plan in myPlans, otherwise the tap throws.
            val map = dataProvider?.buildSoftBlockMap(
                number, !boolean, planDetails?.myPlans!![0],
                "NCA",
                planDetails?.getServiceUpdatedText(),
                planDetails?.device,
                planDetails?.subPlan,
                isPreBooked
            )
            when {
                boolean && map != null -> {
                    // This is an equality check: with connection 3 and 3 entries already held, a
                    // fourth pick is refused and unticked. If dataProvider is null, the right side
                    // is null and matches only a null connection.
                    if (connection == dataProvider?.finalRequest?.size) {
                        showToast(
                            context,
                            "Mobile Number exceeds the Number of Connections opted"
                        )
                        reserveNumberAdapter.setItemSelected(idx, false)
                        return@ReserveNumberAdapter
                    }
                    // An empty string means the waiver fields are consistent and the pick may
                    // proceed.
                    val errorString = getWaiverError(number)
                    if (errorString == "") {
                        listener?.onProceed(map, selectedPosition, numberDetail)
                    } else {
                        reserveNumberAdapter.setItemSelected(idx, false)
                        showToast(
                            context,
                            errorString
                        )
                    }
                }
                else -> {
                    listener?.onNumberSelected(number.number, idx, numberDetail)
                }
            }
        }

        findViewById<RecyclerView>(R.id.recycler_view).adapter = reserveNumberAdapter

        // Save sends the whole finalRequest; for "Series Number" the dialog stays open so more
        // lots can be searched.
        findViewById<TextView>(R.id.textSave).setOnClickListener {
            listener?.onSave(dataProvider?.finalRequest, numberDetail)
            if(!numberDetail.numberType.equals("Series Number")) {
                closeDialog()
            }
        }
        findViewById<AppCompatButton>(R.id.btn_search).setOnClickListener {
            // If editText is missing, this becomes the text "null" rather than an empty string.
            val searchIn = findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.text.toString()
            // With no chip chosen, the text goes out unvalidated and unwrapped.
            if(!searchType.equals("")) {
                val result = validateSearch()
                if(result==null){
                    if (searchType.equals(PlaceholderLabels.getLuckyNumberLabel())) {
                        // Lucky-number text shorter than 10 digits is wrapped, so "98" is sent as
                        // "%98%", while a full 10-digit entry is sent as typed.
                        if (searchIn.length < 10) {
                            listener?.onSearch("%$searchIn%", numberDetail, searchMode)
                        } else {
                            listener?.onSearch(searchIn, numberDetail, searchMode)
                        }
                    } else if (searchType.equals(PlaceholderLabels.getAnniversaryLabel()) || searchType.equals(
                            PlaceholderLabels.getBirthdayLabel()
                        )
                    ) {
                        // Date text is always wrapped in % signs.
                        listener?.onSearch("%$searchIn%", numberDetail, searchMode)
                    } else {
                        // Top 10 and the two sum filters send the text as typed.
                        listener?.onSearch(searchIn, numberDetail, searchMode)
                    }
                }else{
                    // The error is shown on the field and no search is sent.
                    findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.error=result
                }
            }else{
                    listener?.onSearch(searchIn, numberDetail, searchMode)
                }
        }
        // Nothing is sent if validation fails; validateSeriesInput has already put the error on
        // the field and focused it.
        findViewById<AppCompatButton>(R.id.btn_series_search).setOnClickListener {
            val errorRemarks: String? = validateSeriesInput()
            if (errorRemarks == null) {
                listener?.onSeriesSearch(
                        findViewById<TextInputLayout>(R.id.txtInpLay_startingNO).editText?.text.toString(),
                        findViewById<TextInputLayout>(R.id.txtInpLay_noInLots).editText?.text.toString()
                    )
            }
        }

        // itemCount, not the size of finalRequest, decides whether the picks are saved before
        // closing.
        findViewById<ImageView>(R.id.cross).setOnClickListener {
            if(itemCount >0) {
                listener?.onSave(dataProvider?.finalRequest, numberDetail)
            }
            closeDialog()
        }
    }

    /**
     * Re-runs the whole setup, so adapters and click listeners are rebuilt around the new list; an
     * empty result also clears all three input fields.
     */
    fun updateNumberList(numberSuccessResponse: List<SuccessResponse>) {
        this.numberSuccessResponse = numberSuccessResponse
        setupNumberTypeView()
        if(numberSuccessResponse.isEmpty()) {
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.setText("")
            findViewById<TextInputLayout>(R.id.txtInpLay_startingNO).editText?.setText("")
            findViewById<TextInputLayout>(R.id.txtInpLay_noInLots).editText?.setText("")
        }
    }

    /**
     * Checks run in order: starting number blank, lot size blank, lot size below 2, then room left
     * under connection. The first failure sets the field error, focuses the field and returns a
     * message.
     */
    private fun validateSeriesInput():String? {
        if (CommonUtils2.isBlankString(findViewById<TextInputLayout>(R.id.txtInpLay_startingNO).editText?.text.toString())) {
            findViewById<TextInputLayout>(R.id.txtInpLay_startingNO).editText?.setError(
                "Please enter Mobile Starting NO."
            )
            findViewById<TextInputLayout>(R.id.txtInpLay_startingNO).requestFocus()
            return "Please enter Mobile Starting NO."
        } else if (CommonUtils2.isBlankString(findViewById<TextInputLayout>(R.id.txtInpLay_noInLots).editText?.text.toString())) {
            findViewById<TextInputLayout>(R.id.txtInpLay_noInLots).editText?.setError(
                "Please enter No in lots"
            )
            findViewById<TextInputLayout>(R.id.txtInpLay_noInLots).requestFocus()
            return "Please enter No in lots"
        } else if (findViewById<TextInputLayout>(R.id.txtInpLay_noInLots).editText?.text.toString().toInt() < 2) {
            findViewById<TextInputLayout>(R.id.txtInpLay_noInLots).editText?.setError(
                "Please enter No in lots more than 2 which contain series"
            )
            findViewById<TextInputLayout>(R.id.txtInpLay_noInLots).requestFocus()
            return "Please enter No in lots more than 1"
        }
        // dataProvider and connection must be non-null here, because of the !! assertions.
        if (dataProvider?.finalRequest?.size!! <= 0) {
            if ((findViewById<TextInputLayout>(R.id.txtInpLay_noInLots).editText?.text.toString()
                    .toInt() > connection!!)
            ) {
                findViewById<TextInputLayout>(R.id.txtInpLay_noInLots).editText?.setError(
                    "Please enter Number in lots less than No of connection"
                )
                findViewById<TextInputLayout>(R.id.txtInpLay_noInLots).requestFocus()
                return "Please enter No in lots less than No of connection"
            }
        } else if ((dataProvider?.finalRequest?.size!! > 0)) {
            val availableNumber: Int = connection!! - dataProvider?.finalRequest?.size!!
            if (findViewById<TextInputLayout>(R.id.txtInpLay_noInLots).editText?.text.toString()
                    .toInt() > availableNumber
            ) {
                findViewById<TextInputLayout>(R.id.txtInpLay_noInLots).editText?.setError(
                    "Please enter Number in lots less than No of connection"
                )
                findViewById<TextInputLayout>(R.id.txtInpLay_noInLots).requestFocus()
                return "Please enter No in lots less than No of connection"
            }
        }
        return null
    }

    /**
     * Only "Vanity and Pattern" items are checked. A percentage without a reason asks for a
     * reason, a reason without a percentage asks for a percentage, and both set or both empty
     * return "". Other types always return "".
     */
    private fun getWaiverError(number: SuccessResponse): String{
        when{
            numberDetail.numberType.equals("Vanity and Pattern") -> {
                when {
                    !number.wavierPercenatge.equals("") -> {
                        if (number.wavierResaon.equals("")) {
                            return  "Please Select Wavier Reason"
                        }
                        return ""
                    }
                    !number.wavierResaon.equals("") && number.wavierPercenatge.equals("") -> return  "Please Select Wavier Percentage"
                }
            }
        }
        return ""
    }

    /**
     * Only blank text is flagged, and only for the lucky, date and sum filters; Top 10 and unknown
     * labels always pass with null.
     */
    private fun validateSearch(): String? {
        val searchText = findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.text.toString()
        return when {
            searchType.equals(PlaceholderLabels.getLuckyNumberLabel()) && CommonUtils2.isBlankString(searchText) -> "Please enter 10 digit"
            (searchType.equals(PlaceholderLabels.getAnniversaryLabel())||searchType.equals(PlaceholderLabels.getBirthdayLabel())) && CommonUtils2.isBlankString(searchText) -> "Please select a date"
            searchType.equals(PlaceholderLabels.getSumOfLast5DigitsLabel()) && CommonUtils2.isBlankString(searchText) -> "Please enter a digit"
            searchType.equals(PlaceholderLabels.getSumOfAllDigitsLabel()) && CommonUtils2.isBlankString(searchText) -> "Please enter a digit"
            else -> null
        }
    }


    /**
     * The dialog is dismissed first, then the host is told.
     */
    fun closeDialog() {
        dismiss()
        listener?.dismiss()
    }

    /**
     * setContentView must come before setupNumberTypeView, which looks up views by id.
     * requestWindowFeature must come before setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutInflater.inflate(R.layout.reserve_number_dialog, null))
        // The back key and outside taps cannot close the dialog; only the cross and save buttons
        // do.
        setCancelable(false)
        val window = window!!
        // The dialog takes full width and wraps its height at the bottom of the screen;
        // ADJUST_RESIZE shrinks it when the keyboard opens.
        window.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.setGravity(Gravity.BOTTOM)
        setupNumberTypeView()
    }

    /**
     * The count never drops below zero: 1 goes to 0 on a decrease, and a further decrease stays at
     * 0. Each branch mirrors the value into numberDetail.count.
     */
    fun changeItemCount(increase: Boolean) {
        if (increase) {
            itemCount++
            numberDetail.count = itemCount
            findViewById<TextView>(R.id.tv_cartItem).text ="Total Item :"+ itemCount.toString()
            // -- Increase
        } else {
            if (itemCount == 0) {
                numberDetail.count = itemCount
                findViewById<TextView>(R.id.tv_cartItem).text ="Total Item :"+ itemCount.toString()
            } else {
                itemCount--
                numberDetail.count = itemCount
                findViewById<TextView>(R.id.tv_cartItem).text ="Total Item :"+ itemCount.toString()
            }
        }
    }

    /**
     * An unknown searchType changes nothing, so the field keeps the setup of the previous filter.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSearchFilter() {
        // Lucky number: the field is typable, limited to 10 digits, and any earlier date-tap
        // handler is removed.
        if (searchType.equals(PlaceholderLabels.getLuckyNumberLabel())) {
            searchMode = "PatternAndNumber"
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isEnabled = true
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isFocusable = true
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.setOnClickListener(null)
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isClickable = false
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isFocusableInTouchMode =
                true
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.filters =
                arrayOf(digitsOnlyFilter,InputFilter.LengthFilter(10))
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.inputType = InputType.TYPE_CLASS_NUMBER
        } else if (searchType.equals(PlaceholderLabels.getTop10Label())) {
            searchMode = "PatternAndNumber"
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isEnabled = false
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isFocusable = false
            listener?.onSearch("", numberDetail, searchMode)
        } else if (searchType.equals(PlaceholderLabels.getAnniversaryLabel()) || searchType.equals(
                PlaceholderLabels.getBirthdayLabel()
            )
        ) {
            searchMode = "PatternAndNumber"
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isEnabled = true
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isClickable = true
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isFocusable = false
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.setOnClickListener {
                listener?.getDate()
            }
        } else if (searchType.equals(PlaceholderLabels.getSumOfLast5DigitsLabel())) {
            searchMode = "SumLastFive"
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isEnabled = true
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isFocusable = true
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.setOnClickListener(null)
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isClickable = false
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isFocusableInTouchMode =
                true
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(1))
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.inputType = InputType.TYPE_CLASS_NUMBER
        } else if (searchType.equals(PlaceholderLabels.getSumOfAllDigitsLabel())) {
            searchMode = "SumAll"
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isEnabled = true
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isFocusable = true
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.setOnClickListener(null)
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isClickable = false
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.isFocusableInTouchMode = true
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.filters =
                arrayOf(
                    filterFirstDigit,InputFilter.LengthFilter(
                    1
                ))
            findViewById<TextInputLayout>(R.id.txtInpLay_search).editText?.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    // Keeps only the first typed character, and only if it is a digit from 1 to 9
    private val filterFirstDigit: InputFilter = InputFilter { source, _, _, _, _, _ ->
        val stringBuilder = StringBuilder()
        if (source.isNotEmpty()) {
            // getNumericValue returns -1 for non-numeric characters and 10 or more for letters, so
            // 'a' gives 10 and '0' gives 0; both fail the range check, and the empty result
            // rejects the insert.
            val firstDigit = Character.getNumericValue(source[0])
            if (firstDigit > 0 && firstDigit < 10) {
                stringBuilder.append(firstDigit)
            }
        }
        stringBuilder.toString()
    }

    @SuppressLint("DefaultLocale")
    private val digitsOnlyFilter: InputFilter = InputFilter { source, start, end, _, _, _ ->
        val builder = StringBuilder()

        // Only the inserted range start to end is scanned, so pasting "98-76" inserts "9876"; the
        // returned string always replaces the inserted text.
        for (i in start until end) {
            val c = source[i]
            if (Character.isDigit(c)) {
                builder.append(c)
            }
        }

        // Return the filtered source text
        builder.toString()
    }

}
