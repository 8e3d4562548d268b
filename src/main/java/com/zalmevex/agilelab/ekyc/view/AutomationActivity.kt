package com.zalmevex.agilelab.ekyc.view

/** A plain stand-in for the Automation scanner's capture screen (see FingerprintDeviceStandInActivity). */
class AutomationActivity : FingerprintDeviceStandInActivity()
