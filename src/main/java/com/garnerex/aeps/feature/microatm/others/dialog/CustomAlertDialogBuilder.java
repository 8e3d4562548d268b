/*
 * Fluent builder that fills one AlertDialogData and checks the required fields on build. Each
 * setter rejects null and returns the builder, and calling the same setter twice keeps the last
 * value.
 */
package com.garnerex.aeps.feature.microatm.others.dialog;

import kotlin.jvm.internal.Intrinsics;

final public class CustomAlertDialogBuilder {
    private final AlertDialogData alertDialogData = new AlertDialogData();

    /**
     * Checks header, then body, then button1, and throws a RuntimeException for the first one
     * missing; for example header("A").button1("OK").build() fails on the body. It returns the
     * same instance each time, so setter calls made after build also change objects already
     * returned.
     */
    public final AlertDialogData build() {
        if (!this.alertDialogData.isHeaderInitialize()) {
            throw new RuntimeException("Header is not passed in CustomAlertDialogBuilder");
        } else if (!this.alertDialogData.isBodyInitialize()) {
            throw new RuntimeException("Body is not passed CustomAlertDialogBuilder");
        } else if (!this.alertDialogData.isButton1Initialize()) {
            throw new RuntimeException("Please pass at least one single button as a perameter");
        }
        return this.alertDialogData;
    }

    public final CustomAlertDialogBuilder header(String header) {
        Intrinsics.checkNotNullParameter(header, "header");
        this.alertDialogData.setHeader(header);
        return this;
    }

    public final CustomAlertDialogBuilder body(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.alertDialogData.setMessage(message);
        return this;
    }

    public final CustomAlertDialogBuilder button1(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.alertDialogData.setButton1(text);
        return this;
    }

    public final CustomAlertDialogBuilder button2(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.alertDialogData.setButton2(text);
        return this;
    }

    public final CustomAlertDialogBuilder button3(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.alertDialogData.setButton3(text);
        return this;
    }
}
