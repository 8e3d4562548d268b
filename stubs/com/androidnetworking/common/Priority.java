/*
 * A stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not the
 * library: the request priorities that the app's callers name.
 */
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
