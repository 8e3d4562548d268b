package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

/**
 * Shows one document image (a URL or a local file path) full width. Callers pass ("", 0, "", true, 0)
 * for the other arguments; isCancelable decides whether back and outside taps close it.
 */
class DocumentViewerDialog(
    private val imagePath: String,
    private val title: String,
    private val titleRes: Int,
    private val message: String,
    private val cancelable: Boolean,
    private val placeholderRes: Int
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = cancelable
        val imageView = ImageView(inflater.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imageView.adjustViewBounds = true
        imageView.contentDescription = title
        val request = Glide.with(this).load(imagePath)
        if (placeholderRes != 0) request.placeholder(placeholderRes).into(imageView) else request.into(imageView)
        return imageView
    }
}
