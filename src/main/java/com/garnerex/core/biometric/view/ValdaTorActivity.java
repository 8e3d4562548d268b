/*
 * Drives one vendor's RD service directly, with two request types: a device-info query (request
 * code 1002) and a fingerprint capture (1001). A capture's PID options can carry a Base64 password
 * in CustOpts. The "intent_info" and "password" extras of the starting intent, and of each new
 * intent, choose the request, and a non-null password turns on the password parameter. Capture
 * results go to processData, while device-info results post a DeviceModel, with the serial number
 * parsed from DEVICE_INFO, to FingerCapture's LiveData and then finish.
 */
package com.garnerex.core.biometric.view;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.model.DeviceModel;
import com.garnerex.core.biometric.pidblock.DeviceInfoXmlParser;
import com.garnerex.core.biometric.pidblock.PidOptionParser;
import com.garnerex.core.biometric.utils.GlobalSetting;

import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class ValdaTorActivity extends ScannerBaseActivity {
    private boolean isPasswordSetOperation;
    /**
     * When this is null, the capture XML gets no password parameter.
     */
    private String password;
    private boolean isInfoIntent;


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike ScannerActivity, the request is sent on every creation, including recreation from
        // saved state.
        isInfoIntent=getIntent().getBooleanExtra("intent_info",false);
        isPasswordSetOperation=getIntent().getBooleanExtra("password_set_operation",false);
        password=getIntent().getStringExtra("password");
        if (isInfoIntent) {
            handleIntent(1002, false, null);
        } else {
            // addCustomOpts is true only when a password is present, so the Base64 step in
            // getPIDXml never gets a null password from these calls.
            handleIntent(1001, password != null, password);
        }
    }

    @Override
    protected void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        if(intent!=null) {
            isInfoIntent=intent.getBooleanExtra("intent_info",false);
            isPasswordSetOperation = intent.getBooleanExtra("password_set_operation", false);
            password = intent.getStringExtra("password");
            if (isInfoIntent) {
                handleIntent(1002, false, null);
            } else {
                handleIntent(1001, password != null, password);
            }
        }else {
            // With no intent, the stored password is passed but addCustomOpts is false, so no pass
            // parameter is written.
            handleIntent(1001, false , password);
        }
    }

    @Override
    public String getVendorPackageName() {
        return "com.valdator.rdservice";
    }

    /**
     * Builds the same PidOptions structure as PrecisionActivity, plus an optional password Param
     * inside CustOpts. Errors come back as "ERROR :- " strings in the same way.
     */
    private String getPIDXml(boolean addCustomOpts,String password) throws NoSuchAlgorithmException {
        String result = "";
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            DocumentBuilder docFactory = documentBuilderFactory.newDocumentBuilder();
            Document doc = docFactory.newDocument();
            doc.setXmlStandalone(true);

            //PidOptions Elements
            Element rootElement = doc.createElement("PidOptions");
            doc.appendChild(rootElement);

            //Version
            Attr version = doc.createAttribute("ver");
            version.setValue("1.0");
            rootElement.setAttributeNode(version);

            //Opts Elements
            Element optsElements = doc.createElement("Opts");
            rootElement.appendChild((optsElements));

            //Finger count
            Attr attr = doc.createAttribute("fCount");
            attr.setValue(APBSharedPrefrenceUtil.getString("fCount", ""));
            optsElements.setAttributeNode(attr);

            //Type of Image
            Attr type = doc.createAttribute("format");
            type.setValue("0");
            optsElements.setAttributeNode(type);

            //Finger type
            Attr fType = doc.createAttribute("fType");
            fType.setValue(APBSharedPrefrenceUtil.getString("f_type", ""));
            optsElements.setAttributeNode(fType);

            //version of api
            Attr pid = doc.createAttribute("pidVer");
            pid.setValue(FingerCapture.Companion.getInstance().getVersion());
            optsElements.setAttributeNode(pid);

            // Timeout of device
            Attr timeout = doc.createAttribute("timeout");
            timeout.setValue("15000");
            optsElements.setAttributeNode(timeout);

            //Environment
            Attr posh = doc.createAttribute("env");
            posh.setValue(FingerCapture.Companion.getInstance().getEnvironment());
            optsElements.setAttributeNode(posh);

            if (FingerCapture.Companion.getInstance().isKYC()) {
                Attr wadh = doc.createAttribute("wadh");
                wadh.setValue(WADH());
                optsElements.setAttributeNode(wadh);
            }
            //Demographics Data
            Element Demo = doc.createElement("Demo");
            Demo.setTextContent("");
            rootElement.appendChild(Demo);

            //CustOpts Data
            //If you want to pass the CustOpts Value to be interpreted by vendor RD Service
            Element CustOpts = doc.createElement("CustOpts");
            CustOpts.setTextContent("");
            rootElement.appendChild(CustOpts);

            // The Param becomes a child of CustOpts and serializes as <Param name="pass"
            // value="..."/>. For example, password "abc" gives value "YWJj".
            if (addCustomOpts) {


                //Example:
                //<Param name="pass" value="<Base 64 Encoded Data>" />
                Element param = doc.createElement("Param");
                CustOpts.appendChild(param);
                Attr name = doc.createAttribute("name");
                name.setValue("pass");
                param.setAttributeNode(name);
                Attr value = doc.createAttribute("value");
                // The password is encoded as UTF-8 with NO_WRAP, so the value has no line breaks
                // for the newline stripping below to cut. Base64 output has no angle brackets, so
                // the later replacements leave it unchanged.
                value.setValue(Base64.encodeToString(password == null ? null : password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
                param.setAttributeNode(value);
            }

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            Source xmlSource = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            Result outputSource = new StreamResult(writer);
            transformer.transform(xmlSource, outputSource);
            String xmlData = writer.getBuffer().toString();
            result = xmlData.replaceAll("\n|\r", "").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        } catch (ParserConfigurationException e) {
            return "ERROR :- " + e.getMessage();
        } catch (TransformerConfigurationException e) {
            return "ERROR :- " + e.getMessage();
        } catch (TransformerException e) {
            return "ERROR :- " + e.getMessage();
        }
        return result;
    }



    /**
     * intentCode picks the action and is reused as the request code. The callers pass only 1001 or
     * 1002, so the intent is never null by the time setFlags runs.
     */
    private void handleIntent(int intentCode, boolean addCustomOpts,String passwords) {
        Intent intent = null;
        switch (intentCode) {
            case 1001:
                intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                break;
            case 1002:
                intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                break;
        }
        // The package is set only when it is non-empty and an action was chosen.
        if ((!TextUtils.isEmpty(getVendorPackageName()) && intent != null)) {
            intent.setPackage(getVendorPackageName());
        }
        Intent finalIntent = intent;
        assert finalIntent != null;
        finalIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // If no app handles the action, the download dialog is shown and no request is sent.
        List<ResolveInfo> availableReaders = getPackageManager().queryIntentActivities(finalIntent, 0); //Gets all Activities which handle the Intent
        if (availableReaders.size() > 0) { //If any Activity is Available
            try {
                // PID options are attached to the info request too. A build failure is only
                // logged, and the request is still sent without the extra.
                finalIntent.putExtra("PID_OPTIONS", getPIDXml(addCustomOpts,passwords));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reusing intentCode as the request code is how onActivityResult tells a capture
            // result from a device-info result.
            startActivityForResult(finalIntent, intentCode);

        } else {
            showAppDownloadDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            String response = bundle.getString("PID_DATA"); //Get Response Data
                            PidOptionParser pidOptionParser = new PidOptionParser();
                            // The response is parsed into a map, and processData reports it and
                            // finishes the activity.
                            HashMap<String, String> pidData = pidOptionParser.parseOtpRes(response); //Parses RD Service Response and saves to HashMap
                            processData(pidData);
                        } else {
                            sendBiometricResult("3", "Please capture again.", null);
                        }
                    } else {

                        sendBiometricResult("3", "Please capture again.", null);
                    }
                    break;
                case 1002:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            String deviceInfo = bundle.getString("DEVICE_INFO"); //Get Device Data
                            //Parse all data from device
                            final String serialNumber = DeviceInfoXmlParser.INSTANCE.getSerialNumber(deviceInfo);
                            Log.e("three", "three");
                            // postValue delivers the model to observers on the main thread. The
                            // send-data callback is not called for an info request; the activity
                            // just finishes.
                            FingerCapture.Companion.getInstance().getDeviceModelLiveData().postValue(new DeviceModel(GlobalSetting.Companion.isConnected(),GlobalSetting.Companion.getDeviceVendor(),GlobalSetting.Companion.getModelNumber(),serialNumber));
                            finish();
                        } else {
                            sendBiometricResult("3", "Please capture again.", null);
                        }
                    } else {
                        sendBiometricResult("3", "Please capture again.", null);
                    }
                    break;
                // The two request codes this class starts never reach this branch; any other code
                // gets the same retry result.
                default:
                    sendBiometricResult("3", "Please capture again.", null);
                    break;
            }
        } else {
            // A non-OK result, including a cancel, gives the same code "3" retry result for both
            // request types.
            sendBiometricResult("3", "Please capture again.", null);
        }
    }


}
