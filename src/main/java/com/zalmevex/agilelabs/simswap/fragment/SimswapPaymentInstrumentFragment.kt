/*
 * Loads the payment instruments for a SIM swap charge, shows the visible ones in a list, and lets
 * the user pick one before moving on to the eKYC screen. afterViewCreated runs setup in a fixed
 * order and ends by calling the view model. The view model's paymentInstrumentData LiveData then
 * shows either the list card or the retry layout. A failure reported under request id 1001 also
 * shows the retry layout. Picking an item enables the proceed button, and proceeding stores the
 * chosen payment mode in SimswapTempData before replacing the current fragment.
 */
package com.zalmevex.agilelabs.simswap.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelabs.simswap.R
import com.zalmevex.agilelabs.simswap.adapter.PaymentInstrumentAdapter
import com.zalmevex.agilelabs.simswap.adapter.PaymentInstrumentsAdapterListener
import com.zalmevex.agilelabs.simswap.data.model.GenericRequesResponsetData
import com.zalmevex.agilelabs.simswap.data.model.InstrumentsData
import com.zalmevex.agilelabs.simswap.data.model.PaymentInstrumentData
import com.zalmevex.agilelabs.simswap.data.model.RequestParams
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentInstrumentRequest
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapPaymentInstrumentBinding
import com.zalmevex.agilelabs.simswap.helper.PaymentInstrumentsJourneyMode
import com.zalmevex.agilelabs.simswap.utility.Utils
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.gone
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import unnamed.BaseFragment5
import unnamed.ObservableLiveData
import unnamed.disableView
import unnamed.enableView
import unnamed.hideLoading
import unnamed.showFragmentDialogSimple
import unnamed.showLoading

open class SimswapPaymentInstrumentFragment : BaseFragment5(), PaymentInstrumentsAdapterListener {

    /**
     * Created in initViews; until then it is null, and handlePaymentInstrumentDataResponse skips
     * filling the list.
     */
    private var instrumentAdapter: PaymentInstrumentAdapter? = null

    /**
     * Set by onItemClick and read by isDataValid and moveToNextScreen; its paymentMode decides
     * whether proceeding is allowed.
     */
    var selectedPaymentInstrumentData: InstrumentsData? = null

    internal lateinit var simswapViewModel: SimswapViewModel

    /**
     * Filled by setData from the arguments, falling back to
     * PaymentInstrumentsJourneyMode.NORMAL.name, and passed as the last positional value of every
     * generic request.
     */
    var journeyType: String? = null

    lateinit var viewBinding: FragmentSimswapPaymentInstrumentBinding

    var simswapData: SimswapData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment, so its LiveData and fetch state last only as
        // long as this fragment does.
        simswapViewModel =
            ViewModelProviders.of(this, viewModelFactory)[SimswapViewModel::class.java]
        // Must be assigned before super.onCreateView runs, because getBinding returns this
        // lateinit field and reading it unset throws.
        viewBinding = FragmentSimswapPaymentInstrumentBinding.inflate(inflater)
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun getBinding(): FragmentSimswapPaymentInstrumentBinding {
        return viewBinding
    }

    /**
     * Order matters: initViews creates the adapter before observers can deliver data, and setData
     * sets journeyType before fetchPaymentInstrumentData builds the request that carries it.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        setListeners()
        setObservers()
        setData()
        fetchPaymentInstrumentData()
    }

    /**
     * Returned by getGlobalStateLiveDatum; nothing in this class adds to it.
     */
    private val globalStateList = arrayListOf<ObservableLiveData<GlobalState>>()

    /**
     * A null item still enables the button; moveToProceed then disables it again because
     * isDataValid fails.
     */
    override fun onItemClick(selectedPaymentInstrumentData: InstrumentsData?) {
        viewBinding.proceedBt.enableView()
        this.selectedPaymentInstrumentData = selectedPaymentInstrumentData
    }

    open fun setObservers() {
        // LOADING shows the loader, SUCCESS hides it, and ERROR hides it and shows the message in
        // a dialog; any other state is ignored.
        simswapViewModel.getGlobalStateData().observe(viewLifecycleOwner) {

            when (it.state) {

                State.LOADING -> {
                    showLoading()
                }

                State.SUCCESS -> {
                    hideLoading()
                }

                State.ERROR -> {
                    hideLoading()
                    showFragmentDialogSimple(message = it.message, positiveText = "OK")
                }

                else -> {}
            }
        }

        // Only 1001, the id sent by fetchPaymentInstrumentData, switches to the retry layout;
        // other ids are ignored here.
        simswapViewModel.aPiErrorWithRequestId.observe(viewLifecycleOwner) {
            when (it) {
                1001 -> {
                    showPaymentRetry()
                }

                else -> {}
            }
        }
        simswapViewModel.paymentInstrumentData.observe(viewLifecycleOwner) {

            handlePaymentInstrumentDataResponse(it)
        }
    }

