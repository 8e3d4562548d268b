package com.cyvobex.utility

/**
 * Whether [Logger] writes to Logcat; off unless a debug session turns it on.
 */
var test: Boolean = false
