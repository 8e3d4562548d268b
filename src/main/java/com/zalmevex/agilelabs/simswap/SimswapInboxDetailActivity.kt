/*
 * Hosts the SIM swap inbox detail journey in one fragment container. On creation it writes a fresh
 * journey interaction id into the shared SimswapTempData singleton, then shows the inbox detail
 * fragment with the launching intent's "inbox_data" bundle. Back presses are decided by whichever
 * fragment currently fills the container: payment screens ask for confirmation first, and anything
 * else clears the shared temp data and finishes. Every exit through clearAndClose wipes
 * SimswapTempData before finishing.
 */
package com.zalmevex.agilelabs.simswap

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData
import com.zalmevex.agilelabs.simswap.fragment.SimswapInboxDetailFragment
import com.zalmevex.agilelabs.simswap.fragment.SimswapPaymentDetailFragment
import com.zalmevex.agilelabs.simswap.fragment.SimswapRetryPaymentInstrumentFragment
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel
import com.cyvobex.utility.replaceFragment
import dagger.android.support.DaggerAppCompatActivity
import java.util.UUID
import javax.inject.Inject
import unnamed.LocationProvider
import unnamed.showActivityAlertDialog

class SimswapInboxDetailActivity : DaggerAppCompatActivity() {
    internal lateinit var simswapViewModel: SimswapViewModel
    var simswapData: SimswapData? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var locationService: LocationProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simswap_inbox_detail)
        // Generated before the first fragment is added, so the id is already in SimswapTempData
        // when that fragment is created.
        generateInteractionId()

        setInboxDetailFragment()
    }

    private fun setInboxDetailFragment() {
        // If the intent has no "inbox_data" extra, the fragment gets null arguments.
        val extras = intent.getBundleExtra("inbox_data")
        val inboxDetailFragment = SimswapInboxDetailFragment()
        inboxDetailFragment.arguments = extras
        replaceFragment(
            containerId = R.id.containernew,
            fragment = inboxDetailFragment,
            addToBackStack = true
        )
    }

    private fun generateInteractionId() {
        // Appends the epoch millis directly to the UUID string with no separator, e.g. a
        // 36-character UUID followed by 13 digits. A new id is made each time the activity is
        // created.
        SimswapTempData.INSTANCE.journeyInteractionId = UUID.randomUUID().toString() +  System.currentTimeMillis()
    }

    fun clearAndClose() {
        deleteAllResources()
        finish()
    }

    override fun onBackPressed() {
        // Passes false, so the choice is made by the current fragment rather than by the default
        // back-stack pop.
        goBackFromSimswap(false)
    }

    private fun goBackFromSimswap(isFromBack: Boolean) {
        if (isFromBack) {
            super.onBackPressed()
        } else {
            // The fragment currently shown in the container decides whether back asks for
            // confirmation or exits at once.
            val fragment = supportFragmentManager.findFragmentById(R.id.containernew)

            when {
                fragment is SimswapRetryPaymentInstrumentFragment -> {
                    val message = resources.getString(R.string.reset_session_conf_msg_new)
                    showDialogDataLossandFinish(message)
                }
                fragment is SimswapPaymentDetailFragment -> {
                    showDialogDataLossandFinish("Payment is in progress, would you like to go to Home screen?")
                }
                else -> {
                    clearAndClose()
                }
            }
        }
    }

    private fun showDialogDataLossandFinish(message: String) {
        // Only a callback with isCanceled false clears the temp data and finishes. Any other
        // result leaves the user on the current screen.
        this.showActivityAlertDialog(
            message = message,
            positiveBtnText = "No",
            negativeBtnText = "Yes"
        ) { isCanceled ->
            when (isCanceled) {
                false -> {
                    clearAndClose()
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Clears the journey state held in the SimswapTempData singleton. clearAndClose calls this
     * before finish.
     */
    fun deleteAllResources() {
        SimswapTempData.INSTANCE.clearTempData()
    }
}
