/*
 * Draws one connection tile that switches among four looks, chosen by an integer view type taken
 * from the view_type XML attribute or from setViewType. Construction reads the default size from
 * dimension resources, picks the type, inflates the tile layout into this layout and applies the
 * matching style. Each style recolours the title and description, swaps the background and shows
 * or hides the add and edit icons. Styles read serviceName, connectionNumber and connectionPrice
 * only when they run, so callers set those fields first and then call setViewType to refresh the
 * text.
 */
package com.teldevio.oneui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.visible
import unnamed.R
import unnamed.getDimensionPx
import unnamed.hide
import unnamed.setTextColorRes
import unnamed.showView

class AddConnectionItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {



    /**
     * Payload the caller attaches and reads back, for example from the view passed to
     * setClickHandler; the add-parent style resets it to null.
     */
    var itemData: Any? = null
    private var hasConnectionNumber: Boolean = false

    private lateinit var contentView:View
    private val viewCache:MutableMap<Int,View> = mutableMapOf()


    var itemId: String = ""

    var serviceName: String = ""
    var connectionPrice: String = ""




    /**
     * The setter keeps hasConnectionNumber in step: an empty string sets it false, any other value
     * true. The shown title only changes the next time a selected style is applied.
     */
    var connectionNumber: String = ""
        set(value) {
            field = value
            hasConnectionNumber = value.isNotEmpty()
        }

    // Default sizes (in px)
    private val defaultWidth: Int
    private val defaultHeight: Int

    // Current size
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Holds the last type accepted by setViewType; it is only ever assigned one of the four
     * companion constants.
     */
    private var viewType:Int





