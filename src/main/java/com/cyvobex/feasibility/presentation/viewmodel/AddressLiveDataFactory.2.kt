package com.cyvobex.feasibility.presentation.viewmodel

import android.location.Address
import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new, empty MutableLiveData for geocoded addresses.
 */
val AddressLiveDataFactory: () -> MutableLiveData<Address> = { MutableLiveData() }
