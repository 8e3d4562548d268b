/*
 * Shows a retailer's transaction summary for a chosen date range and lets the user download it as
 * a PDF. On creation the screen requests today's range, from local midnight to now, through the
 * view model. It then observes the view model's result and error LiveData to switch between the
 * list, an error text and the progress spinner. Picking one of four range labels recomputes
 * fromDateMain and toDateMain and asks again, so those two fields hold the last requested range.
 * The download button builds a URL from the same fields, queues it with DownloadManager, polls it
 * until it ends and opens the saved file, going through the storage permission flow on API 23 to
 * 28.
 */
package com.garnerex.retailer.feature.myearnings

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Dialog
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.APBBaseActivity
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.ActivityTransactionSummaryBinding
import com.zalmevex.apblib.databinding.DialogErrorWithIconBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.ActivityUtils
import com.garnerex.retailer.feature.myearnings.adapters.TransactionSummaryAdapter
import com.garnerex.retailer.feature.myearnings.dto.TransactionSummaryBody
import com.garnerex.retailer.feature.myearnings.viewmodel.MyEarningsViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TransactionSummaryActivity : APBBaseActivity() {
    private lateinit var myEarningsViewModel: MyEarningsViewModel
    lateinit var binding : ActivityTransactionSummaryBinding
    /**
     * Chosen once when the activity is constructed: the production base URL when isProduction() is
     * true, otherwise the fixed SIT address. The download URL is this value with getActionUrl's
     * path appended directly, so it needs a trailing slash.
     */
    var baseURL: String = if(APBLibApp.isProduction()){
        APBLibApp.getBaseUrl()
    }else{
        Companion.SIT_BASE_URL
    }

    /**
     * Id returned by DownloadManager.enqueue for the latest download; the poll loop reads it back
     * to get the downloaded file's URI.
     */
    var downloadID: Long = 0
    /**
     * Range bounds as "yyyy-MM-dd HH:mm:ss" strings in the device's default time zone;
     * observerCalls and callAPI set them, and downloadFile reuses them unchanged as query
     * parameters.
     */
    var fromDateMain = ""
    var toDateMain = ""
    /**
     * Starts as lowercase "today", but callAPI stores the label exactly as passed, e.g. "Last 7
     * days", so later values keep their capitals.
     */
    var type = "today"

    companion object{
        private const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1
        private val SIT_BASE_URL =  "https://sit-server.example/ret152/"
        /**
         * Values are inserted as they are, so the space and colons of the date strings appear
         * unencoded in the query string.
         */
        private fun getActionUrl(fromDate: String, toDate: String, retailerNumber: String) = java.lang.String.format(
            "commissions/v1/downloadTransactionSummary?fromDate=%s&toDate=%s&retailerNumber=%s",
            fromDate, toDate, retailerNumber)
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MYEARNING
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.TXN_SUMMARY
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityTransactionSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        myEarningsViewModel = ViewModelProviders.of(this).get(MyEarningsViewModel::class.java)
        // The collapsed loudspeaker button and its expanded message toggle each other, and the
        // translucent overlay is visible while the message is open.
        binding.loudspeakerButtonInactive.setOnClickListener {
            binding.translucentView.visibility = View.VISIBLE
            animateAndShowLoudspeakerMessage()
        }
        binding.loudspeakerMessageActive.setOnClickListener {
            binding.translucentView.visibility = View.GONE
            animateAndHideLoudspeakerMessage()
        }
        // Must run after myEarningsViewModel is assigned, since it sends the first request and
        // registers both observers on it.
        observerCalls()
        // Tapping the overlay closes only the range selector card; it does not collapse an open
        // loudspeaker message.
        binding.translucentView.setOnClickListener {
            binding.translucentView.visibility = View.GONE
            binding.selectorCard.visibility = View.GONE
        }
        binding.dateSpinnerButton.setOnClickListener {
            binding.translucentView.visibility = View.VISIBLE
            binding.selectorCard.visibility = View.VISIBLE
        }
        // These labels are matched lowercased in callAPI's when, so they must stay in step with
        // its branches; a label matching none keeps the previous range.
        binding.spinnerItemOne.setOnClickListener {
            selectTextChangeView(binding.spinnerItemOne, "Today")
        }
        binding.spinnerItemTwo.setOnClickListener {
            selectTextChangeView(binding.spinnerItemTwo, "Yesterday")
        }
        binding.spinnerItemThree.setOnClickListener {
            selectTextChangeView(binding.spinnerItemThree, "Last 7 days")
        }
        binding.spinnerItemFour.setOnClickListener {
            selectTextChangeView(binding.spinnerItemFour, "This month")
        }
        binding.downloadButton.setOnClickListener {
            // Only API 23 to 28 go through the runtime WRITE_EXTERNAL_STORAGE check; other levels
            // start the download straight away.
            val currentVersion = Build.VERSION.SDK_INT
            if (currentVersion >= Build.VERSION_CODES.M && currentVersion < Build.VERSION_CODES.Q) {
                askPermissions()
            } else {
                downloadFile()
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun observerCalls() {
        // Builds the same range as callAPI's "today" branch. At 14:05:30 it gives 00:00:00 to
        // 14:05:30 of the current day.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDateFinal = sdf.format(Date())
        val calendar = Calendar.getInstance()
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.HOUR_OF_DAY] = 0
        val dateTimeInitial = sdf.format(calendar.time)
        fromDateMain = dateTimeInitial
        toDateMain = currentDateFinal
        // The request is sent before the observers attach; LiveData hands its latest value to a
        // new observer once the activity is started, so an early result still reaches it.
        this.myEarningsViewModel.getTransactionsSummary(TransactionSummaryBody(fromDateMain,toDateMain),type)
        // first is the list given to the adapter, and an empty list shows the no-records text
        // instead; second is passed to the adapter with it. Each emission sets a new layout
        // manager and adapter.
        this.myEarningsViewModel.getTransactionSummaryResponse().observe(this){
            binding.mainProgress.visibility = View.GONE
            if(it.first.isNotEmpty())
            {
                binding.transactionSummaryRecycler.visibility = View.VISIBLE
                binding.transactionSummaryError.visibility = View.GONE
                binding.transactionSummaryRecycler.layoutManager = LinearLayoutManager(applicationContext)
                binding.transactionSummaryRecycler.adapter = TransactionSummaryAdapter(it.first, it.second)
            }
            else
            {
                binding.transactionSummaryError.text = "No records for selected dates"
                binding.transactionSummaryRecycler.visibility = View.GONE
                binding.transactionSummaryError.visibility = View.VISIBLE
            }
        }
        // The error text is shown as given; the recycler keeps whatever visibility it had, which
        // selectTextChangeView has already set to GONE.
        this.myEarningsViewModel.getTransactionSummaryErrorLiveData().observe(this){
            binding.transactionSummaryError.text = it
            binding.transactionSummaryError.visibility = View.VISIBLE
            binding.mainProgress.visibility = View.GONE
        }
    }

    /**
     * Resets all four options to normal weight, bolds the chosen one, closes the selector and
     * shows only the spinner before requesting the new range; the observers hide the spinner when
     * a result or error arrives.
     */
    private fun selectTextChangeView(view:TextView, string: String)
    {
        binding.spinnerItemOne.setTypeface(null, Typeface.NORMAL)
        binding.spinnerItemTwo.setTypeface(null, Typeface.NORMAL)
        binding.spinnerItemThree.setTypeface(null, Typeface.NORMAL)
        binding.spinnerItemFour.setTypeface(null, Typeface.NORMAL)
        view.setTypeface(null, Typeface.BOLD)
        binding.spinnerDates.text = string
        binding.translucentView.visibility = View.GONE
        binding.selectorCard.visibility = View.GONE
        binding.mainProgress.visibility = View.VISIBLE
        binding.transactionSummaryRecycler.visibility = View.GONE
        binding.transactionSummaryError.visibility = View.GONE
        callAPI(string)
    }

    @SuppressLint("SimpleDateFormat")
    private fun callAPI(type:String)
    {
        // Every range bound is computed on each call, though only one pair is used. On day 10 of a
        // month at 14:05 this gives: today 10th 00:00:00 to now; yesterday 9th 00:00:00 to
        // 23:59:59; last 7 days from the 4th 00:00:00 to now; this month from the 1st 00:00:00 to
        // now.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDateFinal = sdf.format(Date())
        val calendar = Calendar.getInstance()
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.HOUR_OF_DAY] = 0
        val currentDateInitial = sdf.format(calendar.time)
        // Calendar.add carries into month and year, so on the 1st, yesterday is the last day of
        // the previous month.
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val yesterdayDateInitial = sdf.format(calendar.time)
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.HOUR_OF_DAY] = 23
        val yesterdayDateFinal = sdf.format(calendar.time)
        val sevenDayCalendar = Calendar.getInstance()
        // Goes back six days, not seven, because the current day counts as one of the seven.
        sevenDayCalendar.add(Calendar.DAY_OF_YEAR,-6)
        sevenDayCalendar[Calendar.MINUTE] = 0
        sevenDayCalendar[Calendar.SECOND] = 0
        sevenDayCalendar[Calendar.HOUR_OF_DAY] = 0
        val sevenDate = sdf.format(sevenDayCalendar.time)
        // The calendar is still at yesterday 23:59:59 here. It is moved back to today and reset to
        // midnight so the first-of-month value keeps a 00:00:00 time.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.HOUR_OF_DAY] = 0
        val monthDate = sdf.format(firstDayOfMonth(calendar.time))
        this.type = type
        // Locale.ROOT keeps the lowercasing independent of the device language.
        when (type.lowercase(Locale.ROOT)) {
            "today" -> {
                fromDateMain = currentDateInitial
                toDateMain = currentDateFinal
            }
            "yesterday" -> {
                fromDateMain = yesterdayDateInitial
                toDateMain = yesterdayDateFinal
            }
            "this month" -> {
                fromDateMain = monthDate
                toDateMain = currentDateFinal
            }
            "last 7 days" -> {
                fromDateMain = sevenDate
                toDateMain = currentDateFinal
            }
        }
        this.myEarningsViewModel.getTransactionsSummary(TransactionSummaryBody(fromDateMain,toDateMain),this.type)

    }

    /**
     * Only the day of month changes, so the input's time of day is kept; callAPI resets the
     * calendar to midnight before calling this.
     */
    private fun firstDayOfMonth(date: Date): Date {
        val cal: Calendar = Calendar.getInstance()
        cal.time = date
        cal[Calendar.DATE] = 1
        return cal.time
    }

    private fun animateAndShowLoudspeakerMessage()
    {
        hide(binding.loudspeakerButtonInactive)
        show(binding.loudspeakerButtonActive)
        binding.loudspeakerButtonActive.visibility = View.GONE
        show(binding.loudspeakerMessageActive)
    }

    private fun animateAndHideLoudspeakerMessage()
    {
        hide(binding.loudspeakerMessageActive)
        binding.loudspeakerMessageActive.visibility = View.GONE
        show(binding.loudspeakerButtonInactive)
    }

    /**
     * The view is set to GONE in the same call that starts the fade-out.
     */
    private fun hide(view: View){
        view.startAnimation(AnimationUtils.loadAnimation(this@TransactionSummaryActivity.applicationContext, R.anim.fade_out))
        view.visibility = View.GONE
    }
    /**
     * The view is made visible before the fade-in starts, so the animation is drawn.
     */
    private fun show(view: View){
        view.visibility = View.VISIBLE
        view.startAnimation(AnimationUtils.loadAnimation(this@TransactionSummaryActivity.applicationContext, R.anim.fade_in))
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun askPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder(this).setTitle("Permission required")
                    .setMessage("Permission required to save files from the Web.").setPositiveButton("Allow") { dialog, which ->
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)
                    }.setNegativeButton(
                        "Deny"
                    ) { dialog, which -> dialog.cancel() }.show()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)
            }
        } else {
            downloadFile()
        }
    }

    @SuppressLint("Range")
    private fun downloadFile() {
        // The progress card stays up until the poll loop hides it on success, failure or a missing
        // row.
        binding.progressCard.visibility = View.VISIBLE
        val downloadTimeStamp = System.currentTimeMillis()
        // The millisecond timestamp gives each download its own file name in Downloads.
        val fileName =   "Tran_summary_$downloadTimeStamp"
        // An empty string is sent as retailerNumber when no mobile number is stored.
        val mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "")
        val uri = Uri.parse(baseURL + getActionUrl(fromDateMain,toDateMain,mobileNo))
        val request = DownloadManager.Request(uri)

        // The same stored token is sent in both headers.
        request.addRequestHeader(
            "jwt_payload",
            APBSharedPrefrenceUtil.getToken()
        )
        request.addRequestHeader(
            "x-access-token",
            APBSharedPrefrenceUtil.getToken()
        )
        request.setTitle("Transaction Summary")
        request.setDescription("Downloading")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setMimeType("application/pdf")
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "$fileName.pdf"
        )
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns immediately and the transfer runs in the system download service, so the
        // outcome is known only by querying.
        downloadID = downloadManager.enqueue(request)

        val q: DownloadManager.Query =
            DownloadManager.Query().setFilterById(downloadID)//filter your download by the enqueue ID
        // Poll the download status until it succeeds or fails, updating the UI on status changes
        lifecycleScope.launchWhenStarted {
            var downloading = true
            var previousStatus = ""
            while (downloading) {
                val cursor = downloadManager.query(q)
                // No row means DownloadManager no longer knows this id; the loop stops without
                // opening or reporting anything.
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    binding.progressCard.visibility = View.GONE
                    break
                }
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) ==  DownloadManager.STATUS_SUCCESSFUL) {
                    downloading = false
                }
                else if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) ==  DownloadManager.STATUS_FAILED) {
                    // A failed download is reported to the user with the no-records message.
                    downloading = false
                    withContext(Dispatchers.Main) {
                        binding.progressCard.visibility = View.GONE
                        showDialog("No Records for selected dates")
                    }
                }
                // statusMessage is used only to detect a change between passes; its text is never
                // shown. Only SUCCESSFUL acts here, and since it also ends the loop the file opens
                // once.
                val status = (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)))
                val newStatus = statusMessage(status)
                if (newStatus != previousStatus) {
                    withContext(Dispatchers.Main) {
                        when (status) {
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                binding.progressCard.visibility = View.GONE
                                val fileUri = downloadManager.getUriForDownloadedFile(downloadID)
                                val filePath = getFilePathFromUri(fileUri)
                                val file = File(filePath)
                                openFile(file, Util.FILE_TYPE_PDF)
                            }

                            else -> { }
                        }
                    }
                    previousStatus = newStatus
                }
                cursor.close()
                if (downloading) delay(500)
            }
        }

    }

    /**
     * Any code outside the five DownloadManager statuses falls to the last message.
     */
    fun statusMessage(status: Int): String {
        return when (status) {
            DownloadManager.STATUS_FAILED -> "Download has been failed, please try again"
            DownloadManager.STATUS_PAUSED -> "Paused"
            DownloadManager.STATUS_PENDING -> "Pending"
            DownloadManager.STATUS_RUNNING -> "Downloading..."
            DownloadManager.STATUS_SUCCESSFUL -> "PDF downloaded successfully"
            else -> "There's nothing to download"
        }
    }

    /**
     * Content URIs are resolved through the DATA column of the first row; file URIs use their own
     * path. Any other scheme returns an empty string.
     */
    fun getFilePathFromUri(uri: Uri): String {
        var path = ""
        if ("content" == uri.scheme) {
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
            val cursor =
                contentResolver.query(uri, projection, null, null, null)
            cursor!!.moveToFirst()
            val columnIndex = cursor.getColumnIndex(projection[0])
            path = cursor.getString(columnIndex)
            cursor.close()
        } else if ("file" == uri.scheme) {
            path = File(uri.path).absolutePath
        }
        return path
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code is handled; an empty grantResults, as from an interrupted
        // request, counts as a denial.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                downloadFile()
            } else {
                showDialog("Please grant permission to download the file")
            }
        }
    }

    /**
     * setCancelable(false) disables back and outside taps, so only the OK button closes the
     * dialog.
     */
    private fun showDialog(message: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val inflater = APBLibApp.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mBinding = DialogErrorWithIconBinding.inflate(inflater)
        dialog.setContentView(mBinding.getRoot())
        mBinding.tvDesc.text = message
        mBinding.btnOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * FLAG_ACTIVITY_NO_HISTORY keeps the chosen viewer out of the back stack. Any exception while
     * starting the chooser, including none being available, is shown as a toast instead of
     * propagating.
     */
    fun openFile(file: File, type: String) {
        val uri = Uri.fromFile(file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, type)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY)
        val chooser = Intent.createChooser(intent, getString(R.string.file_open))
        try {
            ActivityUtils.INSTANCE.startSecureActivity(this@TransactionSummaryActivity, chooser)
        } catch (e: Exception) {
            Toast.makeText(this@TransactionSummaryActivity, getString(R.string.no_app_to_view), Toast.LENGTH_SHORT).show()
        }
    }
}
