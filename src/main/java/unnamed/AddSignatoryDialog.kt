/*
 * Shows a non-cancelable dialog that lists the signatory or coordinator entries for one category,
 * named by type, and lets the user add or edit them through a SignatoryDetailsDialog2 held as
 * presenter. Row taps and the add-more button set addInProgress and editingItem before opening the
 * presenter. The presenter then calls back onSubmit, which checks for a duplicate mobile number,
 * merges the entry into itemsByMobile and rebuilds items and requestData. Save sends requestData,
 * or a request built from the prefilled response, to the SignatoryDialogListener. applyFinalDate
 * and applyStateCity have an effect only once a presenter exists.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.CompanyCoordinatorItem
import com.zalmevex.cocp.data.model.SuccessResponseBA
import com.zalmevex.cocp.data.model.request.ApkBADetails
import com.zalmevex.cocp.data.model.request.BussinessAccountCARequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.cyvobex.utility.showToast

/**
 * Acts as the presenter's callback target, so presenter events come back through onSubmit,
 * onTitleChanged and onPinCodeRequested.
 */
class AddSignatoryDialog(
    context: FragmentActivity,
    val type: String,
    val interactionId: String,
    val cocpData: AppConfig,
    val successResponse: SuccessResponseBA?

) : Dialog(context, R.style.DialogTheme), SignatoryDetailsDialog2.OnSignatoryActionListener {

    /**
     * Created in onCreate. Row clicks go to the lambda given there.
     */
    private var adapter: CoordinatorAdapter? = null

    private lateinit var contentView: View

    private var listener: SignatoryDialogListener? = null

    /**
     * A tap on a row reuses this dialog. Add-more always replaces it with a new one.
     */
    private var presenter: SignatoryDetailsDialog2? = null

    /**
     * Stays null until the first accepted onSubmit. onSaveClicked and isDuplicateSignatory both
     * treat null as "nothing submitted yet".
     */
    private var requestData: BussinessAccountCARequest? = null

    /**
     * Keyed by the category string that the presenter passes to onSubmit. Each accepted submit
     * overwrites that key's list with the current items.
     */
    private val signatoryDetailsByType = HashMap<String, List<CompanyCoordinatorItem>>()

    /**
     * Always rebuilt from itemsByMobile after a submit. Its order then follows HashMap iteration,
     * not the order of entry.
     */
    private var items: List<CompanyCoordinatorItem> = ArrayList()

    /**
     * Keyed by mobile number, so a submit with a number already present replaces that entry
     * instead of adding a second one.
     */
    private val itemsByMobile = HashMap<String?, CompanyCoordinatorItem>()

    /**
     * Gathered by isDuplicateSignatory. Entries put in by earlier calls stay in the map.
     */
    private val signatoriesByMobile = HashMap<String?, CompanyCoordinatorItem>()

    // true while an existing entry is being edited; the duplicate check is skipped then
    private var addInProgress: Boolean = false

    // the row being edited while addInProgress is true
    private var editingItem: CompanyCoordinatorItem? = null

    override fun onCreate(bundle: Bundle?) {
        var cords:Int?=null
        super.onCreate(bundle)
        requestWindowFeature(1)
        this.contentView = layoutInflater.inflate(R.layout.fragment_add_signatory, null)
        setContentView(this.contentView)
        // Back presses and outside taps do not dismiss the dialog. Only the close icon, through
        // close(), does.
        setCancelable(false)
        window!!.setLayout(-1, -1)
        window!!.setSoftInputMode(16)
        window!!.setGravity(80)

        findViewById<TextView>(R.id.header_text).text = type
        findViewById<RecyclerView>(R.id.recycler_view_number).layoutManager = LinearLayoutManager(context)
        // A row tap marks the next submit as an edit of that row. The presenter is shown before
        // setCoordinatorData fills it with the row's values.
        adapter = CoordinatorAdapter(items) {
            addInProgress = true
            editingItem = it
            presenter?.showDialog() ?: run {
                presenter = SignatoryDetailsDialog2(context, type, interactionId, cocpData, successResponse)
                presenter!!.setListener(this@AddSignatoryDialog)
                presenter!!.showDialog()
            }
            presenter?.setCoordinatorData(it, type)
        }
        findViewById<RecyclerView>(R.id.recycler_view_number).adapter = adapter


        // Prefills only when the type string matches exactly and the response holds a non-empty
        // list under the matching key. Otherwise items stays empty and the two buttons keep their
        // layout visibility.
        when {
            type == "Authorized Signatory Details" && !successResponse?.signatoryDetails?.get("authorizedSignatory")
                .isNullOrEmpty() -> {
                items = ArrayList()
                items = successResponse?.signatoryDetails?.get("authorizedSignatory")!!
                items.forEach {
                    itemsByMobile[it.mobileNumber] = it
                }
                adapter?.setData(successResponse?.signatoryDetails?.get("authorizedSignatory")!!)
              cords=  items.size ?: null
                // With exactly 3 prefilled entries, save is shown and add-more hidden. Any other
                // count does the opposite; for example, 2 entries show add-more and hide save.
                if(cords==3)
                {
                    findViewById<AppCompatButton>(R.id.add_more_authorized_signatory).visibility=View.GONE
                    findViewById<AppCompatButton>(R.id.btn_save_signatory).visibility=View.VISIBLE
                }else{
                    findViewById<AppCompatButton>(R.id.add_more_authorized_signatory).visibility=View.VISIBLE
                    findViewById<AppCompatButton>(R.id.btn_save_signatory).visibility=View.GONE
                }
            }
            type == "Company Coordinator Details" && !successResponse?.signatoryDetails?.get(
                "companyCoordinatorSignatory"
            )
                .isNullOrEmpty() -> {
                items = ArrayList()
                items = successResponse?.signatoryDetails?.get("companyCoordinatorSignatory")!!
                items.forEach {
                    itemsByMobile[it.mobileNumber] = it
                }
                adapter?.setData(successResponse?.signatoryDetails?.get("companyCoordinatorSignatory")!!)
                cords=  items.size ?: null
                // Same 3-entry rule as the authorized signatory branch.
                if(cords==3)
                {
                    findViewById<AppCompatButton>(R.id.add_more_authorized_signatory).visibility=View.GONE
                    findViewById<AppCompatButton>(R.id.btn_save_signatory).visibility=View.VISIBLE
                }else{
                    findViewById<AppCompatButton>(R.id.add_more_authorized_signatory).visibility=View.VISIBLE
                    findViewById<AppCompatButton>(R.id.btn_save_signatory).visibility=View.GONE
                }
            }
        }


        findViewById<AppCompatButton>(R.id.add_more_authorized_signatory).setOnClickListener {
            onAddMoreClicked(it)
        }
        findViewById<AppCompatButton>(R.id.btn_save_signatory).setOnClickListener {
            onSaveClicked(it)
        }
        findViewById<ImageView>(R.id.close_dilog_sign).setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onAddMoreClicked(view: View) {
        // Below 5 entries a fresh presenter is opened in add mode (addInProgress false), so the
        // duplicate check applies. At 5 or more the button is hidden instead.
        if (items.size<5) {
            addInProgress = false
            presenter = SignatoryDetailsDialog2(context, type, interactionId, cocpData, successResponse)
            presenter!!.setListener(this)
            presenter?.showDialog()
        } else {
            showToast(context, "Only 5 $type are allowed")
            findViewById<AppCompatButton>(R.id.add_more_authorized_signatory).visibility=View.GONE
        }
    }

    private fun onCloseClicked(view: View) {
        close()
    }

    /**
     * Forwards the presenter's title to the listener's setDate.
     */
    override fun onTitleChanged(title: String) {
        listener?.setDate(title)
    }

    override fun onSubmit(
        companyDetails: CompanyCoordinatorItem,
        baSignatoryDetails: String,
        apkDetailsRequest: ApkBADetails
    ) {


        // Only adds or edits that pass the duplicate check reach the presenter's closeDialog.
        if (isDuplicateSignatory(companyDetails)) {
            // mobile number duplicate
            presenter?.setMobileValid2()
        } else {
            presenter?.closeDialog()
            findViewById<AppCompatButton>(R.id.btn_save_signatory).visibility = View.VISIBLE
            // When the submitted entry is primary, the flag is cleared on every entry already
            // listed before the new one is stored.
            if (companyDetails.primary.equals("true")) {
                items.forEach {
                    it.primary = "false"
                }
            }
            // In edit mode the old mobile key is removed first, so changing a number from A to B
            // leaves only B, not both.
            if (addInProgress) {
                itemsByMobile.remove(editingItem?.mobileNumber)
            }
            itemsByMobile[companyDetails.mobileNumber] = companyDetails
            items = itemsByMobile.values.toList()
            signatoryDetailsByType[baSignatoryDetails] = items
            // Built from this submit's apkDetailsRequest and all categories submitted so far.
            requestData = BussinessAccountCARequest(
                null,
                interactionId,
                null,
                apkDetailsRequest,
                signatoryDetailsByType,
                null
            )
            adapter?.setData(items)
        }
    }

    /**
     * Forwards the presenter's pin code lookup to the listener. The result is expected back
     * through applyStateCity.
     */
    override fun onPinCodeRequested(pinCodeRequest: PinCodeRequest, title: String) {
        listener?.onPinCodeRequested(pinCodeRequest, title)
    }

    private fun onSaveClicked(view: View) {
        var atLeastOnePrimaryAvailable = false
        // Any single entry whose primary is the string "true" lets the save go ahead. An empty
        // list never passes.
        for (i in 0 until items.size) {
            if (items[i].primary.equals("true")) {
                atLeastOnePrimaryAvailable = true
                break
            }
        }
        if (atLeastOnePrimaryAvailable) {
            // requestData is set only in onSubmit. Before any submit, the entries are the ones
            // that the response prefilled, and the request is built from that response.
            listener?.submitRequest(requestData ?: BussinessAccountCARequest(
                null,
                interactionId,
                null,
                ApkBADetails(cocpData.appVersionCode, cocpData.appVersionName),
                successResponse?.signatoryDetails,
                null
            ))
        } else {
            showToast(context, "Please select one Primary Contact")
        }

    }

    /**
     * In edit mode this always returns false. Otherwise it collects mobile numbers from both keys
     * of the built request and of the prefilled response, then looks for the submitted number
     * among them.
     */
    private fun isDuplicateSignatory(item: CompanyCoordinatorItem): Boolean {
        var duplicateExists = false
        if (!addInProgress) {
            requestData?.signatoryDetails?.let { detailsByType ->
                detailsByType["authorizedSignatory"]?.let { immutableList ->
                    for (coordinatorItem in immutableList) {
                        signatoriesByMobile[coordinatorItem.mobileNumber] = coordinatorItem
                    }
                }
                detailsByType["companyCoordinatorSignatory"]?.let { immutableList ->
                    for (coordinatorItem in immutableList) {
                        signatoriesByMobile[coordinatorItem.mobileNumber] = coordinatorItem
                    }
                }
            }
            successResponse?.signatoryDetails?.let { detailsByType ->
                detailsByType["authorizedSignatory"]?.let { immutableList ->
                    for (coordinatorItem in immutableList) {
                        signatoriesByMobile[coordinatorItem.mobileNumber] = coordinatorItem
                    }
                }
                detailsByType["companyCoordinatorSignatory"]?.let { immutableList ->
                    for (coordinatorItem in immutableList) {
                        signatoriesByMobile[coordinatorItem.mobileNumber] = coordinatorItem
                    }
                }
            }
            for ((_, value) in signatoriesByMobile) {
                // String?.equals treats two null numbers as equal, so a null mobile matches any
                // stored entry whose number is also null.
                if (item.mobileNumber.equals(value.mobileNumber)) {
                    duplicateExists = true
                }
            }
        }
        return duplicateExists
    }

    fun close() {
        dismiss()
    }

    fun display() {
        show()
    }

    fun setListener(onClickListener: SignatoryDialogListener) {
        listener = onClickListener
    }

    /**
     * Has no effect until a presenter has been created.
     */
    fun applyFinalDate(finalDate: String) {
        presenter?.setFinalDate(finalDate)
    }

    /**
     * Passes the looked-up state and city to the open presenter. Does nothing if none exists.
     */
    fun applyStateCity(stateName: String?, cityName: String?) {
        presenter?.setPincodeData2(stateName, cityName)
    }

    /**
     * Implemented by the host. It receives the final request, dates picked in the presenter, and
     * pin code lookups to run.
     */
    interface SignatoryDialogListener {
        fun submitRequest(requestData: BussinessAccountCARequest)
        fun setDate(date: String)
        fun onPinCodeRequested(pinCodeRequest: PinCodeRequest, key: String)

    }
}
