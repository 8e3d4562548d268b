/*
 * Copies payment-result extras from the launching Intent into a UtilityBlock, stores that block
 * back in the same Bundle under "utilityblock", and passes the Bundle as arguments to a
 * FragmentUtilityResult placed in the fragment container. onCreate also sets up the toolbar and
 * caches its two balance TextViews. setToolBarBalance depends on that cache, so it should only be
 * called after onCreate.
 */
package com.zalmevex.apblib.reactnative

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.utility.dto.UtilityBlock
import com.zalmevex.apblib.utility.fragment.FragmentUtilityResult

class BBPSPaymentResultActivity : AppCompatActivity() {
    /**
     * Null until onCreate assigns it, along with mTvBalance.
     */
    private var mTypeText: TextView? = null
    private var mTvBalance: TextView? = null
    /**
     * One block per activity instance; it reaches the fragment only through the arguments Bundle.
     */
    private val utilityBlock = UtilityBlock()
    /**
     * Looks both views up on every call instead of using the cached fields, so it needs only
     * setContentView to have run.
     */
    fun hideShowBalance(show: Boolean) {
        findViewById<View>(R.id.tv_toolbar_balance).setVisibility(if (show) View.VISIBLE else View.GONE)
        findViewById<View>(R.id.tv_toolbar_available).setVisibility(if (show) View.VISIBLE else View.GONE)
    }
    /**
     * onCreate gets called to create the UI related content
     *
     * @param savedInstanceState - Activity savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bbpspayment_result)
        // Null when the Intent has no extras; every field then takes its default and the fragment
        // gets null arguments.
        val bundle = intent.extras
        utilityBlock.fromBBPS = true
        // A string is kept only if Util.isValidString accepts it; otherwise the field becomes "".
        utilityBlock.bbpsRefNumber =
            if (Util.isValidString(bundle?.getString("bbpsRefNo"))) bundle?.getString("bbpsRefNo") else ""
        utilityBlock.txnId =
            if (Util.isValidString(bundle?.getString("txnId"))) bundle?.getString("txnId") else ""
        utilityBlock.txnDateTime =
            if (Util.isValidString(bundle?.getString("txnDateTime"))) bundle?.getString("txnDateTime") else ""
        // Bundle.getBoolean returns false for a missing key, so the ?: default applies only when
        // bundle itself is null.
        utilityBlock.isSucess = bundle?.getBoolean("isSuccess") ?: false
        utilityBlock.ccf = if (Util.isValidString(bundle?.getString("ccf"))) bundle?.getString("ccf") else ""
        utilityBlock.dueAmount = if (Util.isValidString(bundle?.getString("billAmount"))) bundle?.getString("billAmount") else ""
        utilityBlock.customerName = if (Util.isValidString(bundle?.getString("customerName"))) bundle?.getString("customerName") else ""
        utilityBlock.customerId = if (Util.isValidString(bundle?.getString("customerId"))) bundle?.getString("customerId") else ""
        // For example, with no extras at all isBBPS is true, but a bundle without "isBBPS" gives
        // false.
        utilityBlock.isBBPS = bundle?.getBoolean("isBBPS") ?: true
        utilityBlock.isTimeOut = bundle?.getBoolean("isTimeOut") ?: false
        utilityBlock.billerName =
            if (Util.isValidString(bundle?.getString("billerName"))) bundle?.getString("billerName") else ""
        utilityBlock.customerMobileNo =
            if (Util.isValidString(bundle?.getString("customerMobileNo"))) bundle?.getString("customerMobileNo") else ""
        // The ref fields skip the isValidString check, so only a missing key or a null bundle
        // turns into "".
        utilityBlock.ref1Label = bundle?.getString("ref1Label") ?: ""
        utilityBlock.ref1Value = bundle?.getString("ref1Value") ?: ""
        // Each ShownLevelValue starts as the same string as its ref value.
        utilityBlock.ref1ShownLevelValue = bundle?.getString("ref1Value") ?: ""
        utilityBlock.ref2Label = bundle?.getString("ref2Label") ?: ""
        utilityBlock.ref2Value = bundle?.getString("ref2Value") ?: ""
        utilityBlock.ref2ShownLevelValue = bundle?.getString("ref2Value") ?: ""
        utilityBlock.ref3Label = bundle?.getString("ref3Label") ?: ""
        utilityBlock.ref3Value = bundle?.getString("ref3Value") ?: ""
        utilityBlock.ref3ShownLevelValue = bundle?.getString("ref3Value") ?: ""
        utilityBlock.ref4Label = bundle?.getString("ref4Label") ?: ""
        utilityBlock.ref4Value = bundle?.getString("ref4Value") ?: ""
        utilityBlock.ref4ShownLevelValue = bundle?.getString("ref4Value") ?: ""
        utilityBlock.ref5Label = bundle?.getString("ref5Label") ?: ""
        utilityBlock.ref5Value = bundle?.getString("ref5Value") ?: ""
        utilityBlock.ref5ShownLevelValue =
            bundle?.getString("ref5Value") ?: ""
        // This must run before the bundle becomes the fragment's arguments. With a null bundle
        // nothing is stored.
        bundle?.putParcelable("utilityblock", utilityBlock)
        val fragmentUtilityResult = FragmentUtilityResult()
        val toolbar = findViewById<Toolbar>(R.id.tool_bar_am)
        setSupportActionBar(toolbar)
        // The cast throws if app_toolbar is not a RelativeLayout.
        val view = toolbar.findViewById<View>(R.id.app_toolbar) as RelativeLayout
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_color))
        view.visibility = View.VISIBLE
        mTvBalance = findViewById<View>(R.id.tv_toolbar_balance) as TextView
        mTypeText = findViewById<View>(R.id.tv_toolbar_available) as TextView
        mTvBalance!!.setTypeface(Util.getTondoRegularTypeFace(this))
        mTypeText!!.typeface = Util.getTondoRegularTypeFace(this)
        // Arguments are set before the transaction is committed, so the fragment can read them
        // when it is created.
        fragmentUtilityResult.arguments = bundle
        showFragment(fragmentUtilityResult)
    }
    fun showFragment(fragment: FragmentUtilityResult) {
        // commit() schedules the replace asynchronously and throws IllegalStateException if called
        // after the activity's state was saved.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        fragmentTransaction.commit()
    }

    /**
     * Passes the views cached in onCreate, which are null if this runs earlier.
     */
    fun setToolBarBalance() {
        Util.setToolBarBalance(mTvBalance, mTypeText, "Retailer Balance", this)
    }
}
