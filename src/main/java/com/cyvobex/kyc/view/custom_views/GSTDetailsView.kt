/*
 * Shows GST details in a card: the organisation, business type, address and GSTIN fields, plus a
 * row of image slots for partnership deed pages. The init block creates the first slots.
 * setKycViewModel can resize the row from configuration, and setGstDetails or setNewGstDetails
 * fill the fields from a GSTTaskClob. setImage fills slots and adds new ones, and validate checks
 * everything before the form moves on. setKycViewModel must run before setGstDetails or validate
 * reach _kycViewModel, because that property is lateinit and reading it earlier throws.
 */
package com.cyvobex.kyc.view.custom_views

import unnamed.showContextDialog
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.cyvobex.cart_common.domain.sharedmodels.GSTTaskClob
import com.cyvobex.kyc.viewmodels.ViewEvent
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.gone
import unnamed.KycViewModel
import unnamed.R
import unnamed.disableView
import unnamed.enableView
import androidx.core.view.get
import unnamed.getDimensionPx
import unnamed.showProgress
import unnamed.showView

class GSTDetailsView(context: Context, attrS: AttributeSet) : CardView(context, attrS) {

    /**
     * Receives a fixed document key and the tag of the tapped slot; nothing happens on a tap until
     * setOnClick is called.
     */
    private var onClick: ((String, Int) -> Unit)? = null
    /**
     * Counts distinct slots that hold an image, so replacing an image in the same slot does not
     * raise it.
     */
    private var imageCount : Int = 0
    /**
     * Positions passed to setImage that already hold an image; used to ignore repeat uploads when
     * counting.
     */
    private val filledSlots = mutableSetOf<Int>()
    private var taskClob: GSTTaskClob? = null
    private lateinit var _kycViewModel: KycViewModel

    private var indicatorBackground: Int
    /**
     * Number of slots shown before any upload and the image count validate requires for a
     * partnership.
     */
    private var minDocuments: Int
    /**
     * Upper bound for adding slots: setImage never appends a slot once imageCount reaches it.
     */
    private var maxDocuments: Int


    init {
        LayoutInflater.from(context).inflate(R.layout.gst_details_view, this, true)
        indicatorBackground = R.drawable.bg_circle_light_black
        minDocuments = 3
        maxDocuments = 10
        initStyleComponents(attrS)

        // Builds the starting slots with tags 0 to minDocuments - 1 (0, 1 and 2 with the default
        // of 3).
        for(i in 0 until minDocuments){
            addImageView(i)
        }
    }
    private fun addImageView(id: Int) {
        val imageView = PicUploadView(context, null)
        imageView.setImageSize(context.getDimensionPx(R.dimen.poa_image_size))
        // The tag is read back in the click listener, so each slot reports its own index to
        // onClick.
        imageView.tag=id
        imageView.setOnClickListener{
            onClick?.invoke("PARTNERSHIP_DEED_IMAGE", it.tag as Int)
        }
        findViewById<LinearLayout>(R.id.imageUploadLL).addView(imageView)
    }


    private fun initStyleComponents(attributeSet: AttributeSet) {
        val attr = context.obtainStyledAttributes(attributeSet, R.styleable.KYCView)
        setIndicatorBackground(
            attr.getResourceId(
                R.styleable.KYCView_indicator_background,
                indicatorBackground
            )
        )
        attr.recycle()
    }

    /**
     * Shrinking removes children from the end down to the new minimum. Growing is allowed only up
     * to 10; for example, going from 3 to 5 adds slots tagged 3 and 4. A minimum above 10, or
     * equal to the current one, leaves both the slots and minDocuments unchanged. maxDocuments is
     * stored in every case.
     */
    private fun updateImageSlots(minDocuments: Int, maxDocuments: Int) {
        val imageContainer = findViewById<LinearLayout>(R.id.imageUploadLL)

        if (minDocuments < this.minDocuments) {
            // current slots > required slots
            for (i in imageContainer.childCount - 1 downTo minDocuments)
                findViewById<LinearLayout>(R.id.imageUploadLL).removeViewAt(i)
            this.minDocuments = minDocuments //update minDocs
        } else if (minDocuments in this.minDocuments + 1..10) { // Check if new slots are required
            for (i in this.minDocuments until minDocuments) addImageView(i)
            this.minDocuments = minDocuments //update minDocs
        }
        this.maxDocuments = maxDocuments
    }


    private fun setIndicatorBackground(indicatorBackground: Int) {
        this.indicatorBackground = indicatorBackground
        findViewById<View>(R.id.indicator).setBackgroundResource(this.indicatorBackground)
    }

