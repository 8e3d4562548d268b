package com.cyvobex.cart.view.recommendation

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyvobex.cart.R
import com.cyvobex.cart.domain.model.AttributeData
import com.cyvobex.cart.domain.model.CatalogData
import com.cyvobex.cart.view.DiActivity
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.State
import javax.inject.Inject
import unnamed.RecommendationAdapter
import unnamed.RecommendationViewModel
import unnamed.disableView
import unnamed.dismissProgress
import unnamed.enableView
import unnamed.showActivityAlertDialog
import unnamed.showPinDialogForActivity
import unnamed.showProgress

/**
 * Lists recommended catalog items for a cart and sends the chosen ones to a cart update. It
 * returns RESULT_OK once the cart is saved.
 */
internal class RecommendationActivity : DiActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var recommendationViewModel: RecommendationViewModel
    private var recommendationAdapter: RecommendationAdapter? = null
    /**
     * This list is shared with the adapter, so it is changed in place and followed by a notify
     * call. String entries are never treated as selectable.
     */
    private val catalogItems = ArrayList<Any>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.cyvobex.cart.R.layout.activity_recommendation)
        // viewModelFactory must already be injected at this point.
        recommendationViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[RecommendationViewModel::class.java]

        // Cart details are set before setupViews starts the first fetch. Missing keys give null
        // strings and 0.0 for the total.
        intent?.getBundleExtra("bundleExtra")?.let { bundle ->
            recommendationViewModel.setCartDetails(
                bundle.getString("cartId"),
                bundle.getString("cartProducts"),
                bundle.getDouble("cartTotalAmount")
            )
        }

        setupViews()
        // Pull-to-refresh fetches the latest recommendation data and shows a progress indicator
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            recommendationViewModel.fetchRecommendationData()
            showProgress()
        }
    }

    /**
     * Initializes UI components (toolbar, button, RecyclerView),
     * sets up listeners, adapters, and observes ViewModel LiveData for data and state.
     * Triggers initial recommendation data fetch and shows progress indicator.
     */
    private fun setupViews() {

        findViewById<CyvoBexToolbar>(R.id.toolbar).setOnNavigationClickListener {
            onBackPressed()
        }
        // Sends the selected recommendations in bulk to the cart update call
        findViewById<AirtelButton>(R.id.proceedBt).setOnClickListener {
            showProgress()
            // Strings are excluded first, and every other entry is assumed to be CatalogData. Only
            // items with a count above zero are sent.
            recommendationViewModel.updateCart(catalogItems.filter { item ->
                item !is String && (item as CatalogData).selectedCount > 0
            } as ArrayList<Any>)
        }

        recommendationAdapter =
            RecommendationAdapter(catalogItems, { isFromIncrement ->
                if (isFromIncrement) {
                    showProgress()
                    recommendationViewModel.updateCart(null)
                } else updateProceedButton()
            }) { position ->
                // Asks for a pincode; when it is given, selects the item at this position
                // with that pincode and enables the Proceed button.
                showPinDialogForActivity("Installation Pincode") { enable, pinCode ->
                    if (enable) {
                        (catalogItems[position] as CatalogData).apply {
                            // The pincode is stored in both pinCode and attributes.dthPincode,
                            // creating attributes when absent.
                            selectedCount++
                            this.pinCode = pinCode
                            if (attributes == null) {
                                attributes = AttributeData()
                            }
                            attributes!!.dthPincode = pinCode
                        }
                        recommendationAdapter!!.notifyItemChanged(
                            position
                        )
                        // The item now has a count above zero, so the button can be enabled
                        // without a full scan.
                        findViewById<AirtelButton>(R.id.proceedBt).enableView()
                    }
                }
            }
        findViewById<RecyclerView>(R.id.recommendationRv).adapter = recommendationAdapter

        // In case of error, dismisses the progress indicator and shows an alert dialog with the message
        recommendationViewModel.globalStateData.observe(this) { globalState ->
            when (globalState.state) {
                // Only ERROR is handled here. Other states rely on the data observers to dismiss
                // progress.
                State.ERROR -> {
                    dismissProgress()
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                    showActivityAlertDialog(message = globalState.message)
                }
                else -> {}
            }
        }
        recommendationViewModel.getRecommendationsLiveData().observe(this) { recommendations ->
            dismissProgress()
            if (findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            }
            // On an empty result the current list is left as it was.
            if (recommendations.isNullOrEmpty()) {
                showActivityAlertDialog(
                    message = "There is no recommendation for the cart.",
                    positive = {
                        showProgress()
                        recommendationViewModel.updateCart(null)
                    }
                )
                return@observe
            }

            // The list is replaced in place because the adapter holds this same reference.
            catalogItems.clear()
            catalogItems.addAll(recommendations)
            recommendationAdapter!!.notifyDataSetChanged()
            // Recomputed because incoming items may already carry selected counts.
            updateProceedButton()
        }
        // Cart data saved: dismisses the progress indicator and closes the activity
        recommendationViewModel.getCartSaveLiveData().observe(this) {
            dismissProgress()
            setResult(Activity.RESULT_OK)
            finish()
        }
        // The first fetch starts only after every observer is registered.
        recommendationViewModel.fetchRecommendationData()
        showProgress()

    }

    /**
     * Updates the enabled state of the Proceed button based on
     * whether any catalog item has been selected.
     *
     * If at least one item is selected, the button is enabled.
     * Otherwise, the button is disabled.
     */
    private fun updateProceedButton() {
        // The button starts disabled and is enabled at the first selected item. An empty list
        // leaves it disabled.
        findViewById<AirtelButton>(R.id.proceedBt).disableView()
        for (item in catalogItems) {
            if (item !is String && (item as CatalogData).selectedCount > 0) {
                findViewById<AirtelButton>(R.id.proceedBt).enableView()
                break
            }
        }
    }
}
