/*
 * Receives the button choice made in the image preview dialog.
 */
package com.zalmevex.agile.imagesyncmodule;

public interface ShowPreviewListener {
    void onResult(Result result);
}
