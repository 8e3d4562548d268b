package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

/**
 * The base of the cart's bottom sheets (OTP entry, TOC verification): the sheet's content, either
 * the layout of [getLayoutRes] or a view attached with [attachNestedView], sits in a wrapper that
 * becomes the dialog's content. A sheet may be full height or expandable, and while it is
 * processing (a request on its way) it is not closed.
 */
abstract class AirtelBottomSheet(context: Context, private val themeRes: Int = 0) :
    BaseBottomSheetDialog(context, themeRes) {

    private val wrapperView = FrameLayout(context)
    private var sheetView: View? = null
    private var expandable = true

    /** The theme the sheet was made with; 0 = none. */
    open fun getThemeResId(): Int = themeRes

    /** The layout that [inflateAndShow] puts in the sheet (0: the content is attached instead). */
    open fun getLayoutRes(): Int = 0

    /** True for a sheet that opens at the screen's full height. */
    open fun isFullHeight(): Boolean = false

    /** True while the sheet waits for a request; back and dismiss leave it open then. */
    open fun isProcessing(): Boolean = false

    fun getWrapperView(): View = wrapperView

    /** The sheet's content view (the wrapper until content is attached). */
    fun getSheetView(): View = sheetView ?: wrapperView

    /** Puts [view] in the sheet in place of what it held. */
    fun attachNestedView(view: View) {
        wrapperView.removeAllViews()
        wrapperView.addView(view)
        sheetView = view
    }

    /** An expandable sheet can be dragged; one that is not stays opened in full. */
    fun setExpandable(expandable: Boolean) {
        this.expandable = expandable
    }

    /** Inflates the sheet's layout the first time, then shows it. */
    open fun inflateAndShow() {
        if (sheetView == null && getLayoutRes() != 0) {
            attachNestedView(layoutInflater.inflate(getLayoutRes(), wrapperView, false))
            setContentView(wrapperView)
        }
        show()
    }

    fun showSheet() = inflateAndShow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (sheetView == null && getLayoutRes() != 0) {
            attachNestedView(layoutInflater.inflate(getLayoutRes(), wrapperView, false))
            setContentView(wrapperView)
        }
    }

    override fun onStart() {
        super.onStart()
        if (isFullHeight()) expandFullHeight() else if (!expandable) expandSheet(false)
    }

    override fun onBackPressed() {
        if (!isProcessing()) super.onBackPressed()
    }

    override fun dismiss() {
        if (!isProcessing()) super.dismiss()
    }
}
