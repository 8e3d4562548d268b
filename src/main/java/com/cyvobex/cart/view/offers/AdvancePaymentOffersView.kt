package com.cyvobex.cart.view.offers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.R
import com.cyvobex.cart.data.models.offers.Offer
import com.cyvobex.cart_common.domain.sharedmodels.PromoOffer
import com.cyvobex.utility.gone
import com.cyvobex.utility.visible
import unnamed.OfferAdapter
import unnamed.OffersBottomSheet
import unnamed.addDivider

/**
 * Compound view that inflates its own layout into itself. Children are bound in onFinishInflate,
 * and nothing is filled in until setUpView is called.
 */
internal class AdvancePaymentOffersView : LinearLayout {
    private var offersRecyclerView: RecyclerView? = null
    private var referralParent: ConstraintLayout? = null
    private var referralTitleText: TextView? = null
    private var referralDescriptionText: TextView? = null
    private var moreReferralText: TextView? = null
    private var moreOffersText: TextView? = null
    private var offersDivider: View? = null
    private var referralDivider: View? = null
    private var onApplyAction: ApplyActionListener? = null
    private var hostContext: Context? = null
    private var offersAdapter: OfferAdapter? = null

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as root attaches the inflated children directly to this LinearLayout, so
        // findViewById on this view finds them.
        inflater.inflate(com.cyvobex.cart.R.layout.view_advance_payment_offers, this)
    }

    /**
     * Binds XML views to kotlin variables.
     */
    private fun bindViews() {
        offersRecyclerView = findViewById(com.cyvobex.cart.R.id.offersList)
        moreOffersText = findViewById(com.cyvobex.cart.R.id.moreOffers)
        offersDivider = findViewById(com.cyvobex.cart.R.id.divider)

        referralDivider = findViewById(com.cyvobex.cart.R.id.referralDivider)
        referralDescriptionText = findViewById(com.cyvobex.cart.R.id.referralDescription)
        referralParent = findViewById(com.cyvobex.cart.R.id.referralParent)
        referralTitleText = findViewById(com.cyvobex.cart.R.id.referralTitle)
        moreReferralText = findViewById(com.cyvobex.cart.R.id.moreReferral)

        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        offersRecyclerView?.apply {
            isNestedScrollingEnabled = false
            addDivider()
        }
        setupListeners()
    }

    /**
     * Sets empty click listeners for more offers and referrals.
     */
    private fun setupListeners() {
        moreOffersText?.setOnClickListener {
        }

        moreReferralText?.setOnClickListener {
        }
    }

    /**
     * Configures and displays the list of available offers within a RecyclerView.
     *
     * Logic:
     * 1. Creates a new [OfferAdapter] with optional consent handling and selection callback.
     * 2. If [isMinimum] is set, limits the list to 2 offers and sets up the "More Offers" option
     *    to view the full list in a bottom sheet.
     * 3. Callback `it`:
     *  - Captures selected offer events.
     *  - Passes the offer to [ApplyActionListener.onOfferSelected].
     *
     * @param offers The list of all available [Offer]s.
     * @param isMinimum Whether to display only a minimal list of 2 offers initially.
     */
    private fun populateOffers(
        offers: ArrayList<Offer>,
        isMinimum: Boolean
    ) {
        // With isMinimum set, the adapter shows only 2 rows. For example, 5 offers show 2 rows,
        // and "More Offers" opens all 5.
        offersAdapter = OfferAdapter(
            context!!,
            offers,
            if (isMinimum) 2 else offers.size,
            offers.allConsentOptional(),
        ) {
            // Inline picks and bottom-sheet picks both reach the same onOfferSelected listener.
            onApplyAction?.onOfferSelected(it)
        }
        offersRecyclerView?.adapter = offersAdapter
        // setupMoreOffers runs only in minimum mode. Otherwise the "More Offers" views keep the
        // visibility the layout gave them.
        if (isMinimum) setupMoreOffers(offers)
    }

    /**
     * Binds Refer & Earn data to refer UI elements.
     */
    private fun bindReferral(referAndEarnData: ArrayList<PromoOffer>?, offers: ArrayList<Offer>?) {
        // A null or empty list hides both the referral section and its divider.
        if (referAndEarnData.isNullOrEmpty()) {
            referralParent?.gone()
            referralDivider?.gone()
        } else {
            // Only the first referral entry is shown. Its apply listener replaces the one set in
            // setupListeners.
            val offer = referAndEarnData.firstOrNull()
            referralParent?.visible()
            referralTitleText?.text = offer?.name
            referralDescriptionText?.text = offer?.description
            moreReferralText?.setOnClickListener {
                onApplyAction?.onReferralApply(offer)
            }
        }
        // The divider is hidden only when offers is null. An empty list leaves it unchanged.
        if (offers == null) referralDivider?.gone()
    }

    /**
     * Configures the "More Offers" section in the UI.
     *
     * Logic:
     * 1. If the size of [data] (number of offers) is more than 2,
     *    make the "More Offers" section visible and show a divider and a "See More" button. Or keep it gone.
     * 2. Update the "See More" button text to include how many offers can be seen.
     * 3. Listener:
     *  - Displays offer bottom sheet for the full list.
     *  - Captures selected offer events.
     *  - Passes the selected offer to [ApplyActionListener.onOfferSelected].
     *
     * @param data List of available offers. Used to determine how many more are available.
     */
    private fun setupMoreOffers(data: ArrayList<Offer>) {
        // The count is the total, not the hidden remainder. For example, 5 offers put "5" into the
        // string. With 2 or fewer offers the views keep their layout visibility, but the click
        // listener below is still set.
        if (data.size > 2) {
            offersDivider?.visible()
            moreOffersText?.visible()
            moreOffersText?.text =
                String.format(context!!.getString(R.string.show_more_offers), data.size.toString())
        }
        moreOffersText?.setOnClickListener {
            // This reads hostContext, which setUpView assigns before populateOffers runs.
            OffersBottomSheet(
                context = hostContext!!,
                offers = data,
                offerSelect = {
                    onApplyAction?.onOfferSelected(it)
                }
            ).show()
        }
    }

    /**
     * Views are bound only here, after the constructor has already inflated the children.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    /**
     * Initializes the view with offers, referral data, and logic for applying offers or referrals.
     *
     * Logic:
     * 1. If there are available offers(data), pass them to [populateOffers]
     * 2. Configure referral section by passing [referData] to [bindReferral].
     *
     * @param context Context of the calling activity/fragment.
     * @param data The list of general offers to be shown. Can be `null`.
     * @param referData The referral/promo offer list. Can be `null`.
     * @param isMinimum Whether to show only a limited list of offers initially. Default is `false`.
     * @param onApplyAction Listener for handling "apply" events.
     */
    fun setUpView(
        context: Context,
        data: ArrayList<Offer>?,
        referData: ArrayList<PromoOffer>?,
        isMinimum: Boolean = false,
        onApplyAction: ApplyActionListener
    ) {
        // Both fields must be set before populateOffers, because its callbacks and the bottom
        // sheet read them.
        this.hostContext = context
        this.onApplyAction = onApplyAction
        data?.also { populateOffers(it, isMinimum) }
        // Referral binding runs even when data is null. data only decides the divider.
        bindReferral(referData, data)
    }

    /**
     * Returns `true` when no offer marks its client consent as not mandatory.
     */
    private fun ArrayList<Offer>.allConsentOptional(): Boolean =
        firstOrNull { it?.clientConsentMandatory == false } == null

    /**
     * onReferralApply may receive null when no referral item is available.
     */
    interface ApplyActionListener {

        /**
         * Invoked when a user selects to apply an offer.
         * @param offer The selected [Offer] item the user has chosen to apply.
         */
        fun onOfferSelected(offer: Offer)

        /**
         * Invoked when a user selects to apply a referral or earned promotional offer.
         * @param item The [PromoOffer] that the user chooses to apply or earn.
         */
        fun onReferralApply(item: PromoOffer?)
    }
}
