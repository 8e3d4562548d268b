/*
 * Turns a captured PIDDataClass into a BioMetricDataReq for biometric authentication. The PID
 * fields are copied into a PidBlock and the consent text is wrapped in a Scope. Both are then
 * combined with the service and client credentials and a timestamp read from MAtmUtils.
 */
package com.garnerex.aeps.feature.microatm.others.extension;

import com.garnerex.aeps.feature.microatm.modal.request.biometric.BioMetricDataReq;
import com.garnerex.aeps.feature.microatm.modal.request.biometric.PidBlock;
import com.garnerex.aeps.feature.microatm.modal.request.biometric.Scope;
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import kotlin.jvm.internal.Intrinsics;

public final class PinPadToBioMetricRequestKt {
    /**
     * Each of the four parameters is checked for null first; a null one throws before any value is
     * read.
     */
    public static final BioMetricDataReq toBioMetricRequest(PIDDataClass pidDataClass, String mobile, String consent, String biometricType) {
        Intrinsics.checkNotNullParameter(pidDataClass, "<this>");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(consent, "consent");
        Intrinsics.checkNotNullParameter(biometricType, "biometricType");
        // These four values are read from the shared MAtmUtils instance at call time, so two calls
        // can carry different timestamps.
        MAtmUtils mAtmUtils = MAtmUtils.INSTANCE;
        String authServiceId = mAtmUtils.getAuthServiceId();
        String clientId = mAtmUtils.getClientId();
        String clientSecret = mAtmUtils.getClientSecret();
        String dateAndTime = mAtmUtils.getDateAndTime();
        // biometricType is the fourteenth argument, between subType and udc, and is used in place
        // of a value from pidDataClass.
        PidBlock pidBlock = new PidBlock(pidDataClass.getCi(), pidDataClass.getHmac(), pidDataClass.getPid(), pidDataClass.getPidTs(), pidDataClass.getRegisteredDeviceCode(), pidDataClass.getRegisteredDeviceModelID(), pidDataClass.getRegisteredDeviceProviderCode(), pidDataClass.getRegisteredDevicePublicKeyCertificate(), pidDataClass.getRegisteredDeviceServiceID(), pidDataClass.getRegisteredDeviceServiceVersion(), pidDataClass.getServiceType(), pidDataClass.getSkey(), pidDataClass.getSubType(), biometricType, pidDataClass.getUdc());
        Scope scope = new Scope(consent);
        return new BioMetricDataReq(authServiceId, clientId, clientSecret, mobile, dateAndTime, pidBlock, scope);
    }
}
