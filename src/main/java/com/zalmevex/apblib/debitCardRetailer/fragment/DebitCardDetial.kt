/*
 * Shows a summary of a debit card order that comes in through the fragment arguments (card count,
 * card type, cost per card and address) and computes the total payable. On proceed, it posts a
 * payment request on a background executor. The reply arrives over the Otto event bus as a
 * PaymentResponce. On success, the handler swaps the container to PaymentHubFragment and passes it
 * the redirection and fulfilment URLs. onCreateView must fill the lateinit fields before init
 * reads them in onActivityCreated, and the bus registration lasts from onCreate to onDestroy.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.debitCardRetailer.task.FetchPaymentTask
import com.zalmevex.apblib.debitcard.dto.PaymentResponce.DebitRequestPayment
import com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentResponce
import com.zalmevex.apblib.debitcard.fragment.DebitCardOtpFragment
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils

import java.text.NumberFormat
import java.util.Locale

import com.squareup.otto.Subscribe
class DebitCardDetial : FragmentAPBBase(),View.OnClickListener {
    /**
     * Gate for onDebitcardDetailFetched: fetchAvailableLimit sets it to true, and the handler sets
     * it to false on the first event it processes, so any later events are ignored until the next
     * request.
     */
    private var statusOneToastShown = true

    private var message: String? = null


    private lateinit var CardCount: String
      private lateinit var CardType: String
    private lateinit var costPerCard: String
    private lateinit var address1: String
    /**
     * Increased once for each response whose meta status is 1.
     */
    var count = 0
    private lateinit var no_count:TextView


    /**
     * When there is no connection, init is skipped: the views are not filled, and only the loading
     * dialog is dismissed and a toast shown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if(DebitCardOtpFragment.isConnectedToInternet()) {
            init()
        } else{
            DialogUtil.dismissLoadingDialog()
            Toast.makeText(requireContext(),getString(R.string.internet_connection), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Binds the views and fills them from the argument fields, then derives the total from the
     * count and the displayed per-card cost.
     */
    @SuppressLint("SetTextI18n")
    private fun init() {

        val searchBankButton: Button = requireView().findViewById(R.id.btn_search_ifsc_select)
        searchBankButton.setOnClickListener(this)
        var etNomEditApplicationNumber: TextView = requireView().findViewById(R.id.tvNomEditAddress)
        var etNomEditInitialAmountDeposited: TextView = requireView().findViewById(R.id.tvCostPer)
        var etNomEditAdditionalSevingsAccount: TextView = requireView().findViewById(R.id.address)
        etNomEditAdditionalSevingsAccount.text = address1
        et_bank_name = requireView().findViewById(R.id.et_bank_name)
        et_bank_name.text = CardType
        no_count = requireView().findViewById(R.id.no_count)
        etNomEditInitialAmountDeposited.text = costPerCard.replace(".0","")
        var etNomEditTotalAmountDeposited: TextView = requireView().findViewById(R.id.tvNomEditTotalPayable)
        etNomEditApplicationNumber.text = CardCount
        // Both values must be integer text, otherwise toInt throws; for example, a count of "3"
        // and a cost of "250" give 750.
        var totalPayable = CardCount!!.toInt() * etNomEditInitialAmountDeposited.text.toString().toInt()
        no_count.text = CardCount
        // US number formatting groups thousands with commas, so 12000 is shown as "₹ 12,000".
        etNomEditTotalAmountDeposited.text = "₹ " +NumberFormat.getNumberInstance(Locale.US).format(totalPayable)
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_search_ifsc_select -> {
                eventClick(FirebaseEventType.Proceed_Details.name)

                if (activity != null) {
                    if(DebitCardOtpFragment.isConnectedToInternet()) {
                        fetchAvailableLimit()
                    } else{
                        Toast.makeText(requireContext(),getString(R.string.internet_connection), Toast.LENGTH_LONG).show()
                    }
                }
            }

        }
    }

    /**
     * Builds the request from the count shown in no_count, the card type, a fixed PERMANENT
     * address type and the stored login coordinates converted to Float, then submits
     * FetchPaymentTask; the result comes back through the bus, not as a return value.
     */
    private fun fetchAvailableLimit() {
        DialogUtil.dismissLoadingDialog()
        // Re-arms the handler so it processes the response to this request.
        statusOneToastShown = true
        val paymentRequest = DebitRequestPayment()
          paymentRequest.noOfCards = no_count.text.toString().toInt()
        paymentRequest.cardType = CardType
          paymentRequest.addressType = "PERMANENT"
        val latitude = APBSharedPrefrenceUtil.getLoginLocationLatitude().toFloat()
        paymentRequest.latitude = latitude
        val longitude = APBSharedPrefrenceUtil.getLoginLocationLongitude().toFloat()
        paymentRequest.longitude = longitude

        ThreadUtils.getSingleThreadedExecutor()
            .submit(FetchPaymentTask(paymentRequest))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Registering here lets onDebitcardDetailFetched receive bus events for the whole fragment
        // lifetime, up to the matching unregister in onDestroy.
        BusProvider.getInstance().register(this)

    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val args = arguments
          if (args != null) {
              // The string template turns a missing key into the text "null" rather than a null
              // value; init needs all four fields, so the fragment must be created with arguments.
              CardCount = "${requireArguments().getString("CardCount")}"
              CardType = "${requireArguments().getString("CardType")}"
              costPerCard = "${requireArguments().getString("costPerCard")}"
              address1 = "${requireArguments().getString("address")}"

          }
        // Inflate the layout for this fragment
        val view: View? = inflater.inflate(
            R.layout.debitcar_detal,
            container, false
        )

        return view
    }

    /**
     * Dispatches on the response: meta status 0 with both URLs opens the payment hub; status 0
     * without them shows a generic error; status 1 shows the server's description; a code of -1 or
     * any other outcome shows the generic error.
     */
    @Subscribe
    fun onDebitcardDetailFetched(paymentResponce: PaymentResponce) {
        if (activity != null && statusOneToastShown == true) {
            DialogUtil.dismissLoadingDialog()
            statusOneToastShown = false
            if (paymentResponce.responseDTO != null && paymentResponce.responseDTO.meta != null && paymentResponce.responseDTO.meta.status == 0) {
                try {
                    // Both URLs are required; if either is null, navigation does not happen and
                    // the else branch shows an error.
                    if (paymentResponce.responseDTO?.data?.redirectionUrl != null && (paymentResponce.responseDTO)?.data?.fulfilmentUrl != null) {
                        redirectionUrl = paymentResponce.responseDTO?.data?.redirectionUrl
                        fulfilmentUrl = paymentResponce.responseDTO.data?.fulfilmentUrl
                        et_bank_name.text = CardType
                        DialogUtil.dismissLoadingDialog()
                        try {
                            val fragment: Fragment = PaymentHubFragment()
                            val bundle = Bundle()
                            // Stores the URLs under the keys held in redirect and fullFillMentUrl.
                            bundle.putString(redirect, redirectionUrl)
                            bundle.putString(fullFillMentUrl, fulfilmentUrl)

                            (activity?.supportFragmentManager)?.beginTransaction()
                                ?.replace(R.id.frag_container, fragment.apply {
                                    // Replaces the content of frag_container with the tag "Debit
                                    // Card Auth", without adding the transaction to the back
                                    // stack.
                                    arguments = bundle
                                },
                                    "Debit Card Auth"
                                )
                                ?.commit()
                        } catch (e: Exception) {
                            e.message
                            Toast.makeText(
                                activity,
                                R.string.something_went_wrong,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            R.string.something_went_wrong,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    e.message
                }
            } else if (paymentResponce.responseDTO?.meta?.status == 1) {
                // Only increases the counter; the toast shows the server-provided meta
                // description.
                count++
                Toast.makeText(
                    activity,
                    paymentResponce.responseDTO.meta.description,
                    Toast.LENGTH_SHORT
                ).show()
            } else if (paymentResponce.code == -1) {
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
    /**
     * Bundle key names used when passing the URLs to PaymentHubFragment.
     */
    private val redirect: String = "REDIRECTURL"
    private val fullFillMentUrl: String = "FULLFILLMENRURL"
    private  var redirectionUrl: String?=null
    private  var fulfilmentUrl: String?=null
    private var Status: String? = null
    /**
     * Bound in init and rewritten with the card type in the success path of the response handler.
     */
    private lateinit var et_bank_name: TextView
    /**
     * Supplies the analytics journey and screen names that FragmentAPBBase asks for.
     */
    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.DEBIT_CARD

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.CARD_DETAILS
}
