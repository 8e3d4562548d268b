/*
 * Shows a cart's tasks as a swipe-to-refresh list and sends each tap to the screen that completes
 * it. onCreate injects dependencies using the cartId in the "bundleExtra" bundle. setupTaskList
 * then asks TaskListViewModel for the task list, builds the adapter with two click callbacks and
 * subscribes to the view model's LiveData streams. Each tasks update rebuilds productItemList in
 * place; the adapter and every click handler index that list by position, and the update also sets
 * the proceed button and the upgrade banner. Most taps end in appRouter.navigate with a Bundle
 * keyed by "actionName", often after an eKYC check or an open-status dialog.
 */
package com.cyvobex.tasklist.presentation.view.tasks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cyvobex.cart_common.TASK
import com.cyvobex.cart_common.domain.ConvertToBlack
import com.cyvobex.cart_common.domain.EligibleItem
import com.cyvobex.cart_common.domain.ProductItem
import com.cyvobex.cart_common.domain.SelectedPlanDetails
import com.cyvobex.cart_common.domain.TaskGroups
import com.cyvobex.cart_common.domain.TasksData
import com.cyvobex.cart_common.domain.sharedmodels.PromoOffer
import com.cyvobex.cart_common.domain.sharedmodels.UserAddress
import com.cyvobex.tasklist.R
import com.cyvobex.tasklist.presentation.models.ViewEvent
import com.cyvobex.tasklist.presentation.view.SoftBundleConsentActivity
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.AppRouter
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.cyvobex.utility.gone
import com.cyvobex.utility.launchActivityWithClassName
import com.cyvobex.utility.putAppNameIntent
import com.cyvobex.utility.putFeatureNameIntent
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_tasks.*
import unnamed.AddressInfoBottomSheet
import unnamed.AddressSelectionSheet
import unnamed.TaskListAdapter
import unnamed.TaskListComponent
import unnamed.TaskListViewModel
import unnamed.UpgradeToBlackSheet
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showProgress

/**
 * The synthetic view properties from activity_tasks (toolbar, swipeRefresh, tasksRv, proceedBt,
 * updateIv, upgradeBlack, referralText) work only after setContentView has run in onCreate.
 */
class TasksActivity : AppCompatActivity() {

	/**
	 * Holds the removal-confirmation dialog that showActivityAlertDialog returns; it is assigned
	 * only in the "Remove" branch of onTaskClickListener.
	 */
	var dialog: AlertDialog? = null
	/**
	 * Kept so that the referral dialog's own Continue callback can dismiss it; other classes can
	 * read it, but only this class assigns it.
	 */
	var referralDialog: AlertDialog? = null
		private set
	/**
	 * Description of the first promo offer of the latest item that has offers; an empty or null
	 * value hides referralText.
	 */
	private var referralMessage: String? = null
	private var appName: String? = null
	/**
	 * Raw productItems of the last TasksData; it stays null until the first update and feeds the
	 * postpaid plan lookup in the "Update to Black" action.
	 */
	var productItems: ArrayList<ProductItem>? = null
		private set
	/**
	 * True when any item's subLob matches SOFT_BUNDLE, ignoring case; every tasks update
	 * recomputes it, and it is sent as "is_soft_bundle_journey".
	 */
	private var softBundleJourney = false

	@Inject
	lateinit var appRouter: AppRouter

	companion object {
		/**
		 * Request code for SoftBundleConsentActivity, started from the eligibleItemsData observer;
		 * onActivityResult matches against it.
		 */
		private const val SEARCH_REQUEST_CODE = 4434
	}

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	/**
	 * Assigned in onCreate only after injection has supplied viewModelFactory; reading it before
	 * then throws UninitializedPropertyAccessException.
	 */
	lateinit var taskListViewModel: TaskListViewModel
	private var adapter: TaskListAdapter? = null

	private var lastConvertToBlack: ConvertToBlack? = null
	/**
	 * ConvertToBlack from the last update whose showUpgradeToBlack was true; it is assigned only
	 * in that case, so an update with the flag false leaves the earlier value in place.
	 */
	private var upgradeToBlack: ConvertToBlack? = null

	/**
	 * Set by onActivityResult when the consent screen returns and the first item has promo offers;
	 * showReferralOffer clears it after showing the dialog once.
	 */
	private var showReferralDialog = false

	/**
	 * This one list instance is given to TaskListAdapter and is cleared and refilled in place,
	 * never replaced, so adapter positions always index the same list the click callbacks read.
	 */
	private val productItemList = ArrayList<ProductItem>()
	/** The listed items under the name that the task navigators (GenericTaskNavigator ...) read. */
	val productList: ArrayList<ProductItem> get() = productItemList
	/** The cart's items under the name that TaskGroupV2ClickHandler reads. */
	val services: ArrayList<ProductItem>? get() = productItems
	/**
	 * Cart sub item of the last tapped task group or "Update" action; onActivityResult passes it
	 * to the refetch.
	 */
	private var selectedSubItemId: String? = null

	/**
	 * Non-null when the activity was started with an "inbox" extra; it changes back handling and
	 * is forwarded to the bill summary and the consent intent.
	 */
	private var inbox: String? = null

	/**
	 * siNumber, parentLob and rtn are filled from the clob of tasks in a closed "Add To Bill"
	 * group of an XSAFE item; the "Installation Address" tap fetches addresses only when siNumber
	 * and parentLob are both set.
	 */
	private var siNumber: String? = null
	private var parentLob: String? = null
	private var rtn: String? = null
	private var id: String? = null
	/**
	 * Set in the same "Installation Address" branch that requests the address list, so it is
	 * assigned before the address sheet that leads to onAddressSelected can appear.
	 */
	lateinit var xsafeAddressTaskId: String


