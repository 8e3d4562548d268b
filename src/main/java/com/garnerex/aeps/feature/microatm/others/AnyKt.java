package com.garnerex.aeps.feature.microatm.others;

import kotlin.jvm.internal.Intrinsics;

final public class AnyKt {
    /**
     * Returns the object's simple class name, cut to at most 23 characters, for use as a log tag.
     */
    public static final String getTAG(Object receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        String tag = receiver.getClass().getSimpleName();
        // Names longer than 23 characters are cut; for example, a 30-character simple name keeps
        // its first 23 characters.
        tag = tag.length() > 23 ? tag.substring(0, 23) : tag;
        Intrinsics.checkNotNullExpressionValue(tag, "tag");
        return tag;
    }
}
