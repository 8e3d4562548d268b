/*
 * Asks the user for location, background location, Bluetooth and storage runtime permissions, and
 * reports grants to a PermissionCallback that a subclass sets. Subclasses call the protected check
 * and has methods. The check methods may first show a rationale dialog, then call
 * requestPermissions with one of four request codes. onRequestPermissionsResult routes each code
 * to a per-type handler. The handler either notifies the callback or opens a dialog that leads to
 * this app's settings page. A fine-location grant also starts fused location updates on the main
 * looper; the client is made in onCreate and updates are removed in onDestroy.
 */
package com.garnerex.aeps.feature.microatm.view.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.others.callbacks.PermissionCallback;
import com.garnerex.core.ActivityUtils;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.android.gms.location.FusedLocationProviderClient;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.location.LocationCallback;

public abstract class MAtmPermissionFragment extends FragmentAPBBase {

    /**
     * Each code links a requestPermissions call to its branch in onRequestPermissionsResult, so
     * the values must stay distinct. Code 99 is shared by the fine-location request and the
     * pre-API-29 path of requestBackgroundLocationPermission.
     */
    private static final int BLUETOOTH_PERMISSION_REQUEST_CODE = 55;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 99;
    private static final int MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION = 1122;
    private static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1111;


    public static final Companion Companion = new Companion(null);
    /**
     * Gets success notifications. While it is null, results are still handled and denial dialogs
     * still appear, but success notifications are dropped, so subclasses should set it before
     * asking.
     */
    private PermissionCallback permissionCallback;
    /**
     * Stays null until onCreate, and every use checks for null first.
     */
    private FusedLocationProviderClient fusedLocationProvider;
    private final int REQUEST_EXTERNAL_PERMISSION = 1;

    /**
     * The constructor sets the intervals in milliseconds: 30 ms between fixes, 10 ms at the
     * fastest, and batches held no longer than 60 ms.
     */
    private final LocationRequest locationRequest = LocationRequest.create();

    /**
     * The fused provider delivers each batch oldest first, so the last element is the newest fix.
     * An empty batch is skipped.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            List<Location> locationList = locationResult.getLocations();
            if (!locationList.isEmpty()) {
                Location location = (Location) CollectionsKt.last(locationList);
            }

        }
    };

    /**
     * Configures the shared request before any handler can pass it to requestLocationUpdates.
     */
    public MAtmPermissionFragment() {
        locationRequest.setInterval(30L);
        locationRequest.setFastestInterval(10L);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setMaxWaitTime(60L);
    }

