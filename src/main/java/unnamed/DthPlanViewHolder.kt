/*
 * Shows one DTH pack as an expandable row: the plan name and a price line are always set, and the
 * channel grid and comparison section are filled only while the pack is expanded. `bind` is the
 * entry point and calls the other helpers in a fixed order. The comparison section keeps one
 * header adapter per holder, which is reused across binds through the shared `headers` list and
 * `currentComparisonData`. Clicks on channels and comparison headers go back to the owner through
 * the two constructor callbacks.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsData
import com.cyvobex.cart.data.models.dth_models_new.DTHComparisonBSHeaderData
import com.cyvobex.cart.data.models.dth_models_new.DTHComparisonData
import com.cyvobex.cart.data.models.dth_models_new.DTHPacksData
import com.cyvobex.cart.data.models.dth_models_new.PriceDifference
import com.cyvobex.cart.data.models.dth_models_new.TariffPack
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.gone
import com.cyvobex.utility.toPreINR
import com.cyvobex.utility.visible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.abs

class DthPlanViewHolder(
    itemView: View,
    private val onChannelDetailSelected: (DTHChannelsData) -> Unit,
    private val onComparisonHeaderSelected: (DTHComparisonData, String) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The same list instance is handed to `ComparisonHeaderAdapter`, so it is cleared and refilled
     * in place rather than replaced.
     */
    private var headers = ArrayList<DTHComparisonBSHeaderData>()
    private lateinit var headerAdapter: ComparisonHeaderAdapter
    /**
     * Is only read inside the header click callback, and is set before that adapter is first
     * built.
     */
    private lateinit var currentComparisonData: DTHComparisonData

    private fun bindTariffDescription(pack: TariffPack?) {
        pack?.apply {
            // The price is formatted as given, but the tax is divided by 100 first, followed by
            // the HD and SD channel counts.
            val tariffDesc = StringBuilder()
                .append(price.toPreINR().toString()).append(" + ")
                .append(tax?.div(100)?.toPreINR()).append(" tax ")
                .append(" | ")
                .append("$hdChannelCount HD + ")
                .append("$sdChannelCount SD")

            itemView.findViewById<AirtelTextView>(R.id.tv_plan_desc).text = tariffDesc
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindComparisonDetails(data: DTHComparisonData?) {
        // Both a null `data` and a null `compareProfile` hide the whole comparison block.
        data?.apply {
            if (compareProfile != null) {
                setComparisonVisibility(View.VISIBLE)
                itemView.findViewById<AirtelTextView>(R.id.tv_amout_comp).text =
                    formatPriceDifference(compareProfile?.priceDifference)
                itemView.findViewById<AirtelTextView>(R.id.tv_channels_percentage).text =
                    StringBuilder().append(compareProfile?.channelMatchPercent).append("% channels match").toString()
                bindComparisonHeaders(this)
            } else {
                setComparisonVisibility(View.GONE)
            }
        } ?: setComparisonVisibility(visibility = View.GONE)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindComparisonHeaders(comparisonData: DTHComparisonData) {
        // The adapter is built once per holder. Headers and the comparisonData used on click are
        // refreshed on every bind, and later binds call notifyDataSetChanged.
        currentComparisonData = comparisonData
        // Three headers are added every bind, always in the order COMMON, ADDITIONAL, MISSING; the
        // click handler turns a position into one of these ids.
        headers.clear()
        headers.add(
            DTHComparisonBSHeaderData(
                "COMMON",
                "Matched Channels(${comparisonData.compareProfile?.commonChannelData?.channels?.size})"
            )
        )
        headers?.add(
            DTHComparisonBSHeaderData(
                "ADDITIONAL",
                "Additional Channels(${comparisonData.compareProfile?.draftChannelData?.channels?.size})"
            )
        )

        headers?.add(
            DTHComparisonBSHeaderData(
                "MISSING",
                "Channels not available(${comparisonData.compareProfile?.activeChannelData?.channels?.size})"
            )
        )
        // The click lambda reads `headers` and `currentComparisonData` when the click happens, not
        // when it is created, so it always reports values from the latest bind.
        if (!::headerAdapter.isInitialized) {
            headerAdapter = ComparisonHeaderAdapter(headers) { selected ->
                onComparisonHeaderSelected.invoke(currentComparisonData, headers[selected].id)
            }

            itemView.findViewById<RecyclerView>(R.id.rv_comp).layoutManager = FlexboxLayoutManager(
                itemView.context, FlexDirection.ROW, FlexWrap.WRAP
            )
            itemView.findViewById<RecyclerView>(R.id.rv_comp).adapter = headerAdapter
        } else {
            // The adapter's list is the `headers` instance mutated above, so only a refresh is
            // needed.
            headerAdapter.notifyDataSetChanged()
        }
    }


    private fun setComparisonVisibility(visibility: Int) {
        itemView.findViewById<LinearLayout>(R.id.ll_pack_comparision).visibility = visibility
        itemView.findViewById<View>(R.id.div).visibility = visibility
        itemView.findViewById<View>(R.id.div4).visibility = visibility

        itemView.findViewById<AirtelTextView>(R.id.tv_comp_heading).visibility = visibility
        itemView.findViewById<AirtelTextView>(R.id.tv_channels_percentage).visibility = visibility
        itemView.findViewById<RecyclerView>(R.id.rv_comp).visibility = visibility
        itemView.findViewById<TextView>(R.id.note).visibility = visibility
    }

    /**
     * `div_2` is also driven by `setSelectPlanVisibility`; whichever of the two runs last in
     * `bind` decides its visibility.
     */
    private fun setChannelHeadingVisibility(visibility: Int) {
        itemView.findViewById<AirtelTextView>(R.id.tv_channel_heading).visibility = visibility
        itemView.findViewById<View>(R.id.div_2).visibility = visibility
    }

    private fun setSelectPlanVisibility(hide: Boolean) {
        if (hide) {
            itemView.findViewById<AirtelButton>(R.id.selectPlanBt).visibility = View.GONE
            itemView.findViewById<View>(R.id.div_2).visibility = View.GONE
        } else {
            itemView.findViewById<AirtelButton>(R.id.selectPlanBt).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.div_2).visibility = View.VISIBLE
        }
    }

    /**
     * With a comparison, the channel grid sits behind a view more/show less toggle whose state
     * comes from the data. Without one, the grid is always shown and the toggle is hidden.
     */
    private fun updateViewMore(hasComparison: Boolean, viewMoreClicked: Boolean) {
        if (hasComparison) {
            if (viewMoreClicked) {
                itemView.findViewById<RecyclerView>(R.id.rv_pack_details).visibility = View.VISIBLE
                setUnderlinedText(
                    itemView.findViewById(R.id.tv_view_more),
                    itemView.context.getString(R.string.show_less)
                )
            } else {
                itemView.findViewById<RecyclerView>(R.id.rv_pack_details).visibility = View.GONE
                setUnderlinedText(
                    itemView.findViewById(R.id.tv_view_more),
                    itemView.context.getString(R.string.view_more)
                )
            }
            itemView.findViewById<AirtelTextView>(R.id.tv_view_more).visibility = View.VISIBLE
        } else {
            itemView.findViewById<AirtelTextView>(R.id.tv_view_more).visibility = View.GONE
            itemView.findViewById<RecyclerView>(R.id.rv_pack_details).visibility = View.VISIBLE
        }
    }

    private fun bindChannels(
        list: ArrayList<DTHChannelsData>?,
        hasComparison: Boolean,
        viewMoreClicked: Boolean
    ) {
        // With an empty or null list, the heading, grid and toggle are all hidden, whatever the
        // comparison state.
        if (list.isNullOrEmpty()) {
            setChannelHeadingVisibility(View.GONE)
            itemView.findViewById<RecyclerView>(R.id.rv_pack_details).visibility = View.GONE
            itemView.findViewById<AirtelTextView>(R.id.tv_view_more).visibility = View.GONE
        } else {
            setChannelHeadingVisibility(View.VISIBLE)
            updateViewMore(hasComparison, viewMoreClicked)

            // A new layout manager and adapter are created on every bind, even when this holder
            // already had them.
            itemView.findViewById<RecyclerView>(R.id.rv_pack_details).apply {
                layoutManager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)
                adapter = ChannelDetailAdapter(list, onChannelDetailSelected)
            }
        }
    }

    fun bind(data: DTHPacksData?) {
        itemView.findViewById<AirtelTextView>(R.id.tv_plan_name).text = data?.offerDesc
        // `first()` throws on an empty list, so a non-null `tariffs` must hold at least one pack;
        // a null `tariffs` simply leaves the description unchanged.
        val tariff = data?.tariffs?.first()
        bindTariffDescription(tariff)
        // This runs before `bindChannels`, so for an expanded pack the channel heading state
        // overrides the `div_2` value set here.
        setSelectPlanVisibility(data?.isReplicaPlan == true)

        if (data?.isExpanded == true) {
            expand()

            bindChannels(
                data.channels?.list,
                data.comparisonData != null, data.isViewMoreClicked
            )
            bindComparisonDetails(data.comparisonData)
        } else {
            // Collapsed rows skip channel and comparison binding, so those views keep whatever the
            // last expanded bind set while hidden.
            collapse()
        }
    }

    /**
     * Both amounts are divided by 100, and the tax is always shown as a positive value. For
     * example, priceWithoutTax -25000 and totalTax -4500 become 250 and 45 with "tax lesser than
     * previous plan". A null difference gives an empty string.
     */
    private fun formatPriceDifference(difference: PriceDifference?): String {
        difference?.apply {
            return when {
                priceWithoutTax == 0.0 ->
                    "No change in rental"
                priceWithoutTax < 0.0 ->
                    " ${abs(priceWithoutTax / 100).toPreINR()} + " +
                        "${abs(totalTax / 100).toPreINR()} tax lesser than previous plan"
                else ->
                    " ${(priceWithoutTax / 100).toPreINR()} + " +
                        "${abs(totalTax / 100).toPreINR()} tax more than previous plan"
            }
        }
        return ""
    }

    private fun setUnderlinedText(view: AirtelTextView, s: String) {
        val wordToSpan: Spannable = SpannableString(s)
        // The underline covers the whole string, from 0 to its length.
        wordToSpan.setSpan(UnderlineSpan(), 0, s.length, 0)
        view.text = wordToSpan
    }

    fun collapse() {
        itemView.findViewById<AirtelTextView>(R.id.tv_plan_name).setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_arrow_down_dark, 0
        )
        itemView.findViewById<LinearLayout>(R.id.ll_details_container).gone()
    }

    fun expand() {
        itemView.findViewById<AirtelTextView>(R.id.tv_plan_name).setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_arrow_up_dark, 0
        )
        itemView.findViewById<LinearLayout>(R.id.ll_details_container).visible()
    }
}
