/*
 * A card that inflates a live photo upload area with country and nationality fields. It reads
 * styled attributes for an indicator background and a simplified mode, and passes upload clicks
 * and country text changes to callbacks set by the host. Country and nationality choices come from
 * the view model's configuration, so until setViewModel is called, tapping those fields does
 * nothing. Picking a country goes through a confirm dialog, then fills and locks the country
 * field, and locks nationality as well when only one nationality exists. validateAndSetData checks
 * both fields and the photo flag before writing trimmed values into the view model's form data.
 */
package com.cyvobex.kyc.view.custom_views

import unnamed.showContextDialog
import unnamed.DialogUtils4
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.cyvobex.kyc.data.models.CountryData
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextInputLayout
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import unnamed.R.drawable as DrawableIds
import unnamed.R.styleable as KycStyleables
import unnamed.KycViewModel
import unnamed.R.layout as LayoutIds
import unnamed.StringResourceIds
import unnamed.ViewIds
import unnamed.addTextChangedCallback
import unnamed.disableView
import unnamed.enableView
import unnamed.showStringPopupMenu

open class LivePhotoView(
    val contxt: Context,
    attrS: AttributeSet
) : CardView(
    contxt,
    attrS
) {
    /**
     * Receives TAG whenever the upload area is clicked, whichever of the two click handlers is
     * bound.
     */
    private var viewClickListener: ((String) -> Unit)? = null
    private var countryChangedListener: ((String) -> Unit)? = null
    /**
     * Given the view that should take focus: the country input layout after a confirmed choice, or
     * the live data label when validation fails.
     */
    private var focusNeedToChangeListener: ((View) -> Unit)? = null

    /**
     * Default indicator drawable, replaced by the styled attribute when it is present.
     */
    private var indicatorBackground = DrawableIds.bg_circle_light_black
    private var kycViewModel: KycViewModel? = null
    /**
     * Set from the isSimplified attribute; it also lets validateAndSetData skip the live photo
     * check.
     */
    private var simplified: Boolean = false
    /**
     * Looked up in countryDetailsMap by the displayed country name, so it stays null when that
     * name is not a key.
     */
    var selectedCountry: CountryData? = null

    /**
     * Set to true only by setImage in this class, and checked during validation.
     */
    open var isLivePhotoSynced = false

    /**
     * The layout must be inflated first, because both init steps look up its children by id and
     * would find nothing otherwise.
     */
    init {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_live_photo, this, true)
        initStyleComponents(attrS)
        initViews()
    }

    private fun initStyleComponents(set: AttributeSet) {
        // The TypedArray from obtainStyledAttributes is recycled right after its values are read.
        getContext().obtainStyledAttributes(set, KycStyleables.KYCView)
            .also {
                simplified = it.getBoolean(KycStyleables.KYCView_isSimplified, false)
                // The current default is the fallback, so a missing attribute keeps
                // bg_circle_light_black.
                setIndicatorBackground(it.getResourceId(KycStyleables.KYCView_indicator_background, indicatorBackground))
                if (simplified) {
                    findViewById<PicUploadView>(ViewIds.livePhotoUploadView).gone()
                    findViewById<AirtelTextEditText>(ViewIds.countryEt).apply {
                        isEnabled = false
                    }
                    findViewById<AirtelTextEditText>(ViewIds.nationalityEt).apply {
                        isEnabled = false
                    }
                    findViewById<AirtelTextView>(ViewIds.labelLiveData).text = "Demographic"

                }
            }.recycle()
    }

    private fun initViews() {
        findViewById<View>(ViewIds.indicator).setBackgroundResource(indicatorBackground)
        // This first binding requests focus before notifying; onNationalityClicked later replaces
        // it.
        findViewById<PicUploadView>(ViewIds.livePhotoUploadView).setOnClickListener {
            onUploadClicked(this, it)
        }
        // Uses a safe call, so text changes are ignored until setOnCountryChanged supplies a
        // listener.
        findViewById<AirtelTextEditText>(ViewIds.countryEt).addTextChangedCallback {
            countryChangedListener?.invoke(it)
        }
        findViewById<AirtelTextEditText>(ViewIds.countryEt).setOnClickListener {
            onCountryClicked(this, it)
        }
        findViewById<AirtelTextEditText>(ViewIds.nationalityEt).setOnClickListener {
            onNationalityClicked(this, it)
        }
    }

    private fun onUploadClicked(photoView: LivePhotoView, view: View) {
        view.requestFocusFromTouch()
        photoView.viewClickListener?.invoke(TAG)
    }

    private fun onCountryClicked(photoView: LivePhotoView, view: View) {
        // The country list falls back to a single "India" entry when the configuration has no
        // country names.
        kycViewModel?.kycConfigurationData?.also { config ->
            photoView.findViewById<AirtelTextInputLayout>(ViewIds.countryTil).showStringPopupMenu(
                photoView.context, config.countryDetails?.contryName ?: arrayListOf("India")
            ) { _: Int, listitem: String ->
                DialogUtils4.showAlertDialog(
                    photoView.context,
                    null,
                    "You have selected country as $listitem. Please confirm your selection",
                    false, "Confirm", "Cancel"
                ) {
                    // Changes are made only when the dialog callback reports true; otherwise the
                    // fields stay as they were.
                    if (it) {
                        photoView.focusNeedToChangeListener?.invoke(photoView.findViewById<AirtelTextInputLayout>(ViewIds.countryTil))
                        // For example, confirming "India" looks up the key "India" and stores its
                        // CountryData, or null if that key is missing.
                        photoView.selectedCountry = config.countryDetails?.countryDetailsMap?.get(listitem)
                        photoView.findViewById<AirtelTextEditText>(ViewIds.countryEt).setText(listitem)
                        // Locking the field stops another country from being picked after
                        // confirmation, since a disabled field no longer takes clicks.
                        photoView.findViewById<AirtelTextEditText>(ViewIds.countryEt).isEnabled = false
                        // With two or more nationalities the field stays editable, and the user
                        // picks one through onNationalityClicked.
                        config.countryDetails?.countryDetailsMap?.get(listitem)?.nationalities?.also { natList ->
                            // A single nationality is filled in and locked automatically
                            if (natList.size == 1) {
                                photoView.findViewById<AirtelTextEditText>(ViewIds.nationalityEt).apply {
                                    setText(natList[0])
                                    isEnabled = false
                                }
                            }

                        }
                    }

                }
            }
        }

    }

    /**
     * Nationalities are looked up by the country field's current text, so an empty or unknown
     * country shows no popup. The upload click is rebound on every call, even when no popup
     * appears.
     */
    private fun onNationalityClicked(view: LivePhotoView, clickedView: View) {
        kycViewModel?.kycConfigurationData?.countryDetails?.countryDetailsMap?.get(
            view.findViewById<AirtelTextEditText>(ViewIds.countryEt).text.toString()
        )?.nationalities?.also { natList ->
            view.findViewById<AirtelTextInputLayout>(ViewIds.nationalityTil).showStringPopupMenu(
                view.context, natList
            ) { _: Int, listitem: String ->
                view.findViewById<AirtelTextEditText>(ViewIds.nationalityEt)
                    .setText(listitem)
            }
        }
        // Rebinds the upload click to a handler that does not request focus
        view.findViewById<PicUploadView>(ViewIds.livePhotoUploadView).setOnClickListener {
            onUploadViewClicked(view ,it)
        }

    }

    /**
     * Stores the resource so that initViews applies the same drawable again.
     */
    private fun setIndicatorBackground(backgroundResId: Int) {
        indicatorBackground = backgroundResId
        findViewById<View>(ViewIds.indicator).setBackgroundResource(indicatorBackground)
    }

    /**
     * Marks the photo as present before the image loads, and passes 150 and 150 to the upload
     * view.
     */
    fun setImage(imageUri: Uri) {
        isLivePhotoSynced = true
        findViewById<PicUploadView>(ViewIds.livePhotoUploadView).setImage(imageUri, 150, 150)
    }

    /**
     * Fills both fields from saved form data and locks them, leaving selectedCountry unchanged.
     */
    fun setRepushData() {
        val formData = kycViewModel?.kycFormData
        findViewById<AirtelTextEditText>(ViewIds.countryEt).apply {
            setText(formData?.country)
            isEnabled = false
        }
        findViewById<AirtelTextEditText>(ViewIds.nationalityEt).apply {
            setText(formData?.nationality)
            isEnabled = false
        }
    }

    /**
     * Unlike setRepushData, this also sets selectedCountry from the saved country name, provided
     * the configuration is loaded.
     */
    fun setRepushDataFromPrepaid() {
        val formData = kycViewModel?.kycFormData
        kycViewModel?.kycConfigurationData?.also { config ->
            selectedCountry = config.countryDetails?.countryDetailsMap?.get(
                formData?.country
            )
        }
        findViewById<AirtelTextEditText>(ViewIds.countryEt).apply {
            setText(formData?.country)
            isEnabled = false
        }
        findViewById<AirtelTextEditText>(ViewIds.nationalityEt).apply {
            setText(formData?.nationality)
            isEnabled = false
        }
    }
    

    /**
     * Must be called before country or nationality clicks do anything. The broadband check ignores
     * case, and a match locks both fields.
     */
    fun setViewModel(kycViewModel: KycViewModel) {
        this.kycViewModel = kycViewModel
        if (kycViewModel.lob
                .equals(ServiceType.BROADBAND.serviceType, true)
        ) {
            findViewById<AirtelTextEditText>(ViewIds.countryEt).apply {
                isEnabled = false
            }
            findViewById<AirtelTextEditText>(ViewIds.nationalityEt).apply {
                isEnabled = false
            }
        }
        // When a live photo is required, the label shows the capture string resource.
        if (this.kycViewModel?.isLivePhotoRequired()!!) {
            findViewById<AirtelTextView>(ViewIds.labelLiveData)
                .setText(StringResourceIds.capture_live_photo)
        }
    }

    /**
     * Checks run in a fixed order: country, then nationality, then photo. The first failure shows
     * a message, requests a focus change and returns false, and form data is written only when
     * every check passes.
     */
    open fun validateAndSetData(): Boolean {
        if (findViewById<AirtelTextEditText>(ViewIds.countryEt).text.toString().isEmpty()) {
            Toast.makeText(contxt, "Country should not be empty.", Toast.LENGTH_SHORT).show()
            focusNeedToChangeListener?.invoke(findViewById(ViewIds.labelLiveData))
            return false
        }
        if (findViewById<AirtelTextEditText>(ViewIds.nationalityEt).text.toString().isEmpty()) {
            Toast.makeText(contxt, "Nationality should not be empty.", Toast.LENGTH_SHORT).show()
            focusNeedToChangeListener?.invoke(findViewById(ViewIds.labelLiveData))
            return false
        }

        // The focus change runs inside the dialog's callback, not right away.
        if (!isLivePhotoSynced && !simplified) {
            showContextDialog(
                contxt,
                message = "Please upload live photo."
            ) {
                focusNeedToChangeListener?.invoke(
                    findViewById(
                        ViewIds.labelLiveData
                    )
                )
            }
            return false
        }
        // Emptiness was checked before trimming, so a field holding only spaces passes and is
        // stored as an empty string.
        kycViewModel?.kycFormData?.country =
            findViewById<AirtelTextEditText>(ViewIds.countryEt).text.toString().trim()
        kycViewModel?.kycFormData?.nationality =
            findViewById<AirtelTextEditText>(ViewIds.nationalityEt).text.toString().trim()
        return true
    }

    fun setOnCountryChanged(onCountryChanged: (String) -> Unit) {
        this.countryChangedListener = onCountryChanged
    }

    fun disableCustomerImage() {
        // Disables only the upload area; the country and nationality fields keep their current
        // state.
        findViewById<PicUploadView>(ViewIds.livePhotoUploadView).disableView()
    }

    fun enableCustomerImage() {
        findViewById<PicUploadView>(ViewIds.livePhotoUploadView).enableView()
    }

    /**
     * Notifies with TAG and does not request focus, unlike onUploadClicked.
     */
    private fun onUploadViewClicked(view: LivePhotoView, View1: View) {
        view.viewClickListener?.invoke(TAG)
    }

    /**
     * Passing null clears the listener, and later focus requests are then skipped.
     */
    fun setOnFocusNeedToChangeListener(listener: ((View) -> Unit)?) {
        this.focusNeedToChangeListener = listener
    }

    fun setOnViewClickListener(onClicked: (String) -> Unit) {
        this.viewClickListener = onClicked
    }

    companion object {
        /**
         * The value every click callback receives, so the host can tell that the click came from
         * this view.
         */
        val TAG = "livePhotoView"
    }
}
