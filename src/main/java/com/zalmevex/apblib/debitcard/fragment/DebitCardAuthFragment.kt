/*
 * Polls the status of one order after a debit card payment and moves to a result screen once the
 * status is settled. From onActivityCreated, a Timer fires every 3 seconds, and each tick that has
 * a connection raises count and queues an EnqueryTask on a single-threaded executor. Bus events
 * carrying an EnqueryResponceDto arrive at onDebitCardEnquerySuccess, which stops the timer and
 * hides the loading dialog when the status is final. Registration on the bus in onCreate comes
 * before polling starts, and onDestroy cancels the timer and unregisters.
 */
package com.zalmevex.apblib.debitcard.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.zalmevex.apblib.R
import com.zalmevex.apblib.debitcard.dto.EnqueryRequest
import com.zalmevex.apblib.debitcard.dto.EnqueryResponse.EnqueryResponceDto
import com.zalmevex.apblib.debitcard.task.EnqueryTask
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.facebook.react.bridge.UiThreadUtil
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ContextElements
import com.squareup.otto.Subscribe
class DebitCardAuthFragment : Fragment() {

    /**
     * There is one Timer per fragment instance, and a cancelled Timer rejects new schedules. So
     * init must run only once, and before any cancel by a final response, the enquiry limit or
     * onDestroy.
     */
    val timer = Timer()
    var isRepeated = AtomicBoolean(true)
    /**
     * Counts enquiries actually sent. It rises only in transactionEnquiry, so ticks without a
     * connection do not count toward the limit.
     */
    private var count = 0
    private var orderID: String? = null
    val initialWaitInMs = 500.0
    val exponentialDegree = 2.0
    val maxWaitTimeInMs = 60000.0
    private lateinit var imageView: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.trasaction_success, container, false)
    }
    private fun init() {
        // Needs the view from onCreateView, which exists because init is called from
        // onActivityCreated.
        imageView = requireView().findViewById<View>(R.id.imgStatus) as ImageView
        // Polls the transaction status every 3 seconds, giving up after 60 enquiries
        val task = object : TimerTask() {

            override fun run() {
                orderID?.let {
                    // The check passes while count is 0 through 60. With a connection on every
                    // tick, the sixty-first enquiry goes out at about 180 seconds and the tick at
                    // 183 seconds cancels the timer.
                    if (count <= 60) {
                        if (isConnectedToInternet()) {
                            transactionEnquiry(it)
                        } else
                            UiThreadUtil.runOnUiThread {
                                context?.let { ctx ->
                                    Toast.makeText(
                                                  ctx,
                                                  ctx.getString(R.string.internet_connection),
                                                  Toast.LENGTH_LONG
                                               ).show()
                                }
                            }
                    } else {
                        // Reaching the limit stops polling without navigating. The dismiss is
                        // posted to the UI thread because run executes on the Timer's own
                        // background thread.
                        timer.cancel()
                        UiThreadUtil.runOnUiThread { DialogUtil.dismissLoadingDialog() }
                    }
                }
                // This is posted on every tick, including the one that cancels the timer;
                // onUiThread has an empty body.
                UiThreadUtil.runOnUiThread { onUiThread() }
            }

            private fun onUiThread() {
            }
        }
        // With zero delay the first enquiry goes out at once. A fixed rate spaces ticks 3000 ms
        // apart by schedule, not by when the previous run ended.
        timer.scheduleAtFixedRate(task, 0, 3000L)
    }

    private fun transactionEnquiry(orderId: String) {
        val enqueryRequest = EnqueryRequest()
        enqueryRequest.setOrderId(orderId)
        // Connectivity is checked again so that count rises only when a task is really submitted.
        // The single-threaded executor runs enquiries one at a time in submission order.
        if (isConnectedToInternet()) {
            count += 1
            ThreadUtils.getSingleThreadedExecutor().submit(EnqueryTask(enqueryRequest))
        } else
            Toast.makeText(
                requireContext(),
                getString(R.string.internet_connection),
                Toast.LENGTH_LONG
            ).show()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
        // The dialog stays up until the enquiry limit or one of the stopping cases in
        // onDebitCardEnquerySuccess dismisses it.
        DialogUtil.showLoadingDialog(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so results are received for the whole fragment
        // lifetime, even before the view exists.
        BusProvider.getInstance().register(this)
        val bundle = arguments!!
        val order = bundle.getString("orderId")
        // Concatenating with an empty string always yields a non-null String, so the let block in
        // the timer task always runs once onCreate has run.
        orderID = "" + order

    }

    override fun onDestroy() {
        timer.cancel()
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onDebitCardEnquerySuccess(enqueryResponceDto: EnqueryResponceDto) {
        // Captured once so the null checks and the fragment manager below use the same host, which
        // is null when the fragment is detached.
        val activity = activity
        val response = enqueryResponceDto.responseDTO
        val meta = response?.meta
        if (response != null && meta != null) {
            if (meta.status == 0) {
                timer.cancel()
                DialogUtil.dismissLoadingDialog()
                if (activity != null) {
                    val data = response.data
                    val fragment = TransactionSuccessFragmant()
                    val fm = activity.supportFragmentManager
                    var fragmentTransaction: FragmentTransaction? = null
                    fragmentTransaction = fm?.beginTransaction()
                    val intent = Bundle()
                    // This branch uses !! on data and prId, whereas the status 1 branch checks
                    // both for null.
                    intent.putString("status", meta.status.toString())
                    intent.putString("orderId", data!!.orderId)
                    intent.putString("mobileNumber", data.mobileNumber)
                    intent.putString("amount", data.amount)
                    intent.putString("customerName", data.customerName)
                    intent.putString("transactionTimeStamp", data.transactionTimeStamp)
                    intent.putString(
                        "message",
                        data.message
                    )
                    intent.putString("prId", data.prId!!.toString())
                    fragment.arguments = intent
                    // Shows TransactionSuccessFragmant in frag_container under the same tag the
                    // status 1 branch uses.
                    fragmentTransaction?.replace(R.id.frag_container, fragment, "BC Agent Visit Register")
                    fragmentTransaction?.commit()


                }
            } else if (meta.status == 1) {
                timer.cancel()
                DialogUtil.dismissLoadingDialog()
                if (activity != null) {
                    val data = response.data
                    if (data != null) {
                        val fragment = TransactionSuccessFragmant()
                        val fm = activity.supportFragmentManager
                        var fragmentTransaction: FragmentTransaction? = null
                        fragmentTransaction = fm?.beginTransaction()
                        val bundle = Bundle()
                        bundle.putString("status", "1")
                        bundle.putString("orderId", data.orderId)
                        bundle.putString("mobileNumber", data.mobileNumber)
                        bundle.putString("amount", data.amount)
                        bundle.putString("customerName", data.customerName)
                        bundle.putString(
                            "transactionTimeStamp",
                            data.transactionTimeStamp
                        )
                        bundle.putString("message", data.message)
                        // A missing prId only adds a warning toast; the result screen is still
                        // shown, just without a prId argument.
                        if (data.prId != null)
                            bundle.putString("prId", data.prId.toString())
                        else if (activity != null)
                            Toast.makeText(
                                activity,
                                getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT
                            ).show()
                        fragment.arguments = bundle
                        fragmentTransaction?.replace(
                            R.id.frag_container,
                            fragment,
                            "BC Agent Visit Register"
                        )
                        fragmentTransaction?.commit()
                    } else if (activity != null)
                        Toast.makeText(
                            activity,
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()

                }
            } else {
                // Only AH004 ends polling in this branch. Other codes are ignored and the next
                // tick enquires again.
                if (meta.code!! == "AH004") {
                    if (activity != null)
                        Toast.makeText(activity, meta.description, Toast.LENGTH_SHORT).show()
                    timer.cancel()
                    DialogUtil.dismissLoadingDialog()
                }
            }
        } else {
            if (activity != null)
                Toast.makeText(activity, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                    .show()
            DialogUtil.dismissLoadingDialog()
            timer.cancel()
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    /**
     * Consulted both before each tick's enquiry and again inside transactionEnquiry.
     */
    fun isConnectedToInternet() = NetworkUtils.isConnected()
}
