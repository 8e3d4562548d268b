/*
 * A form view for a customer's proof-of-address (POA) and proof-of-identity (POI) documents: two
 * spinners of CommonLov entries, fields for number, dates, place and issuing authority, and four
 * document photos. Construction inflates the layout, and setAdapter binds the views, fills both
 * spinners and installs the selection listeners. Picking a POA type sets the checkbox that, when
 * checked, hides the POI section and lets the POA details stand for the POI as well. Callers fill
 * the form from OCR or QR results, saved beans or camera results, then call validateData before
 * getPOIPOABeanList reads it out. Photos are shared through the TransactionBean singleton, and
 * setAdditionalParams must supply the Activity before validation or any web-service callback runs.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.poiPoaDetails

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.CommonLov
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean
import com.android.postpaid_jk.customForm.adapter.SpinnerCommonLovButterflyAdapter
import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PoaPoiBean
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ScannedAadhaarData
import com.google.android.material.textfield.TextInputLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import unnamed.AppUtils
import unnamed.DialogUtils6
import unnamed.DrawableIds
import unnamed.LayoutIds12
import unnamed.MasterLovCache
import unnamed.OcrResponse
import unnamed.ProgressDialogUtils
import unnamed.StringUtils2
import unnamed.ViewIds9
import unnamed.WebServiceListener2

/**
 * Acts as its own checkbox listener and web-service listener, so both callbacks below run on this
 * instance.
 */
class PoiPoaDetailsCustomViewbTR : LinearLayout, CompoundButton.OnCheckedChangeListener, WebServiceListener2 {
    private lateinit var view: View
    private lateinit var spinnerProofOfIdentity: Spinner
    private lateinit var spinnerProofoFAddress: Spinner
    private lateinit var isPoiType: CommonLov
    private lateinit var isPoaType: CommonLov
    private lateinit var cbProofOfAddress: CheckBox
    private lateinit var et_proof_of_address: EditText
    private lateinit var et_proof_of_identity: EditText
    private lateinit var et_poa_place_of_issue: EditText
    private lateinit var et_poi_place_of_issue: EditText
    private lateinit var et_poa_issue_date: EditText
    private lateinit var et_poi_issue_date: EditText
    private lateinit var et_poa_issue_authority: EditText
    private lateinit var et_poi_issue_authority: EditText
    private lateinit var et_poa_expiry_date: EditText
    private lateinit var et_poi_expiry_date: EditText
    private lateinit var btn_fetch_details: Button
    private var upload_front_poa_bitMap: Bitmap? = null
    private var upload_back_poa_bitMap: Bitmap? = null
    private var upload_front_poi_bitMap: Bitmap? = null
    private var upload_back_poi_bitMap: Bitmap? = null
    private var upload_front_poa_uri: Uri? = null
    private var upload_back_poa_uri: Uri? = null
    private var upload_front_poi_uri: Uri? = null
    private var upload_back_poi_uri: Uri? = null
    /**
     * True only while setPoiPoaBean is copying a saved bean into the form; while it is true, the
     * POA spinner listener leaves the checkbox alone.
     */
    private var editResponse: Boolean? = false
    private var container_poi_details: RelativeLayout? = null
    private var name: String? = null
    /**
     * Minimum POA number length, taken from the minLength of the selected POA entry; validateData
     * enforces it only when it is above 1.
     */
    private var proofofAddresslength:Short = 0
    /**
     * Minimum POI number length, taken from the selected POI entry and enforced the same way as
     * the POA one.
     */
    private var proofofIdentitylength:Short = 0

    private var container_spinner_poa: TextView? = null
    private lateinit var linear_layout_poi_image: LinearLayout
    /**
     * The last TextInputLayout that validateData marked with an error, exposed through
     * getTextInputLayout; a later passing validation does not reset it.
     */
    private var textInputLayout: TextInputLayout? = null


    /**
     * Set to the inflated view at the end of setAdapter; validation and the listeners look up
     * error containers through it.
     */
    private lateinit var currentView: View

    private lateinit var tvAddress2: TextView


    /**
     * Keys accepted by resetPoaPoiImages, matched case-insensitively; each selects one of the four
     * document photos.
     */
    var POI_FRONT_IMAGE = "poi_front_image"
    var POI_BACK_IMAGE = "poi_back_image"
    var POA_FRONT_IMAGE = "poa_front_image"
    var POA_BACK_IMAGE = "poa_back_image"

    /**
     * Late-initialised by setAdditionalParams; dialogs and the progress-dialog dismissal use it,
     * so they throw if it has not been set.
     */
    private lateinit var  activity: Activity

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors used when the view is
     * created in code or inflated from XML; every constructor runs the init block below.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    /**
     * Four-argument form that passes a default style resource, available from API 21 (TargetApi
     * LOLLIPOP).
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Returns the POA entry recorded by the spinner listener; reading it before any selection
     * event throws UninitializedPropertyAccessException, because the field is lateinit.
     */
    val poaType: CommonLov
        get() = isPoaType

    /**
     * Same as poaType, but for the POI spinner's last selected entry.
     */
    val poiType: CommonLov
        get() = isPoiType

    /**
     * The EditText is returned itself, not its text, so callers can read or change the field
     * directly.
     */
    val poiIssueDate: EditText
        get() {
            return et_poi_issue_date

        }

    val poaIssueDate: EditText
        get() {

            return et_poa_issue_date
        }

    val poiExpiryDate: EditText
        get() {

            return et_poi_expiry_date
        }

