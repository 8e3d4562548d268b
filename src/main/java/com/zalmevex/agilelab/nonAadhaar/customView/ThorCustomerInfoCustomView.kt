/*
 * A LinearLayout that inflates a customer-info form with a country spinner, a nationality spinner
 * and a live-photo ImageView. Country names come from the country map in MasterLovCache. Picking a
 * country rebuilds the nationality spinner from that country's bean. Unless the view is marked as
 * data-loaded, the pick is also passed to the IFnFntUpdateView given in setAdditionalParams. The
 * live photo is read from FloatingBean as a Base64 string, decoded and written back to
 * FloatingBean as a bitmap, which validateData then checks. setAdditionalParams must run before
 * the first selection callback, setDefaultData or validateData, because the callback is
 * force-unwrapped and activity is lateinit.
 */
package com.zalmevex.agilelab.nonAadhaar.customView

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import com.zalmevex.agilelab.eactivation.R
import com.zalmevex.agilelab.eactivation.beans.FloatingBean
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean
import com.android.postpaid_jk.beans.CountryDetailsBean
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.IFnFntUpdateView
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.adapter.CountryAdapter
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.adapter.NationalityAdapter

import unnamed.DialogUtils2
import unnamed.ExceptionReporter
import unnamed.MasterLovCache
import unnamed.AppUtils2

class ThorCustomerInfoCustomView : LinearLayout {

    private lateinit var spinner_select_country: Spinner
    private lateinit var spinner_nationality: Spinner
    /**
     * Reassigned from the cache each time the countryList getter is read.
     */
    private lateinit var mcountryList: MutableMap<String, CountryDetailsBean>
    private lateinit var view: View
    /**
     * Name of the country last picked in the country spinner.
     */
    private var selectedCountry: String? = null
    /**
     * When true, country picks only refresh the nationality list and are not sent to the update
     * view.
     */
    private var isDataLoaded = false
    private lateinit var activity: Activity
    private var updateFntUpdateView: IFnFntUpdateView?=null

