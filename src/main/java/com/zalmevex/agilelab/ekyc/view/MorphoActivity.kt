package com.zalmevex.agilelab.ekyc.view

/** A plain stand-in for the Morpho scanner's capture screen (see FingerprintDeviceStandInActivity). */
class MorphoActivity : FingerprintDeviceStandInActivity()
