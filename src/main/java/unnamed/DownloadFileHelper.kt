/*
 * Queues a system DownloadManager download as soon as it is constructed, so no further call is
 * needed. The file goes to the public Downloads folder, and a notification stays after it
 * completes.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

class DownloadFileHelper(context: Context, downloadUrl:String, title : String) {
    private var fileName = ""
    init {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        //set downloadmanager
        val request = DownloadManager.Request(Uri.parse(downloadUrl))

        // Requires a URL with a path. A name ending in .xls or .xlsx is kept, and any other name
        // gets ".xls" appended, so "report" becomes "report.xls".
        if (Uri.parse(downloadUrl).lastPathSegment!!.endsWith(".xls") || Uri.parse(downloadUrl).lastPathSegment!!.endsWith(".xlsx")){
            fileName = Uri.parse(downloadUrl).lastPathSegment?:""
        }else{
            fileName = "${Uri.parse(downloadUrl).lastPathSegment}.xls"
        }


        // The notification title is the given title directly followed by the file name.
        request.setTitle(title+this.fileName)
        request.setDescription("Downloading")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, this.fileName)

        downloadManager.enqueue(request)
    }
}
