package com.zalmevex.agilelab.ekyc.view

/** A plain stand-in for the ValdaTor scanner's capture screen (see FingerprintDeviceStandInActivity). */
class ValdaTorActivity : FingerprintDeviceStandInActivity()