    private var live_photo_bitMap: Bitmap? = null
    /**
     * Base64 text of the live photo, copied from FloatingBean.livePhotoUri.
     */
    private var byteImage: String? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // With attachToRoot true, inflate returns this layout itself, so view and this are the
        // same root.
        view = LayoutInflater.from(context).inflate(R.layout.customview_form_customer_info, this, true)
        setAapter()

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        view = LayoutInflater.from(context).inflate(R.layout.customview_form_customer_info, this, true)
        setAapter()

    }


    /**
     * Copies the displayed text of each spinner's current item into the given bean and returns
     * that same bean.
     */
    fun getPersonalDetails(personalDetailBean: PersonalDetailsBean): PersonalDetailsBean {
        personalDetailBean.country = spinner_select_country.getSelectedItem().toString()
        personalDetailBean.nationality = spinner_nationality.getSelectedItem().toString()
        return personalDetailBean
    }

    /**
     * Returns the index of the first entry containing name as a substring, or 0 when nothing
     * matches or the list is empty. For example, "India" in ["British Indian Ocean Territory",
     * "India"] gives 0, because the first entry already contains it.
     */
    fun getselection(name: String, commonLovList: List<String>): Int {
        var i = 0
        for (j in commonLovList.indices) {
            if (commonLovList[j].contains(name)) {
                i = j
                break
            }
        }
        return i
    }

    /**
     * Builds a fresh list of the cache map's keys on each read, in the map's iteration order.
     */
    val countryList: ArrayList<String>
        get(){
            mcountryList = MasterLovCache.getInstance().countryDetailsMap
            val list = ArrayList<String>()
            for ((key, value) in mcountryList) {
                list.add(key)
            }
            return list
        }

    fun setAapter() {
        spinner_select_country = view.findViewById<View>(R.id.spinner_select_country) as Spinner
        spinner_nationality = view.findViewById<View>(R.id.spinner_nationality) as Spinner

        // Both spinners end up enabled only when the cache holds at least one country.
        if (countryList != null && countryList.size > 0) {
            val countryAdapter = CountryAdapter(context,android.R.layout.simple_spinner_item, countryList)
            spinner_select_country.adapter = countryAdapter
            spinner_select_country.isEnabled=false
            spinner_nationality.isEnabled = false

            spinner_select_country.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                    // position indexes the adapter's own list, so it matches the order of the
                    // names the adapter was built with.
                    val country = countryAdapter.countryList[position] as String
                    selectedCountry = country
                    val map = MasterLovCache.getInstance().countryDetailsMap
                    val countryBean = map[selectedCountry!!] as CountryDetailsBean

                    if (!isDataLoaded()) {
                        // Passes the country name and its bean to the update view, which must
                        // already be set or this throws.
                        updateFntUpdateView!!.bundleData(selectedCountry, countryBean)
                    }
                    // Each country pick replaces the nationality adapter with that country's
                    // nationalities.
                    val nationalityAdapter = NationalityAdapter(context, android.R.layout.simple_spinner_item, countryBean.nationalities as ArrayList<String>)
                    spinner_nationality.adapter = nationalityAdapter
                }
            }
            spinner_select_country.isEnabled=true
            spinner_nationality.isEnabled = true
        }else{
            spinner_select_country.isEnabled=false
            spinner_nationality.isEnabled = false
        }
        // Preselects the first entry matching "India", falling back to index 0. The listener then
        // reacts to this selection.
        spinner_select_country.setSelection(getselection("India", countryList))

        // Runs last so that this flag overrides any enabling done above.
        if (AppUtils2.isFnfntDisabled()) {
            spinner_select_country.isEnabled = false
            spinner_nationality.isEnabled = false
        }
    }

    /*
       To set up reference to Activity
     */

    fun setAdditionalParams(activity: Activity, updateFntUpdateView: IFnFntUpdateView) {
        this.activity = activity
        this.updateFntUpdateView = updateFntUpdateView
    }

    /**
     * Shows the stored bitmap if one exists. Any exception is reported instead of being rethrown.
     */
    fun setImage() {
        try {
            if (FloatingBean.getInstance().upload_live_photo_bitMap != null) {
                val iv_live_photo = view.findViewById<View>(R.id.iv_live_photo) as ImageView
                iv_live_photo.setImageBitmap(FloatingBean.getInstance().upload_live_photo_bitMap)
            }
        } catch (ex: Exception) {
            ExceptionReporter.reportError("eCaf"," setImage >> ThorCustomerInfoCustomView setImage",true,ex)
        }
    }

    fun setLivePhoto(requestCode: Int, resultCode: Int, data: Intent) {

        // The request code, result code and intent are not read; the photo comes only from
        // FloatingBean.
        byteImage = FloatingBean.getInstance().livePhotoUri
        if (byteImage != null) {
            val iv_live_photo = view.findViewById<View>(R.id.iv_live_photo) as ImageView
            iv_live_photo.setImageBitmap(AppUtils2.decodeBase64Bitmap(byteImage))

        }

        // Overwrites the shared bitmap with the decode result on every call, including when
        // byteImage is null.
        FloatingBean.getInstance().upload_live_photo_bitMap =  AppUtils2.decodeBase64Bitmap(byteImage)

    }

    fun validateData(): Boolean {

        // The form is valid only once a live-photo bitmap is stored in FloatingBean; otherwise a
        // message is shown on activity.
        if (FloatingBean.getInstance().upload_live_photo_bitMap == null) {
            DialogUtils2.showMessage(activity,"Please upload Live photo")
            return false
        }


        return true
    }

    fun isDataLoaded(): Boolean {
        return isDataLoaded
    }

    fun setDataLoaded(isDataLoaded: Boolean) {
        this.isDataLoaded = isDataLoaded
    }

    fun setDefaultData(defaultCountry: String?, defaultNationality: String?) {
        // Both parameters are unused; the update view always receives "india" with a null bean.
        updateFntUpdateView!!.bundleData("india", null)
    }

}
