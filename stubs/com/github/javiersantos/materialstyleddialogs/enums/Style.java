/*
 * A stand-in for MaterialStyledDialogs (com.github.javiersantos:MaterialStyledDialogs), not the
 * library: the dialog styles that the app names.
 */
package com.github.javiersantos.materialstyleddialogs.enums;

public enum Style {
    HEADER_WITH_ICON,
    HEADER_WITH_TITLE
}
