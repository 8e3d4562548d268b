/*
 * The dialog runs in three stages: setting up in onCreate, switching between GSTIN and PAN in
 * selectProof, and sending in submit. The host reacts to each Listener event and answers by
 * calling setImages or setIssueDate. proofType is the state they share: it decides which images
 * are accepted and which company fields are written. Call setListener before the dialog is shown,
 * otherwise the first proof selection in onCreate reaches no one. setImages and setIssueDate read
 * views through findViewById, so they work only once onCreate has set the layout.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.CompanyDetails
import com.zalmevex.cocp.data.model.request.CustomerInfoRequest
import com.zalmevex.cocp.view.utils.Validation
import com.cyvobex.utility.showToast
import com.google.android.material.textfield.TextInputLayout

/**
 * Edits the company's GSTIN or PAN with its issue date, place of issue and proof images. The
 * agent picks which of the two proofs is edited; the host is told through onProofTypeSelected, so
 * that uploads and clears go to that proof's images. Submit sends the company details on as a
 * customer info update of the CAF.
 */
class GstinDialog(
    context: Context,
    private val gstin: String,
    private val companyDetails: CompanyDetails,
    private val cafNumber: String?,
    private val interactionId: String?,
    private val billingAccountNumber: String?
) : Dialog(context, StyleIds.DialogTheme) {

    /**
     * The host's callbacks; each is called with ?. on a listener that may be null, so events fired
     * before setListener are lost.
     */
    interface Listener {
        fun onProofTypeSelected(status: String)
        fun onImageClick(code: Int, type: String, key: String?)
        fun onImageSelected(imagepath: String)
        fun onClear()
        fun onDateClick()
        fun onSubmit(customerInfoDetail: CustomerInfoRequest)
        fun dismiss()
    }

    private var listener: Listener? = null
    /**
     * Decides the hint, length limit, image type and which three company fields submit writes;
     * onCreate's radio check sets it.
     */
    private var proofType: String = "GSTIN"
    /**
     * The date value that submit stores, which may differ from the text shown in the date field.
     */
    private var issueDate: String? = ""
    /**
     * Replaced on each accepted setImages; submit refuses to send while it is empty.
     */
    private var imageList = mutableListOf<String>()
    private var adapter: AddressImageAdapter? = null

    /**
     * Each getter looks the view up again on every read.
     */
    private val gstinNumber: TextInputLayout get() = findViewById(R.id.gstin_number)
    private val issueDateLayout: TextInputLayout get() = findViewById(R.id.txtInpLay_issue_date)
    private val placeOfIssue: TextInputLayout get() = findViewById(R.id.txtInpLay_place_of_issue)
    private val imagesView: RecyclerView get() = findViewById(R.id.recyler_view_images_gstn)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.gstin_dialog)
        setCancelable(false)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setGravity(Gravity.BOTTOM)
        }

        imagesView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Tapping an image hands its path to the host.
        adapter = AddressImageAdapter(context, imageList) { path -> listener?.onImageSelected(path) }
        imagesView.adapter = adapter

        // The number handed in is the GSTIN; a company without one starts on its PAN.
        val startWithPan = (gstin.isBlank() || gstin == "null") && !companyDetails.panNumber.isNullOrBlank()
        // The change listener is set before the check below so that the initial check can run
        // selectProof; for example, a blank gstin with a PAN on file selects rbPan.
        findViewById<RadioGroup>(R.id.rg_proof_type).setOnCheckedChangeListener { _, checkedId ->
            selectProof(if (checkedId == R.id.rbPan) "PAN" else "GSTIN")
        }
        findViewById<RadioGroup>(R.id.rg_proof_type).check(if (startWithPan) R.id.rbPan else R.id.rbGstin)

        findViewById<ImageView>(R.id.image_gstn).setOnClickListener {
            // The request code is 100 in both cases, but the type and key differ:
            // "PAN"/"pan_image" or "GSTN"/"gstn_image".
            if (proofType == "PAN") listener?.onImageClick(100, "PAN", "pan_image")
            else listener?.onImageClick(100, "GSTN", "gstn_image")
        }
        // The host does the clearing and is expected to answer with setImages.
        findViewById<TextView>(R.id.txt_clear).setOnClickListener { listener?.onClear() }
        findViewById<ImageView>(R.id.close_dilog).setOnClickListener { closeDialog() }
        // The field opens no picker itself; the host answers with setIssueDate.
        issueDateLayout.editText?.setOnClickListener { listener?.onDateClick() }
        findViewById<AppCompatButton>(R.id.btn_next).setOnClickListener { submit() }
    }

    /** Shows the chosen proof's saved values and tells the host which proof the images are for. */
    private fun selectProof(type: String) {
        // proofType is set before setImages(null, type) below, so that call passes setImages' type
        // check.
        proofType = type
        listener?.onProofTypeSelected(type)
        if (type == "PAN") {
            gstinNumber.hint = "PAN Number"
            // PAN is limited to 10 characters, GSTIN to 15.
            gstinNumber.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            gstinNumber.editText?.setText(companyDetails.panNumber ?: "")
            issueDate = companyDetails.dateOfIssuePAN
            placeOfIssue.editText?.setText(companyDetails.placeOfIssuePAN ?: "")
        } else {
            gstinNumber.hint = "GSTIN Number"
            gstinNumber.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
            // A gstin of the literal "null" is shown as empty.
            gstinNumber.editText?.setText(if (gstin == "null") "" else gstin)
            issueDate = companyDetails.dateOfIssueGSTN
            placeOfIssue.editText?.setText(companyDetails.placeOfIssueGSTN ?: "")
        }
        issueDateLayout.editText?.setText(issueDate ?: "")
        // Empties the list, since the images held so far belong to the other proof; the host's
        // onProofTypeSelected reply fills it again.
        setImages(null, type)
    }

    /** The images of the proof being edited; those of the other proof are ignored. */
    fun setImages(images: HashMap<Int, String>?, type: String?) {
        // A null type always applies. A mismatched type is dropped: for example, setImages(map,
        // "GSTIN") does nothing while PAN is selected.
        if (type != null && type != proofType) return
        // Only the map's values are kept, in HashMap iteration order; a null map empties the list.
        imageList = images?.values?.toMutableList() ?: mutableListOf()
        // INVISIBLE keeps the list's space in the layout.
        imagesView.visibility = if (imageList.isEmpty()) View.INVISIBLE else View.VISIBLE
        adapter?.setData(imageList)
    }

    /** finalDate is what is sent; date is what the field shows. */
    fun setIssueDate(finalDate: String, date: String) {
        issueDate = finalDate
        issueDateLayout.editText?.setText(date)
    }

    fun setListener(onClickListener: Listener) {
        listener = onClickListener
    }

    private fun submit() {
        // The && chain stops at the first failing field; the GSTIN case is validated with the type
        // "GSTN".
        val valid = Validation.validator.validateTyped(Validation.FIELD.GSTIN_NUMBER, gstinNumber,
            if (proofType == "PAN") "PAN" else "GSTN")
                && Validation.validator.validateRequired(Validation.FIELD.ISSUE_PLACE, placeOfIssue)
                && Validation.validator.validateRequired(Validation.FIELD.ISSUE_DATE, issueDateLayout)
        if (!valid) return
        if (imageList.isEmpty()) {
            context.showToast("Upload $proofType Images")
            return
        }
        val number = gstinNumber.editText?.text.toString()
        val place = placeOfIssue.editText?.text.toString()
        // Writes only the selected proof's fields into companyDetails, which is the caller's own
        // object, so the caller sees these changes.
        if (proofType == "PAN") {
            companyDetails.panNumber = number
            companyDetails.dateOfIssuePAN = issueDate
            companyDetails.placeOfIssuePAN = place
        } else {
            companyDetails.gstNumber = number
            companyDetails.dateOfIssueGSTN = issueDate
            companyDetails.placeOfIssueGSTN = place
        }
        listener?.onSubmit(
            CustomerInfoRequest(
                null, companyDetails, null, null, cafNumber, interactionId, null, null, null, null,
                false, null, null, null, null, null, null, null, null, billingAccountNumber, "", "", "", null
            )
        )
        // Closing also calls the host's dismiss.
        closeDialog()
    }

    private fun closeDialog() {
        dismiss()
        listener?.dismiss()
    }
}
