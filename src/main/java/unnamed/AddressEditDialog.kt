/*
 * A full-screen, non-cancelable dialog for editing one address. onCreate inflates the layout,
 * fills the fields through populateFields and wires the buttons. The host hears about events
 * through Listener and answers through updateImages with new image paths and through fillLocation
 * with city, state and district names. On save, validateFields checks the required text fields in
 * a fixed order and then requires at least one image; if all pass, one edited AddressBean is sent
 * to the host inside a CustomerInfoRequest. imageUris is shared state: populateFields seeds it,
 * updateImages replaces it and the save check reads it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.CustomerInfoRequest
import com.zalmevex.cocp.view.utils.Validation
import com.cyvobex.utility.showToast
import com.google.android.material.textfield.TextInputLayout

/**
 * imagePaths values become the first image list; customerId, requestId and sessionId are passed
 * unchanged into every submitted request.
 */
class AddressEditDialog(context: Context, private var addressBean: AddressBean, private var imagePaths: HashMap<Int,String>?, private var customerId: String?, private var requestId: String?, private var sessionId: String?) :
    Dialog(context, R.style.DialogTheme) {
    /**
     * Set once in onCreate to the inflated layout that all findViewById calls search.
     */
    private var rootView: View? = null
    private var listener : Listener? = null
    /**
     * Every call into the host goes through listener?., so events that happen before setListener
     * are dropped.
     */
    interface Listener {
        fun onSubmit(customerInfoRequest: CustomerInfoRequest)
        fun onImageSelected(imagePath: String)
        fun onImageClick(type: Int, title: String, key: String?)
        fun dismiss()
        fun onPincodeChanged(pincode: String, field: String?)
        fun onClear()
    }
    fun setListener(onClickListener: Listener) {
        this.listener = onClickListener
    }
    fun getListener(): Listener? = listener
    private var adapter : AddressImageAdapter? = null
    /**
     * Save is refused while this is empty; the adapter receives this same list when it is created.
     */
    private var imageUris: List<String> = ArrayList()
    /**
     * Dialog.onCreate runs on the first show, so the layout exists only after this call;
     * populateFields, updateImages and fillLocation look up views inside it.
     */
    public fun showDialog() {
        show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before setContentView, so this call has to stay
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        rootView = layoutInflater.inflate(R.layout.address_custom_view, null)
        setContentView(rootView!!)
        // Back press and outside taps cannot dismiss the dialog, so the close icon through
        // closeDialog is the only way out that also tells the listener.
        setCancelable(false)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Resizes the window for the soft keyboard so the lower fields stay reachable inside the
        // scroll view.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window!!.setGravity(Gravity.BOTTOM)
        // One layout serves several screens, so this dialog hides the two update links and shows
        // the close icon, scroll area and save button.
        findViewById<TextView>(R.id.update_company_address).visibility = View.GONE
        findViewById<TextView>(R.id.update_address).visibility = View.GONE
        findViewById<ImageView>(R.id.close_dilog).visibility = View.VISIBLE
        findViewById<NestedScrollView>(R.id.horizontalScrollView).visibility = View.VISIBLE
        findViewById<AppCompatButton>(R.id.btn_save_address).visibility = View.VISIBLE
        // Must follow setContentView, because populateFields fills views that exist only after
        // inflation.
        populateFields(addressBean)
        findViewById<AppCompatButton>(R.id.btn_save_address).setOnClickListener {
            if (validateFields()) {
                val addressBeanList = arrayListOf<AddressBean>()
                // addressType and landmark are copied from the original bean unchanged.
                addressBeanList.add(AddressBean(
                    address = findViewById<TextInputLayout>(R.id.txtInpLay_address)?.editText?.text.toString(),
                    addressType = addressBean.addressType,
                    city = findViewById<TextInputLayout>(R.id.txt_city)?.editText?.text.toString(),
                    pincode = findViewById<TextInputLayout>(R.id.text_pin)?.editText?.text.toString(),
                    state = findViewById<TextInputLayout>(R.id.textState)?.editText?.text.toString(),
                    country = findViewById<TextInputLayout>(R.id.textViewCounty)?.editText?.text.toString(),
                    buildingNumber = findViewById<TextInputLayout>(R.id.tv_buldingno)?.editText?.text.toString(),
                    streetAddress = findViewById<TextInputLayout>(R.id.tv_street_address)?.editText?.text.toString(),
                    sector = findViewById<TextInputLayout>(R.id.tv_area)?.editText?.text.toString(),
                    district = findViewById<TextInputLayout>(R.id.tv_district)?.editText?.text.toString(),
                    landmark = addressBean.landmark
                ))
                // Arguments are positional: only the one-address list, customerId, requestId, a
                // false flag, sessionId and three empty strings are set, and every other slot is
                // null.
                listener?.onSubmit(
                    CustomerInfoRequest(
                        null,
                        null,
                        addressBeanList,
                        null,
                        customerId,
                        requestId,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        sessionId,
                        "",
                        "",
                        "",
                        null
                    ))
                
            }
        }
        // Clearing is left entirely to the host; the dialog does not reset its own fields.
        findViewById<TextView>(R.id.txt_clear).setOnClickListener { listener?.onClear() }
        findViewById<ImageView>(R.id.image_cocp_address).setOnClickListener {
            // The fixed code 100, the title and the key are handed to the host as is; new images
            // reach the dialog only through updateImages.
            listener?.onImageClick(100, "Address", "address_image")
        }
        findViewById<ImageView>(R.id.close_dilog).setOnClickListener { closeDialog() }
    }
    /**
     * Checks stop at the first failure, so later fields are not examined. Building number is
     * checked, but the free-text address field is not.
     */
    private fun validateFields(): Boolean {
        val validator = Validation.validator
        val address = findViewById<TextInputLayout>(R.id.tv_buldingno)
        val streetAddress = findViewById<TextInputLayout>(R.id.tv_street_address)
        val sector = findViewById<TextInputLayout>(R.id.tv_area)
        val pincode = findViewById<TextInputLayout>(R.id.text_pin)
        val city = findViewById<TextInputLayout>(R.id.txt_city)
        val district = findViewById<TextInputLayout>(R.id.tv_district)
        val state = findViewById<TextInputLayout>(R.id.textState)
        val country = findViewById<TextInputLayout>(R.id.textViewCounty)
        if(!validator.validateRequired(Validation.FIELD.COMPANY_ADDRESS,address)){
            return false
        }
        if(!validator.validateRequired(Validation.FIELD.COMPANY_ADDRESS,streetAddress)){
            return false
        }
        if(!validator.validateRequired(Validation.FIELD.COMPANY_ADDRESS,sector)){
            return false
        }
        if(!validator.validateRequired(Validation.FIELD.PINCODE,pincode)){
            return false
        }
        if(!validator.validateRequired(Validation.FIELD.CITY,city)){
            return false
        }
        if(!validator.validateRequired(Validation.FIELD.DISTRICT,district)){
            return false
        }
        if(!validator.validateRequired(Validation.FIELD.STATE,state)){
            return false
        }
        if(!validator.validateRequired(Validation.FIELD.COMPANY_ADDRESS,country)){
            return false
        }
        // This comes last, so the toast appears only once every text field has passed.
        if(imageUris.isEmpty()) {
            context.showToast("Upload atleast one image")
            return false
        }
        return true
    }
    /**
     * Dismisses the window first and then notifies the host.
     */
    fun closeDialog() {
        dismiss()
        listener?.dismiss()
    }
    /**
     * The parameter is nullable, but the !! below throws on null; only the header line tolerates
     * it. For example, an addressType of "Office" produces "Update Office".
     */
    fun populateFields(addressBean: AddressBean?) {
        val addressTypeTitle = "Update ${addressBean?.addressType}"
        findViewById<TextView>(R.id.addressHeader).text = addressTypeTitle
        setFieldText(addressBean!!.address, findViewById<TextInputLayout>(R.id.txtInpLay_address))
        setFieldText(addressBean.pincode, findViewById<TextInputLayout>(R.id.text_pin))
        setFieldText(addressBean.state, findViewById<TextInputLayout>(R.id.textState))
        setFieldText(addressBean.country, findViewById<TextInputLayout>(R.id.textViewCounty))
        setFieldText(addressBean.buildingNumber, findViewById<TextInputLayout>(R.id.tv_buldingno))
        setFieldText(addressBean.streetAddress, findViewById<TextInputLayout>(R.id.tv_street_address))
        setFieldText(addressBean.sector, findViewById<TextInputLayout>(R.id.tv_area))
        setFieldText(addressBean.city, findViewById<TextInputLayout>(R.id.txt_city))
        setFieldText(addressBean.district, findViewById<TextInputLayout>(R.id.tv_district))
        // These two fields are locked so they cannot be edited here.
        CocpDataHolder.makeReadOnly(findViewById<TextInputLayout>(R.id.txtInpLay_organization_name))
        CocpDataHolder.makeReadOnly(findViewById<TextInputLayout>(R.id.txtInpLay_panno))
        // A null or empty map keeps the current list. The list order follows HashMap value
        // iteration, not the Int keys.
        if ((imagePaths?.size ?: 0) > 0) imageUris = imagePaths?.values?.toList() ?: listOf()
        findViewById<RecyclerView>(R.id.recyler_view_images_address).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Tapping an image sends its path to the host through onImageSelected.
        adapter = AddressImageAdapter(context, imageUris) { image -> listener?.onImageSelected(image) }
        findViewById<RecyclerView>(R.id.recyler_view_images_address).adapter = adapter
        // The watcher is attached after the pincode is filled, so the initial setText does not
        // trigger it. Each call to this method attaches one more watcher.
        findViewById<TextInputLayout>(R.id.text_pin).editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This fires on any edit that leaves exactly 6 characters, such as typing the
                    // sixth digit or deleting from 7 down to 6. Both arguments carry the same
                    // text.
                    if (s?.length == 6) listener?.onPincodeChanged(s.toString(), findViewById<TextInputLayout>(R.id.text_pin)?.editText?.text?.toString())
                }
                override fun afterTextChanged(s: Editable?) {}
            })
    }
    /**
     * A missing layout or EditText is skipped. A null value leaves the field empty.
     */
    private fun setFieldText(value: String?, inputLayout: TextInputLayout?) {
        inputLayout?.editText?.setText(value)
    }
    /**
     * A non-empty map replaces the list, shows the list view and pushes the data to the adapter. A
     * null or empty map hides the view, keeping its space, and empties imageUris so save is
     * blocked, but the adapter keeps its old data.
     */
    fun updateImages(map: HashMap<Int, String>?) {
        if ((map?.size?:0) > 0) {
            imageUris = map?.values?.toList() ?: listOf()
            findViewById<RecyclerView>(R.id.recyler_view_images_address).visibility = View.VISIBLE
            adapter?.setData(imageUris)
        } else {
            findViewById<RecyclerView>(R.id.recyler_view_images_address).visibility = View.INVISIBLE
            imageUris = ArrayList()
        }
    }
    /**
     * Overwrites the three fields unconditionally; a null name clears its field.
     */
    fun fillLocation(cityName: String?, stateName: String?, districtName: String?) {
        setFieldText(stateName,findViewById<TextInputLayout>(R.id.textState))
        setFieldText(cityName,findViewById<TextInputLayout>(R.id.txt_city))
        setFieldText(districtName,findViewById<TextInputLayout>(R.id.tv_district) )
    }
}
