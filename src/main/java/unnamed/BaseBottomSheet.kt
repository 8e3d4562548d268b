package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

/**
 * Bottom sheet that inflates the layout its subclass names (getLayoutId) as its content, keeps the
 * inflated view as sheetView, and opens expanded when isExpanded; isDraggable says whether the
 * user may drag the sheet, isCancelable whether back and outside taps dismiss it.
 */
abstract class BaseBottomSheet(
    context: Context,
    theme: Int = R.style.XBottomSheetTheme
) : BaseBottomSheetDialog(context, theme) {

    protected lateinit var sheetView: View

    abstract fun getLayoutId(): Int

    open val isExpanded: Boolean = false

    open fun isDraggable(): Boolean = true

    /** Whether the sheet opens expanded to the full screen height, as isExpanded. */
    open fun isFullScreen(): Boolean = false

    /** Whether back and outside taps may dismiss the sheet; applied in onCreate. */
    open fun isCancelable(): Boolean = true

    fun getRootView(): View = sheetView

    /** The view inflated from [getLayoutId] (the sheet's content) once the sheet is created. */
    override fun getContentView(): View? = if (::sheetView.isInitialized) sheetView else super.getContentView()

    /** Shows the sheet; onCreate inflates its layout the first time it is shown. */
    fun inflateAndShow() = show()

    /** The same as [inflateAndShow]. */
    fun showSheet() = show()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetView = LayoutInflater.from(context).inflate(getLayoutId(), null)
        setContentView(sheetView)
        setCancelable(isCancelable())
        if (isExpanded || isFullScreen()) {
            expandFullHeight()
        }
        behavior.isDraggable = isDraggable()
    }
}
