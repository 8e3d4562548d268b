/*
 * Turns a camel-case identifier into space-separated words with the first letter upper-cased, e.g.
 * "maxRetryCount" becomes "Max Retry Count".
 */
package com.cyvobex.utility;

import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final  class TextUtilsKt {

    public static final String fromJavaIdentifierToDisplayableString(String identifier) {
        // Null input throws before any splitting.
        Intrinsics.checkNotNullParameter(identifier, "<this>");

        // Split before every upper-case letter
        Pattern pattern = Pattern.compile("(?=\\p{Lu})");
        Intrinsics.checkNotNullExpressionValue(pattern, "pattern");
        // The zero-width lookahead splits without removing any letters, so each capital starts a
        // new piece: "URLPath" gives U, R, L and Path.
        Iterable parts = StringsKt.split(identifier, pattern, 0);
        Iterator iterator = parts.iterator();
        String name = "";

        while(iterator.hasNext()) {
            // Each piece gets a trailing space, and an empty piece adds only a space. The trim
            // below removes any such spaces at the ends.
            name = name + (String) iterator.next() + " ";
        }

        // Trim leading and trailing characters <= ' '
        int endIndex = name.length() - 1;
        int startIndex = 0;
        boolean startFound = false;
        while (startIndex <= endIndex) {
            boolean isBlank = Intrinsics.compare(name.charAt(startFound ? endIndex : startIndex), 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    startIndex++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                endIndex--;
            }
        }
        name = name.subSequence(startIndex, endIndex + 1).toString();

        // Empty input ends here as "" and skips capitalisation. A leading digit or capital is left
        // as it is.
        if (!name.isEmpty() && Character.isLowerCase(name.charAt(0))) {
            char firstChar = Character.toUpperCase(name.charAt(0));
            String rest = name.substring(1, name.length());
            Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String…ing(startIndex, endIndex)");
            name = firstChar + rest;
        }

        return name;
    }
}
