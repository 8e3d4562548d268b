/*
 * Shows one signatory's name, designation, mobile number and email in a form, and lets the user
 * pick another signatory from a dropdown on the name field. setData hands the list to that
 * dropdown, fills the form from the first entry, and shows or hides the update link based on flags
 * read from the host context. Picking a dropdown item refills the fields. Every fill goes through
 * setFieldValue, which ends in collectFormData, so getSaveData returns the values currently on
 * screen. Child views are looked up through an id-keyed cache.
 */
package com.zalmevex.cocp.view.customer.customerInfo.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalmevex.cocp.data.model.SignatoryDetails
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
import unnamed.CocpDataHolder
import unnamed.LayoutIds
import unnamed.SignatoryDetailsAdapter
import unnamed.ViewIds

class SignatoryDetailsCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private var rootView: View
    /**
     * Built by collectFormData and null until the first fill; while null, getSaveData returns an
     * object whose fields are all empty strings.
     */
    private var signatoryDetailsRequest: SignatoryDetails? = null
    private var clickListener: OnUpdateClickListener? = null
    private var signatoryDetailList: ArrayList<SignatoryDetails>? = null
    /**
     * Holds the views found by findView; only non-null results are stored, so an id with no view
     * is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Attached to the name dropdown in setData so that choosing an item goes to onItemSelected.
     */
    val onItemClickListener: AdapterView.OnItemClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            onItemSelected(parent, view, position, id)
        }

    init {
        rootView =
            LayoutInflater.from(context)
                .inflate(LayoutIds.signatory_details_custom_view, this, true)
    }

    /**
     * The name field is cast directly to AutoCompleteTextView, while the other three are
     * TextInputLayouts whose editText is forced non-null. Every field of the result past the first
     * five is an empty string.
     */
    fun collectFormData(signatoryType: String) {
        val name = (findView(ViewIds.txtInpLay_name) as AutoCompleteTextView).text.toString()
        val designation = (findView(ViewIds.txtInpLay_designation) as TextInputLayout).editText!!.text.toString()
        val mobileNo = (findView(ViewIds.txtInpLay_mobile_no) as TextInputLayout).editText!!.text.toString()
        val emailId = (findView(ViewIds.txtInpLay_email_id) as TextInputLayout).editText!!.text.toString()

        signatoryDetailsRequest = SignatoryDetails(
            name, designation, mobileNo, emailId, signatoryType,
            "", "", "", "", "",
            "", "", "", "",
            "", "", "", "", ""
        )
    }

    fun getSaveData(): SignatoryDetails {
        return signatoryDetailsRequest ?: SignatoryDetails(
            "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "", "", ""
        )
    }

    /**
     * The list must be non-null and hold at least one entry: the first element is shown at once,
     * and the update handler later reads its type. A null or empty list throws here.
     */
    public fun setData(signatoryDetailList: ArrayList<SignatoryDetails>?) {
        this.signatoryDetailList = signatoryDetailList

        val signatoryDetailsAdapter = SignatoryDetailsAdapter(
            context,
            LayoutIds.custom_item_view,
            signatoryDetailList
        )
        (findView(ViewIds.txtInpLay_name) as AutoCompleteTextView).setAdapter(
            signatoryDetailsAdapter
        )
        setFieldValue(signatoryDetailList!![0])


        (findView(ViewIds.txtInpLay_name) as AutoCompleteTextView).onItemClickListener =
            onItemClickListener

        // The flag is not read, so designation, mobile number and email are always disabled and
        // only the name dropdown stays usable.
        setEditableData(false)
        // The context is cast to CustomerCOCP, so this view only works inside that host. The
        // update link is visible only when none of the repush, fetch-bulk or draft flags is set.
        if (!(context as CustomerCOCP).isRepush()) {
            if (!(context as CustomerCOCP).isFetchBulkFlag()) {
                if (!(context as CustomerCOCP).isDraftFlag()) {
                    (findView(ViewIds.update_signatory) as TextView).visibility = VISIBLE
                } else {
                    (findView(ViewIds.update_signatory) as TextView).visibility = GONE
                }
            } else {
                (findView(ViewIds.update_signatory) as TextView).visibility = GONE
            }

        } else {
            (findView(ViewIds.update_signatory) as TextView).visibility = GONE
        }

        (findView(ViewIds.update_signatory) as TextView).setOnClickListener { view ->
            onUpdateClicked(
                signatoryDetailList,
                view
            )
        }
    }

    fun setEditableData(isEditable: Boolean) {
        CocpDataHolder.disableTextInput(findView(ViewIds.txtInpLay_designation) as TextInputLayout)
        CocpDataHolder.disableTextInput(findView(ViewIds.txtInpLay_mobile_no) as TextInputLayout)
        CocpDataHolder.disableTextInput(findView(ViewIds.txtInpLay_email_id) as TextInputLayout)
    }

    fun setFieldValue(signatoryDetails: SignatoryDetails) {
        (findView(ViewIds.txtInpLay_name) as AutoCompleteTextView).setText(signatoryDetails.name)
        (findView(ViewIds.txtInpLay_designation) as TextInputLayout).editText!!.setText(
            signatoryDetails.designation
        )
        (findView(ViewIds.txtInpLay_mobile_no) as TextInputLayout).editText!!.setText(
            signatoryDetails.mobileNumber
        );
        (findView(ViewIds.txtInpLay_email_id) as TextInputLayout).editText!!.setText(
            signatoryDetails.emailId
        )
        // Rebuilds the saved object from the fields just written, keeping the type of the entry
        // being shown.
        collectFormData(signatoryDetails.signatoryType)
    }

    private fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The position is used as an index into the list stored by setData.
        val signatoryDetails: SignatoryDetails = signatoryDetailList!![position]
        setFieldValue(signatoryDetails)

    }

    private fun onUpdateClicked(signatoryDetailList: ArrayList<SignatoryDetails>, view: View) {
        // The type passed on always comes from the first entry, whichever signatory is on screen.
        // Nothing happens if no listener has been set.
        this.clickListener?.onUpdate(signatoryDetailList, signatoryDetailList[0].signatoryType)
    }

    interface OnUpdateClickListener {
        fun onUpdate(signatoryDetailList: ArrayList<SignatoryDetails>, type: String);
    }

    /**
     * set and setIonClickListener both replace the same listener; only setIonClickListener accepts
     * null, which clears it.
     */
    fun set(onClickListener: OnUpdateClickListener) {
        this.clickListener = onClickListener
    }

    fun getIonClickListener(): OnUpdateClickListener? {
        return this.clickListener
    }

    fun setIonClickListener(onClickListener: OnUpdateClickListener?) {
        this.clickListener = onClickListener
    }

    fun setHeader(header: String) {
        (findView(ViewIds.txt_header) as TextView).text = header
    }

    // Looks up a child view by id, caching found views.
    fun findView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }
}
