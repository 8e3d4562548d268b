/*
 * Shows a two-list filter screen backed by a DthPacksViewModel shared with the host activity: one
 * list holds filter types, the other holds the values of the selected type. On creation it asks
 * the view model for filters and the filter config, then reacts to config and reset events; the
 * first config builds the type adapter and selects type 0, which builds the value adapter. Taps
 * flip isSelected flags and selectedValueCount in place on the objects the config event delivered.
 * Apply calls applyFilters and goes back through the host activity, while Close only goes back.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.dth_models_new.DTHFilterConfig
import com.cyvobex.cart.data.models.dth_models_new.DTHFilterTypeData
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.utility.GlobalState

class DthFilterFragment : BaseFragment2() {

    /**
     * Handed to the base class through getGlobalStateLiveDatum and filled in afterViewCreated, so
     * it is empty until then.
     */
    private val globalStateSources = arrayListOf<ObservableLiveData<GlobalState>>()
    private var viewModel: DthPacksViewModel? = null
    private var filterConfig: DTHFilterConfig? = null
    private var typeAdapter: DthFilterTypeAdapter? = null
    private var valueAdapter: DthFilterValueAdapter? = null

    override fun getFragLayoutId(): Int = LayoutIds.fragment_dth_filter

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> =
        globalStateSources

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // The provider is scoped to the activity, so this fragment gets the same DthPacksViewModel
        // instance as other fragments of that activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[DthPacksViewModel::class.java]

        viewModel?.globalStateData?.let {
            globalStateSources.add(it)
        }

        // The observers are registered before fetchFilterConfig runs, so they are in place when
        // the config request is made.
        loadInitialFilters()
        observeViewModel()
        setListeners()
        fetchFilterConfig()
    }

    private fun fetchFilterConfig() {
        viewModel?.loadFilterConfig()
    }

    private fun loadInitialFilters() {
        viewModel?.loadFilters("", false)
    }

    private fun observeViewModel() {
        viewModel?.filterConfigEvent?.observe(viewLifecycleOwner) { filterConfig ->
            onFilterConfigLoaded(filterConfig)
        }

        viewModel?.filterResetEvent?.observe(viewLifecycleOwner) { _ ->
            onFilterReset()
        }

    }

    private fun setListeners() {
        requireView().findViewById<AirtelButton>(ViewIds.btnApply).setOnClickListener {
            onApplyClicked()
        }

        requireView().findViewById<ImageView>(ViewIds.closeIv).setOnClickListener {
            onCloseClicked()
        }

        requireView().findViewById<TextView>(ViewIds.tv_reset_all).setOnClickListener {
            onResetClicked()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onFilterConfigLoaded(filterConfig: DTHFilterConfig?) {
        // Only the first config is taken. Later filterConfigEvent emissions are ignored, so both
        // adapters keep pointing at the same lists.
        if (this.filterConfig == null) {
            this.filterConfig = filterConfig

            if (typeAdapter == null) {
                typeAdapter = DthFilterTypeAdapter(filterConfig?.filterTypeList!!) {
                    onFilterTypeSelected(it)
                }

                requireView().findViewById<RecyclerView>(ViewIds.rvFilterType).apply {
                    layoutManager = LinearLayoutManager(this@DthFilterFragment.context)
                    adapter = typeAdapter
                }
            }

            // Starting on the first type also creates the value adapter, because valueAdapter is
            // still null at this point.
            onFilterTypeSelected(0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onFilterReset() {
        // After a reset the selection goes back to the first type, and the full refresh redraws
        // the count shown on every type row.
        onFilterTypeSelected(0)
        typeAdapter?.notifyDataSetChanged()
    }

    private fun onApplyClicked() {
        filterConfig?.let {
            // Apply does nothing until a config has arrived.
            viewModel?.applyFilters()
            hostActivity()?.onBackPressed()
        }
    }

    private fun onCloseClicked() {
        hostActivity()?.onBackPressed()
    }

    private fun onResetClicked() {
        viewModel?.resetFilters()
    }

    /**
     * Clears isSelected on every type while remembering the last one set, then marks index and
     * refreshes only those two rows. Example: if type 2 was selected and index 0 is tapped, rows 2
     * and 0 are notified. The value adapter is built once with the shared filterMap; later
     * selections only swap its filter type.
     */
    private fun onFilterTypeSelected(index: Int) {
        var prevSelection = -1
        val list = filterConfig?.filterTypeList!!
        for (i in list.indices) {
            if (list[i].isSelected) prevSelection = i
            list[i].isSelected = false
        }

        list[index].isSelected = true
        if (prevSelection != -1) typeAdapter?.notifyItemChanged(prevSelection)
        typeAdapter?.notifyItemChanged(index)

        if (valueAdapter == null) {
            valueAdapter = DthFilterValueAdapter(filterConfig?.filterMap!!, list[index]) {
                filterType, index -> onFilterValueSelected(filterType, index)
            }

            requireView().findViewById<RecyclerView>(ViewIds.rvFilterValue).apply {
                layoutManager = LinearLayoutManager(this@DthFilterFragment.context)
                adapter = valueAdapter
            }
        } else {
            valueAdapter?.setFilterType(list[index])
        }
    }

    private fun onFilterValueSelected(filterType: DTHFilterTypeData, index: Int) {
        val map = filterConfig?.filterMap!!
        // The tapped value's old state is read before any change; both branches and the count
        // update below use this old value.
        val isValueSelected = map[filterType]?.get(index)?.isSelected!!
        val valueId = map[filterType]?.get(index)?.id

        // the "ALL" entry toggles every value of this filter type
        if (valueId == "ALL") {
            map[filterType]?.let { list ->
                list.forEach { filterTypeValue ->
                    filterTypeValue.isSelected = !isValueSelected
                }
            }

            valueAdapter?.notifyDataSetChanged()
        } else {
            map[filterType]?.get(index)?.isSelected = !isValueSelected
            valueAdapter?.notifyItemChanged(index)
        }

        // The count moves by exactly one per tap, whichever branch ran. Example: a count of 3 and
        // a tap on an unselected value gives 4.
        filterType.selectedValueCount = if (isValueSelected) {
            filterType.selectedValueCount.minus(1)
        } else {
            filterType.selectedValueCount.plus(1)
        }

        // The type row is refreshed so that its shown count follows the change.
        filterConfig?.filterTypeList?.indexOf(filterType)?.let {
            typeAdapter?.notifyItemChanged(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