    /**
     * Properties declared above this block are already initialised, so the first style applied
     * here sees empty service name, number and price; a selected type from XML therefore shows the
     * title New followed by a space.
     */
    init {
        defaultWidth = context.getDimensionPx(R.dimen.connection_item_width)
        defaultHeight = context.getDimensionPx(R.dimen.connection_item_height)

        width = defaultWidth
        height = defaultHeight
        viewType = VIEW_TYPE_PRIMARY

        // Parse XML attributes
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.AddConnectionItemView)
            viewType = a.getInt(R.styleable.AddConnectionItemView_view_type, VIEW_TYPE_PRIMARY)
            a.recycle()
        }

        // Must stay last: viewType has to be decided first, and contentView only exists after
        // inflation.
        inflateLayout()

    }


    // ---------------------------------------------------------
    // UI logic based on type
    // ---------------------------------------------------------
    private fun applyDefaultStyle() {

        contentView.setBackgroundResource(R.drawable.tile_unselected_grey)

        findCachedView<AirtelTextView>(R.id.tv_text_desc).setTextColorRes(R.color.blue_xlabs)
        findCachedView<AirtelTextView>(R.id.tv_text_title).setTextColorRes(R.color.blue_xlabs)
        findCachedView<ImageView>(R.id.ivAddConn).showView()
        findCachedView<ImageView>(R.id.ivEditConn).hide()
        findCachedView<AirtelTextView>(R.id.tv_text_desc).hide()

    }

    private fun applyAddParentStyle() {

        // A tile switched to this type no longer carries data set earlier through setData.
        itemData = null

        // The string resource serves as a format pattern with serviceName as its argument, read
        // when the style is applied.
        findCachedView<AirtelTextView>(R.id.tv_text_title).text = String.format(resources.getString(R.string.text_label_addparent),serviceName)
        contentView.setBackgroundResource(R.drawable.tile_unselected_grey)

        findCachedView<AirtelTextView>(R.id.tv_text_desc).setTextColorRes(R.color.blue_xlabs)
        findCachedView<AirtelTextView>(R.id.tv_text_title).setTextColorRes(R.color.blue_xlabs)
        findCachedView<ImageView>(R.id.ivAddConn).showView()
        findCachedView<ImageView>(R.id.ivEditConn).hide()
        findCachedView<AirtelTextView>(R.id.tv_text_desc).hide()

    }

    private fun applySelectedBlueStyle() {
        // Title
        updateTitle()
        applyWhiteText()
        // The price fills the description here; setDescription can overwrite it until a style is
        // applied again.
        findCachedView<AirtelTextView>(R.id.tv_text_desc).setText(connectionPrice)
        contentView.setBackgroundResource(R.drawable.tile_selected_blue)

        // Add button is hidden in this style
        findCachedView<ImageView>(R.id.ivAddConn).hide()

        // Edit icon visible
        findCachedView<ImageView>(R.id.ivEditConn).setImageResource(R.drawable.ic_overflow_light)
        findCachedView<ImageView>(R.id.ivEditConn).showView()

        // Price visible
        findCachedView<AirtelTextView>(R.id.tv_text_desc).showView()


    }

    private fun applySelectedDarkStyle() {

        updateTitle()
        applyWhiteText()
        findCachedView<AirtelTextView>(R.id.tv_text_desc).setText(connectionPrice)
        contentView.setBackgroundResource(R.drawable.tile_selected_dark_grey)

        findCachedView<ImageView>(R.id.ivAddConn).hide()
        // No image is set here, so the edit icon keeps whatever image it last had, such as the
        // overflow icon left by an earlier blue style.
        findCachedView<ImageView>(R.id.ivEditConn).showView()
        findCachedView<AirtelTextView>(R.id.tv_text_desc).showView()

    }

    private fun inflateLayout() {
        // With attachToRoot true, inflate returns the root, so contentView is this layout itself
        // and the styles set the background of the whole tile.
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.add_connection_item, this, true)
        setViewType(viewType)
    }

    // Unknown types are ignored and leave the current type unchanged
    fun setViewType(type: Int) {
        when (type) {
            VIEW_TYPE_PRIMARY -> {
                viewType = type
                applyDefaultStyle()
            }
            VIEW_TYPE_SELECTED_DARK -> {
                viewType = type
                applySelectedDarkStyle()
            }
            VIEW_TYPE_SELECTED_BLUE -> {
                viewType = type
                applySelectedBlueStyle()
            }
            VIEW_TYPE_ADD_PARENT -> {
                viewType = type
                applyAddParentStyle()
            }
        }
    }

    fun setData(data: Any?) {
        itemData = data

    }


    fun setDescription(text: String) {
        findCachedView<AirtelTextView>(R.id.tv_text_desc).setText(text)
    }

    fun setTitle(text: String) {
        findCachedView<AirtelTextView>(R.id.tv_text_title).setText(text)
    }

    /**
     * The handler receives this view, so one shared handler can tell tiles apart by itemId or
     * itemData.
     */
    fun setClickHandler(handler: (AddConnectionItemView) -> Unit) {
        setOnClickListener { handler(this@AddConnectionItemView) }
    }

    fun showDescription() {
        findCachedView<AirtelTextView>(R.id.tv_text_desc).visible()

    }

    fun setAddIcon(icon: Int) {
        findCachedView<ImageView>(R.id.ivAddConn).setImageResource(icon)
    }

    fun setAddClickHandler(handler: () -> Unit) {
        findCachedView<ImageView>(R.id.ivAddConn).setOnClickListener { handler() }
    }

    fun setEditClickHandler(handler: () -> Unit) {
        findCachedView<ImageView>(R.id.ivEditConn).setOnClickListener { handler() }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Enforce the configured width/height regardless of the inflated layout params
        val lp = layoutParams as MarginLayoutParams
        // The cast requires the parent to supply MarginLayoutParams; width and height hold the
        // sizes read from dimension resources in init.
        lp.width = width
        lp.height = height
        // Assigning layoutParams back, rather than only changing lp, makes the view request a new
        // layout with the new size.
        layoutParams = lp
    }

    private fun applyWhiteText() {
        findCachedView<AirtelTextView>(R.id.tv_text_desc).setTextColorRes(R.color.white_xlabs)
        findCachedView<AirtelTextView>(R.id.tv_text_title).setTextColorRes(R.color.white_xlabs)
    }

    private fun updateTitle() {
        // Example: serviceName Broadband with connectionNumber 12345 gives Broadband 12345; with
        // an empty number it gives New Broadband.
        if (connectionNumber.isNotEmpty()) {
            findCachedView<AirtelTextView>(R.id.tv_text_title).text = "$serviceName $connectionNumber"
        } else {
            findCachedView<AirtelTextView>(R.id.tv_text_title).text = "New $serviceName"
        }
    }


    // Looks a view up by id once and caches it
    fun <T : View> findCachedView(id: Int): T {
        // The first call for an id runs findViewById and stores the view; later calls return the
        // map entry. The not-null assertion throws when the id is absent from the inflated layout.
        return viewCache[id] as? T ?: findViewById<T>(id)!!.also { viewCache[id] = it }
    }

    companion object {

        /**
         * Values accepted from the view_type attribute and by setViewType; any other value leaves
         * the tile as it is.
         */
        const val VIEW_TYPE_PRIMARY = 95
        const val VIEW_TYPE_SELECTED_DARK = 96
        const val VIEW_TYPE_SELECTED_BLUE = 99
        const val VIEW_TYPE_ADD_PARENT = 98





    }


}
