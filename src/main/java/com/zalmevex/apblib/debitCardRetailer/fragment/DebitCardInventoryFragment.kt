/*
 * Shows a retailer's debit card inventory and lets them move on to ordering. The fragment
 * registers with the Otto bus in onCreate. Once the activity exists, it submits
 * GetDebitcardDetailTask on a single-thread executor if the device is online. onDebitcardFetched
 * then receives the posted DebitCardeventDetail, fills the lateinit string fields and shows the
 * unsold count. The button handler reads those same fields to decide between two outcomes: an
 * error dialog whose OK closes the activity, or a Bundle of quantity, cost, remaining quantity and
 * address passed to DebitCardInstaDetail.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.debitCardRetailer.event.DebitCardeventDetail
import com.zalmevex.apblib.debitCardRetailer.task.GetDebitcardDetailTask
import com.zalmevex.apblib.debitcard.fragment.DebitCardOtpFragment
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil.dismissLoadingDialog
import com.zalmevex.apblib.util.DialogUtil.showErrorDialogWithErrorIcon
import com.zalmevex.apblib.util.DialogUtil.showLoadingDialog
import com.zalmevex.apblib.util.ThreadUtils

import com.squareup.otto.Subscribe

class DebitCardInventoryFragment : FragmentAPBBase(), View.OnClickListener {
    /**
     * These hold values from the latest fetch as text and stay uninitialized until
     * onDebitcardFetched writes them.
     */
    private lateinit var count: String
    private lateinit var costPerCard: String
    private lateinit var maxQuantity: String
    private lateinit var line1: String
    private lateinit var line2: String
    private lateinit var line3: String
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    private lateinit var zip: String
    private lateinit var address: String
    private lateinit var remaningqu: String
    private lateinit var tvNomEditAddress: TextView
    private lateinit var nextOrderAllowed: String
    /**
     * Text for the error dialog: the server's maxOrderMessage, the meta description, or the
     * generic error string, depending on which branch of onDebitcardFetched ran.
     */
    private lateinit var maxOrderMessage: String
    private fun init() {
        // Only the order button gets a click listener; tvNomEditAddress later shows the unsold
        // count.
        val cardInfoAddTDS = requireView().findViewById<View>(R.id.card_info_account_tds) as Button
        tvNomEditAddress = requireView().findViewById<View>(R.id.tvNomEditAddress) as TextView
        cardInfoAddTDS.setOnClickListener(this)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Dismissed either in the offline branch below or when onDebitcardFetched runs.
        showLoadingDialog(context)
        if (DebitCardOtpFragment.isConnectedToInternet()) {
            // The task runs off the main thread, and its result comes back through the bus to
            // onDebitcardFetched rather than as a return value.
            ThreadUtils.getSingleThreadedExecutor().submit(GetDebitcardDetailTask())
            // When offline, init is skipped, so the order button gets no click listener.
            init()
        } else {
            dismissLoadingDialog()
            Toast.makeText(
                requireContext(),
                getString(R.string.internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.card_info_account_tds -> {
                // This flag is a string compared with "false". Every failure branch sets it to
                // "false", so a failed fetch leads to the error dialog here.
                if (nextOrderAllowed == "false") {
                    showErrorDialogWithErrorIcon(
                        activity,
                        false,
                        maxOrderMessage,
                        okButtonClickListener
                    )

                } else if (!::maxQuantity.isInitialized) {
                    // Reached when the fetch succeeded but maxQuantity was never set, for example
                    // when inventoryDetails was empty.
                    showErrorDialogWithErrorIcon(
                        activity,
                        false,
                        getString(R.string.something_went_wrong),
                        okButtonClickListener
                    )
                } else {
                    // maxQuantity, costPerCard and remaningqu come from the last inventoryDetails
                    // entry, and every value travels as a string under these keys.
                    var DebitCardInstbasicDetailFragment = DebitCardInstaDetail()
                    val fragmentManager = activity?.supportFragmentManager
                    var transaction = fragmentManager?.beginTransaction()
                    var bundle = Bundle()
                    bundle.putString("maxQuantity", maxQuantity)
                    bundle.putString("count", count)
                    bundle.putString("costPerCard", costPerCard)
                    bundle.putString("remaningqu", remaningqu)
                    bundle.putString("address", address)
                    DebitCardInstbasicDetailFragment.arguments = bundle
                    // The back stack entry lets Back return to this inventory screen.
                    transaction?.addToBackStack("")
                    transaction?.replace(
                        R.id.frag_container,
                        DebitCardInstbasicDetailFragment,
                        "Debit Card"
                    )
                    transaction?.commit()
                }
            }
        }
    }


    /**
     * Used by both error dialogs: it closes the whole activity unless it is already finishing.
     */
    internal var okButtonClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, _ ->
            if (activity != null && !(requireActivity()!!.isFinishing)) {
                requireActivity()!!.finish()
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoadingDialog(activity)
        // Registering here, before onActivityCreated submits the task, means the fragment is
        // already subscribed when the result is posted.
        BusProvider.getInstance().register(this@DebitCardInventoryFragment)

    }

    override fun onDestroy() {
        // Unregisters in the lifecycle call matching onCreate, so the bus stops delivering events
        // to a destroyed fragment.
        BusProvider.getInstance().unregister(this@DebitCardInventoryFragment)
        super.onDestroy()
    }


    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    /*Response with the retailer's debit card inventory*/
    @Subscribe
    fun onDebitcardFetched(response: DebitCardeventDetail) {
        // The dialog is dismissed first, whatever the outcome.
        dismissLoadingDialog()
        // Success needs status 0 and non-null data. Status 1 takes the server-message branch, and
        // anything else, such as a null meta or status 2, takes the generic one.
        if (response.response.responseDTO != null &&
            response.response.responseDTO.meta != null &&
            response.response.responseDTO.meta.status == 0 &&
            response.response.responseDTO.data != null
        ) {

            try {
                // For example, a totalUnsoldInventoryQty of 25 becomes "25" and is shown on
                // screen.
                count = response.response.responseDTO.data.totalUnsoldInventoryQty.toString() + ""
                tvNomEditAddress.setText(count)
                nextOrderAllowed = response.response.responseDTO.data.nextOrderAllowed
                maxOrderMessage = response.response.responseDTO.data.maxOrderMessage

                val responseDataSize = response.response.responseDTO.data.inventoryDetails.size

                // Each pass overwrites the three fields, so with entries costing 100 and then 150,
                // costPerCard ends as "150"; an empty list leaves all three unset.
                for (responseDataCounter in 0 until responseDataSize) {

                    costPerCard =
                        response.response.responseDTO.data.inventoryDetails[responseDataCounter].cardCost.toString() + ""
                    maxQuantity =
                        response.response.responseDTO.data.inventoryDetails[responseDataCounter].unsoldInventoryQty.toString() + ""
                    remaningqu =
                        response.response.responseDTO.data.inventoryDetails[responseDataCounter].remainingOrderableQty.toString() + ""

                }


                // The other address parts are read without null checks. A failure here lands in
                // the catch below, after count and the two flags are already set.
                line1 = response.response.responseDTO.data.retailerAddress.line1
                line2 = response.response.responseDTO.data.retailerAddress.line2
                // A missing line3 becomes an empty string.
                line3 = response.response.responseDTO.data?.retailerAddress?.line3 ?: ""
                city = response.response.responseDTO.data.retailerAddress.city
                state = response.response.responseDTO.data.retailerAddress.state
                country = response.response.responseDTO.data.retailerAddress.country
                zip = response.response.responseDTO.data.retailerAddress.zip
                // Parts are joined with single spaces, for example "L1 L2 L3 C S K Z".
                address =
                    "" + line1 + " " + line2 + " " + line3 + " " + city + " " + state + " " + country + " " + zip

                dismissLoadingDialog()


            } catch (e: Exception) {
                e.message
                if (getActivity() != null) {
                    // A parse failure is treated like a refusal, so the button shows the generic
                    // error.
                    nextOrderAllowed = "false"
                    maxOrderMessage = getString(R.string.something_went_wrong)
                    // Duration 1 equals Toast.LENGTH_LONG, and the getActivity check keeps
                    // getString from running while the fragment is detached.
                    Toast.makeText(context, getString(R.string.something_went_wrong), 1).show()
                }
            }
        } else if (response.response.responseDTO != null && response.response.responseDTO.meta != null &&
            response.response.responseDTO.meta.status == 1
        ) {
            if (getActivity() != null) {
                nextOrderAllowed = "false"
                maxOrderMessage = response.response.responseDTO.meta.description
                // Duration 0 equals Toast.LENGTH_SHORT.
                Toast.makeText(context, response.response.responseDTO.meta.description, 0).show()

            }
        } else {
            if (getActivity() != null) {
                nextOrderAllowed = "false"
                maxOrderMessage = getString(R.string.something_went_wrong)
                Toast.makeText(context, getString(R.string.something_went_wrong), 1).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; init later finds its views through requireView.
        return inflater.inflate(R.layout.fragment_debit_new_main, container, false)

    }


}
