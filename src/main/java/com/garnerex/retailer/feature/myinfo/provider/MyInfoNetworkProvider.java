/*
 * Builds SOA download and email requests from a year and month, sends each through a task, and
 * turns every reply into an event posted on the shared bus for the UI. A successful download
 * carries the report as a string plus a file name. The handler saves it under the app's SOA folder
 * on a background executor, and the save callback posts the final download event with the file.
 * Network errors and unusable replies instead post a download event built from an error.
 */
package com.garnerex.retailer.feature.myinfo.provider;

import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOADownloadRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOADownloadResponseDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAEmailRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAEmailResponseDTO;
import com.garnerex.retailer.feature.myinfo.event.RetailerSOADownloadEvent;
import com.garnerex.retailer.feature.myinfo.event.RetailerSOAMailEvent;
import com.garnerex.retailer.feature.myinfo.response.RetailerSOADownloadResponse;
import com.garnerex.retailer.feature.myinfo.task.RetailerSOADownloadTask;
import com.garnerex.retailer.feature.myinfo.task.RetailerSOAMailTask;
import com.garnerex.retailer.feature.myinfo.task.SaveFileTask;

import java.io.File;
import java.io.IOException;

public class MyInfoNetworkProvider extends BaseNetworkProvider {

    private static final String LOG_TAG = "MyInfoNetworkProvider";

    /**
     * Sent as the file type on every email request; the download request carries no file type.
     */
    private static final String FILE_TYPE_SOA = "SOA";

    /**
     * Receives the Integer outcome of a file save. saveFileResultHandler forwards it unchanged as
     * the status of the download event, where any non-null value counts as success.
     */
    public interface Callback {
        void onResult(Integer result);
    }

    /**
     * Year and month are passed through as given strings. The reply reaches
     * downloadSOAResponseHandler, so callers learn the outcome only from a
     * RetailerSOADownloadEvent on the bus, never from a return value.
     */
    public void downloadSOAReport(String year, String month) {
        RetailerSOADownloadRequestDTO requestDTO = new RetailerSOADownloadRequestDTO();
        requestDTO.setYear(year);
        requestDTO.setMonth(month);
        new RetailerSOADownloadTask(requestDTO, downloadSOAResponseHandler()).request();
    }

    /**
     * The outcome arrives later as a RetailerSOAMailEvent from emailSOAResponseHandler; the
     * address is passed through as given.
     */
    public void emailSOAReport(String year, String month, String email) {
        RetailerSOAEmailRequestDTO requestDTO = new RetailerSOAEmailRequestDTO();
        requestDTO.setYear(year);
        requestDTO.setMonth(month);
        requestDTO.setToEmailId(email);
        requestDTO.setFileType(FILE_TYPE_SOA);
        new RetailerSOAMailTask<>(requestDTO, emailSOAResponseHandler()).request();
    }

    /**
     * Captures the target file so the posted event carries it along with the save result.
     */
    private Callback saveFileResultHandler(final File f) {
        return new Callback() {
            @Override
            public void onResult(Integer result) {
                LogUtils.debugLog(LOG_TAG,"saveFileResultHandler -> onResult: " + result);
                // This is the event to notify the UI of the result of SOA report download
                BusProvider.getInstance().post(new RetailerSOADownloadEvent(new RetailerSOADownloadResponse(result, f)));
            }
        };
    }

    public BaseVolleyResponseListener downloadSOAResponseHandler() {
        return new BaseVolleyResponseListener<RetailerSOADownloadResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(LOG_TAG, error.getMessage());
                // This is the event to notify the UI of the error in download SOA report
                BusProvider.getInstance().post(new RetailerSOADownloadEvent(new RetailerSOADownloadResponse(error)));
            }

            @Override
            public void onResponse(RetailerSOADownloadResponseDTO response) {
                LogUtils.debugLog(LOG_TAG, response.toString());
                // A reply that is not successful falls through to the generic error event at the
                // end.
                if (response.isSuccessful()) {

                    String soaReportData = response.getSoaByteData();
                    String soaReportFileName = response.getFileName();
                    // Both the report content and its name are required; if either is null,
                    // nothing is written and the error event is posted.
                    if (soaReportData != null && soaReportFileName != null) {
                        File reportDirectory = new File(Util.getMitraAppFileDirectoryPath(),
                                Util.SOA_REPORT_FOLDER);
                        // Creates the SOA folder under the app file directory on first use, before
                        // the file path inside it is built.
                        if (!reportDirectory.exists()) {
                            reportDirectory.mkdirs();
                        }

                        // Saving the report to the storage
                        File soaReportFile = new File(reportDirectory, soaReportFileName);
                        // The name comes from the reply and is resolved against the folder. It is
                        // kept only if its canonical path stays inside that folder, so a name like
                        // ../other.pdf skips the save and ends in the error event.
                        if (isInsideDirectory(reportDirectory, soaReportFile)) {
                            // Writing runs on the shared executor, off the response callback.
                            // Returning here skips the error event below, and the download event
                            // is posted later from the save callback.
                            ThreadUtils.getDefaultExecutorService().submit(
                                    new SaveFileTask(soaReportData, soaReportFile, saveFileResultHandler(soaReportFile)));
                            return;
                        }
                    }
                }

                // This is the event to notify the UI of the error in download SOA report
                BusProvider.getInstance().post(new RetailerSOADownloadEvent(new RetailerSOADownloadResponse(new Exception())));
            }
        };
    }

    /**
     * Canonical paths resolve .. segments before the prefix test. The appended separator keeps a
     * sibling folder whose name merely starts the same way, such as reports2 against reports, from
     * matching. An IOException while resolving counts as outside, so nothing is saved.
     */
    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String directoryPath = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(directoryPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Unlike the download handler, a response is forwarded as it is, whether or not it reports
     * success, leaving the UI to inspect it. Both paths post a RetailerSOAMailEvent wrapping
     * either the error or the DTO.
     */
    public BaseVolleyResponseListener<RetailerSOAEmailResponseDTO> emailSOAResponseHandler() {
        return new BaseVolleyResponseListener<RetailerSOAEmailResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(LOG_TAG, error.getMessage());
                // This is the event to notify the result of SOA report email
                BusProvider.getInstance().post(new RetailerSOAMailEvent(new APBCommonResponse<>(error)));
            }

            @Override
            public void onResponse(RetailerSOAEmailResponseDTO response) {
                LogUtils.debugLog(LOG_TAG, response.toString());
                // This is the event to notify the result of SOA report email
                BusProvider.getInstance().post(new RetailerSOAMailEvent(new APBCommonResponse<>(response)));
            }
        };
    }
}
