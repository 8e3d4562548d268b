/*
 * Shows a full-screen, cancellable bottom sheet that summarizes a cart. showCart stores the view
 * model, inflates and installs the layout, wires the views, expands the sheet and shows it.
 * bindViews reads the view model's cart creation model to fill the plan list and the net rental
 * text. The create button dismisses the sheet before asking the view model to save the cart.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.toPreINR
import com.google.gson.Gson

class CartBottomSheet(
    context: Context,
    private val gson: Gson
) : BaseBottomSheetDialog(
    context,
    R.style.XBottomSheetTheme_FullScreen
) {

    private lateinit var contentView: View
    private lateinit var cartViewModel: CartViewModel

    /**
     * Must run before bindViews, because bindViews reads the lateinit cartViewModel. Calling it
     * again inflates a fresh layout and binds it again.
     */
    fun showCart(cartViewModel: CartViewModel) {
        this.cartViewModel = cartViewModel
        this.contentView = layoutInflater.inflate(R.layout.bottom_sheet_new_cart, null)
        setCancelable(true)
        // The back press still cancels the sheet, but a touch outside it does not.
        setCanceledOnTouchOutside(false)
        setContentView(contentView)
        bindViews()
        expandFullHeight()
        show()
    }

    private fun bindViews() {
        findViewById<AirtelButton>(R.id.createCartBt)!!.setOnClickListener {
            dismiss()
            cartViewModel.saveCart()
        }
        findViewById<RecyclerView>(R.id.cartOrderRv)!!.layoutManager =
            LinearLayoutManager(context)
        // A null cart creation model gives the adapter an empty list, so the list shows no rows
        // instead of failing.
        findViewById<RecyclerView>(R.id.cartOrderRv)!!.adapter = CartItemsAdapter2(
            context,
            gson,
            cartViewModel.getCartCreationModel()?.newPlans ?: arrayListOf()
        )
        // When the model or its totalRental is null, setText receives null.
        findViewById<AirtelTextView>(R.id.netRentalTv)!!.setText(
            cartViewModel.getCartCreationModel()?.totalRental?.toPreINR()
        )
        // Back and logo events both only dismiss the sheet. Any other event is ignored.
        findViewById<CyvoBexToolbar>(R.id.toolbar)!!.setOnNavigationClickListener {
            when (it) {
                CyvoBexToolbar.backEvent -> {
                    dismiss()
                }
                CyvoBexToolbar.logoEvent -> {
                    dismiss()
                }
            }
        }
    }
}
