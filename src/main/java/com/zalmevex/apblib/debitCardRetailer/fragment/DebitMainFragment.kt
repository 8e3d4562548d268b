/*
 * Shows a retailer's debit card menu with three actions: order cards, issue a card and view
 * payment history. onActivityCreated shows a loading dialog, submits a detail-fetch task and wires
 * the menu rows. The bus delivers the fetched data to onDebitcardFetched, which fills the
 * inventory fields, the order-limit message and the retailer address; onClick uses these when a
 * card is ordered. Issuing a card first asks for a four-digit MPIN in a full-screen dialog and
 * posts it on a background executor; the bus response then opens IssuenceDebitcard. init stores a
 * fresh session id under "id_key", which is read back for the MPIN request and the issuance
 * arguments.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.debitCardRetailer.event.DebitCardeventDetail
import com.zalmevex.apblib.debitCardRetailer.task.GetDebitcardDetailTask
import com.zalmevex.apblib.debitcard.dto.DebitMpinResponse
import com.zalmevex.apblib.debitcard.dto.MPinRequest
import com.zalmevex.apblib.debitcard.fragment.DebitCardOtpFragment
import com.zalmevex.apblib.debitcard.fragment.IssuenceDebitcard
import com.zalmevex.apblib.debitcard.task.MPinDebitCardTask
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.others.dialog.MPinDialog
import com.garnerex.aeps.feature.microatm.others.dialog.ProgressDialog
import com.chaos.view.PinView
import com.squareup.otto.Subscribe

class DebitMainFragment : FragmentAPBBase(), View.OnClickListener {
    /**
     * Holds the MPIN dialog returned by showFullMPinDialog, so the bus handler and the cancel
     * button can close it after the dialog has been built.
     */
    var dialog: Dialog? = null
    lateinit var sharedPreference: SharedPreferences
    private var sharedEditor: SharedPreferences.Editor? = null
    lateinit var sharedIdValue: String
    private lateinit var fesessionid: String
    /**
     * These lateinit strings are assigned only in onDebitcardFetched; onClick checks
     * nextOrderAllowed and costPerCard with isInitialized before it reads the rest.
     */
    private lateinit var count: String
    private lateinit var maxQuantity: String
    private lateinit var remaningqu: String
    private lateinit var costPerCard:String
    private lateinit var nextOrderAllowed: String
    private lateinit var maxOrderMessage: String
    private lateinit var maxOrderMessageText:TextView
    /**
     * Set from the PinView text when submit is tapped, then sent by PostMPinData.
     */
    private var mPin: String? = null
    private lateinit var totalUnsoldCard: TextView
    private lateinit var address: String

    private lateinit var line1: String
    private lateinit var line2: String
    private lateinit var line3: String
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    private lateinit var zip: String
    /**
     * Set to true only when reading the retailer address throws in onDebitcardFetched; while it is
     * true, onClick refuses to order cards.
     */
    var isAddressInvalid= false

    /**
     * Shows the loading dialog that mPinDebitCardData dismisses, then runs MPinDebitCardTask on
     * the single-threaded executor so the network call stays off the main thread; its result comes
     * back through the bus.
     */
    private fun PostMPinData() {
        DialogUtil.showLoadingDialog(context)
        val mPinRequest = MPinRequest()
        mPinRequest.mpin = mPin

        // Reads the session id that init stored; if the key is absent, an empty string is sent.
        mPinRequest.feSessionId = APBSharedPrefrenceUtil.getString("id_key", "")

        ThreadUtils.getSingleThreadedExecutor().submit(
            MPinDebitCardTask(
                mPinRequest
            )
        )
    }

    override fun getEventJourneyName() = FirebaseJourneyName.DEBIT_CARD

    override fun getEventScreenName() = FirebaseScreenName.MAIN

        /**
         * Uses requireView, so it must run after onCreateView. It is called only on the online
         * path of onActivityCreated, so offline the rows get no click listeners.
         */
        private fun init() {
        val ordercard = requireView().findViewById<View>(R.id.ordercard) as LinearLayout
        val issuescards = requireView().findViewById<View>(R.id.issues_cards) as LinearLayout
        val paymenthistory = requireView().findViewById<View>(R.id.paymentHistory) as LinearLayout
        //textViews
        maxOrderMessageText = requireView().findViewById<View>(R.id.tv_order_text) as TextView
        totalUnsoldCard = requireView().findViewById<View>(R.id.tv_unsold_card) as TextView
        //setClickEvent
        maxOrderMessageText.setOnClickListener(this)
        ordercard.setOnClickListener(this)
        issuescards.setOnClickListener(this)
        paymenthistory.setOnClickListener(this)
        // Each call makes a new session id and overwrites the one stored before.
        fesessionid=Util.sessionId()
        APBSharedPrefrenceUtil.putString("id_key", fesessionid)
    }


    private fun showMPinDialog() {
            dialog = showFullMPinDialog(requireActivity())


        }

    /**
     * For each non-null fragment it commits a removal and then pops the whole back stack,
     * including the first entry.
     */
    private fun removeFragment() {
        val fragmentList =
            activity?.supportFragmentManager?.fragments
        for (fragment in fragmentList!!) {
            if (fragment != null) {
                activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.remove(fragment)?.commit()
                activity?.supportFragmentManager!!
                    .popBackStackImmediate(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
            }
        }
    }

    /**
     * Dismisses the MPIN dialog 500 ms later through a Handler on the calling thread's looper;
     * dialog is checked for null when the post runs, not when it is scheduled.
     */
    fun delayDismissDialog() {
        val handler = Handler()
        handler.postDelayed(
            { if (dialog != null) dialog!!.dismiss() },
            500
        )
    }
    /**
     * A status of 0 opens IssuenceDebitcard and closes the MPIN dialog after a delay. A status of
     * 1 shows the server's description and leaves the dialog open for another try. Anything else,
     * including a null DTO, meta or status, shows the generic error.
     */
    @Subscribe
    fun mPinDebitCardData(response: DebitMpinResponse) {
        DialogUtil.dismissLoadingDialog()
        // Read fresh here so the issuance screen gets the same id that the MPIN request sent.
        sharedIdValue = APBSharedPrefrenceUtil.getString("id_key", "")
        if (response.responseDTO != null && response.responseDTO.meta != null
            && response.responseDTO.meta.status != null && response.responseDTO.meta.status == 0
        ) {
            try {
                val fragment: Fragment = IssuenceDebitcard()
                if (activity != null) {
                    val fragmentTransaction =
                        activity?.supportFragmentManager?.beginTransaction()
                    val bundle = Bundle()
                    bundle.putString("feSessionId", sharedIdValue)
                    fragment.arguments = bundle
                    // Added to the back stack under "CardType", so Back returns to this menu.
                    fragmentTransaction?.addToBackStack("CardType")
                    fragmentTransaction?.replace(R.id.frag_container, fragment, "CardType")
                    fragmentTransaction?.commit()
                }
                delayDismissDialog()
            } catch (e: Exception) {
                e.message
                if (dialog != null) dialog!!.dismiss()
                if (activity != null) Toast.makeText(
                    context,
                    getString(R.string.something_went_wrong),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else if (response.responseDTO != null && response.responseDTO.meta != null
            && response.responseDTO.meta.status != null && response.responseDTO.meta.status == 1
        ) {
            if (activity != null) Toast.makeText(
                context,
                response.responseDTO.meta.description,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            if (activity != null) Toast.makeText(
                context,
                getString(R.string.something_went_wrong),
                Toast.LENGTH_LONG
            ).show()
        }
    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_debit_main, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // dismissed by onDebitcardFetched, or at once when offline
        DialogUtil.showLoadingDialog(context)
        // Offline, no fetch is submitted, so the loading dialog is dismissed here rather than by
        // onDebitcardFetched.
        if (DebitCardOtpFragment.isConnectedToInternet()) {
            ThreadUtils.getSingleThreadedExecutor().submit(
                GetDebitcardDetailTask()
            )
            // init runs after the fetch task is submitted; the task's result reaches this fragment
            // only through the bus registration made in onCreate.
            init()
        } else {
            DialogUtil.dismissLoadingDialog()
            Toast.makeText(
                requireContext(),
                getString(R.string.internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ordercard -> {
                eventClick(FirebaseEventType.Order_Card.name)
                // The checks run in this order: data not yet fetched, ordering not allowed,
                // address invalid, no cost known. For example, an empty inventoryDetails list
                // skips the loop in onDebitcardFetched, so costPerCard stays unset and this branch
                // shows the generic error.
                if (!::nextOrderAllowed.isInitialized) {
                    showToast(getString(R.string.something_went_wrong))
                }
                else if (nextOrderAllowed == "false"){
                    // The OK button in this error dialog finishes the whole activity through
                    // okButtonClickListener.
                    DialogUtil.showErrorDialogWithErrorIcon(activity,false,maxOrderMessage,okButtonClickListener)
                }
                else
                    if (isAddressInvalid){
                        showToast("Retailer address is incomplete")
                    }
                else if (!::costPerCard.isInitialized) {
                    showToast(getString(R.string.something_went_wrong))
                }
                else {
                    val order_card = DebitCardInstaDetail()
                    val fragmentManager: FragmentManager? = activity?.supportFragmentManager
                    val fragmentTransaction = fragmentManager?.beginTransaction()
                    val bundle = Bundle()
                    bundle.putString("maxQuantity", maxQuantity)
                    bundle.putString("count", count)
                    bundle.putString("costPerCard", costPerCard)
                    bundle.putString("remaningqu", remaningqu)
                    bundle.putString("address", address)
                    order_card.arguments = bundle
                    // Unlike the other two actions, this replace is not added to the back stack.
                    fragmentTransaction?.replace(R.id.frag_container, order_card, "Debit Card")
                    fragmentTransaction?.commit()
                }
            }
            R.id.issues_cards -> {
                eventClick(FirebaseEventType.Issue_Card.name)
                showMPinDialog()
            }
            R.id.paymentHistory -> {
                eventClick(FirebaseEventType.Payment_History.name)
                // Opens the history screen with an empty argument bundle and an unnamed back-stack
                // entry.
                val fragment: Fragment = DebitTrasactionFragment()
                val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
                val bundle = Bundle()
                fragment.arguments = bundle
                fragmentTransaction?.addToBackStack(null)
                fragmentTransaction?.replace(R.id.frag_container, fragment, "CardType")
                fragmentTransaction?.commit()
            }
        }
    }
    /**
     * Finishes the host activity only while the fragment is still attached and the activity is not
     * already finishing.
     */
    internal var okButtonClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, _ ->
            if (activity != null && !requireActivity().isFinishing) {
                requireActivity().finish()
            }
        }

    /**
     * Registration happens in onCreate, before onActivityCreated submits the fetch task whose
     * result this fragment receives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //register EventBus
            BusProvider.getInstance().register(this)

    }

    /**
     * Unregisters before super.onDestroy so that no bus event reaches a destroyed fragment.
     */
    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onDebitcardFetched(response:DebitCardeventDetail){
        DialogUtil.dismissLoadingDialog()
        var readingAddress = false
        try {
             count =response.response.responseDTO.data.totalUnsoldInventoryQty.toString()
            nextOrderAllowed=response.response.responseDTO.data.nextOrderAllowed
             maxOrderMessage=response.response.responseDTO.data.maxOrderMessage
            maxOrderMessageText.text= maxOrderMessage
            // Each pass overwrites the same three fields, so the last entry wins; for example,
            // entries with card costs 150 and 200 leave costPerCard as "200".
            for (i in 0 until response.response.responseDTO.data.inventoryDetails.size) {
                costPerCard = response.response.responseDTO.data.inventoryDetails[i].cardCost.toString()
                maxQuantity =
                    response.response.responseDTO.data.inventoryDetails[i].unsoldInventoryQty.toString()
                remaningqu =
                    response.response.responseDTO.data.inventoryDetails[i].remainingOrderableQty.toString()
            }

            // a missing address part throws, which marks the address as invalid below
            readingAddress = true
            val retailerAddress = response.response.responseDTO?.data?.retailerAddress
            // Each missing part shows its toast and then throws a NullPointerException from
            // null!!, which lands in the catch with readingAddress true. For example, if line2 is
            // null, only "Line2 is getting null" appears, isAddressInvalid becomes true, and
            // line3, the parts after it and address stay unset.
            line1=retailerAddress?.line1
                ?: run { showToast("Line1 is getting null");null!! }
            line2=retailerAddress?.line2
                ?: run { showToast("Line2 is getting null");null!! }
            line3=retailerAddress?.line3
                ?: run { showToast("Line3 is getting null");null!! }
            city=retailerAddress?.city
                ?: run { showToast("City is getting null");null!! }
            state=retailerAddress?.state
                ?: run { showToast("State is getting null");null!! }
            country=retailerAddress?.country
                ?: run { showToast("Country is getting null");null!! }
            zip=retailerAddress?.zip
                ?: run { showToast("Zip is getting null");null!! }
            // Joins the seven parts with single spaces in this fixed order.
            address=listOf(line1, line2, line3, city, state, country, zip).filterNotNull().joinToString(" ")

            totalUnsoldCard.text = count
        }
        catch (exception: Exception){
            // any exception in the block ends here and skips every assignment after it; only a
            // failure while reading the address sets this flag
            if (readingAddress) isAddressInvalid=true
            else showToast(getString(R.string.something_went_wrong))
        }
    }
    fun showToast(message:String){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The ProgressDialog is created on the first call to showProgressDialog.
     */
    private val progressDialog by lazy { ProgressDialog() }

     /**
      * If a progress dialog is already showing, only its text is replaced. Otherwise a new one is
      * built and shown, and then set to the full screen width and a height of 300 pixels.
      */
     fun showProgressDialog(message: String = "${getString(R.string.apb_loading)}") {
        if (progressDialog.dialog != null && progressDialog.dialog!!.isShowing) {
            progressDialog.tvText?.text = message
            return
        }

        progressDialog.dialog = progressDialog.setProgressDialog(requireActivity(),message)
        progressDialog.dialog?.show()
        val displayMetrics = this.resources.displayMetrics
        val width = displayMetrics.widthPixels

        progressDialog.dialog?.window?.setLayout(width, 300)
    }

    /**
     * Builds and shows a full-screen, untitled MPIN dialog over the balance toolbar. The cancel
     * button closes the dialog through the dialog field, which showMPinDialog sets from this
     * method's return value.
     */
    fun showFullMPinDialog(context: Activity): Dialog {
        val pinDialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar)
        val inflater = context.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_mpin_cards, null)
        val fourDigitCodeEditText = dialogView.findViewById<View>(R.id.pin_view) as PinView
        val tvAvailable = dialogView.findViewById<View>(R.id.tv_toolbar_available) as TextView
        val tvBalance = dialogView.findViewById<View>(R.id.tv_toolbar_balance) as TextView
        fourDigitCodeEditText.setPasswordHidden(true)
        fourDigitCodeEditText.requestFocus()
        val showText = dialogView.findViewById<View>(R.id.show_text) as TextView
        val hideText = dialogView.findViewById<View>(R.id.hide_text) as TextView
        // The PIN is shown only while the finger is held down and hidden again when it is lifted;
        // returning true consumes every touch event on this view.
        showText.setOnTouchListener { _, event ->
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    fourDigitCodeEditText.setPasswordHidden(false)
                    showText.text=("Hide")
                }
                MotionEvent.ACTION_UP -> {
                    fourDigitCodeEditText.setPasswordHidden(true)
                    showText.text=("Show")
                }
            }
            true
        }
        val btnCancel = dialogView.findViewById<View>(R.id.btn_cancel_m_pin) as Button
        btnCancel.setOnClickListener {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(fourDigitCodeEditText.windowToken, 0)
            if (dialog != null) dialog!!.cancel()
            eventClick(FirebaseEventType.Cancel_Mpin.name)
        }
        val btnSubmit = dialogView.findViewById<View>(R.id.btn_submit_m_pin) as Button
        btnSubmit.setOnClickListener {
            eventClick(FirebaseEventType.Submit_Mpin.name)
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mPin = fourDigitCodeEditText.text.toString()
            // Only exactly four characters are posted; for example, "123" shows the prompt to
            // enter the retailer's MPIN and sends nothing.
            if (mPin!!.isNotEmpty() && mPin!!.length == 4) {
                // PostMPinData reads the session id from preferences itself; this only refreshes
                // the field.
                sharedIdValue = APBSharedPrefrenceUtil.getString("id_key", "")
                if (DebitCardOtpFragment.isConnectedToInternet()) {
                    PostMPinData()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_fix_internet_connection),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(context, context.getString(R.string.enter_retailers_mpin), Toast.LENGTH_LONG).show()
            }
        }
        // The helper fills the available and balance texts in the dialog's toolbar.
        MPinDialog.setToolBarBalance(context, tvAvailable, tvBalance)
        // Cancelable, so the back key closes the dialog just as the cancel button does.
        pinDialog.setCancelable(true)
        pinDialog.setContentView(dialogView)
        pinDialog.show()
        return pinDialog
    }
}
