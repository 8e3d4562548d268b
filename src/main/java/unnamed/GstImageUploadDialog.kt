/*
 * Shows a full-screen, non-cancelable dialog that collects one document image, with a header
 * chosen by circleType. The host calls setOnClickListener and shows the dialog, so onCreate builds
 * the views and adapter, then calls showUploadForm with any existing images and the customer
 * details. The upload icon asks the listener to pick an image, and the host feeds the result back
 * through addImage or clearImages. Next closes only when an image is present. Both close and Next
 * go through closeDialog, which dismisses and then tells the listener.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GstImageUploadDialog(context: Context) : Dialog(context, StyleIds2.DialogTheme) {

    private lateinit var contentView: View

    /**
     * Host callbacks: the dialog does not load or store images itself; it only reports requests
     * and picks back to the host.
     */
    interface UploadListener {
        fun onUploadRequested(code:Int,customerCode: String,customerId:String?,maxImages :Int,circleType:String)
        fun onImageSelected(image: String)
        fun onClear()
        fun dismissDialog()
    }

    /**
     * Only setOnClickListener assigns it; every call goes through a safe call, so with no listener
     * the icon, clear and image taps do nothing.
     */
    var listener: UploadListener? = null
        private set

    private var imageAdapter: AddressImageAdapter? = null

    /**
     * showUploadForm, addImage and clearImages replace the list rather than changing it; its size
     * decides whether upload and Next are allowed.
     */
    private var images: List<String> = ArrayList()
    private var customerCode: String? = ""
    private var kyCreateRequestId: String? = ""
    private var maxImages = 0
    private var circleType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        contentView = layoutInflater.inflate(LayoutIds.upload_gst_document_images, null)
        setContentView(contentView)
        // Back and outside touches cannot close it; only the close icon or Next can.
        setCancelable(false)
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window!!.setGravity(Gravity.BOTTOM)
        findViewById<AppCompatImageView>(ViewIds.image_gstn).apply {
            setOnClickListener { onUploadClick(it) }
        }

        findViewById<AppCompatImageView>(ViewIds.close_dilog).apply {
            setOnClickListener{ onCloseClick(it) }
        }
        findViewById<AppCompatTextView>(ViewIds.txt_clear).setOnClickListener { onClearClick(it) }
        findViewById<AppCompatButton>(ViewIds.btn_next).setOnClickListener { onNextClick(it) }
        findViewById<RecyclerView>(ViewIds.recyler_view_images_gstn).run {
            layoutManager = LinearLayoutManager(this@GstImageUploadDialog.context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter starts with the current list; later lists reach it only through setData.
            imageAdapter = AddressImageAdapter(this@GstImageUploadDialog.context, images) {
                listener?.onImageSelected(it)
            }
            adapter = imageAdapter
        }
    }

    private fun onUploadClick(view: View) {
        // Allows one image: with none held it requests code 100, otherwise it shows a toast.
        if(images.size<1)
            // customerCode is passed twice, once through toString, which turns null into the text
            // "null", and once as the nullable value.
            listener?.onUploadRequested(100,customerCode.toString(),customerCode,maxImages,circleType)
        else
            Toast.makeText(context, "Unable to upload more than 1 image", Toast.LENGTH_SHORT).show()
    }

    private fun onCloseClick(view: View) {
        closeDialog()
    }

    private fun onClearClick(view: View) {
        // Only notifies the listener; the held images stay until the host calls clearImages.
        listener?.onClear()
    }

    private fun onNextClick(view: View) {
        if (images.isNotEmpty()) {
            closeDialog()
        } else
            Toast.makeText(context, "Please upload Documents", Toast.LENGTH_SHORT).show()
    }

    fun clearImages() {
        // After this, upload is allowed again and Next shows the toast.
        findViewById<RecyclerView>(ViewIds.recyler_view_images_gstn).visibility = View.INVISIBLE
        images = ArrayList()
    }

    fun closeDialog() {
        dismiss()
        listener?.dismissDialog()
    }

    fun showUploadForm(
        nesaImages: ArrayList<String>,
        customerCode: String?,
        maxImages: Int,
        kyCreateRequestId: String?,
        circleType: String
    ) {
        this.maxImages = maxImages
        this.customerCode = customerCode
        this.kyCreateRequestId = kyCreateRequestId
        this.circleType = circleType
        // findViewById only works after onCreate has set the content view, so the dialog must be
        // shown before this call.
        findViewById<AppCompatTextView>(ViewIds.txt_header).apply {

            text =
                if (circleType == "NESA") "Upload End User Image" else "Upload Employment Proof"
        }

        if (nesaImages.size > 0) {
            // The caller's list is used as is, so later changes to it are seen here too.
            images = nesaImages
            findViewById<RecyclerView>(ViewIds.recyler_view_images_gstn).visibility = View.VISIBLE
            imageAdapter?.setData(images)
        } else {
            findViewById<RecyclerView>(ViewIds.recyler_view_images_gstn).visibility = View.INVISIBLE
            images = ArrayList()
        }
    }

    fun setOnClickListener(onClickListener: UploadListener) {
        listener = onClickListener
    }

    fun addImage(image: String?) {
        // Each call replaces the list with only this image, so at most one image is held; null or
        // empty input is ignored and keeps the previous list.
        val nesaImages = arrayListOf<String>()
        if (!image.isNullOrEmpty()) {
            nesaImages.add(image)
            images = nesaImages
            findViewById<RecyclerView>(ViewIds.recyler_view_images_gstn).visibility = View.VISIBLE
            imageAdapter?.setData(images)
        }
    }

}
