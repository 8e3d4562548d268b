/*
 * Mutable holder of the text for an alert dialog: a header, a message and up to three button
 * labels. Header, message and button1 are required: their setters reject null, and their getters
 * throw when the value was never set. The three is...Initialize methods report whether each is set
 * without throwing. button2 and button3 are optional and may stay null.
 */
package com.garnerex.aeps.feature.microatm.others.dialog;

import kotlin.jvm.internal.Intrinsics;

final public class AlertDialogData {
    /**
     * Public, so assigning it directly skips the setter's null check and can leave it null again.
     */
    public String header;

    public String message;

    public String button1;

    /**
     * Null means CustomAlertDialog adds no negative button; button3 works the same way for the
     * neutral button.
     */
    private String button2;

    private String button3;

    public final void setHeader(String header) {
        Intrinsics.checkNotNullParameter(header, "<set-?>");
        this.header = header;
    }

    public final String getHeader() {
        String header = this.header;
        // When header was never set, this falls through to
        // Intrinsics.throwUninitializedPropertyAccessException. Check isHeaderInitialize first if
        // the header may be unset.
        if (header != null) {
            return header;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("header");
            return null;
        }
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    /**
     * Throws like getHeader when the message is unset; isBodyInitialize checks this first.
     */
    public final String getMessage() {
        String message = this.message;
        if (message != null) {
            return message;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            return null;
        }
    }

    public final void setButton1(String button1) {
        Intrinsics.checkNotNullParameter(button1, "<set-?>");
        this.button1 = button1;
    }

    /**
     * Throws when button1 is unset; isButton1Initialize checks this first.
     */
    public final String getButton1() {
        String button1 = this.button1;
        if (button1 != null) {
            return button1;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("button1");
            return null;
        }
    }

    public final void setButton2(String button2) {
        this.button2 = button2;
    }

    public final String getButton2() {
        return this.button2;
    }

    public final void setButton3(String button3) {
        this.button3 = button3;
    }

    public final String getButton3() {
        return this.button3;
    }

    public final boolean isHeaderInitialize() {
        return this.header != null;
    }

    public final boolean isBodyInitialize() {
        return this.message != null;
    }

    public final boolean isButton1Initialize() {
        return this.button1 != null;
    }
}