    val poaExpiryDate: EditText
        get() {

            return et_poa_expiry_date
        }


    /**
     * Inflates the layout with this view as parent and attaches it, then binds everything; any
     * exception from setAdapter is swallowed, so lateinit fields it did not reach stay unset.
     */
    init {
        view = LayoutInflater.from(getContext())
            .inflate(LayoutIds12.customview_form_poi_poa_details_btr, this, true)
        try {
            setAdapter()
        } catch (e: Exception) {

        }
    }

    /**
     * A null value clears the POA expiry field instead of writing the text "null".
     */
    fun setPassportExpiry(passportExpiry: String?) {
        et_poa_expiry_date.setText(passportExpiry?:"")
    }


    /**
     * POA options: the application's secondary list if present, otherwise the cached POA list;
     * when the pending flag is set, only entries allowed for the customer are kept, in their
     * original order.
     */
    internal val poalist: List<CommonLov>
        get() {
            val lovList: List<CommonLov>
            if (MyApplication.getInstance().getSecondaryLovList() != null)
                lovList = MyApplication.getInstance().getSecondaryLovList()
            else
                lovList = MasterLovCache.getInstance().poaSiebelLovs
            if (AppUtils.getPendingFlag()) {
                val lovList1 = ArrayList<CommonLov>()
                for (lov in lovList)
                    if (lov.isAllowedForFnCustomer())
                        lovList1.add(lov)
                return lovList1
            } else
                return lovList
        }

    /**
     * POI options, chosen like poalist but from the application's lovList or the cached POI list.
     */
    internal val poilist: List<CommonLov>
        get() {
            val lovList: List<CommonLov>
            if (MyApplication.getInstance().lovList != null)
                lovList = MyApplication.getInstance().lovList
            else
                lovList = MasterLovCache.getInstance().poiSiebelLovs
            if (AppUtils.getPendingFlag()) {
                val lovList1 = ArrayList<CommonLov>()
                for (lov in lovList)
                    if (lov.isAllowedForFnCustomer())
                        lovList1.add(lov)
                return lovList1
            } else
                return lovList
        }



    /**
     * Returns the index of the first entry whose name contains x, or 0 when none does. Example:
     * names [Select, Passport, Voter ID] with x = "Pass" give 1; x = "PAN" gives 0. The match is a
     * substring match, so a short x can hit an earlier, longer name.
     */
    fun getselection(x: String, commonLovArrayList: List<CommonLov>): Int {
        var pos = 0
        for (i in commonLovArrayList.indices) {

            val name = commonLovArrayList[i].name
            if (name.contains(x)) {
                pos = i
                break
            }
        }
        return pos
    }

    /**
     * Checking the box hides the POI section and records the current POA name; unchecking shows
     * the POI section again.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            container_poi_details!!.visibility = View.GONE
            name = (spinnerProofoFAddress.selectedItem as CommonLov).name
        }
        else container_poi_details!!.visibility = View.VISIBLE


    }

    /**
     * isFlag true sends the OCR number to the POA field, false to the POI field; a null number
     * leaves the field unchanged.
     */
    fun setOCRData(ocrResponse: OcrResponse, isFlag: Boolean) {


        if (isFlag) {
            if (ocrResponse.number != null) {

                et_proof_of_address.setText(ocrResponse.number)


            }
        } else {

            if (ocrResponse.number != null) {

                et_proof_of_identity.setText(ocrResponse.number)

            }


        }
    }


    /**
     * Request code 103 routes the scanned uid to the POA number field and any other code routes it
     * to the POI field; a null uid changes nothing.
     */
    fun setQRData(aadhaarData: ScannedAadhaarData, imageRequestCode: Int) {

        if (imageRequestCode == 103) {
            if (aadhaarData.uid != null) {

                et_proof_of_address.setText(aadhaarData.uid)
            }
        } else {
            if (aadhaarData.uid != null) {

                et_proof_of_identity.setText(aadhaarData.uid)


            }

        }
    }
    /**
     * Writes the OCR number into the POA field after removing spaces, and highlights the field
     * when the request is marked as auto-filled.
     */
    fun setDataFetchedFromOCR(proofNumber: String){
        var text: String = proofNumber
        if (StringUtils2.isNotBlankString(proofNumber)) {
            // Trims control characters and spaces at both ends and then drops every inner space,
            // so " AB 12 34 " becomes "AB1234". A blank input is written unchanged.
            text = proofNumber.trim { it <= ' ' }.replace(" ".toRegex(), "")
        }
        et_proof_of_address.setText(text)
        // Highlighting is applied only when the request's autoFilledData is true; updateViewColor
        // then skips blank values and the text "null".
        if (MyApplication.getInstance().posPaidRequest.autoFilledData())
            updateViewColor(currentView.findViewById(ViewIds9.text_input_layout_address),text)
    }


