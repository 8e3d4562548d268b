/*
 * Shows a screen where the user enters a mobile number, verifies it with a one-time code, and then
 * sees the existing home plan and a list of other plans. onCreate reads the positions and
 * prefilled number from the arguments. onCreateView builds the binding, this screen's own view
 * model and a cart view model scoped to the parent fragment. afterViewCreated registers the global
 * state, wires the observers and sets up the views. A single OTP sheet is created on the first OTP
 * emission and reused later. Choosing or changing a plan reads the current plan and profile
 * values, passes them to the cart view model and pops the back stack.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.isMobileNumber
import com.cyvobex.utility.toPreINR
import kotlin.properties.Delegates

class HomePlanFragment : BaseFragment5() {

    /**
     * Delegates.notNull makes any read before assignment throw IllegalStateException. These are
     * set only when arguments are present, so with null arguments a plan selection would throw.
     */
    private var groupPosition: Int by Delegates.notNull()
    private var childPosition: Int by Delegates.notNull()
    private var prefilledNumber: String? = null

    lateinit var viewBinding: HomePlanBinding
    private lateinit var homePlanViewModel: HomePlanViewModel
    private lateinit var cartViewModel: CartViewModel
    private lateinit var otpSheet: OtpBottomSheet

    /**
     * Handed to the base class through getGlobalStateLiveDatum; it gets its single entry in
     * afterViewCreated.
     */
    private val globalStateData = ArrayList<ObservableLiveData<GlobalState>>()

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            groupPosition = getInt("GROUP_POSITION", 0)
            childPosition = getInt("CHILD_POSITION", 0)
            prefilledNumber = getString("USER_ALTERNATE_NUMBER", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = HomePlanBinding.inflate(inflater)
        homePlanViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[HomePlanViewModel::class.java]
        (parentFragment)?.let {
            // Scoping the view model to the parent fragment shares its instance with the parent.
            // With no parent this lateinit stays unset, and the change-plan click or selectNewPlan
            // would throw UninitializedPropertyAccessException.
            cartViewModel = ViewModelProvider(
                it,
                viewModelFactory
            )[CartViewModel::class.java]
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getBinding(): ViewBinding {
        return viewBinding
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before the observers are attached, so state from the view model is already
        // tracked when the first emissions arrive.
        globalStateData.add(homePlanViewModel.globalStateData)
        observeViewModel()
        initViews()
    }

    private fun initViews() {
        viewBinding.apply {
            rvHomePlans.apply {
                layoutManager = LinearLayoutManager(this@HomePlanFragment.context)
                // Turning nested scrolling off keeps this list from taking part in nested
                // scrolling with its scrolling parent.
                ViewCompat.setNestedScrollingEnabled(this, false)
            }

            prefilledNumber?.let { etMobileNo.setText(it) }
            // The watcher enables the check button only while the text passes isMobileNumber.
            etMobileNo.addTextChangedListener(MobileNumberWatcher(this))
            checkPlansBt.setOnClickListener { _ ->
                homePlanViewModel.onViewEvent(
                    ViewEvent.RequestOTPEvent(
                        etMobileNo.text.toString()
                    )
                )
                // The existing-plan card stays hidden until new plan data arrives, because the
                // plan observer shows root again.
                viewBinding.existingPlanView.root.hideView()
            }

            existingPlanView.btnChangePlan.setOnClickListener {
                // Does nothing until plan data has loaded. homesId and customerDetails use !!, so
                // a null value throws NullPointerException. profileNumbers maps each accountNumber
                // to gtmLive, with null read as false. For example, entries (A, true) and (B,
                // null) give {A=true, B=false}. For duplicate account numbers the last entry wins,
                // and the map is null when the profile or siList is absent.
                homePlanViewModel.getPlanUiData().value?.let {
                    cartViewModel.selectCatalogPlan(
                        groupPosition = groupPosition,
                        childPosition = childPosition,
                        homesId = it.homesId!!,
                        customerDetails = it.customerDetails!!,
                        profileNumbers = homePlanViewModel
                            .getProfile()
                            .value?.siList?.associate { data -> data.accountNumber to (data.gtmLive ?: false) }
                    )
                }
                // Pops back even when there was no plan data and nothing was sent to the cart.
                fragmentManager?.popBackStackImmediate()
            }
        }
    }

    /**
     * Nested rather than inner, so it holds only the binding and not the fragment.
     */
    class MobileNumberWatcher(private val binding: HomePlanBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * A null Editable leaves the button in its current state.
         */
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                s.isMobileNumber().also { li ->
                    if (li) binding.checkPlansBt.enableView()
                    else binding.checkPlansBt.disableView()
                }
            }
        }
    }


    private fun observeViewModel() {
        homePlanViewModel.getOtpData().observe(viewLifecycleOwner) {
            if (!::otpSheet.isInitialized)
                // The sheet is built only on the first emission. Later emissions update the
                // number, submit handler and request id on the same instance, while the resend
                // handler from construction is kept.
                otpSheet = OtpBottomSheet(
                    context!!,
                    6,
                    it.msidn,
                    it.requestId,
                    { msisdn, requestId, otp, extra ->
                        submitOtp(
                            msisdn,
                            requestId,
                            otp,
                            extra
                        )
                    },
                    { number ->
                        requestOtp(number)
                    },
                    "OTP to check existing One Airtel connections"
                )
            else {
                otpSheet.apply {
                    number = it.msidn
                    submitHandler = { msisdn, requestId, otp, extra ->
                        submitOtp(
                            msisdn,
                            requestId,
                            otp,
                            extra
                        )
                    }
                    updateRequestId(it.requestId)
                }
            }
            // Runs on every OTP emission, so each new request id shows the sheet again.
            otpSheet.inflateAndShow()
        }

        /**
         * Once the profile is available the OTP sheet is no longer needed.
         */
        homePlanViewModel.getProfile().observe(viewLifecycleOwner) {
            if (::otpSheet.isInitialized)
                otpSheet.dismiss()
        }

        homePlanViewModel.getPlanUiData().observe(viewLifecycleOwner) {
            viewBinding.existingPlanView.apply {
                // With no existing details the list keeps its previous adapter.
                it.existingPlanDetails?.also {
                    rvExistingPlanDetails.apply {
                        layoutManager = LinearLayoutManager(this@HomePlanFragment.context)
                        adapter = PlanDetailsAdapter3(it)
                    }
                }
                // The soft-bundle family gets fixed custom-plan labels. Any other family gets a
                // title built from bundlePrice, and the button label further down follows the same
                // rule.
                tvPlanDetailsTitle.text = if (it.bundleFamily == ServiceSubType.SOFT_BUNDLE.serviceSubType)
                    "Custom Plan Details"
                else
                    "${it.bundlePrice.toPreINR()} Plan Details"

                tvCurrentPlan.text = "CURRENT PLAN - ${it.bundlePrice.toPreINR()}"
                tvDiscount.text = it.discount.toPreINR()
                tvBundlePrice.text = it.bundlePrice.toPreINR()


                rvServices.apply {
                    layoutManager = LinearLayoutManager(this@HomePlanFragment.context)
                    ViewCompat.setNestedScrollingEnabled(this, false)
                    adapter = ServiceListAdapter2(it.services as ArrayList)
                }

                btnChangePlan.text =
                    if (it.bundleFamily == ServiceSubType.SOFT_BUNDLE.serviceSubType)
                        "Update Custom Plan"
                    else
                        "Convert to Custom Plan"

                grpContent.showView()
                // Shows the card again after a new OTP request hid it.
                root.showView()
            }
        }

        homePlanViewModel
            .getPlanListData()
            .observe(viewLifecycleOwner) {
                viewBinding.apply {
                    // A new adapter is created on each emission. The first callback selects the
                    // plan at that row, and the second requests a delta for it.
                    rvHomePlans.adapter = HomePlanAdapter(it, { position ->
                        selectNewPlan(position)
                    }, { position ->
                        requestDelta(position)
                    })
                    grpHomePlans.showView()
                }
            }

        homePlanViewModel.getPlanChangedLiveData().observe(viewLifecycleOwner) {
            // The changed position is also passed as the payload, so the adapter can bind a
            // partial update for that row.
            viewBinding.rvHomePlans.adapter?.notifyItemChanged(
                it,
                it
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun requestDelta(position: Int) {
        homePlanViewModel.requestDelta(position)
    }

    /**
     * A null number from the sheet falls back to the text currently in the input field.
     */
    private fun requestOtp(number: String?) {
        homePlanViewModel.onViewEvent(
            ViewEvent.RequestOTPEvent(
                number ?: viewBinding.etMobileNo.text.toString()
            )
        )
    }

    /**
     * secondLevelPosition is the row in the plan list; getActualPlan resolves it to the plan
     * passed as seeAllPlanUiModel. The other arguments follow the same rules as the change-plan
     * click.
     */
    private fun selectNewPlan(secondLevelPosition: Int) {
        homePlanViewModel.getPlanUiData().value?.let {
            cartViewModel.selectCatalogPlan(
                groupPosition = groupPosition,
                childPosition = childPosition,
                homesId = it.homesId!!,
                customerDetails = it.customerDetails!!,
                seeAllPlanUiModel = homePlanViewModel.getActualPlan(secondLevelPosition),
                profileNumbers = homePlanViewModel
                    .getProfile()
                    .value?.siList?.associate { data -> data.accountNumber to (data.gtmLive ?: false) }
            )
        }

        fragmentManager?.popBackStackImmediate()
    }

    /**
     * extra is received from the sheet but not forwarded; only msisdn, requestId and otp go into
     * the verify event.
     */
    private fun submitOtp(
        msisdn: String,
        requestId: String,
        otp: String,
        extra: Any?
    ) {
        homePlanViewModel.onViewEvent(
            ViewEvent.VerifyOTPEvent(
                msisdn,
                requestId,
                otp
            )
        )
    }

    override fun handleError(state: GlobalState) {
        super.handleError(state)
        // Dismisses the sheet only when it has been created and is currently showing.
        if (::otpSheet.isInitialized) {
            if (otpSheet.isShowing)
                otpSheet.dismiss()
        }
    }
}
