package unnamed

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

/**
 * Full view of one proof image: a file on the device when isLocalPath, else the uploaded image's
 * URL. The header is the proof type, or the image's name when no proof type is given.
 */
class ImageDialogFragment(
    private val imageUrl: String,
    private val name: String,
    private val index: Int,
    private val proofTypeHeader: String,
    private val isLocalPath: Boolean,
    private val burstNumber: Int
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_image_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = view.findViewById<TextView>(R.id.tvImageHeader)
        header.text = if (proofTypeHeader.isNotEmpty()) proofTypeHeader else name
        header.visibility = if (header.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        val image = view.findViewById<ImageView>(R.id.ivImageDialog)
        if (isLocalPath) {
            image.setImageBitmap(BitmapFactory.decodeFile(imageUrl))
        } else {
            Glide.with(this).load(imageUrl).into(image)
        }
    }
}
