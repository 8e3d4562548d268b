/*
 * Downloads a PDF from a URL passed in the launching intent into the public Downloads folder
 * through the system DownloadManager, shows a progress bar while it runs, then opens the saved
 * file in PdfViewerActivity and closes itself. onCreate reads the URL and either starts the
 * download at once or, on API 23 through 29, first goes through askPermissions for write-storage
 * access. onRequestPermissionsResult resumes the download once access is granted. downloadFile
 * enqueues the request and polls its status in a lifecycle coroutine, and getFilePathFromUri turns
 * the finished download's URI into a path for the viewer.
 */
package com.zalmevex.apblib.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.PdfViewerActivity
import com.garnerex.core.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class DialogPDFDownload : AppCompatActivity() {

    /**
     * Id returned by enqueue. The polling query filters on it, and the success branch uses it to
     * resolve the downloaded file's URI. It stays 0 until downloadFile runs.
     */
    var downloadID : Long = 0;
    private var mArguments: Bundle? = null
    lateinit var progressBar: ProgressBar
    /**
     * Source URL taken from the extras in onCreate. Its last path segment becomes the saved file's
     * name.
     */
    private var filepath: String? = null

    @SuppressLint("Range")
    private fun downloadFile() {
        progressBar.visibility = View.VISIBLE

        var fileName: String? = null
        if (filepath != null) {
            // Keeps everything after the last slash, so "a/b/report.pdf" gives "report.pdf". With
            // no slash, lastIndexOf returns -1, +1 gives 0, and the whole string is kept.
            fileName = filepath!!.substring(filepath!!.lastIndexOf('/') + 1)
        }

        val destinationPath: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path+"/"+fileName
        val encryptedFile = File(destinationPath)
        // Removes an earlier copy at the same path before the request is enqueued, so the
        // destination is free for the new download.
        if (encryptedFile.exists()) {
            encryptedFile.delete()
        }
        val uri: Uri = Uri.parse(filepath)
        val reference: DownloadManager.Request = DownloadManager.Request(uri)

        reference.setTitle(getString(R.string.apb_message_downloading_file))
        reference.setMimeType(getString(R.string.pdf_mimetype))
        // Uses the same folder and name as destinationPath above, so the file deleted there is the
        // one this download writes.
        reference.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            fileName.toString()
        )

        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Returns at once with the download's id. The transfer itself runs in the system service,
        // which is why its status has to be polled below.
        downloadID = downloadManager.enqueue(reference)

        val query: DownloadManager.Query =
            DownloadManager.Query().setFilterById(downloadID)

        // Poll the download status until it finishes or fails
        lifecycleScope.launchWhenResumed {
            var cursor: Cursor

            var prevStatus = "";
            var isInProgress = true;

            // The loop ends on STATUS_SUCCESSFUL or STATUS_FAILED, or when the download's row no
            // longer exists. The block runs only while the activity is resumed.
            while (isInProgress) {
                // Each pass queries the download's row off the main thread and closes the cursor
                // at the end of the pass.
                cursor = withContext(Dispatchers.IO) { downloadManager.query(query) }
                // An empty cursor means the row no longer exists, so the bar is hidden and polling
                // stops without opening anything.
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    progressBar.visibility = View.GONE
                    break
                }
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))

                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    isInProgress = false
                } else if (status == DownloadManager.STATUS_FAILED) {
                    isInProgress = false
                    withContext(Dispatchers.Main) {
                       progressBar.visibility = View.GONE
                    }
                }

                // The stored status is compared as a string. prevStatus starts empty, so the first
                // status always counts, and later passes do UI work only when the status changes.
                val cStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))

                if (cStatus.toString() != prevStatus) {
                    withContext(Dispatchers.Main) {
                        // On success the file's URI is turned into a path and the viewer is
                        // started with its name and path. This activity then finishes.
                        if (cStatus == DownloadManager.STATUS_SUCCESSFUL) {
                            progressBar.visibility = View.GONE
                            val fileUri = downloadManager.getUriForDownloadedFile(downloadID)
                            val filePath: String? = getFilePathFromUri(fileUri)
                            val is_ = Intent(this@DialogPDFDownload,PdfViewerActivity::class.java)
                            // Recomputes the name from the resolved path, since it can differ from
                            // the name taken from the URL.
                            fileName = filePath?.substring(filePath.lastIndexOf('/') + 1)
                            is_.putExtra("filename",fileName)
                            is_.putExtra("path",filePath)
                            ActivityUtils.INSTANCE.startSecureActivity(this@DialogPDFDownload,is_)
                            finish()
                        }
                    }

                    prevStatus = cStatus.toString()
                }

                cursor.close()
            }

        }

    }

    /**
     * A content URI is resolved by reading its "_data" column (MediaStore.Images.Media.DATA). A
     * file URI returns its absolute path, and any other scheme returns an empty string.
     */
    fun getFilePathFromUri(uri: Uri): String {
        var result = ""

        if ("content" == uri.scheme) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(uri, projection, null, null, null)
            cursor!!.moveToFirst()
            val columnIndex = cursor.getColumnIndex(projection[0])
            result = cursor.getString(columnIndex)
            cursor.close()
        } else if ("file" == uri.scheme) {
            result = File(uri.path).absolutePath
        }
        return result
    }

    /**
     * Downloads directly if access is already granted. Otherwise it asks, first through an
     * explanatory dialog when the system says a rationale should be shown. Choosing Deny only
     * closes the dialog, and the grant or refusal arrives later in onRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun askPermissions() {

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // Explain why the permission is needed before asking again
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {

                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.matm_permission_required))
                    .setMessage(getString(R.string.permission_save_file))
                    .setPositiveButton(getString(R.string.pdf_allow)) { _: DialogInterface, _: Int ->

                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
                        )
                    }
                    .setNegativeButton(getString(R.string.pdf_deny)) { dialog: DialogInterface, _: Int ->
                        dialog.cancel()
                    }.show()

            } else {

                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
                )
            }
        } else {
            downloadFile()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature must be requested before setContentView, and the layout must be set
        // before findViewById, so that progressBar is ready when downloadFile runs.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialod_pdf_download)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        progressBar = findViewById(R.id.progress_bar)
        setFinishOnTouchOutside(true)
        // get field information of the intent
        mArguments = intent.extras
        if (mArguments != null) {
            // The extras key is the text of a string resource, not a fixed literal.
            filepath = mArguments!!.getString(resources.getString(R.string.pdf_url)).toString()
        }
        val sdkInt = Build.VERSION.SDK_INT
        // Runtime storage permission is requested only from API 23 through 29. Other versions go
        // straight to the download.
        if (sdkInt >= Build.VERSION_CODES.M && sdkInt <= Build.VERSION_CODES.Q) {
            // Storage permission has to be requested at runtime on these versions
            askPermissions()
        } else {
            downloadFile()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only this activity's own request code is handled. The first result belongs to the single
        // permission asked for, and if it is refused a toast is shown and the activity stays open.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                downloadFile()

            } else {
                Toast.makeText(
                    this,
                    getString(R.string.pdf_grant_permission_to_download_file),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }
    companion object {
        /**
         * Ties the permission request in askPermissions to the check in
         * onRequestPermissionsResult.
         */
        private const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1
    }
}
