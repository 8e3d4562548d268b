/*
 * Shared base for scanner activities. It holds the FingerCapture instance, turns parsed PID result
 * maps into calls on that instance's SendDataInterface, hashes the WADH value, and offers to
 * install a missing RD service app. sendData, sendBiometricResult and both dialog buttons all
 * finish the activity, so one instance reports at most one outcome. Subclasses supply the vendor
 * package name, which is used to target intents and to build store links.
 */
package com.garnerex.core.biometric.view;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.apblib.R;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.pidblock.PidOptionParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Objects;

public abstract class ScannerBaseActivity extends AppCompatActivity {


    public abstract String getVendorPackageName();

    /**
     * Fetched once when the activity is constructed; every result path then uses this same
     * reference.
     */
    private final FingerCapture fingerCapture=FingerCapture.Companion.getInstance();

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The UTF-8 bytes are hashed with SHA-256. NO_WRAP Base64 turns the 32-byte digest into a
     * 44-character string (ceil(32/3)*4) with no line breaks, so it fits in an attribute value.
     */
    private String getWADH(String plain) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    /**
     * There are three cases: an empty map reports a fixed retry message with no PID data; errCode
     * "0" converts the map into a PIDDataClass; any other code passes errInfo and fType through
     * unchanged. Objects.equals keeps a missing errCode from throwing.
     */
    public final void processData(HashMap<String, String> pidData){
        if(pidData.size()==0){
            sendData(null, String.valueOf(pidData.get("errCode")), "Please capture again.",null);
        }else if(Objects.equals(pidData.get("errCode"), "0")){
            PIDDataClass pidDataClass = new PidOptionParser().convertHashMapToPIDBean(pidData);
            sendData(pidDataClass, String.valueOf(pidData.get("errCode")), String.valueOf(pidData.get("errInfo")),String.valueOf(pidData.get("fType")));
        }else{
            sendData(null, String.valueOf(pidData.get("errCode")), pidData.get("errInfo"), pidData.get("fType"));
        }

    }

    /**
     * PID data is always null here. An exception from the callback is caught and shown as a
     * device-failure toast, and finish runs on every path.
     */
    public final void sendBiometricResult(@NonNull String errorCode,@NonNull String errorMessage,String fType) {
        try {
            if(fingerCapture.getSendDataInterface() !=null) {
                SendDataInterface sendDataInterface = fingerCapture.getSendDataInterface();
                if(sendDataInterface!=null){
                    sendDataInterface.sendData(null,errorCode, errorMessage,fType);
                }
            }else{
                // If no listener is registered, the result is dropped and only a device-failure
                // toast is shown.
                Toast.makeText(getApplicationContext(), getString(R.string.device_failure), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ev) {
            ev.printStackTrace();
            Toast.makeText(getApplicationContext(), getString(R.string.device_failure), Toast.LENGTH_SHORT).show();
        }
        finish();

    }

    /**
     * Unlike sendBiometricResult, an exception from the callback is not caught here, so it
     * propagates and finish is not reached.
     */
    protected final void sendData(@Nullable PIDDataClass pidData, @NonNull String errorCode,String errorInfo,String fType) {
            if(fingerCapture.getSendDataInterface() !=null) {
                SendDataInterface sendDataInterface = fingerCapture.getSendDataInterface();
                if(sendDataInterface!=null){
                    sendDataInterface.sendData(pidData,errorCode,errorInfo,fType);
                }
            }else{
                Toast.makeText(getApplicationContext(), getString(R.string.device_failure), Toast.LENGTH_SHORT).show();
            }
        finish();
    }

    public final void showAppDownloadDialog() {
        final ScannerBaseActivity activity = ScannerBaseActivity.this;
        final ContextThemeWrapper cw = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        AlertDialog.Builder builder = new AlertDialog.Builder(cw);
        // Because the dialog can't be cancelled, the user must press a button, and both buttons
        // finish the activity.
        builder.setTitle(getString(R.string.dialog_title))
            .setMessage(getString(R.string.device_not_installed_msg))
            .setPositiveButton(getString(R.string.btn_name_positive), (dialog, which) -> {
                dialog.dismiss();
                // The market: scheme opens an installed store app. If no app handles it, the catch
                // below falls back to the https store page for the same package.
                Uri uri = Uri.parse("market://details?id=" + activity.getVendorPackageName());
                Intent rsLaunchIntent = new Intent(Intent.ACTION_VIEW, uri);
                // These flags open the store in a separate task that is kept out of the history.
                rsLaunchIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    ActivityUtils.INSTANCE.startSecureActivity(activity, rsLaunchIntent);
                } catch (ActivityNotFoundException anf) {
                    ActivityUtils.INSTANCE.startSecureActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + activity.getVendorPackageName())));
                }
                activity.finish();
            })
            .setNegativeButton(getString(R.string.btn_name_negative), (dialog, which) -> {
                dialog.dismiss();
                activity.finish();
            }).setCancelable(false).show();
    }

    /**
     * The input is a fixed string, so every call returns the same hash.
     */
    public final String WADH() throws NoSuchAlgorithmException {
        return getWADH("2.5FYNNN");
    }

    public final FingerCapture getFingerCapture() {
        return fingerCapture;
    }
}
