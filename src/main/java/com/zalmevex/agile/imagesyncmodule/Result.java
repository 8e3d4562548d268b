/*
 * Choices a user can make in the image preview dialog.
 */
package com.zalmevex.agile.imagesyncmodule;

public enum Result {
    ACCEPT,RETAKE,WHITE_BG;
}
