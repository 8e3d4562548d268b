/*
 * Builds a customer-info form section in which the user picks a country, confirms it in a dialog,
 * and then picks a nationality from a spinner filled from that country's details. Country data
 * comes from the country details map on MyApplication, or from MasterLovCache when that is null,
 * and each chosen country and its details are passed to an IFnFntUpdateView callback. The view
 * also shows, clears and checks a live customer photo held in the TransactionBean singleton. As a
 * web service listener it stores the transaction id from a successful image sync response.
 * setAdditionalParams must run before setDefaultData, setNationality, validateData or the web
 * service callbacks, because they use the activity and the callback it sets.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.customerInfo

import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.CountryDetailsBean
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.adapter.NationalityAdapter
import com.android.postpaid_jk.utils.ClickToSelectEditTextBtr

import unnamed.AlertDialogBuilder
import unnamed.AppUtils
import unnamed.DialogUtils6
import unnamed.DrawableIds
import unnamed.LayoutIds12
import unnamed.MasterLovCache
import unnamed.ProgressDialogUtils
import unnamed.StringUtils2
import unnamed.ViewIds9
import unnamed.WebServiceListener2

class CustomerInfoCustomViewBtr : LinearLayout, WebServiceListener2 {

    /**
     * Map keyed by country name; each call to getCountryList or getMasterlovCountryList reassigns
     * it from the current source.
     */
    private var mcountryList: Map<String, CountryDetailsBean>? = null
    private lateinit var spinner_nationality: Spinner
    private var edit_SelectCountry:EditText? = null
    private var byteImage: String? = null
    private var selectedCountry: String? = null

    private lateinit var view: View
    private lateinit var activity: Activity
    private var imgage_base64_facialimage: String? = null
    private var upload_live_photo_uri: Uri? = null
    /**
     * Set true by setDefaultData and cleared 2000 ms later; while it is true, setNationality does
     * not call bundleData.
     */
    var isDataLoaded=false
    private var updateFntUpdateView: IFnFntUpdateView? = null

    private var selectCountry: ClickToSelectEditTextBtr<String>? = null

    /**
     * The one- and two-argument constructors reach this one with defStyleAttr 0, so every
     * constructor path inflates the layout into this view and then wires the country picker.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        view = LayoutInflater.from(getContext()).inflate(LayoutIds12.customview_form_customer_info_btr, this, true)
        setAapter()
    }

    /**
     * The four-argument LinearLayout constructor takes defStyleRes and needs API 21 or later.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        view = LayoutInflater.from(getContext()).inflate(LayoutIds12.customview_form_customer_info_btr, this, true)
        setAapter()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * A pick in the country list does not apply directly; it opens a confirmation dialog, and only
     * a confirmed pick reaches setNationality.
     */
    fun setAapter(){
        selectCountry = view.findViewById<View>(ViewIds9.selectCountry) as ClickToSelectEditTextBtr<String>
        spinner_nationality = view.findViewById<View>(ViewIds9.spinner_nationality) as Spinner
        if (getCountryList()!=null){
            selectCountry!!.setItems(getCountryList())
            selectCountry!!.setOnItemSelectedListener(object : ClickToSelectEditTextBtr.ItemSelectedListener<String> {
                override fun onItemSelectedListener(item: String, selectedIndex: Int, selected: Boolean) {
                    showDialog(item)
                }
            })

            selectCountry!!.setEnabled(true)
            spinner_nationality.setEnabled(true)

        }else{
            selectCountry!!.setEnabled(false)
        }

        // Runs after the enable step above, so the override flag keeps the picker disabled even
        // when a country list exists.
        if (AppUtils.getOverrideFlag()){
            selectCountry!!.setEnabled(false)
        }

    }
    fun setAdditionalParams(activity: Activity,updateFntUpdateView: IFnFntUpdateView){
        this.activity=activity
        this.updateFntUpdateView=updateFntUpdateView

    }

    /**
     * Both buttons share one listener, and only BUTTON_POSITIVE applies the country; NO just
     * closes the dialog.
     */
    private fun showDialog(countryName:String){

        val builder = AlertDialogBuilder(context)
        builder.setMessage("You have selected country as $countryName. Please confirm your selection.")
        val listener = DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE){
                setNationality(countryName)
            }
        }
        builder.setPositiveButton("YES", listener)
        builder.setNegativeButton("NO", listener)
        val dialog: Dialog = builder.create()
        dialog.show()
    }

    fun disabledCountryNationality() {
        selectCountry!!.setEnabled(false)
        spinner_nationality.setEnabled(false)
    }

    /**
     * Returns the map's keys in its iteration order; the !! throws if both the application map and
     * the cache map are null.
     */
    fun getCountryList(): ArrayList<String> {
        mcountryList = if (MyApplication.getInstance().countryDetailsMap != null) {
            MyApplication.getInstance().countryDetailsMap
        }else{
            MasterLovCache.getInstance().countryDetailsMap
        }
        val countryNameList = ArrayList<String>()
        for ((key) in mcountryList!!) {
            countryNameList.add(key.toString())
        }

        return countryNameList
    }

    fun getMasterlovCountryList(): Map<String, CountryDetailsBean> {
        mcountryList = if (MyApplication.getInstance().countryDetailsMap != null) {
            MyApplication.getInstance().countryDetailsMap
        }else{
            MasterLovCache.getInstance().countryDetailsMap
        }
        return mcountryList!!
    }

    fun getNationalityList(countryDetailsBean: CountryDetailsBean): ArrayList<String> {
        var nationDetailsMap = ArrayList<String>()
        nationDetailsMap = countryDetailsBean.nationalities as ArrayList<String>
        return nationDetailsMap
    }

    /**
     * Returns the index of the first entry that contains name as a substring, or 0 when none does.
     * For example, name "A" in ["X", "AB"] gives 1, and name "Z" gives 0, so the first nationality
     * is selected.
     */
    fun getselection(name: String, commonLovList: List<String>): Int {
        var selectPosition = 0
        for (i in commonLovList.indices) {
            if (commonLovList[i].contains(name)) {
                selectPosition = i
                break
            }
        }
        return selectPosition
    }
    /**
     * A status code of "Success", in any letter case, stores the result's transaction id in
     * TransactionBean; any other status only dismisses the progress dialog.
     */
    override fun onWebServiceSuccess(requestConfig: RequestConfig?, data: Any?) {
        ProgressDialogUtils.dismissProgressDialog(activity)
        val responseBean = data as ImageSyncResponseBean
        if (responseBean.status.code.equals("Success", ignoreCase = true)) {
            TransactionBean.getInstance().transactionIdParam=responseBean.result.transactionId
        }
    }

    /**
     * A failure only dismisses the progress dialog and leaves the stored transaction id as it was.
     */
    override fun onWebServiceFailed(requestConfig: RequestConfig?, code: String?, message: String?) {
        ProgressDialogUtils.dismissProgressDialog(activity)
    }

    /**
     * Clearing both the bitmap and the photo string makes validateData fail until a new photo is
     * set, and the upload drawable is shown again as the background.
     */
    fun resetImage(){
        TransactionBean.getInstance().upload_live_phot_bitMap=null
        TransactionBean.getInstance().livephotoUri=null
        (view.findViewById<View>(ViewIds9.iv_live_photo) as ImageView).setImageBitmap(null);
        (view.findViewById<View>(ViewIds9.iv_live_photo) as ImageView).setBackgroundResource(DrawableIds.fn_upload);
    }


    /**
     * Shows the cached bitmap and disables the image view; any exception thrown here is caught and
     * ignored.
     */
    fun setImage() {
        try {
            if (TransactionBean.getInstance().upload_live_phot_bitMap != null) {
                (view.findViewById<View>(ViewIds9.iv_live_photo) as ImageView).setImageBitmap(TransactionBean.getInstance().upload_live_phot_bitMap)
                (view.findViewById<View>(ViewIds9.iv_live_photo) as ImageView).setEnabled(false)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * livephotoUri holds a Base64 string that is decoded into a bitmap; the decoded result is
     * stored back on TransactionBean as the upload bitmap.
     */
    fun setLivePhoto(){
        byteImage=TransactionBean.getInstance().livephotoUri
        if (byteImage!=null){
            (view.findViewById<View>(ViewIds9.iv_live_photo) as ImageView).setImageBitmap(AppUtils.decodeBase64ToBitmap(byteImage))
        }
        TransactionBean.getInstance().upload_live_phot_bitMap=AppUtils.decodeBase64ToBitmap(byteImage)
    }

    /**
     * A null country defaults to "India" and a null nationality defaults to "Indian". The spinner
     * is filled from that country's nationalities, the matching entry is selected, and the
     * callback gets the country details.
     */
    fun setDefaultData(countryName: String?, nationalityName: String?) {
        isDataLoaded = true
        val country = countryName ?: "India"
        val nationality = nationalityName ?: "Indian"
        selectCountry!!.setText(country);
        spinner_nationality = view.findViewById<View>(ViewIds9.spinner_nationality) as Spinner

        // Throws if the country is not a key of the map, for example when a saved name no longer
        // matches the country data.
        val countryDetailsHashmap=getMasterlovCountryList()[country] as CountryDetailsBean
        val nationalityList = countryDetailsHashmap.nationalities as ArrayList<String>?

        val adapter = NationalityAdapter(context, android.R.layout.simple_spinner_item, nationalityList)
        spinner_nationality.adapter = adapter
        // The selection index is taken from the same nationality list the adapter shows.
        spinner_nationality.setSelection(getselection(nationality, countryDetailsHashmap.nationalities))
        // The picker stays editable only for the India default outside a repush journey, and even
        // then only if the override flag has not disabled it.
        if (AppUtils.isRepushJourney() || !country.equals("India")) {
            selectCountry!!.setEnabled(false)
        }
        updateFntUpdateView!!.bundleData(country, countryDetailsHashmap)
        // Clear the loading flag once the default selection has settled
        postDelayed({
            isDataLoaded = false
        }, 2000)

    }

    fun disabledLivephoto() {

        (view.findViewById<View>(ViewIds9.iv_live_photo) as ImageView).setEnabled(false);

    }

    /**
     * Returns whatever text the country picker shows, whether or not the user confirmed it in the
     * dialog.
     */
    fun getCountryName():String{
        return selectCountry!!.text.toString()
    }

    fun getNationalityName():String{
        return spinner_nationality.selectedItem.toString()
    }

    /**
     * The name is a country, not a nationality. The picker is locked after one confirmed choice,
     * and the rebuilt spinner gets no explicit selection, so it shows its first nationality.
     */
    fun setNationality(item: String) {
        selectedCountry = item
        selectCountry!!.setText(selectedCountry)
        val countryDetailsHashmap = getMasterlovCountryList()[selectedCountry!!] as CountryDetailsBean
        selectCountry!!.setEnabled(false)
        if (!isDataLoaded){
            updateFntUpdateView!!.bundleData(selectedCountry,countryDetailsHashmap);
        }
        val adapter = NationalityAdapter(context, android.R.layout.simple_spinner_item, countryDetailsHashmap.nationalities as ArrayList<String>?)
        spinner_nationality.adapter = adapter

    }


    /**
     * Only the presence of a non-blank photo string is checked; the country and nationality are
     * not checked here.
     */
    fun validateData(): Boolean {
        if (!StringUtils2.isNotBlankString(TransactionBean.getInstance().livephotoUri)) {
            DialogUtils6.showAlert(activity, "Please capture Customer photo")
            return false
        }
        return true
    }
}
