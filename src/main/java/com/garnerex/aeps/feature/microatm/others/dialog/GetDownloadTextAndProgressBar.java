/*
 * Receives the download dialog's progress bar, then its percentage text (textView1) and status
 * text (textView2).
 */
package com.garnerex.aeps.feature.microatm.others.dialog;

import android.widget.TextView;

import com.zalmevex.apblib.view.CircularProgressBar;

public interface GetDownloadTextAndProgressBar {
    void getTextAndProgressBar(CircularProgressBar progressBar, TextView textView1, TextView textView2);
}
