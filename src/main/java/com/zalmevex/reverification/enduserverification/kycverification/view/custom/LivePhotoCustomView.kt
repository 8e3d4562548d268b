/*
 * Shows a card with one live photo image, whose upload and retake buttons start disabled. A tap on
 * the image goes to the listener from setOnViewClickListener with the fixed id "106".
 * isLivePhotoUploaded judges success only by whether a matching .jpg exists in the app's files
 * directory.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.zalmevex.reverification.ui.widgets.ProgressImageView
import java.io.File
import unnamed.DialogFactory
import unnamed.LivePhotoBinding
import unnamed.getViewResourceName
import unnamed.showView

class LivePhotoCustomView(context: Context, attrS: AttributeSet) :
    CardView(context, attrS) {

    private var binding: LivePhotoBinding
    private var viewClickListener: ((String, View) -> Unit)? = null
    private var labelCallback: ((View) -> Unit)? = null

    companion object {
     }

    init {
        binding = LivePhotoBinding.inflate(LayoutInflater.from(context), this, true)
        initStyleComponents(attrS)
        initViews()
    }


    private fun initStyleComponents(attrS: AttributeSet) {
        binding.run {
            livePhotoUploadView.showView()
            uploadButton.isEnabled = false
            retakeButton.isEnabled = false
        }
    }

    private fun onImageClicked(imgView: View) {
        // Focus is taken before the listener runs; with no listener set the tap does nothing
        // further.
        imgView.requestFocusFromTouch()
        viewClickListener?.invoke("106", imgView)
    }

    fun isLivePhotoUploaded(): Boolean {
        // The name is whatever getViewResourceName returns for the image view plus ".jpg". When
        // the file is missing, a dialog is shown and false returned, and confirming it calls
        // labelCallback only if one is set.
        val file = File(context.filesDir, binding.livePhotoUploadView.getViewResourceName() + ".jpg")
        if (!file.exists()) {
            DialogFactory.showDialog(
                context,
                message = "Please upload live photo.",
                positiveAction = { isPositive ->
                    labelCallback?.invoke(binding.labelLiveImage)
                }
            )
            return false
        }
        return true
    }

    private fun initViews() {
        binding.run {
            livePhotoUploadView.setOnClickListener {
                onImageClicked(it)
            }
        }
    }


    fun getImage(): ProgressImageView {
        return binding.livePhotoUploadView
    }


    fun setLivePicIndicator(status: String) {
        binding.livePhotoUploadView.setIndicator(status)
    }

    fun setOnViewClickListener(onClicked: ((String, View) -> Unit)) {
        this.viewClickListener = onClicked
    }

}
