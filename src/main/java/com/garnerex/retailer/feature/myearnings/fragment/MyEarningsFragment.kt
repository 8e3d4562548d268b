/*
 * Shows a retailer's commission earnings: four period totals behind tab buttons, a bar chart of
 * the last seven days, and a date-grouped commission history list with a category filter dialog.
 * onViewCreated gets the ViewModel, fires the filter-list, today and graph requests in
 * observerCalls, then the yesterday, week and month requests in observerResponses, where every
 * LiveData observer is also registered. The today and graph observers are registered after their
 * requests are fired, so they show a result only if the LiveData still holds it when observed. The
 * observers write the earnings fields, processedData, totalCommissionHistoryCount and filtersList,
 * which the buttons and the filter dialog then read.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentMyEarningsBinding
import com.garnerex.core.ActivityUtils
import com.garnerex.retailer.feature.myearnings.CommissionHistoryPagerActivity
import com.garnerex.retailer.feature.myearnings.CommissionsDetailsActivity
import com.garnerex.retailer.feature.myearnings.TransactionSummaryActivity
import com.garnerex.retailer.feature.myearnings.adapters.FiltersAdapter
import com.garnerex.retailer.feature.myearnings.adapters.TransactionHistoryDateAdapter
import com.garnerex.retailer.feature.myearnings.dto.CommisionHistoryBody
import com.garnerex.retailer.feature.myearnings.dto.Filters
import com.garnerex.retailer.feature.myearnings.dto.TotalCommisionBody
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.Content
import com.garnerex.retailer.feature.myearnings.util.IntegerFormatter
import com.garnerex.retailer.feature.myearnings.viewmodel.MyEarningsViewModel
import com.github.mikephil.charting.components.ComponentBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BaseDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MyEarningsFragment : FragmentAPBBase() {
    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws if used outside
     * that window, so observers are tied to viewLifecycleOwner to stop before the view is
     * released.
     */
    private var _binding: FragmentMyEarningsBinding? = null
    private val binding get() = _binding!!
    private lateinit var myEarningsViewModel: MyEarningsViewModel
    /**
     * The four totals stay 0.0 until their responses arrive, so a tab tapped earlier shows "₹0.0";
     * a failed total request leaves the previous value in place.
     */
    private var todaysEarning: Double = 0.0
    private var yesterdaysEarning: Double = 0.0
    private var sevenDaysEarning: Double = 0.0
    private var monthsEarning: Double = 0.0
    /**
     * Each pair is a "dd-MMM-yyyy" header and the transactions dated that day, in the order the
     * adapter shows them; every history response clears and rebuilds it.
     */
    private val processedData =
        ArrayList<Pair<String, ArrayList<Content>>>()
    /**
     * totalElements from the latest history response; above 30 it reveals View more, and it is
     * passed on to the pager activity.
     */
    var totalCommissionHistoryCount = 0

    /**
     * Category titles with their checked state, filled from the filter response, edited by the
     * dialog's apply button and handed to the pager on View more.
     */
    var filtersList = mutableListOf<Filters>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The secure flag is set on the whole activity window, not just this fragment's view, so
        // screenshots are blocked for everything that window shows; nothing here clears it.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any views already in the container are removed before this fragment's view is inflated.
        container?.removeAllViews()
        // Logged on every view creation, including a return from the report screen's back stack
        // entry.
        trackDeepLinkEvent("ME", FirebaseEventType.DEEPLINK_MYEARNINGS.toString())
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentMyEarningsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SimpleDateFormat", "UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: observerCalls, getFilters and observerResponses all use this lateinit
        // field and would throw if it were still unset.
        myEarningsViewModel = ViewModelProviders.of(this).get(MyEarningsViewModel::class.java)

        observerCalls()

        // filtersList lives on the fragment, not the view, so when the view is recreated after a
        // back stack return it is still full; getFilters is then skipped, and the first history
        // page is shown only if the ViewModel's LiveData still holds it.
        if (filtersList.isEmpty()) {
            getFilters()
        }

        observerResponses()
        clickListeners()
    }

    /**
     * Resets all four period buttons to the outlined black style and then highlights only the
     * clicked one, so exactly one tab looks selected.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun changeButtonBackground(clickedButton: Button) {
        binding.todaysEarningButton.background =
            resources.getDrawable(R.drawable.black_border_rounded_button)
        binding.todaysEarningButton.setTextColor(resources.getColor(R.color.Black))

        binding.yesterdaysEarningButton.background =
            resources.getDrawable(R.drawable.black_border_rounded_button)
        binding.yesterdaysEarningButton.setTextColor(resources.getColor(R.color.Black))

        binding.weekEarningButton.background =
            resources.getDrawable(R.drawable.black_border_rounded_button)
        binding.weekEarningButton.setTextColor(resources.getColor(R.color.Black))

        binding.monthsEarningButton.background =
            resources.getDrawable(R.drawable.black_border_rounded_button)
        binding.monthsEarningButton.setTextColor(resources.getColor(R.color.Black))

        clickedButton.background = resources.getDrawable(R.drawable.blue_rounded_button)
        clickedButton.setTextColor(resources.getColor(R.color.White))
    }

    private fun clickListeners() {
        // Replaces frag_container with the report screen and adds the transaction to the back
        // stack, so Back returns here; this fragment's view is destroyed in between but the
        // fragment itself is kept.
        binding.reportBtn.setOnClickListener {
            eventClick(FirebaseEventType.REPORT_TAB.name + FirebaseEventType._BTN)
            val frag = ReportSelectFragment()
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.frag_container, frag)
                ?.addToBackStack(null)
                ?.commit()
        }

        binding.transactionSummaryBtn.setOnClickListener {
            eventClick(FirebaseEventType.TRANSACTION_TAB.name + FirebaseEventType._BTN)
            val intent = Intent(requireContext(), TransactionSummaryActivity::class.java)
            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent)
        }

        binding.todaysEarningButton.setOnClickListener {
            eventClick(FirebaseEventType.TODAY_TAB.name + FirebaseEventType._BTN)
            changeButtonBackground(binding.todaysEarningButton)
            // A negative total is shown as a minus sign, then the rupee sign, then the absolute
            // value: -12.5 becomes "-₹12.5", while 100.0 becomes "₹100.0" because the Double is
            // printed as is.
            if (todaysEarning < 0) {
                binding.earningsTextview.setText("-\u20B9" + todaysEarning * -1)
            } else {
                binding.earningsTextview.setText("\u20B9" + todaysEarning)
            }
            binding.tvCardSubTitle.setText("Today's earning")
        }

        binding.yesterdaysEarningButton.setOnClickListener {
            eventClick(FirebaseEventType.YESTERDAY_TAB.name + FirebaseEventType._BTN)
            changeButtonBackground(binding.yesterdaysEarningButton)
            if (yesterdaysEarning < 0) {
                binding.earningsTextview.setText("-\u20B9" + yesterdaysEarning * -1)
            } else {
                binding.earningsTextview.setText("\u20B9" + yesterdaysEarning)
            }
            binding.tvCardSubTitle.setText("Yesterday's earning")
        }

        binding.weekEarningButton.setOnClickListener {
            eventClick(FirebaseEventType.WEEK_TAB.name + FirebaseEventType._BTN)
            changeButtonBackground(binding.weekEarningButton)
            if (sevenDaysEarning < 0) {
                binding.earningsTextview.setText("-\u20B9" + sevenDaysEarning * -1)
            } else {
                binding.earningsTextview.setText("\u20B9" + sevenDaysEarning)
            }
            binding.tvCardSubTitle.setText("Last 7 days earning")
        }

        binding.monthsEarningButton.setOnClickListener {
            eventClick(FirebaseEventType.MONTH_TAB.name + FirebaseEventType._BTN)
            changeButtonBackground(binding.monthsEarningButton)
            if (monthsEarning < 0) {
                binding.earningsTextview.setText("-\u20B9" + monthsEarning * -1)
            } else {
                binding.earningsTextview.setText("\u20B9" + monthsEarning)
            }
            binding.tvCardSubTitle.setText("Month's earning")
        }

        binding.viewMoreBtn.setOnClickListener {
            eventClick(FirebaseEventType.MORE_TAB.name + FirebaseEventType._BTN)
            val intent =
                Intent(requireContext(), CommissionHistoryPagerActivity::class.java)
            // The pager gets the current history count and a new ArrayList copy of the filters,
            // which goes through the Serializable putExtra overload.
            intent.putExtra("totalElements", totalCommissionHistoryCount)
            intent.putExtra("filters", ArrayList(filtersList))
            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent)
        }


    }

    /**
     * Parses with one of two patterns and reformats: formats 1 and 2 read the server timestamp
     * pattern, format 3 reads the text of Date.toString(). Formats 1 and 3 produce "dd-MMM" and
     * format 2 produces "dd-MMM-yyyy"; any other format returns an empty string.
     */
    @SuppressLint("SimpleDateFormat")
    private fun convertToNewFormat(dateStr: String, format: Int): String {
        // "+0530" is literal text in this pattern, not a parsed offset, so the input must end in
        // exactly those characters and the time is read in the default zone set below; a mismatch
        // makes parse throw ParseException, which is not caught here.
        val oldParser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS+0530")
        // Locale.US matches the English day and month names that Date.toString() always writes.
        val machineParse =
            SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
        // No locale is given, so month abbreviations follow the device locale; createGraph
        // compares keys made by this same parser, so they still match.
        val newParser = SimpleDateFormat("dd-MMM")
        val weekMonthStartParser = SimpleDateFormat("dd-MMM-yyyy")

        oldParser.timeZone = TimeZone.getDefault()
        machineParse.timeZone = TimeZone.getDefault()

        val date: Date =
            if (format != 3) {
                oldParser.parse(dateStr)
            } else machineParse.parse(dateStr)

        val newDateStr: String = when (format) {
            1 -> newParser.format(date)
            2 -> weekMonthStartParser.format(date)
            3 -> {
                newParser.format(date)
            }
            else -> {
                ""
            }
        }
        return newDateStr
    }


    /**
     * data maps server timestamps to amount strings; the method turns them into one bar per day
     * with "dd-MMM" labels, clipping negative amounts to zero, and then makes the chart card and
     * chart visible.
     */
    private fun createGraph(data: HashMap<String, String>) {
        binding.cardWeekEarnings.visibility = View.VISIBLE

        val mpBarChart = binding.graphBar

        mpBarChart.setBackgroundColor(Color.WHITE);
        mpBarChart.getDescription().setEnabled(false);

        mpBarChart.setPinchZoom(false);
        mpBarChart.setTouchEnabled(false);

        val allDates = getListOfDaysBetweenTwoDates()

        // Create a list of bar entries and bar labels
        val sortedDailyEarnings: MutableMap<String, Float> = mutableMapOf()

        // Fallback when the response does not hold exactly seven days
        if (data.size != 7) {
            // Server keys are reformatted to "dd-MMM" and the generated last seven days drive the
            // order, so a response with three days still yields seven bars, four of them zero; two
            // keys on the same day keep the later one.
            val process: MutableMap<String, Float> = mutableMapOf()
            for (key in data.keys) {
                process[convertToNewFormat(key, 1)] = data[key]!!.toFloat()
            }
            for (key in allDates) {
                if (process.contains(key)) {
                    // Only amounts above zero are kept; zero and negative days become 0 so no bar
                    // falls below the axis minimum set further down.
                    if ((process[key]?.compareTo(0f))!! > 0) {
                        sortedDailyEarnings[key] = process[key] ?: 0f
                    } else {
                        sortedDailyEarnings[key] = 0f
                    }

                } else {
                    sortedDailyEarnings[key] = 0f
                }
            }
        } else {
            // With exactly seven entries the keys are sorted as text, which is chronological for
            // this year-first pattern, and the labels come from the response instead of the
            // generated day list; a non-numeric amount makes toFloat throw.
            for (key in data.keys.toSortedSet()) {
                if (data[key]!!.toFloat() > 0f) {
                    sortedDailyEarnings[convertToNewFormat(key, 1)] = data[key]!!.toFloat()
                } else {
                    sortedDailyEarnings[convertToNewFormat(key, 1)] = 0f
                }
            }
        }

        // mutableMapOf keeps insertion order, so the bar at x = i gets the label at barLabels[i],
        // which IndexAxisValueFormatter looks up by index.
        val sd: Set<String> = sortedDailyEarnings.keys
        val barEntries = ArrayList<BarEntry>()
        val barLabels = ArrayList<String>()

        var i = 0;
        for (key in sd) {
            barLabels.add(key)
            barEntries.add(BarEntry(i.toFloat(), sortedDailyEarnings[key]!!))
            i++
        }

        val xAxis: XAxis = mpBarChart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setAxisLineWidth(2f)
        xAxis.setDrawGridLines(false)
        // Granularity 1 with seven labels gives each integer x position exactly one label from
        // barLabels.
        xAxis.setGranularity(1f)
        xAxis.setLabelCount(7)
        xAxis.setValueFormatter(IndexAxisValueFormatter(barLabels))

        val rightAxis: ComponentBase = mpBarChart.getAxisRight()
        rightAxis.isEnabled = false

        val leftAxis = mpBarChart.getAxisLeft()
        // Starting the left axis at zero matches the clipping of negative days to 0 above.
        leftAxis.axisMinimum = 0f

        val rightExtremeAxis = mpBarChart.getAxisRight()
        rightExtremeAxis.axisMinimum = 0f

        val l: Legend = mpBarChart.getLegend()

        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setYOffset(15f)
        l.setDrawInside(false)
        l.form = Legend.LegendForm.CIRCLE
        l.setFormSize(9f)
        l.setTextSize(11f)
        l.setXEntrySpace(4f)

        // Create a dataset
        val barDataSet: BaseDataSet<BarEntry> =
            BarDataSet(barEntries, "Earnings (in ₹)")
        barDataSet.addColor(Color.parseColor("#FFC400"))
        barDataSet.setDrawIcons(false)


        val dataSets: MutableList<BaseDataSet<BarEntry>> = java.util.ArrayList()
        dataSets.add(barDataSet)

        val data = BarData(dataSets)
        data.setValueFormatter(IntegerFormatter())
        data.setValueTextSize(10f);
        // A width of 0.9 on the one-unit spacing between x positions leaves a small gap between
        // neighbouring bars.
        data.setBarWidth(.9f)

        binding.graphBar.visibility = View.VISIBLE
        mpBarChart.data = data

    }

    /**
     * Moves the date to day 1 of the same month and year while keeping its time of day.
     */
    private fun firstDayOfMonth(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.DAY_OF_MONTH] = 1
        return calendar.time
    }

    /**
     * Function to get initial filter
     */
    @SuppressLint("SimpleDateFormat")
    private fun getFilters() {
        // The history window runs from nine days ago to today, ten calendar days in all; the
        // English locale keeps the month names in these request dates fixed whatever the device
        // language.
        val weekMonthStartParser = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        // to date
        val toDate = "${weekMonthStartParser.format(Date())}"
        // from date -9 days (last 10 days)
        val calSub = Calendar.getInstance()
        calSub.add(Calendar.DAY_OF_YEAR, -9)
        val fromSub = "${weekMonthStartParser.format(calSub.time)}"

        filtersList.clear()
        // Each emission replaces filtersList with the categories, all marked checked. The first
        // history page is then requested with every category from the response, not with the
        // checked state.
        myEarningsViewModel.filtersResponse.observe(viewLifecycleOwner) {
            // Each filter response rebuilds the list with every category checked, so any earlier
            // dialog selection is replaced.
            filtersList.clear()
            for (item in it.categoriesList) {
                filtersList.add(Filters(item, true))
            }
            //Get full detailed list
            var commisionBody = CommisionHistoryBody(
                fromSub, listOf("PENDING", "FAILED", "PROCESSED", "SUCCESS"), toDate,
                it.categoriesList
            )
            // The first history page is requested over the ten-day window with all four statuses;
            // the result arrives through commisionHistoryResponse.
            myEarningsViewModel.getCommisionsHistory(commisionBody, 0, 10)

        }
    }

    /**
     * Returns seven "dd-MMM" labels from six days ago through today by formatting each day's
     * Date.toString() text through format 3.
     */
    private fun getListOfDaysBetweenTwoDates(): List<String> {
        val end = Date()
        // from date -6 days
        val calSub = Calendar.getInstance()
        calSub.add(Calendar.DAY_OF_YEAR, -6)
        val start = calSub.time

        val result: MutableList<String> = ArrayList()
        val startCalendar = Calendar.getInstance()
        startCalendar.time = start
        val endCalendar = Calendar.getInstance()
        endCalendar.time = end
        // The end is pushed one day past today because the loop stops on before(); end is taken
        // before calSub, so after seven steps start is no earlier than end and the loop yields
        // exactly seven days.
        endCalendar.add(Calendar.DAY_OF_YEAR, 1)
        while (startCalendar.before(endCalendar)) {
            result.add(convertToNewFormat(startCalendar.time.toString(), 3))
            startCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return result
    }

    /**
     * Requests the category list plus two totals: today (from and to both today) and the graph
     * window (six days ago to today, seven days). The second argument is a string-resource tag,
     * and onErrorResponses compares it against R.string.graph.
     */
    @SuppressLint("SimpleDateFormat")
    private fun observerCalls() {
        val weekMonthStartParser = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        // to date
        val toDate = "${weekMonthStartParser.format(Date())}"
        // from date
        val fromTodayDate = toDate
        // from date -6 days (last 7 days)
        val calSub = Calendar.getInstance()
        calSub.add(Calendar.DAY_OF_YEAR, -6)
        val fromSubSixDate = "${weekMonthStartParser.format(calSub.time)}"

        // The filter list response is consumed by the observer that getFilters registers
        // afterwards in onViewCreated.
        myEarningsViewModel.getFiltersList()

        //get today's earning
        var todaysCommsionbody = TotalCommisionBody(
            fromDate = fromTodayDate,
            toDate = toDate
        )
        myEarningsViewModel.getTotalCommisions(todaysCommsionbody, getString(R.string.today_small))

        //get graph data
        var graphCommisionbody = TotalCommisionBody(
            fromDate = fromSubSixDate,
            toDate = toDate
        )
        myEarningsViewModel.getTotalCommisions(graphCommisionbody, getString(R.string.graph))
    }


    /**
     * calSub is moved back one day for yesterday, and the month range starts on the first day of
     * yesterday's month. On the first of a month that is the previous month, so the month total
     * covers all of it up to today. The remaining period totals are requested here and every
     * result observer is registered.
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun observerResponses() {
        val calSub = Calendar.getInstance()

        val weekMonthStartParser = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        // to date
        val toDate = "${weekMonthStartParser.format(Date())}"

        // day before
        calSub.add(Calendar.DAY_OF_YEAR, -1)
        val fromDaySubDate = "${weekMonthStartParser.format(calSub.time)}"

        // from date for week -6 days
        val calWeekSubSixDays = Calendar.getInstance()
        calWeekSubSixDays.add(Calendar.DAY_OF_YEAR, -6)
        val fromWeekSubDate = "${weekMonthStartParser.format(calWeekSubSixDays.time)}"

        // from date for month: first day of the month of the day before
        val currentDate = calSub.time
        val fromMonthSubDate = weekMonthStartParser.format(firstDayOfMonth(currentDate))

        // The first-page observer hides the history progress, rebuilds processedData and installs
        // a new adapter on each emission; View more is never hidden in the non-empty branch, so
        // once shown it stays until an empty or failed response.
        myEarningsViewModel.commisionHistoryResponse.observe(viewLifecycleOwner) {
            val content = it.commisssionHistory.content
            totalCommissionHistoryCount = it.commisssionHistory.totalElements

            processedData.clear()
            binding.historyProgress.visibility = View.GONE
            if (content.isNotEmpty()) {
                // With 25 records the button keeps whatever visibility it already had; only more
                // than 30 turns it on.
                if (totalCommissionHistoryCount > 30) {
                    binding.viewMoreBtn.visibility = View.VISIBLE
                }
                binding.commissionHistoryError.visibility = View.GONE
                binding.recylerLayout.visibility = View.VISIBLE
                binding.transactionRecycler.visibility = View.VISIBLE
                processCommissionHistoryData(content)
                // The RecyclerView is not allowed to scroll vertically on its own.
                val layoutManager =
                    object : LinearLayoutManager(requireContext()) {
                        override fun canScrollVertically(): Boolean {
                            return false //THIS METHOD RETURN FALSE
                        }
                    }
                binding.transactionRecycler.layoutManager = layoutManager
                // The adapter callback's action 0 opens the detail screen for the tapped Content,
                // action 1 opens the filter dialog, and any other value is ignored.
                val historyAdapter = TransactionHistoryDateAdapter(
                    requireContext(),
                    processedData
                ) { content, action ->
                    if (action == 0) {
                        val intent = Intent(
                            requireContext(), CommissionsDetailsActivity::class.java
                        )
                        intent.putExtra("transaction", content)
                        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent)
                    }
                    if (action == 1) {
                        showFilterDialog()
                    }
                }
                historyAdapter.notifyDataSetChanged()
                binding.transactionRecycler.adapter = historyAdapter
                binding.transactionRecycler.adapter?.notifyDataSetChanged()
            } else {
                binding.viewMoreBtn.visibility = View.GONE
                binding.commissionHistoryError.text = "No records for selected transaction type"
                binding.commissionHistoryError.visibility = View.VISIBLE
            }
        }

        // Filtered results are handled like the first page except that the history progress is not
        // touched, and an empty result still installs an adapter and leaves the list layout
        // visible next to the no-data message.
        myEarningsViewModel.commisionHistoryWithFilterResponse.observe(viewLifecycleOwner) {
            val content = it.commisssionHistory.content
            totalCommissionHistoryCount = it.commisssionHistory.totalElements

            processedData.clear()
            if (content.isNotEmpty()) {
                if (totalCommissionHistoryCount > 30) {
                    binding.viewMoreBtn.visibility = View.VISIBLE
                }
                binding.commissionHistoryError.visibility = View.GONE
                binding.recylerLayout.visibility = View.VISIBLE
                binding.transactionRecycler.visibility = View.VISIBLE
                processCommissionHistoryData(content)
                val layoutManager =
                    object : LinearLayoutManager(requireContext()) {
                        override fun canScrollVertically(): Boolean {
                            return false //THIS METHOD RETURN FALSE
                        }
                    }
                binding.transactionRecycler.layoutManager = layoutManager
                val historyAdapter = TransactionHistoryDateAdapter(
                    requireContext(),
                    processedData
                ) { content, action ->
                    if (action == 0) {
                        val intent = Intent(
                            requireContext(), CommissionsDetailsActivity::class.java
                        )
                        intent.putExtra("transaction", content)
                        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent)
                    }
                    if (action == 1) {
                        showFilterDialog()
                    }
                }
                historyAdapter.notifyDataSetChanged()
                binding.transactionRecycler.adapter = historyAdapter
                binding.transactionRecycler.adapter?.notifyDataSetChanged()
            } else {
                val layoutManager =
                    object : LinearLayoutManager(requireContext()) {
                        override fun canScrollVertically(): Boolean {
                            return false //THIS METHOD RETURN FALSE
                        }
                    }
                processedData.clear()
                binding.transactionRecycler.layoutManager = layoutManager
                val contentList = (mutableListOf<Content>())
                // One pair with an empty header and empty list keeps the adapter from being empty;
                // the cast holds because mutableListOf creates a java.util.ArrayList.
                processedData.add(Pair("", contentList as ArrayList<Content>))
                val historyAdapter = TransactionHistoryDateAdapter(
                    requireContext(),
                    processedData
                ) { content, action ->
                    if (action == 0) {
                        val intent = Intent(
                            requireContext(), CommissionsDetailsActivity::class.java
                        )
                        intent.putExtra("transaction", content)
                        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent)
                    }
                    if (action == 1) {
                        showFilterDialog()
                    }
                }
                binding.transactionRecycler.adapter = historyAdapter
                historyAdapter.notifyDataSetChanged()
                binding.viewMoreBtn.visibility = View.GONE
                binding.commissionHistoryError.text = getString(R.string.generic_no_data)
                binding.commissionHistoryError.visibility = View.VISIBLE
            }
        }

        // This first display puts a space after the rupee sign and has no minus handling, unlike
        // the format the Today tab writes.
        myEarningsViewModel.todaysCommisionResponse.observe(viewLifecycleOwner) {
            todaysEarning = it.totalCommision
            binding.earningsTextview.setText("\u20B9" + " " + todaysEarning)
        }

        // Yesterday is a single-day range: from and to are both yesterday's date.
        var yesterdaysCommsionbody = TotalCommisionBody(
            fromDate = fromDaySubDate,
            toDate = fromDaySubDate
        )
        myEarningsViewModel.getTotalCommisions(
            yesterdaysCommsionbody, getString(R.string.yesterday_small)
        )

        myEarningsViewModel.yesterdaysCommisionResponse.observe(viewLifecycleOwner) {
            yesterdaysEarning = it.totalCommision
        }

        // Same six-days-ago-to-today range as the graph request, but requested separately under
        // the week tag.
        var sevenDaysCommsionbody = TotalCommisionBody(
            fromDate = fromWeekSubDate,
            toDate = toDate
        )
        myEarningsViewModel.getTotalCommisions(sevenDaysCommsionbody, getString(R.string.week_small))

        myEarningsViewModel.weeksCommisionResponse.observe(viewLifecycleOwner) {
            sevenDaysEarning = it.totalCommision
        }

        val monthsCommsionbody = TotalCommisionBody(
            fromDate = fromMonthSubDate, toDate = toDate
        )
        myEarningsViewModel.getTotalCommisions(monthsCommsionbody, getString(R.string.month_small))

        myEarningsViewModel.monthsCommisionResponse.observe(viewLifecycleOwner) {
            monthsEarning = it.totalCommision
        }
        // Builds the chart from the commissions map before hiding the graph progress indicator.
        myEarningsViewModel.graphDataCommisionResponse.observe(viewLifecycleOwner) {
            createGraph(it.commissionsList)
            binding.graphProgress.visibility = View.GONE
        }

        onErrorResponses()
    }


    /**
     * Only graph-tagged total failures change the screen, hiding the chart card and its progress;
     * the two history error streams are handled the same way, hiding the list and View more and
     * showing the load error text.
     */
    private fun onErrorResponses() {

        myEarningsViewModel.totalCommisionsErrorLiveData.observe(viewLifecycleOwner) {

            //iff graph error
            if (it.second == getString(R.string.graph)){
                binding.cardWeekEarnings.visibility = View.GONE
                binding.graphProgress.visibility = View.GONE
            }
        }

        myEarningsViewModel.commisionHistoryErrorLiveData.observe(viewLifecycleOwner) {
            binding.recylerLayout.visibility = View.GONE
            binding.commissionHistoryError.text = getString(R.string.generic_no_load)
            binding.commissionHistoryError.visibility = View.VISIBLE
            binding.viewMoreBtn.visibility = View.GONE
        }

        myEarningsViewModel.commisionHistoryWithFilterErrorLiveData.observe(viewLifecycleOwner) {
            binding.recylerLayout.visibility = View.GONE
            binding.commissionHistoryError.text = getString(R.string.generic_no_load)
            binding.commissionHistoryError.visibility = View.VISIBLE
            binding.viewMoreBtn.visibility = View.GONE
        }
    }

    /**
     * Groups transactions by their "dd-MMM-yyyy" date, keeping the order in which dates first
     * appear and the item order within each day; results are appended, so callers clear
     * processedData first. For dates A, B, A the result is (A, [item1, item3]) and (B, [item2]);
     * every new date rescans the whole list.
     */
    private fun processCommissionHistoryData(
        list: List<Content>,
    ) {
        val headerList = ArrayList<String>()
        for (item in list) {
            val finalDate = convertToNewFormat(item.tranDate, 2)
            val contentList = ArrayList<Content>()
            if (!headerList.contains(finalDate)) {
                for (otherItem in list) {
                    val otherDate = convertToNewFormat(otherItem.tranDate, 2)
                    if (finalDate == otherDate) {
                        contentList.add(otherItem)
                    }
                }
                headerList.add(finalDate)
                val dailyList: Pair<String, ArrayList<Content>> = Pair(finalDate, contentList)
                processedData.add(dailyList)
            }
        }
    }


    /**
     * Opens a cancelable dialog listing the categories; the ticks chosen in it are applied to
     * filtersList only when the submit button is pressed, and then the ten-day history is
     * requested again with the checked categories.
     */
    @SuppressLint("SimpleDateFormat")
    internal fun showFilterDialog() {
        val weekMonthStartParser = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        // to date
        val toDate = "${weekMonthStartParser.format(Date())}"
        // from date -9 days (last 10 days)
        val calSub = Calendar.getInstance()
        calSub.add(Calendar.DAY_OF_YEAR, -9)
        val fromSub = "${weekMonthStartParser.format(calSub.time)}"

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_filters)

        // Starts as the currently checked titles; "push" adds a title once and "pop" removes it,
        // so it works like a set.
        var tempFiltersList = ArrayList<String>()

        for (pref in filtersList) {
            if (pref.isChecked) {
                tempFiltersList.add(pref.title)
            }
        }
        val filtersRecyler = dialog.findViewById<RecyclerView>(R.id.filter_recyler)
        filtersRecyler.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets filtersList itself rather than a copy; the cast holds because the list
        // was created by mutableListOf.
        val historyAdapter =
            FiltersAdapter(requireContext(), filtersList as ArrayList<Filters>) { data, action ->
                if (action == "pop") {
                    if (tempFiltersList.contains(data.title)) {
                        tempFiltersList.remove(data.title)
                    }
                }
                if (action == "push") {
                    if (!tempFiltersList.contains(data.title)) {
                        tempFiltersList.add(data.title)
                    }
                }

            }

        filtersRecyler.adapter = historyAdapter
        filtersRecyler.adapter?.notifyDataSetChanged()


        val applyFilters = dialog.findViewById<TextView>(R.id.filter_submit_button)
        applyFilters.setOnClickListener {
            // Apply the checked state chosen in the dialog
            for (pref in filtersList) {
                // Every category's checked state is overwritten from the dialog's selection, so
                // titles that were never toggled keep their starting state.
                pref.isChecked = tempFiltersList.contains(pref.title)
            }
            // tempList ends up holding the checked titles in filtersList order, not in the order
            // they were tapped.
            val tempList = ArrayList<String>()
            for (pref in filtersList) {
                if (pref.isChecked) {
                    tempList.add(pref.title)
                }
            }
            var commisionBody = CommisionHistoryBody(
                fromSub,
                listOf("PENDING", "FAILED", "PROCESSED", "SUCCESS"),
                toDate,
                tempList
            )
            eventClick(FirebaseEventType.FILTER.name + FirebaseEventType._BTN)

            // The result arrives through commisionHistoryWithFilterResponse, not through the
            // first-page response.
            myEarningsViewModel.getCommisionsHistoryWithFilter(
                commisionBody,
                0,
                10
            )
            dialog.dismiss()
        }
        dialog.show()

    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MYEARNING
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }

}
