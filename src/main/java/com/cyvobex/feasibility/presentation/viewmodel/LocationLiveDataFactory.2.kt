package com.cyvobex.feasibility.presentation.viewmodel

import android.location.Location
import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new, empty MutableLiveData for device locations.
 */
val LocationLiveDataFactory: () -> MutableLiveData<Location> = { MutableLiveData() }
