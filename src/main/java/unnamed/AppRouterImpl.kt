/*
 * Routes screen changes for an Android app by activity class name, so no target screen class is
 * referenced at compile time. navigate takes a plain string or a Bundle and picks a target, the
 * extras to send and sometimes a request code, handing each launch to launchActivityWithClassName.
 * startActivityForResult builds a Fragment result launcher whose input also names the activity to
 * open. It remembers the last input so the success callback receives both the result Intent and
 * the request that produced it. The only state shared across calls is that remembered input, which
 * each launcher holds.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.cyvobex.cart_common.TASK
import com.cyvobex.cart_common.domain.SelectedPlanDetails
import com.cyvobex.cart_common.domain.sharedmodels.IntentData
import com.cyvobex.utility.AppRouter
import com.cyvobex.utility.LogoutManager
import com.cyvobex.utility.launchActivityWithClassName
import com.cyvobex.utility.putAppNameIntent
import java.io.Serializable

/**
 * Implements AppRouter; the injected LogoutManager is used only by the "logout" route in navigate.
 */
class AppRouterImpl constructor(
    private val logoutManager: LogoutManager
) : AppRouter {

    /**
     * Returns a launcher whose launch(input) opens the activity named by input; success runs only
     * when that activity finishes with RESULT_OK and returns a non-null Intent. Example: launch(x)
     * stores x and opens x.className; a RESULT_OK reply d calls success(d, x), while
     * RESULT_CANCELED calls nothing.
     */
    override fun <T> startActivityForResult(
        fragment: Fragment,
        success: (Intent, T) -> Unit
    ): ActivityResultLauncher<T> {
        // Captured by both the contract and the callback, so it links a result back to its
        // request; each launch overwrites it, so it always holds the most recent input of this
        // launcher.
        var intentData: T? = null
        // Created fresh on every call, so each returned launcher has its own contract and its own
        // intentData.
        val contract = object : ActivityResultContract<T, Intent?>() {
            override fun createIntent(context: Context, input: T): Intent {
                intentData = input
                // Input must be an IntentData, or the cast throws ClassCastException while the
                // launch is being built; requireContext throws if the fragment is no longer
                // attached.
                return Intent().setClassName(fragment.requireContext(), (input as IntentData).className)
            }
            // Maps every non-OK result code to null, so cancelled or failed screens never reach
            // success, even when they return data.
            override fun parseResult(resultCode: Int, result: Intent?): Intent? {
                return if (resultCode == Activity.RESULT_OK) result else null
            }
        }
        // As with any registerForActivityResult call, this must run before the fragment reaches
        // the STARTED state.
        return fragment.registerForActivityResult(contract) { intent ->
            intent?.let {
                // The unchecked cast is sound only because intentData was set by createIntent for
                // the same launch before any result could arrive.
                @Suppress("UNCHECKED_CAST")
                success(it, intentData as T)
            }
        }
    }

    /**
     * Target activities are held as plain strings, so the compiler cannot check that they exist; a
     * wrong name surfaces only when that route is launched.
     */
    private val cartMainActivityClass =
        "com.cyvobex.ecaf_cart.view.CartMainActivity"
    private val tasksActivityClass =
        "com.cyvobex.tasklist.presentation.view.tasks.TasksActivity"
    private val installationSlotBookingActivityClass =
        "com.cyvobex.cart.view.slot_booking.InstallationSlotBookingActivity"
    private val kycGroupActivityClass =
        "com.cyvobex.tasklist.presentation.view.KycGroupActivity"
    private val paymentActivityClass =
        "com.cyvobex.cart.payment.presentation.view.PaymentActivity"
    private val catalogActivityClass =
        "com.cyvobex.cart.view.change_upgrade_plan.CatalogActivity"
    private val recommendationActivityClass =
        "com.cyvobex.cart.view.recommendation.RecommendationActivity"
    private val cartActivityClass =
        "com.cyvobex.cart.view.CartActivity"
    private val sbOffersActivityClass =
        "com.cyvobex.cart.view.addconnection.softbundle.view.SBOffersActivity"
    private val emailActivy =
        "com.cyvobex.tasklist.presentation.view.EmailActivity"
    private val webViewActivityClass =
        "com.cyvobex.cart_common.presentation.views.WebViewActivity"
    private val dTHSelectActivityClass =
        "com.cyvobex.numberpicker.presentation.view.DTHSelectActivity"
    private val newConnectionActivityClass =
        "com.cyvobex.numberpicker.presentation.view.NumberPickerActivity"
    private val newConnectionActivityV2Class =
        "com.cyvobex.numberpicker.presentation.view.NumberPickerActivityV2"
    private val feasibilityActivityClass =
        "com.cyvobex.feasibility.presentation.view.FeasibilityByRSUActivity"
    private val upgradeToBlackActivityClass =
        "com.cyvobex.cart.view.catalog.UpgradeToBlackActivity"
    private val xsafefeasibilityActivityClass =
        "com.cyvobex.feasibility.presentation.view.XsafeFeasibilityActivity"
    private val recommendationUpgradeToBlackActivityClass =
        "com.cyvobex.cart.view.catalog.RecommendationUpgradeToBlackActivity"
    private val commercialActivityClass =
        "com.cyvobex.feasibility.presentation.view.CommercialTaskActivity"
    private val dthKycActivityClass =
        "com.cyvobex.cart.view.dth_plans.DthKycActivity"
    private val customerKycActivityClass =
        "com.cyvobex.kyc.view.KycActivity"
    private val crossellActivityClass =
        "com.cyvobex.tasklist.presentation.view.CrossellActivity"
    private val inboxActivityClass =
        "com.cyvobex.cart.view.inbox.InboxActivity"

    /**
     * Null args, types other than String or Bundle, and unknown strings or action names are all
     * ignored without launching anything.
     */
    override fun navigate(activity: Activity, args: Any?) {
        args?.let {
            when (args) {
                is String -> {
                    // String args select fixed routes that take no data beyond what the current
                    // activity's intent already holds.
                    when (args) {
                        "goHome" -> {
                            // Finish the whole task when an app name was passed in the intent
                            if (activity.intent.hasExtra("appName") &&
                                !activity.intent.getStringExtra("appName").isNullOrEmpty()
                            ) {
                                // finishAffinity closes this activity and those below it in the
                                // task with the same affinity, instead of opening the main cart
                                // screen. An appName extra of "" counts as absent, so that case
                                // takes the else branch.
                                activity.finishAffinity()
                            } else {
                                // CLEAR_TOP makes an existing copy of the main cart screen in the
                                // task come forward, and the activities above it are finished.
                                activity.launchActivityWithClassName(cartMainActivityClass) { val data = this
                                    data.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                }
                            }
                        }

                        "inbox" -> {
                            activity.launchActivityWithClassName(inboxActivityClass) { val intent = this
                                // Copies the current intent's "inbox" string forward; if it is
                                // missing, a null extra is put.
                                intent.putExtra("inbox", activity.intent.getStringExtra("inbox"))
                            }
                        }

                        "logout" -> {
                            // Hands the current activity to the logout manager; this router
                            // performs no navigation of its own afterwards.
                            logoutManager.logout(activity)
                        }

                        "cart" -> {
                            // The current activity is finished right after the launch, so it is
                            // removed from the back stack.
                            activity.launchActivityWithClassName(customerKycActivityClass) { putAppNameIntent(activity.intent, this) }
                            activity.finish()
                        }
                    }
                }

                is Bundle -> {
                    // Routes on the bundle's "actionName"; a missing key yields null, which
                    // matches no branch. Most branches forward the whole bundle as "bundleExtra",
                    // and some also copy single keys out of it as top-level extras.
                    when (args.getString("actionName")) {
                        "actionPlanChange" -> {
                            activity.launchActivityWithClassName(cartMainActivityClass) { val data = this
                                data.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                // The whole bundle rides along so the screen brought forward by
                                // CLEAR_TOP can read the plan change request.
                                data.putExtra("bundleExtra", args)
                            }
                        }

                        "navigateToTaskList" -> {
                            activity.launchActivityWithClassName(tasksActivityClass) { val data = this
                                data.putExtra("bundleExtra", args)
                                // Here and in several other branches, the current intent is passed
                                // with the new one to putAppNameIntent. The soft bundle, email,
                                // mesh/UPS, catalog and similar branches do not call it.
                                putAppNameIntent(activity.intent, data)
                            }
                        }

                        "navigateToSlotBooking" -> {
                            activity.launchActivityWithClassName(installationSlotBookingActivityClass) { val data = this
                                data.putExtra("bundleExtra", args)
                                putAppNameIntent(activity.intent, data)
                            }
                        }

                        "navigateToKycList" -> {
                            activity.launchActivityWithClassName(kycGroupActivityClass) { val data = this
                                // Only individual keys are copied here, not the bundle; absent
                                // keys become null extras.
                                data.putExtra("cartId", args.getString("cartId"))
                                data.putExtra("inbox", args.getString("inbox"))
                                putAppNameIntent(activity.intent, data)
                            }
                        }

                        "navigateToPayment" -> {
                            // Example: {actionName="navigateToPayment", cartId="C1"} gives cartId
                            // "C1", null alternatenumber and inbox, and isQREnable false, since
                            // getBoolean defaults to false.
                            activity.launchActivityWithClassName(paymentActivityClass) { val data = this
                                data.putExtra("cartId", args.getString("cartId"))
                                data.putExtra("alternatenumber",    args.getString("alternatenumber"))
                                data.putExtra("inbox", args.getString("inbox"))
                                data.putExtra("isQREnable", args.getBoolean("isQREnable"))
                                putAppNameIntent(activity.intent, data)
                            }
                        }

                        "addMoreServicesTask", "updatePlan" -> {
                            // Two action names share one target, and the same second argument of
                            // 2743 is used by most bundle routes below.
                            activity.launchActivityWithClassName(catalogActivityClass, 2743) { val data = this
                                data.putExtra("bundleExtra", args)
                            }
                        }

                        "recommendationTask" -> {
                            activity.launchActivityWithClassName(recommendationActivityClass, 2743) { val data = this
                                data.putExtra("bundleExtra", args)
                            }
                        }

                        "DISCOVERY", "DISCOVERY_V2" -> {
                            // Both discovery variants send identical extras;
                            // is_soft_bundle_journey is false when the bundle lacks it.
                            activity.launchActivityWithClassName(cartActivityClass, 2743) { val data = this
                                data.putExtra(
                                    "is_soft_bundle_journey",
                                    args.getBoolean("is_soft_bundle_journey")
                                )
                                data.putExtra("bundleExtra", args)
                                data.putExtra("cartId", args.getString("cartId"))
                                data.putExtra("cartSubItemId",
                                    args.getString("cartSubItemId"))
                                putAppNameIntent(activity.intent, data)
                            }
                        }

                        "DISCOVERY_BOOSTER_V2" -> {
                            activity.launchActivityWithClassName(cartActivityClass, 2743) { val data = this
                                // Unlike the plain discovery branch, this always sets
                                // editBoosterJourney to true and does not forward
                                // is_soft_bundle_journey.
                                data.putExtra("editBoosterJourney", true)
                                data.putExtra("bundleExtra", args)
                                data.putExtra("cartId", args.getString("cartId"))
                                data.putExtra("cartSubItemId",
                                    args.getString("cartSubItemId"))
                                putAppNameIntent(activity.intent, data)
                            }
                        }

                        "SOFT_BUNDLE_OFFERS" -> {
                            activity.launchActivityWithClassName(sbOffersActivityClass, 2743) { val data = this
                                data.putExtra("bundleExtra", args)
                                data.putExtra("cartId", args.getString("cartId"))
                                data.putExtra("cartSubItemId",
                                    args.getString("cartSubItemId"))
                            }
                        }

                        "EMAIL_ADDRESS" -> {
                            activity.launchActivityWithClassName(emailActivy, 2743) { val data = this
                                data.putExtra("bundleExtra", args)
                                data.putExtra("cartId", args.getString("cartId"))
                                data.putExtra("cartSubItemId",
                                    args.getString("cartSubItemId"))
                            }
                        }

                        "MESH_DISCOVERY", "UPS_DISCOVERY" -> {
                            // Same target and extras as DISCOVERY, but without
                            // is_soft_bundle_journey and without a putAppNameIntent call.
                            activity.launchActivityWithClassName(cartActivityClass, 2743) { val data = this
                                data.putExtra("bundleExtra", args)
                                data.putExtra("cartId", args.getString("cartId"))
                                data.putExtra("cartSubItemId",
                                    args.getString("cartSubItemId"))
                            }
                        }

                        "cartBillSummary" -> {
                            // Uses the overload without a second argument, and sets actionName
                            // explicitly instead of forwarding the bundle.
                            activity.launchActivityWithClassName(cartActivityClass) { val data = this
                                data.putExtra("cartId", args.getString("cartId"))
                                data.putExtra("inbox", args.getString("inbox"))
                                data.putExtra("actionName", "cartBillSummary")
                                putAppNameIntent(activity.intent, data)
                            }
                        }

                        "openWebView" -> {
                            // Only the bundle is forwarded, with no second argument.
                            activity.launchActivityWithClassName(webViewActivityClass) { val data = this
                                data.putExtra("bundleExtra", args)
                            }
                        }

                        // The branches keyed by TASK codes are matched against the code strings at
                        // run time, in the same when as the literal names.
                        TASK.DTH_KYC_INSTALLATION_ADDRESS.code -> {
                            activity.launchActivityWithClassName(dthKycActivityClass, 2743) { val data = this
                                data.putExtra("bundleExtra", args)
                                data.putExtra("cartId", args.getString("cartId"))
                                data.putExtra("cartSubItemId",
                                    args.getString("cartSubItemId"))
                            }
                        }

                        // This TASK code and the "Installation Address" action lead to the same
                        // target with the same extras.
                        TASK.DTH_INSTALLATION_ADDRESS.code -> {
                            activity.launchActivityWithClassName(dTHSelectActivityClass, 2743) { val data = this
                                data.putExtra("bundleExtra", args)
                            }
                        }

                        TASK.CROSSELL.code -> {
                            activity.launchActivityWithClassName(crossellActivityClass, 2743) { val data = this
                                data.putExtra("bundleExtra", args)
                            }
                        }

                        "NEW_CONNECTION" -> {
                            activity.launchActivityWithClassName(newConnectionActivityClass, 2743) { val data = this
                                data.putExtra("bundleExtra", args)
                            }
                        }

                        "NEW_CONNECTION_V2" -> {
                            activity.launchActivityWithClassName(newConnectionActivityV2Class, 2743) { val data = this
                                data.putExtra("bundleExtra", args)
                            }
                        }

                        "FEASIBILITY" -> {
                            activity.launchActivityWithClassName(feasibilityActivityClass, 2743) { val data = this
                                data.putExtra("bundleExtra", args)
                            }
                        }

                        "COMMERCIAL" -> {
                            activity.launchActivityWithClassName(commercialActivityClass, 2743) { val data = this
                                data.putExtra("bundleExtra", args)
                            }
                        }

                        "UpgradeToBlack" -> {
                            // Uses 4434 as the second argument, as does the "Recommendation"
                            // branch, instead of 2743.
                            activity.launchActivityWithClassName(upgradeToBlackActivityClass, 4434) { val data = this
                                // Non-nullable cast: the bundle must hold a Serializable under
                                // "eligibleCartSubItem", or the cast throws inside the launch
                                // block.
                                val eligibleCartSubItem = args.get("eligibleCartSubItem") as Serializable
                                data.putExtra("bundleExtra", args)
                                data.putExtra("cartId", args.getString("cartId"))
                                data.putExtra("eligibleCartSubItem", eligibleCartSubItem)
                            }
                        }

                        "Eligibility", "Add To Bill" -> {
                            // Two action names, one target; only the bundle is forwarded.
                            activity.launchActivityWithClassName(xsafefeasibilityActivityClass, 2743) { val data = this
                                data.putExtra("bundleExtra", args)
                            }
                        }

                        "Installation Address" -> {
                            activity.launchActivityWithClassName(dTHSelectActivityClass, 2743) { val data = this
                                data.putExtra("bundleExtra", args)
                            }
                        }

                        "Recommendation" -> {
                            activity.launchActivityWithClassName(recommendationUpgradeToBlackActivityClass, 4434) { val data = this
                                // Safe cast here, so a missing or non-Serializable value becomes a
                                // null extra instead of an exception.
                                val eligibleCartSubItem = args.get("eligibleCartSubItem") as? Serializable
                                data.putExtra("bundleExtra", args)
                                data.putExtra("cartId", args.getString("cartId"))
                                data.putExtra("eligibleCartSubItem", eligibleCartSubItem)
                                // A missing value passes as null, but a value of any other type
                                // throws ClassCastException.
                                data.putExtra("selectedPlanDetail",
                                    args.get("selectedPlanDetail") as SelectedPlanDetails?)
                                // getDouble returns 0.0 when the key is absent, so a missing price
                                // arrives as 0.0, not as a missing extra.
                                data.putExtra("selectedPrice",
                                    args.getDouble("selectedPrice"))
                                // lobList is copied as a string; a missing key gives a null extra.
                                data.putExtra("lobList", args.getString("lobList"))
                            }
                        }
                    }
                }
            }
        }
    }
}
