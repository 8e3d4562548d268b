/*
 * Chooses the first cart fragment from the launching intent and places it in the container. When a
 * "bundleExtra" bundle is present, three intent extras are copied into it, and its product,
 * sub_product and actionName decide which discovery fragment receives it as arguments. Without
 * that bundle, only a cartBillSummary action with a cartId opens the order summary, and otherwise
 * nothing is added. cartData must already be assigned when the family-journey branches read it.
 */
package com.cyvobex.cart.view

import android.os.Bundle
import com.cyvobex.cart.view.addconnection.AddConnectionFragment
import com.cyvobex.cart.view.addconnection.AddConnectionFragmentV2
import com.cyvobex.cart.view.addconnection.DthDiscoveryFragment
import com.cyvobex.cart.view.addconnection.softbundle.SoftBundleFragment
import com.cyvobex.cart.view.addconnection.softbundle.SoftBundleFragmentV2
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.AppRouter
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.replaceFragment
import unnamed.BaseFragment2
import unnamed.MeshUpsFragment
import unnamed.OrderSummaryFragment
import unnamed.UpsFragment
import unnamed.ViewIds

class CartActivity : BaseActivity() {

    lateinit var cartRouter: AppRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen keeps the fragment that the fragment manager restores.
        if (savedInstanceState != null) return
        val discoveryFragment: BaseFragment2
        val bundle = intent?.extras?.getBundle("bundleExtra")

        // The three blocks copy top-level extras into the nested bundle so that the chosen
        // fragment sees them in its arguments.
        if (bundle != null) {
            val boosterJourney = (intent?.extras?.getBoolean("editBoosterJourney", false) ?: false)
            bundle.putBoolean("editBoosterJourney", boosterJourney)
        }

        if (bundle != null) {
            // The two-argument getString returns "" when the key is missing or holds null, so the
            // fragment always gets a non-null cartId.
            val cartId = intent?.extras?.getString("cartId", "")
            bundle.putString("cartId", cartId)
        }

        if (bundle != null) {
            val softBundle = intent?.extras?.getBoolean("is_soft_bundle_journey", false) ?: false
            bundle.putBoolean("is_soft_bundle_journey", softBundle)
        }

        // Upper-casing lets the DTH check below use plain ==; the value is null when there is no
        // bundle or no product.
        var serviceType = (bundle?.getString("product")?.uppercase())
        // getBoolean gives false for a missing key, so this is null only when the bundle itself is
        // null.
        var isStandaloneAddonsJourney =
            bundle?.getBoolean("IS_POSTPAID_STANDALONE_ADDON_JOURNEY")


        if (bundle == null) {
            intent?.extras?.let { extras ->
                if (extras.getString("cartId") != null && extras.getString("actionName") == "cartBillSummary") {
                    replaceFragment(
                        ViewIds.container, OrderSummaryFragment(), true
                    ) {
                        // A fresh bundle carries only cartId and inbox; inbox may be null if the
                        // extra is absent.
                        val mBundle = Bundle().apply {
                            putString("cartId", extras.getString("cartId"))
                            putString("inbox", extras.getString("inbox"))
                        }
                        it.arguments = mBundle
                    }
                }
            }
        } else {
            if (serviceType == ServiceType.DTH.serviceType) {
                discoveryFragment = DthDiscoveryFragment()
                replaceFragment(ViewIds.container, discoveryFragment, true) {
                    it.arguments = bundle
                }
            } else {
                val serviceSubtype = bundle.getString("sub_product") ?: ""

                // The soft-bundle subtype is checked before actionName, so it wins even if
                // actionName is MESH_DISCOVERY.
                discoveryFragment = when (serviceSubtype) {
                    ServiceSubType.SOFT_BUNDLE.serviceSubType -> {
                        if (cartData.isFamilyJourneyEnabled()) {
                            SoftBundleFragmentV2()
                        } else {
                            SoftBundleFragment()
                        }
                    }

                    else -> {
                        when {
                            bundle.getString("actionName") == "MESH_DISCOVERY" -> {
                                MeshUpsFragment()
                            }

                            bundle.getString("actionName") == "UPS_DISCOVERY" -> {
                                UpsFragment()
                            }

                            // Either V2 action picks AddConnectionFragmentV2 whatever the family
                            // flag says.
                            bundle.getString("actionName") == "DISCOVERY_V2" ||
                                    bundle.getString("actionName") == "DISCOVERY_BOOSTER_V2" -> {
                                AddConnectionFragmentV2()
                            }

                              else -> {
                                // Example: with the family flag on and product "postpaid",
                                // serviceType becomes POSTPAID, which matches ignoring case. A
                                // dongle or COIP subtype, or a standalone add-on, then gives
                                // AddConnectionFragment, and any other subtype gives V2. HOME
                                // gives V2, while a null or other product gives
                                // AddConnectionFragment, since null.equals(x, true) is false.
                                if (cartData.isFamilyJourneyEnabled()) {
                                    if (serviceType.equals(
                                            ServiceType.POSTPAID.serviceType,
                                            true
                                        ) ||
                                        serviceType.equals(ServiceType.HOME.serviceType, true)
                                    ) {
                                        if (serviceType.equals(
                                                ServiceType.POSTPAID.serviceType,
                                                true
                                            )
                                        ) {
                                            // DONGLE_RETAIL and COIP are matched by displayName,
                                            // but DONGLE_COIP is matched by serviceSubType.
                                            if (serviceSubtype.equals(ServiceSubType.DONGLE_RETAIL.displayName, true) ||
                                                serviceSubtype.equals(ServiceSubType.DONGLE_COIP.serviceSubType, true) ||
                                                serviceSubtype.equals(ServiceSubType.COIP.displayName, true) ||
                                                isStandaloneAddonsJourney == true
                                            ) {
                                                AddConnectionFragment()
                                            } else {
                                                AddConnectionFragmentV2()
                                            }
                                        } else {
                                            AddConnectionFragmentV2()
                                        }
                                    } else AddConnectionFragment()
                                } else AddConnectionFragment()
                            }
                        }
                    }
                }
                // The same bundle, now holding the copied flags, becomes the arguments of
                // whichever fragment was chosen.
                replaceFragment(ViewIds.container, discoveryFragment, true) {
                    it.arguments = bundle
                }
            }
        }
    }

    fun setToolbarTitle(title: String) {
        // The toolbar is looked up in the base layout on every call and is not cached.
        findViewById<CyvoBexToolbar>(ViewIds.toolbar).setTitle(title)
    }
}
