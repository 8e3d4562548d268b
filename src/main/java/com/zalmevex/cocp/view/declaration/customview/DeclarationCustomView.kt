/*
 * Runs a consent step for a customer or a retailer: an inflated layout with locked mobile and
 * email fields, an HTML terms text built from a template, a terms checkbox, a live photo and Next
 * and email OTP buttons. The host calls setData first, which stores the number and template,
 * renders the terms and binds every click and check listener through configureForType.
 * setPhotoClickListener must run before any click or image callback, because each handler calls
 * photoListener. Per-type flags for terms acceptance and a set photo are shared by the checkbox
 * listener, setImage, ReuseImageListener and the buttons, and the buttons pass them on to
 * PhotoListener instead of blocking. setCount switches between a countdown text and the buttons.
 */
package com.zalmevex.cocp.view.declaration.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.cocp.data.model.ImageDetails
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.textfield.TextInputLayout as TIL
import unnamed.CocpDataHolder
import unnamed.CompanyPremisesViewModel
import unnamed.Drawables
import unnamed.LayoutIds
import unnamed.StringResourceIds2
import unnamed.ViewIds

class DeclarationCustomView @JvmOverloads constructor(

    context: Context,

    attrs: AttributeSet? = null,

    defStyle: Int = 0

) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * and every later lookup searches that tree.
     */
    private val rootView: View = LayoutInflater.from(context)
        .inflate(LayoutIds.declaration_custom_view, this, true)

    /**
     * The flags are kept separately for each type; isImageSetFor and isTncAcceptedFor pick one
     * pair by the declaration type. resetState does not clear them.
     */
    private var customerImageSet = false
    private var retailerImageSet = false
    private var customerTncAccepted = false
    private var retailerTncAccepted = false

    /**
     * Used by setTncText as the first format argument and by its fallback to fill "%1s".
     */
    private var mobileNumber: String = ""
    private val placeholderText = "__"
    /**
     * setAuthorizedData writes the filled text back here, so its placeholders are used up by the
     * first call and a second call changes nothing.
     */
    private var tncTemplate: String? = null
    /**
     * Nothing shown here changes these two values, so setData always renders the terms with "__"
     * for both dates.
     */
    private var sendOtpDate = "__"
    private var verifyOtpDate = "__"

    /**
     * Reading this before setPhotoClickListener runs throws UninitializedPropertyAccessException,
     * so any click or image callback before then fails.
     */
    lateinit var photoListener: PhotoListener

    // -------------------------- PUBLIC API --------------------------

    fun resetState() {
        // Turns off both buttons and clears the photo; the stored flags, listeners and terms text
        // are left as they are.
        rootView.findViewById<AppCompatButton>(ViewIds.btn_next).isEnabled = false
        rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).isEnabled = false
        rootView.findViewById<ImageView>(ViewIds.img_live_photo).setImageBitmap(null)
    }

    fun setInteractive(enabled: Boolean, declarationType: String) {
        findViewById<CheckBox>(ViewIds.cbTnc).isEnabled = enabled
        findViewById<ImageView>(ViewIds.img_live_photo).isEnabled = enabled
        // Binds the checkbox, photo and button listeners again for the given type, which replaces
        // any listeners bound earlier, including the blocking ones from setupLivePhotoListeners.
        configureForType(declarationType)
    }

    fun setAuthorizedData(
        noOfConnection: String,
        number: String,
        nameofpersonmet: String,
        agentname: String,
        organizationname: String,
        address: String
    ) {
        // Each placeholder is replaced in turn, and all of its copies are replaced. For example
        // "%4s connections on %5s" with noOfConnection "3" becomes "3 connections on " followed by
        // the current date. A null template stays null all the way through.
        var filledTemplate = tncTemplate
        filledTemplate = filledTemplate?.replace("%4s", noOfConnection)
        filledTemplate = filledTemplate?.replace("%5s", CocpDataHolder.getCurrrentDate())
        filledTemplate = filledTemplate?.replace("%6s", number)
        filledTemplate = filledTemplate?.replace("%51s", agentname)
        filledTemplate = filledTemplate?.replace("%61s", organizationname)
        filledTemplate = filledTemplate?.replace("%71s", address)
        filledTemplate = filledTemplate?.replace("%81s", nameofpersonmet)
        tncTemplate = filledTemplate
        findViewById<TextView>(ViewIds.tvTncText).text = Html.fromHtml(tncTemplate)
    }


    /**
     * A value of 0 ends the countdown. Any other value hides both buttons and shows the value as
     * seconds, so 30 gives "Send OTP will send after 30 sec".
     */
    fun setCount(millisUntilFinished: Int, declarationType: String, emailNotVerified: Boolean) {
        if (millisUntilFinished == 0) {
            rootView.findViewById<TextView>(ViewIds.counterTime).visibility = GONE

            // Only "RETAILER" hides the email OTP button. Every other type shows both buttons, and
            // exactly one of them is enabled, chosen by emailNotVerified.
            if (declarationType == "RETAILER") {
                rootView.findViewById<AppCompatButton>(ViewIds.btn_next).visibility = VISIBLE
                rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).visibility = GONE
            } else {
                rootView.findViewById<AppCompatButton>(ViewIds.btn_next).visibility = VISIBLE
                rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).visibility = VISIBLE

                // For example, setCount(0, "CUSTOMER", true) disables Next and enables email OTP,
                // so the email must be verified before moving on.
                if (emailNotVerified) {
                    rootView.findViewById<AppCompatButton>(ViewIds.btn_next).isEnabled = false
                    rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).isEnabled = true
                } else {
                    rootView.findViewById<AppCompatButton>(ViewIds.btn_next).isEnabled = true
                    rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).isEnabled = false
                }
            }
        } else {
            rootView.findViewById<AppCompatButton>(ViewIds.btn_next).visibility = GONE
            rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).visibility = GONE
            rootView.findViewById<TextView>(ViewIds.counterTime).visibility = VISIBLE
            rootView.findViewById<TextView>(ViewIds.counterTime).text =
                "Send OTP will send after $millisUntilFinished sec"
        }
    }

    fun setData(
        declarationType: String, mobileNumber: String, emailId: String?, isCompanysCocp: Boolean,
        tnctext: String?, companyPremisesBaseviewModel: CompanyPremisesViewModel
    ) {
        // Both inputs are read-only here and only filled from code, so the values sent by the
        // buttons are the ones set in this method.
        rootView.findViewById<TIL>(ViewIds.tIlMobileNumber).apply { CocpDataHolder.disableTextInput(this) }
        rootView.findViewById<TIL>(ViewIds.tIlEmailId).apply { CocpDataHolder.disableTextInput(this) }
        // Next stays disabled until the checkbox listener enables it, and that listener only does
        // so in the company premises journey.
        setNextEnabled(false)
        this.mobileNumber = mobileNumber
        this.tncTemplate = tnctext
        // The !! means each text input layout must contain an EditText, or this throws.
        rootView.findViewById<TIL>(ViewIds.tIlMobileNumber).editText!!.setText(mobileNumber)
        // Any type other than "CUSTOMER" gets the POS hints.
        if (declarationType == "CUSTOMER") {
            rootView.findViewById<TIL>(ViewIds.tIlEmailId).editText!!.hint = "Customer Email id"
            rootView.findViewById<TIL>(ViewIds.tIlMobileNumber).editText!!.hint = "Customer Mobile id"
        } else {
            rootView.findViewById<TIL>(ViewIds.tIlEmailId).editText!!.hint = "POS Email id"
            rootView.findViewById<TIL>(ViewIds.tIlMobileNumber).editText!!.hint = "POS Mobile id"
        }

        // The context must be a CustomerCOCP, or the cast throws ClassCastException.
        if ((context as CustomerCOCP).isCompanyPremisesJourney()) {
            if (declarationType == "CUSTOMER") {
                // In the company premises journey, the email field and its OTP button are shown
                // only for a customer with a non-empty email. A retailer never gets them here.
                if (!emailId.isNullOrEmpty() && emailId.isNotEmpty()) {
                    rootView.findViewById<TIL>(ViewIds.tIlEmailId).editText!!.visibility = VISIBLE
                    rootView.findViewById<TIL>(ViewIds.tIlEmailId).editText!!.setText(emailId)
                    rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).visibility = VISIBLE
                } else {
                    rootView.findViewById<TIL>(ViewIds.tIlEmailId).editText!!.visibility = GONE
                    rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).visibility =
                        GONE

                }
            } else {
                rootView.findViewById<TIL>(ViewIds.tIlEmailId).editText!!.visibility = GONE
                rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).visibility = GONE
            }

        } else {
            // Outside that journey the type is not checked: a non-empty email is filled in and its
            // OTP button is shown. This branch only hides the field, so one hidden by an earlier
            // call stays hidden.
            if (!emailId.isNullOrEmpty() && emailId.isNotEmpty()) {
                rootView.findViewById<TIL>(ViewIds.tIlEmailId).editText!!.setText(emailId)
                rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).visibility = VISIBLE
            } else {
                rootView.findViewById<TIL>(ViewIds.tIlEmailId).editText!!.visibility = GONE
                rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).visibility = GONE
            }
        }

        // This must come after mobileNumber and tncTemplate are stored above, because setTncText
        // reads both fields.
        setTncText(sendOtpDate, verifyOtpDate)
        configureForType(declarationType)

        // This runs after configureForType so that its blocking listeners replace the ones just
        // bound. Calling it in the other order would leave the normal listeners active.
        if (!isCompanysCocp) {
            setupLivePhotoListeners(companyPremisesBaseviewModel)
        }
    }

    fun setImage(imgPath: String, toggle: Boolean, requestCode: Int) {
        // These codes match the ones configureForType gives to bindLivePhotoClick: 309 is the
        // customer, 310 the retailer. Any other code changes no flag but still loads the image.
        when (requestCode) {
            310 -> retailerImageSet = toggle
            309 -> customerImageSet = toggle
            else -> {}
        }

        // An empty path shows the upload drawable, which prompts the user to take a photo, instead
        // of trying to load a file.
        if (imgPath != "") {
            val options = getRequestOptions()
            Glide.with(context)
                .load(imgPath)
                .apply(options)
                .into(rootView.findViewById<ImageView>(ViewIds.img_live_photo))
        } else {
            Glide.with(context)
                .load(context.resources.getDrawable(Drawables.upload))
                .into(rootView.findViewById<ImageView>(ViewIds.img_live_photo))
        }
    }

    fun setReuseImage(imageDetails: ImageDetails?, onBackClick: Boolean) {

        // The error drawable here is the upload prompt rather than ic_error, so a failed reused
        // image looks the same as having no photo.
        val options = RequestOptions.placeholderOf(Drawables.ic_no_image).error(Drawables.upload).priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(context)
            .load(imageDetails?.imageUrl)
            .apply(options)
            .listener(ReuseImageListener(onBackClick, this, imageDetails))
            .into(rootView.findViewById<ImageView>(ViewIds.img_live_photo))

    }

    /**
     * A nested class, not an inner one, so it gets the view passed in explicitly and uses it to
     * set the view's private customerImageSet flag.
     */
    class ReuseImageListener(
        private val onBackClick: Boolean, private val view: DeclarationCustomView,
        private val imageDetails: ImageDetails?
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
        ): Boolean {
            Log.e("TAG", "Error loading image", e)
            // Returning false lets Glide go on and show the error drawable on the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {

            // On a back click the details are handed back without marking anything. Otherwise the
            // customer flag is set, whatever the current type is, and the host is told the image
            // is ready.
            if (onBackClick) {
                view.photoListener.onReuseImageReady(imageDetails)
            } else {
                view.customerImageSet = true
                view.photoListener.onImageReady()
            }
            // Returning false lets Glide put the loaded drawable into the ImageView as usual.
            return false
        }

    }

    fun setSuccessText(text: String?) {
        rootView.findViewById<TextView>(ViewIds.sendStatus).visibility = VISIBLE
        rootView.findViewById<TextView>(ViewIds.sendStatus).text = text
    }

    fun setTncText(sendOtpDate: String, verifyOtpDate: String) {
        try {

            // The template's format specifiers take mobileNumber, sendOtpDate and verifyOtpDate in
            // order, so "I, %1s, agree" with "9876543210" renders "I, 9876543210, agree".
            rootView.findViewById<TextView>(ViewIds.tvTncText).text = Html.fromHtml(
                String.format(
                    tncTemplate!!, mobileNumber, sendOtpDate, verifyOtpDate
                )
            )
        } catch (e: Exception) {
            rootView.findViewById<TextView>(ViewIds.tvTncText).text =
                Html.fromHtml(tncTemplate?.replace(
                    "%1s", mobileNumber
                ).orEmpty())
        }
        // Without this, links in the rendered HTML would not respond to taps.
        rootView.findViewById<TextView>(ViewIds.tvTncText).movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Each call changes only one button. For a retailer, true shows Next and false shows email
     * OTP. For any other case, true hides Next and false hides email OTP. The other button keeps
     * its visibility.
     */
    fun setButtonVisibility(isRetailer: Boolean, emailOtpVisible: Boolean) {
        if (isRetailer) {
            if (emailOtpVisible) {
                rootView.findViewById<AppCompatButton>(ViewIds.btn_next).visibility = VISIBLE
            } else {
                rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).visibility = VISIBLE
            }
        } else {
            if (emailOtpVisible) {
                rootView.findViewById<AppCompatButton>(ViewIds.btn_next).visibility = GONE
            } else {
                rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).visibility = GONE
            }
        }
    }

    fun hideButtons() {
        rootView.findViewById<AppCompatButton>(ViewIds.btn_next).visibility = GONE
        rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).visibility = GONE
    }

    fun setLayoutHidden(shouldHide: Boolean) {
        if (shouldHide) {
            rootView.findViewById<ConstraintLayout>(ViewIds.layout).visibility = GONE
            rootView.findViewById<AppCompatButton>(ViewIds.btn_next).visibility = GONE
            rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).visibility = GONE
        } else {
            // Showing the layout shows both buttons again, whatever the type; setCount or
            // setButtonVisibility must be used afterwards to hide one of them.
            rootView.findViewById<ConstraintLayout>(ViewIds.layout).visibility = VISIBLE
            rootView.findViewById<AppCompatButton>(ViewIds.btn_next).visibility = VISIBLE
            rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).visibility = VISIBLE

        }
    }

    fun hideLivePhoto() {
        rootView.findViewById<ImageView>(ViewIds.img_live_photo).visibility = GONE
        rootView.findViewById<TextView>(ViewIds.tvLivePhoto).visibility = GONE
    }

    // -------------------------- CONFIG LOGIC --------------------------

    private fun configureForType(declarationType: String) {
        if (declarationType == "CUSTOMER") {

            bindTncListener(true)

            // The request code sent here is the one setImage later uses to decide which flag it
            // sets.
            bindLivePhotoClick(309, "CUSTOMER")

            setupButtons("CUSTOMER")
        } else {

            bindTncListener(false)

            bindLivePhotoClick(310, "RETAILER")

            setupButtons("RETAILER")
        }
    }

    private fun bindTncListener(isCustomer: Boolean) {
        // The flag always follows the box. The buttons are enabled or disabled only in the company
        // premises journey; elsewhere ticking the box leaves them as they are.
        rootView.findViewById<CheckBox>(ViewIds.cbTnc).setOnCheckedChangeListener { _, isChecked ->
            if (isCustomer) {
                customerTncAccepted = isChecked
                if ((context as CustomerCOCP).isCompanyPremisesJourney()) {
                    if (isChecked) {
                        setNextEnabled(true)
                        setEmailOtpEnabled(true)
                    } else {
                        setNextEnabled(false)
                        setEmailOtpEnabled(false)
                    }
                }
            } else {
                retailerTncAccepted = isChecked
                if ((context as CustomerCOCP).isCompanyPremisesJourney()) {
                    if (isChecked) {
                        setNextEnabled(true)
                    } else {
                        setNextEnabled(false)
                    }
                }
            }
        }
    }

    private fun bindLivePhotoClick(requestCode: Int, declarationType: String) {
        rootView.findViewById<ImageView>(ViewIds.img_live_photo).setOnClickListener {

            // Photo requests go through only after the terms for that type are accepted; otherwise
            // the host gets onPhotoDenied.
            if (isTncAcceptedFor(declarationType)) {
                photoListener.onPhotoRequested(requestCode, declarationType)
            } else {
                photoListener.onPhotoDenied(declarationType)
            }
        }
    }

    private fun setupButtons(declarationType: String) {

        rootView.findViewById<AppCompatButton>(ViewIds.btn_next).setOnClickListener {

            // The flags and text are read when the button is clicked, not when it is bound, so the
            // host always gets the current state and decides whether to go on.
            photoListener.onNextRequested(
                declarationType, isTncAcceptedFor(declarationType), isImageSetFor(declarationType),
                rootView.findViewById<TIL>(ViewIds.tIlMobileNumber).editText!!.text.toString(),
                rootView.findViewById<TIL>(ViewIds.tIlEmailId).editText!!.text.toString(),
            )
        }

        rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).setOnClickListener {

            photoListener.onEmailOtpRequested(
                declarationType, isTncAcceptedFor(declarationType), isImageSetFor(declarationType),
                rootView.findViewById<TIL>(ViewIds.tIlMobileNumber).editText!!.text.toString(),
                rootView.findViewById<TIL>(ViewIds.tIlEmailId).editText!!.text.toString(),
            )
        }
    }

    /**
     * Unless the model's value contains "Negative", ticking the declaration or tapping
     * the live photo only unticks the box and shows the declaration error.
     */
    private fun setupLivePhotoListeners(baseviewModel : CompanyPremisesViewModel) {

        // orEmpty makes a null pincode count as not containing "Negative", so the blocking
        // listeners are installed.
        if (!baseviewModel.pincode.orEmpty().contains("Negative")) {
            // This untick runs while the listener from configureForType is still attached. That
            // listener sees false, clears the accepted flag and, in the company premises journey,
            // disables the buttons.
            rootView.findViewById<CheckBox>(ViewIds.cbTnc).isChecked = false
            rootView.findViewById<CheckBox>(ViewIds.cbTnc)
                .setOnCheckedChangeListener { _, _ ->
                    rootView.findViewById<CheckBox>(ViewIds.cbTnc).isChecked = false
                    Toast.makeText(context, context.resources.getString(StringResourceIds2.error_declaration), Toast.LENGTH_SHORT)
                        .show()
                }
            rootView.findViewById<ImageView>(ViewIds.img_live_photo).setOnClickListener {
                Toast.makeText(context, context.resources.getString(StringResourceIds2.error_declaration), Toast.LENGTH_SHORT)
                    .show()
            }

        }

    }

    private fun getRequestOptions(): RequestOptions {
        // Used only by setImage; a failed load there shows ic_error instead of the upload prompt.
        return RequestOptions.placeholderOf(Drawables.ic_no_image).error(Drawables.ic_error).priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    private fun isImageSetFor(declarationType: String): Boolean {
        // Any type other than "CUSTOMER" reads the retailer flag.
        return if (declarationType == "CUSTOMER") customerImageSet else retailerImageSet
    }

    private fun isTncAcceptedFor(declarationType: String): Boolean {
        return if (declarationType == "CUSTOMER") customerTncAccepted else retailerTncAccepted
    }

    fun getMsisdn(): String {
        // Returns the literal text "null" when the layout has no EditText, not an empty string.
        return rootView.findViewById<TIL>(ViewIds.tIlMobileNumber).editText?.text?.toString() ?: "null"
    }

    fun getText(): String {
        // Returns the terms as the plain text of the rendered HTML, without the markup.
        return rootView.findViewById<TextView>(ViewIds.tvTncText).text.toString()
    }

    fun setNextEnabled(enabled: Boolean) {
        rootView.findViewById<AppCompatButton>(ViewIds.btn_next).isEnabled = enabled
    }

    fun setEmailOtpEnabled(enabled: Boolean) {
        rootView.findViewById<AppCompatButton>(ViewIds.btn_email_otp).isEnabled = enabled
    }

    fun showEmailVerified() {
        rootView.findViewById<AppCompatImageView>(ViewIds.ivEmailVerified).visibility = VISIBLE
    }

    fun setHeader(header: String) {
        rootView.findViewById<TextView>(ViewIds.txt_header).text = header
    }

    fun setPhotoClickListener(listener: PhotoListener) {
        this.photoListener = listener
    }

    /**
     * The view sends its state through these callbacks and leaves the decisions to the host; for
     * example onNextRequested is called even when the terms are not ticked or no photo is set.
     */
    interface PhotoListener {
        fun onPhotoRequested(requestCode: Int, declarationType: String)
        fun onEmailOtpRequested(
            declarationType: String, isTnCChecked: Boolean, isImageSet: Boolean, msisdn: String, email: String
        )

        fun onPhotoDenied(declarationType: String)
        fun onNextRequested(
            declarationType: String, isTnCChecked: Boolean, isImageSet: Boolean, mobileNumber: String, email: String
        )

        fun onImageReady()
        /**
         * Called instead of onImageReady when a reused image loads after a back click; in that
         * case no flag is set.
         */
        fun onReuseImageReady(imageDetails: ImageDetails?)
    }
}
