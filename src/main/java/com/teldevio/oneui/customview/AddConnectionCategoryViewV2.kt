/*
 * Builds an expandable card that shows one connection category, with a primary connection row, an
 * optional grid of add-on connections and an optional row for removing a DTH plan. Initial values
 * come from XML attributes in the init block, which inflates the layout and then pushes those
 * values into the views through the same setters callers use later. Callers switch between
 * collapse, expand and expandSecondary. These read the addOnCount and dthRemoveDataPresent flags,
 * which setAddOnCount and setDTHRemovePlanData keep in step with the data. Most setters for the
 * primary row pass their values straight through to the primaryItem child view.
 */
package com.teldevio.oneui.customview

import android.content.Context
import unnamed.R
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvobex.ui_components.AirtelTextView

import unnamed.R.dimen as Dimens
import unnamed.R.drawable as Drawables
import unnamed.R.layout as Layouts
import unnamed.SlideFadeTransition
import unnamed.SpacingItemDecoration
import unnamed.R.string as Strings
import unnamed.R.styleable as Styleables
import androidx.transition.TransitionManager as TransitionUtils
import unnamed.ViewIds
import unnamed.getDimensionPx
import unnamed.hide
import unnamed.setMarginBottom
import unnamed.setMarginEnd
import unnamed.setMarginStart
import unnamed.setMarginTop
import unnamed.show

