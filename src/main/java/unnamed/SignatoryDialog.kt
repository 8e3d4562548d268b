/*
 * Shows a full-screen dialog, anchored to the bottom and not cancelable, for editing one
 * signatory's identity-proof details, and hands the result to a host through Listener. onCreate
 * inflates the layout, fills it from the first signatory and wires the clicks. Picking another
 * name calls populate again. Picking a proof type fills the issuing authority and sets minLength,
 * which validate later uses. Image picking, clearing and date picking are passed to the host,
 * which answers through setImages and setIssueDate. submit builds a CustomerInfoRequest only when
 * validate passes. Every callback uses listener?., so setListener must run before the user
 * interacts or the events are lost.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.CommonCOCPLov
import com.zalmevex.cocp.data.model.SignatoryDetails
import com.zalmevex.cocp.data.model.request.CustomerInfoRequest
import com.zalmevex.cocp.view.utils.Validation
import com.cyvobex.utility.showToast
import com.google.android.material.textfield.TextInputLayout

/**
 * signatoryDetailList must hold at least one entry, because onCreate reads index 0. Name-list
 * positions also index this list. imageMap, when non-empty, seeds the image strip.
 */
class SignatoryDialog(context: Context,private val signatoryDetailList: ArrayList<SignatoryDetails>,
private val signatoryType: String,private val imageMap: HashMap<Int, String>?,
private val customerId: String?,
private val accountId: String?,
private val journeyId: String?) : Dialog(context, StyleIds2.DialogTheme) {
    private var contentView:View?=null
    private var proofTypeView: AutoCompleteTextView?=null
    private var listener: Listener?=null
    private var lovList:List<CommonCOCPLov> = ArrayList()
    private var selectedSignatory:SignatoryDetails?=null
    private  var imageAdapter:AddressImageAdapter?=null
    // Minimum document number length for the selected proof type
    private var minLength:Short=1
    /**
     * Holds the issue date value that submit sends, kept apart from the text shown in the field.
     * populate sets it to the signatory's dateOfIssue, and setIssueDate replaces it with its
     * finalDate argument.
     */
    private var issueDate:String?=""
    /**
     * Replaced from imageMap in populate and wholesale in setImages. validate rejects submission
     * while this list is empty.
     */
    private var imagePaths:List<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        contentView= layoutInflater.inflate(LayoutIds.signatory_details_custom_view,null)
        setContentView(contentView!!)
        // With this set, back presses and outside taps do not dismiss the dialog. The close icon
        // goes through closeDialog, which also tells the listener.
        setCancelable(false)
        window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setGravity(Gravity.BOTTOM)
        }
        findViewById<TextView>(ViewIds.txt_header).text="Update $signatoryType"
        findViewById<TextView>(ViewIds.update_signatory).visibility=View.GONE
        findViewById<AppCompatButton>(ViewIds.btn_next).visibility=View.VISIBLE
        findViewById<NestedScrollView>(ViewIds.horizontalScrollView).visibility=View.VISIBLE
        findViewById<ImageView>(ViewIds.close_dilog).visibility=View.VISIBLE
        val adapter=SignatoryDetailsAdapter(context, LayoutIds.custom_item_view,signatoryDetailList)
        findViewById<AutoCompleteTextView>(ViewIds.txtInpLay_name).setAdapter(adapter)
        // Fills the form before the name listener is attached on the next line. The first
        // signatory is shown by default, and an empty list throws here.
        populate(signatoryDetailList[0])
        findViewById<AutoCompleteTextView>(ViewIds.txtInpLay_name).onItemClickListener=itemClickListener
        findViewById<AppCompatButton>(ViewIds.btn_next).setOnClickListener{submit(it)}
        findViewById<ImageView>(ViewIds.image_cocp_dkyc).setOnClickListener(this::onPickImage)
        findViewById<TextView>(ViewIds.txt_clear).setOnClickListener(this::onClearClick)
        findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_signatory).editText?.setOnClickListener(this::onIssueDateClick)
        findViewById<ImageView>(ViewIds.close_dilog).setOnClickListener(this::onCloseClick)
    }

    interface Listener {
        fun onImageSelected(uri: String)
        fun onImageClick(code:Int,type:String,key:String?)
        fun onClear()
        fun onSubmit(custInfoRequest: CustomerInfoRequest)
        fun onDateClick()
        fun dismiss()
    }

    /**
     * Re-runs populate with the tapped row's position, which overwrites every field and rebuilds
     * both adapters.
     */
    private val itemClickListener=AdapterView.OnItemClickListener { adapterView, view, i, l ->
        onItemSelected(adapterView, view,i,l)
    }

    @SuppressLint("SetTextI18n")
    fun setIssueDate(finalDate:String,date:String){
        this.issueDate=finalDate
        findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_signatory).editText?.setText(date)
    }

    /**
     * Loads the proof-type LOV list from CocpDataHolder and attaches a fresh adapter to the
     * proof-type field. The field briefly reads "Select" before being overwritten by the
     * signatory's proofType. minLength is left as it was, so a value chosen for an earlier
     * signatory carries over.
     */
    fun populate(signatory:SignatoryDetails)
    {
        selectedSignatory=signatory
        lovList=CocpDataHolder.getSeptenaryLovs()
        findViewById<TextInputLayout>(ViewIds.txtInpLay_type)?.visibility=View.VISIBLE
        findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue)?.visibility=View.VISIBLE
        findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_signatory)?.visibility=View.VISIBLE
        findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority)?.visibility=View.VISIBLE
        findViewById<TextInputLayout>(ViewIds.txtInpLay_number)?.visibility=View.VISIBLE
        proofTypeView = findViewById<TextInputLayout>(ViewIds.txtInpLay_type).editText as AutoCompleteTextView
        proofTypeView?.setText("Select")
        val cadapter=LovArrayAdapter(context, LayoutIds.custom_item_view,lovList)
        proofTypeView?.setAdapter(cadapter)
        proofTypeView?.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            onProofTypeSelected(parent, position)
        }
        proofTypeView?.setText(signatory.proofType)

        findViewById<AutoCompleteTextView>(ViewIds.txtInpLay_name).setText(signatory.name)
        findViewById<TextInputLayout>(ViewIds.txtInpLay_designation).editText!!.setText(signatory.designation)
        // Designation is filled from the signatory and then made read-only, so the user cannot
        // change it.
        CocpDataHolder.makeReadOnly(findViewById<TextInputLayout>(ViewIds.txtInpLay_designation))
        findViewById<TextInputLayout>(ViewIds.txtInpLay_mobile_no).editText!!.setText(signatory.mobileNumber)
        findViewById<TextInputLayout>(ViewIds.txtInpLay_email_id).editText!!.setText(signatory.emailId)
        findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue)?.editText!!.setText(signatory.placeOfIssue)
        findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_signatory)?.editText!!.setText(signatory.dateOfIssue)
        findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority)?.editText!!.setText(signatory.issuingAuthority)
        findViewById<TextInputLayout>(ViewIds.txtInpLay_number)?.editText!!.setText(signatory.documentId)
        issueDate=signatory.dateOfIssue
        findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_signatory).editText?.setText(issueDate)
        // An empty or null imageMap leaves imagePaths unchanged, so paths already set by setImages
        // survive switching signatories.
        imageMap?.let {if (it.size>0){imagePaths=it.values.toList()}}
        findViewById<RecyclerView>(ViewIds.recyler_view_images_signatory).layoutManager=LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        // A new adapter is built each time populate runs. Tapping an image forwards its path to
        // listener.onImageSelected.
        imageAdapter=AddressImageAdapter(context, imagePaths){ path -> listener?.onImageSelected(path)}
        findViewById<RecyclerView>(ViewIds.recyler_view_images_signatory).adapter=imageAdapter

    }

    /**
     * Chained with &&, so checks stop at the first failing field and only that field's error is
     * reported. Check order is proof type, number length, designation, mobile, email, place and
     * then issue date. The number length uses minLength from the last chosen proof type, which
     * defaults to 1.
     */
    private fun validate():Boolean{
        return (Validation.validator.validateWithType(Validation.FIELD.PROOF_TYPE,(findViewById<TextInputLayout>(ViewIds.txtInpLay_type)),signatoryType)
                && Validation.validator.validateLength(Validation.FIELD.NUMBER,proofTypeView!!,(findViewById<TextInputLayout>(ViewIds.txtInpLay_number)),minLength.toInt())
                && Validation.validator.validateRequired(Validation.FIELD.DESIGNATION,(findViewById<TextInputLayout>(ViewIds.txtInpLay_designation)))
                && Validation.validator.validateRequired(Validation.FIELD.MOBILE_NUMBER,(findViewById<TextInputLayout>(ViewIds.txtInpLay_mobile_no)))
                && Validation.validator.validateRequired(Validation.FIELD.EMAIL_ID,(findViewById<TextInputLayout>(ViewIds.txtInpLay_email_id)))
                && Validation.validator.validateRequired(Validation.FIELD.ISSUE_PLACE,(findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue)))
                && Validation.validator.validateRequired(Validation.FIELD.ISSUE_DATE,(findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_date_signatory)))).let {
            if (!it) return false
            // Field checks alone are not enough: at least one image path must be present,
            // otherwise a toast is shown and false returned.
            if (imagePaths.isNotEmpty()){return true}
            else{
                context.showToast("Upload atleast one image")
                return false
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setImages(images: HashMap<Int, String>?) {
        // Only a non-empty map updates imagePaths and the adapter. Null or empty hides the strip
        // with INVISIBLE, which keeps its space, and empties imagePaths, so the next submit fails
        // the image check.
        if (images!=null && images.size>0) {
            imagePaths = images.values.toList()
            findViewById<RecyclerView>(ViewIds.recyler_view_images_signatory).visibility=View.VISIBLE
            imageAdapter?.setData(imagePaths)
        }else{
            findViewById<RecyclerView>(ViewIds.recyler_view_images_signatory).visibility=View.INVISIBLE
            imagePaths= ArrayList()
        }
    }

    /**
     * Dismisses first, then notifies the host so it can release its own state.
     */
    fun closeDialog(){
        dismiss()
        listener?.dismiss()
    }

    private fun onPickImage(view: View) {
        // Passes the fixed request code 100 with a type and key, so the host can tell this request
        // apart when its result comes back.
        listener?.onImageClick(100, "Signatory","signatory_image")
    }

    private fun onClearClick(view: View) {
        listener?.onClear()
    }

    private fun onIssueDateClick(view: View){
        listener?.onDateClick()
    }

    private fun onCloseClick(view: View) {
        closeDialog()
    }

    private fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id:Long){
        populate(signatoryDetailList[position])
    }

    private fun onProofTypeSelected(parent:AdapterView<*>?,position: Int){
        // position indexes lovList, the list given to the adapter. The issuing authority comes
        // from the chosen LOV. The !! on minLength throws if that LOV has no minLength.
        proofTypeView?.setText(lovList[position].name)
        (findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority))?.editText?.setText(lovList[position].issuingAuthority)
        minLength=lovList[position].minLength!!
    }

    /**
     * Builds a SignatoryDetails positionally. Editable fields come from the views, and the rest
     * are copied from selectedSignatory. String templates render a null value as the text "null",
     * while firstName and lastName are checked explicitly and fall back to an empty string. The
     * result is keyed by signatoryType.
     */
    private fun submit(view: View){
        if (validate()) {
            val signatoryMap = HashMap<String, SignatoryDetails>()
            signatoryMap[signatoryType] = (SignatoryDetails(
                findViewById<AutoCompleteTextView>(ViewIds.txtInpLay_name).text.toString(),
                "${findViewById<TextInputLayout>(ViewIds.txtInpLay_designation).editText?.text}",
                "${findViewById<TextInputLayout>(ViewIds.txtInpLay_mobile_no).editText?.text}",
                "${findViewById<TextInputLayout>(ViewIds.txtInpLay_email_id).editText?.text}",
                "${selectedSignatory?.signatoryType}", "${selectedSignatory?.emailVerificationDate}",
                "${selectedSignatory?.fatherName}", "${selectedSignatory?.gender}", "${selectedSignatory?.dateOfBirth}",
                "${selectedSignatory?.nationality}", "$issueDate",
                "${findViewById<TextInputLayout>(ViewIds.txtInpLay_place_of_issue)?.editText?.text}",
                "${findViewById<TextInputLayout>(ViewIds.txtInpLay_issue_authority)?.editText?.text}",
                "${proofTypeView?.text}","${findViewById<TextInputLayout>(ViewIds.txtInpLay_number)?.editText?.text}",
                "${selectedSignatory?.mobileNumber}","${selectedSignatory?.emailId}", if (selectedSignatory?.firstName!=null){"${selectedSignatory?.firstName}"}else "",
                if (selectedSignatory?.lastName!=null){"${selectedSignatory?.lastName}"}else ""))

            // Only the signatory map, customerId, accountId and journeyId carry data. The other
            // positions are passed as null, false or empty strings.
            listener?.onSubmit(
                custInfoRequest = CustomerInfoRequest(signatoryMap, null, null, null,
                    customerId, accountId, null, null, null, null, false,
                    null, null, null, null, null, null, null, null,
                    journeyId, "", "", "", null
                )
            )
        }
    }

    fun getListener(): Listener? {
        return listener
    }

    fun showDialog() {
        show()
    }

    /**
     * Replaces any earlier listener. Call this before showDialog so no clicks are dropped.
     */
    fun setListener(onClickListener: Listener) {
        listener = onClickListener
    }

}
