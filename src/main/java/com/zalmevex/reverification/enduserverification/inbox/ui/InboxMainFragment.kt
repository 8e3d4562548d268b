/*
 * Shows CAF records in a paged list, lets the user filter them by one search field, and sends a
 * chosen record on for repush. The validators treat the search text either as a ten-digit msisdn
 * or as a CAF number of 10 to 15 characters mixing letters and digits, and buildInboxRequest fills
 * in only the field that matches. Searching, swipe-to-refresh and every resume after the first
 * clear the adapter before asking the view model for data again. The cafList observer then appends
 * whatever arrives. Repush saves the msisdn, flow type, circle code and interaction id in
 * ReverificationSession before the response is passed on.
 */
package com.zalmevex.reverification.enduserverification.inbox.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.reverification.enduserverification.model.InboxDataRequest
import com.zalmevex.reverification.enduserverification.model.RepushRequest
import com.zalmevex.reverification.enduserverification.model.inbox.Caf
import com.zalmevex.reverification.ui.commons.constants.IntentData
import java.util.UUID
import unnamed.BaseDialogFragment3
import unnamed.CafListAdapter
import unnamed.CafListener
import unnamed.InboxMainBinding
import unnamed.InboxRepository2
import unnamed.InboxViewModel2
import unnamed.ApiClientProvider2
import unnamed.PaginationScrollListener
import unnamed.ReverificationSession
import unnamed.StringResources
import unnamed.ViewModelFactory2
import unnamed.hideView
import unnamed.showDialog
import unnamed.showView
import unnamed.StringResourceIds3

class InboxMainFragment : BaseDialogFragment3<InboxViewModel2>(), CafListener {
    /**
     * The factory runs lazily the first time the view model is read, and it calls requireContext,
     * so it must not be read before the fragment is attached.
     */
    private val viewModel: InboxViewModel2 by viewModels {
        val networkClient = ApiClientProvider2(requireContext())
        val repository = InboxRepository2(networkClient)
        ViewModelFactory2(repository)
    }


    private lateinit var binding: InboxMainBinding
    private lateinit var inboxAdapter: CafListAdapter
    private var inboxDataRequest: InboxDataRequest? = null
    /**
     * The first onResume comes right after creation, when initView has only just wired the
     * observers, so only later resumes clear the list and reload.
     */
    private var firstResume = true

    companion object {
        fun newInstance(args: Bundle?): Fragment {
            val fragment = InboxMainFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun createViewModel(): InboxViewModel2 {
        return viewModel
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = InboxMainBinding.inflate(inflater, null, false)
        return binding.root
    }


    /**
     * A null item leaves msisdn, cafNumber and mode null everywhere. Each call adds a new
     * lifecycle-bound observer on the returned data.
     */
    override fun repushCaf(item: Caf?) {
        val request = RepushRequest().apply {
            agentNumber = null
            msisdn = item?.msisdn
            cafNumber = item?.cafNumber
        }

        ReverificationSession.msisdn = item?.msisdn
        ReverificationSession.flowType = item?.cafNumber

        viewModel.fetchRepushData(request).observe(this) { response ->

            if (response == null) return@observe

            response.kycMode = item?.mode

            val customerCircleCode = response.result?.formData?.custCircleCode
            ReverificationSession.custCircleCode = customerCircleCode
            // With no interactionId in the form data, a new one is made locally so the session
            // always holds an id.
            val interactionId = response.result?.formData?.interactionId ?: generateInteractionId()
            ReverificationSession.interactionId = interactionId
            // The app name is compared ignoring case. A match goes through the communicator.
            // Otherwise the response is parceled under REPUSH_DATA and launched through the
            // application context, and nothing is launched if the fragment no longer has a
            // context.
            if (
                ReverificationSession.appName.equals("Mitra-App", ignoreCase = true)
            ) {
                ReverificationSession.communicator.onRepushData(response)
            } else {
                var bundle = Bundle()
                bundle.putParcelable(IntentData.REPUSH_DATA.name, response)
                context?.applicationContext?.let { ReverificationSession.companion.launchCocp(it, true, bundle) }
            }
        }
    }


    override fun initView(view: View) {
        inboxAdapter = CafListAdapter(requireContext(), resources, this@InboxMainFragment)
        binding.recyclerView.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = inboxAdapter
        binding.searchView.hideView()

        binding.etCafSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // A null Editable gives a null length, which is not in the range, so the button hides.
            // For example, 9 characters hide it and 10 show it, which includes a ten-digit msisdn.
            override fun afterTextChanged(s: Editable?) {
                // Show/hide search button based on character count
                if (s?.length in 10..15) {
                    binding.searchView.showView()
                } else {
                    binding.searchView.hideView()
                }
            }
        })

        binding.recyclerView.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {


            override fun loadMoreItems() {
                // The page number goes up before the request is built. The next page therefore
                // uses whatever the search field holds now, not the request stored by
                // performSearch.
                viewModel.pageNumber++
                val request = buildInboxRequest()
                viewModel.searchInbox(request)
            }

            override fun isLastPage(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return viewModel.loading.value == true
            }
        })

