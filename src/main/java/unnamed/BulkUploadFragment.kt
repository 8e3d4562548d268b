/*
 * Lets the user download a spreadsheet template, pick a filled-in file, check it, upload it, and
 * then go on to AddNumberFragment. Both view models come from the hosting activity in onCreate, so
 * customerInfoViewmodel can pass the uploaded items to later screens. A file pick goes through the
 * system chooser and comes back in onActivityResult. There the file is parsed into bulkRequest and
 * uploaded only when its row count equals expectedRows. Results arrive through LiveData observers,
 * each of which first dismisses the progress indicator.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.cocp.data.model.BulkDownloadResponseBean
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.request.BulkNumberCocpRequest
import com.zalmevex.cocp.data.model.request.BulkUploadResponse
import com.zalmevex.cocp.data.model.request.DataItemUpload
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.showToast
import com.google.gson.Gson

/**
 * expectedRows is the exact row count an uploaded sheet must have; type is passed on unchanged to
 * AddNumberFragment. Both are kept in the arguments, so the system can rebuild the fragment.
 */
class BulkUploadFragment() : BaseFragment3(),
    BackPressHandler {
    /**
     * Each call builds a new Bundle, replacing any arguments set before.
     */
    constructor(expectedRows: Int, type: String) : this() {
        arguments = Bundle().apply {
            putInt("expectedRows", expectedRows)
            putString("type", type)
        }
    }

    /**
     * Both values are read from the arguments on every access, so requireArguments throws if the
     * fragment was created with the no-argument constructor and given no arguments.
     */
    private val expectedRows: Int get() = requireArguments().getInt("expectedRows")
    private val type: String get() = requireArguments().getString("type")!!
    /**
     * Set in onCreate from the activity's view model store.
     */
    private var viewModel: BulkUplodCocpViewModel? = null
    private lateinit var customerInfoViewmodel: CustomerInfoCocpViewModel
    /**
     * Replaced by the upload response's data, which may be null, and then handed to
     * customerInfoViewmodel.
     */
    private var dataItems: List<DataItemUpload>? = arrayListOf()
    /**
     * Handed to the base class through getGlobalStateLiveDatum; this class adds nothing to it.
     */
    private val globalStates = arrayListOf<ObservableLiveData<GlobalState>>()

    private var fileUri: Uri? = null
    /**
     * Assigned before the row check, so a rejected file can still be previewed until another file
     * is picked.
     */
    private var bulkRequest: BulkNumberCocpRequest? = null

    /**
     * Runs from btn_next, which handleUploadResponse makes visible and enabled after a successful
     * upload.
     */
    private fun openBulkUploadFragment(view: View) {
        activity!!.replaceFragment(
            ViewIds.framelay,
            AddNumberFragment(type, "bulk"),
            true
        )
    }

    /**
     * The helper receives the text form of viewModel.getTemplate() and is not kept.
     */
    private fun downloadTemplate(view: View) {
        DownloadFileHelper(context!!, viewModel?.getTemplate().toString(), "DOWNLOAD")
    }


    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(ViewIds.txt_template).setOnClickListener {
            downloadTemplate(it)
        }

        requireView().findViewById<TextView>(ViewIds.txt_template_upload).setOnClickListener {
            openFileChooser(it)

        }

        requireView().findViewById<TextView>(ViewIds.txt_perview).setOnClickListener {
            previewBulkData(it)

        }
        requireView().findViewById<AppCompatButton>(ViewIds.btn_next).setOnClickListener {
            openBulkUploadFragment(it)
        }
        requireView().findViewById<TextView>(ViewIds.skip_upload).setOnClickListener {
            openSkipUploadFragment(it)
        }

    }

    /**
     * Goes to the same screen as openBulkUploadFragment but with an empty mode, so no file upload
     * is needed.
     */
    private fun openSkipUploadFragment(view: View) {
        activity!!.replaceFragment(
            ViewIds.framelay,
            AddNumberFragment(type, ""),
            true
        )

    }

    /**
     * CATEGORY_OPENABLE limits the pick to files that can be opened as a stream, which
     * onActivityResult needs. The code 101 is matched there.
     */
    private fun openFileChooser(view: View) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val chooser = Intent.createChooser(intent, "Choose a file")
        startActivityForResult(chooser, 101)
    }

    /**
     * Does nothing until a file has been parsed. The dialog gets the parsed rows and the file's
     * path.
     */
    private fun previewBulkData(view: View) {
        if (bulkRequest != null && bulkRequest?.data != null) {
            PreviewExcelDialog(
                context!!,
                bulkRequest?.data,
                fileUri?.path
            ).display()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled pick leaves the earlier fileUri and bulkRequest as they were.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            fileUri = intent?.data
            bulkRequest = viewModel?.createBulkRequest(
                fileUri?.path,
                false,
                context?.contentResolver?.openInputStream(fileUri!!)
            )
            // For example, with expectedRows 10, a file of 10 rows is uploaded, while 9 or 11 rows
            // shows the toast. With expectedRows 0, no file can pass, because the size must also
            // be above zero.
            if (bulkRequest != null && bulkRequest?.data?.size!! > 0 && bulkRequest?.data?.size!! == expectedRows) {
                Log.e("this", "Data::" + Gson().toJson(bulkRequest))
                // The progress indicator stays up until one of the observers dismisses it.
                showProgress()
                viewModel?.uploadTemplate(bulkRequest!!)

            } else {
                showToast(
                    this,
                    "Please check your excel file. Total number of rows must be equal to $expectedRows"
                )
            }
        }
    }

    /**
     * Called once from onCreate, with the fragment itself as lifecycle owner.
     */
    private fun setObserver() {
        viewModel?.globalState?.observe(this) { showGlobalState(it) }
        viewModel?.downloadLiveData?.observe(this) { handleDownloadResponse(it) }
        viewModel?.uploadLiveData?.observe(this) { handleUploadResponse(it) }
        viewModel?.errorLiveData?.observe(this) { showErrorMessage(it) }
    }

    private fun showErrorMessage(message: String) {
        dismissProgress()
        showToast(this, message)
    }

    /**
     * Shares the returned items through the activity-scoped customerInfoViewmodel, then shows the
     * confirmation area and enables btn_next.
     */
    private fun handleUploadResponse(upload: BulkUploadResponse) {
        dismissProgress()
        dataItems = upload.successResponse?.data
        customerInfoViewmodel.setDataItems(dataItems)

        requireView().findViewById<ConstraintLayout>(ViewIds.const_lay).visibility = View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.txt_perview_dec).text =
            "${fileUri?.path} successfully uploaded"
        requireView().findViewById<AppCompatButton>(ViewIds.btn_next).visibility = View.VISIBLE
        requireView().findViewById<AppCompatButton>(ViewIds.btn_next).isEnabled = true
    }

    /**
     * Starts a download from the URL in the response, using the same helper as the template link.
     */
    private fun handleDownloadResponse(data: BulkDownloadResponseBean) {
        dismissProgress()
        DownloadFileHelper(
            context!!,
            data.successResponse?.url.toString(),
            "DOWNLOAD"
        )
    }

    private fun showGlobalState(message: GlobalState) {
        dismissProgress()
        // A toast is shown only when the state carries a message.
        message.message?.let { showToast(this, it) }
    }



    override fun getFragLayoutId(): Int {
        return LayoutIds.fragment_bulk_uplod
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStates
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taking the view models from the activity lets other fragments of the same activity share
        // them. The !! throws when the fragment is not attached.
        viewModel =
            activity?.let { ViewModelProviders.of(it, viewModelFactory) }?.get(BulkUplodCocpViewModel::class.java)!!
        customerInfoViewmodel =
            activity?.let { ViewModelProviders.of(it, viewModelFactory) }
                ?.get(CustomerInfoCocpViewModel::class.java)!!
        setObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Shows a yes/no dialog. Yes finishes the whole activity, not just this fragment. No only
     * closes the dialog.
     */
    override fun onBackPressed() {
        val mDialog = Dialog(activity!!)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside touches cannot close the dialog, so one of its two buttons must be
        // pressed.
        mDialog.setCancelable(false)
        mDialog.setContentView(LayoutIds.cutsom_layout)

        val yesBtn = mDialog.findViewById<View>(ViewIds.yesBtn) as TextView
        val noBtn = mDialog.findViewById<View>(ViewIds.noBtn) as TextView
        yesBtn.setOnClickListener {
            confirmExit(mDialog, it)
        }
        noBtn.setOnClickListener {
            dismissDialog(mDialog, it)

        }

        mDialog.show()
    }

    private fun confirmExit(dialog: Dialog, view: View) {
        dialog.dismiss()
        activity!!.finish()
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()

    }

}
