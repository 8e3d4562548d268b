/*
 * Starts a fingerprint capture by choosing a vendor-specific wrapper activity for the attached USB
 * reader. A single shared instance holds the callback, context, environment and KYC flag, which
 * wrapper activities such as MorphoAVIWrapper read back through getInstance. The detected vendor
 * is stored in GlobalSetting and reused, so detection runs only while that value is still NONE.
 * This class calls the callback itself only for the test path and the no-device case.
 */
package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.calvetix.sdk.ekyc.fingercapture.pidblock.PIDBean;
import com.calvetix.sdk.ekyc.fingercapture.pidblock.PIDRequestBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class FingerCapture {

    private static final String TAG = "fingerlibrary >> Finger";
    /**
     * version, environment, wadh and isKYC are read by the wrapper when it builds the PID options
     * XML; wadh is included only when isKYC is true.
     */
    public String version = "2.0";
    public String wadh = "TF/lfPuh1n4ZY1xizYpqikIBm+gv65r51MFNek4uwNw=";
    public String environment = "P";
    public boolean isKYC = false;
    public CallBackInterface mCallBackInterface;
    private boolean mShowClassLog = true;
    private Context mContext;
    /**
     * Lazily created single instance, shared with the wrapper activities.
     */
    private static FingerCapture fingerCapture;
    private UsbManager mManager;

    //hide constructor to avoid unintended instantiation of SDK class.
    private FingerCapture() {
    }

    /**
     * Reports whether a package with this name is installed, treating NameNotFoundException from
     * the package lookup as not installed.
     */
    private boolean appInstalledOrNot(String uri, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    /**
     * Only the first device in the USB device map is examined, and with none attached the vendor
     * stays unchanged. The device is stored whatever its IDs. The branches are tried in order and
     * the first match wins, so an attached device that matches none of them falls to the final
     * else.
     */
    private void findDevice() {
        try {
            HashMap<String, UsbDevice> deviceList = mManager.getDeviceList();
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
            if (deviceIterator.hasNext()) {
                UsbDevice device = deviceIterator.next();
                int productId = device.getProductId();
                int vendorId = device.getVendorId();
                GlobalSetting.usbDevice = device;
                if (productId == 0x1005 && vendorId == 0x2C0F) {
                    GlobalSetting.deviceVendor = GlobalSetting.Vendor.MANTRA; // Mantra
                } else if ((productId == 0x8225 || productId == 0x8220) && vendorId == 0xBCA) {
                    GlobalSetting.deviceVendor = GlobalSetting.Vendor.STARTEK; //Startek
                } else if (vendorId == 0x225D || vendorId == 0x79B) {
                    GlobalSetting.deviceVendor = GlobalSetting.Vendor.MORPHO; //Morpho
                } else if (productId == 0x2140 && vendorId == 0x1E25) {
                    GlobalSetting.deviceVendor = GlobalSetting.Vendor.COGENT; //Cogent
                }else if (vendorId == 0x1162) {
                    GlobalSetting.deviceVendor = GlobalSetting.Vendor.VALDATOR; //ValdaTor
                }else if (vendorId == 0x2109 ||vendorId == 0x2D38) {
                    GlobalSetting.deviceVendor = GlobalSetting.Vendor.PRECISION; //Precision
                }else if (productId == 0x3399 ||vendorId == 0x2863) {
                    GlobalSetting.deviceVendor = GlobalSetting.Vendor.BIOMATIQUES; //Biomatiques
                } else {
                    GlobalSetting.deviceVendor = GlobalSetting.Vendor.SAMSUNG; ///Samsung
                }
            }
        } catch (Exception ex) {
            LogUtility.logE(TAG, "findDevice : " + ex.getMessage(), mShowClassLog, ex);
        }
    }


    public static FingerCapture getInstance() {
        try {
            if (fingerCapture == null) {
                fingerCapture = new FingerCapture();
            }
        } catch (Exception ex) {
            LogUtility.logE(TAG, "FingerCapture getInstance : " + ex.getMessage(), ErrorCode.DEBUG, ex);
        }
        return fingerCapture;
    }


    /**
     * Starts a fingerprint capture with the wrapper activity of the detected device vendor.
     * In test mode, within a debuggable application build, a dummy PID block is returned when the marker file exists.
     */
    public void capture(Context context, CallBackInterface callBackInterface, String environment, boolean isKyc) {
        // Stored before any check, so the test path and later wrapper activities see this
        // request's callback and settings.
        mCallBackInterface = callBackInterface;
        mContext = context;
        this.environment = environment;
        this.isKYC = isKyc;
        try {
            // The test path applies only when TEST is set and the app is debuggable. If the marker
            // file exists, capture returns a dummy PID block with code 0 and never touches USB.
            // Once the file exists it returns even if the callback throws.
            if (ErrorCode.TEST && isDebuggableApp(context)) {
                File file = new File("/data/local/tmp", "zLg3iULYpHOPYbYn6DG9");
                if (file.exists()) {
                    try {
                        mCallBackInterface.pidData(convertHashMapToPIDBean(), 0, "80");
                        return;
                    } catch (Exception ex) {
                        LogUtility.logE(TAG, ex.getMessage(), true, ex);
                    }
                    return;
                }
            }
        } catch (Exception ex) {
            LogUtility.logE(TAG, ex.getMessage(), true, ex);
        }
        // The USB manager is fetched once, from the first context passed in, and reused
        // afterwards.
        if (mManager == null) {
            mManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        }
        try {

            // Detection runs only while no vendor is cached. If no USB device sets one, an
            // installed package with the given name selects the same fallback constant as
            // findDevice's final else.
            if (GlobalSetting.Vendor.NONE == GlobalSetting.deviceVendor) {
                findDevice();
                if (GlobalSetting.deviceVendor == GlobalSetting.Vendor.NONE) {
                    if (appInstalledOrNot("com.sec.indiaidentity", mContext)) {
                        GlobalSetting.deviceVendor = GlobalSetting.Vendor.SAMSUNG;
                    }
                }
            }
            // Each known vendor starts its wrapper activity with FLAG_ACTIVITY_CLEAR_TOP and
            // returns without calling back here. NONE reports DEVICE_NOT_FOUND to the callback
            // synchronously.
            switch (GlobalSetting.deviceVendor) {
                case MANTRA:
                    context.startActivity(new Intent(context, MantraWrapper.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    return;
                case STARTEK:
                    context.startActivity(new Intent(context, StartekWrapper.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    return;
                case MORPHO:
                    context.startActivity(new Intent(context, MorphoAVIWrapper.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    return;
                case VALDATOR:
                    context.startActivity(new Intent(context, ValdaTorWrapper.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    return;
                case COGENT:
                    context.startActivity(new Intent(context, Cogent3MWrapper.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    return;
                case BIOMATIQUES:
                    context.startActivity(new Intent(context, BiomatiquesWrapper.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    return;
                case PRECISION:
                    context.startActivity(new Intent(context, PrecisionWrapper.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    return;
                case NONE:
                    callBackInterface.pidData(null, ErrorCode.DEVICE_NOT_FOUND, ErrorCode.erroString[ErrorCode.DEVICE_NOT_FOUND]);
                    break;
            }
        } catch (Exception ex) {
                // Failures, including a failed startActivity, are only logged, and only when DEBUG
                // is on; the caller gets no callback in that case.
                LogUtility.logE(TAG, "capture : " + ex.getMessage(), mShowClassLog, ex);
        }
    }


    /**
     * Starts a capture with the environment and the KYC choice that the request carries.
     */
    public void capture(Context context, CallBackInterface callBackInterface, PIDRequestBean pidRequestBean) {
        // A null request throws before any capture state is set.
        capture(context, callBackInterface, pidRequestBean.getEnvironment(), pidRequestBean.isKyc());
    }


    /**
     * Checks the FLAG_DEBUGGABLE bit; a null ApplicationInfo counts as not debuggable.
     */
    private static boolean isDebuggableApp(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

     /**
      * Builds the placeholder PID block for the test path from fixed dummy fields plus the current
      * time.
      */
     PIDBean convertHashMapToPIDBean() {
        PIDBean pidBean = new PIDBean();
        pidBean.setServiceType("2");
        pidBean.setHmac("dummyhmac");
        pidBean.setSkey("dummyskey");
        pidBean.setPid("dummyPID");
        pidBean.setUdc("dummyUDC");
        pidBean.setCi("dummyci");
        pidBean.setRegisteredDeviceModelID("dummymi");
        pidBean.setRegisteredDeviceProviderCode("dummy");
        pidBean.setRegisteredDevicePublicKeyCertificate("dummy");
        pidBean.setRegisteredDeviceServiceID("dummy");
        pidBean.setRegisteredDeviceServiceVersion("dummy");
        pidBean.setRegisteredDeviceCode("dummy");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long milliSeconds = System.currentTimeMillis();
        // Formatted as yyyy-MM-ddTHH:mm:ss in the device's default time zone, with the space
        // replaced by T.
        pidBean.setPidTs(sdf.format(new Date(milliSeconds)).replace(" ", "T"));
        return pidBean;
    }

}
