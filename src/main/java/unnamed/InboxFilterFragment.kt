/*
 * Lets the user pick inbox filters and hands them back through onClickApply. One list shows the
 * filter groups; choosing a group either fills the value list from filterConfig.filterValues or,
 * for "Date Range", shows the start and end date fields instead. Both date fields use one shared
 * MaterialDatePicker whose positive-button listener is swapped for each field. Each pick is stored
 * in startDateMillis or endDateMillis and shown as dd/MM/yy in UTC. Apply collects the checked
 * labels of the "Status" and "Product Type" groups along with both stored dates.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.initDateSettings
import com.cyvobex.utility.invisible
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * startDateMillis and endDateMillis carry a prior selection in; they go back out unchanged on
 * Apply unless a new date is picked.
 */
class InboxFilterFragment(
    private val onClickApply: (List<String>, List<String>, Long?, Long?) -> Unit,
    private var startDateMillis: Long?,
    private var endDateMillis: Long?,
    private val filterConfig: FilterData
) : BaseFragment2() {

    /**
     * Built on the first date tap and then kept, so both date fields share this one picker
     * instance.
     */
    private var datePicker: MaterialDatePicker<Long>? = null

    override fun getFragLayoutId() = R.layout.fragment_inbox_filters

    /**
     * Nothing in this class adds to the list, so getGlobalStateLiveDatum hands the base class an
     * empty list.
     */
    private val globalStateLiveDatum = arrayListOf<ObservableLiveData<GlobalState>>()

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> =
        globalStateLiveDatum

    override fun afterViewCreated(view: View, bundle: Bundle?) {
        val filterTypeRecyclerView: RecyclerView = requireView().findViewById(R.id.rvFilterType)
        filterTypeRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        filterTypeRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // This list gets no adapter until a group is chosen, because onFilterTypeSelected creates
        // it on first use.
        val filterValueRecyclerView: RecyclerView = requireView().findViewById(R.id.rvFilterValue)
        filterValueRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val data = this.filterConfig.filterTypes
        // Tapping a group calls onFilterTypeSelected, which decides whether the value list or the
        // date group is visible.
        filterTypeRecyclerView.adapter = FilterTypeAdapter(data, ::onFilterTypeSelected)

        requireView().findViewById<AirtelButton>(R.id.btnApply).setOnClickListener { view ->
            onApplyClick(view)
        }

        startDateMillis?.let {
            // Zero or negative millis count as unset and leave the field's text as the layout has
            // it.
            if (it > 0) {
                // Shown as day/month/two-digit year in the device locale, in UTC like the
                // picker's value; for example, 5 March 2024 becomes 05/03/24.
                val sdf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                requireView().findViewById<AirtelTextView>(R.id.tilStartDate).text = sdf.format(Date(it))
            }
        }

        // Same rule and format as the start date, applied to the end field.
        endDateMillis?.let {
            if (it > 0) {
                val sdf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                requireView().findViewById<AirtelTextView>(R.id.tilEndDate).text = sdf.format(Date(it))
            }
        }

        requireView().findViewById<AirtelTextView>(R.id.tilStartDate).setOnClickListener { view ->
            onStartDateClick(view)
        }

        requireView().findViewById<AirtelTextView>(R.id.tilEndDate).setOnClickListener { view ->
            onEndDateClick(view)
        }
    }

    /**
     * Both lists are built at call time from the live isChecked flags. The dates may still be null
     * when none was passed in or picked.
     */
    private fun onApplyClick(view: View) {
        // Only options with isChecked set are returned. A filterValues map with no "Status" key
        // gives an empty list.
        val statusList by lazy {
            val grpOptions = filterConfig.filterValues[FilterGroup("Status")] ?: emptyList()
            grpOptions.filter { it.isChecked }.map { it.label }
        }
        val productTypeList by lazy {
            val grpOptions = filterConfig.filterValues[FilterGroup("Product Type")] ?: emptyList()
            grpOptions.filter { it.isChecked }.map { it.label }
        }
        onClickApply.invoke(statusList, productTypeList, startDateMillis, endDateMillis)
    }

    /**
     * Because the picker instance is shared, old listeners are removed first, so a pick made after
     * this tap writes only the start date and not also the end date set up by an earlier tap.
     */
    private fun onStartDateClick(view: View) {
        if (datePicker == null) {
            datePicker = initDateSettings("Select Order Date", 1, 0).build()
        }
        datePicker?.apply {
            // Clear if any, as we might pass stateful listeners
            clearOnPositiveButtonClickListeners()
            addOnPositiveButtonClickListener(::onStartDateSelected)

            if (this@InboxFilterFragment.childFragmentManager.backStackEntryCount > 0) {
                this@InboxFilterFragment.childFragmentManager.popBackStackImmediate()
            }
            show(this@InboxFilterFragment.childFragmentManager, "DatePicker")
        }
    }

    /**
     * MaterialDatePicker returns UTC midnight millis, so UTC formatting shows the chosen day; for
     * example, 1709596800000 displays as 05/03/24.
     */
    private fun onStartDateSelected(selection: Long) {
        startDateMillis = selection
        val sdf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val date = sdf.format(Date(selection))
        requireView().findViewById<AirtelTextView>(R.id.tilStartDate).text = date
    }

    /**
     * Mirrors onStartDateClick; after the listener swap, a pick writes only endDateMillis.
     */
    private fun onEndDateClick(view: View) {
        if (datePicker == null) {
            datePicker = initDateSettings("Select Order Date", 1, 0).build()
        }
        datePicker?.apply {
            clearOnPositiveButtonClickListeners()
            addOnPositiveButtonClickListener(::onEndDateSelected)

            if (this@InboxFilterFragment.childFragmentManager.backStackEntryCount > 0) {
                this@InboxFilterFragment.childFragmentManager.popBackStackImmediate()
            }
            show(this@InboxFilterFragment.childFragmentManager, "DatePicker")
        }
    }

    /**
     * Same UTC formatting as onStartDateSelected, written to the end field.
     */
    private fun onEndDateSelected(selection: Long) {
        endDateMillis = selection
        val sdf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val date = sdf.format(Date(selection))
        requireView().findViewById<AirtelTextView>(R.id.tilEndDate).text = date
    }

    /**
     * Only the exact title "Date Range" opens the date fields; any other title, including a
     * differently cased one, takes the option-list branch.
     */
    private fun onFilterTypeSelected(filterType: FilterGroup) {

        if (filterType.title != "Date Range") {
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvFilterValue)
            // The adapter is created once and then switched with setFilterType. Apply reads
            // isChecked from this same filterValues map.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = FilterAdapter(
                    filterConfig.filterValues,
                    filterType
                )
            } else {
                (recyclerView.adapter as FilterAdapter).setFilterType(filterType)
            }
            // Each branch shows one of the value list and the date group and hides the other with
            // invisible.
            recyclerView.showView()
            requireView().findViewById<Group>(R.id.grpDate).invisible()
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvFilterValue).invisible()
            requireView().findViewById<Group>(R.id.grpDate).showView()
        }
    }

    /**
     * Only calls super. The datePicker field is not cleared, so a recreated view reuses the same
     * picker.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
