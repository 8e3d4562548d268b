package com.zalmevex.agilelab.eactivation.other.activities;

import com.android.postpaid_jk.activites.CameraButterflyActivity;

/**
 * The photo capture of the eCAF forms (started for a result by CameraFragmentHelper and
 * CustomMultipleImageUploader): the same capture and crop as the postpaid forms' camera, which
 * returns RESULT_OK with the photo's Uri in the "image" extra.
 */
public class CameraActivity extends CameraButterflyActivity {
}
