// A stand-in for Chucker (com.github.chuckerteam.chucker), not the library: it keeps its settings
// and records nothing.
package com.chuckerteam.chucker.api

import android.content.Context

class ChuckerCollector(
    val context: Context,
    val showNotification: Boolean = true,
    val retentionPeriod: RetentionManager.Period = RetentionManager.Period.ONE_WEEK
)
