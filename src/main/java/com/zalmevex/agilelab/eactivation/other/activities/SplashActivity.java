/*
 * Launcher screen that routes the starting intent to an external-app flow, home, home menu or
 * login, once the needed runtime permissions are in place. onCreate first checks whether the
 * intent belongs to an external flow, or is a duplicate launcher start that it simply finishes. It
 * then calls requestPermissions, which either routes at once or asks for permissions and leads to
 * onRequestPermissionsResult. A denial either ends the process or sends the user to the settings
 * page, and onResume picks up that return through the openedSettings flag. launchIntent,
 * intentRouter and prefs are set in onCreate and shared by all later callbacks.
 */
package com.zalmevex.agilelab.eactivation.other.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.login.activities.LoginActivity;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppUtils2;
import unnamed.CapturingAlertDialogBuilder;
import unnamed.ExceptionReporter;
import unnamed.LegacyRoleHelper;
import unnamed.LocationPreferences;
import unnamed.OrderManager;

public class SplashActivity extends AppCompatActivity {
    /**
     * Passed to each of the three debug log calls below; static, so every instance shares it.
     */
    private static boolean logEnabled = true;

    /**
     * Created in onCreate; it classifies intents and starts the silent-login and external-app
     * flows.
     */
    private OrderManager intentRouter;
    /**
     * Kept so that later callbacks (onResume, the permission result) route the intent that started
     * this activity.
     */
    private Intent launchIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        intentRouter = new OrderManager(SplashActivity.this);

        launchIntent = getIntent();

