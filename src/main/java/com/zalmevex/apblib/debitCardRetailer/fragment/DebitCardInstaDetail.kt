/*
 * Lets the user pick a debit card type from fetched inventory and enter a quantity, then opens
 * DebitCardDetial with the choice. Arguments read in onCreateView supply the remaining quantity,
 * cost per card, address and maximum quantity. onActivityCreated submits GetDebitcardDetailTask to
 * a single-threaded executor and then calls init to wire the views. Results arrive on the Otto
 * bus, which the fragment joins in onCreate and leaves in onDestroy: a DebitCardeventDetail fills
 * the spinner list and a DebitCardevent stores the terms. onClick checks the spinner and the
 * quantity before replacing frag_container with the next fragment.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory.DebitCardInventoryResponse
import com.zalmevex.apblib.debitCardRetailer.event.DebitCardevent
import com.zalmevex.apblib.debitCardRetailer.event.DebitCardeventDetail
import com.zalmevex.apblib.debitCardRetailer.task.GetDebitcardDetailTask
import com.zalmevex.apblib.debitcard.fragment.DebitCardOtpFragment
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils

import com.squareup.otto.Subscribe

/**
 * Implements OnClickListener itself so that init can register the fragment as the proceed button's
 * listener.
 */
class DebitCardInstaDetail : FragmentAPBBase(), View.OnClickListener {

    private var count: String? = null
    private var term: String? = null

    /**
     * Remaining quantity as text from the arguments. It is shown in the limit label, copied into
     * the quantity field when a card is chosen, and used as the upper bound in onClick.
     */
    private lateinit var remaningqu: String

    private lateinit var autoCompleteTextView: Spinner
    private lateinit var costPerCard: String

    /**
     * Text of the spinner item last selected, including the placeholder at position 0. It is
     * passed on as CardType.
     */
    private lateinit var responseDTO: String

    private lateinit var maxQuantity: String