    /**
     * Restores a saved POA and POI pair into the form. The spinner position comes from
     * getselection on the proof name, so a name not found selects index 0. A null proofName throws
     * on the !! before any field is set.
     */
    fun setPoiPoaBean(
        beanPoa: PoaPoiBean,
        beanPoi: PoaPoiBean,
        isChecked: Boolean
    ) {
        //Poa
        editResponse = true
        // Selects by the index found in poalist, so that index must line up with the list the POA
        // spinner adapter holds.
        spinnerProofoFAddress.setSelection(getselection(beanPoa.proofName!!, poalist))
        et_proof_of_address.setText(beanPoa.proofNumber)
        et_poa_issue_date.setText(AppUtils.formatDisplayDate(beanPoa.issuingDate))
        // The display text is the formatted date, while the tag keeps the raw bean value, which
        // getPOIPOABeanList later reads back.
        et_poa_issue_date.tag = beanPoa.issuingDate
        // Expiry is optional; a failure while formatting it is swallowed and leaves the expiry
        // text and tag as they were.
        try {
            et_poa_expiry_date.setText(AppUtils.formatDisplayDate(beanPoa.expiryDate))
            et_poa_expiry_date.tag = beanPoa.expiryDate
        } catch (e: Exception) {
        }

        et_poa_place_of_issue.setText(beanPoa.placeOfIssue)
        et_poa_issue_authority.setText(beanPoa.issueAuthority)
        //PoiList
        spinnerProofOfIdentity.setSelection(getselection(beanPoi.proofName!!, poilist))
        et_proof_of_identity.setText(beanPoi.proofNumber)
        et_poi_issue_date.setText(AppUtils.formatDisplayDate(beanPoi.issuingDate))
        et_poi_issue_date.tag = beanPoi.issuingDate
        try {
            et_poi_expiry_date.setText(AppUtils.formatDisplayDate(beanPoi.expiryDate))
            et_poi_expiry_date.tag = beanPoi.expiryDate
        } catch (e: Exception) {
        }

        et_poi_place_of_issue.setText(beanPoi.placeOfIssue)
        et_poi_issue_authority.setText(beanPoi.issueAuthority)

        // Spinner selection callbacks arrive later, and the POA listener sets the checkbox from
        // the entry's eligibility. Applying the saved state after a one-second delay lets it
        // override that value and sets the POI section's visibility to match.
        cbProofOfAddress.postDelayed({
            cbProofOfAddress.isChecked = isChecked
            if (isChecked)
                container_poi_details!!.visibility = GONE
            else container_poi_details!!.visibility = VISIBLE
        }, 1000)
        // Runs right away, before the delayed block and before the spinner callbacks fire.
        editResponse = false



    }


    /**
     * Handles camera results by request code: 302 front POA, 303 back POA, 304 front POI, 305 back
     * POI. Each case reads its URI from TransactionBean and decodes it to a square as wide as this
     * view. Other codes do nothing.
     */
    fun setLivePhoto(requestCode: Int, resultCode: Int, data: Intent) {
        when (requestCode) {
            302 -> {

                upload_front_poa_uri = TransactionBean.getInstance().upload_front_poa_uri
                // The old front bitmap is kept until the new one decodes, so a failed load leaves
                // the previous photo in the field, the singleton and the image.
                val previousFrontPoa = upload_front_poa_bitMap

                upload_front_poa_bitMap = AppUtils.loadBitmapFromUri(upload_front_poa_uri, width, width)
                // Only a successful decode recycles the old bitmap and publishes the new one, so
                // the old one is never recycled while still displayed.
                if (upload_front_poa_bitMap != null) {
                    previousFrontPoa?.let { AppUtils.recycleBitmap(it) }
                    TransactionBean.getInstance().upload_front_poa_bitMap = upload_front_poa_bitMap
                    (view.findViewById(ViewIds9.img_front_poa) as ImageView).setImageBitmap(upload_front_poa_bitMap)
                } else {
                    // Decode failed: the previous bitmap is restored.
                    upload_front_poa_bitMap = previousFrontPoa
                }

            }

            // For the back photos the old bitmap is recycled before decoding, so a failed load
            // shows the upload placeholder and stores null.
            303 -> {

                upload_back_poa_uri = TransactionBean.getInstance().upload_back_poa_uri
                upload_back_poa_bitMap?.let { AppUtils.recycleBitmap(it) }
                upload_back_poa_bitMap = AppUtils.loadBitmapFromUri(upload_back_poa_uri, width, width)
                if (upload_back_poa_bitMap != null)
                    (view.findViewById(ViewIds9.img_back_poa) as ImageView).setImageBitmap(upload_back_poa_bitMap)
                else
                    (view.findViewById(ViewIds9.img_back_poa) as ImageView).setImageResource(DrawableIds.fn_upload)
                // The back POA bitmap is stored under upload_back_poa_back, the field that
                // validateData and setImage read.
                TransactionBean.getInstance().upload_back_poa_back = upload_back_poa_bitMap

            }

            // Front POI follows the same keep-until-decoded rule as front POA.
            304 -> {
                upload_front_poi_uri = TransactionBean.getInstance().upload_front_poi_uri
                val previousFrontPoi = upload_front_poi_bitMap
                upload_front_poi_bitMap = AppUtils.loadBitmapFromUri(upload_front_poi_uri, width, width)

                if (upload_front_poi_bitMap != null) {
                    previousFrontPoi?.let { AppUtils.recycleBitmap(it) }
                    TransactionBean.getInstance().upload_front_poi_bitMap = upload_front_poi_bitMap
                    (view.findViewById(ViewIds9.img_front_poi) as ImageView).setImageBitmap(upload_front_poi_bitMap)
                } else {
                    upload_front_poi_bitMap = previousFrontPoi
                }
            }

            // Back POI follows the back POA pattern; the singleton gets the result even when it is
            // null.
            305 -> {
                upload_back_poi_uri = TransactionBean.getInstance().upload_back_poi_uri
                upload_back_poi_bitMap?.let { AppUtils.recycleBitmap(it) }
                upload_back_poi_bitMap = AppUtils.loadBitmapFromUri(upload_back_poi_uri, width, width)
                // Stored before the image is updated; null here makes validateData ask for the POI
                // back photo again.
                TransactionBean.getInstance().upload_back_poi_bitMap = upload_back_poi_bitMap
                if (upload_back_poi_bitMap != null)
                    (view.findViewById(ViewIds9.img_back_poi) as ImageView).setImageBitmap(upload_back_poi_bitMap)
                else
                    (view.findViewById(ViewIds9.img_back_poi) as ImageView).setImageResource(DrawableIds.fn_upload)
            }
        }
    }

