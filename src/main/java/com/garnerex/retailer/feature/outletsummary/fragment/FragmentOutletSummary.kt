/*
 * Shows the outlet summary screen: shop name and mobile number come from shared preferences, and
 * the sections arrive through the view model and the event bus. onViewCreated wires the LiveData
 * observer, registers with the bus and then starts the load, so the reply cannot reach the bus
 * before the fragment listens. The reply arrives as a bare JSONObject and is passed to the view
 * model's extractList; every emission of outletListLiveData replaces the pager adapter. Errors and
 * plain string messages posted on the bus become toasts.
 */
package com.garnerex.retailer.feature.outletsummary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.volley.VolleyError
import com.squareup.otto.Subscribe
import com.zalmevex.apblib.databinding.FragmentOutletSummaryBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.garnerex.retailer.feature.outletsummary.dto.OutletData
import com.garnerex.retailer.feature.outletsummary.viewmodel.OutletSummaryViewModel
import org.json.JSONObject

/**
 * The retailer's outlet summary: shop name, address and mobile number, and one page per section
 * of the outlet summary (FragmentOutletDetail) as the server returns it.
 */
class FragmentOutletSummary : Fragment() {

    /**
     * Only non-null between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentOutletSummaryBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: OutletSummaryViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOutletSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model outlives a view rebuild.
        viewModel = ViewModelProvider(this)[OutletSummaryViewModel::class.java]
        // Missing keys show as empty text.
        binding.txtShopName.text = APBSharedPrefrenceUtil.getString("retShopName", "")
        binding.txtMobileNumber.text = APBSharedPrefrenceUtil.getString("mobileNo", "")
        // Tied to the view lifecycle, so a destroyed view stops getting emissions; each list gets
        // a fresh adapter.
        viewModel.outletListLiveData.observe(viewLifecycleOwner) { sections ->
            binding.progressBar.visibility = View.GONE
            binding.outletViewPager.adapter = SectionsAdapter(this, sections)
        }
        BusProvider.getInstance().register(this)
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getOutletSummaryData()
    }

    /**
     * Otto dispatches by parameter type, so any JSONObject posted while registered lands here, not
     * only the summary reply.
     */
    @Subscribe
    fun onOutletSummary(response: JSONObject) {
        viewModel.extractList(requireContext(), response)
    }

    @Subscribe
    fun onOutletSummaryError(error: VolleyError) {
        binding.progressBar.visibility = View.GONE
        // Falls back to a fixed text when the error has no message.
        Toast.makeText(requireContext(), error.message ?: "Something went wrong", Toast.LENGTH_SHORT).show()
    }

    @Subscribe
    fun onOutletSummaryMessage(description: String) {
        Toast.makeText(requireContext(), description, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered before the binding is cleared, so no bus event can reach the null binding.
        BusProvider.getInstance().unregister(this)
        _binding = null
    }

    private class SectionsAdapter(host: Fragment, private val sections: List<OutletData>) :
        FragmentStateAdapter(host) {
        override fun getItemCount(): Int = sections.size

        /**
         * Pages are created lazily by FragmentStateAdapter; each gets its section (which must be
         * Parcelable) and its index as arguments.
         */
        override fun createFragment(position: Int): Fragment = FragmentOutletDetail().apply {
            arguments = Bundle().apply {
                putParcelable("keyData", sections[position])
                putInt("keyPosition", position)
            }
        }
    }
}
