package com.zalmevex.agilelab.eactivation.other.activities;

import com.android.postpaid_jk.activites.QRScannerButterflyActivity;

/**
 * The QR scanner of the eCAF forms: the same full-screen scanner as the postpaid forms' one,
 * returning the decoded text as "qrdata" with RESULT_OK (the "isAadhaar" extra tells it that an
 * Aadhaar QR code is read).
 */
public class QRScannerActivity extends QRScannerButterflyActivity {
}
