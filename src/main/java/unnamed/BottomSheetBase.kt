package unnamed

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A sheet whose subclass sets its own content view; [setupBottomSheet], called once the content
 * is set, opens the sheet fully expanded and skips the collapsed state when it hides, so an input
 * at the bottom of the content stays above the keyboard.
 */
abstract class BottomSheetBase(context: Context) : BaseBottomSheetDialog(context) {

    protected fun setupBottomSheet() {
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
