/*
 * Shows recharge packs in a bottom sheet, with one tab per category and a search box that spans
 * all categories. The host passes the categories to setPacks, which stores them and rebuilds the
 * tabs. init runs once the view exists: it builds the adapter and hooks up the tabs, the search
 * box and the close button. Choosing a tab or clearing the search shows one category's packs,
 * while typed text shows the matching packs of every category, sorted by amount, with the tabs
 * hidden. Both paths fill the same adapter.
 */
package com.zalmevex.apblib.recharge.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.databinding.FragBrowsePlanBinding
import com.zalmevex.apblib.recharge.adapter.BrowsePlansAdapter
import com.zalmevex.apblib.recharge.dto.PackResultsDTO.Pack
import com.zalmevex.apblib.recharge.dto.PackResultsDTO.Packs
import com.zalmevex.apblib.recharge.interfaces.PackSelectListener
import com.zalmevex.apblib.util.BusProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import java.util.Collections

class FragmentBrowsePlans : BottomSheetDialogFragment() {
    /**
     * Given to the adapter when init runs, so a listener stored after that point does not reach
     * the adapter.
     */
    private var packSelectListener: PackSelectListener? = null
    /**
     * Null until setPacks is called, which leaves no tabs and no packs on screen.
     */
    private var packList: ArrayList<Packs>? = null
    private var browsePlansAdapter: BrowsePlansAdapter? = null

    private var _binding: FragBrowsePlanBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        BusProvider.getInstance().unregister(this)
    }

    private var mBehavior: BottomSheetBehavior<*>? = null

    private fun init() {
        binding.rvPacks.layoutManager = LinearLayoutManager(context)
        // The adapter starts with no packs; setTabs fills it through setData once a list is
        // present.
        browsePlansAdapter = BrowsePlansAdapter(requireContext(), null, packSelectListener)
        binding.rvPacks.adapter = browsePlansAdapter
        setTabs()
        binding.tabLayoutPlanGroups.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab maps to the first category inside setData.
                setData(tab?.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.etSearchPlan.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the box, including the reset done in onStart, brings back the selected
                // tab's packs and shows the tabs again.
                if (binding.etSearchPlan.text.toString().isEmpty()) {
                    setData(binding.tabLayoutPlanGroups.selectedTabPosition)
                } else {
                    // Collect packs of all categories whose amount contains the typed text
                    val searchedData = ArrayList<Pack>()
                    val packCount = packList?.size ?: 0
                    for (i in 0 until packCount) {
                        val container = packList?.get(i)
                        val packCount = container?.pack?.size ?: 0
                        for (m in 0 until packCount) {
                            val pack = container?.pack?.get(m)
                            // Matches on the decimal text of the amount, so typing 9 finds both 99
                            // and 149.
                            if (pack?.amount != null && pack.amount.toString().contains(binding.etSearchPlan.text.toString())) searchedData.add(
                                pack
                            )
                        }
                    }
                    // The collected packs come from every category, which is why the results are
                    // shown without tabs.
                    setFilteredData(searchedData)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.imgCancel.setOnClickListener { view: View? -> dialog?.dismiss() }
    }

    /**
     * getOrNull keeps a bad index from throwing. When no tab is chosen, selectedTabPosition is -1,
     * getOrNull returns null, and the first category is shown instead. With no list at all, the
     * adapter gets null.
     */
    private fun setData(position: Int?) {
        binding.tabLayoutPlanGroups.visibility = View.VISIBLE
        // Falls back to the first category when the selected one has no packs
        browsePlansAdapter?.setPacks(packList?.getOrNull(position ?: 0)?.pack ?: packList?.getOrNull(0)?.pack)
        browsePlansAdapter?.notifyDataSetChanged()
    }

    private fun setTabs() {
        // If this runs before the view exists, reading binding throws and the catch prints the
        // error; init later calls setTabs again with the stored list.
        try {
            if (packList != null) {
                // The tabs of an earlier list go first, so each category shows once.
                binding.tabLayoutPlanGroups?.removeAllTabs()
                val packCount = packList?.size ?: 0
                for (i in 0 until packCount) {
                    binding.tabLayoutPlanGroups?.addTab(binding.tabLayoutPlanGroups.newTab().setText(packList?.get(i)?.packCategoryName))
                }
                // Shows the first category directly, because init only adds the tab listener after
                // calling setTabs.
                setData(0)
            } else {
                binding.tabLayoutPlanGroups?.removeAllTabs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers with the bus for each new view, and onDestroyView unregisters, so the two
        // calls stay paired when the view is rebuilt.
        BusProvider.getInstance().register(this)
        _binding = FragBrowsePlanBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once for each view: the tabs and the listeners are not added again when the sheet stops
        // and starts.
        init()
    }

    override fun onStart() {
        super.onStart()
        // Resets any earlier search; the text watcher then shows the selected tab's packs again.
        binding.etSearchPlan?.setText("")
        binding.etSearchPlan?.clearFocus()
        // The fragment's root sits inside the sheet container, whose layout parameters carry the
        // BottomSheetBehavior. Setting the state to expanded opens the sheet to its full height.
        val view = this.view?.parent as View
        mBehavior = BottomSheetBehavior.from(view)
        (mBehavior as BottomSheetBehavior<*>).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Sorts the given list in place, lowest amount first, then hides the tabs because the results
     * cover every category.
     */
    fun setFilteredData(packs: java.util.ArrayList<Pack>) {
        Collections.sort(packs, AmountComparator())
        binding.tabLayoutPlanGroups.visibility = View.GONE
        browsePlansAdapter?.setPacks(packs)
        browsePlansAdapter?.notifyDataSetChanged()
    }

    fun setPackSeletedListener(packSelectListener: PackSelectListener) {
        this.packSelectListener = packSelectListener
        dialog?.dismiss()
    }

    /**
     * Can be called before the view exists: the list is kept, and init builds the tabs from it.
     */
    fun setPacks(packList: ArrayList<Packs>?) {
        this.packList = packList
        setTabs()
    }

    /**
     * A null pack or a null amount counts as 0, so amounts 49, null and 10 sort as null, 10, 49.
     */
    class AmountComparator : Comparator<Pack> {
        override fun compare(o1: Pack?, o2: Pack?): Int {
            return (o1?.amount ?: 0).compareTo(o2?.amount ?: 0)
        }
    }

    companion object {
        /**
         * The arguments start as an empty Bundle; the packs and the listener arrive later through
         * setPacks and setPackSeletedListener.
         */
        fun newInstance(): FragmentBrowsePlans {
            val args = Bundle()
            val fragment = FragmentBrowsePlans()
            fragment.arguments = args
            return fragment
        }
    }
}
