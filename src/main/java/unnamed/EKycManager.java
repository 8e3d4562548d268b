/*
 * Keeps process-wide state for a face-authentication flow: the app label, an environment code, an
 * auth token and the result callback. Companion.getInstance creates the single instance lazily;
 * the static getInstance only reads the field and returns null until that has happened. init must
 * run before launchFaceAuth, because it stores the Context from which the launch intent is built
 * and sets the environment code from the build type. launchFaceAuth keeps the callback and flags
 * so the getters can return them after the screen starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData;
import com.zalmevex.agilelab.ekyc.utils.BuildType;
import com.zalmevex.agilelab.faceAuth.FaceAuthActivity;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

public final class EKycManager {

    public static final Companion Companion = new Companion();
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check of
     * Companion.getInstance also sees the writes made by the constructor.
     */
    private static volatile EKycManager instance = null;
    private BiometricResultCallback eKycResult = null;
    private EKycInputData eKycInputData = null;
    /**
     * These defaults hold until init replaces them.
     */
    private BuildType buildType = BuildType.SIT;
    private NativeEncryptionUtils.APP_NAME applicationName = NativeEncryptionUtils.APP_NAME.MITRA;
    private boolean enabled;
    private boolean skippable;
    private Context context;

    /**
     * buildType is assigned before updateEnvironment reads it. context must be non-null, because
     * resolveAppLabel calls into it at once.
     */
    public void init(Context context, BuildType buildType, NativeEncryptionUtils.APP_NAME applicationName) {
        this.applicationName = applicationName;
        this.context = context;
        setAppName(resolveAppLabel(context));
        this.buildType = buildType;
        updateEnvironment();
    }

    public static EKycManager getInstance() {
        // Returns null until Companion.getInstance has created the manager; this method never
        // creates one.
        return instance;
    }

    public static void setInstance(EKycManager eKycManager) {
        instance = eKycManager;
    }

    private EKycManager() {
    }

    // environment code: "P" for production builds, "PP" for all others
    private void updateEnvironment() {
        String env = "PP";
        switch (buildType) {
            case PROD:
                env = "P";
                break;
            default:
                break;
        }
        setEnvironment(env);
    }

    private String resolveAppLabel(Context context) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Falls back to "(unknown)" when the package lookup throws and appInfo stays null.
        return (String) (appInfo != null ? pm.getApplicationLabel(appInfo) : "(unknown)");
    }

    /**
     * Launch Face Authentication
     * <p>
     * Returns result in eKycResult callback
     *
     * @param activity      An instance of the Activity
     * @param eKycResult    Callback receiving the result
     * @param eKycInputData Input data passed to the face authentication screen
     */
    public void launchFaceAuth(
            Activity activity,
            boolean enableMl,
            boolean requireSid,
            BiometricResultCallback eKycResult,
            EKycInputData eKycInputData) {
        this.enabled = enableMl;
        this.skippable = requireSid;
        this.eKycResult = eKycResult;
        this.eKycInputData = eKycInputData;

        // Uses the context stored by init, not the activity argument; the activity is used only to
        // start the intent.
        Intent intent = new Intent(this.context, FaceAuthActivity.class);
        intent.putExtra("eKycInputData", eKycInputData);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityStarter.Companion.start(activity, intent);
    }

    public BiometricResultCallback getEKycResult() {
        return eKycResult;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getAuthToken() {
        // A null token becomes an empty string, so callers never receive null.
        if (authToken == null) return "";

        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSkippable() {
        return skippable;
    }


    // lazily created, double-checked singleton
    public static final class Companion {
        private Companion() {
        }

        public EKycManager getInstance() {
            if (EKycManager.getInstance() == null) {
                synchronized (this) {
                    // This second check, made under the lock, keeps two threads that both saw null
                    // from creating two managers; the lock is the single Companion object.
                    if (EKycManager.getInstance() == null) {
                        EKycManager.setInstance(new EKycManager());
                    }
                }
            }
            return EKycManager.getInstance();
        }
    }

    public String appName;
    public String environment;
    private String authToken;
}
