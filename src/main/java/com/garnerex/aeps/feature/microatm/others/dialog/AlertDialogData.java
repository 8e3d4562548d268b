package com.garnerex.aeps.feature.microatm.others.dialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * header, message and button1 are required, and the is...Initialize methods report whether they
 * are set. button2 and button3 are optional and may stay null.
 */
final public class AlertDialogData {
    public String header;

    public String message;

    public String button1;

    private String button2;

    private String button3;

    public final void setHeader(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.header = str;
    }

    public final String getHeader() {
        String str = this.header;
        // When header was never set, this falls through to Intrinsics.w. Check isHeaderInitialize first
        // if the header may be unset.
        if (str != null) {
            return str;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("header");
            return null;
        }
    }

    public final void setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.message = str;
    }

    public final String getMessage() {
        String str = this.message;
        if (str != null) {
            return str;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            return null;
        }
    }

    public final void setButton1(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.button1 = str;
    }

    public final String getButton1() {
        String str = this.button1;
        if (str != null) {
            return str;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("button1");
            return null;
        }
    }

    public final void setButton2(String str) {
        this.button2 = str;
    }

    public final String getButton2() {
        return this.button2;
    }

    public final void setButton3(String str) {
        this.button3 = str;
    }

    public final String getButton3() {
        return this.button3;
    }

    /**
     * These checks read the fields directly, so a required field can be tested without calling its
     * getter.
     */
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
