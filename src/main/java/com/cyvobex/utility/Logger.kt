package com.cyvobex.utility

import android.util.Log

/**
 * Global Logger class for writing logs to Logcat.
 * [debug] prints debug logs.
 * [error] prints error logs.
 * [verbose] prints verbose logs.
 */
class Logger {
    /**
     * Every method writes to Logcat only while test is true. When no tag is passed, each one uses
     * "TAG".
     */
    companion object {
        fun debug(tag: String = "TAG", text: String) {
            if (test) {
                Log.d(tag, "" + text)
            }
        }

        fun error(tag: String = "TAG", text: String) {
            if (test) {
                Log.e(tag, "" + text)
            }
        }

        fun verbose(tag: String = "TAG", text: String) {
            if (test) {
                Log.v(tag, "" + text)
            }
        }


        fun info(tag: String = "TAG", text: String) {
            if (test) {
                Log.i(tag, "" + text)
            }
        }

    }
}
