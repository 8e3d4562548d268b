/*
 * Shows a bottom sheet that compares channel lists from a DTHComparisonData. It has a horizontal
 * row of three tabs (common, additional and missing) above a vertical list of the channels for the
 * chosen tab. display inflates the layout, then setupViews creates both adapters before
 * buildHeaders and filterChannels fill the shared headerItems and channelItems lists and notify
 * those adapters. Tapping a tab goes through selectHeader, which marks only that tab as selected
 * and refills channelItems from the matching channel list.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.dth_models_new.DTHChannels
import com.cyvobex.cart.data.models.dth_models_new.DTHComparisonBSHeaderData
import com.cyvobex.cart.data.models.dth_models_new.DTHComparisonData

class ChannelComparisonSheet (
    context: Context,
    private val comparisonData: DTHComparisonData?,
    private val tabClickedId: String
): BaseBottomSheetDialog(context) {
    private var headerAdapter: ComparisonHeaderAdapter? = null
    private var channelAdapter: ChannelNamesAdapter? = null
    private val headerItems = ArrayList<DTHComparisonBSHeaderData>()
    /**
     * The one list backing ChannelNamesAdapter; switching tabs clears and refills it in place, so
     * the adapter is never replaced.
     */
    private val channelItems = ArrayList<DTHChannels>()

    private fun setupChannelList() {
        channelAdapter = ChannelNamesAdapter(channelItems)
        // The !! throws if the layout has not been set yet, so this must run after setContentView
        // in display.
        findViewById<RecyclerView>(R.id.rv_channel)!!.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = channelAdapter
        }
    }

    private fun setupHeaderList() {
        headerAdapter = ComparisonHeaderAdapter(headerItems){ position ->
            selectHeader(position)
        }
        findViewById<RecyclerView>(R.id.rv_header)!!.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = headerAdapter
        }

    }

    private fun setupViews(){
        setupHeaderList()
        setupChannelList()
        buildHeaders()
        // The first tab shown comes from tabClickedId; if it equals none of the three ids,
        // filterChannels matches no branch and the list stays empty.
        filterChannels(tabClickedId)
        // Keep the parent from stealing touches so the channel list can scroll inside the sheet
        val touchListener = View.OnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            // Returning true consumes the event after the view has handled it itself.
            true
        }
        findViewById<RecyclerView>(R.id.rv_channel)!!.setOnTouchListener(touchListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectHeader(position: Int) {
        // Clearing every flag first leaves exactly one tab selected after the tap.
        headerItems.forEach { it.isSelected = false }
        // position comes from the header adapter callback and must be 0 to 2, since headerItems
        // holds three entries.
        headerItems[position].apply {
            isSelected = true
        }
        headerAdapter?.notifyDataSetChanged()
        filterChannels(headerItems[position].id)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun buildHeaders() {
        // The counts are string templates over nullable sizes, so missing data renders as, for
        // example, "Matched Channels(null)". Selection uses contains rather than equality.
        headerItems.apply {
            add(
                DTHComparisonBSHeaderData(
                    "COMMON",
                    "Matched Channels(${comparisonData?.compareProfile?.commonChannelData?.channels?.size})",
                    tabClickedId.contains("COMMON")
                )
            )
            add(
                DTHComparisonBSHeaderData(
                    "ADDITIONAL",
                    "Additional Channels(${comparisonData?.compareProfile?.draftChannelData?.channels?.size})",
                    tabClickedId.contains("ADDITIONAL")
                )
            )
            add(
                DTHComparisonBSHeaderData(
                    "MISSING",
                    "Channels not available(${comparisonData?.compareProfile?.activeChannelData?.channels?.size})",
                    tabClickedId.contains("MISSING")
                )
            )
        }
        headerAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filterChannels(id: String) {
        // Each branch clears before adding, so selecting the same tab twice does not duplicate
        // channels.
        when (id) {
            "COMMON" -> {
                channelItems.clear()
                // A null source list leaves channelItems empty after the clear.
                comparisonData?.compareProfile?.commonChannelData?.channels?.let {
                    channelItems.addAll(
                        it
                    )
                }
                channelAdapter?.notifyDataSetChanged()
            }
            "MISSING" -> {
                channelItems.clear()
                comparisonData?.compareProfile?.activeChannelData?.channels?.let {
                    channelItems.addAll(
                        it
                    )
                }
                channelAdapter?.notifyDataSetChanged()
            }
            "ADDITIONAL" -> {
                channelItems.clear()
                comparisonData?.compareProfile?.draftChannelData?.channels?.let {
                    channelItems.addAll(
                        it
                    )
                }
                channelAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun display(){
        // Must precede setupViews, whose findViewById calls need the inflated views.
        setContentView(layoutInflater.inflate(R.layout.bottom_sheet_channel_comparison, null))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        applyTransparentBackground()

        setupViews()

        // Besides this icon, the sheet also closes on back press or an outside touch, as set
        // above.
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener { dismiss() }

        show()
    }

    companion object
}
