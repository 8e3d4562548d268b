/*
 * Shows and collects a customer's proof-of-address (POA) and proof-of-identity (POI) details: two
 * spinners backed by master LOV lists, text fields for number, dates, place and issuing authority,
 * and four document photos. Construction inflates the layout, and setAdapter then binds the child
 * views, puts a "Select" placeholder at the head of the shared cache lists and wires the
 * listeners. The host then calls setPoiPoaBean to restore saved values, setAdditionalParams to
 * supply the Activity that validateData and the web-service callbacks use, and the OCR, QR and
 * photo setters as results come back. A checked "same as address" box hides the POI block, and
 * getPOIPOABeanList then copies the POA values into the POI fields. Photos are stored in the
 * FloatingBean singleton, so setImage and validateData read whatever setLivePhoto last stored,
 * even from an earlier instance of this view.
 */
package com.zalmevex.agilelab.nonAadhaar.customView

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Parcelable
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

import com.zalmevex.agilelab.eactivation.R
import com.zalmevex.agilelab.eactivation.beans.FloatingBean
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean
import com.zalmevex.agilelab.eactivation.beans.TransactionBean
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig
import com.zalmevex.agilelab.nonAadhaar.ScannedAadhaarData
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.CommonLov
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean
import com.google.android.material.textfield.TextInputLayout

import unnamed.DialogUtils2
import unnamed.ProgressDialogUtils2
import unnamed.LovSpinnerAdapter
import unnamed.MasterLovCache
import unnamed.ValidationHelper
import unnamed.StringUtils2
import unnamed.AppUtils
import unnamed.AppUtils2
import unnamed.WebServiceCallback
import unnamed.ExceptionReporter
import unnamed.OcrResponse

/**
 * Acts as its own listener for the same-as-address checkbox and as a WebServiceCallback whose two
 * handlers close the progress dialog shown on the supplied activity.
 */
