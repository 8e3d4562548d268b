/*
 * Callback that hands over captured PID data together with the scanner's type, vendor and model
 * number.
 */
package com.garnerex.core.biometric;

import com.garnerex.core.biometric.pidblock.PIDDataClass;

public interface SendDataInterface {


    void sendData(PIDDataClass pidData, String deviceType, String deviceVendor, String modelNumber);


}
