/*
 * Shows a full-screen sheet listing the items of an existing cart and its total price, and lets
 * the user keep that cart or start a new one. showExistingCart is the entry point: it stores the
 * view model, inflates and sets the layout, and only then runs setupViews. setupViews looks up
 * every view with a non-null assertion. Both choices dismiss the sheet and then send
 * DraftCartSelectionEvent to the view model, with true for accept and false for create.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.FetchCartResponse
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.showToast
import com.cyvobex.utility.toPreINR
import com.google.gson.Gson

class ExistingCartDialog(
    context: Context,
    private val gson: Gson
) : BaseBottomSheetDialog(context, R.style.XBottomSheetTheme_FullScreen) {

    private lateinit var view: View
    /**
     * Set only in showExistingCart; both click handlers and the item lambda read it, so they need
     * that call to have run.
     */
    private lateinit var cartViewModel: CartViewModel

    @SuppressLint("SetTextI18n")
    private fun setupViews(data: FetchCartResponse.FetchCartData?) {
        findViewById<AirtelTextView>(R.id.createCartTv)!!.setOnClickListener { onCreateCartClick(it) }
        findViewById<AirtelButton>(R.id.acceptBt)!!.setOnClickListener { onAcceptClick(it) }
        findViewById<RecyclerView>(R.id.cartSummaryRv)!!.apply {
            layoutManager = LinearLayoutManager(this@ExistingCartDialog.context)
            adapter =  CartSummaryAdapter2(this@ExistingCartDialog.context,
                data?.cartItems ?: ArrayList(),
                gson
            ) {
                // A non-null value from the adapter opens a tariff sheet for that plan; null shows
                // a toast instead.
                if(it != null){
                    val dialogView = TariffBottomSheet(this@ExistingCartDialog.context)
                    dialogView.showForPlan(cartViewModel, it)

                }else {
                    this@ExistingCartDialog.context.showToast("Plan id is not available.")
                }
            }
        }
        data?.cartItems?.forEach { item -> item.itemPrice }

        // If data or its total is null, the text is set to null.
        findViewById<AirtelTextView>(R.id.netRentalTv)!!.text = data?.totalCartPrice?.toPreINR()

        findViewById<CyvoBexToolbar>(R.id.toolbar)!!.setOnNavigationClickListener {
            // Back and logo events both just close the sheet; any other event is ignored.
            if(it == CyvoBexToolbar.backEvent) dismiss()
            else if(it == CyvoBexToolbar.logoEvent) dismiss()
        }
    }

    private fun onCreateCartClick(v: View) {
        dismiss()
        cartViewModel.handleViewEvent(ViewEvent.DraftCartSelectionEvent(false))
    }

    private fun onAcceptClick(v: View) {
        dismiss()
        cartViewModel.handleViewEvent(ViewEvent.DraftCartSelectionEvent(true))
    }

    @SuppressLint("InflateParams")
    fun showExistingCart(
        cartViewModel: CartViewModel,
        data: FetchCartResponse.FetchCartData?
    ) {
        this.cartViewModel = cartViewModel
        view = layoutInflater.inflate(R.layout.bottom_sheet_existing_cart, null)
        setCancelable(true)
        // Back press can close the sheet, but touches outside it cannot.
        setCanceledOnTouchOutside(false)
        setContentView(view)
        // Needs the content view from the line above, because each findViewById!! in setupViews
        // throws if its view is missing.
        setupViews(data)
        expandFullHeight()
        show()
    }
}
