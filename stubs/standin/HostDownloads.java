/*
 * Stand-in for the phone's download manager (the system service behind android.app.DownloadManager),
 * not that service: Robolectric's own shadow only records the requests. Robolectric runs this one
 * in every run (robolectric.properties). It carries each enqueued request out: it fetches the
 * request's URL with the request's headers (from the stand-in server, through the hosts file),
 * writes the answer to the request's destination and marks the download successful (failed when
 * the server answers with an error or can't be reached), then sends ACTION_DOWNLOAD_COMPLETE, as
 * the phone does. The downloaded file's Uri is its destination's, as older phones gave it.
 */
package standin;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

@Implements(DownloadManager.class)
public class HostDownloads extends ShadowDownloadManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        ShadowRequest download = Shadow.extract(request);
        okhttp3.Request.Builder call = new okhttp3.Request.Builder().url(download.getUri().toString());
        for (Pair<String, String> header : download.getRequestHeaders()) {
            call.addHeader(header.first, header.second == null ? "" : header.second);
        }
        try (Response answer = CLIENT.newCall(call.build()).execute()) {
            if (!answer.isSuccessful()) {
                throw new IOException("HTTP " + answer.code());
            }
            byte[] body = answer.body().bytes();
            File file = new File(download.getDestination().getPath());
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), body);
            download.setTotalSize(body.length);
            download.setBytesSoFar(body.length);
            download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } catch (IOException | RuntimeException e) {
            download.setStatus(DownloadManager.STATUS_FAILED);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        return id;
    }

    /** The destination of a download that succeeded; null for any other. */
    @Implementation
    protected Uri getUriForDownloadedFile(long id) {
        DownloadManager.Request request = getRequest(id);
        ShadowRequest download = request == null ? null : Shadow.extract(request);
        return download == null || download.getStatus() != DownloadManager.STATUS_SUCCESSFUL ? null : download.getDestination();
    }
}
