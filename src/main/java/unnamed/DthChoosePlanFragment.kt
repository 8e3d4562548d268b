/*
 * Drives a plan picker with two headers, a packs header and an add-on packs header, above a
 * container (fl_sub_container) that hosts one child fragment at a time. Each header's selected
 * state, ring drawable and underline view change together. afterViewCreated takes the
 * activity-scoped DthPacksViewModel, sets the title, observes selectionEvent, then runs init. init
 * adds DthPacksFragment on first creation, or restores the header highlight from the child that is
 * already there. A true selectionEvent highlights the add-on header and swaps AddOnPacksFragment
 * into the container.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.addChildFragment
import com.cyvobex.utility.replaceChildFragment

class DthChoosePlanFragment : BaseFragment2() {

    private var viewModel: DthPacksViewModel? = null
    /**
     * Filled with the view model's globalStateData, if present, and handed to BaseFragment2
     * through getGlobalStateLiveDatum; it stays empty when the view model or its data is null.
     */
    private val globalStateLiveData: ArrayList<ObservableLiveData<GlobalState>> = arrayListOf()

    /**
     * When selected, the underline is shown and the label gets the green ring; when not selected,
     * the underline is removed from layout and the label gets the disabled ring.
     */
    private fun updateAddOnPacks(isSelected: Boolean) {
        if (isSelected == true) {
            requireView().findViewById<TextView>(ViewIds3.tv_add_on_packs).isSelected = true

            requireView().findViewById<View>(ViewIds3.view_add_on_packs).visibility = VISIBLE
            requireView().findViewById<TextView>(ViewIds3.tv_add_on_packs)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes2.ic_ring_green,0,0,0)
        } else {
            requireView().findViewById<TextView>(ViewIds3.tv_add_on_packs).isSelected = false
            requireView().findViewById<View>(ViewIds3.view_add_on_packs).visibility = GONE
            requireView().findViewById<TextView>(ViewIds3.tv_add_on_packs)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes2.ic_ring_disable,0,0,0)
        }
    }

    /**
     * Works like updateAddOnPacks, but the unselected icon is the tick-in-circle drawable, and the
     * label is rewritten in both branches from packCount, e.g. a count of 12 gives "12 packs".
     */
    @SuppressLint("SetTextI18n")
    private fun updatePacks(isSelected: Boolean) {
        if (isSelected == true) {
            requireView().findViewById<TextView>(ViewIds3.tv_packs).isSelected = true

            requireView().findViewById<View>(ViewIds3.view_hindi_packs).visibility = VISIBLE
            requireView().findViewById<TextView>(ViewIds3.tv_packs)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes2.ic_ring_green,0,0,0)
        } else {
            requireView().findViewById<TextView>(ViewIds3.tv_packs).isSelected = false
            requireView().findViewById<View>(ViewIds3.view_hindi_packs).visibility = GONE
            requireView().findViewById<TextView>(ViewIds3.tv_packs)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes2.ic_circle_with_tick_inside,0,0,0)

        }
        requireView().findViewById<TextView>(ViewIds3.tv_packs).text =
            viewModel?.packCount().toString() + " packs"
    }

    /**
     * Every call site passes opposite flags, so exactly one header ends up highlighted.
     */
    private fun updateSections(isSection1Selected: Boolean, isSection4Selected: Boolean) {
        updatePacks(isSection1Selected)
        updateAddOnPacks(isSection4Selected)
    }

    private fun observeSelectionEvent() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        viewModel?.selectionEvent?.observe(viewLifecycleOwner, { onSelectionChanged(it) })
    }

    private fun onSelectionChanged(show: Boolean) {
        // False emissions are ignored and the headers keep their current state.
        if (show) {
            updateSections(isSection1Selected = false, isSection4Selected = true)
            replaceChildFragment(ViewIds3.fl_sub_container, AddOnPacksFragment(), true)
        }
    }

    private fun init() {

        if (viewModel?.isTopBarHidden() == true) {
            requireView().findViewById<LinearLayout>(ViewIds3.ll_top_con).visibility = GONE
            requireView().findViewById<View>(ViewIds3.v_line).visibility = GONE
        }
        // No children means the fragment is being set up for the first time; if the child manager
        // already holds restored children, adding again would put a second DthPacksFragment into
        // the container.
        if (childFragmentManager.fragments.size == 0) {
            if (viewModel?.isTopBarHidden() == true) {
                // dont do anything
            } else {
                updateSections(isSection1Selected = true, isSection4Selected = false)
            }
            addChildFragment(ViewIds3.fl_sub_container, DthPacksFragment(), false)
        } else {
            // The add-on child is found only if it was stored under its qualified class name as
            // tag; if it isn't found, the headers keep their layout defaults.
            childFragmentManager.findFragmentByTag(AddOnPacksFragment::class.qualifiedName)?.let {
                updateSections(isSection1Selected = false, isSection4Selected = true)
            }
        }

    }

    override fun afterViewCreated( view: View, bundle: Bundle?) {
        // Scoped to the activity, so the same view model instance is shared with any other
        // fragment that fetches it from this activity.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[DthPacksViewModel::class.java]
        viewModel?.globalStateData?.let { globalStateLiveData.add(it) }
        // Must run after the view model is assigned; every following step reaches it through
        // viewModel?. and silently does nothing if it is null.
        setupTitle()
        observeSelectionEvent()
        init()
    }

    private fun setupTitle() {

        viewModel?.updateTitle("Choose plan")

    }

    override fun getFragLayoutId(): Int {
        return LayoutIds4.fragment_dth_choose_plan
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> =
        globalStateLiveData

}