    /**
     * A view that is not visible always passes. Otherwise the partnership image count is checked
     * first, then the four text fields, and each failure shows a dialog and returns false.
     * gstDetails may be null here, in which case only the field check applies.
     */
    fun validate(): Boolean {
        return visibility != View.VISIBLE || with(taskClob?.gstDetails) {
            when {
                (this?.isPartnership == true && imageCount<minDocuments) -> {
                    showContextDialog(
                        context,
                        message = "Please upload all GST Partnership Deed images."
                    )
                    false
                }
                ((findViewById<AirtelTextEditText>(R.id.edOrganisation)).text.isNullOrBlank() ||
                        findViewById<AirtelTextEditText>(R.id.edBusinessType).text.isNullOrBlank() ||
                        findViewById<AirtelTextEditText>(R.id.edOrganisationAddress).text.isNullOrBlank() ||
                        findViewById<AirtelTextEditText>(R.id.edGstin).text.isNullOrBlank()) -> {
                    showContextDialog(
                        context,
                        message = "GST Details incomplete"
                    )
                    false
                }
                else -> {
                    // On a repush, the edited organisation name is copied into the trade name, and
                    // the clob is stored back on the form data.
                    if (_kycViewModel.kycFormData.isRepush) {
                        taskClob?.gstDetails?.tradeName = "${findViewById<AirtelTextEditText>(R.id.edOrganisation).text}"
                        _kycViewModel.kycFormData.gstTaskDetails=taskClob
                    }
                    true
                }
            }
        }
    }
    fun setGstDetails(gstTaskClob: GSTTaskClob){
        setNewGstDetails(gstTaskClob)
        gstTaskClob.gstDetails?.run {
            findViewById<AirtelTextEditText>(R.id.edGstin).setText(gstin)
            // Only a repush lets the user edit the GSTIN. Each time the text reaches exactly 15
            // characters, a GSTINChangedEvent is sent and a progress indicator is shown; the
            // context must be an Activity for that cast.
            if(_kycViewModel.kycFormData.isRepush){
                findViewById<AirtelTextEditText>(R.id.edGstin).enableView()
                findViewById<AirtelTextEditText>(R.id.edGstin).addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        
                    }

                    override fun afterTextChanged(s: Editable?) {
                        if(s.toString().length == 15){
                            _kycViewModel.handleViewEvent(ViewEvent.GSTINChangedEvent(s.toString()))
                            (context as Activity).showProgress()
                        }
                    }

                })

            }
            showView()
        }
    }

    fun setImage(code: Int,uri: Uri?, itemId: Int) {
        if(uri==null) return
        val imageContainer = findViewById<LinearLayout>(R.id.imageUploadLL)
        (imageContainer.get(itemId-1) as PicUploadView).setImage(uri, 100, 100)
        if (!filledSlots.add(itemId)) return

        // With minDocuments 3 and maxDocuments 10, the third distinct image makes imageCount 3,
        // and a fourth slot tagged 3 is appended. At 10 images no slot is added.
        imageCount++
        if (minDocuments <= imageCount){
            if(imageCount in minDocuments until maxDocuments)
                addImageView(imageCount)
        }
    }

    fun setKycViewModel(viewModel: KycViewModel) {
        this._kycViewModel= viewModel
        // Missing configuration values fall back to the current minimum and to 10 for the maximum;
        // with no configuration at all, the slots stay as they are.
        viewModel.kycConfigurationData?.run {
            val newMinDocuments = minDocuments ?: this@GSTDetailsView.minDocuments
            val newMaxDocuments = maxDocuments ?:10

            updateImageSlots(newMinDocuments,newMaxDocuments)
        }
    }

    /**
     * Stores the clob that validate later reads and updates. A non-blank trade name locks the
     * organisation field, while a blank one leaves it editable. The deed label and image row are
     * shown only for partnerships.
     */
    fun setNewGstDetails(gstTaskClob: GSTTaskClob){
        taskClob = gstTaskClob
        gstTaskClob.gstDetails?.run{
            findViewById<AirtelTextEditText>(R.id.edOrganisationAddress).setText(gstAddressDetails.toString())
            findViewById<AirtelTextEditText>(R.id.edOrganisation).run {
                setText(tradeName)
                if(tradeName.isNotBlank())
                    disableView()
                else
                    enableView()
            }
            findViewById<AirtelTextEditText>(R.id.edBusinessType).setText(ctb)
            if(isPartnership){
                findViewById<AirtelTextView>(R.id.labelGSTImage).showView()
                findViewById<HorizontalScrollView>(R.id.hsvDeedImageUpload).showView()
            }
            else{
                findViewById<AirtelTextView>(R.id.labelGSTImage).gone()
                findViewById<HorizontalScrollView>(R.id.hsvDeedImageUpload).gone()
            }

        }
    }

    fun setOnClick(click: (String, Int) -> Unit) {
        this.onClick = click
    }


}
