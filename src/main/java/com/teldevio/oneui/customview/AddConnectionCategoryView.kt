/*
 * A card that shows one connection category as a dropdown: a header with title, count and total
 * cost, a primary connection item, a two-column grid of add-on items, and an optional list for a
 * removal plan. Starting values come from XML attributes read in init, and setupViews then writes
 * them into the inflated layout. Callers later drive it through the setters and through collapse,
 * expand and expandSecondaryOnly, which share one transition so visibility changes animate. The
 * stored addOnCount and hasDthRemovePlan decide what expand reveals, and the primary item's click
 * callbacks read the position that setParentPosition put in its tag.
 */
package com.teldevio.oneui.customview

import android.content.Context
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
import unnamed.SlideFadeTransition
import unnamed.SpacingItemDecoration2
import androidx.transition.TransitionManager as TransitionUtils
import unnamed.getDimensionPx
import unnamed.hide
import unnamed.setMarginBottom
import unnamed.setMarginEnd
import unnamed.setMarginStart
import unnamed.setMarginTop
import unnamed.show

class AddConnectionCategoryView(
    context: Context,
    attributeSet: AttributeSet?
) : CardView(context, attributeSet) {
    /**
     * Bound in init right after inflation, so it is non-null for every setter that delegates to
     * it.
     */
    val primaryItem: AddConnectionItemView
    private var enabled = true
    /**
     * Holds VIEW_STATE_COLLAPSED (0) or VIEW_STATE_EXPANDED (1); it starts from the view_state
     * attribute and is then overwritten by each state method.
     */
    var viewState = VIEW_STATE_COLLAPSED
    private var connectionTitle = ""
    private var connectionTotalCost = 0.0
    private var primaryLabel = ""
    private var primaryDescription = ""
    /**
     * Kept so that expand and expandSecondaryOnly know whether there is anything to show in the
     * secondary grid.
     */
    private var addOnCount = 0
    /**
     * Set only by setDTHRemovePlanData and read by expand to decide whether the removal list comes
     * back.
     */
    private var hasDthRemovePlan = false
    /**
     * Never reassigned in this class, so the title built in setupViews always uses a count of 1.
     */
    private var titleCount = 1
    /**
     * One transition instance shared by collapse, expand and expandSecondaryOnly.
     */
    private val transitionSet = SlideFadeTransition()

    companion object {
        const val VIEW_STATE_COLLAPSED = 0
        const val VIEW_STATE_EXPANDED = 1
    }

    init {
        if (attributeSet != null) {
            // Missing attributes fall back to the defaults given here, and null strings become "",
            // so setupViews never receives null; recycle must run after the last read.
            val array = context.obtainStyledAttributes(attributeSet, R.styleable.AddConnectionCategoryView)
            enabled = array.getBoolean(R.styleable.AddConnectionCategoryView_state_enabled, true)
            viewState = array.getInt(R.styleable.AddConnectionCategoryView_view_state, VIEW_STATE_COLLAPSED)
            connectionTitle = array.getString(R.styleable.AddConnectionCategoryView_connection_title) ?: ""
            // The attribute is read as a Float and widened, so a value like 1.1 becomes
            // 1.100000023841858 once it is a Double.
            connectionTotalCost = array.getFloat(R.styleable.AddConnectionCategoryView_connection_total_cost, 0F).toDouble()
            primaryLabel = array.getString(R.styleable.AddConnectionCategoryView_primary_item_label) ?: ""
            primaryDescription = array.getString(R.styleable.AddConnectionCategoryView_primary_item_description) ?: ""
            array.recycle()
        }

        // Inflating with attachToRoot true has to happen before any findViewById call, including
        // the ones in setupViews.
        LayoutInflater.from(context).inflate(R.layout.connection_category_dropdown, this, true)
        primaryItem = findViewById(R.id.itemPrimaryConnection)
        // Runs after primaryItem is assigned because setPrimaryLabel and setPrimaryDescription
        // call into it.
        setupViews()
    }

    private fun setupViews() {
        // Passes isConnected = false, so the header icon starts as the disabled circle when
        // collapsed or the yellow circle when expanded.
        if (viewState == VIEW_STATE_COLLAPSED) {
            collapse(false)
        } else {
            expand(false)
        }
        setConnectionTitle(
            connectionTitle, titleCount
        )
        setConnectionCost(connectionTotalCost)
        setPrimaryLabel(primaryLabel)
        setPrimaryDescription(primaryDescription)
        val gridLayoutManager = GridLayoutManager(context, 2)
        findViewById<RecyclerView>(R.id.rvSecondaryGrid).layoutManager = gridLayoutManager
    }

    fun collapse(isConnected: Boolean) {
        // During init the view is not attached yet, so the root view is this card itself.
        TransitionUtils.beginDelayedTransition(getRootView() as ViewGroup, transitionSet)
        viewState = VIEW_STATE_COLLAPSED
        findViewById<AirtelTextView>(R.id.tv_connection_type).setCompoundDrawablesWithIntrinsicBounds(
            if (isConnected) R.drawable.ic_status_circle_green else R.drawable.ic_circle_disable,
            0,
            0,
            0
        )

        findViewById<ImageView>(R.id.iv_show_hide_item).setImageResource(R.drawable.ic_arrow_down_dark)
        findViewById<Group>(R.id.itemGroupPrimary).hide()
        findViewById<Group>(R.id.itemGroupSecondary).hide()
        findViewById<View>(R.id.divider1).hide()
        // Collapsing hides the removal list even when hasDthRemovePlan is true; expand restores it
        // from that flag.
        setDTHRemoveDataVisibility(GONE)
    }

    fun expand(isConnected: Boolean) {
        TransitionUtils.beginDelayedTransition(getRootView() as ViewGroup, transitionSet)
        viewState = VIEW_STATE_EXPANDED
        findViewById<AirtelTextView>(R.id.tv_connection_type).setCompoundDrawablesWithIntrinsicBounds(
            if (isConnected) R.drawable.ic_status_circle_green else R.drawable.ic_status_circle_yellow,
            0,
            0,
            0
        )
        findViewById<ImageView>(R.id.iv_show_hide_item).setImageResource(R.drawable.ic_arrow_up_dark)
        findViewById<Group>(R.id.itemGroupPrimary).show()

        // When addOnCount is 0, the divider and secondary group are left as they were, which after
        // collapse means hidden.
        if (addOnCount > 0) {
            findViewById<View>(R.id.divider1).show()
            findViewById<Group>(R.id.itemGroupSecondary).show()
        }

        setDTHRemoveDataVisibility(if (hasDthRemovePlan) VISIBLE else GONE)
    }

    /**
     * Unlike expand, this leaves the primary group, divider and removal list untouched, so they
     * keep whatever visibility they had.
     */
    fun expandSecondaryOnly(isConnected: Boolean) {
        TransitionUtils.beginDelayedTransition(getRootView() as ViewGroup, transitionSet)
        viewState = VIEW_STATE_EXPANDED
        findViewById<AirtelTextView>(R.id.tv_connection_type).setCompoundDrawablesWithIntrinsicBounds(
            if (isConnected) R.drawable.ic_status_circle_green else R.drawable.ic_status_circle_yellow,
            0,
            0,
            0
        )
        findViewById<ImageView>(R.id.iv_show_hide_item).setImageResource(R.drawable.ic_arrow_up_dark)
        if (addOnCount > 0) {
            findViewById<Group>(R.id.itemGroupSecondary).show()
        }
    }

    /**
     * Margins, corner radius, elevation and size are set here because layoutParams is not
     * available until the view has a parent.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setMarginStart(R.dimen.dp_16)
        setMarginEnd(R.dimen.dp_16)
        setMarginTop(R.dimen.dp_8)
        setMarginBottom(R.dimen.dp_8)
        radius = context.getDimensionPx(R.dimen.dp_8).toFloat()
        cardElevation = context.getDimensionPx(R.dimen.dp_4).toFloat()
        with(layoutParams) {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the modified params back is what makes the new width and height take
            // effect.
            layoutParams = this
        }
    }

    /**
     * Every call adds another SpacingItemDecoration2 to the grid in addition to replacing the
     * adapter.
     */
    fun setAddOnAdapter(recyclerViewAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        with(findViewById<RecyclerView>(R.id.rvSecondaryGrid)) {
            addItemDecoration(SpacingItemDecoration2(this@AddConnectionCategoryView.context.getDimensionPx(R.dimen.dp_16)))
            adapter = recyclerViewAdapter
        }
    }

    /**
     * Shows or hides the secondary group right away, whatever viewState is; the stored count is
     * also used later by the expand methods.
     */
    fun setAddOnCount(count: Int) {
        addOnCount = count
        if (count > 0) findViewById<Group>(R.id.itemGroupSecondary).show()
        else findViewById<Group>(R.id.itemGroupSecondary).hide()
    }

    /**
     * Blank means empty or whitespace only; in that case the label is hidden and its old text is
     * kept.
     */
    fun setAddOnLabel(labelText: String) {
        if (labelText.isNotBlank()) {
            findViewById<AirtelTextView>(R.id.tv_label_addon_connection).also {
                it.show()
                it.text = labelText
            }
        } else findViewById<AirtelTextView>(R.id.tv_label_addon_connection).hide()
    }

    /**
     * Uses Double.toString, so 250.0 is inserted into the text_amount format as "250.0".
     */
    fun setConnectionCost(cost: Double) {
        connectionTotalCost = cost
        findViewById<AirtelTextView>(R.id.tv_connection_total_cost).text = String.format(
            this.context.getString(R.string.text_amount),
            connectionTotalCost.toString()
        )
    }

    /**
     * The count is only formatted into the text and is not stored.
     */
    fun setConnectionTitle(connectionTitle: String, count: Int) {
        this.connectionTitle = connectionTitle
        findViewById<AirtelTextView>(R.id.tv_connection_type).text = String.format(
            this.context.getString(R.string.text_conn_type_count),
            this.connectionTitle,
            count
        )
    }

    /**
     * A non-null adapter shows the removal list immediately, even when collapsed; null clears the
     * flag so later expands keep the list hidden.
     */
    fun setDTHRemovePlanData(planAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
        if (planAdapter != null) {
            hasDthRemovePlan = true
            setDTHRemoveDataVisibility(VISIBLE)
            findViewById<RecyclerView>(R.id.rv_remove_dth).adapter = planAdapter
        } else {
            hasDthRemovePlan = false
            setDTHRemoveDataVisibility(GONE)
        }
    }

    fun setPrimaryDescription(description: String) {
        primaryDescription = description
        primaryItem.setDescription(description)
    }

    fun setPrimaryLabel(label: String) {
        primaryLabel = label
        primaryItem.setTitle(label)
    }

    private fun setDTHRemoveDataVisibility(visibility: Int) {
        findViewById<View>(R.id.ll_remove_dth_connection).visibility = visibility
    }

    fun getSecondaryGrid(): RecyclerView = findViewById(R.id.rvSecondaryGrid)

    fun hidePrimaryGroup() {
        findViewById<Group>(R.id.itemGroupPrimary).hide()
    }

    fun setArrowOnClickListener(clickListener: () -> Unit) {
        findViewById<ImageView>(R.id.iv_show_hide_item).setOnClickListener { clickListener() }
    }

    /**
     * The primary item's tag must already hold an Int from setParentPosition, or the cast throws
     * when the edit handler fires.
     */
    fun setParentEditClick(handler: (position: Int) -> Unit) {
        findViewById<AddConnectionItemView>(R.id.itemPrimaryConnection).setEditClickHandler {
            handler(findViewById<AddConnectionItemView>(R.id.itemPrimaryConnection).tag as Int)

        }
    }

    /**
     * Relies on the same tag precondition as setParentEditClick.
     */
    fun setParentItemClick(handler: (position: Int) -> Unit) {
        findViewById<AddConnectionItemView>(R.id.itemPrimaryConnection).setOnClickListener {
            handler(findViewById<AddConnectionItemView>(R.id.itemPrimaryConnection).tag as Int)
        }
    }

    fun setParentItemClickHandler(handler: AddConnectionItemView.() -> Unit) {
        findViewById<AddConnectionItemView>(R.id.itemPrimaryConnection).setClickHandler(handler)
    }

    fun setParentLabel(labelText: String) {
        findViewById<AirtelTextView>(R.id.tv_label_parent_connection).text = labelText
    }

    fun setParentPosition(position: Int) {
        findViewById<AddConnectionItemView>(R.id.itemPrimaryConnection).tag = position
    }

    /**
     * This and the setters below only forward to primaryItem and keep no copy in this view.
     */
    fun setPrimaryItemData(data: Any?) {
        primaryItem.setData(data)
    }

    fun setPrimaryItemId(id: String) {
        primaryItem.itemId = id
    }

    fun setPrimaryItemPrice(price: String) {
        primaryItem.connectionPrice = price
    }

    fun setPrimaryItemServiceName(service: String) {
        primaryItem.serviceName = service
    }

    fun setPrimaryNumber(number: String) {
        primaryItem.connectionNumber = number
    }

}
