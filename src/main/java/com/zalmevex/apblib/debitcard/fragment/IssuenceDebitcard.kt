/*
 * Runs a two-step debit card issuance screen. A 10-character customer number is validated first,
 * then a 16-character card proxy number is sent to fetch the issuance and AMC charges, and the
 * proceed button then opens DebitCardOtpFragment. Clicks build request objects and submit tasks to
 * a single-threaded executor. Results come back as Otto bus events to the @Subscribe handlers,
 * which dismiss the loading dialog and unlock the next step. The fragment stays on the bus from
 * onCreate to onDestroy, and the session id from the arguments and the terms text from the charges
 * response are carried into the OTP screen.
 */
package com.zalmevex.apblib.debitcard.fragment

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.debitcard.dto.CardProxyRequest
import com.zalmevex.apblib.debitcard.dto.CostomerMobileRequest
import com.zalmevex.apblib.debitcard.dto.DebitChargesResponse
import com.zalmevex.apblib.debitcard.event.MobileEventResponse
import com.zalmevex.apblib.debitcard.task.CardMobileValidateTask
import com.zalmevex.apblib.debitcard.task.CardProxyValidateTask
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.google.android.material.textfield.TextInputLayout

import com.squareup.otto.Subscribe

class IssuenceDebitcard : FragmentAPBBase(), View.OnClickListener {

    private var mView: View? = null
    private lateinit var heding: TextView
    private lateinit var btnProceess: Button
    private lateinit var btnProxy: Button
    private lateinit var btnMobile: Button
    private lateinit var etCardProxyNo: EditText
    /**
     * Set in onCreateView from the "feSessionId" argument and sent with every request; if that
     * argument is absent, calling toString on the null result stores the text "null".
     */
    private lateinit var fesessionid: String
    private lateinit var txtIssuenseCost: TextView
    private lateinit var txtAwscost: TextView
    private lateinit var linearCharges: LinearLayoutCompat
    private lateinit var linearAwsCost: LinearLayoutCompat
    private lateinit var input_custNu: TextInputLayout
    private lateinit var etNum: EditText
    /**
     * Terms text taken from a successful charges response; it is assigned only there, so the
     * btn_proceess branch of onClick depends on mChargesData having succeeded first.
     */
    private lateinit var checkBoxTandC: String

    lateinit var sharedPreference: SharedPreferences


    /**
     * Sends the session id, customer number and card proxy number for validation; it returns right
     * after submitting, and the loading dialog stays up until a bus handler such as mChargesData
     * dismisses it.
     */
    private fun fetchAvailableLimit() {
        DialogUtil.showLoadingDialog(context)
        val request = CardProxyRequest()
        request.feSessionId = fesessionid
        request.customerNumber = etNum.text.toString()
        request.cardProxyNumber = etCardProxyNo.text.toString()
        val task = CardProxyValidateTask(request)
        ThreadUtils.getSingleThreadedExecutor().submit(task)
    }

    /**
     * Same pattern as fetchAvailableLimit but sends only the customer number; mMobileData handles
     * the answer.
     */
    private fun fetchAvailableMobile() {
        DialogUtil.showLoadingDialog(context)
        val request = CostomerMobileRequest()
        request.feSessionId = fesessionid
        request.customerNumber = etNum.text.toString()
        val task = CardMobileValidateTask(request)
        ThreadUtils.getSingleThreadedExecutor().submit(task)
    }

