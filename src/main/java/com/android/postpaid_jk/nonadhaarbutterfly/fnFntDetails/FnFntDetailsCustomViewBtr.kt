/*
 * Inflates a visa details form into this layout and converts between its fields and a
 * ForeignNationalDetailsBean. The form has a visa number, an expiry date, a visa-type spinner and
 * front and back photo views. setListener must run before the spinner is usable: it loads the visa
 * list, binds the adapter and records each choice in visaType, which getDataBean copies out.
 * Photos pass through the TransactionBean singleton: the photo methods read a URI stored there,
 * decode and rotate a bitmap, write it back and display it, and setImages redisplays stored
 * bitmaps. validateData checks the fields in order and needs activity to be assigned first.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails

import android.annotation.TargetApi
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean
import com.android.postpaid_jk.beans.VisaDetailsBean
import com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails.adapter.VisaListAdapter
import unnamed.AppUtils
import unnamed.DialogUtils6
import unnamed.LayoutIds12
import unnamed.MasterLovCache
import unnamed.ViewIds9

class FnFntDetailsCustomViewBtr : android.widget.LinearLayout {
    private var textInputLayout: com.google.android.material.textfield.TextInputLayout? = null
    /**
     * Because inflate attaches to this with attachToRoot true, the returned root is this layout
     * itself, so its lookups search the whole form.
     */
    private var currentView: android.view.View
    /**
     * Stays null until setListener runs, so setDefaultData and setThorDefaultData skip spinner
     * selection before then.
     */
    var visTypeList: List<VisaDetailsBean?>? = null

    /**
     * The current bitmaps are kept so the previous one can be recycled before a new decode
     * replaces it.
     */
    private var visa_foto_bitMap: android.graphics.Bitmap? = null
    private var visa_foto_bitMap_back: android.graphics.Bitmap? = null
    private var visa_foto_uri: android.net.Uri? = null
    private var visa_foto_uri_back: android.net.Uri? = null

    private var iUpdateTypeofCustomerView: IUpdateTypeofCustomerView? = null
    private lateinit var spinnerVisaType: android.widget.Spinner
    private lateinit var etExpiryDate: android.widget.EditText
    private lateinit var etVisaNumber:android.widget.EditText
    /**
     * Set only by the spinner listener; null until an item is selected.
     */
    private var visaType: String? = null
    /**
     * Read only by validateData when the front photo is missing; if it is not assigned by then,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var activity: android.app.Activity

    init {
        // The init block runs once after whichever constructor reaches super, so the lateinit
        // views are bound for every constructor.
        currentView = android.view.LayoutInflater.from(context).inflate(LayoutIds12.customview_form_visa_details, this, true)
        spinnerVisaType = currentView.findViewById(ViewIds9.spinnerVisaType)
        etExpiryDate = currentView.findViewById(ViewIds9.etVisaExpiry)
        etVisaNumber = currentView.findViewById(ViewIds9.etVisaNumber)
    }

    constructor(context: android.content.Context) : this(context, null)
    constructor(context: android.content.Context, attrs: android.util.AttributeSet?) : this(context, attrs, 0)
    constructor(context: android.content.Context, attrs: android.util.AttributeSet?, defStyle: Int) :
        super(context, attrs, defStyle)

    // flag = true reads the displayed expiry text, otherwise the raw value kept in the tag
    fun getDataBean(flag: Boolean = false): ForeignNationalDetailsBean {
        val foreignNationalDetailsBean = ForeignNationalDetailsBean()
        foreignNationalDetailsBean.visaNumber = etVisaNumber.text.toString()
        // The tag holds the unformatted expiry set by setDefaultData, while the text holds the
        // display-formatted form.
        foreignNationalDetailsBean.visaExpiry = if(flag) etExpiryDate.text.toString() else etExpiryDate.tag.toString()
        foreignNationalDetailsBean.visaType = visaType

        foreignNationalDetailsBean.isVisaRequired = true
        return foreignNationalDetailsBean
    }

    private fun updateCutmerType(selectTypeOfCustomerPos: Int) {
    }


    /**
     * Returns the index of the first entry whose visaType matches name, ignoring case, or 0 when
     * nothing matches or the list is empty. For example, ["Tourist", "Business"] with "business"
     * gives 1. index and i always hold the same value.
     */
    fun getselection(name: String, commonLovList: List<VisaDetailsBean?>): Int {
        var position = 0
        for ((index, i) in (0 until commonLovList.size).withIndex()) {
            val userCategory = commonLovList[i]
            if (userCategory?.visaType?.equals(name, ignoreCase = true) == true) {
                position = index
                break
            }
        }
        return position
    }

    fun setDefaultData(foreignNationalDetailsBean: ForeignNationalDetailsBean) {
        etVisaNumber.setText(foreignNationalDetailsBean.visaNumber)
        // The formatted date is shown, while the tag keeps the raw value so that getDataBean()
        // returns the original.
        etExpiryDate.setText(AppUtils.formatDisplayDate(foreignNationalDetailsBean.visaExpiry))
        etExpiryDate.tag = foreignNationalDetailsBean.visaExpiry

        if (visTypeList != null) {
            val visatype = foreignNationalDetailsBean.visaType
            spinnerVisaType.setSelection(getselection(visatype, visTypeList!!))
        }
    }

    fun setListener() {
        // The application's list is preferred, and the master cache is used only when it is null.
        visTypeList = if (MyApplication.getInstance().visaDetailsList != null)
            MyApplication.getInstance().visaDetailsList as List<VisaDetailsBean?>
        else
            MasterLovCache.getInstance().visaList as List<VisaDetailsBean?>

        val visaListAdapter =
            VisaListAdapter(context, android.R.layout.simple_spinner_item, visTypeList as ArrayList<VisaDetailsBean>)
        spinnerVisaType!!.adapter = visaListAdapter

        spinnerVisaType!!.setSelection(0)
        spinnerVisaType!!.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: android.widget.AdapterView<*>) {}
            override fun onItemSelected(parent: android.widget.AdapterView<*>, view: android.view.View?, position: Int, id: Long) {
                // position indexes the same list that backs the adapter, so it maps straight to a
                // bean.
                visaType = (visTypeList as ArrayList<VisaDetailsBean>)[position].visaType
                updateCutmerType(position)
            }
        }
    }


    /**
     * requestCode, resultCode and data are not read; the URI comes from TransactionBean. The
     * bitmap is decoded with the view's current width for both dimensions.
     */
    fun setLivePhoto(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        visa_foto_uri = com.android.postpaid_jk.beans.TransactionBean.getInstance().visa_foto_uri
        if (visa_foto_uri != null) {
            // The previous bitmap is recycled before the field is reassigned, so the old pixel
            // memory is released.
            if (visa_foto_bitMap != null) AppUtils.recycleBitmap(
                visa_foto_bitMap!!
            )
            visa_foto_bitMap = AppUtils.loadBitmapFromUri(
                visa_foto_uri,
                width,
                width
            )
            visa_foto_bitMap = AppUtils.fixBitmapOrientation(visa_foto_bitMap)
        }
        // This also runs when the URI is null, which pushes the existing bitmap to TransactionBean
        // again and redisplays it.
        if (visa_foto_bitMap != null) {
            com.android.postpaid_jk.beans.TransactionBean.getInstance()
                .setUpload_visa_foto_bitmap(visa_foto_bitMap)
            val img: android.widget.ImageView = findViewById(ViewIds9.img_visaFoto) as android.widget.ImageView
            img.setImageBitmap(visa_foto_bitMap)
        }
    }

    fun setLivePhotoBack(requestCode: Int, resultCode: Int, data: android.content.Intent) {
        visa_foto_uri_back = com.android.postpaid_jk.beans.TransactionBean.getInstance().visa_foto_uri_back
        if (visa_foto_uri_back != null) {
            if (visa_foto_bitMap_back != null) AppUtils.recycleBitmap(
                visa_foto_bitMap_back!!
            )
            visa_foto_bitMap_back = AppUtils.loadBitmapFromUri(
                visa_foto_uri_back,
                width,
                width
            )
            visa_foto_bitMap_back = AppUtils.fixBitmapOrientation(visa_foto_bitMap_back)
        }
        if (visa_foto_bitMap_back != null) {
            com.android.postpaid_jk.beans.TransactionBean.getInstance()
                .setUpload_visa_foto_bitmap_back(visa_foto_bitMap_back)
            val img: android.widget.ImageView = findViewById(ViewIds9.img_visaFotoBack) as android.widget.ImageView
            img.setImageBitmap(visa_foto_bitMap_back)
        }
    }

    /**
     * Restores the front URI and both bitmaps from TransactionBean, so that validateData sees the
     * front photo again. The back URI is not restored.
     */
    fun setImages() {
        visa_foto_uri = com.android.postpaid_jk.beans.TransactionBean.getInstance().visa_foto_uri
        visa_foto_bitMap = com.android.postpaid_jk.beans.TransactionBean.getInstance().upload_visa_foto_bitmap
        if (visa_foto_bitMap != null) {
            val imageViewVisaFoto: android.widget.ImageView = findViewById(ViewIds9.img_visaFoto) as android.widget.ImageView
            imageViewVisaFoto.setImageBitmap(visa_foto_bitMap)
        }


        visa_foto_bitMap_back = com.android.postpaid_jk.beans.TransactionBean.getInstance().upload_visa_foto_bitmap_back
        if (visa_foto_bitMap_back != null) {
            val imageViewVisaFoto: android.widget.ImageView = findViewById(ViewIds9.img_visaFotoBack) as android.widget.ImageView
            imageViewVisaFoto.setImageBitmap(visa_foto_bitMap_back)
        }
    }

    /**
     * Spinner.setSelection on the current position does not fire onItemSelected, so
     * updateCutmerType is called directly. Any other position reaches it through the listener.
     */
    public fun setSelection(position: Int) {
        if (position == spinnerVisaType.getSelectedItemPosition()) {
            updateCutmerType(position);
        } else {
            spinnerVisaType.setSelection(position);
        }
    }

    /**
     * Unlike setDefaultData, this shows the expiry exactly as given and leaves the tag unchanged.
     */
    public fun setThorDefaultData(foreignNationalDetailsBean: ForeignNationalDetailsBean) {
        etVisaNumber.setText(foreignNationalDetailsBean.visaNumber);
        etExpiryDate.setText(foreignNationalDetailsBean.visaExpiry);

        if (visTypeList != null) {
            val visatype = foreignNationalDetailsBean.visaType;
            spinnerVisaType.setSelection(getselection(visatype, visTypeList!!));
        }
    }


    /**
     * Checks run in order and stop at the first failure: visa number non-blank with at least four
     * characters (for example, "AB1" fails), expiry non-blank, then front photo present. A passing
     * field has its error cleared. The back photo is not checked.
     */
    fun validateData(): Boolean {
        if (AppUtils.isBlank(etVisaNumber.text.toString()) || etVisaNumber.text.toString().length < 4) {
            textInputLayout = currentView.findViewById(ViewIds9.til_visa_number)
            textInputLayout!!.error = "Please enter a valid Visa Number"
            textInputLayout!!.requestFocus()
            return false
        } else {
            val textInputLayout: com.google.android.material.textfield.TextInputLayout =
                currentView.findViewById(ViewIds9.til_visa_number)
            textInputLayout.error = null
        }

        if (AppUtils.isBlank(etExpiryDate.text.toString())) {
            textInputLayout = currentView.findViewById(ViewIds9.til_visa_expiry)
            textInputLayout!!.error = "Please enter a valid Visa Expiry Date"
            textInputLayout!!.requestFocus()
            return false
        } else {
            val textInputLayout: com.google.android.material.textfield.TextInputLayout =
                currentView.findViewById(ViewIds9.til_visa_expiry)
            textInputLayout.error = null
        }


        // visa_foto_uri is set only by setLivePhoto and setImages, so one of them must have found
        // a URI in TransactionBean.
        if (visa_foto_uri == null) {
            DialogUtils6.showMessage(activity, "Please capture Visa Photo 1")
            return false
        }

        return true
    }

    /**
     * This constructor uses the four-argument LinearLayout super constructor, which exists only
     * from API 21.
     */
    @TargetApi(21)
    constructor(
        context: android.content.Context,
        attrs: android.util.AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

}