    private lateinit var address: String
    private lateinit var btn_search_select: Button
    private lateinit var et_login_credential_mobile: EditText
    private lateinit var tvAvailableLimit: TextView
    private lateinit var cardText: String
    private lateinit var cards: String


    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.DEBIT_CARD
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.SELECT_CARD
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_search -> {
                eventClick(FirebaseEventType.Proceed_Qnty.name)

                try {
                    val selectCard: String =
                        autoCompleteTextView.selectedItem.toString().trim()

                    // Compares the visible selection, trimmed, with the please_select_cardtype
                    // string.
                    if (selectCard.equals(getString(R.string.please_select_cardtype))) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.please_select_cardtype),
                            Toast.LENGTH_LONG
                        ).show()


                    } else if (et_login_credential_mobile!!.length() == 0) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.enter_quantity),
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (countnew >= 51) {
                        // countnew is assigned only in init, as the entered quantity plus
                        // maxQuantity. If that parse throws, countnew keeps its last value, which
                        // is 0 on a new instance, and this branch is skipped.
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.quantity_alert),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {


                        // Both texts are parsed here. With remaningqu "30", an entry of 25 passes
                        // and an entry of 40 shows quantity_alert.
                        if (et_login_credential_mobile!!.text.toString().toInt() > remaningqu.toInt()) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.quantity_alert),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {

                            // The next screen gets the selected card type text, the cost and
                            // address taken unchanged from this fragment's arguments, and the raw
                            // quantity text under CardCount.
                            val fragment: Fragment = DebitCardDetial()
                            val fragmentManager = activity?.supportFragmentManager
                            val transaction = fragmentManager?.beginTransaction()
                            val bundle = Bundle()
                            bundle.putString("CardType", responseDTO)
                            bundle.putString("costPerCard", costPerCard)
                            bundle.putString("address", address)
                            bundle.putString("CardCount", et_login_credential_mobile!!.text.toString())

                            fragment.arguments = bundle
                            // No addToBackStack call is made on this transaction.
                            transaction?.replace(R.id.frag_container, fragment, "BC Agent Visit Register")
                            transaction?.commit()



                        }


                    }

                } catch (ex: Exception) {
                    // Any parse failure above ends up here and shows the generic error, for
                    // example a non-numeric remaningqu or an uninitialised spinner.
                    ex.message
                    Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()

                }
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        btn_search_select = requireView().findViewById(R.id.btn_search)
        et_login_credential_mobile = requireView().findViewById(R.id.et_login_credential_mobile)
        btn_search_select?.setOnClickListener(this)
        tvAvailableLimit = requireView().findViewById(R.id.tv_available_limit)
        cardText = getString(R.string.card_text)
        cards = getString(R.string.card_name)
        // With remaningqu "30", the label reads the card_text string, then 30, then the card_name
        // string, separated by spaces.
        tvAvailableLimit.text = "$cardText $remaningqu $cards"

        try {
            // This runs right after inflation, so an empty field makes toInt throw and countnew
            // stays unchanged.
            countnew = et_login_credential_mobile!!.text.toString().toInt() + maxQuantity.toInt()

        } catch (ex: Exception) {
            ex.message
        }
    }

    /**
     * Spinner entries: index 0 is a placeholder and the rest are card types in inventory order.
     * The adapter reads this list directly.
     */
    private val listItems = ArrayList<String>()
    private val cardNoItems = ArrayList<String>()
    private var countnew = 0
    private val allowedValues = setOf("10", "20", "30", "40", "50")

    private fun setupOrgSpinner() {
        DialogUtil.showLoadingDialog(activity)
        // The spinner is assigned only here. A click that arrives before the inventory has loaded
        // throws inside onClick's try block.
        autoCompleteTextView = requireView().findViewById(R.id.org_spinnew)
        val adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_item, listItems
        )
        autoCompleteTextView.adapter = adapter
        autoCompleteTextView.dropDownVerticalOffset

        autoCompleteTextView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {


                responseDTO = listItems.get(position)
                // Position 0 is the placeholder, so the proceed button and limit label are hidden
                // and the quantity is cleared. Any real card prefills the full remaining quantity.
                if (position == 0){
                    btn_search_select.visibility = View.GONE
                    tvAvailableLimit.visibility = View.GONE
                    et_login_credential_mobile.setText("")

                } else {
                    et_login_credential_mobile.setText(remaningqu)
                    btn_search_select.visibility = View.VISIBLE
                    tvAvailableLimit.visibility = View.VISIBLE

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        DialogUtil.dismissLoadingDialog()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This dialog is dismissed by one of the bus handlers, or by the offline branch below.
        DialogUtil.showLoadingDialog(context)

        if (DebitCardOtpFragment.isConnectedToInternet()) {
            ThreadUtils.getSingleThreadedExecutor().submit(GetDebitcardDetailTask())
        } else {
            DialogUtil.dismissLoadingDialog()
            Toast.makeText(
                requireContext(),
                getString(R.string.internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }

        // init runs without waiting for the task's response and depends only on the arguments.
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy keeps the @Subscribe handlers active for
        // the whole life of the fragment, including while no view exists.
        BusProvider.getInstance().register(this)
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (arguments != null) {
            // A missing key gives null, and toString turns it into the text "null", so a later
            // toInt on that value throws. When arguments is null, the lateinit fields stay
            // unassigned.
            count = requireArguments().getString("count").toString()
            maxQuantity = requireArguments().getString("maxQuantity").toString()
            costPerCard = requireArguments().getString("costPerCard").toString()
            remaningqu = requireArguments().getString("remaningqu").toString()
            address = requireArguments().getString("address").toString()

        }

        return inflater.inflate(
            R.layout.fragment_debitcardinstadetail, container, false
        )
    }

    /**
     * Accepts an edit only if the resulting text parses to an integer within the given bounds.
     */
    inner class MinMaxFilter() : InputFilter {
        private var intMin = 0
        private var intMax = 0

        constructor(minValue: String, maxValue: String) : this() {
            intMin = minValue.toInt()
            intMax = maxValue.toInt()
        }


        override fun filter(
            source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
        ): CharSequence? {
            try {
                // The candidate is built by appending the inserted text to the current text. With
                // bounds 1 and 50, dest "4" plus source "5" gives 45, which is accepted, while
                // dest "5" plus "5" gives 55, which is rejected.
                val input = (dest.toString() + source).toInt()
                if (isInRange(intMin, intMax, input))
                    return null
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // Returning an empty string discards the inserted characters. Returning null keeps the
            // edit as typed.
            return ""
        }

        private fun isInRange(a: Int, b: Int, c: Int): Boolean {
            // The bounds may be given in either order. For example, (50, 1) checks the same range
            // as (1, 50).
            return if (b > a) c in a..b else c in b..a
        }
    }

    @Subscribe
    fun onDebitcardDetailFetched(response: DebitCardevent) {

        // The terms are stored and the dialog is dismissed only when both the response and its DTO
        // are present. Any other case shows the generic error, but only while the fragment is
        // attached to an activity.
        if ((response.response != null) && (response.response.responseDTO != null)) {

            try {

                term = response.response.responseDTO.termAndCond.toString()
                DialogUtil.dismissLoadingDialog()

            } catch (e: Exception) {

                e.message

            }

        } else {
            DialogUtil.dismissLoadingDialog()
            if (activity != null) {
                Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
                    .show()

            }
        }

    }

    @Subscribe
    fun onDebitcardDetailFetched(response: DebitCardeventDetail) {
        // setupOrgSpinner shows the loading dialog again and then dismisses it once the adapter is
        // set.
        DialogUtil.showLoadingDialog(activity)

        listItems.clear()
        cardNoItems.clear()

        try {
            val responseDTO: DebitCardInventoryResponse = response.response.responseDTO

            // The placeholder goes first so that position 0 in the spinner always means no card
            // has been chosen.
            listItems.add(getString(R.string.card_type))
            for (inventorys in responseDTO.data.inventoryDetails) {
                println(inventorys.cardType)
                // A null cardType throws here. The catch then leaves the list partly filled and
                // the spinner is not set up.
                listItems.addAll(listOf(inventorys.cardType!!))


            }
            setupOrgSpinner()

        } catch (e: Exception) {
            e.message
            DialogUtil.dismissLoadingDialog()
            if (activity != null) {
                Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
                    .show()
            }
        }


    }


}