    /**
     * A grant result of 0 is PackageManager.PERMISSION_GRANTED, and only the first entry is read
     * because one permission was asked. Fine location is checked again because
     * requestLocationUpdates needs it; background access alone starts nothing. An empty array,
     * which Android returns when the request is interrupted, counts as a denial and opens the
     * settings dialog.
     */
    private final void backGroundPermissionResult(int[] grantResults) {
        if (!(grantResults.length == 0) && grantResults[0] == 0) {
            if (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                FusedLocationProviderClient locationClient = this.fusedLocationProvider;
                if (locationClient != null) {
                    locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, Looper.getMainLooper());
                }

                PermissionCallback callback = this.permissionCallback;
                if (callback != null) {
                    callback.onLocationPermissionSuccess();
                }
            }
        } else {
            this.permissionDeniedForever();
        }

    }

    /**
     * Only the first entry, BLUETOOTH_CONNECT, is read. BLUETOOTH_SCAN, the second one asked for,
     * is not read here.
     */
    private final void bluetoothPermissionResult(int[] grantResults) {
        if (!(grantResults.length == 0) && grantResults[0] == 0) {
            PermissionCallback callback = this.permissionCallback;
            if (callback != null) {
                callback.onBluetoothPermissionSuccess();
            }
        } else {
            this.permissionDeniedForever();
        }

    }

    /**
     * On API 30+ the first entry decides between success and the settings dialog. Below 30 the
     * array is not read, because onRequestPermissionsResult only calls this after
     * checkSelfPermission has confirmed WRITE_EXTERNAL_STORAGE.
     */
    private final void externalStroagePermissionResult(int[] grantResults) {
        if (Build.VERSION.SDK_INT >= 30) {
            if (!(grantResults.length == 0) && grantResults[0] == 0) {
                PermissionCallback callback = this.permissionCallback;
                if (callback != null) {
                    callback.onExternalPermissionSuccess();
                }
            } else {
                this.permissionDeniedForever();
            }
        } else {
            PermissionCallback callback = this.permissionCallback;
            if (callback != null) {
                callback.onExternalPermissionSuccess();
            }
        }

    }

    /**
     * Starts location updates and notifies the callback when the first entry is granted and fine
     * location is held. A granted entry without fine location held opens the settings dialog. An
     * empty or denied array leads to no action here.
     */
    private final void locationPermissionResult(int[] grantResults) {
        if (!(grantResults.length == 0) && grantResults[0] == 0) {
            if (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                FusedLocationProviderClient locationClient = this.fusedLocationProvider;
                if (locationClient != null) {
                    locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, Looper.getMainLooper());
                }

                PermissionCallback callback = this.permissionCallback;
                if (callback != null) {
                    callback.onLocationPermissionSuccess();
                }
            } else {
                this.permissionDeniedForever();
            }
        }

    }

    /**
     * Explains why location is needed; OK opens the app-details settings page. There is no cancel
     * button.
     */
    private final void navigateToLocationPermissionSetting() {
        (new AlertDialog.Builder(this.requireActivity())).setTitle(this.getString(R.string.matm_location_permission_title)).setMessage(this.getString(R.string.matm_location_permission_description)).setPositiveButton(this.getString(R.string.matm_ok), (new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                MAtmPermissionFragment.this.navigateToSettingApp();
            }
        })).create().show();
    }

    /**
     * Builds a package: URI from the host activity's package name so the settings screen opens on
     * this app's own details page. The launch goes through ActivityUtils.startSecureActivity.
     */
    private final void navigateToSettingApp() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", this.requireActivity().getPackageName(), null));
        ActivityUtils.INSTANCE.startSecureActivity(this.requireActivity(), intent);
    }


    /**
     * Shared by the denial paths of all four permission types. The dialog cannot be dismissed by
     * tapping outside it, so the user must choose Settings or Cancel.
     */
    private final void permissionDeniedForever() {
        (new AlertDialog.Builder(this.requireActivity())).setTitle(this.getString(R.string.matm_permission_required))
                .setMessage( this.getString(R.string.matm_permission_description))
                .setPositiveButton( this.getString(R.string.matm_settings), (new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package",
                                        MAtmPermissionFragment.this.requireActivity().getPackageName(), null));
                        // Launches the settings screen in a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityUtils.INSTANCE.startSecureActivity(MAtmPermissionFragment.this.requireActivity(), intent);
                    }
                })).setNegativeButton( this.getString(R.string.matm_cancel), (new DialogInterface.OnClickListener() {
                    // Cancel only dismisses the dialog, and the permission stays denied.
                    public final void onClick(DialogInterface dialog, int which) {
                    }
                })).setCancelable(false).create().show();
    }

    /**
     * On API 29+ background location is a separate permission with its own code. Below 29 it is
     * part of location access, so fine location is asked instead, and the answer goes through
     * locationPermissionResult.
     */
    private final void requestBackgroundLocationPermission() {
        if (Build.VERSION.SDK_INT >= 29) {
            String[] permissions = new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"};
            this.requestPermissions(permissions, MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION);
        } else {
            this.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, LOCATION_PERMISSION_REQUEST_CODE);
        }

    }


    /**
     * shouldShowRequestPermissionRationale is true after an earlier denial that did not block
     * future prompts. In that case a dialog explains the need before the request; otherwise the
     * request goes out directly. The permission checked by API level matches the one
     * requestWriteExternalStoragePermission asks for.
     */
    private final void requestExternalStoragePermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (this.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                (new AlertDialog.Builder(this.requireActivity())).setTitle(this.getString(R.string.matm_storage_permision_required)).setMessage( this.getString(R.string.matm_stoarage_permission_description)).setPositiveButton(this.getString(R.string.matm_ok), (new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        MAtmPermissionFragment.this.requestWriteExternalStoragePermission();
                    }
                })).create().show();
            } else {
                this.requestWriteExternalStoragePermission();
            }
        } else if (this.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            (new AlertDialog.Builder(this.requireActivity())).setTitle(this.getString(R.string.matm_storage_permision_required)).setMessage(this.getString(R.string.matm_stoarage_permission_description)).setPositiveButton(this.getString(R.string.matm_ok), (new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    MAtmPermissionFragment.this.requestWriteExternalStoragePermission();
                }
            })).create().show();
        } else {
            this.requestWriteExternalStoragePermission();
        }

    }

    /**
     * The answer arrives in onRequestPermissionsResult under code 99.
     */
    private final void requestLocationPermission() {
        String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        this.requestPermissions(permissions, LOCATION_PERMISSION_REQUEST_CODE);
    }

    /**
     * Both branches use one request code, so onRequestPermissionsResult checks the SDK level again
     * to see which permission was asked.
     */
    private final void requestWriteExternalStoragePermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
            this.requestPermissions(permissions, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        } else {
            String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            this.requestPermissions(permissions, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        }

    }

    /**
     * The check runs before the SDK test. On API 28, ACCESS_BACKGROUND_LOCATION is unknown and
     * reports denied, but SDK 28 < 29 makes the condition false, so the method returns true. On
     * 29+ without the permission it sends a request and returns false, and the outcome comes later
     * in backGroundPermissionResult.
     */
    protected final boolean checkBackgroundLocation() {
        if (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.ACCESS_BACKGROUND_LOCATION") != 0 && Build.VERSION.SDK_INT >= 29) {
            this.requestBackgroundLocationPermission();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Explains the need first if the user denied before, then asks. Either way it returns false at
     * once; the real outcome reaches onBluetoothPermissionSuccess later, and below API 31
     * requestBluetoothPermission sends nothing.
     */
    protected final boolean checkBluetoothPermission() {
        if (this.shouldShowRequestPermissionRationale("android.permission.BLUETOOTH_CONNECT")) {
            (new AlertDialog.Builder(this.requireActivity())).setTitle(this.getString(R.string.matm_bluetooth_permiossion)).setMessage(this.getString(R.string.matm_bluetooth_permission_description)).setPositiveButton(this.getString(R.string.matm_ok), (new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    MAtmPermissionFragment.this.requestBluetoothPermission();
                }
            })).create().show();
            return false;
        } else {
            this.requestBluetoothPermission();
            return false;
        }
    }

    /**
     * Fine location must be held before background location is checked. With fine location missing
     * it asks and returns false. With fine location held, the result comes from
     * checkBackgroundLocation: true on API 28, or on 29+ when background access is already held.
     */
    protected final boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            if (this.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                (new AlertDialog.Builder(this.requireActivity())).setTitle(this.getString(R.string.matm_location_permission_title)).setMessage(this.getString(R.string.matm_location_permission_description)).setPositiveButton(this.getString(R.string.matm_ok), (new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        MAtmPermissionFragment.this.requestLocationPermission();
                    }
                })).create().show();
            } else {
                this.requestLocationPermission();
            }

            return false;
        } else {
            return this.checkBackgroundLocation();
        }
    }

    protected boolean hasBackgroundPermission() {
        // Below API 29 background access comes with location access, so no separate check is
        // needed.
        return Build.VERSION.SDK_INT < 29 || ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.ACCESS_BACKGROUND_LOCATION") == 0;
    }

    protected boolean hasBluetoothPermission() {
        boolean granted = true;
        // Below API 31 the older Bluetooth permissions are granted at install, so the method
        // returns true. On 31+ both CONNECT and SCAN must be held.
        if (Build.VERSION.SDK_INT >= 31) {
            granted = ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.BLUETOOTH_CONNECT") == 0 && ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.BLUETOOTH_SCAN") == 0;
        }

        return granted;
    }

    protected boolean hasExternalStoragePermission() {
        boolean granted;
        // Checks the same permission that requestWriteExternalStoragePermission asks for at each
        // API level.
        if (Build.VERSION.SDK_INT >= 30) {
            granted = ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0;
        } else {
            granted = ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        }

        return granted;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getFusedLocationProviderClient needs a Context, which the constructor does not have, so
        // the client is made here.
        this.fusedLocationProvider = LocationServices.getFusedLocationProviderClient(this.requireContext());
    }

    @Override
    public void onDestroy() {
        FusedLocationProviderClient locationClient = this.fusedLocationProvider;
        if (locationClient != null) {
            // Stops the updates the result handlers started, so the callback no longer receives
            // fixes after the fragment is destroyed.
            locationClient.removeLocationUpdates(this.locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The real permission state is checked before the result array is read. A missing
        // BLUETOOTH_CONNECT goes straight to the settings dialog.
        if (requestCode == BLUETOOTH_PERMISSION_REQUEST_CODE) {
            if (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.BLUETOOTH_CONNECT") == 0) {
                this.bluetoothPermissionResult(grantResults);
            } else {
                this.permissionDeniedForever();
            }
        } else if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Fine location held sends the result to locationPermissionResult; if it is still
            // missing, no dialog is shown.
            if (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                this.locationPermissionResult(grantResults);
            }
        } else if (requestCode == EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE) {
            // Storage has three outcomes: granted goes to the result handler; a denial that still
            // allows prompting asks again through the rationale dialog; a denial with "don't ask
            // again" shows a dialog whose OK opens app settings.
            if (Build.VERSION.SDK_INT >= 30) {
                if (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    this.externalStroagePermissionResult(grantResults);
                } else if (this.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    this.requestStoragePermission();
                } else {
                    (new AlertDialog.Builder(this.requireActivity())).setTitle(this.getString(R.string.matm_storage_permision_required)).setMessage( this.getString(R.string.matm_stoarage_permission_description)).setPositiveButton(this.getString(R.string.matm_ok), (new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            ActivityUtils.INSTANCE.startSecureActivity(MAtmPermissionFragment.this.requireActivity(), new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", MAtmPermissionFragment.this.requireActivity().getPackageName(), null)));
                        }
                    })).create().show();
                }
            } else if (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                this.externalStroagePermissionResult(grantResults);
            } else if (this.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                this.requestStoragePermission();
            } else {
                (new AlertDialog.Builder(this.requireActivity())).setTitle(this.getString(R.string.matm_storage_permision_required)).setMessage(this.getString(R.string.matm_stoarage_permission_description)).setPositiveButton(this.getString(R.string.matm_ok), (new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        ActivityUtils.INSTANCE.startSecureActivity(MAtmPermissionFragment.this.requireActivity(), new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", MAtmPermissionFragment.this.requireActivity().getPackageName(), null)));
                    }
                })).create().show();
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION) {
            // Background results go straight to their handler, which reads the array itself.
            this.backGroundPermissionResult(grantResults);
        }

    }

    /**
     * Below API 31 nothing is requested, so no result comes back and the callback is not notified.
     */
    public final void requestBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= 31) {
            String[] permissions = new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
            this.requestPermissions(permissions, BLUETOOTH_PERMISSION_REQUEST_CODE);
        }

    }

    @SuppressLint({"ShowToast"})
    public void showPermissionBar( View view,  String message, View.OnClickListener listener) {
        // Throws NullPointerException on a null message.
        Intrinsics.checkNotNull(message);
        // The final setDuration(5000) replaces LENGTH_INDEFINITE, so the bar hides after five
        // seconds unless its OK action is tapped first.
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(this.getString(R.string.matm_ok), listener)
                .setDuration(5000)
                .show();
    }

    private final void showExternalStoragePermissionSnakeBar(String message) {
        // Shows the same settings dialog used for every other denial.
        this.permissionDeniedForever();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    protected final PermissionCallback getPermissionCallback() {
        return this.permissionCallback;
    }

    protected boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    /**
     * Subclasses can start storage here, and onRequestPermissionsResult calls it to ask again
     * after a denial that still allows prompting.
     */
    protected final void requestStoragePermission() {
        this.requestExternalStoragePermission();
    }

    /**
     * Set this before any check method runs so success notifications from
     * onRequestPermissionsResult reach the subclass.
     */
    protected final void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