    /**
     * Called from onActivityCreated, after onCreateView has returned the layout, so requireView()
     * has a view to search; it binds the widgets and wires both length-gated buttons.
     */
    private fun init() {
        etCardProxyNo = requireView().findViewById(R.id.et_cardproxy_no)
        btnProceess = requireView().findViewById(R.id.btn_proceess)
        btnMobile = requireView().findViewById(R.id.btn_proceess_mobile)
        heding = requireView().findViewById(R.id.heding)
        btnProxy = requireView().findViewById(R.id.btn_proceess_proxy)
        txtIssuenseCost = requireView().findViewById(R.id.tvIssuense)
        txtAwscost = requireView().findViewById(R.id.tvAws)
        btnProceess.setOnClickListener(this)
        btnMobile.setOnClickListener(this)
        btnProxy.setOnClickListener(this)
        linearCharges = requireView().findViewById(R.id.l1)
        linearAwsCost = requireView().findViewById(R.id.l2)
        input_custNu = requireView().findViewById(R.id.input_custNu)
        etNum = requireView().findViewById(R.id.et_Num)
        etCardProxyNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The proxy button shows only at exactly 16 characters: typing the 16th reveals it,
            // and deleting one to leave 15 hides it again.
            override fun afterTextChanged(s: Editable) {
                val length = s.length

                if (length == 16) {
                    btnProxy.visibility = View.VISIBLE
                } else {
                    btnProxy.visibility = View.GONE
                }
            }
        })

        etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Same gate for the customer number, at exactly 10 characters.
            override fun afterTextChanged(s: Editable) {
                val length = s.length

                if (length == 10) {
                    btnMobile.visibility = View.VISIBLE
                } else {
                    btnMobile.visibility = View.GONE
                }
            }
        })


    }


    /**
     * Handles the charges answer. Only meta.status 0 counts as success; the proxy field is then
     * locked, both costs are shown after the amount prefix string, and the proceed button replaces
     * the proxy button.
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    fun mChargesData(response: DebitChargesResponse) {

        DialogUtil.dismissLoadingDialog()

        if (response.responseDTO != null) {
            if (response.responseDTO.meta != null) {
                val status = response.responseDTO.meta.status
                if (status != null && status == 0) {
                    try {
                        // Locking the field stops the proxy number from being edited once charges
                        // for it are on screen.
                        etCardProxyNo.isFocusable = false
                        etCardProxyNo.isEnabled = false
                        txtIssuenseCost.text = getString(R.string.message_recharge_amount) + response.responseDTO.data.cardIssuanceCost
                        txtAwscost.text = getString(R.string.message_recharge_amount) + response.responseDTO.data.cardAmcCost
                        heding.visibility = View.VISIBLE
                        linearCharges.visibility = View.VISIBLE
                        linearAwsCost.visibility = View.VISIBLE
                        btnProceess.visibility = View.VISIBLE
                        btnProxy.visibility = View.GONE
                        checkBoxTandC = response.responseDTO.data.termsAndConditionsText
                        // Returning here skips the toast at the end, so success shows no message.
                        // The catch also returns, after unlocking the proxy field so the number
                        // can be sent again.
                        return
                    } catch (e: Exception) {
                        // A null data object in the success block lands here; besides unlocking,
                        // it hides proceed so the OTP step cannot start without charges, and it
                        // shows a generic message.
                        e.message
                        etCardProxyNo.isFocusableInTouchMode = true
                        etCardProxyNo.isEnabled = true
                        btnProceess.visibility = View.GONE
                        btnProxy.visibility = View.VISIBLE
                        if (activity != null) {
                            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                        }
                        return
                    }

                }
            }
        }
        // Reached for a non-zero or null status and shows the server's description; when
        // responseDTO or meta is null, no message appears and the only visible change is the
        // dismissed dialog.
        if (activity != null && response.responseDTO?.meta != null) {
            Toast.makeText(context, response.responseDTO.meta.description, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles the customer number answer. Status 0 reveals input_custNu and locks etNum; any other
     * status shows meta.description, so the status 1 branch and the final else behave alike.
     */
    @Subscribe
    fun mMobileData(response: MobileEventResponse) {
        DialogUtil.dismissLoadingDialog()


        if (response.response.responseDTO != null && response.response.responseDTO.meta != null) {
            val status = response.response.responseDTO.meta.status

            if (status != null && status == 0) {
                try {
                    input_custNu.visibility = View.VISIBLE
                    btnMobile.visibility = View.GONE
                    etNum.isFocusable = false
                    etNum.isEnabled = false
                } catch (e: Exception) {
                    e.message
                }
            } else if (status != null && status == 1) {
                if (activity != null) {
                    Toast.makeText(activity, response.response.responseDTO.meta.description, Toast.LENGTH_SHORT).show()
                }
            } else {
                if (activity != null) {
                    Toast.makeText(activity, response.response.responseDTO.meta.description, Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            if (activity != null && response.response.responseDTO?.meta != null) {
                Toast.makeText(requireContext(), response.response.responseDTO.meta.description, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Widgets are bound here rather than in onCreateView, which only inflates the layout and reads
     * the arguments.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }


    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btn_proceess_proxy -> {
                // The length is checked again at click time, so a request goes out only with
                // exactly 16 characters and a network connection; without a connection a long
                // toast is shown, and with any other length nothing happens.
                if (etCardProxyNo.length() == 16) {
                    if (isConnectedToInternet) {
                        eventClick(FirebaseEventType.Proceed_Cust_Number.name)
                        fetchAvailableLimit()


                    } else Toast.makeText(requireContext(), getString(R.string.internet_connection), Toast.LENGTH_LONG).show()
                }
            }

            R.id.btn_proceess_mobile -> {
                // Same checks for exactly 10 characters, logging a different analytics event
                // before sending.
                if (etNum.length() == 10) {
                    if (isConnectedToInternet) {
                        eventClick(FirebaseEventType.Proceed_Kit.name)
                        fetchAvailableMobile()

                    } else Toast.makeText(requireContext(), getString(R.string.internet_connection), Toast.LENGTH_LONG).show()
                }
            }

            R.id.btn_proceess -> {
                // The dialog is shown and dismissed in the same call; commit only schedules the
                // replacement, so the dialog does not cover the actual transition.
                DialogUtil.showLoadingDialog(context)
                val fragIssuence = DebitCardOtpFragment()
                if (activity != null) {
                    val manger = activity?.supportFragmentManager
                    val transaction = manger?.beginTransaction()
                    // Passes the session id, the customer number under "Mobile_No" and the terms
                    // text to DebitCardOtpFragment, which replaces this fragment in frag_container
                    // under the "BC Agent Visit Register" tag.
                    val bundle = Bundle()
                    bundle.putString("feSessionId", fesessionid)
                    bundle.putString("Mobile_No", etNum.text.toString())
                    bundle.putString("checkBoxTandC", checkBoxTandC)
                    fragIssuence.arguments = bundle
                    transaction?.replace(R.id.frag_container, fragIssuence, "BC Agent Visit Register")
                    transaction?.commit()
                }
                DialogUtil.dismissLoadingDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the handlers stay subscribed across
        // view recreation; their activity != null checks guard the toasts.
        BusProvider.getInstance().register(this)
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_issuence__debit_card, container, false)
        val bundle = arguments
        fesessionid = bundle?.getString("feSessionId").toString()
        return view
    }

    /**
     * Journey and screen names this fragment supplies to FragmentAPBBase.
     */
    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.DEBIT_CARD

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.WELCOME_KIT

    /**
     * Read from NetworkUtils on every access; nothing is cached.
     */
    val isConnectedToInternet: Boolean
        get() = NetworkUtils.isConnected()


}
