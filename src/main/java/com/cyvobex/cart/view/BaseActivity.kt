/*
 * Gives cart screens a shared shell: onCreate inflates the base cart layout, then wires the
 * toolbar so its back event goes through onBackPressed and its logo event asks for confirmation
 * before routing home through appRouter. Subclasses can skip the toolbar wiring by overriding
 * isToolbarEnabled.
 */
package com.cyvobex.cart.view

import android.os.Bundle
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.AppRouter
import unnamed.AgentCartData
import unnamed.LayoutIds
import unnamed.ViewIds
import unnamed.showActivityAlertDialog

abstract class BaseActivity : DiActivity() {

    private val containerId = ViewIds.container
    private val layoutId = LayoutIds.activity_base_cart
    lateinit var cartData: AgentCartData
    /**
     * Both lateinit fields are never assigned here, so they must be set before use; appRouter is
     * read only after the home dialog is confirmed.
     */
    lateinit var appRouter: AppRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setupToolbar()
    }

    private fun setupToolbar() {
        if (!isToolbarEnabled()) return

        findViewById<CyvoBexToolbar>(ViewIds.toolbar).setOnNavigationClickListener {
            when (it) {
                CyvoBexToolbar.backEvent -> {
                    onBackPressed()
                }
                CyvoBexToolbar.logoEvent -> {
                    showActivityAlertDialog(
                        message = "Your current data will be lost. Do you want to go to Home?",
                        positiveBtnText = "YES",
                        negativeBtnText = "CANCEL"
                    ) {
                        // Navigation happens only when the callback gets true; any other answer
                        // keeps the user on the current screen.
                        if (it) {
                            appRouter.navigate(this, "goHome")
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager

        if (fragmentManager != null) {
            // With one back-stack entry or none the whole activity finishes instead of popping;
            // for example, a count of 1 finishes, and a count of 2 pops back to the earlier
            // fragment.
            if (fragmentManager.backStackEntryCount <= 1) {
                finish()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    protected open fun isToolbarEnabled(): Boolean = true
}
