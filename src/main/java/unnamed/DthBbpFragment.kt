/*
 * Loads the BBP plans from the activity's shared view model, shows them in a list, lets the user
 * view a bundle's channels and sends the tariff ids of the selected bundles. observeData
 * subscribes to the plan and channel streams and then starts the plan fetch. Opening a bundle
 * either shows its channels at once or fetches them; the reply comes back through showChannelsData
 * with the same group and child positions. Confirming the channel dialog marks that bundle
 * selected in the adapter, and proceed reads those flags. Failures reach handleError, where the
 * request id picks the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.cart.data.models.dth_models.ChannelsDetails
import com.cyvobex.cart.domain.model.dth.BbpPlansData
import com.cyvobex.cart.domain.model.dth.Channels
import com.cyvobex.cart.domain.model.dth.ChannelsData
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.utility.GlobalState
import kotlinx.android.synthetic.main.fragment_dth_bbp.*

class DthBbpFragment :
    BaseFragment2() {
    /** The activity's view model, where a fragment that the system rebuilds finds it too. */
    private val dthPlansViewModel by lazy {
        ViewModelProvider(requireActivity(), getViewModelFactory()).get(DthPlansViewModel::class.java)
    }
    private var bbpAdapter: BbpPlansAdapter? = null
    // Latest plan list, kept so the dialog title and the proceed step can read it; while it is
    // still null, proceed sends an empty id list.
    private var bbpPlans: java.util.ArrayList<BbpPlansData>? = null
    // Filled once in afterViewCreated with the view model's global state and handed to the base
    // class through getGlobalStateLiveDatum.
    private val globalStateData = arrayListOf<ObservableLiveData<GlobalState>>()
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        globalStateData.add(dthPlansViewModel.globalStateData)
        observeData()
    }

    private fun observeData() {
        showProgress()
        // Both observers are bound to the view lifecycle and are registered before fetchBbpData
        // starts the request.
        dthPlansViewModel.bbpSearchResults.observe(viewLifecycleOwner, this::showBbpPlans)
        dthPlansViewModel.bbpChannelsEvent.observe(viewLifecycleOwner, this::showChannelsData)
        dthPlansViewModel.fetchBbpData()
        proceedBt.setOnClickListener(this::onProceedClicked)
    }

    private fun showBbpPlans(plans: ArrayList<BbpPlansData>) {
        dismissProgress()
        bbpPlans = plans
        // The first callback does nothing; the second gets the group index i and the bundle index
        // j of the tapped bundle.
        bbpAdapter = BbpPlansAdapter(plans, { _, _ ->

        }, { i, j ->
            val bundle = plans[i].bundles[j]
            val channels = bundle.channels

            // With no channels loaded yet, the positions travel with the request so that the
            // ChannelsData reply can reopen the same bundle; the progress shown here is dismissed
            // in showChannelsData or handleError.
            if (channels.isNullOrEmpty()) {
                showProgress()
                dthPlansViewModel.fetchChannels(
                    "BBP",
                    bundle.tariff.tariffId,
                    i,
                    j
                )
            } else {
                showChannelsDialog(i, j, channels)
            }

        })
        bbpRv.adapter = bbpAdapter
    }

    private fun showChannelsData(channelsData: ChannelsData) {
        dismissProgress()
        showChannelsDialog(channelsData.groupPosition, channelsData.childPosition, channelsData.channels)
    }

    private fun showChannelsDialog(
        groupPosition: Int,
        childPosition: Int,
        channels: java.util.ArrayList<Channels>
    ) {
        // Flattens the details of every channel group into one list, so groups of 3 and 2 details
        // give 5 entries.
        val list = ArrayList<ChannelsDetails>()
        channels.forEach {
            list.addAll(it.channelsDetails)
        }
        // Confirming the dialog marks this exact group and child as selected, and that flag is
        // what onProceedClicked collects.
        val channelsDialog = ChannelDialog(activity!!) {
            this@DthBbpFragment.bbpAdapter?.updateBundleSelection(
                groupPosition, childPosition, true
            )
        }
        // Falls back to "Channels Included" when the plans are not loaded or the bundle has no
        // offer description.
        val desc = bbpPlans?.get(groupPosition)?.bundles?.get(childPosition)?.offerDesc
            ?: "Channels Included"
        channelsDialog.show(Channels(desc, list))
    }

    private fun onProceedClicked(view: View) {
        showProgress()
        // The list is created on the first .value access; the call below always reads it, so an
        // empty list is sent when nothing is selected.
        val selectedItemIds = lazy { arrayListOf<String>() }
        bbpPlans?.forEach { plan ->
            plan.bundles.forEach { bundle ->
                if (bundle.isSelected)
                    selectedItemIds.value.add(
                        bundle.tariff.tariffId
                    )
            }
        }
        dthPlansViewModel.handleViewEvent(
            ViewEvent.UpdatePlanSelection(
                "BBP",
                selectedItemIds.value
            )
        )
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateData
    }

    override fun handleError(globalState: GlobalState) {
        dismissProgress()
        // A failed plan load offers Retry, which fetches again, or Exit, which leaves the screen;
        // a channel failure or any other id shows only the message.
        when (globalState.requestId) {
            "BBP_PLAN" -> {
                showFragmentDialogSimple(
                    message = globalState.message,
                    positiveText = "Retry",
                    negativeText = "Exit"
                ) { isPositiveAction ->
                    if (isPositiveAction) dthPlansViewModel.fetchBbpData()
                    else {
                        showProgress()
                        activity?.onBackPressed()
                    }
                }
            }
            "BBP_CHANNEL" -> {
                showFragmentDialogSimple(message = globalState.message)
            }
            else -> showFragmentDialogSimple(
                message = globalState.message
            )
        }
    }

    override fun getFragLayoutId(): Int {
        return R.layout.fragment_dth_bbp
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
