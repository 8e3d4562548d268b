/*
 * Callback that receives a CaptureResponse with a code and message, and logs named events with
 * Bundle parameters.
 */
package com.garnerex.core.faceauth.model.interfaces;

import android.os.Bundle;

import com.garnerex.core.faceauth.model.CaptureResponse;

public interface FaceDataInterface {
    void onFaceDataResult(CaptureResponse captureResponse, int code, String message);

    void logFirebaseEvent(String eventName, Bundle bundle);
}
