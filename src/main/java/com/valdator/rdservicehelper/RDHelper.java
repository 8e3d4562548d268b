/*
 * Runs one lock-setting exchange as a short-lived activity. It takes a lock_info XML extra and
 * checks that its password decodes to 16 bytes. It then asks the RDINFO service for the device
 * serial, confirms the device with a CheckDeviceCustReq post, hands the password to the RDLOCK
 * service and maps that service's reply to an error code. Control moves through onCreate,
 * onActivityResult with request codes 1 and 2, and the SecureXmlPoster callback into
 * handleCheckDeviceResponse, while the fields serialNumber, lockInfoXml, oldPass, lockOp and
 * callingPackage carry state between these steps. Most exits go through finishWithError, which
 * reports the code to the server and returns a lock_resp XML to the caller.
 */
package com.valdator.rdservicehelper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.io.IOException;
import java.io.StringReader;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RDHelper extends Activity{
    /**
     * Set in onCreate and sent as the app attribute of SetLockStatusReq; it can be null when
     * neither source in resolveCallingPackage has a value.
     */
    private String callingPackage;

    /**
     * Filled by parseSerialNumber from the RDINFO reply and written into both server request
     * bodies and every lock_resp returned to the caller.
     */
    public String serialNumber = "";
    public String password="";
    public String oldPass="";
    private  String lockOp;
    private Boolean vpTxnExecuted = false;
    /**
     * Set after the first CheckDeviceCustResp carrying error "0", so that later responses with
     * error "0" do not start the RDLOCK step a second time.
     */
    private Boolean RespSent = false;
    /**
     * The raw lock_info extra, kept so that handleLockResult can parse the password from it again
     * when it builds the RDLOCK request.
     */
    private String lockInfoXml = "";

    /**
     * Activity.getCallingPackage is non-null only when this activity was started for a result;
     * otherwise the intent extra is used, and null comes back if that extra is absent too.
     */
    public static String resolveCallingPackage(Activity activity){
        String callingPackage;
        if ( (callingPackage = activity.getCallingPackage()) == null)
            callingPackage = activity.getIntent().getStringExtra("androidx.core.app.EXTRA_CALLING_PACKAGE");
        return callingPackage;
    }

    /**
     * Replaces the five XML special characters with entities so the value can sit inside a quoted
     * attribute; for example a"b&c becomes a&quot;b&amp;c. A null input comes back as null.
     */
    private static String escapeXmlAttr(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Formats the current time in the device's default time zone, to the second and with no zone
     * offset. A new formatter is made on each call, which matters because SimpleDateFormat is not
     * thread-safe and this method is reached from OkHttp callback threads through finishWithError.
     */
    public static String currentTimestamp(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }

    /**
     * Receives the CustGroup Status from the server. Any value other than exactly "Valid",
     * including "" when the tag was missing, returns error 2 at once without calling
     * sendLockStatus or setting finished. "Valid" launches RDLOCK with request code 2, and its
     * result arrives in onActivityResult.
     */
    public void handleLockResult(String status) {
        if(!status.equals("Valid"))
        {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("lock_resp", "<lock_resp srno=\"" + serialNumber + "\" error=\"2\"/>" );
            setResult(RESULT_OK, resultIntent);
            finish();
        }
        else{
            Intent newIntent = new Intent();
            newIntent.setAction("com.valdator.rdservice.RDLOCK");
            // The fixed 16-byte value, Base64 encoded without line breaks, replaces oldPass only
            // when oldPass is null, which happens when lock_info has no oldpass attribute; an
            // empty oldPass, from a missing lock_info tag, is sent as it is.
            String dummy = Base64.encodeToString(new byte[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1}, Base64.NO_WRAP);
            if (oldPass == null) {
                this.oldPass = dummy;
            }
                // The password is parsed again from lockInfoXml instead of being taken from the
                // password field. Both values are escaped so that quotes or ampersands in them
                // keep the attribute syntax intact.
                newIntent.putExtra("lock_info", "<lock_info password=\"" + escapeXmlAttr(parsePassword(lockInfoXml)) + "\" oldpass=\"" + escapeXmlAttr(this.oldPass) + "\"/>");
            startActivityForResult(newIntent, 2);
        }
    }
    /**
     * Request code 1 routes the RDINFO reply to the first branch of onActivityResult. If no
     * activity handles the action, startActivityForResult throws and the flow ends with error 10.
     */
    public void requestDeviceInfo() {
        try {
            Intent lockintent = new Intent();
            lockintent.setAction("com.valdator.rdservice.RDINFO");
                startActivityForResult(lockintent, 1);
        }catch (Exception e){
            finishWithError(10);

          }

        }

    /**
     * A pchk of 0 sends a plain check, and any other value adds EnableDevice="Y". The post is
     * asynchronous, so this method returns before the server answers and the reply is handled in
     * handleCheckDeviceResponse. The catches only see exceptions thrown while the request is being
     * queued.
     */
    public void checkDeviceCustomer(int pchk){
        String requrl = "https://lockservice.example/app/rest/common/checkdevicecustreq";
        String ts = currentTimestamp();
        String body;
        if(pchk==0)
        body = "<CheckDeviceCustReq ver=\"1.0\" ts=\"" + ts + "\" txn=\"1\">" +
                "    <Device Serial=\"" + serialNumber + "\" CustGroup=\"YOUR_CUST_GROUP_ID\"/>" +
                "</CheckDeviceCustReq>";

        else
            body = "<CheckDeviceCustReq ver=\"1.0\" ts=\"" + ts + "\" txn=\"1\">" +
                    "    <Device Serial=\"" + serialNumber + "\" EnableDevice=\"Y\"" +" CustGroup=\"YOUR_CUST_GROUP_ID\"/>" +
                    "</CheckDeviceCustReq>";
        SecureXmlPoster secureXmlPoster = new SecureXmlPoster();
        try {
            secureXmlPoster.postXml(requrl, body,this);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

    }


    /**
     * Scans for the first Resp start tag and returns its errCode as an int; for example <Resp
     * errCode="700"/> gives 700. When no Resp tag appears it returns 1, and a missing or
     * non-numeric errCode makes Integer.valueOf throw NumberFormatException.
     */
    public int parseRespErrCode(String xml) {
        XmlPullParserFactory pullParserFactory;

        int eventType=0;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            pullParserFactory=null;
        }
        pullParserFactory.setNamespaceAware(true);
        XmlPullParser parser;
        try {
            parser = pullParserFactory.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            parser=null;
        }
        try {
            parser.setInput(new StringReader(xml));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            eventType = parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
               if (eventType == XmlPullParser.START_TAG) {
                String currentTag = parser.getName();
                if (currentTag.equals("Resp")) {
                    return Integer.valueOf(parser.getAttributeValue(null, "errCode"));
                }
            }
            try {
                eventType = parser.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }


    /**
     * Sets serialNumber from every Param whose name is srno, so the last one wins, and returns the
     * field. With no such Param it returns whatever serialNumber held before, which is "" at
     * first.
     */
    public String parseSerialNumber(String xml) {

        XmlPullParserFactory pullParserFactory;
        int eventType=0;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            pullParserFactory=null;
        }
        pullParserFactory.setNamespaceAware(true);
        XmlPullParser parser;
        try {
            parser = pullParserFactory.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            parser=null;
        }
        try {
            parser.setInput(new StringReader(xml));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            eventType = parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
           if (eventType == XmlPullParser.START_TAG) {
                String currentTag = parser.getName();
                if (currentTag.equals("Param")) {

                    String tagname = parser.getAttributeValue(null, "name");
                    String tagvalue = parser.getAttributeValue(null, "value");
                    if (tagname.equals("srno")) {
                        serialNumber = tagvalue;
                    }
                }

            }
            try {
                eventType = parser.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return serialNumber;
    }

    /**
     * Returns the password attribute of the last lock_info tag: "" if there is no such tag, and
     * null if the tag lacks the attribute. The local variable shadows the password field, which
     * this method leaves unchanged.
     */
    public String parsePassword(String xml) {

        XmlPullParserFactory pullParserFactory;
        String password= "";
        int eventType=0;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            pullParserFactory=null;
        }
        pullParserFactory.setNamespaceAware(true);
        XmlPullParser parser;
        try {
            parser = pullParserFactory.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            parser=null;
        }
        try {
            parser.setInput(new StringReader(xml));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            eventType = parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String currentTag = parser.getName();
                if (currentTag.equals("lock_info")) {

                     password = parser.getAttributeValue(null, "password");
                   }

            }
            try {
                eventType = parser.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return password;
    }
    /**
     * Runs the same scan as parsePassword but reads the oldpass attribute, with the same "" and
     * null results.
     */
    public String parseOldPass(String xml) {
        XmlPullParserFactory pullParserFactory;
        String oldpass= "";
        int eventType=0;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            pullParserFactory=null;
        }
        pullParserFactory.setNamespaceAware(true);
        XmlPullParser parser;
        try {
            parser = pullParserFactory.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            parser=null;
        }
        try {
            parser.setInput(new StringReader(xml));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            eventType = parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String currentTag = parser.getName();
                if (currentTag.equals("lock_info")) {

                    oldpass = parser.getAttributeValue(null, "oldpass");
                }

            }
            try {
                eventType = parser.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return oldpass;

    }

    /**
     * Reports the outcome to the server together with lockOp and the caller's package. Like
     * checkDeviceCustomer, it returns before the reply comes back, and SecureXmlPoster passes that
     * reply to handleCheckDeviceResponse.
     */
    public void sendLockStatus(int errcode){
        String requrl1 = "https://lockservice.example/app/rest/common/setlockstatusreq";
        String ts = currentTimestamp();
        String body1;
        body1 = "<SetLockStatusReq ver=\"1.0\" ts=\"" + ts + "\" txn=\"2\">" +
              "<Device Serial=\"" + serialNumber + "\"  />" +
              "<LockStatus  LockOp=\"" + this.lockOp + "\" errCode=\"" + String.valueOf(errcode) + "\" app=\"" + this.callingPackage + "\"/>" +
              "</SetLockStatusReq>";
        SecureXmlPoster secureXmlPoster1 = new SecureXmlPoster();
        try {
            secureXmlPoster1.postXml(requrl1, body1,this);
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (KeyManagementException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Reads error from CheckDeviceCustResp and Status from CustGroup, keeping the last value of
     * each. With error "0", only the first such response calls handleLockResult. With any other
     * error, including "" when the root tag is absent, handleLockResult runs every time. Parse
     * errors propagate to the caller, which turns them into error 6.
     */
    public void handleCheckDeviceResponse(final String xml) throws XmlPullParserException, IOException {

        XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
        pullParserFactory.setNamespaceAware(true);
        XmlPullParser parser = pullParserFactory.newPullParser();
        parser.setInput(new StringReader(xml));
        String errorcode = "";
        String status  = "";
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if(eventType == XmlPullParser.START_TAG) {

                if(parser.getName().equals("CheckDeviceCustResp")) {
                    errorcode = parser.getAttributeValue(null, "error");
                }
                if((parser.getName().equals("CustGroup"))) {
                    status = parser.getAttributeValue(null, "Status");
                    }
            }
            eventType = parser.next();
        }
        System.out.println("End document");
        if(errorcode.equals("0")){

            if (RespSent==false) {
                handleLockResult(status);
                RespSent = true;
            }
        }
        else {
            handleLockResult(status);

           }
        }







    /**
     * Shown in onCreate and dismissed on every call to finishWithError, even the calls that do
     * nothing else.
     */
    ProgressDialog progressDialog;
    private Boolean	armed = false;
    /**
     * Makes finishWithError act only once. For example, a null password throws inside the try in
     * onCreate and calls finishWithError(4); the null bytes then reach finishWithError(4) a second
     * time, and this flag turns that second call into a no-op.
     */
    private Boolean finished = false;
    /**
     * Code 0 is passed here on success as well, so this is the common exit. It sends the code with
     * sendLockStatus, returns lock_resp with RESULT_OK whatever the code is, and finishes the
     * activity.
     */
    public void	finishWithError(int errcode) {
        if (progressDialog!=null) {
            progressDialog.dismiss();
        }
        if (finished == false) {
            finished = true;
           sendLockStatus(errcode);
           Intent resultIntent = new Intent();
           resultIntent.putExtra("lock_resp", "<lock_resp srno=\"" + this.serialNumber + "\" error=\"" + java.lang.Integer.toString(errcode) + "\"/>");
           setResult(RESULT_OK,resultIntent);
           finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Handles the RDINFO reply: the srno Param becomes serialNumber, and a serial shorter than
       // 11 characters gives error 3.
       if (requestCode == 1 && resultCode == RESULT_OK) {

            String pidData = data.getStringExtra("DEVICE_INFO");
            data.getStringExtra("RD_SERVICE_INFO");
            this.serialNumber = parseSerialNumber(pidData);
            if (this.serialNumber.length() < 11) {
                finishWithError(3);
            }
            checkDeviceCustomer(0);
        }

           // Handles the RDLOCK reply. An errCode of 700 or 0 enables the device on the server and
           // finishes with 0; 999 maps to 8, 995 to 9, and any other code to 5. Results other than
           // RESULT_OK for either request code are ignored.
           if (requestCode== 2 && resultCode == RESULT_OK) {

              String pidData = data.getStringExtra("PID_DATA");
              int  errcode = parseRespErrCode(pidData);
              if (errcode == 700 || errcode==0)
              {
                         checkDeviceCustomer(1);
                        finishWithError(0);
              }
              else if (errcode == 999){
                finishWithError(8);
            }
              else if (errcode == 995){
                  finishWithError(9);
              }
            else
            finishWithError(5);

           }

    }





    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        progressDialog=ProgressDialog.show(RDHelper.this,"Processing","Please Wait",true);
        Intent lockIntent = getIntent();
        lockInfoXml = lockIntent.getStringExtra("lock_info");
        password = parsePassword(lockInfoXml);
        oldPass = parseOldPass(lockInfoXml);
        callingPackage = resolveCallingPackage(this);
        byte[] passwordBytes  = null;
        // Always "SET" on this path; it reaches the server as the LockOp attribute of
        // SetLockStatusReq.
        lockOp = "SET" ;
        try {
            // A 16-byte key in Base64 is 24 characters ending in "==". Any other length, or a
            // string that Base64.decode rejects with an exception, ends with error 4 before the
            // device is contacted.
            passwordBytes = Base64.decode(password.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            finishWithError(4);
        }
        if (passwordBytes != null && passwordBytes.length == 16) {
            requestDeviceInfo();
        }
        else
        finishWithError(4);

    }
}
