/*
 * Shows the visitor list for the agent. The view is inflated through a binding, and a
 * fragment-scoped view model is obtained. The list is wired, and the first page of visits is
 * requested with the spinner shown. A reply hides the spinner and fills the list, or shows the
 * no-data text when it is empty. An error puts its message in the same text view. The add button
 * replaces frag_container with the add-visitor screen on the back stack, so back returns here.
 */
package com.garnerex.retailer.feature.bcagent.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentBCAjentVisitorBinding
import com.garnerex.retailer.feature.bcagent.adapter.BCAgentVisitorAdapter
import com.garnerex.retailer.feature.bcagent.viewmodel.BCAgentVisitorViewModel

/**
 * The BC agent's visitor register: the visits recorded so far, and a button that opens
 * BCAgentAddVisitorFragment to record one.
 */
class BCAgentVisitorFragment : FragmentAPBBase() {
    private var _binding: FragmentBCAjentVisitorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws,
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: BCAgentVisitorViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBCAjentVisitorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[BCAgentVisitorViewModel::class.java]
        // Row taps get an empty handler, so tapping a visit does nothing.
        val adapter = BCAgentVisitorAdapter(requireContext()) { }
        binding.bczAjentRv.layoutManager = LinearLayoutManager(requireContext())
        binding.bczAjentRv.adapter = adapter
        binding.btnBcAdd.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.frag_container, BCAgentAddVisitorFragment())
                .addToBackStack(null)
                .commit()
        }
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // before _binding is cleared.
        viewModel.visitorListResponseData.observe(viewLifecycleOwner) {
            binding.smallProgress.visibility = View.GONE
            // A null reply or a null list both become an empty list, which shows the no-data text.
            val visits = it?.visitorresult.orEmpty()
            adapter.submitList(visits)
            binding.tvNoData.visibility = if (visits.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.errorMutableData.observe(viewLifecycleOwner) {
            binding.smallProgress.visibility = View.GONE
            // The error reuses the no-data text view and leaves any list already shown in place.
            binding.tvNoData.text = it
            binding.tvNoData.visibility = View.VISIBLE
        }
        // The spinner is shown before the request, so even a reply that arrives at once finds it
        // to hide.
        binding.smallProgress.visibility = View.VISIBLE
        // One request per view creation, starting at 0 with PAGE_SIZE 20; nothing on this screen
        // asks for later pages.
        viewModel.getAgentVisitorsList(0, PAGE_SIZE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the destroyed view while it sits on the
        // back stack.
        _binding = null
    }

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.BC_AGENT

    override fun getEventScreenName(): FirebaseScreenName? = null

    companion object {
        private const val PAGE_SIZE = 20
    }
}
