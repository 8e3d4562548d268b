/*
 * Shows one outlet's details. It reads an OutletData and a position from the fragment arguments,
 * parses the JSON text in outletObject, and hands the parsed object with its key names to
 * OutletSummaryAdapter for a list with dividers. A null or empty text, or a JSON object without
 * keys, shows the no-data label and hides the INR label. The view binding is held only between
 * onCreateView and onDestroyView.
 */
package com.garnerex.retailer.feature.outletsummary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.FragmentOutletDetailBinding
import com.garnerex.retailer.feature.outletsummary.adapter.OutletSummaryAdapter
import com.garnerex.retailer.feature.outletsummary.dto.OutletData
import org.json.JSONObject
import androidx.core.content.ContextCompat

class FragmentOutletDetail : Fragment() {

    private var _binding: FragmentOutletDetailBinding? = null

    /**
     * A non-null view of _binding; it throws if used before onCreateView or after onDestroyView.
     */
    private val mBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is set on the host activity's window, so it keeps that whole window out of
        // screenshots and non-secure displays, and nothing here clears it when this fragment
        // leaves.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOutletDetailBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 when "keyPosition" is absent, so a missing key acts like position 0;
        // position is null only when there are no arguments at all.
        val outletData = arguments?.getParcelable<OutletData>("keyData")
        // Positions 0 and 2 show the INR label
        val position = arguments?.getInt("keyPosition")
        val outletObject = outletData?.outletObject
        if (!outletObject.isNullOrEmpty()) {
            inflateData(outletObject, position)
        } else {
            mBinding.txtNoData.visibility = View.VISIBLE
            mBinding.txtInr.visibility = View.GONE
        }
        // This runs in both branches; a null OutletData leaves the header empty.
        mBinding.txtHeaderOutlet.text = outletData?.title
    }

    private fun inflateData(it: String, position: Int?) {
        val jsonObj = JSONObject(it)
        // names() returns null for an object with no keys, so "{}" takes the no-data branch below.
        val names = jsonObj.names()
        if (names != null) {
            mBinding.txtNoData.visibility = View.GONE
            // The divider follows the orientation of the RecyclerView's layout manager, which the
            // cast requires to be a LinearLayoutManager.
            val dividerItemDecoration = DividerItemDecoration(
                requireContext(),
                (mBinding.rvOutletItem.layoutManager as LinearLayoutManager).orientation
            )
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider
                )!!
            )
            mBinding.rvOutletItem
                .addItemDecoration(dividerItemDecoration)
            mBinding.rvOutletItem.adapter =
                OutletSummaryAdapter(requireContext(), jsonObj, names)
            // Only positions 0 and 2 set the INR label visible; any other position leaves its
            // visibility as the layout defines it.
            if (position != null && position == 0) {
                mBinding.txtInr.visibility = View.VISIBLE
            } else if (position != null && position == 2) {
                mBinding.txtInr.visibility = View.VISIBLE
            }
        } else {
            mBinding.txtNoData.visibility = View.VISIBLE
            mBinding.txtInr.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // lives on.
        _binding = null
    }

}