    private fun handlePaymentInstrumentDataResponse(paymentInstrumentData: PaymentInstrumentData?) {

        // A null response, null responseParams, or a null or empty instrument list all lead to the
        // retry layout.
        if (paymentInstrumentData?.responseParams?.instruments.isNullOrEmpty()
            || paymentInstrumentData?.responseParams?.instruments?.size == 0
        ) {
            showPaymentRetry()
        } else if (paymentInstrumentData?.responseParams?.instruments.isNullOrEmpty().not()
            && paymentInstrumentData?.responseParams?.instruments?.size!! > 0
        ) {

            // Keeps only entries whose visible flag is true, and null entries drop out because
            // it?.visible is null. For example, three instruments with one marked visible=false
            // leave two in the list, while all hidden leads to retry.
            val filterPaymentInstrument =
                paymentInstrumentData.responseParams?.instruments?.filter { it?.visible == true }
            if (filterPaymentInstrument?.isNotEmpty() == true) {
                // The listener is set again on each response, after the data and the card are
                // shown.
                instrumentAdapter?.let { adapter ->
                    adapter.setData(filterPaymentInstrument)
                    showPaymentInstrumentList()
                    adapter.setAdapterListener(this)
                }
            } else {
                showPaymentRetry()
            }
        }
    }

    private fun fetchPaymentInstrumentData() {
        // Hides the retry layout, so pressing retry removes it while the new request runs.
        viewBinding.paymentRetryLayout.gone()
        viewBinding.paymentRetryLayout.gone()
        // 1001 is the request id reported back by aPiErrorWithRequestId on failure
        simswapViewModel.fetchPaymentInstruments(
            1001,
            getInstrumentRequest()
        )
    }

    private fun getInstrumentRequest(): SimswapPaymentInstrumentRequest {
        val genericRequest = getGenericRequest()
        val requestParams = getRequestParams()
        return SimswapPaymentInstrumentRequest(genericRequest, requestParams)
    }



    /**
     * The msisdn comes from the fragment arguments and is null when the key is missing.
     */
    private fun getRequestParams(): RequestParams {
        return RequestParams(arguments?.getString("intent_key_msisdn"))
    }


    private fun initViews() {
        with(viewBinding) {
            paymentInstrumentRecyclerView.layoutManager = LinearLayoutManager(
                paymentInstrumentRecyclerView.context, LinearLayoutManager.VERTICAL, false
            )
            instrumentAdapter = PaymentInstrumentAdapter()
            paymentInstrumentRecyclerView.adapter = instrumentAdapter
            // The card stays hidden and proceed stays disabled until data arrives and an item is
            // picked.
            paymentCardLayout.gone()
            proceedBt.disableView()
        }
    }

    private fun setData() {
        with(viewBinding) {
            // When the charges argument is missing, "00" is passed to toPreINR instead.
            val intentExtra = arguments?.getString("intent_key_sim_charges")
            paymentAmountToPay.text =
                (intentExtra ?: "00").toPreINR()
            journeyType =
                arguments?.getString("intent_key_journey_type") ?: PaymentInstrumentsJourneyMode.NORMAL.name
        }
    }

    private fun setListeners() {
        viewBinding.closeTv.setOnClickListener {
            activity?.onBackPressed()
        }

        viewBinding.paymentRetryButton.setOnClickListener {
            fetchPaymentInstrumentData()
        }

        viewBinding.proceedBt.setOnClickListener { moveToProceed() }
    }

    private fun showPaymentInstrumentList() {
        with(viewBinding) {
            paymentRetryLayout.gone()
            paymentCardLayout.visible()
        }
    }

    private fun showPaymentRetry() {
        with(viewBinding) {
            paymentRetryLayout.visible()
            paymentCardLayout.gone()
        }
    }



    /**
     * Each call stamps a fresh time and request id. appVersion and appName are null while
     * simswapData is unset, and nothing in this class sets it.
     */
    fun getGenericRequest(): GenericRequesResponsetData {
        return GenericRequesResponsetData(
            requestTime = System.currentTimeMillis().toString(),
            channel = "simswap_app",
            clientVersion = simswapData?.appVersion,
            interactionId = SimswapTempData.INSTANCE.getJourneyInteractionId(),
            requestId = Utils.generateUniqueRequestId(),
            app = simswapData?.appName,
            journeyType
        )
    }

    open fun moveToNextScreen(bundle: Bundle? = null) {
        // orEmpty stores an empty string when nothing was selected, though moveToProceed only
        // calls this after isDataValid passes.
        SimswapTempData.INSTANCE.setSimswapChargesPaymentMode(selectedPaymentInstrumentData?.paymentMode.orEmpty())

        activity?.replaceFragment(
            R.id.containernew,
            SimswapEKYCFragment(),
            true
        )
    }

    open fun moveToProceed() {
        // When the check fails, the user stays on this screen with proceed disabled until another
        // item is picked.
        if (isDataValid()) {
            moveToNextScreen()
        } else {
            viewBinding.proceedBt.disableView()
        }
    }

    fun isDataValid(): Boolean {
        // True only when a selection exists and its paymentMode is neither null nor empty.
        return !selectedPaymentInstrumentData?.paymentMode.isNullOrEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateList
    }
}
