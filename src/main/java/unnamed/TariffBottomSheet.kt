/*
 * Bottom sheet that asks the CartViewModel for the tariff rows of one plan and lists them.
 * showForPlan inflates the layout, shows a progress state, subscribes tariffsObserver to the view
 * model's tariff event with observeForever, and only then starts the load. The observer switches
 * to the list on success, or toasts and dismisses on error. onDetachedFromWindow unsubscribes it,
 * so the view model holds no reference to a closed sheet.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.TariffDetails
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.gone
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible

/**
 * Bottom sheet that loads the tariff of one plan of the cart through the CartViewModel and lists
 * it, with a progress state until the answer arrives; an error shows a toast and closes the sheet.
 */
class TariffBottomSheet(context: Context) : BaseBottomSheetDialog(context) {

    private lateinit var cartViewModel: CartViewModel

    /**
     * On success the progress views are hidden even when data is null, leaving the header and
     * close icon over a list with no adapter. Any state other than Success or Error falls to the
     * else branch and changes nothing.
     */
    private val tariffsObserver = Observer<ResponseResult<ArrayList<TariffDetails>>> { result ->
        when (result) {
            is ResponseResult.Success -> {
                setLoading(false)
                result.data?.let {
                    findViewById<RecyclerView>(R.id.tariffRv)!!.adapter = TariffDetailsAdapter(it)
                }
            }
            is ResponseResult.Error -> {
                // Falls back to a fixed message when the error carries none.
                context.showToast(result.message ?: "Something went wrong. Please try again.")
                dismiss()
            }
            else -> {}
        }
    }

    /**
     * Must run before the sheet is used. It sets cartViewModel, which onDetachedFromWindow checks,
     * and the content view in which setLoading and the observer look up their views.
     */
    fun showForPlan(cartViewModel: CartViewModel, planId: String) {
        this.cartViewModel = cartViewModel
        // Inflated with a null root because the sheet has no parent view yet.
        setContentView(layoutInflater.inflate(R.layout.bottom_sheet_tariff_cart, null))
        applyTransparentBackground()
        findViewById<RecyclerView>(R.id.tariffRv)!!.layoutManager = LinearLayoutManager(context)
        findViewById<ImageView>(R.id.closeIv)!!.setOnClickListener { dismiss() }
        setLoading(true)
        // Registered before the load starts so the answer is not missed; removed on detach.
        cartViewModel.getTariffDetailsEvent().observeForever(tariffsObserver)
        cartViewModel.loadTariffDetails(planId)
        // show() comes last so the sheet first appears already in its loading state.
        show()
    }

    /**
     * Toggles two groups of views. While loading, only the progress bar and its text are visible.
     * Otherwise those are gone and the close icon, header and list are shown. Each lookup uses !!,
     * so the layout must contain all five ids.
     */
    private fun setLoading(loading: Boolean) {
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!
        val progressTv = findViewById<AirtelTextView>(R.id.progressText)!!
        val closeIv = findViewById<ImageView>(R.id.closeIv)!!
        val tariffRv = findViewById<RecyclerView>(R.id.tariffRv)!!
        val headerTv = findViewById<AirtelTextView>(R.id.headerLabel)!!
        if (loading) {
            progressBar.visible(); progressTv.visible()
            closeIv.gone(); tariffRv.gone(); headerTv.gone()
        } else {
            progressBar.gone(); progressTv.gone()
            closeIv.visible(); tariffRv.visible(); headerTv.visible()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Covers a sheet detached before showForPlan ever ran, when the lateinit field is unset
        // and reading it would throw.
        if (::cartViewModel.isInitialized) {
            cartViewModel.getTariffDetailsEvent().removeObserver(tariffsObserver)
        }
    }
}