    /**
     * Clears one photo in TransactionBean and shows the upload placeholder; this view's own bitmap
     * and URI fields are left as they are. Unknown keys do nothing.
     */
    fun resetPoaPoiImages(viewType: String) {

        if (viewType.equals(POI_FRONT_IMAGE, ignoreCase = true)) {
            TransactionBean.getInstance().upload_front_poi_bitMap = null
            (view.findViewById(ViewIds9.img_front_poi) as ImageView).setImageResource(DrawableIds.fn_upload)
        } else if (viewType.equals(POI_BACK_IMAGE, ignoreCase = true)) {
            TransactionBean.getInstance().upload_back_poi_bitMap = null
            (view.findViewById(ViewIds9.img_back_poi) as ImageView).setImageResource(DrawableIds.fn_upload)
        } else if (viewType.equals(POA_FRONT_IMAGE, ignoreCase = true)) {
            TransactionBean.getInstance().upload_front_poa_bitMap = null
            (view.findViewById(ViewIds9.img_front_poa) as ImageView).setImageResource(DrawableIds.fn_upload)
        } else if (viewType.equals(POA_BACK_IMAGE, ignoreCase = true)) {
            TransactionBean.getInstance().upload_back_poa_back = null
            (view.findViewById(ViewIds9.img_back_poa) as ImageView).setImageResource(DrawableIds.fn_upload)
        }
    }


    /**
     * Name of the selected POA entry; the cast fails if the spinner has no adapter or selection.
     */
    fun getPOAAddressName(): String {
        var name = ""

        name = (spinnerProofoFAddress.selectedItem as CommonLov).name


        return name
    }

    /**
     * When the checkbox is checked, the POA document also serves as identity proof, so the POA
     * spinner's name is returned.
     */
    fun getPOIAddressName(): String {
        var name = ""

        if (isPOAPOIisChecked())
            name = (spinnerProofoFAddress.selectedItem as CommonLov).name
        else
            name = (spinnerProofOfIdentity.selectedItem as CommonLov).name



        return name
    }

    /**
     * Raw text of the POA number field, with no trimming or validation.
     */
    fun getPOANumber(): String {

        return et_proof_of_address.text.toString()
    }

    /**
     * Always returns two beans: index 0 is the POA with proofType "POA", index 1 the POI with
     * proofType "POI". Dates come from the field tags, not their text, and are left unset when a
     * tag is null. The checkbox state is also stored in TransactionEcafButterflyBean.
     */
    fun getPOIPOABeanList(): List<PoaPoiBean> {
        val poaPoiBeans = ArrayList<PoaPoiBean>()
        val poaPoiBean = PoaPoiBean()
        val poiPoaBean = PoaPoiBean()
        poiPoaBean.proofName = (spinnerProofoFAddress.selectedItem as CommonLov).name
        poiPoaBean.proofNumber = et_proof_of_address.text.toString()
        if (et_poa_issue_date.tag != null)
            poiPoaBean.issuingDate = et_poa_issue_date.tag.toString()
        if (et_poa_expiry_date.tag != null)
            poiPoaBean.expiryDate = et_poa_expiry_date.tag.toString()
        poiPoaBean.placeOfIssue = et_poa_place_of_issue.text.toString()
        poiPoaBean.issueAuthority = et_poa_issue_authority.text.toString()
        poiPoaBean.proofType = "POA"

        //POA object
        poaPoiBeans.add(poiPoaBean)

        // With the box checked, the POI bean repeats every POA value and differs only in
        // proofType.
        if (cbProofOfAddress.isChecked) {
            poaPoiBean.proofName = (spinnerProofoFAddress.selectedItem as CommonLov).name
            poaPoiBean.proofNumber = et_proof_of_address.text.toString()
            if (et_poa_issue_date.tag != null)
                poaPoiBean.issuingDate = et_poa_issue_date.tag.toString()

            if (et_poa_expiry_date.tag != null)
                poaPoiBean.expiryDate = et_poa_expiry_date.tag.toString()
            poaPoiBean.placeOfIssue = et_poa_place_of_issue.text.toString()
            poaPoiBean.issueAuthority = et_poa_issue_authority.text.toString()

            poaPoiBean.proofType = "POI"

        } else {

            // Otherwise the POI bean is built from the POI spinner and fields, using the same tag
            // rule for dates.
            poaPoiBean.proofName = (spinnerProofOfIdentity.selectedItem as CommonLov).name
            poaPoiBean.proofNumber = et_proof_of_identity.text.toString()

            if (et_poi_issue_date.tag != null)
                poaPoiBean.issuingDate = et_poi_issue_date.tag.toString()

            if (et_poi_expiry_date.tag != null)
                poaPoiBean.expiryDate = et_poi_expiry_date.tag.toString()

            poaPoiBean.placeOfIssue = et_poi_place_of_issue.text.toString()
            poaPoiBean.issueAuthority = et_poi_issue_authority.text.toString()

            poaPoiBean.proofType = "POI"

        }

        //POI object
        poaPoiBeans.add(poaPoiBean)
        TransactionEcafButterflyBean.getInstance().isPoaPoiChecked = isPOAPOIisChecked()
        return poaPoiBeans
    }

