package unnamed

/**
 * Turns the PID data that an RD service returned (parsed into a map by PidOptionParser) into the
 * device fields of an eKYC request: session key, PID block, HMAC, the device's ids and
 * certificate. Values the capture did not report stay null, except the data type, which is "X"
 * (XML) unless the map names another.
 */
class DeviceResponseMapper {

    fun map(response: Map<String, String>): DeviceResponse = DeviceResponse(
        sessionKey = response["Skey"],
        pidData = response["Data"],
        hmac = response["Hmac"],
        terminalCode = response["udc"] ?: response["srno"],
        providerId = response["dpId"],
        serviceId = response["rdsId"],
        serviceVersion = response["rdsVer"],
        deviceCode = response["dc"],
        deviceCertificate = response["mc"],
        modelId = response["mi"],
        certificateExpiry = response["ci"],
        dataType = response["type"] ?: "X",
        timestamp = response["ts"],
        captureType = response["fType"]
    )
}