        // Returning true means the list can still scroll up, which blocks the refresh gesture.
        // Refresh therefore starts only when item 0 is fully visible. The cast assumes a
        // LinearLayoutManager.
        binding.swipeRefresh.setOnChildScrollUpCallback { _, child ->
            return@setOnChildScrollUpCallback if (child is RecyclerView) {
                val lm = child.layoutManager as LinearLayoutManager
                lm.findFirstCompletelyVisibleItemPosition() != 0
            } else false
        }

        binding.swipeRefresh.setOnRefreshListener {
            // Clear the adapter and reload the inbox
            clearAdapter()
            viewModel.reload()
        }

        // The error dialog only appears when nothing is listed, so a failed page load under
        // existing items stays silent. A true result leaves through back navigation. Otherwise the
        // search is rerun with the current text.
        viewModel.messages.observe(this) { error ->
            if (inboxAdapter.itemCount == 0) {
                showDialog(
                    message = error,
                    title = "",
                    positiveButton = "OK",
                    negativeButton = "Retry",
                ){
                    if(it){
                        requireActivity().onBackPressed()
                    }else{
                        viewModel.searchInbox(buildInboxRequest())
                    }
                }
            }
        }
        // Returning true consumes the keyboard search action, and any other action is left to
        // default handling.
        binding.etCafSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                return@setOnEditorActionListener true
            }
            false
        }

        // Handle search button click
        binding.searchView.setOnClickListener {
            performSearch()
        }

        // Results are appended, never replaced, so every fresh load depends on clearAdapter having
        // run first. Stopping the spinner here ends a pull-to-refresh once data lands.
        viewModel.cafList.observe(this) { list ->
            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
            inboxAdapter.addItems(list)
        }
    }


    override fun onResume() {
        super.onResume()
        if (firstResume) {
            // Skip reloading on the first resume
            firstResume = false
        } else {
            // Reload the inbox on later resumes
            clearAdapter()
            viewModel.reload()
        }
    }


    private fun clearAdapter() {
        inboxAdapter.clearItems()
    }

    /**
     * Yields the 36-character UUID text followed directly by the epoch milliseconds as digits.
     */
    private fun generateInteractionId(): String {
        return UUID.randomUUID().toString() + System.currentTimeMillis().toString()
    }

    private fun buildInboxRequest(): InboxDataRequest {
        return InboxDataRequest().apply {
            // At most one field is set, because a valid CAF needs a letter and a valid msisdn is
            // digits only. Blank or unmatched text leaves both null.
            cafNumber = binding.etCafSearch.text.toString().trim().takeIf { isCafInputValid() }
            msisdn = binding.etCafSearch.text.toString().trim().takeIf { isMsisdnValid() }
        }
    }

    /**
     * "AB12345678" passes, with 10 characters, a letter and a digit. "1234567890" fails here
     * because it is digits only, but it passes isMsisdnValid.
     */
    private fun isCafInputValid(): Boolean {
        val inputText = binding.etCafSearch.text.toString().trim()
        // Return true if it's a CAF number (alphanumeric)
        return !TextUtils.isDigitsOnly(inputText) && isAlphanumericCaf(inputText) && inputText.length in 10..15
    }

    private fun isMsisdnValid(): Boolean {
        val inputText = binding.etCafSearch.text.toString().trim()
        return TextUtils.isDigitsOnly(inputText) && inputText.length == 10
    }

    /**
     * The three patterns require at least one ASCII letter, at least one digit, and nothing else.
     * "ABC-123" fails the last one.
     */
    private fun isAlphanumericCaf(text: String): Boolean {
        val containsLetter = Regex(".*[A-Za-z].*").matches(text)
        val containsNumber = Regex(".*\\d.*").matches(text)
        val isAlphanumeric = Regex("[A-Za-z\\d]*").matches(text)
        return containsLetter && containsNumber && isAlphanumeric
    }

    /**
     * Input is read through inputLayout's editText, while validation reads etCafSearch.
     */
    private fun performSearch() {

        val inputText = binding.inputLayout.editText?.text
        val hasInput = !inputText.isNullOrBlank()

        // Blank input is not rejected: it goes on to search with both filter fields null.
        if (hasInput && !isCafInputValid() && !isMsisdnValid()) {
            Toast.makeText(
                requireContext(),
                getString(StringResourceIds3.please_enter_correct_msisdn_or_caf),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val request = buildInboxRequest()
            inboxDataRequest = request
            clearAdapter()
            // Pagination is reset before the new query so it starts from the initial page rather
            // than continuing the previous one.
            viewModel.resetPagination() // Reset previous pagination state
            viewModel.searchInbox(inboxDataRequest!!)
        }
    }



}
