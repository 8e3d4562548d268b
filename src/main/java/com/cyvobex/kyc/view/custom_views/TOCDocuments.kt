/*
 * A card view that shows front and back upload slots for a noc document and for an authorised
 * signatory document, and records whether each slot has received an image. Tapping a slot focuses
 * it and passes that slot's key from the companion object to the click listener. The host then
 * sends the chosen image through setImage with a request code from 350 to 353, which also marks
 * that slot as uploaded. setJourneyTye must be called before validateAndSetData, because the
 * journey type and the required flag decide which flags are checked. A failed check shows a dialog
 * whose callback passes the missing slot to the focus listener.
 */
package com.cyvobex.kyc.view.custom_views

import unnamed.showContextDialog
import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.cyvobex.cart_common.domain.sharedmodels.TocUtils
import com.cyvobex.ui_components.AirtelTextView
import unnamed.DialogUtils4
import unnamed.R.drawable as DrawableIds5
import unnamed.R.styleable as KycStyleables
import unnamed.LayoutIds8
import unnamed.ViewIds7
import unnamed.hideView
import unnamed.showView

class TOCDocuments @JvmOverloads constructor(
    val contxt: Context,
    attrS: AttributeSet
) : CardView(contxt, attrS) {

    /**
     * Receives the slot key, and always 0 as the second argument, from the click handlers set in
     * initViews.
     */
    private var viewClickListener: ((String, Int) -> Unit)? = null
    private var focusChangeListener: ((View) -> Unit)? = null
    /**
     * These flags start false and only setImage sets them true; nothing here resets them, so a
     * slot stays counted as filled after its first image.
     */
    private var nocUploaded: Boolean = false
    private var nocBackUploaded: Boolean = false
    private var authorisedUploaded: Boolean = false
    private var authorisedBackUploaded: Boolean = false

    private var indicatorBackgroundRes: Int = DrawableIds5.bg_circle_light_black

    /**
     * These defaults hold until setJourneyTye is called; while journeyRequired is false,
     * validateAndSetData returns true without checking any flag.
     */
    private var journeyType: String? = ""
    private var journeyRequired: Boolean? = false


    init {
        LayoutInflater
            .from(context)
            .inflate(LayoutIds8.layout_toc_doc, this, true)
        // Styling runs after inflation because setIndicatorBackground looks up the indicator view
        // inside the inflated layout.
        initStyleComponents(attrS)
        initViews()
    }

    private fun initStyleComponents(attributeSet: AttributeSet) {
        // If the attribute is absent, the current default drawable is used; recycle must come
        // after the last read from the array.
        val typeArray: TypedArray =
            context.obtainStyledAttributes(attributeSet, KycStyleables.KYCView)

        setIndicatorBackground(
            typeArray.getResourceId(
                KycStyleables.KYCView_indicator_background,
                indicatorBackgroundRes
            )
        )

        typeArray.recycle()
    }

    private fun initViews() {
        // Reapplies the resource already chosen by initStyleComponents.
        findViewById<View>(ViewIds7.indicator).setBackgroundResource(indicatorBackgroundRes)

        findViewById<PicUploadView>(ViewIds7.nocPicExtra).setOnClickListener {
            // Requesting focus before calling the listener keeps the tapped slot focused while the
            // host handles the pick.
            it.requestFocusFromTouch()
            viewClickListener?.invoke(nocTocKey, 0)
        }

        findViewById<PicUploadView>(ViewIds7.nocBackPicExtra).setOnClickListener {
            it.requestFocusFromTouch()
            viewClickListener?.invoke(nocBackTocKey, 0)
        }

        findViewById<PicUploadView>(ViewIds7.authorisedSignatoryDocPicExtra).setOnClickListener {
            it.requestFocusFromTouch()
            viewClickListener?.invoke(authorisedTocKey, 0)
        }

        findViewById<PicUploadView>(ViewIds7.authorisedSignatoryBackDoc).setOnClickListener {
            it.requestFocusFromTouch()
            viewClickListener?.invoke(authorisedBackTocKey, 0)
        }
    }

    private fun setIndicatorBackground(resId: Int) {
        indicatorBackgroundRes = resId
        findViewById<View>(ViewIds7.indicator).setBackgroundResource(indicatorBackgroundRes)
    }

    fun hideAuthorisedViews() {
        // The ?. calls skip a view that is not found instead of throwing.
        findViewById<AirtelTextView>(ViewIds7.tvUploadAuthorisedSignatoryDoc)?.hideView()
        findViewById<PicUploadView>(ViewIds7.authorisedSignatoryDocPicExtra)?.hideView()
        findViewById<PicUploadView>(ViewIds7.authorisedSignatoryBackDoc)?.hideView()
    }

    fun setImage(requestedOnClickAction: Int, uri: Uri, fileUtils: Int) {
        // the request code selects which upload slot receives the image
        when (requestedOnClickAction) {
            // 350 fills the noc front slot, 351 the authorised front, 352 the noc back and 353 the
            // authorised back; any other code changes nothing.
            350 -> {
                findViewById<PicUploadView>(ViewIds7.nocPicExtra)
                    .setImage(uri, 100, 100)
                nocUploaded = true
            }
            351 -> {
                findViewById<PicUploadView>(ViewIds7.authorisedSignatoryDocPicExtra)
                    .setImage(uri, 100, 100)
                authorisedUploaded = true
            }

            352 -> {
                findViewById<PicUploadView>(ViewIds7.nocBackPicExtra)
                    .setImage(uri, 100, 100)
                nocBackUploaded = true
            }

            353 -> {
                findViewById<PicUploadView>(ViewIds7.authorisedSignatoryBackDoc)
                    .setImage(uri, 100, 100)
                authorisedBackUploaded = true
            }
        }
    }

    fun setJourneyTye(journeyType: String?, journeyRequired: Boolean) {
        this.journeyType = journeyType
        this.journeyRequired = journeyRequired
        // For any non-null type other than COCP_POSTPAID_TO_RETAIL_POSTPAID, the noc back title
        // becomes "Back*"; a null type or that journey leaves the inflated title.
        journeyType?.let {
            if (journeyType != TocUtils.TocJourneyType.COCP_POSTPAID_TO_RETAIL_POSTPAID.name) {
                findViewById<PicUploadView>(ViewIds7.nocBackPicExtra).setTitle("Back*")
            }
        }
    }

    fun showAuthorisedViews() {
        findViewById<AirtelTextView>(ViewIds7.tvUploadAuthorisedSignatoryDoc)?.showView()
        findViewById<PicUploadView>(ViewIds7.authorisedSignatoryDocPicExtra)?.showView()
        findViewById<PicUploadView>(ViewIds7.authorisedSignatoryBackDoc)?.showView()
    }

    fun validateAndSetData(): Boolean {
        // The noc front image is checked first for every required journey, so its dialog appears
        // even when other slots are also empty. Example: required, type
        // COCP_POSTPAID_TO_RETAIL_POSTPAID, only nocUploaded true; the second branch is skipped
        // because the type matches, and the third branch finds authorisedUploaded false and shows
        // the authorised dialog.
        if (journeyRequired == true && !nocUploaded) {
            var setMsg =  if (journeyType == TocUtils.TocJourneyType.COCP_POSTPAID_TO_RETAIL_POSTPAID.name)"Please upload TOC NOC image." else "Please upload TOC Relationship front image."
            showContextDialog(context, message = setMsg) {
                focusChangeListener?.invoke(
                    findViewById<PicUploadView>(ViewIds7.nocPicExtra)
                )
            }
            return false
        } else if (journeyRequired == true && journeyType != null && journeyType != TocUtils.TocJourneyType.COCP_POSTPAID_TO_RETAIL_POSTPAID.name) {
            if (!nocBackUploaded) {
                showContextDialog(context, message = "Please upload TOC Relationship back image.") {
                    focusChangeListener?.invoke(
                        findViewById<PicUploadView>(ViewIds7.nocBackPicExtra)
                    )
                }
                return false
            }
        } else if (journeyRequired == true && journeyType == TocUtils.TocJourneyType.COCP_POSTPAID_TO_RETAIL_POSTPAID.name) {
            // The authorised front is checked before the back, so each call shows at most one
            // dialog.
            if (!authorisedUploaded) {
                showContextDialog(context, message = "Please upload TOC Authorised image.") {
                    focusChangeListener?.invoke(
                        findViewById<PicUploadView>(ViewIds7.authorisedSignatoryDocPicExtra)
                    )
                }
                return false
            } else if (!authorisedBackUploaded) {
                showContextDialog(context, message = "Please upload TOC Authorised back image.") {
                    focusChangeListener?.invoke(
                        findViewById<PicUploadView>(ViewIds7.authorisedSignatoryBackDoc)
                    )
                }
                return false
            }
        }
        return true
    }

    fun setOnFocusNeedToChangeListener(listener: ((View) -> Unit)?) {
        focusChangeListener = listener
    }

    fun setOnViewClickListener(onClicked: (String, Int) -> Unit) {
        viewClickListener = onClicked
    }

    fun setTitle(title: String) {
        findViewById<AirtelTextView>(ViewIds7.tvUploadNocDoc).text = title
    }

    // keys passed to the view click listener for each upload slot
    companion object{
        /**
         * Public so the host can compare the key it receives against these values.
         */
        val nocTocKey = "nocToc"
        val nocBackTocKey = "nocBackToc"
        val authorisedTocKey = "authorisedToc"
        val authorisedBackTocKey = "authorisedBACKToc"
    }
}
