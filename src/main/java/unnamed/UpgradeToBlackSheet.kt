package unnamed

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.activity_tasks.upgradeBlack

/**
 * Offers the cart's upgrade to Black from the task list's update icon. Proceed does what the task
 * list's upgrade row does (that row's click opens the upgrade screen with the eligible items);
 * Cancel only closes the sheet.
 */
class UpgradeToBlackSheet(private val activity: Activity) : BottomSheetDialog(activity) {

    override fun show() {
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(activity).apply { setText(R.string.text_upgrade_black) })
            addView(Button(activity).apply {
                text = "Proceed"
                setOnClickListener {
                    dismiss()
                    activity.upgradeBlack.performClick()
                }
            })
            addView(Button(activity).apply {
                text = "Cancel"
                setOnClickListener { dismiss() }
            })
        })
        super.show()
    }
}
