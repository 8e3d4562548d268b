/*
 * Lets the user pick a from and to date, then downloads a settlement or transaction PDF report for
 * that range through the system DownloadManager and opens it once it is saved. onViewCreated sets
 * the report code, title and file prefix from the pageType argument, and turns the two text views
 * into date pickers that fill fromDate and toDate only when the range is 0 to 31 days. The
 * download button checks that both dates are set and asks for write-storage permission on API 23
 * to 28. downloadFile then enqueues the request with the stored token as headers. A coroutine
 * polls that one download until it succeeds, fails or disappears, and then hides the progress card
 * and either opens the file or shows a dialog.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DownloadManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.DialogErrorWithIconBinding
import com.zalmevex.apblib.databinding.FragmentTransactionBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util

import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettlementTransactionReportFragment() : FragmentAPBBase() {
    // Kept in the arguments, so a fragment that the system recreates still has its page type.
    constructor(pageType: String) : this() {
        arguments = Bundle().apply { putString("pageType", pageType) }
    }
    /**
     * Empty when no arguments were set; then neither branch in onViewCreated matches, and
     * reportType, title and fileName stay empty.
     */
    private val pageType: String get() = arguments?.getString("pageType") ?: ""
    /**
     * Holds the yyyy-MM-dd text sent to the server; an empty string means not chosen, which both
     * the download button and the pickers test for.
     */
    var fromDate: String = ""
    var toDate: String = ""
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentTransactionBinding? = null
    /**
     * Id of the latest enqueued request; the status query and getUriForDownloadedFile both use it.
     */
    private var downloadID: Long = 0
    private var baseURL = ""
    private var reportType = ""
    var title = ""
    /**
     * Starts as the prefix set in onViewCreated; each downloadFile call replaces any trailing
     * number with a new timestamp.
     */
    var fileName = ""

    companion object {
        private const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1
        private val SIT_BASE_URL = "https://uat.payments.example/ret150/"
        /**
         * Fills the three query values in order; with reportType SR the path ends in
         * reportType=SR, and downloadFile puts baseURL in front of it.
         */
        private fun getActionUrl(startDate: String, endDate: String, reportType: String) = java.lang.String.format("commissions/v1/reports?startDate=%s&endDate=%s&reportType=%s", startDate, endDate, reportType)
    }
    init {
        // Chosen once per instance at construction: the library's base URL in production,
        // otherwise SIT_BASE_URL.
        baseURL = if (APBLibApp.isProduction()) APBLibApp.getBaseUrl() else SIT_BASE_URL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE on the host activity's window blocks screenshots and hides the content in
        // the recent-apps view; this fragment never clears it.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View? {
        _binding = FragmentTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view tree is not held; the polling coroutine reads binding, and
        // it only runs while the fragment is resumed.
        _binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // One permission is requested, so only the first result is checked; an empty array, as
            // on a cancelled request, counts as denied.
            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile()
            } else {
                showDialog("Please grant permission to download the file")
            }
        }
    }



    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // pageType selects the server report code (SR or TR), the heading, the notification title
        // and the file prefix.
        if(pageType.equals("settlement")) {
            binding.tvTitle.setText("Settlement Report")
            reportType = "SR"
            title = "Settlement Report"
            fileName = "Settl_report_"
        }else if(pageType.equals("transaction")) {
            binding.tvTitle.setText("Transaction Report")
            reportType = "TR"
            title = "Transaction Report"
            fileName = "Txn_report_"
        }

        // Both pickers store yyyy-MM-dd values; the type tag tells the shared listener which field
        // it is setting.
        binding.fromSubText.transformIntoDatePicker(
            requireContext(),
            "yyyy-MM-dd",
            null,
            "from"
        )
        binding.toSubText.transformIntoDatePicker(
            requireContext(),
            "yyyy-MM-dd",
            null,
            "to"
        )

        binding.downloadBtn.setOnClickListener {
            // Empty dates are rejected before any permission or network step.
            if (fromDate == "") {
                showDialog("From Date cannot be blank")
            } else if (toDate == "") {
                showDialog("To Date cannot be blank")
            } else {
                // Runtime permission is only requested on API 23 through 28; outside that range
                // the download starts directly.
                if (Build.VERSION.SDK_INT in Build.VERSION_CODES.M..Build.VERSION_CODES.P) {
                    askPermissions()
                } else {
                    downloadFile()
                }
            }
        }
    }


    @SuppressLint("Range")
    private fun downloadFile() {
        eventClick(FirebaseEventType.DOWNLOAD.name + FirebaseEventType._BTN)
        binding.progressCard.visibility = View.VISIBLE
        // Strips trailing digits left by an earlier tap, then appends the current time in
        // milliseconds, so Txn_report_1700 becomes Txn_report_ and then Txn_report_<now>; stamps
        // never pile up.
        fileName = "${fileName.replace(Regex("\\d+$"), "")}${System.currentTimeMillis()}"
        val uri = Uri.parse(baseURL + getActionUrl(fromDate, toDate, reportType))
        val request = DownloadManager.Request(uri)

        // The same stored token is sent under both header names.
        request.addRequestHeader("jwt_payload", APBSharedPrefrenceUtil.getToken())
        request.addRequestHeader("x-access-token", APBSharedPrefrenceUtil.getToken())
        request.setTitle(title)
        request.setDescription("Downloading")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setMimeType("application/pdf")
        // Saved as <fileName>.pdf in the shared Downloads folder; the completion notification
        // stays visible after the file is saved.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "$fileName.pdf"
        )

        val downloadManager =
            requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns at once; the id links the later query and file lookup to this request.
        downloadID = downloadManager.enqueue(request)
        val query = DownloadManager.Query().setFilterById(downloadID)
        // Polls the download status until it succeeds or fails
        lifecycleScope.launchWhenResumed {
            // The loop runs while this is true; success or failure sets it false, but the rest of
            // that pass still runs once before the loop ends.
            var isDownloadFinished = true
            // Previous status text; the main-thread block below only runs when the text changes,
            // so a successful download opens its file once.
            var lastMsg = ""
            while (isDownloadFinished) {
                val cursor: Cursor = downloadManager.query(query)
                // The query filters to the single id enqueued above. Polling stops when that row
                // no longer exists.
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    binding.progressCard.visibility = View.GONE
                    break
                }
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    isDownloadFinished = false
                } else if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                    // Any failed status is reported to the user as no records for the chosen
                    // dates.
                    isDownloadFinished = false
                    withContext(Dispatchers.Main){
                        binding.progressCard.visibility = View.GONE
                        showDialog("No Records for selected dates")
                    }
                }
                val status =
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // For example, pending, then running, then successful gives three different texts,
                // so the block below runs on each change and acts only on the last one.
                val message = statusMessage(status)
                if (message != lastMsg) {
                    withContext(Dispatchers.Main) {
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            binding.progressCard.visibility = View.GONE
                            val downloadedFile =
                                downloadManager.getUriForDownloadedFile(downloadID)
                            // Turns the URI from DownloadManager into a file path so Util.openFile
                            // can receive a File.
                            val filePath = getFilePathFromUri(downloadedFile)
                            val file = File(filePath)
                            Util.openFile(requireContext(), file,Util.FILE_TYPE_PDF)
                        }
                    }
                }
                lastMsg = message
                // Closed on every pass, because each pass opens a new cursor.
                cursor.close()
            }
        }
    }


    /**
     * Parses both yyyy-MM-dd strings and returns whole days from start to end, or a negative
     * number when end is earlier; day 1 to day 31 of one month gives 30. A parse failure returns
     * 0.
     */
    private fun getDaysBetweenDates(start: String, end: String): Long {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val startDate: Date
        val endDate: Date
        var numberOfDays: Long = 0
        try {
            startDate = dateFormat.parse(start)
            endDate = dateFormat.parse(end)
            numberOfDays = getUnitBetweenDates(startDate, endDate, TimeUnit.DAYS)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return numberOfDays
    }

    private fun getUnitBetweenDates(startDate: Date, endDate: Date, unit: TimeUnit): Long {
        val timeDiff: Long = endDate.time - startDate.time
        // convert truncates toward zero, so 47 hours gives 1 day and minus 25 hours gives minus 1.
        return unit.convert(timeDiff, TimeUnit.MILLISECONDS)
    }

    private fun showDialog(msg: String) {
        // Builds a new non-cancellable dialog on each call; only the OK button closes it, and
        // every notice in this screen uses it.
        val successDialog = Dialog(requireActivity())
        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        successDialog.setCancelable(false)

        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogBinding = DialogErrorWithIconBinding.inflate(inflater)
        successDialog.setContentView(dialogBinding.root)
        dialogBinding.tvDesc.text = msg

        dialogBinding.btnOk.setOnClickListener { successDialog.dismiss() }

        successDialog.show()
    }

    @SuppressLint("SimpleDateFormat")
    private fun TextView.transformIntoDatePicker(
        context: Context,
        format: String,
        maxDate: Date? = null,
        type: String
    ) {
        // The view cannot take focus or open a keyboard; a tap opens the date picker instead.
        this.isFocusableInTouchMode = false
        this.isClickable = true
        this.isFocusable = false
        // One calendar per view, captured by both lambdas, so the picker opens on today first and
        // then on that view's last pick.
        val myCalendar = Calendar.getInstance()
        val datePickerOnDataSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)
                // sdf gives the stored value; sdf1 gives the dd-MMM-yyyy label shown in the view.
                val sdf = SimpleDateFormat(format, Locale.UK)
                val sdf1 = SimpleDateFormat("dd-MMM-yyyy")
                if (type == "from") {
                    if (toDate != "") {
                        val daysBetween = getDaysBetweenDates(sdf.format(myCalendar.time), toDate)
                        // A from date more than 31 days before the chosen to date clears both
                        // dates and both labels; a from date after the to date gives a negative
                        // count and clears only the from date.
                        if (daysBetween > 31) {
                            showDialog("Maximum date range shall be 31 days.")
                            this.setText("select")
                            fromDate = ""
                            toDate = ""
                            binding.toSubText.setText("select")
                        } else if (daysBetween < 0) {
                            showDialog("From Date cannot be greater than To Date")
                            this.setText("select")
                            fromDate = ""
                        } else {
                            fromDate = sdf.format(myCalendar.time)
                            this.setText(sdf1.format(myCalendar.time))
                        }
                    } else {
                        // With no to date yet, any past date is accepted as the from date.
                        fromDate = sdf.format(myCalendar.time)
                        this.setText(sdf1.format(myCalendar.time))
                    }
                }
                if (type == "to") {
                    if (fromDate != "") {
                        // This local shadows the field; the field is reached through
                        // this@SettlementTransactionReportFragment.
                        val toDate = sdf.format(myCalendar.time)
                        val daysBetween = getDaysBetweenDates(fromDate, toDate)
                        // Exactly 31 days is accepted and 32 is rejected; on rejection only the to
                        // date is cleared, and the from date stays.
                        if (daysBetween > 31) {
                            showDialog("Maximum date range shall be 31 days.")
                            this.setText("select")
                            this@SettlementTransactionReportFragment.toDate = ""
                        } else if (daysBetween < 0) {
                            showDialog("To Date cannot be lesser than From Date")
                            this.setText("select")
                            this@SettlementTransactionReportFragment.toDate = ""
                        } else {
                            this@SettlementTransactionReportFragment.toDate = sdf.format(myCalendar.time)
                            this.setText(sdf1.format(myCalendar.time))
                        }
                    } else {
                        // A to date picked before any from date is not stored.
                        showDialog("Please select From date")
                    }
                }
            }
        this.setOnClickListener {
            // A new dialog is built on each tap, opening on the date held in myCalendar.
            val datePickerDialog = DatePickerDialog(
                context,
                datePickerOnDataSetListener,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )
            if (maxDate != null) {
                val date = maxDate.time
                datePickerDialog.datePicker.maxDate = date
            }
            // Future days cannot be picked.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun askPermissions() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) {
                val builder: android.app.AlertDialog.Builder =
                    android.app.AlertDialog.Builder(requireContext())
                builder.setTitle("Permission required")
                    .setMessage("Permission required to save files from the Web.")
                    .setPositiveButton("Allow") { _, _ ->
                        requestPermissions(
                            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
                        )
                    }
                    .setNegativeButton(
                        "Deny"
                    ) { dialog, _ -> dialog.cancel() }
                    .show()
            } else {
                requestPermissions(
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
                )
            }
        } else {
            downloadFile()
        }
    }

    @SuppressLint("Range")
    fun getFilePathFromUri(uri: Uri): String {
        val filePath: String
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)
            val cursor = requireContext().contentResolver.query(
                uri,
                projection, null, null, null
            )!!
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(projection[0])
            filePath = cursor.getString(columnIndex)
            cursor.close()
        } else if (ContentResolver.SCHEME_FILE == uri.scheme) {
            filePath = File(uri.path).absolutePath
        } else {
            filePath = ""
        }
        return filePath
    }

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentTransactionBinding
        get() = _binding!!


    /**
     * The loop only compares these texts to detect a change in status; none of them is shown to
     * the user.
     */
    private fun statusMessage(status: Int): String {
        var msg: String
        when (status) {
            DownloadManager.STATUS_PENDING -> msg = "Pending"
            DownloadManager.STATUS_PAUSED -> msg = "Paused"
            DownloadManager.STATUS_RUNNING -> msg = "Downloading..."
            DownloadManager.STATUS_SUCCESSFUL -> msg = "PDF downloaded successfully"
            DownloadManager.STATUS_FAILED -> msg = "Download has been failed, please try again"
            else -> msg = "There's nothing to download"
        }
        return msg
    }
    /**
     * Screen and journey values that this fragment supplies to its base class.
     */
    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.SATTLE
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MYEARNING
    }

}
