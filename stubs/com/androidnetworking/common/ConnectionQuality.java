/*
 * A stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not the
 * library: the connection-quality classes that the app's callers name.
 */
package com.androidnetworking.common;

public enum ConnectionQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