    /**
     * Shows the four singleton bitmaps, but only when the front POA one exists; the other three
     * are set even when null, which clears those images. Exceptions are swallowed.
     */
    fun setImage() {
        try {
            if (TransactionBean.getInstance().upload_front_poa_bitMap != null) {
                (view.findViewById(ViewIds9.img_front_poa) as ImageView).setImageBitmap(TransactionBean.getInstance().upload_front_poa_bitMap)
                (view.findViewById(ViewIds9.img_back_poa) as ImageView).setImageBitmap(TransactionBean.getInstance().upload_back_poa_back)
                (view.findViewById(ViewIds9.img_front_poi) as ImageView).setImageBitmap(TransactionBean.getInstance().upload_front_poi_bitMap)
                (view.findViewById(ViewIds9.img_back_poi) as ImageView).setImageBitmap(TransactionBean.getInstance().upload_back_poi_bitMap)
            }
        } catch (e: Exception) {
        }


    }

    /**
     * Writes the uid as the POA number without the space stripping done by setDataFetchedFromOCR.
     */
    fun setUidData(uid: String) {
        et_proof_of_address.setText(uid)
    }

    /**
     * Must be called before validateData or any web-service callback, since those use the
     * activity.
     */
    fun setAdditionalParams(activity: Activity) {
        this.activity = activity
    }
    /**
     * The checkbox decides whether the POA doubles as identity proof; validation, the bean list
     * and the POI name all depend on it.
     */
    fun isPOAPOIisChecked(): Boolean {
        return cbProofOfAddress.isChecked
    }

    fun setCity(city: String) {
    }


    /**
     * Checks the form in a fixed order and stops at the first failure, returning false after
     * showing a dialog or an error on a TextInputLayout. POA checks come first, then POI checks
     * only when the box is unchecked, then photos. Returns true only when every check passes.
     */
    fun validateData(): Boolean {

        // The "Select" entry inserted at the front of each list counts as no selection.
        if ((spinnerProofoFAddress.selectedItem as CommonLov).name.equals("Select")) {
            DialogUtils6.showMessage(activity, "Please select proof of address")
            return false
        }


        // Field errors are put on the TextInputLayout, which takes focus and is remembered for
        // getTextInputLayout.
        if (AppUtils.isBlank(et_proof_of_address.text.toString())) {
            val container = currentView.findViewById<TextInputLayout>(ViewIds9.text_input_layout_address)
            textInputLayout = container
            container.error = "Please enter your Proof of Address"
            container.requestFocus()
            return false
        }


        // POA expiry is required only while its container is visible, which
        // setVisibilityOfPassportExpiry controls.
        if (findViewById<TextInputLayout>(ViewIds9.text_input_layout_expiry_date).visibility == View.VISIBLE) {
            if (StringUtils2.isNotBlankString(et_poa_expiry_date.text.toString()).not()) {
                val container =
                    currentView.findViewById<TextInputLayout>(ViewIds9.text_input_layout_expiry_date)
                textInputLayout = container
                container.error = "POA Expiry Date can't be empty"
                container.requestFocus()
                return false
            }
        }
        // Any non-blank expiry, required or not, must be on or after the issue date.
        if (StringUtils2.isNotBlankString(et_poa_expiry_date.text.toString())) {
            // dateOfBirthVal holds the POA issue date text, not a birth date.
            val dateOfBirthVal = et_poa_issue_date.text.toString()

            if (!AppUtils.isDateOnOrBefore(dateOfBirthVal, et_poa_expiry_date.text.toString())) {
                val container =
                    currentView.findViewById<TextInputLayout>(ViewIds9.text_input_layout_issue_date)
                textInputLayout = container
                container.error = "POA Expiry Date can't be less than Issue Date"
                container.requestFocus()
                return false
            }
        }


        // A minLength of 0 or 1 disables the check. Example: minLength 10 and number "12345"
        // (length 5) fails with the message naming 10.
        if (this.proofofAddresslength > 1){
            val length = et_proof_of_address.text.toString().length

            if( length < this.proofofAddresslength){
                val message = "Length of Proof of Address should be greater or equal to " + this.proofofAddresslength
                DialogUtils6.showMessage(activity, message)
                return false
            }
        }

        // POI fields are checked only when the POA is not also serving as identity proof.
        if(!isPOAPOIisChecked()){

            if (((spinnerProofOfIdentity.selectedItem as CommonLov).name.equals("Select"))) {
                DialogUtils6.showMessage(activity, "Please select proof of identity")
                return false
            }

            if (AppUtils.isBlank(et_proof_of_identity.text.toString())) {
                val container =
                    currentView.findViewById<TextInputLayout>(ViewIds9.text_input_layout_poi_proof_of_address)
                textInputLayout = container
                container.error = "Please enter your Proof of Identity"
                container.requestFocus()
                return false
            }
            // A POI date error is shown as a dialog, not on a field container.
            if (StringUtils2.isNotBlankString(et_poi_expiry_date.text.toString())) {
                val dateOfBirthVal = et_poi_issue_date.text.toString()
                if (!AppUtils.isDateOnOrBefore(dateOfBirthVal, et_poi_expiry_date.text.toString())) {
                    DialogUtils6.showMessage(activity, "POI Expiry Date can't be less than Issue Date")
                    return false
                }
            }

            // Same minimum-length rule as the POA number, using the selected POI entry's
            // minLength.
            if (this.proofofIdentitylength > 1){
                 val length = et_proof_of_identity.text.toString().length

                if( length < this.proofofIdentitylength){
                    val message = "Length of Proof of Identity address should be greater or equal to " + this.proofofIdentitylength
                    DialogUtils6.showMessage(activity, message)
                    return false
                }
            }

        }





        // Photos are checked in the singleton, not in this view's fields; on a miss the image is
        // reset to the placeholder.
        if (TransactionBean.getInstance().upload_front_poa_bitMap == null) {
            DialogUtils6.showMessage(activity, "Please upload POA Front photo")
            TransactionBean.getInstance().upload_front_poa_bitMap = null
            (view.findViewById(ViewIds9.img_front_poa) as ImageView).setImageBitmap(null)
            (view.findViewById(ViewIds9.img_front_poa) as ImageView).setImageResource(DrawableIds.fn_upload)
            return false
        }
        // The back POA photo is looked up under upload_back_poa_back, the name setLivePhoto
        // writes.
        if (TransactionBean.getInstance().upload_back_poa_back == null) {
            DialogUtils6.showMessage(activity, "Please upload POA BACK photo")
            TransactionBean.getInstance().upload_back_poa_back = null
            (view.findViewById(ViewIds9.img_back_poa) as ImageView).setImageBitmap(null)
            (view.findViewById(ViewIds9.img_back_poa) as ImageView).setImageResource(DrawableIds.fn_upload)
            return false
        }
        // POI photos are required only when the checkbox is unchecked.
        if (!isPOAPOIisChecked()) {
            if (TransactionBean.getInstance().upload_front_poi_bitMap == null) {
                DialogUtils6.showMessage(activity, "Please upload POI Front photo")
                TransactionBean.getInstance().upload_front_poi_bitMap = null
                (view.findViewById(ViewIds9.img_front_poi) as ImageView).setImageBitmap(null)
                (view.findViewById(ViewIds9.img_front_poi) as ImageView).setImageResource(DrawableIds.fn_upload)
                return false
            }
            if (TransactionBean.getInstance().upload_back_poi_bitMap == null) {
                DialogUtils6.showMessage(activity, "Please upload POI Back photo")
                TransactionBean.getInstance().upload_back_poi_bitMap = null
                (view.findViewById(ViewIds9.img_back_poi) as ImageView).setImageBitmap(null)
                (view.findViewById(ViewIds9.img_back_poi) as ImageView).setImageResource(DrawableIds.fn_upload)
                return false
            }
        }
        return true
    }

