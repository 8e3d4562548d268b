/*
 * Shows NETC options loaded by NetcViewModel as a list. onViewCreated starts the fetch and then
 * observes LiveData, so the list, or an error toast, appears once a value is emitted. NetcAdapter
 * receives the replaceFragment lambda. That lambda writes MITRA_FASTAG to the shared-preference
 * key "source" and opens InsuranceWebView in frag_container on the back stack. onDestroy resets
 * that key.
 */
package com.zalmevex.apblib.netc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.FragmentNetcBinding
import com.zalmevex.apblib.netc.adapter.NetcAdapter
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView

class NetcFragment : Fragment() {

    private var _binding: FragmentNetcBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var netcViewModel: NetcViewModel?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        netcViewModel = ViewModelProvider(this)[NetcViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentNetcBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        APBSharedPrefrenceUtil.putString("source", "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        netcViewModel?.getNetcOptions()
        // Observers use viewLifecycleOwner, so they are removed with the view and registered again
        // for each new view.
        setupObservers()
    }

    private fun setupObservers() {
        netcViewModel?.netcOptionsLiveData?.observe(viewLifecycleOwner) {
            setupRecyclerView(it.configDetails)
        }
        netcViewModel?.netcErrorLiveData?.observe(viewLifecycleOwner) {
            Toast.makeText(activity,it, Toast.LENGTH_LONG).show()
        }
    }

    private val replaceFragment: (Bundle) -> Unit = { bundle: Bundle ->
        val insuranceWebView = InsuranceWebView()
        APBSharedPrefrenceUtil.putString("source", "MITRA_FASTAG")
        bundle.putString("from", "MITRA_FASTAG")
        insuranceWebView.arguments = bundle
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.replace(R.id.frag_container, insuranceWebView, null)?.addToBackStack(null)
        transaction?.commit()
    }

    private fun setupRecyclerView(data: List<NetcModel.Data>) {
       with(binding.netcRecycView){
           layoutManager = LinearLayoutManager(activity)
           // No adapter is set when the fragment has no activity.
           adapter = activity?.let { NetcAdapter(data, replaceFragment) }
       }
    }
}
