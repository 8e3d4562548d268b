package unnamed

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener
import com.zalmevex.reverification.enduserverification.model.RepushResponseData
import com.zalmevex.reverification.model.AddressBeanList

/**
 * What the re-verification screens ask of the app that started them: the biometric device
 * checks, the scanner screen, the agent's (POS) address, and what to do when the POS details are
 * in, when the session expires or when a CAF comes back for repush.
 */
interface ReverificationCommunicator {

    fun onBmdNotRegistered(activity: FragmentActivity?)

    fun onBmdNotVerified(activity: FragmentActivity?)

    fun startBmdEligibility(
        activity: FragmentActivity?,
        bmdDeviceDetail: BMDDeviceDetail,
        bmdListener: BMDEligibilityFlowListener
    )

    fun getScannerActivity(activity: FragmentActivity?, isAadhaar: Boolean): Intent

    fun onPosDetailsSubmitted(
        customerNumber: String,
        customerName: String,
        cafNumber: String,
        interactionId: String,
        latitude: Double,
        longitude: Double,
        posName: String,
        posAgentName: String,
        agentLapuNumber: String,
        posStreetAddress: String
    )

    fun getPosAddress(): AddressBeanList

    fun onSessionExpired(activity: Activity?, message: String?)

    fun onRepushData(repushResponseData: RepushResponseData)
}
