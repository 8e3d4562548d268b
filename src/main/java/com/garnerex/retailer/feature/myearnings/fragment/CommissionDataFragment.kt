/*
 * Shows one page of a retailer's commission history. When the view is created, the fragment reads
 * transaction-type filters from the hosting activity's intent, requests the last ten days of
 * history for its page number, and groups the returned entries by day into a date-sectioned list.
 * Tapping an entry opens a details screen, and the list's type-1 callback opens a filter dialog
 * whose submit sends a second, filtered request. When that response arrives, the fragment starts
 * the pager activity with the new count and filters, then finishes the current activity.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.CommissionViewpagerItemBinding
import com.zalmevex.apblib.databinding.DialogFiltersBinding
import com.garnerex.core.ActivityUtils
import com.garnerex.retailer.feature.myearnings.CommissionHistoryPagerActivity
import com.garnerex.retailer.feature.myearnings.CommissionsDetailsActivity
import com.garnerex.retailer.feature.myearnings.adapters.FiltersAdapter
import com.garnerex.retailer.feature.myearnings.adapters.TransactionHistoryDateAdapter
import com.garnerex.retailer.feature.myearnings.dto.CommisionHistoryBody
import com.garnerex.retailer.feature.myearnings.dto.Filters
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.Content
import com.garnerex.retailer.feature.myearnings.viewmodel.MyEarningsViewModel
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.Pair

class CommissionDataFragment : FragmentAPBBase() {


    private var _binding: CommissionViewpagerItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * through the non-null assertion.
     */
    private val binding get() = _binding!!
    /**
     * Set from the "key_position" argument and sent as the page index, with page size 30, in both
     * the initial and the filtered request.
     */
    private var pageNo: Int = 0
    /**
     * Each pair holds a dd-MMM-yyyy date and that day's entries, ordered by first appearance; the
     * adapter receives this list, and it is cleared and refilled on each response.
     */
    private var processedData = ArrayList<Pair<String, ArrayList<Content>>>()
    private lateinit var myEarningsViewModel: MyEarningsViewModel
    var gson: Gson = Gson()
    /**
     * getFilters replaces this list with the intent's list, and the titles of its checked items
     * become the txnType sent with requests.
     */
    var filtersList: MutableList<Filters> = mutableListOf()

    @SuppressLint("SimpleDateFormat")
    private fun callAndObserveCommissionHistory() {
        val simpleDateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        val currentDate = simpleDateFormat.format(Date())

        val calendar = Calendar.getInstance()
        // Going back nine days gives a window of today plus the nine days before it, ten calendar
        // days in all.
        calendar.add(Calendar.DAY_OF_YEAR , -9)

        val tenDate = simpleDateFormat.format(calendar.time)
        // Only checked filters contribute; if none are checked, an empty txnType list is sent.
        val txnType: MutableList<String> = mutableListOf()
        filtersList.forEach {
            if (it.isChecked)
                txnType.add(it.title)
        }
        val status = listOf("PENDING","FAILED","PROCESSED", "SUCCESS")

        val commisionHistoryBody = CommisionHistoryBody(tenDate, status, currentDate, txnType)
        myEarningsViewModel.getCommisionsHistory(commisionHistoryBody, pageNo, 30)

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        myEarningsViewModel.getCommisionHistoryResponse().observe(viewLifecycleOwner){
            val list = it.commisssionHistory.content
            binding.dataProgress.visibility = View.GONE
            processedData.clear()
            // For an empty result the progress bar is still hidden, but no adapter is attached.
            if (list.isNotEmpty()) {
                processCommissionHistoryData(list)
                binding.commisionHistoryRecyler.layoutManager = LinearLayoutManager(requireContext())
                // Callback type 0 opens the details screen with the tapped Content under
                // "transaction"; type 1 opens the filter dialog.
                binding.commisionHistoryRecyler.adapter =
                    TransactionHistoryDateAdapter(requireContext(), processedData) { data, type ->
                        if (type == 0) {
                            val intent = Intent(requireContext(), CommissionsDetailsActivity::class.java)
                            intent.putExtra("transaction", data)
                            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(),intent)
                        }

                        if (type == 1) {
                            showFilterDialog()
                        }
                    }
            }
        }

        // Fires after the dialog's submit; the new pager activity gets a copy of filtersList,
        // which its fragments read back in getFilters, and the current activity is finished.
        myEarningsViewModel.getCommisionHistoryWithFilterResponse().observe(viewLifecycleOwner){
            val list = it.commisssionHistory.content
            val count = it.commisssionHistory.totalElements

            val intent = Intent(requireContext(), CommissionHistoryPagerActivity::class.java)
            intent.putExtra("totalElements", count)
            intent.putExtra("filters", ArrayList(filtersList))
            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(),intent)
            requireActivity().finish()
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun convertToNewFormat(dateStr: String): String { // converts a timestamp like yyyy-MM-dd'T'HH:mm:ss.SSS+0530 to dd-MMM-yyyy
        // The "+0530" is matched as literal text, not read as a zone, so the time is taken in the
        // device's default zone; a string that does not match makes parse throw ParseException.
        val inputSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS+0530")
        // No locale is given, so month abbreviations follow the device locale, unlike the
        // English-locale format used for request dates.
        val outputSdf = SimpleDateFormat("dd-MMM-yyyy")
        inputSdf.timeZone = TimeZone.getDefault()
        val date = inputSdf.parse(dateStr)
        return outputSdf.format(date)
    }

    private fun getFilters() {
        // Clearing first means the list stays empty when the intent has no "filters" extra.
        filtersList.clear()
        if(requireActivity().intent.hasExtra("filters")) {
            filtersList = requireActivity().intent.getParcelableArrayListExtra<Filters>("filters")!!
        }
    }


    private fun processCommissionHistoryData(list: List<Content>) {
        // Despite its name, this is a list of dates already grouped.
        val hashSet = ArrayList<String>()
        for (content in list) {
            // Example: entries on days A, B, A produce [(A, [first, third]), (B, [second])]; each
            // new date rescans the whole list, converting every timestamp again.
            val formattedDate = convertToNewFormat(content.tranDate)
            val data = ArrayList<Content>()
            if (!hashSet.contains(formattedDate)) {
                for (datum in list) {
                    if (formattedDate == convertToNewFormat(datum.tranDate))
                        data.add(datum)
                }
                hashSet.add(formattedDate)
                processedData.add(Pair(formattedDate, data))
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun showFilterDialog() {

        var simpleDateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        val currentDate = simpleDateFormat.format(Date())

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR , -9)

        val tenDate = simpleDateFormat.format(calendar.time)

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)

        var inflater: LayoutInflater =  requireActivity().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogBinding = DialogFiltersBinding.inflate(inflater)
        dialog.setContentView(dialogBinding.root)

        val recyclerView = dialog.findViewById<View>(R.id.filter_recyler) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Holds the pending selection; the adapter callback edits only this list, and
        // filtersList's isChecked values are rewritten from it on submit.
        val tempFiltersList = ArrayList<String>()
        filtersList.forEach {
            if (it.isChecked)
                tempFiltersList.add(it.title)
        }

        // The cast succeeds because both mutableListOf and getParcelableArrayListExtra yield an
        // ArrayList.
        recyclerView.adapter = FiltersAdapter(requireContext(), filtersList as java.util.ArrayList<Filters>) { data, type ->
            if (type == "pop" && tempFiltersList.contains(data.title)) {
                tempFiltersList.remove(data.title)
            }
            if (type == "push" && !tempFiltersList.contains(data.title)) {
                tempFiltersList.add(data.title)
            }
        }
        dialogBinding.filterSubmitButton.setOnClickListener {
            filtersList.forEach {
                it.isChecked = tempFiltersList.contains(it.title)
            }
            var txnType: MutableList<String> = mutableListOf()
            filtersList.forEach {
                if (it.isChecked)
                    txnType.add(it.title)
            }
            val status = listOf("PENDING","FAILED","PROCESSED", "SUCCESS")

            // Uses the same ten-day window and statuses as the initial request, with dates
            // computed when the dialog was opened.
            val commisionHistoryBody = CommisionHistoryBody(tenDate, status, currentDate, txnType)
            eventClick(FirebaseEventType.FILTER.name + FirebaseEventType._BTN)
            // The response is handled by the filtered-response observer registered in
            // callAndObserveCommissionHistory.
            myEarningsViewModel.getCommisionsHistoryWithFilter(commisionHistoryBody, pageNo, 30)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets FLAG_SECURE on the whole activity window, which blocks screenshots and non-secure
        // displays for every screen it hosts.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the argument is missing, pageNo stays 0.
        if (arguments != null && arguments?.containsKey("key_position") == true) {
            pageNo = arguments?.getInt("key_position", 0) ?: 0
        }
        _binding = CommissionViewpagerItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so each page fragment gets its own ViewModel instance.
        myEarningsViewModel = ViewModelProviders.of(this)[MyEarningsViewModel::class.java]
        // Must run before the request, because txnType is built from filtersList.
        getFilters()
        callAndObserveCommissionHistory()
    }

    override fun getEventJourneyName() = FirebaseJourneyName.MYEARNING
    override fun getEventScreenName() = FirebaseScreenName.COMMISSION

}
