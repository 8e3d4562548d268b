// A stand-in for Chucker (com.github.chuckerteam.chucker), not the library: only the retention
// periods that the callers name.
package com.chuckerteam.chucker.api

class RetentionManager {
    enum class Period { ONE_HOUR, ONE_DAY, ONE_WEEK, FOREVER }
}