class ThorPoiPoaDetailsCustomView : LinearLayout, CompoundButton.OnCheckedChangeListener,
    WebServiceCallback {

    /**
     * Both spinners are bound in setAdapter; any method that touches them before construction
     * finishes would throw, because they are lateinit.
     */
    private lateinit var spinnerProofOfIdentity: Spinner
    private lateinit var spinnerProofoFAddress: Spinner

    /**
     * Checked means the POA document also serves as POI. It starts checked and the POI block
     * starts hidden, and the POA spinner listener can force it on or off.
     */
    lateinit private var cbProofOfAddress: CheckBox
    lateinit private var tvAddress2: TextView
    /**
     * Bound as a TextView; updatePoaPoiList only changes its visibility.
     */
    lateinit private var container_spinner_poa: TextView

    lateinit private var et_proof_of_address: EditText
    lateinit private var et_proof_of_identity: EditText
    lateinit private var et_poa_issue_date: EditText
    lateinit private var et_poa_expiry_date: EditText
    lateinit private var et_poa_place_of_issue: EditText
    lateinit private var et_poi_issue_date: EditText
    lateinit private var et_poi_expiry_date: EditText
    lateinit private var et_poi_place_of_issue: EditText
    lateinit private var et_poa_issue_authority: EditText
    lateinit private var et_poi_issue_authority: EditText

    lateinit private var linear_layout_poi_image: LinearLayout
    lateinit private var container_poi_details: RelativeLayout

    lateinit private var fetch_details: Button
    lateinit private var fetch_details_poi: Button

    /**
     * Holds the result of inflate with attachToRoot true, which is this layout itself, so
     * findViewById on it searches the inflated children.
     */
    private lateinit var view: View

    private var upload_back_poa_bitMap: Bitmap? = null
    private lateinit var upload_front_poi_uri: Uri
    private lateinit var upload_back_poi_uri: Uri
    /**
     * Assigned only by setLivePhoto from the result Intent; as lateinit properties they hold no
     * value until the matching photo arrives.
     */
    private lateinit var upload_back_poa_uri: Uri
    private lateinit var upload_front_poa_uri: Uri
    private var upload_back_poi_bitMap: Bitmap? = null
    private var upload_front_poa_bitMap: Bitmap? = null
    private var upload_front_poi_bitMap: Bitmap? = null

    /**
     * Exposes the EditText itself rather than its text, so callers can read or change the field
     * directly.
     */
    val poaIssueDate: EditText
        get() = et_poa_issue_date

    private lateinit var currentView: View

    val poaExpiryDate: EditText
        get() = et_poa_expiry_date

    val poiIssueDate: EditText
        get() = et_poi_issue_date

    val poiExpiryDate: EditText
        get() = et_poi_expiry_date

    /**
     * Non-null only after setPoiPoaBean receives a bean. The spinner listeners use it to skip the
     * Aadhaar placeholder date and to restore saved issue dates.
     */
    private var personalDetailBean: PersonalDetailsBean? = null
    /**
     * Set only by the POA spinner listener; reading poaType before the first selection event
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var isPoaType: CommonLov
    /**
     * Holds the input layout that validateData last marked with an error, so callers can inspect
     * it after a failed validation.
     */
    var textInputLayout: TextInputLayout? = null
        private set
    private var textInputLayoutProofOfAddress: TextInputLayout? = null
    /**
     * Must be set through setAdditionalParams before validateData shows a dialog or a web-service
     * callback dismisses the progress dialog; otherwise the lateinit access throws.
     */
    lateinit private var activity: Activity
    private lateinit var name: String

    /**
     * Set only by the POI spinner listener; poiType throws if it is read before that listener has
     * run.
     */
    private lateinit var isPoiType: CommonLov

    /**
     * Both short constructors delegate down to the three-argument one, so every path that uses
     * them inflates and binds the views exactly once.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The inflate has to run before setAdapter, because setAdapter looks up every child view
        // in the inflated layout.
        view = LayoutInflater.from(getContext()).inflate(
            R.layout.customview_form_poi_poa_details, this, true
        )
        setAdapter()
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, which is why this
     * overload is annotated for that level; it repeats the same inflate-then-bind steps.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        view = LayoutInflater.from(getContext()).inflate(
            R.layout.customview_form_poi_poa_details, this, true
        )
        setAdapter()
    }

    /**
     * Restores saved POA and then POI values into the form, and after a delay applies the
     * same-as-address flag. A null bean skips both field blocks but still schedules the checkbox
     * update.
     */
    fun setPoiPoaBean(personalDetailBean: PersonalDetailsBean?, isPoaPoiSimilar: Boolean) {

        if (personalDetailBean != null) {
            this.personalDetailBean = personalDetailBean
            // The spinner is moved only for a non-blank type. getselection returns 0 when nothing
            // matches, which selects the "Select" placeholder.
            if (ValidationHelper.isNotBlank(personalDetailBean.poaType)) {

                // The index comes from getselection against the adapter's own list, so it matches
                // the entries the spinner shows.
                spinnerProofoFAddress.setSelection(
                    getselection(
                        personalDetailBean.poaType,
                        (0..<spinnerProofoFAddress.adapter.count).map {
                            spinnerProofoFAddress.adapter.getItem(it) as CommonLov
                        }
                    )
                )
            }
            et_proof_of_address.setText(personalDetailBean.poaNumber)
            et_poa_issue_date.setText(personalDetailBean.poaIssueDate)
            et_poa_expiry_date.setText(personalDetailBean.poaExpiryDate)
            et_poa_place_of_issue.setText(personalDetailBean.poaPlace)
            et_poa_issue_authority.setText(personalDetailBean.poaIssueAuthority)
        }
        // The POI spinner and fields are restored even when isPoaPoiSimilar is true; they stay
        // hidden but keep the saved values.
        if (personalDetailBean != null) {
            if (ValidationHelper.isNotBlank(personalDetailBean.poiType)) {
                spinnerProofOfIdentity.setSelection(
                    getselection(personalDetailBean.poiType, (0..<spinnerProofOfIdentity.adapter.count).map {
                        spinnerProofOfIdentity.adapter.getItem(it) as CommonLov
                    })
                )
            }
            et_proof_of_identity.setText(personalDetailBean.poiNumber)
            et_poi_issue_date.setText(personalDetailBean.poiIssueDate)
            et_poi_expiry_date.setText(personalDetailBean.poiExpiryDate)
            et_poi_place_of_issue.setText(personalDetailBean.poiPlace)
            et_poi_issue_authority.setText(personalDetailBean.poiIssueAuthority)
        }
        // The POA spinner listener also sets the checkbox and the POI container when its selection
        // event arrives. Applying isPoaPoiSimilar two seconds later lets this flag take
        // precedence, provided that event has fired by then. Setting isChecked here also triggers
        // onCheckedChanged.
        cbProofOfAddress.postDelayed(
            {
                cbProofOfAddress.isChecked = isPoaPoiSimilar
                if (isPoaPoiSimilar) {
                    container_poi_details.visibility = View.GONE
                } else {
                    container_poi_details.visibility = View.VISIBLE
                }
            },
            2000
        )
    }

    val poaType: CommonLov
        get() = isPoaType

    /**
     * Writes the OCR number into the POA field when isAddressScan is true and into the POI field
     * otherwise. A null number leaves the field unchanged.
     */
    fun setOCRData(ocrResponse: OcrResponse, isAddressScan: Boolean) {
        if (isAddressScan) {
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
     * Request code 103 sends the scanned uid to the POA number field, and every other code sends
     * it to the POI field. A null uid changes nothing.
     */
    fun setQRData(scannerData: ScannedAadhaarData, requestCode: Int) {
        if (requestCode == 103) {
            if (scannerData.uid != null) {
                et_proof_of_address.setText(scannerData.uid)
            }
        } else {
            if (scannerData.uid != null) {
                et_proof_of_identity.setText(scannerData.uid)
            }
        }
    }

    // Request codes 302-305: POA front, POA back, POI front, POI back photo
    fun setLivePhoto(requestCode: Int, resultCode: Int, data: Intent) {
        // Each branch reads the "image" Uri from the result Intent, decodes a bitmap sized by this
        // view's current width for both dimensions, stores it in FloatingBean and shows it in the
        // matching ImageView. Request codes outside 302-305 do nothing.
        var bitmap: Bitmap
        when (requestCode) {
            302 -> {
                // The !! throws if the Intent has no "image" extra, and the cast throws
                // ClassCastException if the extra is not a Uri.
                upload_front_poa_uri = data.getParcelableExtra<Parcelable>("image")!! as Uri
                AppUtils2.recycleBitmap(upload_front_poa_bitMap)
                bitmap =
                    AppUtils2.decodeBitmapFromUri(upload_front_poa_uri, width, width)
                // Storing the bitmap in the singleton is what lets validateData and setImage find
                // it later.
                FloatingBean.getInstance().upload_front_poa_bitMap = bitmap
                (view.findViewById<View>(R.id.img_front_poa) as ImageView).setImageBitmap(bitmap)
            }
            303 -> {
                upload_back_poa_uri = data.getParcelableExtra<Parcelable>("image")!! as Uri
                AppUtils2.recycleBitmap(upload_back_poa_bitMap)
                bitmap =
                    AppUtils2.decodeBitmapFromUri(upload_back_poa_uri, width, width)
                FloatingBean.getInstance().upload_back_poa_bitmap = bitmap
                (view.findViewById<View>(R.id.img_back_poa) as ImageView).setImageBitmap(bitmap)
            }
            304 -> {
                upload_front_poi_uri = data.getParcelableExtra<Parcelable>("image")!! as Uri
                AppUtils2.recycleBitmap(upload_front_poi_bitMap)
                bitmap =
                    AppUtils2.decodeBitmapFromUri(upload_front_poi_uri, width, width)
                FloatingBean.getInstance().upload_front_poi_bitMap = bitmap
                (view.findViewById<View>(R.id.img_front_poi) as ImageView).setImageBitmap(bitmap)
            }
            305 -> {
                upload_back_poi_uri = data.getParcelableExtra<Parcelable>("image")!! as Uri
                AppUtils2.recycleBitmap(upload_back_poi_bitMap)
                bitmap =
                    AppUtils2.decodeBitmapFromUri(upload_back_poi_uri, width, width)
                FloatingBean.getInstance().upload_back_poi_bitMap = bitmap
                (view.findViewById<View>(R.id.img_back_poi) as ImageView).setImageBitmap(bitmap)
            }
        }
    }

    /**
     * A null timestamp clears the POA expiry field instead of leaving the previous value.
     */
    fun setPassportExpiry(timeStamp: String?) {
        et_poa_expiry_date.setText(timeStamp ?: "")
    }

    val poiType: CommonLov
        get() = isPoiType

    // Getting ALL POA-POI Data
    fun getPOIPOABeanList(personalDetailBean: PersonalDetailsBean): PersonalDetailsBean {

        // Fills the caller's bean in place and returns that same object. The selected POA spinner
        // item must be a CommonLov, or the cast throws.
        personalDetailBean.poaType = (spinnerProofoFAddress!!.selectedItem as CommonLov).getName()
        personalDetailBean.poaNumber = et_proof_of_address.text.toString()
        personalDetailBean.poaIssueDate = et_poa_issue_date.text.toString()
        personalDetailBean.poaExpiryDate = et_poa_expiry_date.text.toString()
        personalDetailBean.poaPlace = et_poa_place_of_issue.text.toString()
        personalDetailBean.poaIssueAuthority = et_poa_issue_authority.text.toString()


        // With the box checked, every POI property is copied from the POA spinner and POA fields,
        // so anything typed in the hidden POI fields is ignored.
        if (cbProofOfAddress.isChecked) {
            personalDetailBean.poiType = (spinnerProofoFAddress!!.selectedItem as CommonLov).getName()
            personalDetailBean.poiNumber = et_proof_of_address.text.toString()
            personalDetailBean.poiIssueDate = et_poa_issue_date.text.toString()
            personalDetailBean.poiExpiryDate = et_poa_expiry_date.text.toString()
            personalDetailBean.poiPlace = et_poa_place_of_issue.text.toString()
            personalDetailBean.poiIssueAuthority = et_poa_issue_authority.text.toString()
        } else {
            personalDetailBean.poiType = (spinnerProofOfIdentity!!.selectedItem as CommonLov).getName()
            personalDetailBean.poiNumber = et_proof_of_identity.text.toString()
            personalDetailBean.poiIssueDate = et_poi_issue_date.text.toString()
            personalDetailBean.poiExpiryDate = et_poi_expiry_date.text.toString()
            personalDetailBean.poiPlace = et_poi_place_of_issue.text.toString()
            personalDetailBean.poiIssueAuthority = et_poi_issue_authority.text.toString()
        }
        // Records the same-as-address choice in the TransactionBean singleton as well as in the
        // returned bean's POI values.
        TransactionBean.getInstance().setPoiPoaSame(cbProofOfAddress.isChecked)
        return personalDetailBean
    }


    /**
     * Hides the POI block when the box becomes checked and shows it when unchecked. It fires both
     * on user taps and on programmatic changes made by setPoiPoaBean and the POA listener.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            container_poi_details!!.visibility = View.GONE
            name =
                (spinnerProofoFAddress!!.selectedItem as CommonLov).getName()
            setSelection(name)
        } else container_poi_details!!.visibility = View.VISIBLE
    }

    /**
     * Dismisses the progress dialog first. The cast throws ClassCastException if the response is
     * not an ImageSyncResponseBean.
     */
    override fun onWebServiceSuccess(requestConfig: RequestConfig?, responseObject: Any?) {
        ProgressDialogUtils2.dismissProgressDialog(activity)

        val response = responseObject as ImageSyncResponseBean
        val code = response.getStatus().getCode()
        if (code.equals("Success", ignoreCase = true)) {

        }
    }

    override fun onWebServiceFailed(requestConfig: RequestConfig?, responseObject: Any?, errorCode: String?, errorMessage: String?) {
        ProgressDialogUtils2.dismissProgressDialog(activity)
    }

    fun setSelection(name: String) {
        val minLength = MasterLovCache.getInstance().poiSiebelLovs.size
        for (i in 0..<minLength) {

            val poi = MasterLovCache.getInstance().poiSiebelLovs.get(i).getName()

            if (name.equals(poi, ignoreCase = true)) {
                break
            }
        }
    }

    /**
     * The order matters: views are bound first, the checkbox is checked before its listener is
     * attached at the end of this block so no callback fires yet, and the placeholders are
     * inserted before the adapters wrap the lists.
     */
    fun setAdapter() {

        spinnerProofOfIdentity = view.findViewById<View>(R.id.spinner_proof_of_identity) as Spinner
        spinnerProofoFAddress = view.findViewById<View>(R.id.spinner_proof_of_address) as Spinner
        cbProofOfAddress = view.findViewById<View>(R.id.cbProofOfAddress) as CheckBox
        cbProofOfAddress.isChecked = true
        tvAddress2 = view.findViewById<View>(R.id.tvAddress2) as TextView
        container_spinner_poa = view.findViewById<View>(R.id.container_spinner_poa) as TextView

        et_proof_of_address = view.findViewById<View>(R.id.et_poa_proof_of_address) as EditText
        et_proof_of_identity = view.findViewById<View>(R.id.et__poiproof_of_identity) as EditText

        et_poa_issue_date = view.findViewById<View>(R.id.et_poa_issue_date) as EditText
        et_poa_expiry_date = view.findViewById<View>(R.id.et_poa_expiry_date) as EditText
        et_poa_place_of_issue = view.findViewById<View>(R.id.et_poa_place_of_issue) as EditText
        et_poi_issue_date = view.findViewById<View>(R.id.et_poi_issue_date) as EditText
        et_poi_expiry_date = view.findViewById<View>(R.id.et_poi_expiry_date) as EditText
        et_poi_place_of_issue = view.findViewById<View>(R.id.et_poi_place_of_issue) as EditText
        et_poa_issue_authority = view.findViewById<View>(R.id.et_poa_issue_authority) as EditText
        et_poi_issue_authority = view.findViewById<View>(R.id.et_poi_issue_authority) as EditText

        fetch_details = view.findViewById<View>(R.id.btn_fetch_details) as Button
        fetch_details_poi = view.findViewById<View>(R.id.btn_fetch_details_poi) as Button

        linear_layout_poi_image = view.findViewById<View>(R.id.linear_layout_poi_image) as LinearLayout
        container_poi_details = view.findViewById<View>(R.id.container_poi_details) as RelativeLayout
        // Hiding the POI block here matches the checkbox's initial checked state.
        container_poi_details!!.visibility = View.GONE
        val poaDefault = CommonLov()
        poaDefault.setName("Select")
        // Inserts the placeholder into the shared cache list itself, so every reader of
        // MasterLovCache sees it. The name check prevents a duplicate when the view is created
        // again: [Passport, Voter ID] becomes [Select, Passport, Voter ID], and a second pass
        // leaves it unchanged. An empty list becomes [Select].
        if (MasterLovCache.getInstance().poaSiebelLovs.firstOrNull()?.getName() != "Select")
            MasterLovCache.getInstance().poaSiebelLovs.add(0, poaDefault)

        val poiDefault = CommonLov()
        poiDefault.setName("Select")
        if (MasterLovCache.getInstance().poiSiebelLovs.firstOrNull()?.getName() != "Select")
            MasterLovCache.getInstance().poiSiebelLovs.add(0, poiDefault)


        // Each adapter wraps the cache list object directly rather than a copy.
        spinnerProofOfIdentity.setAdapter(
            LovSpinnerAdapter(
                getContext(),
                android.R.layout.simple_spinner_item,
                MasterLovCache.getInstance().poiSiebelLovs
            )
        )
        spinnerProofoFAddress.setAdapter(
            LovSpinnerAdapter(
                getContext(),
                android.R.layout.simple_spinner_item,
                MasterLovCache.getInstance().poaSiebelLovs
            )
        )

        cbProofOfAddress.setOnCheckedChangeListener(this)

        // currentView is the same root as view; the listeners and validateData use it for their
        // lookups.
        currentView = view
        spinnerProofOfIdentity.setSelection(0)
        spinnerProofOfIdentity.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {


                // On each POI choice, fills the issuing authority from the LOV, records it as
                // isPoiType, shows the fetch button only for OCR-scannable or QR-scannable types,
                // and resets the issue date.
                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                    if (spinnerProofOfIdentity.adapter != null && spinnerProofOfIdentity.adapter
                            .getItem(position) != null
                    ) {
                        val lov = spinnerProofOfIdentity.adapter.getItem(position) as CommonLov
                        // This local re-finds the same EditText as the field of the same name, so
                        // the authority text lands in the visible POI field.
                        val et_poi_issue_authority =
                            currentView.findViewById<View>(R.id.et_poi_issue_authority) as EditText
                        et_poi_issue_authority.setText(lov.getIssuingAuthority())
                        isPoiType = lov
                        if (lov.isOcrScan() || lov.isScannable()) {
                            fetch_details_poi!!.visibility = View.VISIBLE
                            // Aadhaar is pre-filled with a placeholder issue date unless resuming saved data
                            if (lov.getName().equals("Uid Card (Adhaar Card)") && personalDetailBean == null) {
                                et_poi_issue_date.setText("01/01/1900")
                            } else {
                                et_poi_issue_date.setText("")
                            }
                        } else {
                            fetch_details_poi!!.visibility = View.GONE
                            et_poi_issue_date.setText("")
                        }

                        // A non-blank saved issue date always overrides the placeholder or cleared
                        // date set just above.
                        if (personalDetailBean != null) {
                            if (ValidationHelper.isNotBlank(personalDetailBean!!.poiIssueDate)) {
                                et_poi_issue_date.setText(personalDetailBean!!.poiIssueDate)
                            }
                        }
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
            }

        //based on selected poa option set the POA Details
        spinnerProofoFAddress.setSelection(0)
        spinnerProofoFAddress.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // On each POA choice, fills the issuing authority, records isPoaType, decides
                // whether a separate POI is needed, and sets the fetch button and issue date the
                // same way as the POI listener.
                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                    if (spinnerProofoFAddress.getAdapter() != null && spinnerProofoFAddress.getAdapter()
                            .getItem(position) != null
                    ) {
                        val lov = spinnerProofoFAddress.getAdapter().getItem(position) as CommonLov
                        val et_poa_issue_authority =
                            currentView.findViewById<View>(R.id.et_poa_issue_authority) as EditText
                        et_poa_issue_authority.setText(lov.getIssuingAuthority())
                        isPoaType = lov
                        val lovName = lov.getName()

                        // The placeholder, or a type flagged eligible for both, keeps the box
                        // checked and enabled with the POI block hidden. Any other type forces the
                        // box unchecked and disabled and shows the POI block, so a separate POI
                        // must be entered.
                        if ("Select" == lovName || lov.isEligibleForBoth()) {
                            cbProofOfAddress!!.isChecked = true
                            cbProofOfAddress!!.isEnabled = true
                            container_poi_details!!.visibility = View.GONE
                        } else {
                            cbProofOfAddress!!.isChecked = false
                            cbProofOfAddress!!.isEnabled = false
                            container_poi_details!!.visibility = View.VISIBLE
                        }

                        if (lov.isOcrScan() || lov.isScannable()) {
                            fetch_details!!.visibility = View.VISIBLE
                            if (lov.getName().equals("Uid Card (Adhaar Card)") && personalDetailBean == null) {
                                et_poa_issue_date.setText("01/01/1900")
                            } else {
                                et_poa_issue_date.setText("")
                            }
                        } else {
                            fetch_details!!.visibility = View.GONE
                            et_poa_issue_date.setText("")
                        }
                        // As in the POI listener, a saved non-blank POA issue date wins over the
                        // default set above.
                        if (personalDetailBean != null) {
                            if (ValidationHelper.isNotBlank(personalDetailBean!!.poaIssueDate)) {
                                et_poa_issue_date.setText(personalDetailBean!!.poaIssueDate)
                            }
                        }
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
            }
    }

    /**
     * Returns the index of the first entry whose name contains the given text, using a
     * case-sensitive substring match, or 0 if none matches. For example, with [Select, Passport,
     * Voter ID], "Voter" gives 2 and "Driving" gives 0.
     */
    fun getselection(name: String, commonLovList: List<CommonLov>): Int {
        var index = 0
        val size = commonLovList.size
        for (i in 0..<size) {
            val text = commonLovList[i].getName()
            if (text.contains(name)) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * Re-shows whichever of the four photos FloatingBean still holds and skips any that are null.
     * Any exception is passed to ExceptionReporter instead of being thrown to the caller.
     */
    fun setImage() {
        try {
            val front_poa_location =
                FloatingBean.getInstance().upload_front_poa_bitMap
            if (front_poa_location != null) {
                (view.findViewById<View>(R.id.img_front_poa) as ImageView).setImageBitmap(
                    FloatingBean.getInstance().upload_front_poa_bitMap
                )
            }
            val back_poa_location =
                FloatingBean.getInstance().upload_back_poa_bitmap
            if (back_poa_location != null) {
                (view.findViewById<View>(R.id.img_back_poa) as ImageView).setImageBitmap(
                    FloatingBean.getInstance().upload_back_poa_bitmap
                )
            }
            val front_poi_location =
                FloatingBean.getInstance().upload_front_poi_bitMap
            if (front_poi_location != null) {
                (view.findViewById<View>(R.id.img_front_poi) as ImageView).setImageBitmap(
                    FloatingBean.getInstance().upload_front_poi_bitMap
                )
            }
            val back_poi_location =
                FloatingBean.getInstance().upload_back_poi_bitMap
            if (back_poi_location != null) {
                (view.findViewById<View>(R.id.img_back_poi) as ImageView).setImageBitmap(
                    FloatingBean.getInstance().upload_back_poi_bitMap
                )
            }
        } catch (e: Exception) {
            ExceptionReporter.reportError(
                "eCaf",
                " setImage >> ThorPoiPoaDetailsCustomView setImage",
                true,
                e
            )
        }
    }


    fun setAdditionalParams(activity: Activity) {
        this.activity = activity
    }

    /**
     * GONE removes the expiry-date input and its space from the layout; VISIBLE restores it.
     */
    fun setVisibilityOfPassportExpiry(isAllowed: Boolean) {
        if (isAllowed) {
            (currentView.findViewById<View>(R.id.text_input_layout_expiry_date) as TextInputLayout)
                .visibility = View.VISIBLE
        } else {
            (currentView.findViewById<View>(R.id.text_input_layout_expiry_date) as TextInputLayout)
                .visibility = View.GONE
        }
    }


    /**
     * Rebuilds both spinners from the cache. It ensures a "Select" placeholder (this one also gets
     * an id) and, for FnF logins, keeps only entries allowed for FnF customers. Any exception,
     * such as indexing an empty list, is caught and leaves the spinners as they were.
     */
    fun updatePoaPoiList(isFNFLoggedIn: Boolean) {
        try {

            var poaList = MasterLovCache.getInstance().poaSiebelLovs
            if (poaList != null) {
                val lov = CommonLov()
                lov.setName("Select")
                lov.setId("Select")
                if (poaList[0] != null && poaList[0].getName() != null
                    && !poaList[0].getName().equals("Select")
                ) poaList.add(0, lov)

                // The filter builds a new list, so the shared cache keeps all its entries; only
                // this spinner sees the reduced set.
                if (isFNFLoggedIn) {
                    val fnfPoaList: MutableList<CommonLov?> =
                        ArrayList<CommonLov?>()
                    val len = poaList.size
                    for (i in 0..<len) {
                        if (poaList[i]!!.isAllowedForFnCustomer()) fnfPoaList.add(poaList[i])
                    }
                    poaList = fnfPoaList
                }
                // When the FnF POA list has exactly one entry, the label, checkbox and spinner
                // container are made INVISIBLE, which hides them but keeps their space.
                if (poaList.size == 1 && isFNFLoggedIn) {
                    tvAddress2.setVisibility(View.INVISIBLE)
                    cbProofOfAddress.setVisibility(View.INVISIBLE)
                    container_spinner_poa.setVisibility(View.INVISIBLE)
                }
                // The new adapter replaces the one set in setAdapter; the item-selected listener
                // stays attached to the spinner.
                spinnerProofoFAddress.setAdapter(
                    LovSpinnerAdapter(
                        getContext(),
                        android.R.layout.simple_spinner_item,
                        poaList
                    )
                )
            }
            // Same placeholder and FnF filtering as for POA, but without hiding any views for a
            // one-entry list.
            if (MasterLovCache.getInstance().poiSiebelLovs != null) {
                var poiList = MasterLovCache.getInstance().poiSiebelLovs
                val placeholderLov = CommonLov()
                placeholderLov.setName("Select")
                placeholderLov.setId("Select")
                if (poiList != null && poiList[0] != null && poiList[0].getName() != null
                    && !poiList[0].getName().equals("Select")
                ) poiList.add(0, placeholderLov)

                if (isFNFLoggedIn) {
                    val fnfPOIList: MutableList<CommonLov?> =
                        ArrayList<CommonLov?>()
                    val len = poiList.size
                    for (i in 0..<len) {
                        if (poiList[i]!!.isAllowedForFnCustomer()) fnfPOIList.add(poiList[i])
                    }
                    poiList = fnfPOIList
                }
                spinnerProofOfIdentity.setAdapter(
                    LovSpinnerAdapter(
                        getContext(),
                        android.R.layout.simple_spinner_item,
                        poiList
                    )
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * With the pending flag set, returns a new list of MyApplication LOVs allowed for FnF
     * customers; otherwise returns the cache list itself, so changes to it change the cache.
     */
    internal val poilist: List<CommonLov>
        get() {
            if (AppUtils.getPendingFlag()) {
                val fnfPoiList: MutableList<CommonLov> =
                    ArrayList<CommonLov>()
                val poiList = MyApplication.getInstance().getLovList()
                val len = poiList.size
                for (i in 0..<len) {
                    if (poiList[i]!!.isAllowedForFnCustomer()) fnfPoiList.add(poiList[i])
                }
                return fnfPoiList
            } else {
                return MasterLovCache.getInstance().poiSiebelLovs
            }
        }
    /**
     * Same rule as poilist, but the pending-flag branch filters the secondary LOV list.
     */
    internal val poalist: List<CommonLov>
        get() {
            if (AppUtils.getPendingFlag()) {
                val fnfPoaList: MutableList<CommonLov> =
                    ArrayList<CommonLov>()
                val list = MyApplication.getInstance().getSecondaryLovList()
                val len = list.size
                for (i in 0..<len) {
                    if (list[i]!!.isAllowedForFnCustomer()) fnfPoaList.add(list[i])
                }
                return fnfPoaList
            } else {
                return MasterLovCache.getInstance().poaSiebelLovs
            }
        }

    val isPOAPOIisChecked: Boolean
        get() = cbProofOfAddress!!.isChecked

    /**
     * Checks run in a fixed order and stop at the first failure: POA type, POA number, POA expiry
     * (only in pending mode), then POI type and number when the box is unchecked, then the POA
     * photos, and then the POI photos when unchecked. Field errors go on an input layout, and
     * photo errors show a dialog on activity.
     */
    fun validateData(): Boolean {
        val selectedProofOfAddress = spinnerProofoFAddress!!.selectedItem as CommonLov
        val poaId = selectedProofOfAddress.getName()

        // The comparison is case-sensitive and matches the placeholder name inserted by setAdapter
        // and updatePoaPoiList.
        if (poaId.equals("Select")) {
            textInputLayout =
                currentView.findViewById<View>(R.id.text_input_layout_address) as TextInputLayout
            textInputLayout!!.setError("Please select proof of address")
            textInputLayout!!.requestFocus()
            return false
        } else if (AppUtils2.isBlank(
                et_proof_of_address.text.toString()
            )
        ) {
            textInputLayout =
                currentView.findViewById<View>(R.id.text_input_layout_address) as TextInputLayout
            textInputLayout!!.setError("Please enter your Proof of Address")
            textInputLayout!!.requestFocus()
            return false
        } else if (AppUtils.getPendingFlag()) {
            if (AppUtils2.isBlank(
                    et_poa_expiry_date.text.toString()
                )
            ) {
                textInputLayout =
                    currentView.findViewById<View>(R.id.text_input_layout_expiry_date) as TextInputLayout
                textInputLayout!!.error = "Please enter expiry date of POA"
                textInputLayout!!.requestFocus()
                return false
            }
        }

        if (!cbProofOfAddress!!.isChecked) {
            val selectedProofOfIdentity = spinnerProofOfIdentity!!.selectedItem as CommonLov

            if (selectedProofOfIdentity.getName().equals("Select")) {
                textInputLayout =
                    currentView.findViewById<View>(R.id.text_input_layout_poi_proof_of_address) as TextInputLayout
                textInputLayout!!.error = "Please select proof of identity"
                textInputLayout!!.requestFocus()
                return false
            } else if (AppUtils2.isBlank(
                    et_proof_of_identity.text.toString()
                )
            ) {
                textInputLayout =
                    currentView.findViewById<View>(R.id.text_input_layout_poi_proof_of_address) as TextInputLayout
                textInputLayout!!.error = "Please enter your Proof of Identity"
                textInputLayout!!.requestFocus()
                return false
            }
        }

        // Photos are read from the FloatingBean singleton rather than this view, so images
        // captured through an earlier instance still pass.
        if (FloatingBean.getInstance().upload_front_poa_bitMap == null) {
            DialogUtils2.showMessage(activity, "Please upload POA Front photo")
            return false
        }
        if (FloatingBean.getInstance().upload_back_poa_bitmap == null) {
            DialogUtils2.showMessage(activity, "Please upload POA BACK photo")
            return false
        }
        if (!cbProofOfAddress!!.isChecked) {
            if (FloatingBean.getInstance().upload_front_poi_bitMap == null) {
                DialogUtils2.showMessage(activity, "Please upload POI Front photo")
                return false
            }
            if (FloatingBean.getInstance()
                    .upload_back_poi_bitMap == null
            ) {
                DialogUtils2.showMessage(activity, "Please upload POI Back photo")
                return false
            }
        }
        return true
    }

    /**
     * Tints the layout translucent green only for data that is non-blank and not the literal text
     * "null"; it never resets the colour otherwise.
     */
    fun updateViewColor(inputLayout: TextInputLayout, data: String) {
        if (StringUtils2.isNotBlankString(data)
            && !("null".equals(data, ignoreCase = true))
        ) {
            inputLayout.setBackgroundColor(Color.parseColor("#2000ff00"))
        }
    }

    // This method is called when data is fetched from OCR
    fun setDataFetchedFromOCR(proofNumber: String, isDataFetched: Boolean) {
        // Trims characters with codes up to 32 from both ends, then removes every remaining space.
        // Trace for "  AB 12 34\n": startIndex skips two spaces to 'A', endIndex drops the newline
        // and stops at '4', the substring "AB 12 34" becomes "AB1234".
        var number = proofNumber
        if (StringUtils2.isNotBlankString(proofNumber)) {
            var startIndex = 0
            var endIndex = proofNumber.length - 1
            var flag = false

            // The flag switches the scan from the front to the back once the first non-space
            // character is found. An all-space input ends with startIndex past endIndex, giving an
            // empty substring.
            while (startIndex <= endIndex) {
                val startChar = if (!flag) proofNumber.get(startIndex) else proofNumber.get(endIndex)
                val isSpace = startChar.code <= 32

                if (!flag) {
                    if (!isSpace) {
                        flag = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!isSpace) {
                        break
                    }
                    endIndex--
                }
            }
            val trimmed = proofNumber.substring(startIndex, endIndex + 1)
                .replace(" ".toRegex(), "")
            number = trimmed
        }

        // A blank input skips the cleanup and writes the original text unchanged.
        et_proof_of_address!!.setText(number)
        // The tint check uses the untrimmed proofNumber, not the cleaned value written to the
        // field.
        if (isDataFetched) {
            updateViewColor(
                currentView.findViewById<View>(R.id.text_input_layout_address) as TextInputLayout,
                proofNumber
            )
        }
    }
}
