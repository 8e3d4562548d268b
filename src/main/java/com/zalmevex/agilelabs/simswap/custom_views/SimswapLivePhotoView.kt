/*
 * Presents the live-photo step of a SIM swap form as a card. It inflates its layout into itself,
 * applies the SimswapView styled attributes, and reports taps on the photo area to a host listener
 * with the LIVE_PHOTO_VIEW key. The isLivePhotoSynced flag tracks whether an image is shown:
 * setImage sets it, resetCustomerLiveImage clears it, and validateAndSetData fails until it is
 * set. On failure, the host's focus-change listener receives the section label.
 */
package com.zalmevex.agilelabs.simswap.custom_views

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.zalmevex.agilelabs.simswap.R
import com.zalmevex.agilelabs.simswap.databinding.LayoutSimswapLivePhotoBinding
import com.cyvobex.utility.gone
import unnamed.showContextDialog
import unnamed.addTextChangedCallback
import unnamed.disableView
import unnamed.enableView

@SuppressLint("ViewConstructor")
open class SimswapLivePhotoView(
    val contxt: Context, attrS: AttributeSet
) : CardView(contxt, attrS) {
    private var indicatorBg = R.drawable.bg_circle_light_black
    private var isSimplified = false
    private var isEkyc = false
    private var _onCountryChanged : ((String)-> Unit)? = null
    private var _onFocusChange : ((View)-> Unit)? = null
    /**
     * True only after setImage and false again after resetCustomerLiveImage. validateAndSetData
     * reads it to decide whether the step is complete.
     */
    open var isLivePhotoSynced : Boolean = false
    private var onClicked: ((selectedValue: String) -> Unit)? = null

    var viewBinding: LayoutSimswapLivePhotoBinding

    init {
        // Inflated before the styled attributes are read, because setIndicatorBackground in
        // initStyleComponents writes to the binding.
        viewBinding = LayoutSimswapLivePhotoBinding.inflate(LayoutInflater.from(context), this)
        initStyleComponents(attrS)
        initViews()
    }

    private fun initStyleComponents(attrs: AttributeSet) {
        val styleable = context.obtainStyledAttributes(attrs, R.styleable.SimswapView)
        isSimplified = styleable.getBoolean(R.styleable.SimswapView_isSimplified, false)
        // Falls back to the current indicatorBg default when the attribute is absent from the
        // layout.
        setIndicatorBackground(styleable.getResourceId(R.styleable.SimswapView_indicator_background, indicatorBg))
        // Simplified mode hides the photo upload area, locks the country and nationality fields,
        // and relabels the section.
        if(isSimplified){
            viewBinding.livePhotoUploadView.gone()
            viewBinding.countryEt.isEnabled = false
            viewBinding.nationalityEt.isEnabled = false
            viewBinding.labelLiveData.setText("Demographic")
        }
        // Recycled only after all attribute reads are done; the TypedArray must not be touched
        // afterwards.
        styleable.recycle()
    }

    private fun initViews() {
        // Reapplies indicatorBg, which by now holds either the styled value or the default.
        viewBinding.indicator.setBackgroundResource(indicatorBg)

        viewBinding.livePhotoUploadView.setOnClickListener {
            // Takes focus before reporting the tap. If no listener has been registered, the tap
            // does nothing more.
            it.requestFocusFromTouch()
            onClicked?.invoke(LIVE_PHOTO_VIEW)
        }

        viewBinding.countryEt.addTextChangedCallback {
        }

        viewBinding.countryEt.setOnClickListener {
        }

        viewBinding.nationalityEt.setOnClickListener {
        }
    }

    private fun setIndicatorBackground(indicatorBackground: Int) {
        indicatorBg = indicatorBackground
        viewBinding.indicator.setBackgroundResource(indicatorBg)
    }

    fun resetCustomerLiveImage() {
        isLivePhotoSynced = false
        viewBinding.livePhotoUploadView.enableView()
        viewBinding.livePhotoUploadView.resetImage()
    }

    fun setImage(imageUri : Uri) {
        isLivePhotoSynced = true
        // Asks the upload view to show the image at a 150 by 150 target size.
        viewBinding.livePhotoUploadView.setImage(imageUri, 150, 150)
    }

    open fun validateAndSetData(): Boolean {
        if (!isLivePhotoSynced) {
            showContextDialog(
                contxt,
                message = "Please upload live photo.",
            ) {
                // Runs from the dialog's callback and hands the section label to the host. Nothing
                // happens if no listener is set.
                _onFocusChange?.invoke(viewBinding.labelLiveData)
            }
            // Returns false whenever no image has been set since creation or since the last reset.
            return false
        }
        return true
    }

    companion object{
        val LIVE_PHOTO_VIEW = "livePhotoView"
    }

    fun disableCustomerImage() {
        viewBinding.livePhotoUploadView.disableView()
    }

    fun enableCustomerImage() {
        viewBinding.livePhotoUploadView.enableView()
    }

    fun setOnFocusNeedToChangeListener(listener: ((View)->Unit)?) {
        _onFocusChange= listener
    }

    fun setOnViewClickListener(listener : (String) -> Unit) {
        onClicked = listener
    }
}
