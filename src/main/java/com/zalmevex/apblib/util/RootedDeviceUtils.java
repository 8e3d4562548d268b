/*
 * Decides whether the device looks rooted by combining several heuristics: the firmware build
 * tags, su binaries or a Superuser package at fixed paths, a lookup of su through which, and a
 * build-property emulator test that relaxes two of the checks. Callers use the single shared
 * INSTANCE and call isDeviceRooted, which runs the checks in order and stops at the first positive
 * one. The checks read only Build fields and the file system, and nothing is cached, so each call
 * repeats the work.
 */
package com.zalmevex.apblib.util;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public final class RootedDeviceUtils {
    /**
     * The private constructor makes this the only instance.
     */
    public static final RootedDeviceUtils INSTANCE = new RootedDeviceUtils();

    private RootedDeviceUtils() {}

    // Build tags of test-signed firmware
    private boolean checkRootMethod1() {
        String tags = Build.TAGS;
        // Null tags count as not rooted. The test is a substring match, so any tag string that
        // contains test-keys qualifies.
        return tags != null && tags.contains("test-keys");
    }

    // Known locations of su binaries and the Superuser app
    private boolean checkRootMethod2() {
        String[] paths = {
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su"
        };

        // Returns at the first path that exists, so the order only changes how many files are
        // probed.
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    // Asks "which" whether an su binary is on the path
    private boolean checkRootMethod3() {
        Process process = null;
        try {
            // Runs which by its absolute path rather than through a shell. If that binary is
            // absent, exec throws and the catch reports not rooted.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Any output line means which found an su. Empty output makes readLine return null,
            // which gives false.
            return (in.readLine() != null);
        } catch (Throwable t) {
            // Catching Throwable means any failure to launch or read, such as a missing binary or
            // a denied permission, is treated as not rooted.
            return false;
        } finally {
            if (process != null) {
                // Destroys the child process whether or not the read succeeded, so the process
                // does not outlive the check.
                process.destroy();
            }
        }
    }

    // Emulator detection from build properties
    private boolean isEmulator() {
        String BRAND = Build.BRAND;
        // Brand and device must both start with generic; either one alone does not count.
        if (BRAND.startsWith("generic")) {
            String DEVICE = Build.DEVICE;
            if (DEVICE.startsWith("generic")) return true;
        }

        String FINGERPRINT = Build.FINGERPRINT;
        if (FINGERPRINT.startsWith("generic") || 
            FINGERPRINT.startsWith("unknown")) return true;

        String HARDWARE = Build.HARDWARE;
        if (HARDWARE.contains("goldfish") || 
            HARDWARE.contains("ranchu")) return true;

        String MODEL = Build.MODEL;
        if (MODEL.contains("google_sdk") || 
            MODEL.contains("Emulator") ||
            MODEL.contains("Android SDK built for x86")) return true;

        String MANUFACTURER = Build.MANUFACTURER;
        if (MANUFACTURER.contains("Genymotion")) return true;

        String PRODUCT = Build.PRODUCT;
        // These are substring tests, so any product name containing sdk, vbox86p, emulator or
        // simulator returns true.
        if (PRODUCT.contains("sdk_google") ||
            PRODUCT.contains("google_sdk") ||
            PRODUCT.contains("sdk") ||
            PRODUCT.contains("sdk_x86") ||
            PRODUCT.contains("vbox86p") ||
            PRODUCT.contains("emulator") ||
            PRODUCT.contains("simulator")) return true;

        return false;
    }

    // Test-keys on a real device, the Superuser app, or su in /system/xbin on a real device
    private boolean isRooted(Context context) {
        boolean isEmulator = isEmulator();
        String buildTags = Build.TAGS;
        
        // The first clause is true only on a non-emulator whose tags contain test-keys. For
        // example, an emulator with test-keys skips it and falls through to the file checks. The
        // su file in /system/xbin is also ignored on an emulator, while the Superuser package
        // counts on any device.
        return !(isEmulator || buildTags == null || !buildTags.contains("test-keys")) ||
               new File("/system/app/Superuser.apk").exists() || 
               (!isEmulator && new File("/system/xbin/su").exists());
    }

    private boolean isrooted1() {
        return new File("/system/app/Superuser.apk").exists();
    }

    // Device counts as rooted if any of the checks reports it
    public final boolean isDeviceRooted(Context context) {
        // Evaluation short-circuits left to right, so the which process is launched only when the
        // tag check and the path check both come up negative.
        return checkRootMethod1() || 
               checkRootMethod2() || 
               checkRootMethod3() || 
               isRooted(context) || 
               isrooted1();
    }
}
