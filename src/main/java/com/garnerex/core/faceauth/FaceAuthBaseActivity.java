/*
 * Supplies the two blocking dialogs that face capture screens show when the capture app is missing
 * or needs an update. In both, the positive button opens the capture app's store page and the
 * negative button just closes, and either button finishes the activity. They differ only in text:
 * the download dialog always uses the not-installed message, while the upgrade dialog shows the
 * message the caller passes.
 */
package com.garnerex.core.faceauth;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.apblib.R;
import com.garnerex.core.ActivityUtils;

public abstract class FaceAuthBaseActivity extends AppCompatActivity {
    public final void showAppDownloadDialog() {
        final FaceAuthBaseActivity activity = this;
        // The Holo light dialog theme wrapper fixes the look whatever the activity's own theme is;
        // setCancelable(false) means back presses and outside touches cannot close the dialog, so
        // only the buttons end it.
        new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)).setTitle(
                        getString(R.string.dialog_title))
                .setMessage(
                        getString(R.string.facerd_app_not_installed_msg))
                .setPositiveButton(
                        getString(R.string.btn_name_positive),
                        (dialogInterface, i) -> {
                                                                dialogInterface.dismiss();
                                                                // The https store link is tried first; the market
                                                                // scheme below serves only as a fallback.
                                                                Uri uri = Uri.parse(
                                                                        "https://play.google.com/store/apps/details?id=in.gov.uidai.facerd");
                                                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                                                        uri);
                                                                // The store page opens in a separate task that is
                                                                // not kept in history.
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                                                try {
                                                                    ActivityUtils.INSTANCE.startSecureActivity(activity,
                                                                            intent);
                                                                } catch (ActivityNotFoundException e) {
                                                                    ActivityUtils.INSTANCE.startSecureActivity(
                                                                            activity, new Intent(
                                                                                    "android.intent.action.VIEW",
                                                                                    Uri.parse(
                                                                                            "market://details?id=in.gov.uidai.facerd")));
                                                                }
                                                                // Finishing after the store launch means the capture
                                                                // screen is gone when the user comes back.
                                                                activity.finish();
                        })
                .setNegativeButton(
                        getString(R.string.btn_name_negative),
                        (dialogInterface, i) -> {
                                                                dialogInterface.dismiss();
                                                                activity.finish();
                        }).setCancelable(false).show();
    }

    /**
     * In FaceAuthActivity the message is the capture response's error info, so the capture app's
     * own text is shown.
     */
    public final void showAppUpgradeDialog(String message) {
        final FaceAuthBaseActivity activity = this;
        new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)).setTitle(
                        getString(R.string.dialog_title))
                .setMessage(message)
                .setPositiveButton(
                        getString(R.string.btn_name_positive),
                        (dialogInterface, i) -> {
                                                               dialogInterface.dismiss();
                                                               Uri uri = Uri.parse(
                                                                       "https://play.google.com/store/apps/details?id=in.gov.uidai.facerd");
                                                               Intent intent = new Intent(Intent.ACTION_VIEW,
                                                                       uri);
                                                               // Same flags and fallback as the download dialog: a
                                                               // separate task kept out of history, then the market
                                                               // link if the https link has no handler.
                                                               intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                                               try {
                                                                   ActivityUtils.INSTANCE.startSecureActivity(activity,
                                                                           intent);
                                                               } catch (ActivityNotFoundException e) {
                                                                   ActivityUtils.INSTANCE.startSecureActivity(
                                                                           activity, new Intent(
                                                                                   "android.intent.action.VIEW",
                                                                                   Uri.parse(
                                                                                           "market://details?id=in.gov.uidai.facerd")));
                                                               }
                                                               // Finishing here sends no result to
                                                               // FaceDataInterface, since the upgrade paths in
                                                               // FaceAuthActivity return before reporting.
                                                               activity.finish();
                })
                .setNegativeButton(
                        getString(R.string.btn_name_negative),
                        (dialogInterface, i) -> {
                                                               dialogInterface.dismiss();
                                                               // Declining also finishes without reporting a
                                                               // result.
                                                               activity.finish();
                }).setCancelable(false).show();
    }
}
