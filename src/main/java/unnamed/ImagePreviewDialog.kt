/*
 * Shows a horizontal strip of images from the given URLs in a full-width dialog pinned to the
 * bottom of the screen, titled for TOC or MNP according to status. Taps on an image go to the
 * registered ImageDialogListener, and the close icon both dismisses the dialog and notifies the
 * listener. Back presses and outside taps do not cancel it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ImagePreviewDialog(
context: Context, private var imageUrls: List<String>?,private var status:String

) : Dialog(context, StyleIds2.DialogTheme) {

    interface ImageDialogListener {
        fun onImageSelected(imageUrl: String)
        fun dismiss()
    }

    private var listener: ImageDialogListener? = null
    fun showDialog() {
        this.show()
    }

    fun setListener(onClickListener: ImageDialogListener) {
        this.listener = onClickListener
    }

    private fun setupRecyclerView() {
        // Any status other than exactly "TOC" shows the MNP title.
        findViewById<TextView>( ViewIds.tvTitle).text=if(status=="TOC") "TOC Images " else "MNP Images"
        findViewById<RecyclerView>(ViewIds.rv_images_mnp).apply {
            layoutManager = LinearLayoutManager(this@ImagePreviewDialog.context, LinearLayoutManager.HORIZONTAL, false)
            // imageUrls must be non-null by the time the dialog is first shown, or this throws;
            // the listener is read at tap time, so setListener may also be called after show.
            adapter = ImagePreviewAdapter(this@ImagePreviewDialog.context,imageUrls!!) { imageUrl ->
                listener?.onImageSelected(imageUrl)
            }
        }
    }
    fun closeDialog() {
        dismiss()
        listener?.dismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, as Android requires for window features;
        // setupRecyclerView runs last because it looks up views in this layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
       setContentView(layoutInflater.inflate(LayoutIds.image_view_mnp_dialog, null))
        setCancelable(false)
        val window = window
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.setGravity(Gravity.BOTTOM)

        findViewById<ImageView>( ViewIds.close_dilog).setOnClickListener {
            closeDialog()
        }
        setupRecyclerView()
    }

}
