package com.zalmevex.agilelab.ekyc.view

/** A plain stand-in for the Precision scanner's capture screen (see FingerprintDeviceStandInActivity). */
class PrecisionActivity : FingerprintDeviceStandInActivity()
