package com.zalmevex.agilelab.eactivation.widgets

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import com.zalmevex.agilelab.eactivation.R

/**
 * One document photo of CustomMultipleImageUploader: the photo (tap it to take or retake it) and
 * a cancel button that removes it.
 */
class ImageHolder(context: Context) : FrameLayout(context) {

    interface ImageListener {
        fun onDocumentClicked(view: ImageView)

        fun onCancelClicked()
    }

    var listener: ImageListener? = null

    private val document: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_image_holder, this, true)
        document = findViewById(R.id.ivDocument)
        document.setOnClickListener { listener?.onDocumentClicked(document) }
        findViewById<ImageView>(R.id.ivCancel).setOnClickListener { listener?.onCancelClicked() }
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        document.setImageBitmap(bitmap)
    }
}