    /**
     * Converts a dd/MM/yyyy date into the yyyy-MM-dd'T'HH:mm:ss.SSS form, with time fields set to
     * zero. Example: "17/01/1989" gives "1989-01-17T00:00:00.000".
     */
    fun setData(strDate: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)

        // Parsing uses the default locale, while the output format uses Locale.ENGLISH.
        val altDateFormat = SimpleDateFormat("dd/MM/yyyy")

        var d: Date?
        try {
            d = altDateFormat.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            d = null
        }

        return sdf.format(d)
    }

    /**
     * Fills the date, place and number fields with fixed literal values; spinners, authorities and
     * photos are left as they are.
     */
    fun stubDat() {
        et_poa_issue_date.setText("17/01/1989")
        et_poa_expiry_date.setText("17/01/1989")
        et_poa_place_of_issue.setText("Jagahdhri")
        et_poi_issue_date.setText("17/01/1989")
        et_poi_expiry_date.setText("17/01/1989")
        et_poi_place_of_issue.setText("Ambala")
        et_proof_of_address.setText("asdasd")
        et_proof_of_identity.setText("asdasd")
    }


    /**
     * Rebuilds both spinner adapters. When isSvcR is true, only entries allowed for the customer
     * are kept, and the POA controls are hidden if just one entry remains. Any exception ends the
     * method quietly, so a failure in the POA part also skips the POI part.
     */
    fun updatePoaPoiList(isSvcR: Boolean) {
        try {
            var lovList: MutableList<CommonLov> = ArrayList()
            if (MyApplication.getInstance().secondaryLovList != null)
                lovList = MyApplication.getInstance().secondaryLovList
            else
                lovList = MasterLovCache.getInstance().poaSiebelLovs
            val lovSelect = CommonLov()
            lovSelect.name = "Select"
            lovSelect.id = "Select"
            // Adds a "Select" entry at position 0 unless the first entry is already named
            // "Select", so repeated calls do not stack duplicates. An empty list throws at index
            // 0, which the catch absorbs.
            if (lovList != null && lovList[0] != null) {
                if (lovList[0].name != null && !lovList[0].name.equals("Select")) {
                    lovList.add(0, lovSelect)
                }
            }

            // Filtering runs after the insertion, so the "Select" entry stays only if its own
            // isAllowedForFnCustomer returns true.
            if (isSvcR) {
                val lovList1: MutableList<CommonLov> = ArrayList<CommonLov>()
                for (item in lovList)
                    if (item.isAllowedForFnCustomer())
                        lovList1.add(item)
                lovList = lovList1
            }

            // When a single entry survives the filter, the label, checkbox and spinner container
            // become INVISIBLE, which hides them but keeps their layout space.
            if(lovList.size == 1 && isSvcR){
                tvAddress2.visibility = View.INVISIBLE
                cbProofOfAddress.visibility = View.INVISIBLE
                container_spinner_poa!!.visibility = View.INVISIBLE
            }

            // The adapter is replaced even when the list is unchanged, so the spinner selection is
            // reset.
            spinnerProofoFAddress.adapter = SpinnerCommonLovButterflyAdapter(
                context,
                android.R.layout.simple_spinner_item,
                lovList
            )

            // POI list is rebuilt with the same steps, but from lovList or the cached POI list,
            // and its controls are never hidden.
            var lovListPOI: MutableList<CommonLov> = ArrayList()
            if (MyApplication.getInstance().lovList != null)
                lovListPOI = MyApplication.getInstance().lovList
            else
                lovListPOI = MasterLovCache.getInstance().poiSiebelLovs
            val lovSelectPOI = CommonLov()
            lovSelectPOI.name = "Select"
            lovSelectPOI.id = "Select"
            if (lovListPOI != null && lovListPOI[0] !=null)
                if (lovListPOI[0].name != null && !lovListPOI[0].name.equals("Select")) {
                    lovListPOI.add(0, lovSelectPOI)
                }
            if (isSvcR) {
                val lovList1: MutableList<CommonLov> = ArrayList<CommonLov>()
                for (item in lovListPOI)
                    if (item.isAllowedForFnCustomer())
                        lovList1.add(item)
                lovListPOI = lovList1
            }

            spinnerProofOfIdentity.adapter = SpinnerCommonLovButterflyAdapter(
                context,
                android.R.layout.simple_spinner_item,
                lovListPOI
            )

        } catch (e: Exception) {
        }

    }

    /**
     * Binds every lateinit view field, fills both spinners and installs the listeners. init calls
     * it once; later methods depend on it having finished.
     */
    fun setAdapter() {
        spinnerProofOfIdentity = view.findViewById(ViewIds9.spinner_proof_of_identity)
        spinnerProofoFAddress = view.findViewById(ViewIds9.spinner_proof_of_address)
        cbProofOfAddress = view.findViewById(ViewIds9.cbProofOfAddress)
        et_proof_of_address = view.findViewById(ViewIds9.et_poa_proof_of_address)
        et_proof_of_identity = view.findViewById(ViewIds9.et__poiproof_of_identity)
        et_poa_issue_date = view.findViewById(ViewIds9.et_poa_issue_date)

        et_poa_issue_authority = view.findViewById(ViewIds9.et_poa_issue_authority)
        et_poi_issue_authority = view.findViewById(ViewIds9.et_poi_issue_authority)
        et_poa_expiry_date = view.findViewById(ViewIds9.et_poa_expiry_date)
        et_poa_place_of_issue = view.findViewById(ViewIds9.et_poa_place_of_issue)
        et_poi_issue_date = view.findViewById(ViewIds9.et_poi_issue_date)
        et_poi_expiry_date = view.findViewById(ViewIds9.et_poi_expiry_date)
        et_poi_place_of_issue = view.findViewById(ViewIds9.et_poi_place_of_issue)
        btn_fetch_details = view.findViewById(ViewIds9.btn_fetch_details_data)
        tvAddress2 = view.findViewById(ViewIds9.tvAddress2)




        container_spinner_poa = view.findViewById(ViewIds9.container_spinner_poa)

        // Keeps the POA place-of-issue field editable and clickable whatever the layout sets.
        et_poa_place_of_issue.isEnabled = true
        et_poa_place_of_issue.isClickable = true

        linear_layout_poi_image = view.findViewById(ViewIds9.linear_layout_poi_image)

        container_poi_details = view.findViewById(ViewIds9.container_poi_details)
        try {

            // POA spinner source: the cached POA list when the application has no secondary list,
            // otherwise that secondary list. Either way a leading "Select" entry is added if
            // missing. Unlike poalist, no pending-flag filter is applied here.
            if (MyApplication.getInstance().secondaryLovList == null) {
                val lovList: MutableList<CommonLov> = MasterLovCache.getInstance().poaSiebelLovs
                val lovSelect = CommonLov()
                lovSelect.name = "Select"
                lovSelect.id = "Select"
                if (lovList != null && lovList[0] != null) {
                    if (lovList[0].name != null && !lovList[0].name.equals("Select")) {
                        lovList.add(0, lovSelect)
                    }
                }
                spinnerProofoFAddress.adapter = SpinnerCommonLovButterflyAdapter(
                    context,
                    android.R.layout.simple_spinner_item,
                    lovList
                )
            } else {
                val lovList: MutableList<CommonLov> = MyApplication.getInstance().secondaryLovList
                val lovSelect = CommonLov()
                lovSelect.name = "Select"
                lovSelect.id = "Select"
                if (lovList != null && lovList[0] != null) {
                    if (lovList[0].name != null && !lovList[0].name.equals("Select")) {
                        lovList.add(0, lovSelect)
                    }
                }
                spinnerProofoFAddress.adapter = SpinnerCommonLovButterflyAdapter(
                    context,
                    android.R.layout.simple_spinner_item,
                    lovList
                )
            }

            // POI spinner is filled the same way from lovList or the cached POI list. It shares
            // the surrounding try with the POA block, so an exception there leaves this spinner
            // without an adapter.
            if (MyApplication.getInstance().lovList == null) {
                val lovList: MutableList<CommonLov> = MasterLovCache.getInstance().poiSiebelLovs
                val lovSelect = CommonLov()
                lovSelect.name = "Select"
                lovSelect.id = "Select"
                if (lovList != null && lovList[0] != null) {
                    if (lovList[0].name != null && !lovList[0].name.equals("Select")) {
                        lovList.add(0, lovSelect)
                    }
                }
                spinnerProofOfIdentity.adapter = SpinnerCommonLovButterflyAdapter(
                    context,
                    android.R.layout.simple_spinner_item,
                    lovList
                )

            } else {
                val lovList: MutableList<CommonLov> = MyApplication.getInstance().lovList
                val lovSelect = CommonLov()
                lovSelect.name = "Select"
                lovSelect.id = "Select"
                if (lovList != null && lovList[0] != null) {
                    if (lovList[0].name != null && !lovList[0].name.equals("Select")) {
                        lovList.add(0, lovSelect)
                    }
                }
                spinnerProofOfIdentity.adapter = SpinnerCommonLovButterflyAdapter(
                    context,
                    android.R.layout.simple_spinner_item,
                    lovList
                )

            }
        } catch (ignore: Exception) {
        }

        // Registered before any selection callback, so eligibility changes made by the POA
        // listener also run onCheckedChanged.
        cbProofOfAddress.setOnCheckedChangeListener(this)


        // currentView is assigned before the listeners are attached, because both listeners use it
        // to find fields.
        currentView = view
        spinnerProofOfIdentity.setSelection(0)


        // On each POI selection, records the entry, copies its issuing authority into the POI
        // authority field and takes its minimum length. Errors are swallowed.
        spinnerProofOfIdentity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, rowId: Long) {
                try {
                    if (editResponse == true) {

                    }
                    // The item comes from the adapter by position, so it matches the list passed
                    // to the current adapter.
                    isPoiType = spinnerProofOfIdentity.adapter.getItem(position) as CommonLov
                    (currentView.findViewById(ViewIds9.et_poi_issue_authority) as EditText).setText(isPoiType.issuingAuthority)
                    // Feeds the POI minimum-length check in validateData.
                    proofofIdentitylength = isPoiType.minLength

                } catch (ignored: Exception) {
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        // Starts on position 0, the "Select" entry when one was inserted.
        spinnerProofoFAddress.setSelection(0)
        spinnerProofoFAddress.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, rowId: Long) {

                try {
                    isPoaType = spinnerProofoFAddress.adapter.getItem(position) as CommonLov

                    (currentView.findViewById(ViewIds9.et_poa_issue_authority) as EditText).setText(isPoaType.issuingAuthority)
                    proofofAddresslength = isPoaType.minLength
                    //Set/Reset checkbox unless the values are being filled from a saved response
                    if (editResponse != true) {
                        if (isPoaType.isEligibleForBoth()) {
                            cbProofOfAddress.isChecked = true
                            cbProofOfAddress.isEnabled = true
                            container_poi_details!!.visibility = GONE
                        } else {
                            cbProofOfAddress.isChecked = false
                            cbProofOfAddress.isEnabled = false
                            container_poi_details!!.visibility = VISIBLE
                        }
                    }

                    // The fetch-details button is shown only for entries that support OCR or
                    // scanning.
                    if (isPoaType.isOcrScan || isPoaType.isScannable)
                        btn_fetch_details.visibility = View.VISIBLE
                    else
                        btn_fetch_details.visibility = View.GONE
                } catch (ignored: Exception) {
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    /**
     * Dismisses the progress dialog, then, when the status code equals "Success" ignoring case,
     * stores the returned transaction id in TransactionBean. The result is cast to
     * ImageSyncResponseBean, and a missing status or result throws on the !!.
     */
    override fun onWebServiceSuccess(requestConfig: RequestConfig, result: Any) {
        ProgressDialogUtils.dismissProgressDialog(activity)
        val response = result as ImageSyncResponseBean
        // Any other status code leaves the stored transaction id unchanged.
        if (response.status!!.code.equals("Success", ignoreCase = true)) {
            TransactionBean.getInstance().transactionIdParam = response.result!!.transactionId
        }
    }
    /**
     * Only dismisses the progress dialog; the error text and code are not shown.
     */
    override fun onWebServiceFailed(
        requestConfig: RequestConfig,
        errorMsg: String?,
        errorCode: String?
    ) {
        ProgressDialogUtils.dismissProgressDialog(activity)

    }
    /**
     * Shows the POA expiry container for passports and removes it otherwise; validateData requires
     * an expiry only while it is visible.
     */
    fun setVisibilityOfPassportExpiry(isPassPort: Boolean) {

        var container: TextInputLayout
        container = currentView.findViewById(ViewIds9.text_input_layout_expiry_date)
        if (isPassPort)
            container.visibility = View.VISIBLE
        else
            container.visibility = View.GONE
    }

    /**
     * Returns the container that last got a validation error, or null if none has yet, so callers
     * can scroll to or focus it.
     */
    fun getTextInputLayout(): TextInputLayout? {
        return textInputLayout
    }

    /**
     * Tints the container with a fixed highlight colour when data is non-blank and not the text
     * "null" in any case; otherwise the background is left unchanged, not cleared.
     */
    fun updateViewColor(inputView: TextInputLayout, data: String) {
        if (StringUtils2.isNotBlankString(data) && !"null".equals(data, true)) {
            inputView.setBackgroundColor(Color.parseColor("#2000ff00"))
        }
    }
}
