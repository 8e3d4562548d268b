/*
 * Callback contract that reports a boolean status together with a path string.
 */
package com.zalmevex.agile.imagesyncmodule.imageProcessor;

public interface ShowPreviewListenerV2 {
    void onResult(boolean status, String path);
}
