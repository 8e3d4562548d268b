/*
 * Holds the process-wide face capture configuration and launches FaceAuthActivity, which reads
 * that configuration back from the same single instance. A caller sets the build type with init,
 * which also derives the environment code, then calls startFaceScan with the mode flags and the
 * result callback. The state lives in plain fields that later calls overwrite, so a new scan
 * replaces the callback of any earlier one.
 */
package com.garnerex.core.faceauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.garnerex.core.ActivityUtils;
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface;
import com.garnerex.core.faceauth.utils.BuildType;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FaceCapture {
    public static final Companion Companion = new Companion(null);
    /**
     * volatile, so a thread that sees the field set also sees the fully built instance in the
     * double-checked getInstance.
     */
    private static volatile FaceCapture INSTANCE;

    /**
     * Defaults to PROD, but environment stays null until init or setEnvironment runs.
     */
    private BuildType buildType = BuildType.PROD;
    private Activity context;

    public String environment;

    private FaceDataInterface faceDataInterface;
    private boolean isFromWeb;
    private boolean isKYC;

    private FaceCapture() {
    }

    public FaceCapture(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Maps the build type to an environment code: PROD gives "P", PRE_PROD gives "PP", any other
     * value gives "S".
     */
    private final void setScannerEnvironment() {
        String env;

        switch (this.buildType) {
            case PROD:
                env = "P";
                break;
            case PRE_PROD:
                env = "PP";
                break;
            default:
                env = "S";
        }

        setEnvironment(env);
    }

    public final BuildType getBuildType() {
        return this.buildType;
    }

    public final Activity getContext() {
        return this.context;
    }

    public final String getEnvironment() {
        return this.environment;
    }

    public final FaceDataInterface getFaceDataInterface() {
        return this.faceDataInterface;
    }

    public final void init(Activity context, BuildType buildType) {
        this.context = context;
        this.buildType = buildType;
        this.setScannerEnvironment();
    }

    public final boolean isFromWeb() {
        return this.isFromWeb;
    }

    public final boolean isKYC() {
        return this.isKYC;
    }

    /**
     * Changes only the build type; environment keeps its old value unless init or setEnvironment
     * follows.
     */
    public final void setBuildType(BuildType buildType) {
        this.buildType = buildType;
    }

    public final void setEnvironment(String environment) {
        this.environment = environment;
    }

    public final void setFaceDataInterface(FaceDataInterface faceDataInterface) {
        this.faceDataInterface = faceDataInterface;
    }

    public final void setFromWeb(boolean isFromWeb) {
        this.isFromWeb = isFromWeb;
    }

    public final void setKYC(boolean isKYC) {
        this.isKYC = isKYC;
    }

    /**
     * The fields are written before the launch because FaceAuthActivity reads them from this
     * instance as soon as it starts.
     */
    public final void startFaceScan(Activity context, boolean isKYC, boolean isFromWeb, FaceDataInterface faceDataInterface) {
        this.context = context;
        this.isKYC = isKYC;
        this.faceDataInterface = faceDataInterface;
        this.isFromWeb = isFromWeb;
        Intent intent = new Intent(context, FaceAuthActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityUtils.INSTANCE.startSecureActivity(context, intent);
    }

    /**
     * Same store launch as the FaceAuthBaseActivity dialogs, but the given activity is not
     * finished.
     */
    public final void upgradeApp(Activity context) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=in.gov.uidai.facerd");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            ActivityUtils.INSTANCE.startSecureActivity(context, intent);
        } catch (ActivityNotFoundException e) {
            ActivityUtils.INSTANCE.startSecureActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.gov.uidai.facerd")));
        }

    }

    /** The process-wide instance (the companion's), for Kotlin callers that name it on the class. */
    public static FaceCapture getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FaceCapture getInstance() {
            // The unsynchronized read skips the lock once the instance exists; the second read
            // inside the lock stops two threads from each creating one.
            FaceCapture capture = FaceCapture.INSTANCE;
            if (capture == null) {
                synchronized (this) {
                    capture = FaceCapture.INSTANCE;
                    if (capture == null) {
                        capture = new FaceCapture(null);
                        FaceCapture.INSTANCE = capture;
                    }
                }
            }
            return capture;

        }
    }
}
