/*
 * Shows a full-screen, cancelable bottom sheet with an address info layout, reveals its result
 * group when asked, and lets the toolbar's close icon dismiss it. Callers build the sheet and then
 * call showSheet. showSheet sets the content view before bindViews runs, because every view lookup
 * in bindViews needs the inflated layout in place.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.Group
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.CyvoBexToolbar

class AddressInfoBottomSheet(
    context: Context,
    private val showResult: Boolean
) : BaseBottomSheetDialog(context, StyleIds.XBottomSheetTheme_FullScreen){
    private lateinit var view: View
    private fun bindViews() {
        setupToolbar()
        // The result group is made visible only when showResult is true; otherwise it keeps its
        // inflated visibility.
        if (showResult){
            findViewById<Group>(ViewIds1.grpResult)!!.show()
        }

        findViewById<AirtelButton>(ViewIds1.btnProceed)!!.setOnClickListener {
            onProceedClicked(it)
        }
    }

    private fun onProceedClicked(view: View) {
        // Proceed has no action here.
    }

    private fun setupToolbar() {
        findViewById<CyvoBexToolbar>(ViewIds1.toolbar)!!.hideLogo()
        findViewById<CyvoBexToolbar>(ViewIds1.toolbar)!!.setNavigationIcon(DrawableIds.ic_close_black)
        findViewById<CyvoBexToolbar>(ViewIds1.toolbar)!!.setOnNavigationClickListener {
            // Only the toolbar's back event dismisses the sheet; any other navigation event is
            // ignored.
            when(it){
                CyvoBexToolbar.backEvent -> {
                    dismiss()
                }

                else -> {}
            }
        }
    }

    fun showSheet(){
        // The layout is inflated with no parent and handed to setContentView; the lateinit view
        // field is assigned only here, so reading it before showSheet throws.
        view = layoutInflater.inflate(LayoutIds5.xsafe_new_address_info, null)
        setCancelable(true)
        setContentView(view)
        expandFullHeight()
        bindViews()
        show()
    }
}
