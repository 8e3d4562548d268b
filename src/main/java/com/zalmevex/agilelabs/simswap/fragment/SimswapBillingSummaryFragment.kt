/*
 * Shows the SIM swap billing summary and routes the user onward, reading and writing the shared
 * SimswapTempData singleton. onCreateView inflates the binding and obtains SimswapViewModel before
 * delegating to the base class. afterViewCreated then fills in the number, reason and charge
 * labels and wires the close and done buttons. Done sends a charged physical-SIM swap to the
 * payment instrument screen and every other swap straight to eKYC, replacing the content of
 * containernew.
 */
package com.zalmevex.agilelabs.simswap.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.zalmevex.agilelabs.simswap.R
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapBillingSummaryBinding
import com.zalmevex.agilelabs.simswap.helper.PaymentInstrumentsJourneyMode
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.toPreINR

import unnamed.BaseFragment5
import unnamed.ObservableLiveData

class SimswapBillingSummaryFragment : BaseFragment5() {
    lateinit var viewBinding: FragmentSimswapBillingSummaryBinding
    private var globalStateList = arrayListOf<ObservableLiveData<GlobalState>>()

    internal lateinit var simswapViewModel: SimswapViewModel

    /**
     * Writes the label back into SimswapTempData as a side effect: exactly "LOST" gives "Lost
     * SIM", and any other value, including null, gives "Damaged SIM".
     */
    private fun getSimswapReason(): String {
        val tempData = SimswapTempData.INSTANCE
        if (tempData.simswapReason.equals("LOST")) {
            tempData.simswapReasonLabel = "Lost SIM"
        } else {
            tempData.simswapReasonLabel = "Damaged SIM"
        }
        return tempData.simswapReasonLabel
    }

    private fun initData() {
        viewBinding.simNumberTv.text = SimswapTempData.INSTANCE.customerNumber
        viewBinding.simswapReasonTv.text = getSimswapReason()

        // eSIM swaps always show a zero charge; otherwise the stored amount is formatted, and a
        // null amount leaves all three labels without text.
        val simswapCharges =
            if (SimswapTempData.INSTANCE.isEsimEnable) "00".toPreINR() else SimswapTempData.INSTANCE.simswapChargesAmount?.toPreINR()

        viewBinding.simswapChargesTv.text = simswapCharges
        viewBinding.payableAmountTv.text = simswapCharges
        viewBinding.payableAmountBottomTv.text = simswapCharges
    }

    private fun moveToNextScreen() {
        val simswapChargesValue =
            SimswapTempData.INSTANCE.simswapChargesAmount?.trim()?.toDouble() ?: 0.0
        // Payment is required only for a physical SIM with charges enabled and an amount above
        // zero, such as 150.0 with simswapChargesEnabled true; an eSIM, a zero amount, or a false
        // or null flag skips to eKYC.
        if (!SimswapTempData.INSTANCE.isEsimEnable &&
            SimswapTempData.INSTANCE.simswapChargesEnabled == true && simswapChargesValue > 0
        ) {
            // Passes the raw charge text, the NORMAL journey mode and the customer number under
            // these argument keys.
            val args = Bundle().apply {
    putString("intent_key_sim_charges", SimswapTempData.INSTANCE.simswapChargesAmount)
    putString("intent_key_journey_type", PaymentInstrumentsJourneyMode.NORMAL.name)
                putString("intent_key_msisdn", SimswapTempData.INSTANCE.customerNumber)
            }
            val frag = SimswapPaymentInstrumentFragment()
            frag.arguments = args
            // Nothing happens when the fragment is no longer attached to an activity.
            activity?.let {
                it.replaceFragment(
                    R.id.containernew,
                    frag,
                    true
                )
            }
        } else {
            activity?.let {
                it.replaceFragment(
                    R.id.containernew,
                    SimswapEKYCFragment(),
                    true
                )
            }
        }
    }

    private fun setListeners() {
        viewBinding.closeTv.setOnClickListener {
            activity?.onBackPressed()
        }
        viewBinding.doneBt.setOnClickListener {
            moveToNextScreen()
        }
    }

    override fun afterViewCreated(view: View, savedInstance: Bundle?) {
        initData()
        setListeners()
    }

    override fun getBinding(): FragmentSimswapBillingSummaryBinding {
        return viewBinding
    }

    /**
     * Always empty, since nothing in this fragment adds to globalStateList.
     */
    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateList
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned here, because getBinding returns this lateinit field and would throw if
        // it were read before this assignment.
        viewBinding = FragmentSimswapBillingSummaryBinding.inflate(inflater)

        // viewModelFactory is not declared here and comes from BaseFragment5.
        simswapViewModel = ViewModelProviders.of(
            this, viewModelFactory
        )[SimswapViewModel::class.java]

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