        // The external-flow checks run first, so the duplicate check is reached only when none of
        // them matched. It returns true after finishing, which sends control to the else branch
        // and its return. Example: a launcher tap into an existing task, with all checks false,
        // makes finishIfDuplicateLauncher return true, so !true is false and onCreate returns.
        if (intentRouter.handleSafoIntent(launchIntent) || intentRouter.handleKonnectFlow(launchIntent) ||
                intentRouter.handleKonnectIntent(launchIntent) || intentRouter.handleAirtelWorkIntent(launchIntent)
                || !finishIfDuplicateLauncher()) {
            // prefs must be set before any routing, because routeIntent writes isSilentLogin. On
            // the duplicate path it stays null, but routing is never reached there.
            prefs = LocationPreferences.getInstance(SplashActivity.this, "eCaf_prefs", MODE_PRIVATE);
            requestPermissions();
        } else {
            return;
        }
        // If the layout has no tvVersion view, the resulting exception is swallowed and the splash
        // still runs.
        try {
            ((TextView) findViewById(R.id.tvVersion)).setText("Version Name:10.2.83");
        } catch (Exception ignore) {
            //Ignore
        }
    }

    /**
     * Null until onCreate gets past the duplicate-launcher check.
     */
    LocationPreferences prefs;

    /**
     * Set only by the Settings button of the denial dialog; onResume reads it and clears it.
     */
    private boolean openedSettings = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the app settings page, permissions are checked again before routing.
        if (openedSettings) {
            // Cleared first so that ordinary later resumes skip this check.
            openedSettings = false;
            if (AppUtils2.hasRequiredPermissions(this)) {
                // Same reset as the granted branch of onRequestPermissionsResult: flow state is
                // destroyed and the session is cleared before routing.
                FlowManager.getInstance().destroy();
                AppUtils2.clearSession(SplashActivity.this);
                routeIntent(launchIntent);
            } else {
                // requestPermissions shows its dialog only while the camera permission is missing;
                // otherwise it routes directly.
                requestPermissions();
            }
        }
    }

    /**
     * Returns true only after finishing a MAIN/LAUNCHER start that is not the task root. Any other
     * start returns false and continues.
     */
    private boolean finishIfDuplicateLauncher() {
        if (!isTaskRoot()) {
            // Android launched another instance of the root activity into an existing task
            //  so just quietly finish and go away, dropping the user back into the activity
            //  at the top of the stack (ie: the last state of this task)
            // Android: Kill duplicate activity of a launcher

            Intent intent = getIntent();
            String intentAction = intent.getAction();
            // The null check keeps an intent without an action from throwing.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system details page for this package in a new task; onResume detects the return
     * through openedSettings.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void routeIntent(Intent intent) {
        // Any matching external flow takes priority over the login state, so it triggers a silent
        // login even when a user is already logged in.
        if (intentRouter.handleSafoIntent(intent) || intentRouter.handleKonnectFlow(intent) ||
                intentRouter.handleKonnectIntent(intent) || intentRouter.handleAirtelWorkIntent(launchIntent)) {
            intentRouter.initiateSilentLogin();
            prefs.putBoolean("isSilentLogin", true);
        } else {
            boolean isLoggedIn = AppUtils2.isLoggedIn(this);
            if (isLoggedIn) {
                prefs.putBoolean("isSilentLogin", false);
                // Logged-in branches are checked in order: sawatch intent, then app intent, then
                // plain home. Only the plain-home branch and the logged-out branch finish this
                // activity here.
                if (intentRouter.handleSawatchIntent(intent)) {
                    // The launch intent must carry extras, because putInt is called on the
                    // returned bundle.
                    Bundle bundle = getIntent().getExtras();
                    bundle.putInt("flowId", 22);
                    // ParsedExternalAppResult must already hold a value when this branch runs.
                    bundle.putString("orderId", ParsedExternalAppResult.getValue().getOrderId());
                    AppUtils2.openHomeWithBundle(SplashActivity.this, bundle);
                } else if (intentRouter.handleAppIntent(intent)) {
                    intentRouter.handleExternalAppIntent();
                } else {
                    // Users whose roles are all legacy go to home; everyone else goes to the home
                    // menu.
                    if (new LegacyRoleHelper().isAllLegacy(SplashActivity.this)) {
                        AppUtils2.openHome(SplashActivity.this);
                    } else {
                        AppUtils2.openHomeMenu(SplashActivity.this);
                    }
                    finish();
                }
            } else {
                // Not logged in: any launch extras are forwarded to the login screen.
                openLogin(intent);
                finish();
            }
        }
    }

    private void openLogin(Intent intent) {
        Intent loginIntent = new Intent(SplashActivity.this, LoginActivity.class);
        // getExtras is null when the intent has no extras, and putExtras is skipped in that case.
        if (intent.getExtras() != null) {
            loginIntent.putExtras(intent.getExtras());
        }
        startActivity(loginIntent);
    }

    /**
     * Only the camera permission decides whether the dialog appears. The dialog cannot be
     * cancelled, so Ok is the only way forward, and it requests the full list with code 20.
     */
    private void requestPermissions() {
        if (!AppUtils2.hasCameraPermission(this)) {
            new CapturingAlertDialogBuilder(SplashActivity.this)
                    .setMessage("Please provide permission for smooth functionality of app.")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The list starts with location and camera. On Android 13 and later,
                            // notification and media-image permissions take the place of the two
                            // storage permissions.
                            ArrayList<String> permList = new ArrayList<>(Arrays.asList(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.CAMERA));

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permList.add(Manifest.permission.POST_NOTIFICATIONS);
                                permList.add(Manifest.permission.READ_MEDIA_IMAGES);
                            } else {
                                permList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                permList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                            // READ_PHONE_STATE is added when isAndroidQOrLater is false, and
                            // READ_PHONE_NUMBERS otherwise.
                            if (!AppUtils2.isAndroidQOrLater()) {
                                permList.add(Manifest.permission.READ_PHONE_STATE);
                            } else {
                                permList.add(Manifest.permission.READ_PHONE_NUMBERS);
                            }
                            // Request code 20 must match the check in onRequestPermissionsResult.
                            androidx.core.app.ActivityCompat.requestPermissions(SplashActivity.this,
                                    permList.toArray(new String[permList.size()]),
                                    20);
                        }
                    })
                    .setCancelable(false)
                    .create().show();
        } else {
            routeIntent(launchIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code go to the superclass.
        if (requestCode == 20) {
            ExceptionReporter.logDebug("eCaf", "SplashActivity >> Received response for Storage Permission", logEnabled);

            // The grantResults array is not read; AppUtils2.hasRequiredPermissions alone decides
            // whether the permissions count as granted.
            boolean isAllGranted = AppUtils2.hasRequiredPermissions(this);

            if (isAllGranted) {
                ExceptionReporter.logDebug("eCaf", "SplashActivity >> Storage Permission has been granted.", logEnabled);
                FlowManager.getInstance().destroy();
                AppUtils2.clearSession(SplashActivity.this);
                routeIntent(launchIntent);
            } else {
                ExceptionReporter.logDebug("eCaf", "SplashActivity >> Storage Permission was not granted.", logEnabled);
                // Only the image permission requested on this API level decides between the two denial paths.
                boolean showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                ? Manifest.permission.READ_MEDIA_IMAGES
                                : Manifest.permission.READ_EXTERNAL_STORAGE);

                // A rationale means the user denied without blocking future prompts. The app shows
                // a toast, finishes, kills its own process and exits.
                if (showRationale) {
                    Toast.makeText(SplashActivity.this, "Permission was not granted.", Toast.LENGTH_SHORT).show();
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } else {
                    // With no rationale (for example, a permanent denial), a dialog that cannot be
                    // cancelled offers Settings, or Cancel, which ends the process.
                    new CapturingAlertDialogBuilder(SplashActivity.this)
                            .setMessage("eActivation app cannot run because it has not been granted permission.\n\n" +
                                    "Storage permission is required to function app smoothly.\n\n" +
                                    "Go to Settings, and tap Permissions to grant permission.")
                            .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Set before leaving, so that onResume re-checks the
                                    // permissions when the user returns.
                                    openedSettings = true;
                                    openAppSettings();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                }
                            }).setCancelable(false).create().show();
                }
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
