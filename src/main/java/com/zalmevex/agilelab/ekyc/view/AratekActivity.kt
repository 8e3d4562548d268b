package com.zalmevex.agilelab.ekyc.view

/** A plain stand-in for the Aratek scanner's capture screen (see FingerprintDeviceStandInActivity). */
class AratekActivity : FingerprintDeviceStandInActivity()
