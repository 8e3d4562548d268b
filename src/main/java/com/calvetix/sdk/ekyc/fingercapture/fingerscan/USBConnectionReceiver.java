/*
 * Handles USB attach and detach broadcasts by recording the device and its vendor in
 * GlobalSetting's static fields. onReceive stores each incoming device and calls findDevice on
 * attach to map the vendor and product IDs to a Vendor constant. On detach it resets the vendor to
 * NONE. When the resulting vendor matches one specific constant, it sends an OTP broadcast to a
 * fixed service package.
 */
package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class USBConnectionReceiver extends BroadcastReceiver {

    private static final String TAG = "fingerlibrary >> Rcvr";

    private static final boolean showLogs = true;

    /**
     * Tests the ID rules in order and stops at the first match. If no rule matches, deviceVendor
     * keeps its earlier value, so an unknown device attached after a known one leaves the old
     * vendor in place.
     */
    void findDevice(UsbDevice usbDevice) {
        int vendorId = usbDevice.getVendorId();
        int productId = usbDevice.getProductId();
        if (productId == 0x1005 && vendorId == 0x2C0F) {
            GlobalSetting.deviceVendor = GlobalSetting.Vendor.MANTRA;
        } else if ((productId == 0x8225 || productId == 0x8220) && vendorId == 0x0BCA) {
            GlobalSetting.deviceVendor = GlobalSetting.Vendor.STARTEK;
        } else if ((vendorId == 0x225D) || (vendorId == 0x079B)) {
            GlobalSetting.deviceVendor = GlobalSetting.Vendor.MORPHO;
        } else if (productId == 0x2140 && vendorId == 0x1E25) {
            GlobalSetting.deviceVendor = GlobalSetting.Vendor.COGENT;
        } else if (vendorId == 0x1162) {
            GlobalSetting.deviceVendor = GlobalSetting.Vendor.VALDATOR;
        } else if((vendorId==0x2109)||(vendorId==0x2D38)){
            GlobalSetting.deviceVendor = GlobalSetting.Vendor.PRECISION;
        }
        else if(productId==0x3399||vendorId==0x2863){
            GlobalSetting.deviceVendor = GlobalSetting.Vendor.BIOMATIQUES;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtility.logD(TAG, "Inside onReceive : " + intent.getAction(), showLogs);

        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        // The device is stored for both attach and detach. After a detach, GlobalSetting.usbDevice
        // therefore still refers to the device that was just removed.
        GlobalSetting.usbDevice = usbDevice;

        LogUtility.logD(TAG, "Inside onReceive :  PID : " + usbDevice.getProductId() + " VID :" + usbDevice.getVendorId(), showLogs);
        if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
            findDevice(usbDevice);
        } else if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
            GlobalSetting.deviceVendor = GlobalSetting.Vendor.NONE;
        }

        // This check runs after the detach reset to NONE, so a detach never triggers the
        // broadcast.
        if (GlobalSetting.Vendor.MORPHO == GlobalSetting.deviceVendor) {
            Intent sclIntent = new Intent("android.intent.action.SCL_RDSERVICE_OTP_RECIEVER");
            sclIntent.putExtra("OTP", "SCL-1234-1234-123");
            sclIntent.setPackage("com.scl.rdservice");
            try {
                // Sending OTP to the RD service; delivery failures are ignored.
                context.sendBroadcast(sclIntent);
            } catch (Exception ignored) {
            }
        }
    }
}
