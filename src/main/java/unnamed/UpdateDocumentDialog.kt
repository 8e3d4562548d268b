/*
 * Full-screen, bottom-aligned dialog that edits either the GSTIN or the PAN fields of a
 * CompanyDetails object, chosen by documentType. onCreate inflates the layout, applies the image
 * map and calls setupViews, which fills the fields and routes clicks to an UpdateDocumentListener.
 * The host registers that listener with setOnClickListener and feeds results back through
 * setImages after an image pick and setIssueDate after a date pick. On a valid submit the field
 * values are written into the same companyDetails instance, which goes to onSubmitClick before the
 * dialog dismisses itself.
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
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.CompanyDetails
import com.zalmevex.cocp.view.utils.Validation
import com.cyvobex.utility.showToast
import com.google.android.material.textfield.TextInputLayout

class UpdateDocumentDialog(
    context: Context,
    private val gstin: String,
    private val companyDetails: CompanyDetails,
    private val imageMap: HashMap<Int, String>?,
    private val documentType: String,
    private val firstExtra: String?,
    private val secondExtra: String?,
    private val thirdExtra: String?
) : Dialog(context, StyleIds.DialogTheme) {

    /**
     * Every callback is called with ?., so clicks before setOnClickListener do nothing.
     */
    private var listener: UpdateDocumentListener? = null
    /**
     * Holds the value saved on submit, which can differ from the text shown in the date field;
     * setIssueDate sets the two separately.
     */
    private var issueDate: String? = ""
    /**
     * docLabel and imageKey are set by setupViews for the chosen type and passed to onImageClick
     * and validation; they stay empty for any other documentType.
     */
    private var docLabel: String = ""
    private var imageKey: String = ""
    /**
     * Whether this list is empty is what validateFields uses to demand an image upload.
     */
    private var imageList = mutableListOf<String>()
    private var adapter: AddressImageAdapter? = null
    private var dialogView: View? = null

    interface UpdateDocumentListener {
        fun onSubmitClick(companyDetails: CompanyDetails)
        fun onImageClick(requestCode: Int, docLabel: String, imageKey: String)
        fun onClearClick()
        fun onDateClick()
        fun onDialogDismiss()
        fun onImageFullClick(value: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = layoutInflater
        dialogView = inflater.inflate(LayoutIds.update_gstin_dialog, null)
        setContentView(dialogView!!)

        // Back press does not close the dialog, so onDialogDismiss fires only through
        // dismissDialog, from the close icon or a successful submit.
        setCancelable(false)

        // Configure window
        window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setGravity(Gravity.BOTTOM)
        }

        // Set up images
        setImages(imageMap)

        // Setup UI components
        setupViews()
    }

    /**
     * Only "GSTIN" and "PAN" fill fields; any other value leaves the header, hint and text fields
     * as the layout defines them.
     */
    private fun setupViews() {
        // Set document header based on type
        when (documentType) {
            "GSTIN" -> {
                txt_header!!.text = "Update GSTIN"
                gstin_number!!.hint = "GSTIN Number"
                docLabel = "GSTN"
                gstin_number!!.editText?.setText(companyDetails.gstNumber)
                // Input is capped at 15 characters here and at 10 in the PAN branch.
                gstin_number!!.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
                imageKey = "gstn_image"
                issueDate = companyDetails.dateOfIssueGSTN
                txtInpLay_issue_date!!.editText?.setText(issueDate)

                val placeOfIssueGSTN = companyDetails.placeOfIssueGSTN
                txtInpLay_place_of_issue!!.editText?.setText(placeOfIssueGSTN)

                val issuingAuthorityGSTN = companyDetails.issuingAuthorityGSTN
                txtInpLay_issue_authority!!.editText?.setText(issuingAuthorityGSTN)
            }
            "PAN" -> {
                txt_header!!.text = "Update Pan"
                gstin_number!!.hint = "PAN Number"
                docLabel = "PAN"
                gstin_number!!.editText?.setText(companyDetails.panNumber)
                gstin_number!!.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                imageKey = "pan_image"
                issueDate = companyDetails.dateOfIssuePAN
                txtInpLay_issue_date!!.editText?.setText(issueDate)

                val placeOfIssuePAN = companyDetails.placeOfIssuePAN
                txtInpLay_place_of_issue!!.editText?.setText(placeOfIssuePAN)

                val issuingAuthorityPAN = companyDetails.issuingAuthorityPAN
                txtInpLay_issue_authority!!.editText?.setText(issuingAuthorityPAN)
            }

        }

        // setImages ran in onCreate before the adapter existed, so its setData call did nothing;
        // the adapter built below takes this list instead.
        imageMap?.let {
            if (it.size > 0) {
                imageList = it.values.toMutableList()
            }
        }

        // Setup RecyclerView
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyler_view_images_gstn!!.layoutManager = layoutManager
        // Tapping an image forwards that image's string to onImageFullClick.
        adapter = AddressImageAdapter(context, imageList) { value ->
            listener?.onImageFullClick(value)
        }
        recyler_view_images_gstn!!.adapter = adapter

        // Set click listeners
        findViewById<ImageView>(ViewIds.image_gstn)!!.setOnClickListener { onImageClicked(it) }
        findViewById<ImageView>(ViewIds.close_dilog)!!.setOnClickListener { onCloseClicked(it) }
        findViewById<TextView>(ViewIds.txt_clear)!!.setOnClickListener { onClearClicked(it) }
        txtInpLay_issue_date?.editText?.setOnClickListener { onIssueDateClicked(it) }
        // This runs after the switch, so "Board" is filled in only when no issuing authority
        // was loaded from companyDetails.
        if (txtInpLay_issue_authority?.editText?.text.isNullOrEmpty()) {
            txtInpLay_issue_authority?.editText?.setText("Board")
        }
        findViewById<AppCompatButton>(ViewIds.btn_next)!!.setOnClickListener { onSubmitClicked(it) }
    }

    // View lookup helpers
    private val txt_header: TextView? get() = findViewById(ViewIds.txt_header)
    /**
     * Each getter calls findViewById again on every access instead of caching the view.
     */
    private val gstin_number: TextInputLayout? get() = findViewById(ViewIds.gstin_number)
    private val txtInpLay_issue_date: TextInputLayout? get() = findViewById(ViewIds.txtInpLay_issue_date)
    private val txtInpLay_place_of_issue: TextInputLayout? get() = findViewById(ViewIds.txtInpLay_place_of_issue)
    private val txtInpLay_issue_authority: TextInputLayout? get() = findViewById(ViewIds.txtInpLay_issue_authority)
    private val recyler_view_images_gstn: RecyclerView? get() = findViewById(ViewIds.recyler_view_images_gstn)

    /**
     * Called by the host after a pick. A null or empty map clears the list and hides the strip
     * with INVISIBLE, which keeps its space. The forced RecyclerView lookup needs the content view
     * set first.
     */
    fun setImages(imageMap: HashMap<Int, String>?) {
        if (imageMap != null && imageMap.size > 0) {
            // The order follows HashMap iteration, not key order.
            imageList = imageMap.values.toMutableList()
            recyler_view_images_gstn!!.visibility = View.VISIBLE
            adapter?.setData(imageList)
        } else {
            recyler_view_images_gstn!!.visibility = View.INVISIBLE
            imageList = mutableListOf()
        }
    }

    private fun onImageClicked(v: View) {
        // Request code 100 is fixed for both types; only docLabel and imageKey tell the host which
        // document the image is for.
        listener?.onImageClick(100, docLabel, imageKey)
    }

    private fun onCloseClicked(v: View) {
        dismissDialog()
    }

    private fun onClearClicked(v: View) {
        listener?.onClearClick()
    }

    private fun onIssueDateClicked(v: View) {
        listener?.onDateClick()
    }

    private fun onSubmitClicked(v: View) {
        if (validateFields()) {
            when (documentType) {
                "GSTIN" -> {
                    companyDetails.gstNumber = gstin_number?.editText?.text.toString()
                    // This saves issueDate, not the date field's text: either the value loaded
                    // from companyDetails or finalDate from setIssueDate.
                    companyDetails.dateOfIssueGSTN = issueDate
                    companyDetails.placeOfIssueGSTN = txtInpLay_place_of_issue?.editText?.text.toString()
                    companyDetails.issuingAuthorityGSTN = txtInpLay_issue_authority?.editText?.text.toString()
                }
                "PAN" -> {
                    companyDetails.panNumber = gstin_number?.editText?.text.toString()
                    companyDetails.dateOfIssuePAN = issueDate
                    companyDetails.placeOfIssuePAN = txtInpLay_place_of_issue?.editText?.text.toString()
                    companyDetails.issuingAuthorityPAN = txtInpLay_issue_authority?.editText?.text.toString()
                }
            }

            // The listener receives the caller's own companyDetails instance, already changed by
            // the assignments above.
            listener?.onSubmitClick(companyDetails)

            dismissDialog()
        }
    }

    private fun validateFields(): Boolean {
        // The checks run in order and && stops at the first failure, so the image toast shows only
        // after all three fields pass; the number is checked against docLabel.
        return Validation.validator.validateTyped(Validation.FIELD.GSTIN_NUMBER, gstin_number!!, docLabel)
                && Validation.validator.validateRequired(Validation.FIELD.ISSUE_PLACE, txtInpLay_place_of_issue!!)
                && Validation.validator.validateRequired(Validation.FIELD.ISSUE_DATE, txtInpLay_issue_date!!)
                && if (imageList.isNotEmpty()) true
        else {
            // For example, "Upload PAN Images" when documentType is "PAN".
            context.showToast("Upload $documentType Images")
            false
        }
    }

    fun dismissDialog() {
        // The dialog closes before onDialogDismiss is called, and this runs after a submit as well
        // as after close.
        dismiss()
        listener?.onDialogDismiss()
    }

    /**
     * finalDate is the value stored on submit; date is only the text displayed in the field.
     */
    fun setIssueDate(finalDate: String, date: String) {
        issueDate = finalDate
        txtInpLay_issue_date!!.editText?.setText(date)
    }

    fun showDialog() {
        show()
    }

    /**
     * This is the only way to set listener; until it is called, every dialog event is dropped.
     */
    fun setOnClickListener(onClickListener: UpdateDocumentListener) {
        listener = onClickListener
    }
}
