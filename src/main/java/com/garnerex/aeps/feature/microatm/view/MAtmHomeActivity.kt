/*
 * Hosts the micro ATM screens in a single fragment container and decides, on launch and on each
 * new intent, whether to show the two-factor authentication fragment or the home fragment. The
 * decision uses a saved token, its saved expiry time, and whether the current mobile number
 * matches the number saved with the token. Whenever the home fragment is chosen, it also starts a
 * background scan to reconnect the last saved card reader. The toolbar shows a retailer or
 * merchant balance read from shared preferences. fetchBalance submits a delayed profile request,
 * and onProfileFetched handles ProfileFetchEvent from the bus it joins in onCreate and leaves in
 * onDestroy.
 */
package com.garnerex.aeps.feature.microatm.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ActivityMicroatmBinding
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.callbacks.DevicesListCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.factories.PosObject
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseActivity
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.twofactor.MAtmTwoFactorAuthFragment
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.squareup.otto.Subscribe
import kotlinx.coroutines.launch

class MAtmHomeActivity : MAtmBaseActivity() {
    private lateinit var binding : ActivityMicroatmBinding
    var isFromHomeScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMicroatmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The routing check runs before the toolbar is filled. A missing "whichFragmentToLoad"
        // extra falls back to -999, which shows the retailer balance because only 8 selects the
        // merchant one.
        checkIfTwoFactorAuthenticationIsExpired()
        intent?.let {
            setToolBarBalance(it.getIntExtra("whichFragmentToLoad", -999))
        }

