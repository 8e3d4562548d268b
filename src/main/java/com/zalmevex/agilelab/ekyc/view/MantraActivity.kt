package com.zalmevex.agilelab.ekyc.view

/** A plain stand-in for the Mantra scanner's capture screen (see FingerprintDeviceStandInActivity). */
class MantraActivity : FingerprintDeviceStandInActivity()