class AddConnectionCategoryViewV2 constructor(
    context: Context, attrs: AttributeSet?
) : CardView(context, attrs) {

    /**
     * Layout state: 0 means collapsed and 1 means expanded. Any non-zero value from XML is treated
     * as expanded at init, and collapse or expand then resets it to exactly 0 or 1.
     */
    var viewState = 0
    /**
     * Assigned in init from the inflated layout before initViews runs, because setPrimaryLabel and
     * setPrimaryDescription in initViews call into it.
     */
    val primaryItem: AddConnectionItemViewV2
    private var connectionTotalCost: Double = 0.0
    private var addOnCount: Int = 0
    private var enabled = true
    /**
     * Set only by setDTHRemovePlanData. expand reads it to decide whether to show the DTH removal
     * row again after a collapse has hidden it.
     */
    private var dthRemoveDataPresent: Boolean = false
    private var connectionTitle = ""
    private var primaryLabel = ""
    private var primaryDescription = ""
    private var connectionCount = 1

    private val transition = SlideFadeTransition()

    /**
     * Attributes must be read before initViews, which pushes these fields into the views. Without
     * attrs, the field defaults are used, so the card starts collapsed with empty texts and a cost
     * of 0.0.
     */
    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, Styleables.AddConnectionCategoryView)
            enabled =
                a.getBoolean(Styleables.AddConnectionCategoryView_state_enabled, true)
            viewState = a.getInt(Styleables.AddConnectionCategoryView_view_state, 0)
            connectionTitle = a.getString(Styleables.AddConnectionCategoryView_connection_title) ?: ""
            connectionTotalCost =
                a.getFloat(Styleables.AddConnectionCategoryView_connection_total_cost, 0F)
                    .toDouble()
            primaryLabel = a.getString(Styleables.AddConnectionCategoryView_primary_item_label) ?: ""
            primaryDescription =
                a.getString(Styleables.AddConnectionCategoryView_primary_item_description) ?: ""
            a.recycle()
        }
        // Inflates with attachToRoot true, so the layout's views become children of this card and
        // findViewById on this view can reach them.
        LayoutInflater.from(context).inflate(Layouts.connection_category_dropdown_v2, this, true)
        primaryItem = findViewById(R.id.itemPrimaryConnection)
        initViews()
    }

    /**
     * When this runs during init, addOnCount is still 0 and dthRemoveDataPresent is false, so even
     * expand(false) shows only the primary group.
     */
    private fun initViews() {
        if (viewState == 0) {
            collapse(false)
        } else {
            expand(false)
        }

        setConnectionTitle(connectionTitle, connectionCount)
        setConnectionCost(connectionTotalCost)

        setPrimaryLabel(primaryLabel)
        setPrimaryDescription(primaryDescription)

        // Two-column grid for the add-on items. setAddOnAdapter supplies the adapter later.
        findViewById<RecyclerView>(R.id.rvSecondaryGrid).layoutManager =
            GridLayoutManager(context, 2)

    }

    /**
     * Hides the primary group, the secondary group, the divider and the DTH removal row. When the
     * connection is inactive, it shows the disabled status icon, while expand shows the yellow
     * one.
     */
    fun collapse(isConnectionActive: Boolean) {
        // Starting a delayed transition on the root view lets the visibility changes below animate
        // with SlideFadeTransition.
        TransitionUtils.beginDelayedTransition(this.rootView as ViewGroup, transition)
        viewState = 0
        val drawable =
            if (isConnectionActive) Drawables.ic_status_circle_green else Drawables.ic_circle_disable
        findViewById<AirtelTextView>(R.id.tv_connection_type).setCompoundDrawablesWithIntrinsicBounds(
            drawable, 0, 0, 0
        )
        findViewById<ImageView>(R.id.iv_show_hide_item).setImageResource(Drawables.ic_arrow_down_dark)
        findViewById<Group>(R.id.itemGroupPrimary).hide()
        findViewById<Group>(R.id.itemGroupSecondary).hide()
        findViewById<View>(R.id.divider1).hide()
        setDTHRemoveDataVisibility(View.GONE)
    }

    /**
     * Reverses collapse. The secondary group and divider come back only when addOnCount is
     * positive. The DTH row comes back only when setDTHRemovePlanData last received a non-null
     * adapter.
     */
    fun expand(isConnectionActive: Boolean) {
        TransitionUtils.beginDelayedTransition(this.rootView as ViewGroup, transition)
        viewState = 1
        val drawable =
            if (isConnectionActive) Drawables.ic_status_circle_green else Drawables.ic_status_circle_yellow
        findViewById<AirtelTextView>(R.id.tv_connection_type).setCompoundDrawablesWithIntrinsicBounds(
            drawable, 0, 0, 0
        )
        findViewById<ImageView>(R.id.iv_show_hide_item).setImageResource(Drawables.ic_arrow_up_dark)
        findViewById<Group>(R.id.itemGroupPrimary).show()

        if (addOnCount > 0) {
            findViewById<View>(R.id.divider1).show()
            findViewById<Group>(R.id.itemGroupSecondary).show()
        }
        //show only when DTH remove data is present
        setDTHRemoveDataVisibility(View.VISIBLE.takeIf { dthRemoveDataPresent } ?: View.GONE)
    }

    /**
     * Unlike expand, this does not touch the primary group, the divider or the DTH row. It updates
     * only the status icon, the arrow and the add-on group.
     */
    fun expandSecondary(isConnectionActive: Boolean) {
        TransitionUtils.beginDelayedTransition(this.rootView as ViewGroup, transition)
        viewState = 1
        val drawable =
            if (isConnectionActive) Drawables.ic_status_circle_green else Drawables.ic_status_circle_yellow
        findViewById<AirtelTextView>(R.id.tv_connection_type).setCompoundDrawablesWithIntrinsicBounds(
            drawable, 0, 0, 0
        )
        findViewById<ImageView>(R.id.iv_show_hide_item).setImageResource(Drawables.ic_arrow_up_dark)
        if (addOnCount > 0) {
            findViewById<Group>(R.id.itemGroupSecondary).show()
        }
    }

    /**
     * Margins, corner radius, elevation and size are applied here rather than in init, because
     * layoutParams are only present once a parent has attached the view. Width is forced to
     * MATCH_PARENT and height to WRAP_CONTENT whatever the parent set.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        setMarginStart(Dimens.dp_16)
        setMarginEnd(Dimens.dp_16)
        setMarginTop(Dimens.dp_8)
        setMarginBottom(Dimens.dp_8)
        radius = context.getDimensionPx(Dimens.dp_8).toFloat()
        cardElevation = context.getDimensionPx(Dimens.dp_4).toFloat()

        layoutParams = layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Adds a 16dp SpacingItemDecoration to the grid set up in initViews, then installs the
     * adapter.
     */
    fun setAddOnAdapter(recyclerViewAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        findViewById<RecyclerView>(R.id.rvSecondaryGrid).apply {
            addItemDecoration(SpacingItemDecoration(this@AddConnectionCategoryViewV2.context.getDimensionPx(Dimens.dp_16)))
            adapter = recyclerViewAdapter
        }
    }

    /**
     * Stores the count for expand and expandSecondary. It also shows or hides the add-on group
     * right away: any positive value shows it, while zero or a negative value hides it.
     */
    fun setAddOnCount(count: Int) {
        addOnCount = count
        if (addOnCount > 0) {
            findViewById<Group>(R.id.itemGroupSecondary).show()
        } else {
            findViewById<Group>(R.id.itemGroupSecondary).hide()
        }
    }

    /**
     * A blank or whitespace-only label hides the label view instead of showing empty text.
     */
    fun setAddOnLabel(labelText: String) {
        if (labelText.isNotBlank()) {
            findViewById<AirtelTextView>(R.id.tv_label_addon_connection).show()
            findViewById<AirtelTextView>(R.id.tv_label_addon_connection).text = labelText
        } else {
            findViewById<AirtelTextView>(R.id.tv_label_addon_connection).hide()
        }
    }

    /**
     * The cost is formatted as text through Double.toString. For example, 499.0 passes "499.0"
     * into the text_amount string, and 0.0 passes "0.0".
     */
    fun setConnectionCost(cost: Double) {
        this.connectionTotalCost = cost
        findViewById<AirtelTextView>(R.id.tv_connection_total_cost).text = String.format(
            context.getString(Strings.text_amount), connectionTotalCost.toString()
        )
    }

    /**
     * The count is used only for the displayed text and is not stored. For example, title
     * "Postpaid" with count 2 fills text_conn_type_count with "Postpaid" and 2.
     */
    fun setConnectionTitle(connectionTitle: String, connectionCount: Int) {
        this.connectionTitle = connectionTitle
        findViewById<AirtelTextView>(R.id.tv_connection_type).text = String.format(
            context.getString(Strings.text_conn_type_count), this.connectionTitle, connectionCount
        )
    }

    /**
     * A non-null adapter marks DTH data as present and shows the row at once, even when the card
     * is collapsed. Null clears the flag and hides the row.
     */
    fun setDTHRemovePlanData(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
        adapter?.let {
            dthRemoveDataPresent = true
            setDTHRemoveDataVisibility(View.VISIBLE)
            findViewById<RecyclerView>(R.id.rv_remove_dth).adapter = adapter
        }
            ?: kotlin.run {
                dthRemoveDataPresent = false
                setDTHRemoveDataVisibility(View.GONE)
            }
    }

    fun setPrimaryDescription(description: String) {
        primaryDescription = description
        primaryItem.setDescription(primaryDescription)
    }

    fun setPrimaryLabel(label: String) {
        primaryLabel = label
        primaryItem.setTitle(primaryLabel)
    }

    private fun setDTHRemoveDataVisibility(visibility: Int) {
        findViewById<View>(R.id.ll_remove_dth_connection).visibility = visibility
    }

    /**
     * Gives callers the same RecyclerView that initViews and setAddOnAdapter configure.
     */
    val secondaryGrid: RecyclerView
        get() = findViewById<RecyclerView>(R.id.rvSecondaryGrid)

    fun hidePrimaryGroup() {
        findViewById<Group>(R.id.itemGroupPrimary).hide()
    }

    fun setArrowOnClickListener(clickListener: () -> Unit) {
        findViewById<ImageView>(R.id.iv_show_hide_item).setOnClickListener {
            clickListener()
        }
    }

    /**
     * Reads the position stored by setParentPosition from the tag of the primary item view. That
     * method must run before any click, or the cast of a missing tag to Int throws.
     */
    fun setParentEditClick(handler: (adapterPosition: Int) -> Unit) {
        primaryItem.setEditClickHandler {
            handler(findViewById<AddConnectionItemViewV2>(R.id.itemPrimaryConnection).tag as Int)
        }
    }

    /**
     * Works the same way as setParentEditClick, but for a click on the whole primary item. It
     * depends on the same tag set by setParentPosition.
     */
    fun setParentItemClick(handler: (adapterPosition: Int) -> Unit) {
        primaryItem.setOnClickListener {
            handler(findViewById<AddConnectionItemViewV2>(R.id.itemPrimaryConnection).tag as Int)
        }
    }

    fun setParentItemClickHandler(handler: (viewHolder: AddConnectionItemViewV2) -> Unit) {
        primaryItem.setClickHandler(handler)
    }

    fun setParentLabel(labelText: String) {
        findViewById<AirtelTextView>(R.id.tv_label_parent_connection).text = labelText
    }

    /**
     * Stores the position as the view tag, which is where the two click handlers above read it
     * back.
     */
    fun setParentPosition(position: Int) {
        primaryItem.tag = position
    }

    fun setPrimaryItemData(data: Any?) {
        primaryItem.setData(data)
    }

    fun setPrimaryItemId(id: String) {
        primaryItem.itemId = id
    }

    /**
     * A null type is stored as an empty string.
     */
    fun setPrimaryItemPostpaidConnectionType(type: String?) {
        primaryItem.parentConnectionType = type ?: ""
    }

    fun setPrimaryItemPrice(price: String) {
        primaryItem.connectionPrice = price
    }

    fun setPrimaryItemServiceName(serviceName: String) {
        primaryItem.serviceName = serviceName
    }

    fun setPrimaryNumber(number: String) {
        primaryItem.connectionNumber = number
    }

    companion object
}