	/**
	 * Order matters here: the layout is set first so the synthetic views exist, then
	 * handleIncomingCart injects appRouter and viewModelFactory. Without a cartId nothing is
	 * injected, so the early return skips all setup and only the exit dialog remains.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_tasks)
		handleIncomingCart()
		if (!::viewModelFactory.isInitialized) return
		taskListViewModel =
			ViewModelProviders.of(this, viewModelFactory).get(TaskListViewModel::class.java)
		setupTaskList()
		// A pull-to-refresh sends the same fetch event as the first load; onTasksDataReceived
		// stops the spinner when data arrives.
		swipeRefresh.setOnRefreshListener {
			reloadTaskList()
		}

		// These extras come from the activity's own intent, not from the "bundleExtra" bundle that
		// carries cartId.
		if (intent.hasExtra("inbox")) inbox = intent.getStringExtra("inbox")
		if (intent.hasExtra("appName")) appName = intent.getStringExtra("appName")
	}

	/**
	 * Runs once from onCreate. It requests the task list, wires both adapter callbacks, registers
	 * the observers and attaches the button listeners.
	 */
	private fun setupTaskList() {
		//Toolbar
		toolbar.setTitle("Tasks")
		toolbar.setOnNavigationClickListener {
			onBackPressed()
		}
		// The same soft-bundle scan runs again over fresh data in onTasksDataReceived on every
		// update.
		for (data in productItemList) {
			if (data.subLob.equals(ServiceSubType.SOFT_BUNDLE.serviceSubType, ignoreCase = true)) {
				softBundleJourney = true
			}
		}
		//Recycler View
		taskListViewModel.handleViewEvent(ViewEvent.FetchTaskListEvent("taskFetch"))
		// The adapter passes a row position and a task-group index. An index below zero means the
		// row itself (an add-more or task row) was tapped, not one of its groups. Both values
		// index productItemList as it was last refilled.
		val onClickCallback: (adapterPosition: Int, taskGroupIndex: Int) -> Unit =
			{ adapterPosition, taskGroupIndex ->
				if (taskGroupIndex >= 0) {
					// Remembered so that the refetch after returning from the next screen can
					// target this sub item.
					selectedSubItemId = productItemList[adapterPosition].cartSubItemId
					// Dispatches on the group's type string; unknown types fall to the generic
					// navigation branch at the end.
					when (productItemList[adapterPosition].taskGroups!![taskGroupIndex].type) {
						"NEW_CONNECTION" -> {
							val taskType = productItemList[adapterPosition].lob
							// For a HOME lob, requireEkycForService checks POSTPAID eligibility
							// instead of HOME.
							requireEkycForService(taskType) { TaskGroupClickHandler(this, adapterPosition, taskGroupIndex).invoke() }
						}

						"NEW_CONNECTION_V2" -> {
							val taskType = productItemList[adapterPosition].lob
							requireEkycForService(taskType) { TaskGroupV2ClickHandler(this, adapterPosition, taskGroupIndex).invoke() }
						}

						// DTH items are checked against their own lob; other lobs go through
						// requireHomeEkyc, which for HOME needs both DTH and BROADBAND.
						TASK.DTH_INSTALLATION_ADDRESS.code -> {
							if (productItemList[adapterPosition].lob
									.equals(ServiceType.DTH.displayName, ignoreCase = true)
							) {
								val taskType = productItemList[adapterPosition].lob
								requireEkycVerified(taskType) { DthInstallationAddressTaskGroupClickHandler(this, adapterPosition, taskGroupIndex).invoke() }
							} else {
								val taskType = productItemList[adapterPosition].lob
								requireHomeEkyc(taskType) { InstallationAddressTaskGroupClickHandler(this, adapterPosition, taskGroupIndex).invoke() }
							}
						}

						TASK.FEASIBILITY.code -> {
							// Feasibility always checks BROADBAND eligibility, whatever the item's
							// lob.
							requireBroadbandEkyc { BroadbandFeasibilityTaskGroupClickHandler(this, adapterPosition, taskGroupIndex).invoke() }
						}

						"Eligibility", "Add To Bill" -> {
							// Collects the type of each group renamed to the merged display name
							// in onTasksDataReceived, each followed by "Eligibility"; a single
							// renamed "Add To Bill" group gives ["Add To Bill", "Eligibility"].
							val type = ArrayList<String>()
							productItemList[adapterPosition].taskGroups?.forEach {
								if (it.displayName == "ELIGIBILITY & ADD CAMERAS") {
									type.add(it.type)
									type.add("Eligibility")
								}
							}
							appRouter.navigate(this, Bundle().apply {
								putString(
									"actionName", productItemList[adapterPosition].taskGroups!![taskGroupIndex]
										.type
								)
								putSerializable("TaskTypeList", type)
								putString("cartId", taskListViewModel.cartId)
								putString(
									"product",
									productItemList[adapterPosition].lob
								)
								putString(
									"sub_product",
									productItemList[adapterPosition].subLob
								)
								putBoolean(
									"is_soft_bundle_journey",
									softBundleJourney
								)
								putString(
									"task_status",
									productItemList[adapterPosition].taskGroups?.get(taskGroupIndex)?.status
								)
								// A row with a non-blank parentSubItemId reports the parent's id
								// as cartSubItemId; otherwise the first task's sub item id is
								// used, falling back to the row's own id.
								if (!productItemList[adapterPosition].parentSubItemId.isNullOrBlank()) {
									val parentSubItemId = productItemList[adapterPosition].parentSubItemId
										?: productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0]
											.cartSubItemId
									putString(
										"cartSubItemId",
										parentSubItemId
									)
								} else {
									putString(
										"cartSubItemId",
										productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0]
											.cartSubItemId
											?: productItemList[adapterPosition].cartSubItemId
									)
								}
								putString(
									"taskid",
									productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0]
										.taskId
								)
							})
						}

						"Installation Address" -> {

							// Does nothing until a closed "Add To Bill" group has supplied
							// siNumber and parentLob in onTasksDataReceived.
							if (siNumber != null && parentLob != null) {

								var xsafeSINumber: String = siNumber!!

								// For a postpaid parent the number is trimmed and prefixed with
								// "91", so " 12345 " becomes "9112345"; other parents send it
								// untrimmed.
								if (parentLob == ServiceType.POSTPAID.serviceType) {
									xsafeSINumber = "91" + xsafeSINumber.trim()
								}

								// The address comes back through addressData;
								// onAddressDataReceived then opens the selection sheet.
								taskListViewModel.handleViewEvent(ViewEvent.FetchAddressListEvent(
										"installationAddress",
										xsafeSINumber,
										parentLob!!,
										ServiceType.XSAFE.serviceType
									)
								)

								// Stored for the UpdateXsafeAddressEvent that onAddressSelected
								// sends once the user confirms.
								xsafeAddressTaskId = productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0].taskId
							}
						}