        // Registration lets the bus deliver ProfileFetchEvent to onProfileFetched; it must stay
        // paired with the unregister in onDestroy.
        BusProvider.getInstance().register(this)
        MAtmUtils.hideKeyboard(this)
    }

    /**
     * Tokens count only for the mobile number they were saved with. With no token, or a token past
     * its expiry, two-factor is shown. On a number mismatch the token is deleted and existing
     * fragments are cleared before two-factor is shown. Example: a saved expiry of 5000 ms with a
     * current time of 4999 ms shows home and pairs the device, while a current time of 5000 ms
     * asks for two-factor again.
     */
    private fun checkIfTwoFactorAuthenticationIsExpired() {
        val mobileNumber = APBSharedPrefrenceUtil.getString("mobileNo", "")
        val lastSavedNumber = APBSharedPrefrenceUtil.getMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_NUMBER, "")
        val token = APBSharedPrefrenceUtil.getMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN, null)

        if (token.isNullOrEmpty()) {
            replaceTwoFactorAuthFragment()
        } else {
            if (mobileNumber != lastSavedNumber) {
                APBSharedPrefrenceUtil.removeKey(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN)
                removeAllFragment()
                replaceTwoFactorAuthFragment()
            } else {
                // The stored value is an absolute timestamp in milliseconds. Defaulting to the
                // current time makes a missing value count as expired.
                val lastTokenDuration = APBSharedPrefrenceUtil.getLong(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN_DURATION, System.currentTimeMillis())
                val currentTimeStamp = System.currentTimeMillis()
                if (currentTimeStamp >= lastTokenDuration) {
                    replaceTwoFactorAuthFragment()
                } else {
                    pairDevice()
                    replaceHomeFragment()
                }
            }
        }
    }

    // Reconnects to the last paired device when it shows up in a scan
    private fun pairDevice() {
        val lastPairedDeviceMac = APBSharedPrefrenceUtil.getMatmString(MAtmConstants.LAST_PAIRED_DEVICE_MAC, null)
        if (lastPairedDeviceMac != null) {
            if (!PosObject.getPosInstance().isDevicePaired) {
                // Scanning runs on the IO dispatcher. The callback below is invoked by the scan
                // for reported devices, not on the main thread by this code.
                lifecycleScope.launch(coroutineDispatcherProvider.io) {
                    PosObject.getPosInstance().scanDevices(object : DevicesListCallback {
                        override fun deviceList(modal: DeviceDetailModal?) {
                            try {
                                // Pairing is checked again for each reported device because the
                                // state can change after the scan starts.
                                if (!PosObject.getPosInstance().isDevicePaired) {
                                    if (lastPairedDeviceMac == modal?.deviceMac) {
                                        showProgressDialog(getString(R.string.paring_device))
                                        PosObject.getPosInstance().connectDevice(modal, object : MicroAtmCallBack {
                                            override fun data(type: Int, data: Any) {
                                                // Any result type closes the dialog and saves the
                                                // device details; the type and data values are not
                                                // inspected.
                                                cancelProgressDialog()
                                                APBSharedPrefrenceUtil.putMatmString(MAtmConstants.LAST_PAIRED_DEVICE_MAC, modal?.deviceMac)
                                                APBSharedPrefrenceUtil.putMatmString(MAtmConstants.LAST_PAIRED_DEVICE_NAME, modal?.deviceName)
                                                APBSharedPrefrenceUtil.putMatmString(MAtmConstants.LAST_PAIRED_DEVICE_MODEL, modal?.modelName)
                                            }
                                        })
                                    }
                                }
                            } catch (e: Exception) {
                                // Failures while connecting are only logged; the user sees no
                                // message and the progress dialog is left to this path.
                                MAtmLogger.e(TAG, MAtmConstants.ERROR_WHILE_CONNECTING_ON_HOME_SCREEN, null)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Each fragment is removed in its own transaction, and then the whole back stack is popped. A
     * null name with POP_BACK_STACK_INCLUSIVE pops every entry.
     */
    private fun removeAllFragment() {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment != null) {
                supportFragmentManager.beginTransaction().remove(fragment).commit()
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    /**
     * The replace is not added to the back stack, so with an empty stack onBackPressed finishes
     * the activity instead of returning to the previous fragment.
     */
    private fun replaceHomeFragment() {
        val fragment = MAtmHomeFragment()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frag_container, fragment)
            commit()
        }
    }

    private fun replaceTwoFactorAuthFragment() {
        val fragment = MAtmTwoFactorAuthFragment()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frag_container, fragment)
            commit()
        }
    }

    /**
     * An OPEN_TWO_FACTOR extra forces two-factor. Otherwise only the mobile number is compared, so
     * here a matching number goes straight to home without checking the token's expiry.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val mobileNumber = APBSharedPrefrenceUtil.getString("mobileNo", "")
        val lastSavedNumber = APBSharedPrefrenceUtil.getMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_NUMBER, "")

        // A null intent yields null, which the == true test treats like false.
        val openTwoFactor = intent?.getBooleanExtra(MAtmConstants.OPEN_TWO_FACTOR, false)
        MAtmLogger.i(TAG, "TWO FACTOR REQUIRED: $openTwoFactor", null)
        if (openTwoFactor == true) {
            removeAllFragment()
            replaceTwoFactorAuthFragment()
        } else {
            if (mobileNumber != lastSavedNumber) {
                APBSharedPrefrenceUtil.removeKey(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN)
                removeAllFragment()
                replaceTwoFactorAuthFragment()
            } else {
                removeAllFragment()
                pairDevice()
                replaceHomeFragment()
            }
        }
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onProfileFetched(event: ProfileFetchEvent) {
        // The balance is stored only when the response, its DTO and currentBal are all non-null;
        // otherwise an error toast is shown and the stored balance stays as it was.
        if (event.getResponse() != null && (event.getResponse()!!.responseDTO != null)
            && (event.getResponse()!!.responseDTO!!.currentBal != null)
        ) {
            val currentBalance = event.getResponse()!!.responseDTO!!.currentBal
            APBSharedPrefrenceUtil.putString("Retailer Balance", currentBalance)
            try {
                // Passing -999 always redraws the retailer balance and label, even if the toolbar
                // was showing the merchant balance.
                setToolBarBalance(-999)
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.retailer_balance_not_update), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The value 8 selects the merchant balance key and label, and every other value selects the
     * retailer ones. Both read "0" when nothing is stored.
     */
    fun setToolBarBalance(whichFragmentToLoad: Int) {
        var balance = this.resources.getString(R.string.rupee_symbol) + " "
        if (whichFragmentToLoad != 8) {
            balance += APBSharedPrefrenceUtil.getString("Retailer Balance", "0")
            binding.toolBarAm.tvToolbarAvailable.text = "Retailer Balance"
        } else {
            balance += APBSharedPrefrenceUtil.getString("Merchant Balance", "0")
            binding.toolBarAm.tvToolbarAvailable.text = "Merchant Balance"
        }

        // Shrink the text for longer balance strings
        if (balance.length >= 11) {
            // The lengths include the rupee symbol and the space. With a one-character symbol,
            // "12345" gives 7 characters and 15sp, "123456" gives 8 and 14sp, and "12345678.5"
            // gives 12 and 13sp.
            binding.toolBarAm.tvToolbarBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else if (balance.length >= 8 && balance.length < 11) {
            binding.toolBarAm.tvToolbarBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else if (balance.length < 8) {
            binding.toolBarAm.tvToolbarBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        binding.toolBarAm.tvToolbarBalance.text = balance
    }

    fun hideToolbarBalance() {
        binding.toolBarAm.tvToolbarAvailable.visibility = View.INVISIBLE
        binding.toolBarAm.tvToolbarBalance.visibility = View.INVISIBLE
    }

    fun showToolbarBalance() {
        binding.toolBarAm.tvToolbarAvailable.visibility = View.VISIBLE
        binding.toolBarAm.tvToolbarBalance.visibility = View.VISIBLE
    }

    fun fetchBalance() {
        // A Handler built without a looper posts to the calling thread's looper, so this must be
        // called from a thread that has one, such as the main thread. The request starts after
        // 3000 ms.
        Handler().postDelayed({
            val token = APBSharedPrefrenceUtil.getToken()
            // No request is sent when there is no token or the token equals the default
            // placeholder value, so the balance stays as stored.
            if (token != null && token != MAtmConstants.DEFUALT_MITRA_TOKEN_VALUE) {
                val mProfileRequestDTO = ProfileRequestDTO()
                mProfileRequestDTO.channel = "RAPP"
                mProfileRequestDTO.feSessionId = Util.sessionId()
                mProfileRequestDTO.languageId = "001"
                // The fetch runs on the shared executor off the calling thread. Its result is
                // expected back as a ProfileFetchEvent handled by onProfileFetched.
                ThreadUtils.getDefaultExecutorService().submit(ProfileFetchTask(mProfileRequestDTO))
            }
        }, 3000)
    }

    fun hideTitle() {
        binding.tvTitle.visibility = View.GONE
    }

    fun showtitle() {
        binding.tvTitle.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        try {
            // The cast throws if the container is empty or holds a fragment that is not an
            // MAtmBaseFragment. That exception is caught below and logged, so the back press is
            // then ignored.
            val fragment = supportFragmentManager.findFragmentById(R.id.frag_container) as MAtmBaseFragment
            // When the current fragment refuses, the press is consumed without navigating.
            // Otherwise an empty back stack finishes the activity and a non-empty one pops one
            // entry.
            if (fragment.canGoBack()) {
                if (supportFragmentManager.backStackEntryCount < 1) {
                    finish()
                } else if (supportFragmentManager.backStackEntryCount >= 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            MAtmLogger.e(TAG, getString(R.string.matm_failed), null)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
