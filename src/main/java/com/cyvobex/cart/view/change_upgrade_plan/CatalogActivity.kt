/*
 * Hosts one fragment container. On creation it puts a CatalogFragment carrying the bundle passed
 * under "bundleExtra" into the container and titles the toolbar. Both the toolbar's navigation
 * click and the system back key go through the same back handling.
 */
package com.cyvobex.cart.view.change_upgrade_plan

import android.os.Bundle
import com.cyvobex.cart.view.DiActivity
import com.cyvobex.utility.replaceFragment
import kotlinx.android.synthetic.main.activity_catalog.*
import unnamed.CatalogFragment
import unnamed.LayoutIds4
import unnamed.ViewIds3

class CatalogActivity : DiActivity() {
    override fun onBackPressed() {
        // The back stack is popped only while more than one entry remains; at one entry or none
        // the activity closes instead of leaving an empty container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds4.activity_catalog)

        intent?.let {
            val bundle = it.getBundleExtra("bundleExtra")
            // When the intent has no "bundleExtra" bundle, no fragment is placed and only the
            // toolbar is set up.
            bundle?.let { catalogBundle ->
                replaceFragment(
                    ViewIds3.container,
                    CatalogFragment()
                )
                {
                    it.arguments = catalogBundle
                }
            }
        }
        toolbar.setTitle("Customer Acquisition")
        toolbar.setOnNavigationClickListener {
            onBackPressed()
        }
    }
}