						else -> {
							// Generic route. It carries the first task's id and sub item, and
							// flags a postpaid standalone add-on when checkPostpaidStandaloneAddon
							// matches.
							appRouter.navigate(this, Bundle().apply {
								putString(
									"actionName", productItemList[adapterPosition].taskGroups!![taskGroupIndex]
										.type
								)
								putString("cartId", taskListViewModel.cartId)
								putString(
									"product",
									productItemList[adapterPosition].lob
								)
								putString(
									"sub_product",
									productItemList[adapterPosition].subLob
								)
								putBoolean(
									"is_soft_bundle_journey",
									softBundleJourney
								)
								putString(
									"cartSubItemId",
									productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0]
										.cartSubItemId
										?: productItemList[adapterPosition].cartSubItemId
								)
								putString(
									"taskid",
									productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0]
										.taskId
								)
								putBoolean(
									"IS_POSTPAID_STANDALONE_ADDON_JOURNEY",
									checkPostpaidStandaloneAddon(
										productItemList[adapterPosition].lob,
										productItemList[adapterPosition].taskGroups!![taskGroupIndex]
											.tasks[0].connectionType
									)
								)
							})
						}
					}
				} else {
					// Row taps without a group: an add-more row opens the add-more services flow,
					// and a task row opens recommendations; any other item type is ignored.
					if (productItemList[adapterPosition].itemType == TaskListAdapter.TYPE_ADD_MORE) {
						appRouter.navigate(this, Bundle().apply {
							putString("actionName", "addMoreServicesTask")
							putBoolean("xsafeAddOn", true)
							putBoolean("tocAddOn", true)
							putString("cartId", taskListViewModel.cartId)
						})
					} else if (productItemList[adapterPosition].itemType == TaskListAdapter.TYPE_TASK) {
						// Joins the lob of every non-cross-sell header row with commas and sums
						// their prices; headers POSTPAID at 499.0 and DTH at 300.0 give
						// "POSTPAID,DTH" and 799.0. With no such rows the values stay "" and 0.0.
						var cartProducts: String? = ""
						var cartTotalAmount = 0.0
						for (cartItem in productItemList) {
							if (!cartItem.isCrossSell && cartItem.itemType == TaskListAdapter.TYPE_HEADER) {
								if (cartProducts.isNullOrEmpty()) {
									cartProducts = cartItem.lob
								} else {
									cartProducts += "," + cartItem.lob
								}
								cartTotalAmount += cartItem.price
							}
						}
						appRouter.navigate(this, Bundle().apply {
							putString("actionName", "recommendationTask")
							putString("cartId", taskListViewModel.cartId)
							putString("cartProducts", cartProducts)
							putDouble("cartTotalAmount", cartTotalAmount)
						})
					}
				}
			}

		// Handles the per-item action buttons by their label; any action other than the three
		// below is ignored.
		val onTaskClickListener: (action: String, lob: String, subItemId: String, promoOffers: List<PromoOffer>?) -> Unit =
			{ action, lob, subItemId, promoOffers ->
				when (action) {
					"Update to Black" -> {
						// Works only when the stored upgradeToBlack lists the tapped subItemId
						// among its eligible sub items; just that one item is sent on.
						val convertToBlack = upgradeToBlack
						val eligibleItemList =
							convertToBlack?.eligibleCartSubItems
						if (convertToBlack != null && eligibleItemList != null && eligibleItemList.size > 0) {
							val updatedCartSubItem = ArrayList(eligibleItemList)
							val selectedEligibleItem: EligibleItem? = updatedCartSubItem.firstOrNull { it.cartSubItemId == subItemId }
							if (selectedEligibleItem != null) {
								val eligibleCartSubItem = ArrayList<EligibleItem>()
								eligibleCartSubItem.add(selectedEligibleItem)
								var updateToBlack = "UpgradeToBlack"
								// With the family journey enabled, the route name becomes
								// "Recommendation".
								if (taskListViewModel.isFamilyJourneyEnabled()) {
									updateToBlack = "Recommendation"
								}

								val selectedPlanDetails: SelectedPlanDetails? = findPostpaidPlan(productItems)

								val lobList = taskListViewModel.joinPostpaidServices(productItems)
								// The price is computed over the copy of all eligible items, not
								// only the selected one.
								val selectedPrice = taskListViewModel.getPostpaidPrice(updatedCartSubItem)
								appRouter.navigate(this, Bundle().apply {
									putString("actionName", updateToBlack)
									putString("cartId", taskListViewModel.cartId)
									putParcelable("selectedPlanDetail", selectedPlanDetails)
									putSerializable(
										"eligibleCartSubItem",
										eligibleCartSubItem
									)
									putDouble("selectedPrice", selectedPrice)
									putString("lobList", lobList)
								})
							}
						}
					}

					"Update" -> {
						selectedSubItemId =
							subItemId
						appRouter.navigate(this, Bundle().apply {
							putString("actionName", "updatePlan")
							putString("product", lob)
							putString("cartId", taskListViewModel.cartId)
							putString("cartSubItemId", subItemId)
						})
					}

					"Remove" -> {
						// An item that carries promo offers needs confirmation, because removing
						// it drops the referral benefits; other items are deleted at once. If the
						// user does not confirm, the cart is left as it is.
						if (!promoOffers.isNullOrEmpty()) {
							dialog = showActivityAlertDialog("Are you sure?", "You are removing the initially " +
										"requested  product/service from this cart, hence Customer will loose all " +
										"Referral benefits. Please inform customer before proceeding further.",
								positiveBtnText = "Continue", negativeBtnText = "Cancel"
							) { isConfirmed ->
								if (isConfirmed) {
									taskListViewModel.handleViewEvent(ViewEvent.DeleteItemEvent("Remove", subItemId))
								}
							}
						} else {
							val removeItemEvent = ViewEvent.DeleteItemEvent("Remove", subItemId)
							taskListViewModel.handleViewEvent(removeItemEvent)
						}
					}
				}
			}

		// Built over the same productItemList instance that onTasksDataReceived refills.
		adapter = TaskListAdapter(productItemList, onClickCallback, onTaskClickListener)
		tasksRv.adapter = adapter
		// Registered after the adapter exists, because onTasksDataReceived calls
		// adapter!!.notifyDataSetChanged().
		observeViewModel()
		// Proceed is enabled only when the last update reported isAllTaskDone.
		proceedBt.setOnClickListener {
			onProceedClicked(it)
		}
		updateIv.setOnClickListener {
			upgradeToBlack()
		}
	}

	/**
	 * Opens the sheet only when the stored ConvertToBlack allows it; before any such update the
	 * field is null and nothing happens.
	 */
	private fun upgradeToBlack() {
		val convertToBlack = upgradeToBlack
		if (convertToBlack != null && convertToBlack.showUpgradeToBlack) {
			UpgradeToBlackSheet(this).show()
		}
	}

	/**
	 * Reads "bundleExtra", using an empty Bundle when it is absent. With a cartId it builds
	 * TaskListComponent, passing the cartId to setBaseUrl, and injects this activity. Without one
	 * it shows an exit dialog that finishes the activity, and nothing is injected.
	 */
	private fun handleIncomingCart() {
		(intent.getBundleExtra("bundleExtra") ?: Bundle()).apply {
			if (getString("cartId") != null) TaskListComponent.createBuilder()
				.setContext(applicationContext).setApplication(application)
				.setBaseUrl(getString("cartId")!!)
				.build().injectTasks(this@TasksActivity)
			else this@TasksActivity.showActivityAlertDialog(
				"Error!",
				"CartId is missing.", positiveBtnText = "Exit"
			) {
				finish()
			}
		}
	}

	private fun observeViewModel() {
		taskListViewModel.tasksData.observe(this) { tasksData: TasksData? ->
			onTasksDataReceived(tasksData)
		}
		taskListViewModel.addressData.observe(this) { address: UserAddress? ->
			onAddressDataReceived(address)
		}
		// LOGOUT, SESSION_EXPIRED and ERROR are all handled the same way: hide progress and show
		// the message. Any other state is ignored.
		taskListViewModel.globalStateData.observe(this) { globalState: GlobalState ->
			when (globalState.state) {
				State.LOGOUT, State.SESSION_EXPIRED, State.ERROR -> {
					dismissProgress()
					showActivityAlertDialog(
						message = globalState.message
					)
				}

				State.SUCCESS -> {
					dismissProgress()
				}

				State.LOADING -> {
					showProgress()
				}

				else -> {
				}
			}
		}
		// Fires after proceed asks for eligible items; the emitted value itself is not used. It
		// copies the app name and, when opened from the inbox, the feature name from this
		// activity's intent, then clears booster data.
		taskListViewModel.eligibleItemsData.observe(this) { eligibleCartSubItems ->
			startActivityForResult(Intent(
					this,
					SoftBundleConsentActivity::class.java)
				.apply {
					putExtra("cartId", taskListViewModel.cartId)
					this@TasksActivity.intent.putAppNameIntent(this)
					if (inbox != null) putFeatureNameIntent(this@TasksActivity.intent)
				},
				SEARCH_REQUEST_CODE,
				null
			)
			taskListViewModel.getTaskListConfig().clearBoosterData()
		}
		// Only a true value leads to the bill summary; false is ignored.
		taskListViewModel.booleanEvent.observe(this) { isDataCleared ->
			if (isDataCleared) {
				navigateToBillSummary()
			}
		}
	}

	/**
	 * Rebuilds the list from each update and sets the proceed button, the referral text and the
	 * upgrade banner.
	 */
	private fun onTasksDataReceived(tasksData: TasksData?) {
		dismissProgress()
		if (swipeRefresh.isRefreshing) {
			swipeRefresh.isRefreshing = false
		}
		tasksData?.let {
			// The raw list is kept as it came, while productItemList is rebuilt from the same
			// items below.
			productItems = tasksData.productItems
			proceedBt.isEnabled = tasksData.isAllTaskDone
			productItemList.clear()
			// Reset before scanning, so the flag reflects only this update's items.
			softBundleJourney = false
			// Before any item with offers is found, each item without offers hides referralText;
			// after one is found, later items no longer hide it. Items [none, offer, none] give
			// hidden, shown, still shown.
			var foundCTB = false
			for (cartItem in it.productItems) {
				if (cartItem.subLob.equals(ServiceSubType.SOFT_BUNDLE.serviceSubType, ignoreCase = true)) {
					softBundleJourney = true
				}
				if (!cartItem.promoOffers.isNullOrEmpty()) {
					showReferralOffer(cartItem.promoOffers, cartItem.referralConversionMessage)
					foundCTB = true
				} else if (!foundCTB) {
					referralText.gone()
				}

				// XSAFE items get their Eligibility and Add To Bill groups merged, and their
				// remaining-task count recomputed.
				if (cartItem.lob == ServiceType.XSAFE.serviceType) {
					var addMore: TaskGroups? = null


					// Eligibility and Add To Bill are shown as one merged task group
					cartItem.taskGroups?.forEach {

						// This check runs before the group's status may be overwritten below. If
						// the group has several tasks, the last task's clob values win.
						if (it.type == "Add To Bill"
							&& it.status == "Closed") {
							for (task in it.tasks) {
								id = task.clob?.pinCode
								rtn = task.clob?.rtn
								siNumber = task.clob?.siNumber
								parentLob = task.clob?.parentLob
							}
						}

						// Looked up again on each pass, so after one group is renamed, later
						// passes find it. For groups [Eligibility (Open), Add To Bill (Closed)]:
						// Eligibility is renamed, then Add To Bill is renamed and takes status
						// Open, and the Eligibility group is removed below.
						addMore = cartItem.taskGroups?.find {
							(it.displayName == "ELIGIBILITY & ADD CAMERAS"
									)
						}
						if ((it.type == "Eligibility" || it.type == "Add To Bill"
							) && addMore == null
						) {
							it.displayName = "ELIGIBILITY & ADD CAMERAS"
						} else if ((it.type == "Eligibility" || it.type == "Add To Bill"
							) && addMore != null
						) {
							it.displayName = "ELIGIBILITY & ADD CAMERAS"
							it.status = addMore!!.status
						}

					}
					cartItem.taskGroups?.remove(addMore)
					// Recount for XSAFE items: only visible groups that are not "Closed" (ignoring
					// case) count. This loop can set isAllTasksDoneForItem to false but never to
					// true.
					cartItem.remainingTasks = 0
					cartItem.taskGroups?.forEach {
						if (!(it.status.equals("Closed", ignoreCase = true))) {
							if (it.isVisible) {
								cartItem.isAllTasksDoneForItem = false
								cartItem.remainingTasks = cartItem.remainingTasks + 1
							}
						}
					}

				}
			}
			// The first product item, when present, is always shown expanded.
			it.productItems.firstOrNull()?.isExpanded = true
			productItemList.addAll(it.productItems)
			// The whole list changed, so the adapter is told to redraw everything.
			adapter!!.notifyDataSetChanged()
		}
		// The banner appears only when convertToBlack.showUpgradeToBlack is set; the label reads
		// "recommendation" only when the family journey is enabled and the data marks a family
		// journey.
		if (tasksData!!.convertToBlack.showUpgradeToBlack) {
			upgradeToBlack = tasksData.convertToBlack
			lastConvertToBlack = tasksData.convertToBlack
			upgradeBlack.visibility = View.VISIBLE

			if (taskListViewModel.isFamilyJourneyEnabled() && tasksData.isAirtelFamilyJourney) {
				upgradeBlack.findViewById<AirtelTextView>(R.id.lobTv).text = getString(R.string.text_recommendation)
			} else {
				upgradeBlack.findViewById<AirtelTextView>(R.id.lobTv).text = getString(R.string.text_upgrade_black)
			}
			// With the family journey enabled and the postpaid plan opted into upsell, the
			// indicator is green and a click is bound. Otherwise eligible items give a disabled
			// indicator, a click and a hidden cross-sell text; with no eligible items the
			// indicator is green, the text is visible and no click is bound in this pass.
			if (taskListViewModel.isFamilyJourneyEnabled()) {
				val selectedPlanDetails = findPostpaidPlan(tasksData.productItems)
				if (selectedPlanDetails != null && selectedPlanDetails.isUserOptedForUpsell == true) {
					upgradeBlack.findViewById<ImageView>(R.id.indicator).setImageResource(R.drawable.ic_circle_green)
					bindUpgradeBlackClick(tasksData)
				} else {
					if (tasksData.convertToBlack.eligibleCartSubItems.size > 0) {
						bindUpgradeBlackClick(tasksData)
						upgradeBlack.findViewById<ImageView>(R.id.indicator)
							.setImageResource(R.drawable.ic_circle_disable)
						upgradeBlack.findViewById<AirtelTextView>(R.id.crosssellTv).visibility = View.GONE
					} else {
						upgradeBlack.findViewById<ImageView>(R.id.indicator).setImageResource(R.drawable.ic_circle_green)
						upgradeBlack.findViewById<AirtelTextView>(R.id.crosssellTv).visibility = View.VISIBLE
					}
				}
			} else {
				if (tasksData.convertToBlack.eligibleCartSubItems.size > 0) {
					bindUpgradeBlackClick(tasksData)
					upgradeBlack.findViewById<ImageView>(R.id.indicator).setImageResource(R.drawable.ic_circle_disable)
					upgradeBlack.findViewById<AirtelTextView>(R.id.crosssellTv).visibility = View.GONE
				} else {
					upgradeBlack.findViewById<ImageView>(R.id.indicator).setImageResource(R.drawable.ic_circle_green)
					upgradeBlack.findViewById<AirtelTextView>(R.id.crosssellTv).visibility = View.VISIBLE
				}
			}
		} else {
			upgradeBlack.visibility = View.GONE
		}
	}


	/**
	 * Wraps the one fetched address into a one-item list for the sheet. addressLine joins the
	 * non-blank lines with trailing spaces, and fullAddress appends city, state, country and
	 * pincode; lines "A" and "C" with pincode 12345 give "A C  city state country 12345".
	 */
	private fun onAddressDataReceived(address: UserAddress?) {
		dismissProgress()
		address?.let {
			val addressList: MutableList<UserAddress> = ArrayList()
			var addressLine = ""
			addressLine += address.addressLine1.toString() + " "
			if (!address.addressLine2.isNullOrBlank()) addressLine += address.addressLine2.toString() + " "
			if (!address.addressLine3.isNullOrBlank()) addressLine += address.addressLine3.toString() + " "
			val fullAddress: String = (addressLine + " " + address.city + " " + address.state
					+ " " + address.country + " " + address.pincode)

			addressList.add(
				UserAddress(
					address.pincode,
					addressLine,
					address.addressGroup,
					ServiceType.XSAFE.serviceType,
					"",
					address.addressLine1,
					address.addressLine2,
					address.addressLine3,
					address.city,
					address.state,
					address.country,
					fullAddress
				)
			)
			// Picking an address leads to onAddressSelected; adding a new one opens
			// AddressInfoBottomSheet.
			AddressSelectionSheet(
				this,
				addressList,
				::onAddressSelected,
				::addNewAddress
			).display()
		}
	}

	private fun addNewAddress() {
		AddressInfoBottomSheet(this, true).showSheet()
	}

	/**
	 * After confirmation the chosen address is serialized to JSON with Gson and sent with cartId
	 * and xsafeAddressTaskId; progress stays up until globalStateData reports a state that hides
	 * it.
	 */
	private fun onAddressSelected(address: UserAddress) {
		address.addressGroup?.length
		val INSTALLATION_LABEL = "Confirmation"
		val addressText = "Selected Xsafe Installation Address  : ${address.fullAddress.toString()}"

		showActivityAlertDialog(
			INSTALLATION_LABEL,
			addressText,
			positiveBtnText = "Continue",
			negativeBtnText = "Cancel"
		) { selectedAddress ->
			if (selectedAddress) {
				showProgress()
				val addressString = Gson().toJson(address)
				taskListViewModel.handleViewEvent(ViewEvent.UpdateXsafeAddressEvent(taskListViewModel.cartId, xsafeAddressTaskId, addressString))

			}


		}
	}




	/**
	 * When the group is Open, its scheduledDescription is shown first, then the screen navigates.
	 * cartSubItemId prefers the row's id over the first task's, which is the reverse of the
	 * generic branch in onClickCallback.
	 */
	private inner class NewConnectionTaskGroupClickHandler(
		private val activity: TasksActivity,
		private val adapterPosition: Int,
		private val taskGroupIndex: Int
	) {
		fun invoke() {
			activity.proceedWithOpenStatus(
				activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].scheduledDescription,
				activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].status
			) {
				activity.appRouter.navigate(activity, Bundle().apply {
					putString(
						"actionName", activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].type
					)
					putString("cartId", activity.taskListViewModel.cartId)
					putString("product", activity.productItemList[adapterPosition].lob)
					putString("sub_product", activity.productItemList[adapterPosition].subLob)
					putBoolean("IS_POSTPAID_STANDALONE_ADDON_JOURNEY", activity.checkPostpaidStandaloneAddon(activity.productItemList[adapterPosition].lob, activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0].connectionType))
					putBoolean("is_soft_bundle_journey", activity.softBundleJourney)
					putString("taskid", activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0].taskId)
					putString(
						"cartSubItemId",
						activity.productItemList[adapterPosition].cartSubItemId
							?: activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0].cartSubItemId
					)
				})
			}
		}
	}

	private inner class NewConnectionV2TaskGroupClickHandler(
		private val activity: TasksActivity,
		private val adapterPosition: Int,
		private val taskGroupIndex: Int
	) {
		fun invoke() {
			activity.proceedWithOpenStatus(
				activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].scheduledDescription,
				activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].status
			) {
				activity.appRouter.navigate(activity, Bundle().apply {
					putString(
						"actionName", activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].type
					)
					putString("cartId", activity.taskListViewModel.cartId)
					putString("product", activity.productItemList[adapterPosition].lob)
					putString("sub_product", activity.productItemList[adapterPosition].subLob)
					putBoolean("IS_POSTPAID_STANDALONE_ADDON_JOURNEY", activity.checkPostpaidStandaloneAddon(activity.productItemList[adapterPosition].lob, activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0].connectionType))
					putBoolean("is_soft_bundle_journey", activity.softBundleJourney)
					putString("taskid", activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0].taskId)
					putString(
						"cartSubItemId",
						activity.productItemList[adapterPosition].cartSubItemId
							?: activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0].cartSubItemId
					)
				})
			}
		}
	}

	/**
	 * Same as the new-connection handlers, including the postpaid standalone add-on flag, but
	 * reached only for DTH items.
	 */
	private inner class DthInstallationAddressTaskGroupClickHandler(
		private val activity: TasksActivity,
		private val adapterPosition: Int,
		private val taskGroupIndex: Int
	) {
		fun invoke() {
			activity.proceedWithOpenStatus(
				activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].scheduledDescription,
				activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].status
			) {
				activity.appRouter.navigate(activity, Bundle().apply {
					putString(
						"actionName", activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].type
					)
					putString("cartId", activity.taskListViewModel.cartId)
					putString("product", activity.productItemList[adapterPosition].lob)
					putString("sub_product", activity.productItemList[adapterPosition].subLob)
					putBoolean("IS_POSTPAID_STANDALONE_ADDON_JOURNEY", activity.checkPostpaidStandaloneAddon(activity.productItemList[adapterPosition].lob, activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0].connectionType))
					putString("taskid", activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0].taskId)
					putBoolean("is_soft_bundle_journey", activity.softBundleJourney)
					putString(
						"cartSubItemId",
						activity.productItemList[adapterPosition].cartSubItemId
							?: activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0].cartSubItemId
					)
				})
			}
		}
	}

	/**
	 * Uses the group's openDescription rather than scheduledDescription for the Open-status
	 * dialog, and sends no add-on flag.
	 */
	private inner class BroadbandFeasibilityTaskGroupClickHandler(
		private val activity: TasksActivity,
		private val adapterPosition: Int,
		private val taskGroupIndex: Int
	) {
		fun invoke() {
			activity.proceedWithOpenStatus(
				activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].openDescription,
				activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].status
			) {
				activity.appRouter.navigate(activity, Bundle().apply {
					putString(
						"actionName", activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].type
					)
					putString("cartId", activity.taskListViewModel.cartId)
					putString("product", activity.productItemList[adapterPosition].lob)
					putString("sub_product", activity.productItemList[adapterPosition].subLob)
					putBoolean("is_soft_bundle_journey", activity.softBundleJourney)
					putString("taskid", activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0].taskId)
					putString(
						"cartSubItemId",
						activity.productItemList[adapterPosition].cartSubItemId
							?: activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0].cartSubItemId
					)
				})
			}
		}
	}

	/**
	 * Navigates straight away, with no Open-status dialog.
	 */
	private inner class InstallationAddressTaskGroupClickHandler(
		private val activity: TasksActivity,
		private val adapterPosition: Int,
		private val taskGroupIndex: Int
	) {
		fun invoke() {
			activity.appRouter.navigate(activity, Bundle().apply {
				putString(
					"actionName", activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].type
				)
				putString("cartId", activity.taskListViewModel.cartId)
				putString("product", activity.productItemList[adapterPosition].lob)
				putString("sub_product", activity.productItemList[adapterPosition].subLob)
				putBoolean("is_soft_bundle_journey", activity.softBundleJourney)
				putString(
					"cartSubItemId",
					activity.productItemList[adapterPosition].cartSubItemId
						?: activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0].cartSubItemId
				)
				putString("taskid", activity.productItemList[adapterPosition].taskGroups!![taskGroupIndex].tasks[0].taskId)
			})
		}
	}

	/**
	 * Only asks for eligible items; the eligibleItemsData observer then opens the consent screen.
	 */
	private fun onProceedClicked(
		baseView: View
	) {
		taskListViewModel.handleViewEvent(ViewEvent.GetEligibleItemsEvent(taskListViewModel.cartId))
	}

	/**
	 * True only when product equals POSTPAID's serviceType and connectionType equals "EXISTING",
	 * both ignoring case; a null in either gives false.
	 */
	private fun checkPostpaidStandaloneAddon(product: String?, connectionType: String?): Boolean {
		return (product.equals(ServiceType.POSTPAID.serviceType, ignoreCase = true)
				&& connectionType.equals("EXISTING", ignoreCase = true))
	}

	/**
	 * Checks the lob as given; if it fails, a dialog sends the user to the profile screen.
	 */
	private fun requireEkycVerified(lob: String, onEkycVerified: () -> Unit) {
		if (taskListViewModel.isLobAllowedForAgentAcquisition(lob)) {
			onEkycVerified.invoke()
		} else {
			showActivityAlertDialog(
				message = getString(R.string.not_ekyc_verified)
			) {
				navigateToProfile()
			}
		}
	}

	/**
	 * HOME is checked against POSTPAID eligibility; every other lob is checked against itself.
	 */
	private fun requireEkycForService(lob: String, onEkycVerified: () -> Unit) {
		if (ServiceType.HOME.serviceType.equals(lob, ignoreCase = true)) {
			if (taskListViewModel.isLobAllowedForAgentAcquisition(ServiceType.POSTPAID.serviceType)) {
				onEkycVerified.invoke()
			} else {
				showActivityAlertDialog(
					message = getString(R.string.not_ekyc_verified)
				) {
					navigateToProfile()
				}
			}
		} else {
			if (taskListViewModel.isLobAllowedForAgentAcquisition(lob)) {
				onEkycVerified.invoke()
			} else {
				showActivityAlertDialog(
					message = getString(R.string.not_ekyc_verified)
				) {
					navigateToProfile()
				}
			}
		}
	}

	/**
	 * HOME passes only when both DTH and BROADBAND are allowed; other lobs are checked against
	 * themselves.
	 */
	private fun requireHomeEkyc(lob: String, onEkycVerified: () -> Unit) {
		if (ServiceType.HOME.serviceType.equals(lob, ignoreCase = true)) {
			if (taskListViewModel.isLobAllowedForAgentAcquisition(ServiceType.DTH.serviceType) &&
				taskListViewModel.isLobAllowedForAgentAcquisition(ServiceType.BROADBAND.serviceType)) {
				onEkycVerified.invoke()
			} else {
				showActivityAlertDialog(
					message = getString(R.string.not_ekyc_verified)
				) {
					navigateToProfile()
				}
			}
		} else {
			if (taskListViewModel.isLobAllowedForAgentAcquisition(lob)) {
				onEkycVerified.invoke()
			} else {
				showActivityAlertDialog(
					message = getString(R.string.not_ekyc_verified)
				) {
					navigateToProfile()
				}
			}
		}
	}

	private fun requireBroadbandEkyc(onEkycVerified: () -> Unit) {
		if (taskListViewModel.isLobAllowedForAgentAcquisition(ServiceType.BROADBAND.serviceType)) {
			onEkycVerified.invoke()
		} else {
			showActivityAlertDialog(
				message = getString(R.string.not_ekyc_verified)
			) {
				navigateToProfile()
			}
		}
	}

	/** proceedWithOpenStatus under the name that the task-group click handlers call. */
	fun proceedWithOpenCheck(message: String?, status: String?, onConfirmContinue: () -> Unit) =
		proceedWithOpenStatus(message, status, onConfirmContinue)

	/**
	 * Shows the description only when it is non-empty and the status is "Open", ignoring case; the
	 * continuation then runs from the dialog's callback. Status "OPEN" with text gives the dialog,
	 * while "Closed" runs at once.
	 */
	private fun proceedWithOpenStatus(scheduledDescription: String?, status: String?, onConfirmContinue: () -> Unit) {
		if (!scheduledDescription.isNullOrEmpty() && status.equals(
				"Open",
				ignoreCase = true
			)
		) {
			showActivityAlertDialog(
				message = scheduledDescription
			) {
				onConfirmContinue.invoke()
			}
		} else {
			onConfirmContinue.invoke()
		}
	}

	/**
	 * Opens the profile screen by class name, with an empty configuration block.
	 */
	private fun navigateToProfile() {
		launchActivityWithClassName("com.zalmevex.agilelab.profile.ProfileActivity") {
		}
	}

	/**
	 * Same event as the first load, but without selectedSubItemId.
	 */
	private fun reloadTaskList() {
		taskListViewModel.handleViewEvent(ViewEvent.FetchTaskListEvent("taskFetch"))
	}

	/**
	 * When opened from the inbox, back behaves normally. Otherwise it pops the fragment back stack
	 * if anything is there, and routes "goHome" if not. The isStateSaved check comes first because
	 * popBackStackImmediate throws once state is saved.
	 */
	override fun onBackPressed() {
		if (inbox != null) super.onBackPressed()
		else {
			if (!supportFragmentManager.isStateSaved && supportFragmentManager.popBackStackImmediate()) return
			appRouter.navigate(this, "goHome")
		}
	}

	/**
	 * Returns the plan of the first POSTPAID item (ignoring case) and writes that item's lob into
	 * the returned object. If that item has no plan, the result is null even when later postpaid
	 * items have one.
	 */
	private fun findPostpaidPlan(productItems: ArrayList<ProductItem>?): SelectedPlanDetails? {
		if (productItems == null || productItems.isEmpty()) return null
		for (item in productItems) {
			if (item.lob.equals(ServiceType.POSTPAID.serviceType, true)) {
				return item.selectedPlanDetails?.apply { lob = item.lob }
			}
		}
		return null
	}

	/**
	 * Only the first offer's description is shown. The dialog appears at most once each time
	 * onActivityResult sets showReferralDialog.
	 */
	private fun showReferralOffer(promoOfferList: List<PromoOffer>?, promoCartHeaderMessage: String?) {
		val referralOffer: PromoOffer? = promoOfferList?.firstOrNull()
		referralMessage = referralOffer?.description
		if (referralMessage.isNullOrEmpty()) {
			referralText.gone()
		} else {
			referralText.visibility = View.VISIBLE
			referralText.text = referralMessage
			if (showReferralDialog && referralMessage != null) {
				referralDialog = showActivityAlertDialog(
					"REFERRAL BENEFITS UPDATED",
					promoCartHeaderMessage,
					positiveBtnText = "Continue"
				) {
					referralDialog?.dismiss()
				}
				showReferralDialog = false
			}
		}
	}

	/**
	 * Request code 2743 or SEARCH_REQUEST_CODE with RESULT_OK or 404 triggers a refetch for
	 * selectedSubItemId; the referral dialog is armed only for SEARCH_REQUEST_CODE when the first
	 * item has offers. SEARCH_REQUEST_CODE with 555 goes to the bill summary, and any other
	 * combination is ignored.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if ((requestCode == 2743 || requestCode == SEARCH_REQUEST_CODE)
			&& (resultCode == Activity.RESULT_OK || resultCode == 404)
		) {
			if (productItemList.firstOrNull()?.promoOffers != null) if (productItemList.firstOrNull()?.promoOffers?.isNotEmpty()!!
				&& requestCode == SEARCH_REQUEST_CODE
			) showReferralDialog = true
			taskListViewModel.handleViewEvent(ViewEvent.FetchTaskListEvent("taskFetch", selectedSubItemId))
		} else if (requestCode == SEARCH_REQUEST_CODE && resultCode == 555) {
			navigateToBillSummary()
		}
	}

	/**
	 * Clears booster data before routing; inbox is added only when it is set.
	 */
	private fun navigateToBillSummary() {
		taskListViewModel.getTaskListConfig().clearBoosterData()
		appRouter.navigate(this, Bundle().apply {
			putString("cartId", taskListViewModel.cartId)
			putString("actionName", "cartBillSummary")
			this@TasksActivity.inbox?.let {
				putString("inbox", it)
			}
		})
	}

	/**
	 * The listener keeps this update's data and plan, so a click uses the values from the update
	 * that bound it.
	 */
	private fun bindUpgradeBlackClick(tasksData: TasksData) {
		val convertToBlack = tasksData.convertToBlack
		val selectedPlanDetails = findPostpaidPlan(tasksData.productItems)

		upgradeBlack.setOnClickListener {
			navigateToUpgradeBlack(tasksData, convertToBlack, selectedPlanDetails)
		}
	}

	/**
	 * The guard reads the current upgradeToBlack field, while the bundle and price use the
	 * ConvertToBlack captured when the click was bound. Navigation happens only when the field's
	 * eligible list is non-empty.
	 */
	private fun navigateToUpgradeBlack(
		tasksData: TasksData,
		convertToBlack: ConvertToBlack,
		selectedPlanDetails: SelectedPlanDetails?,
	) {
		var updateToBlack = "UpgradeToBlack"
		if (taskListViewModel.isFamilyJourneyEnabled() && tasksData.isAirtelFamilyJourney) {
			updateToBlack = "Recommendation"
		}

		val lobList = taskListViewModel.joinPostpaidServices(tasksData.productItems)
		val selectedPrice = taskListViewModel.getPostpaidPrice(convertToBlack.eligibleCartSubItems)
		if (upgradeToBlack != null && upgradeToBlack!!.showUpgradeToBlack) {
			val convertToBlackList: MutableList<EligibleItem> = upgradeToBlack!!.eligibleCartSubItems
			if (convertToBlackList.size > 0) {
				appRouter.navigate(this, Bundle().apply {
					putString("actionName", updateToBlack)
					putString("cartId", taskListViewModel.cartId)
					putSerializable("eligibleCartSubItem", convertToBlack.eligibleCartSubItems)
					putDouble("selectedPrice", selectedPrice)
					putParcelable("selectedPlanDetail", selectedPlanDetails)
					putString("lobList", lobList)
				})
			}
		}
	}

}
