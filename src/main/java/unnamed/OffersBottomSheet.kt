/*
 * Shows a full-screen sheet listing offers. onCreate sets up the toolbar and hands the list to
 * AdvancePaymentOffersView, with this sheet as its ApplyActionListener. When the user picks an
 * offer, it goes to the caller's offerSelect and the sheet closes.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.cyvobex.cart.data.models.offers.Offer
import com.cyvobex.cart.view.offers.AdvancePaymentOffersView
import com.cyvobex.cart_common.domain.sharedmodels.PromoOffer
import com.cyvobex.ui_components.CyvoBexToolbar

class OffersBottomSheet(
    context: Context,
    private var offers: ArrayList<Offer>,
    private val offerSelect: (Offer) -> Unit
) : BaseBottomSheet(context, R.style.XBottomSheetTheme_FullScreen), AdvancePaymentOffersView.ApplyActionListener {
    override fun isFullScreen(): Boolean = true

    override fun getLayoutId(): Int = R.layout.layout_offers_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if layout_offers_home has no toolbar with this id; the close icon only
        // dismisses.
        findViewById<CyvoBexToolbar>(R.id.toolbar)!!.apply {
            hideLogo()
            setNavigationIcon(R.drawable.ic_close_black)
            setTitle("Offers")
            setOnNavigationClickListener {
                dismiss()
            }
        }

        // Passing this routes the view's selections back into onOfferSelected below.
        findViewById<AdvancePaymentOffersView>(R.id.offersView)!!.setUpView(
            context,
            offers,
            null,
            false,
            this
        )
    }

    override fun onOfferSelected(offer: Offer) {
        // The callback runs before dismiss, so the caller gets the offer while the sheet is still
        // showing.
        offerSelect.invoke(offer)
        dismiss()
    }

    override fun onReferralApply(offer: PromoOffer?) {

    }
}
