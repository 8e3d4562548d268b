package com.zalmevex.agilelab.ekyc.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.BiometricMessages
import unnamed.EkycSdk

/**
 * A plain stand-in for the fingerprint scanner vendors' capture screens that EkycSdk starts (there is
 * no scanner here): when started for a capture it answers at once as ScannerBaseActivity.finishWithError
 * does, with code 2 ("Device not found"), and finishes. Started for a password set or a device check it
 * only finishes (ValdaTorActivity answers those first).
 */
abstract class FingerprintDeviceStandInActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("eKycInputData")) {
            val sdk = EkycSdk.getInstance()
            val message = BiometricMessages.getMessages()[2]
            if (sdk.forceCapture) {
                sdk.eKycResult.onEkycResult(null, 2, message)
            } else {
                sdk.eKycResult.onAuthResult(null, 2, message)
            }
        }
        finish()
    }
}
