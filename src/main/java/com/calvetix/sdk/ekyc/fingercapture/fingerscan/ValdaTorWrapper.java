/*
 * Runs a two-step fingerprint capture through an external RD service app and returns the result to
 * the FingerCapture callback. On creation or a new intent, handleIntent first asks the service for
 * device info. onActivityResult reads DEVICE_INFO, asks PidOptionParser whether a password
 * parameter is needed, and sends the capture request with options from getPIDXml. The capture
 * result is parsed into a map and checked by processData. sendData then invokes the callback on
 * the UI thread and finishes the activity. If no app resolves the intent, a dialog offers to
 * download the vendor app.
 */
package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.calvetix.sdk.ekyc.fingercapture.pidblock.PIDBean;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ValdaTorWrapper extends Activity {

    private static final String TAG = "fingerlibrary";
    /**
     * Each request code serves twice: as the command selector in handleIntent and as the
     * requestCode checked in onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_DEVICE_INFO = 1002;
    private boolean showClassLog = true;

    /**
     * Each way out of this dialog (Download, Cancel, back or an outside tap) calls finish()
     * without calling sendData. On this path the FingerCapture callback receives nothing.
     */
    private void showAppDownloadDialog() {
        // Create a themed context
        ContextThemeWrapper themedContext = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);

        new AlertDialog.Builder(themedContext).setTitle("Download Required").setMessage("Biometric Device application not installed. \n\nKindly download from Play Store to proceed.").setPositiveButton("Download", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismiss dialog
                dialog.dismiss();

                // Go to play store
                Uri uri = Uri.parse("market://details?id=" + getVendorPackageName());

                Intent goToPlayStore = new Intent(Intent.ACTION_VIEW, uri);

                goToPlayStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                try {
                    startActivity(goToPlayStore);
                } catch (ActivityNotFoundException e) {
                    // Play store is not installed, open the browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getVendorPackageName())));
                }


                finish();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel operation
                dialog.dismiss();

                finish();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Back or an outside tap closes the same way as Cancel.
                finish();
            }
        }).setCancelable(true).show();
    }

    /**
     * Builds the same layout as the Startek wrapper, with two differences. pidVer comes from
     * FingerCapture.version. CustOpts stays empty unless isPasswordNeeded is true, in which case
     * it holds one Param named pass. Failures come back as a string starting with "ERROR :- ", not
     * as exceptions.
     */
    public String getPIDXml(boolean isPasswordNeeded) {
        DocumentBuilderFactory documentBuilderFactory;
        DocumentBuilder documentBuilder;
        Attr attr;
        try {
            documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.newDocument();
            document.setXmlStandalone(true);
            Element parent = document.createElement("PidOptions");
            document.appendChild(parent);
            attr = document.createAttribute("ver");
            attr.setValue("1.0");
            parent.setAttributeNode(attr);
            Element clild = document.createElement("Opts");
            parent.appendChild(clild);
            Attr fCount = document.createAttribute("fCount");
            fCount.setValue(String.valueOf(1));
            clild.setAttributeNode(fCount);
            Attr format = document.createAttribute("format");
            format.setValue("0");
            clild.setAttributeNode(format);
            Attr pidVer1 = document.createAttribute("pidVer");
            pidVer1.setValue(FingerCapture.getInstance().version);
            clild.setAttributeNode(pidVer1);
            Attr timeout = document.createAttribute("timeout");
            timeout.setValue("15000");
            clild.setAttributeNode(timeout);
            Attr env = document.createAttribute("env");
            env.setValue(FingerCapture.getInstance().environment);
            clild.setAttributeNode(env);
            if (FingerCapture.getInstance().isKYC) {
                Attr wadh = document.createAttribute("wadh");
                wadh.setValue(FingerCapture.getInstance().wadh);
                clild.setAttributeNode(wadh);
            }
            Node customOption = document.createElement("CustOpts");
            customOption.setTextContent("");
            parent.appendChild(customOption);

            if(isPasswordNeeded) {
                Element param = document.createElement("Param");
                customOption.appendChild(param);
                attr = document.createAttribute("name");
                attr.setValue("pass");
                param.setAttributeNode(attr);

                Attr value = document.createAttribute("value");
                value.setValue("");
                param.setAttributeNode(value);
            }

            Transformer tf = TransformerFactory.newInstance().newTransformer();
            tf.setOutputProperty("omit-xml-declaration", "yes");
            DOMSource source = new DOMSource(document);
            StringWriter sw = new StringWriter();
            StreamResult sr = new StreamResult(sw);
            tf.transform(source, sr);
            StringBuffer x = sw.getBuffer();

            // Flattens the output to one line and turns escaped angle brackets back into literal
            // ones, as the Startek wrapper does.
            return x.toString().replaceAll("\n|\r", "").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        } catch (ParserConfigurationException e) {
            return "ERROR :- " + e.getMessage();
        } catch (TransformerConfigurationException e) {
            return "ERROR :- " + e.getMessage();
        } catch (TransformerException e) {
            return "ERROR :- " + e.getMessage();
        }
    }

    // Send intent to either get device info or capture finger biometric
    void handleIntent(int command, boolean needPassword) {
        Intent intent;
        // Only the two request codes map to an action. The same command value is later passed as
        // the request code, so onActivityResult can tell which step answered.
        switch (command) {
            case REQUEST_CAPTURE:
                intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                break;

            case REQUEST_DEVICE_INFO:
                intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                break;

            default:
                intent = null;
                break;
        }

        // Set Vendor package
        if(!TextUtils.isEmpty(getVendorPackageName())) {
            // setPackage restricts resolution to the vendor's app, so another installed service
            // does not receive the request.
            intent.setPackage(getVendorPackageName());
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Resolution is checked before launching, so a missing vendor app leads to the download
        // dialog rather than a failed start.
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(intent, 0);
        if (resInfos.size() > 0) {
            try {
                // PID options are attached to both steps, including the device-info request. If
                // building them throws, the error is only logged and the intent is still sent
                // without PID_OPTIONS.
                String pidOptions = getPIDXml(needPassword);
                intent.putExtra("PID_OPTIONS", pidOptions);
            } catch (Exception e) {
                LogUtility.logE(TAG, e.getMessage(), true, e);
            }
            startActivityForResult(intent, command);
        } else {
            showAppDownloadDialog();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Every path that does not return early ends in the retry message at the bottom. That
        // covers a non-OK result, null data or extras, and an unmatched request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_DEVICE_INFO) {
                if (data != null) {
                    Bundle b = data.getExtras();

                    if (b != null) {
                        String deviceInfo = b.getString("DEVICE_INFO");
                        if (ErrorCode.DEBUG)
                            LogUtility.logD(TAG, deviceInfo, showClassLog);
                        // Device info decides whether the capture request carries the pass
                        // parameter. The activity stays open until the capture result arrives.
                        boolean needPassword = new PidOptionParser().isValdatorPasswordNeeded(deviceInfo);
                        handleIntent(REQUEST_CAPTURE, needPassword);
                        return;
                    }
                }
            } else if (requestCode == REQUEST_CAPTURE) {
                if (data != null) {
                    Bundle b = data.getExtras();

                    if (b != null) {
                        String pidData = b.getString("PID_DATA");

                        if (ErrorCode.DEBUG)
                            LogUtility.logD(TAG, pidData, showClassLog);
                        // parseOtpRes turns PID_DATA into a key/value map. processData later reads
                        // errCode and errInfo from that map.
                        HashMap<String, String> pidDetails = new PidOptionParser().parseOtpRes(pidData);
                        processData(pidDetails);
                        return;
                    }
                }
            }
        }
        // Reports code 3 with a fixed retry message. sendData also finishes the activity.
        sendData(null, 3, "Please capture again.");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a fresh start sends the device-info request. A restore from saved state does not
        // send it again.
        if (savedInstanceState == null) {
            handleIntent(REQUEST_DEVICE_INFO, false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Each new intent delivered to a running instance restarts the flow at the device-info
        // step.
        handleIntent(REQUEST_DEVICE_INFO, false);
    }


    /*
     * Converts HashMap to PID BEAN and sends it
     */
    void processData(HashMap<String, String> pidDetails) {
        String errCode = null;
        String errInfo = null;

        // A null or empty map is reported like a failed capture, with code 3.
        if (pidDetails == null || pidDetails.size() == 0) {
            sendData(null, 3, "Please capture again.");
            return;
        }

        errCode = pidDetails.get("errCode");
        errInfo = pidDetails.get("errInfo");

        // Only errCode "0" counts as success. For example, errCode "1" with errInfo "abc" reaches
        // the callback as code 3 with the message "1 : abc", after the device prefix added in
        // sendData.
        if (errCode.equals("0")) {
            // 0 = Success
            // Convert data to PID Bean and send
            PIDBean pidBean = new PidOptionParser().convertHashMapToPIDBean(pidDetails);
            // Success and failure use the same callback and are told apart by code 0 versus 3.
            sendData(pidBean, 0, "100");
        } else {
            sendData(null, 3, errCode + " : " + errInfo);
        }
    }

    /*
     * Sends the converted PidBean data or error Message
     */
    public void sendData(final PIDBean pidBean, final int errorCode, final String errorMsg) {
        // runOnUiThread runs the callback on the UI thread whatever thread calls sendData. When
        // called off that thread, the finish() below can run before the callback does.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no callback registered the result is dropped. Otherwise the message is
                // prefixed with the current vendor name and a newline, for example "Device :
                // NONE\nPlease capture again.".
                if (FingerCapture.getInstance().mCallBackInterface != null) {
                    FingerCapture.getInstance().mCallBackInterface.pidData(pidBean, errorCode, "Device : " + GlobalSetting.deviceVendor.name() + "\n" + errorMsg);
                }
            }
        });
        finish();
    }

    /**
     * Used both as the capture intent's target package and in the store links built by the
     * download dialog.
     */
    public String getVendorPackageName() {
        return "com.valdator.rdservice";
    }
}
