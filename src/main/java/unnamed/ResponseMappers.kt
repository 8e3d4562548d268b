/*
 * Turns network response objects from the KYC and cart services into the domain models the app
 * uses, as stateless top-level extension functions. Each converter first checks the response's own
 * success signal: a string code such as "200", an integer httpStatusCode, or a service-specific
 * code. On failure it throws GenericException with the server's message, or a fixed fallback text.
 * The largest converter, toPrerequisitePlanDataForKyc, walks untyped Gson LinkedTreeMap data by
 * key and casts each value. The small helpers near the end of the file build the country, relation
 * and visa lists for toStaticKycConfiguration.
 */
package unnamed

import com.cyvobex.cart_common.TASK
import com.cyvobex.cart_common.domain.sharedmodels.GSTTaskClob
import com.cyvobex.kyc.data.models.BroadBandPinCodeResponse
import com.cyvobex.kyc.data.models.CafGenResponseWrapper
import com.cyvobex.kyc.data.models.CountryData
import com.cyvobex.kyc.data.models.DedupeResponse
import com.cyvobex.kyc.data.models.DedupeResult
import com.cyvobex.kyc.data.models.DslConfigurationResponse
import com.cyvobex.kyc.data.models.GstStateCodeResponse
import com.cyvobex.kyc.data.models.ImageUploadResponse
import com.cyvobex.kyc.data.models.ImageUploadResult
import com.cyvobex.kyc.data.models.OCRResponse
import com.cyvobex.kyc.data.models.OperatorInfoResponse
import com.cyvobex.kyc.data.models.OtpResponse
import com.cyvobex.kyc.data.models.PincodeWrapper
import com.cyvobex.kyc.data.models.PlanDetailsForKycResponse
import com.cyvobex.kyc.data.models.PosImageValidationResponse
import com.cyvobex.kyc.data.models.PosImageValidationResult
import com.cyvobex.kyc.data.models.PostPaidPinCodeResponse
import com.cyvobex.kyc.data.models.PostpaidConfigurationResponse
import com.cyvobex.kyc.data.models.PrepaidPlanDetailsResponse
import com.cyvobex.kyc.data.models.Result
import com.cyvobex.kyc.data.models.StaticDataResponseBean
import com.cyvobex.kyc.data.models.TariffDetailResponse
import com.cyvobex.kyc.data.models.TariffDetails
import com.cyvobex.kyc.data.models.Task
import com.cyvobex.kyc.data.models.VisaData
import com.cyvobex.kyc.data.models.WhiteBGImageUploadResponse
import com.cyvobex.kyc.data.models.WhiteBGImageUploadResult
import com.cyvobex.kyc.data.models.reverification.VerifyMsisdnResponse
import com.cyvobex.kyc.data.models.reverification.VerifyNumberResult
import com.cyvobex.kyc.domain.models.Address
import com.cyvobex.kyc.domain.models.ChildCartSubItemDetails
import com.cyvobex.kyc.domain.models.ChildSubItemPlanDetails
import com.cyvobex.kyc.domain.models.CountryDetails
import com.cyvobex.kyc.domain.models.KycConfigurationData
import com.cyvobex.kyc.domain.models.OtpResult
import com.cyvobex.kyc.domain.models.PinCodeData
import com.cyvobex.kyc.domain.models.PinCodeDetails
import com.cyvobex.kyc.domain.models.PlanDetails
import com.cyvobex.kyc.domain.models.PrerequisitePlanDataForKyc
import com.cyvobex.kyc.domain.models.ProofDocData
import com.cyvobex.networking.helpers.GenericException
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

// Pure DTO -> Domain converters.

// ---- StaticDataResponseBean -> KycConfigurationData -----------------------
fun StaticDataResponseBean.toStaticKycConfiguration(): KycConfigurationData {
    // A null status makes status?.code null, and null.equals("200", true) is false, so a missing
    // status throws just like a non-200 code.
    if (!status?.code.equals("200", true)) throw GenericException(status?.message ?: "Something went wrong. Please try again.")
    result ?: throw GenericException(status?.message ?: "Something went wrong. Please try again.")
    val poa = ArrayList<ProofDocData>(); val poi = ArrayList<ProofDocData>(); val poaWithFn = ArrayList<ProofDocData>()
    val operatorNames = ArrayList<String>()
    val paymentModes = ArrayList<String>()
    // Every proof-of-address item goes into poa; an item whose id equals "Passport", ignoring
    // case, is also copied into poaWithFn.
    result!!.poaList.forEach { if ("Passport".equals(it.id, true)) poaWithFn.add(ProofDocData(it)); poa.add(ProofDocData(it)) }
    result!!.poiList.forEach { poi.add(ProofDocData(it)) }
    // Operator names keep only the text before the first underscore, so "ABC_XYZ" becomes "ABC". A
    // name without an underscore is kept whole, and a null name becomes "".
    result!!.operatorLov?.forEach { operatorNames.add(if (it.operatorName != null && it.operatorName!!.contains("_")) it.operatorName!!.split("_")[0] else (it.operatorName ?: "")) }
    // The arguments are positional. Here the fifth list is empty and paymentModes is also empty,
    // because nothing in this mapper fills it.
    val kycData = KycConfigurationData(
        result!!.countries.toCountryDetails(),
        poa, poi, poaWithFn,
        ArrayList(),
        paymentModes, null, null,
        result!!.relationList.toRelationValues(),
        ArrayList(result!!.careOf),
        result!!.properties,
        toVisaDataList(ArrayList(result!!.visaList)),
        ArrayList(result!!.profession),
        result!!.customerDeclaration,
        result!!.properties.getNonAadhaarPosOtpMessage()
    )
    // relationList and operatorList are set after construction because the constructor call does
    // not take them.
    kycData.relationList = result!!.relationList
    kycData.operatorList = operatorNames
    return kycData
}

// ---- DSL configuration -> KycConfigurationData ----------------------------
fun DslConfigurationResponse.toKycConfigurationData(): KycConfigurationData {
    // Only a null result is rejected here; the status code itself is never compared.
    if (result == null) throw GenericException(status?.message ?: "Something went wrong. Please try again.")
    val poaList = ArrayList<ProofDocData>(); val poiList = ArrayList<ProofDocData>()
    val bills = ArrayList<String>(); val payModes = ArrayList<String>()
    // The eighth ProofDocData argument is fixed to false here. The postpaid mapper passes the
    // item's allowedForFnCustomer flag in that slot instead.
    if (poaPoiData != null && poaPoiData!!.containsKey("poaList"))
        poaPoiData!!["poaList"]?.forEach { poaList.add(ProofDocData(it.id, it.name, it.issueAuthority, it.minLength, it.ocrScannable, it.eligibleForBoth, it.scannable, false, it.rentAgreementType, it.maxLength, it.customerType)) }
    if (poaPoiData != null && poaPoiData!!.containsKey("poiList"))
        poaPoiData!!["poiList"]?.forEach { poiList.add(ProofDocData(it.id, it.name, it.issueAuthority, it.minLength, it.ocrScannable, it.eligibleForBoth, it.scannable, false, it.rentAgreementType, it.maxLength, it.customerType)) }
    val configResponse  = result?.configResponse
    val mapAccuracy: String?
    val activationFee: String?
    val otpSms: String?
    if (result != null && configResponse != null) {
        if (configResponse.containsKey("BILL_PLAN_TYPE")) {
            // The value is split on commas with no trimming. "A,B" gives "A" and "B", "A, B" gives
            // "A" and " B", and an empty string gives one empty entry.
            val split = (configResponse["BILL_PLAN_TYPE"] as String?)?.split(",")
            split?.forEach { bills.add(it) }
        }
        if (configResponse.containsKey("PAYMENT_MODE")) {
            val split = (configResponse["PAYMENT_MODE"] as String?)?.split(",")
            split?.forEach { payModes.add(it) }
        }
        // A missing key and a key mapped to null both leave these values null.
        mapAccuracy = if (configResponse.containsKey("MAP_ACCURACY")) (configResponse["MAP_ACCURACY"] as String?) else null
        activationFee = if (configResponse.containsKey("ACTIVATION_FEE")) (configResponse["ACTIVATION_FEE"] as String?) else null
        otpSms = if (configResponse.containsKey("OTP_SMS")) (configResponse["OTP_SMS"] as String?) else null
    } else {
        mapAccuracy = null; activationFee = null; otpSms = null
    }
    // MIN_DOCUMENTS "2" becomes 2, and a missing key gives null. A non-numeric value makes
    // Integer.parseInt throw NumberFormatException out of this mapper.
    return KycConfigurationData(
        null, poaList, poiList, null, bills, payModes,
        mapAccuracy, activationFee, null, null, null, null, null, null, otpSms,
        result?.configResponse?.get("MIN_DOCUMENTS")?.let { Integer.parseInt(it) },
        result?.configResponse?.get("MAX_DOCUMENTS")?.let { Integer.parseInt(it) }
    )
}

// ---- Postpaid configuration -> KycConfigurationData -----------------------
fun PostpaidConfigurationResponse.toPostpaidKycConfiguration(isReverifyJourney: Boolean = false): KycConfigurationData {
    // Any HTTP status other than 200 throws before any lists are built.
    if (httpStatusCode != 200) throw GenericException(errorResponse?.description ?: "Something went wrong. Please try again.")
    val poa = ArrayList<ProofDocData>(); val poi = ArrayList<ProofDocData>(); val poaWithFn = ArrayList<ProofDocData>()
    val operatorNames = ArrayList<String>()
    val lov2Names = ArrayList<String>(); val lov3Names = ArrayList<String>()
    var declarationMessage: String? = null
    // In the reverify journey, the proof lists come only from commonPoaPoiResponse, and its data,
    // poa and poi must all be present. Outside this journey, they come from the "5" and "4" LOV
    // keys below. The two sources are never mixed.
    if (isReverifyJourney) {
        if (commonPoaPoiResponse?.data == null || commonPoaPoiResponse!!.data!!.poa == null || commonPoaPoiResponse!!.data!!.poi == null)
            throw GenericException(commonPoaPoiResponse?.message ?: "Something went wrong. Please try again.")
        commonPoaPoiResponse!!.data!!.poa.forEach {
            if (it.allowedForFnCustomer) poaWithFn.add(ProofDocData(it.id, it.name, it.issueAuthority, it.minLength, it.ocrScannable, it.eligibleForBoth, it.scannable, it.allowedForFnCustomer))
            poa.add(ProofDocData(it.id, it.name, it.issueAuthority, it.minLength, it.ocrScannable, it.eligibleForBoth, it.scannable, it.allowedForFnCustomer))
        }
        commonPoaPoiResponse!!.data!!.poi.forEach {
            poi.add(ProofDocData(it.id, it.name, it.issueAuthority, it.minLength, it.ocrScannable, it.eligibleForBoth, it.scannable, it.allowedForFnCustomer))
        }
        // The declaration text is read only in the reverify journey, so commonKycConsentText stays
        // null otherwise.
        declarationMessage = commonPoaPoiResponse!!.data!!.otherProperties?.get("declarationMessage") as String?
    }
    if (successResponse != null) {
        if (successResponse!!.siebelMasterLOvs != null) {
            // Keys "5" and "4" fill the proof lists only outside reverify. Keys "2" and "3" are
            // read in both journeys.
            if (!isReverifyJourney) {
                if (successResponse!!.siebelMasterLOvs!!.containsKey("5")) {
                    successResponse!!.siebelMasterLOvs!!["5"]?.forEach {
                        if (it.isAllowedForFnCustomer) poaWithFn.add(ProofDocData(it.id, it.name, it.issuingAuthority, it.minLength, it.ocrScan, it.eligibleForBoth, it.scannable, it.isAllowedForFnCustomer))
                        poa.add(ProofDocData(it.id, it.name, it.issuingAuthority, it.minLength, it.ocrScan, it.eligibleForBoth, it.scannable, it.isAllowedForFnCustomer))
                    }
                }
                if (successResponse!!.siebelMasterLOvs!!.containsKey("4")) {
                    successResponse!!.siebelMasterLOvs!!["4"]?.forEach {
                        poi.add(ProofDocData(it.id, it.name, it.issuingAuthority, it.minLength, it.ocrScan, it.eligibleForBoth, it.scannable, it.isAllowedForFnCustomer))
                    }
                }
            }
            if (successResponse!!.siebelMasterLOvs!!.containsKey("2")) {
                successResponse!!.siebelMasterLOvs!!["2"]?.forEach { lov2Names.add(it.name) }
            }
            if (successResponse!!.siebelMasterLOvs!!.containsKey("3")) {
                successResponse!!.siebelMasterLOvs!!["3"]?.forEach { lov3Names.add(it.name) }
            }
        }
    }
    // Country names are the map keys, sorted in case-sensitive natural order, so "Zambia" sorts
    // before "india". When countryDetailsMap is absent, the first constructor argument is null.
    val c = successResponse?.countryDetailsMap?.let { map ->
        val cl = ArrayList<String>()
        map.forEach { cl.add(it.key) }
        cl.sort()
        CountryDetails(cl, map)
    }
    // The operator names are trimmed the same way as in toStaticKycConfiguration: the text up to
    // the first underscore, or "" for null.
    successResponse?.operatorLov?.forEach {
        operatorNames.add(if (it.operatorName != null && it.operatorName!!.contains("_")) it.operatorName!!.split("_")[0] else (it.operatorName ?: ""))
    }
    // When successResponse is null, this still returns a configuration. The proof lists are then
    // the reverify ones, or empty, and the response-backed fields are null.
    val kycData = KycConfigurationData(
        c, poa, poi, poaWithFn, lov2Names,
        successResponse?.paymentModes, null, null,
        successResponse?.alternateNumberRelationTypes,
        successResponse?.careOfTags, successResponse?.tncDeclarations,
        successResponse?.visaList, lov3Names,
        successResponse?.customerOtpTnc, successResponse?.smsTemplatePOS
    )
    kycData.operatorList = operatorNames
    kycData.commonKycConsentText = declarationMessage
    return kycData
}

/**
 * Maps an OTP response to an OtpResult whose status is normalized to "200" on success.
 */
fun OtpResponse.toOtpResult(): OtpResult {
    val otpStatus = status
    if (otpStatus != null) {
        // "otp-success001" and "otp-success002" match ignoring case, but "200" must match exactly.
        // So "OTP-SUCCESS001" gives status "200", while "FAIL" keeps "FAIL" and a null code
        // becomes "500".
        return if (otpStatus.code.equals("otp-success001", true) || otpStatus.code.equals("otp-success002", true) || otpStatus.code == "200") {
            OtpResult().apply { this.status = "200"; message = otpStatus.message }
        } else OtpResult().apply { this.status = otpStatus.code ?: "500"; message = otpStatus.message }
    }
    // A response with no status becomes "500" with no message and never throws.
    return OtpResult().apply { this.status = "500" }
}

/**
 * Flattens a state-to-cities map into a list of city names plus per-city details.
 */
fun BroadBandPinCodeResponse.toBroadBandPinCodeData(): PinCodeData {
    if (result != null) {
        val details = HashMap<String, PinCodeDetails>()
        val pinCodes = ArrayList<String>()
        // Each key is a state and its value lists the cities. Entries with a null city are
        // skipped. A city name that appears under two states is added to pinCodes twice, while
        // details keeps only the later state.
        result!!.validatePincode?.forEach { pincodeMap ->
            val state = pincodeMap.key
            pincodeMap.value.forEach { validatePinCodeModel ->
                validatePinCodeModel.city?.let {city ->
                    pinCodes.add(city)
                    details[city] = PinCodeDetails(state, city, null, null, validatePinCodeModel.feasible)
                }
            }
        }
        // The local val shadows the nullable property so the fields below can be read without
        // further null checks.
        val result = result!!
        return PinCodeData(pinCodes, details, result.outstation, result.servicable, result.gstOutStation, result.message)
    } else {
        throw GenericException(status?.message ?: "Something went wrong. Please try again.")
    }
}

/**
 * Builds pin code data from a postpaid response, failing on a non-200 status or a missing success
 * body.
 */
fun PostPaidPinCodeResponse.toPostPaidPinCodeData(): PinCodeData {
    if (httpStatusCode != 200) throw GenericException(errorResponse?.description ?: "Something went wrong. Please try again.")
    if (successResponse != null) {
        val details = HashMap<String, PinCodeDetails>()
        val cities = ArrayList<String>()
        successResponse!!.pinCodeList.forEach {
            cities.add(it.cityName)
            // A repeated cityName adds a second list entry but overwrites the earlier details
            // entry.
            details["${it.cityName}"] = PinCodeDetails(it.stateName, it.cityName, it.district, it.stateId)
        }
        return PinCodeData(cities, details, successResponse!!.outstation)
    } else {
        throw GenericException(errorResponse?.description ?: "Something went wrong. Please try again.")
    }
}

// ---- Plan details for KYC -> PrerequisitePlanDataForKyc -------------------
@Suppress("UNCHECKED_CAST")
fun PlanDetailsForKycResponse.toPrerequisitePlanDataForKyc(gson: Gson): PrerequisitePlanDataForKyc {
    // Reads the cart item's plan data map key by key. Each "as Type?" cast accepts null or that
    // exact type and throws ClassCastException for any other type. Gson parses JSON numbers inside
    // LinkedTreeMap as Double, so prices are cast to Double.
    if (status != 200 || data == null) throw GenericException(message ?: "Something went wrong. Please try again.")
    val planData = data!!
    val kyc = PrerequisitePlanDataForKyc()
    val subServiceName = planData["subServiceName"] as String?
    kyc.onlineKycEnabled = planData["onlineKycEnabled"] as Boolean?
    kyc.leadId = planData["leadId"] as String?
    kyc.eid = planData["eid"] as String?
    kyc.cafNumber = planData["cafNumber"] as String?
    kyc.planDescription = planData["planDescription"] as String?
    kyc.discount = planData["discount"] as String?
    val planDetailsMap = planData["planDetails"] as LinkedTreeMap<String, Any?>?
    if (planDetailsMap != null) {
        try {
            // The map is serialized back to JSON and parsed as PlanDetails. Any failure leaves
            // planDetails null, which also skips the backfill block below.
            kyc.planDetails = gson.fromJson(gson.toJson(planDetailsMap), PlanDetails::class.java)
        } catch (e: Exception) {
            // planDetails stays unset when the map cannot be parsed
        }
    }
    kyc.customerName = planData["customerName"] as String?
    kyc.serviceSubType = subServiceName
    kyc.planName = planDetailsMap?.get("planName") as String?
    kyc.planPrice = planDetailsMap?.get("price") as String? ?: (planData["itemPrice"] as Double?)?.toString() ?: "0"
    kyc.planId = planDetailsMap?.get("planCode") as String?
    kyc.isJk10 = planDetailsMap?.get("isAdvanceRentailPlan") as Boolean? ?: false
    kyc.organizationName = planDetailsMap?.get("organizationName") as String?
    if (kyc.planDetails != null) {
        if (kyc.planDetails?.planName == null) {
            kyc.planDetails?.planName = planData["planName"] as String? ?: kyc.planDetails?.plan?.servicePlanName
        }
        if (kyc.planName == null) {
            kyc.planName = kyc.planDetails?.planName
        }
        if (kyc.planDetails?.planCode == null) {
            kyc.planDetails?.planCode = planData["planId"] as String?
        }
        if (kyc.planDetails?.price == null) {
            kyc.planDetails?.price = (planData["itemPrice"] as Double?)?.toString()
        }
    }
    // This value can be overridden later by the COIP branch.
    kyc.parentId = planDetailsMap?.get("parentAccountNumber") as String?

    val parent = planData["parent"] as LinkedTreeMap<String, Any?>?
    val parentServiceName = parent?.get("serviceName") as String?
    val parentSubServiceName = parent?.get("subServiceName") as String?
    if (parentServiceName != null) {
        // The service name compare ignores case, but the SOFT_BUNDLE compare does not, and a null
        // sub-service counts as not equal. When the condition fails, isHome is left as it was.
        if (parentServiceName.equals(ServiceType.HOME.serviceType, true) && !parentSubServiceName.equals(ServiceSubType.SOFT_BUNDLE.serviceSubType)) {
            kyc.isHome = true
        }
    }
    val parentPlanDetails = parent?.get("planDetails") as LinkedTreeMap<String, Any?>?
    val parentConnectionType = parent?.get("connectionType") as String? ?: ""
    // Parent tasks are read only for NEW, MNP and P2P parents, matched ignoring case. A missing
    // connectionType becomes "", which skips this block.
    if ("NEW".equals(parentConnectionType, true) || "MNP".equals(parentConnectionType, true) || "P2P".equals(parentConnectionType, true)) {
        val parentTasks = parent?.get("tasks") as ArrayList<LinkedTreeMap<String, Any?>>?
        var numberSelectionClob: LinkedTreeMap<String, Any?>? = null
        if (!parentTasks.isNullOrEmpty()) {
            // When the parent's boolean attribute is true, as Boolean or as the text "true", only
            // NUMBER_SELECTION_V2 tasks count; otherwise only NUMBER_SELECTION tasks do. The loop
            // does not break, so the last matching task's clob wins.
            for (task in parentTasks) {
                val parentAttributes = parent?.get("cartSubItemAttributes") as LinkedTreeMap<String, Any?>?
                if (parentAttributes?.get("isAirtelFamilyJourney")?.toString()?.toBoolean() == true) {
                    if ((task["type"] as String?).equals(TASK.NUMBER_SELECTION_V2.code, true)) {
                        numberSelectionClob = task["clob"] as LinkedTreeMap<String, Any?>?
                    }
                } else if ((task["type"] as String?).equals(TASK.NUMBER_SELECTION.code, true)) {
                    numberSelectionClob = task["clob"] as LinkedTreeMap<String, Any?>?
                }
            }
        }
        // As with number selection, the last EMAIL_ADDRESS task in the list supplies the email.
        var emailClob: LinkedTreeMap<String, Any?>? = null
        if (!parentTasks.isNullOrEmpty()) {
            for (task in parentTasks) {
                if ((task["type"] as String?).equals("EMAIL_ADDRESS", true)) {
                    emailClob = task["clob"] as LinkedTreeMap<String, Any?>?
                }
            }
        }
        kyc.customerEmail = emailClob?.get("email") as String?
        val p2pInfo = numberSelectionClob?.get("p2pInfo") as LinkedTreeMap<String, Any?>?
        val mnpInfo = numberSelectionClob?.get("mnpInfo") as LinkedTreeMap<String, Any?>?
        kyc.combinedJourneyWithP2pOrMnpParent = p2pInfo != null || mnpInfo != null
        // An MNP number takes precedence over a P2P msisdn for the parent.
        if (kyc.combinedJourneyWithP2pOrMnpParent) {
            kyc.parentMsisdn = mnpInfo?.get("number") as String? ?: p2pInfo?.get("msisdn") as String?
        }
    }

    // The match is exact, so only "TOC" and "toc" take the first branch; "Toc" falls through.
    when (subServiceName) {
        "TOC", "toc" -> {
            // These casts are non-null. A TOC item must therefore carry cartSubItemAttributes with
            // a journeyDetails map, or the cast throws.
            val journeyDetails = (planData["cartSubItemAttributes"] as LinkedTreeMap<String, Any?>)["journeyDetails"] as LinkedTreeMap<String?, String?>
            kyc.tocJourneyType = journeyDetails["journeyType"] ?: ""
            kyc.tocCustomerName = journeyDetails["customerName"] ?: ""
        }
        "COIP" -> {
            // The COIP parent id is chosen in order. The parent attributes' coipAccountNo wins,
            // then the parent planDetails' coipAccountNo, and finally the parentAccountNumber set
            // earlier.
            kyc.parentId = parentPlanDetails?.get("coipAccountNo") as String? ?: kyc.parentId
            val parentAttributes = parent?.get("cartSubItemAttributes") as LinkedTreeMap<String, Any?>?
            (parentAttributes?.get("coipAccountNo") as String?)?.let { kyc.parentId = it }
        }
        "ADDON", "COIP_ADDON" -> {
            (parentPlanDetails?.get("existingMobileNo") as String?)?.let { kyc.parentMsisdn = it }
            // The attribute value overrides the planDetails value. If both are absent, any
            // parentMsisdn set from the parent's MNP or P2P info above is kept.
            val parentAttributes = parent?.get("cartSubItemAttributes") as LinkedTreeMap<String, Any?>?
            (parentAttributes?.get("existingMobileNo") as String?)?.let { kyc.parentMsisdn = it }
        }
    }

    // Tasks are applied in list order. Both FEASIBILITY and number-selection tasks write
    // connectionType, so whichever comes later decides it.
    val tasks = planData["tasks"] as ArrayList<LinkedTreeMap<String, Any?>>?
    tasks?.forEach { task ->
        val type = task["type"]
        if (type != null) {
            // A non-null type that is not a String throws here.
            val taskType = type as String
            val clob = task["clob"] as LinkedTreeMap<String, Any?>?
            if (taskType == TASK.FEASIBILITY.code) {
                if (clob != null) {
                    val addressString = clob["addressString"] as String?
                    val pinCode = clob["pinCode"] as String?
                    val state = clob["state"] as String?
                    val city = clob["city"] as String?
                    kyc.bbInstallationAddString = addressString
                    kyc.connectionType = clob["telemediaPlanSelected"] as String?
                    val address = Address()
                    // The installation address takes each missing part as "". installationPincode
                    // always keeps the pin code, even when the pinCode field below is blanked.
                    address.addressType = "INSTALLATION"
                    address.houseNo = clob["flatNo"] as String? ?: ""
                    address.street = clob["streetName"] as String? ?: ""
                    address.locality = clob["locality"] as String? ?: ""
                    address.landmark = clob["landmark"] as String? ?: ""
                    address.district = clob["district"] as String? ?: ""
                    address.installationPincode = pinCode ?: ""
                    // Parts already contained in the address string are left empty
                    address.pinCode = if (addressString != null && pinCode != null &&
                        addressString.lowercase(Locale.getDefault()).contains(pinCode.lowercase(Locale.getDefault()))) "" else pinCode ?: ""
                    address.state = if (addressString != null && state != null &&
                        addressString.lowercase(Locale.getDefault()).contains(state.lowercase(Locale.getDefault()))) "" else state ?: ""
                    address.city = if (addressString != null && city != null &&
                        addressString.lowercase(Locale.getDefault()).contains(city.lowercase(Locale.getDefault()))) "" else city ?: ""
                    kyc.installationAddress = address
                }
            } else if (taskType == TASK.COMMERCIAL.code) {
                if (clob != null) {
                    // The clob map is converted to a JSON tree and bound to GSTTaskClob.
                    val gstDetailsJson = gson.toJsonTree(clob).asJsonObject
                    if (gstDetailsJson != null) {
                        kyc.gstDetails = gson.fromJson(gstDetailsJson, GSTTaskClob::class.java)
                        val gstDetails = kyc.gstDetails
                        // A customerType such as "BUSINESS" marks the item commercial.
                        // "individual" or a null type does not.
                        kyc.isCommercial = if (gstDetails != null) {
                            gstDetails.customerType != null && !gstDetails.customerType.equals("INDIVIDUAL", true)
                        } else false
                    }
                }
            } else if (taskType == TASK.NUMBER_SELECTION.code || taskType == TASK.NUMBER_SELECTION_V2.code) {
                val numberInfo = clob?.get("numberInfo") as LinkedTreeMap<String, Any?>?
                val mnpInfo = clob?.get("mnpInfo") as LinkedTreeMap<String, Any?>?
                val p2pInfo = clob?.get("p2pInfo") as LinkedTreeMap<String, Any?>?
                kyc.connectionType = clob?.get("connectionType") as String?
                kyc.chosenMsisdn = numberInfo?.get("number") as String? ?: mnpInfo?.get("number") as String? ?: p2pInfo?.get("msisdn") as String?
                kyc.previousOperatorName = mnpInfo?.get("previousOperatorName") as String?
                val price = numberInfo?.get("price") as Double? ?: mnpInfo?.get("price") as Double? ?: p2pInfo?.get("price") as Double? ?: 0.0
                // The base price is divided by 100, so 49900.0 gives 499.0. A positive vanity
                // totalAmount then replaces it without division, so 1500.0 stays 1500.0.
                kyc.chosenNumberPrice = price / 100
                val vanityInfo = numberInfo?.get("vanityInfo") as LinkedTreeMap<String, Any?>?
                (vanityInfo?.get("totalAmount") as Double?)?.let { totalAmount ->
                    if (totalAmount > 0.0) kyc.chosenNumberPrice = totalAmount
                }
                kyc.previousOperatorName = mnpInfo?.get("previousOperatorName") as String?
                val existingProduct = mnpInfo?.get("existingProduct") as String?
                kyc.isMnpCorporate = existingProduct?.equals("Corporate", true) ?: false
            }
        }
    }

    val childCartSubItems = planData["childCartSubItems"] as ArrayList<LinkedTreeMap<String, Any?>>?
    val childItems = ArrayList<ChildCartSubItemDetails>()
    // Each child item becomes a ChildCartSubItemDetails. Missing strings default to "" and missing
    // numbers to 0.0. A child without a scheme still gets plan details holding only defaults.
    childCartSubItems?.forEach { childItem ->
        val details = ChildCartSubItemDetails()
        details.cartSubItemId = childItem["cartSubItemId"] as String? ?: ""
        details.serviceName = childItem["serviceName"] as String? ?: ""
        details.source = childItem["source"] as String? ?: ""
        details.connectionType = childItem["connectionType"] as String? ?: ""
        details.subServiceName = childItem["subServiceName"] as String? ?: ""
        details.itemPrice = childItem["itemPrice"] as Double? ?: 0.0
        details.planId = childItem["planId"] as String? ?: ""
        details.planUpdateType = childItem["planUpdateType"] as String? ?: ""
        details.totalPrice = childItem["totalPrice"] as Double? ?: 0.0
        details.leadId = childItem["leadId"] as String? ?: ""
        details.discount = childItem["discount"] as String? ?: ""
        val subItemPlanDetails = ChildSubItemPlanDetails()
        val childPlanDetails = childItem["planDetails"] as LinkedTreeMap<String, Any?>?
        val scheme = childPlanDetails?.get("scheme") as LinkedTreeMap<String, Any?>?
        subItemPlanDetails.schemeName = scheme?.get("name") as String? ?: ""
        subItemPlanDetails.productSerialNumber = scheme?.get("productSerialNumber") as String? ?: ""
        subItemPlanDetails.type = scheme?.get("type") as String? ?: ""
        subItemPlanDetails.offeringPrice = scheme?.get("offeringPrice") as Double? ?: 0.0
        subItemPlanDetails.price = scheme?.get("price") as Double? ?: 0.0
        subItemPlanDetails.rentalPrice = scheme?.get("rental") as Double? ?: 0.0
        subItemPlanDetails.selectedCount = scheme?.get("selectedCount") as Double? ?: 0.0
        details.subItemPlanDetails = subItemPlanDetails
        childItems.add(details)
    }
    // When there are no child items, childCartSubItems is not assigned, so it keeps its default
    // rather than an empty list.
    if (childItems.size > 0) {
        kyc.childCartSubItems = childItems
    }
    return kyc
}

// ---- StaticDataResponseBean mappers ----------------------------------------
fun HashMap<String, String>?.getNonAadhaarPosOtpMessage(): String? {
    // Returns the property text, or null when the map or the key is missing.
    return if (this != null && this.containsKey("non.aadhaar.pos.otp.send.message")) this["non.aadhaar.pos.otp.send.message"] else null
}

/**
 * Unlike the postpaid mapper, the names keep the input order and are not sorted. The cast requires
 * nationality to be an ArrayList instance. A repeated country name adds a second list entry and
 * overwrites the earlier map entry.
 */
fun List<StaticDataResponseBean.Country>?.toCountryDetails(): CountryDetails {
    val countryNames = ArrayList<String>()
    val countryMap = HashMap<String, CountryData>()
    this?.forEach {
        countryNames.add("${it.countryName}")
        val countryData = CountryData(it.isIsVisaRequired, it.nationality as ArrayList<String>)
        countryData.setCountry(it)
        countryMap["${it.countryName}"] = countryData
    }
    return CountryDetails(countryNames, countryMap)
}

/**
 * Relations with a null value are skipped, so the result can be shorter than the input.
 */
fun List<StaticDataResponseBean.RelationList>?.toRelationValues(): ArrayList<String> {
    val relations = ArrayList<String>()
    this?.forEach { relationList ->
        relationList.value?.let { relations.add(it) }
    }
    return relations
}

/**
 * A null visaType becomes "". customerType must be an ArrayList instance for the cast to succeed.
 */
fun toVisaDataList(arrayList: ArrayList<StaticDataResponseBean.VisaData>): ArrayList<VisaData> {
    val visaDetails = ArrayList<VisaData>()
    arrayList.forEach { visaDetails.add(VisaData(it.visaType ?: "", it.customerType as ArrayList<String>)) }
    return visaDetails
}

fun ImageUploadResponse.toImageUploadResult(): ImageUploadResult {
    // Success needs the code to be exactly "200", case-sensitive. A 200 response with no result
    // still throws, using the status message first, then the error description, then the fixed
    // text.
    return if (status != null && status!!.code.equals("200")) {
        result ?: throw GenericException(
            status!!.message ?: errorResponse?.description ?: "Something went wrong. Please try again."
        )
    } else {
        throw GenericException(
            status?.takeIf { it.message != null }?.message ?: errorResponse?.description ?: "Something went wrong. Please try again."
        )
    }
}

/**
 * Returns the response's own result object, but only when the status code is exactly "200" and a
 * result exists.
 */
fun PosImageValidationResponse.toPosImageValidationResult(): PosImageValidationResult {
    return if (status != null && status!!.code.equals("200") && result != null) {
        result!!
    } else {
        throw GenericException(status?.message ?: "Something went wrong. Please try again.")
    }
}

fun OCRResponse.toOcrResult(): Result {
    // The status code is never checked; any present result is returned. Without a result, the
    // error description wins. Otherwise the status message and code are appended, for example "...
    // Please try again. Timeout (504)". A null message appears as "null" in that text.
    return result ?: throw GenericException(
        errorResponse?.description ?: status?.let { "Something went wrong. Please try again. ${it.message} (${it.code})" }
            ?: "Something went wrong. Please try again."
    )
}

/**
 * Returns the NUMBER_SELECTION task, or null when none of the tasks has that type.
 */
fun PrepaidPlanDetailsResponse.findNumberSelectionTask(): Task? {
    // Fails on a non-200 status or missing data. A null or empty task list throws its own message.
    // Null entries are skipped, and the first task whose type matches, ignoring case, is returned.
    if (status.toInt() == 200 && data != null) {
        val tasks = data!!.tasks
        if (tasks.isNullOrEmpty()) throw GenericException("No task found error. Please contact admin")
        for (task in tasks) {
            if (task != null) {
                if (task.type?.equals(TASK.NUMBER_SELECTION.code, ignoreCase = true) == true) {
                    return task
                }
            }
        }
    } else {
        throw GenericException(message ?: "Something went wrong. Please try again.")
    }
    return null
}

/**
 * Follows the same success and message-fallback rules as toImageUploadResult: an exact "200" code
 * and a present result are required.
 */
fun WhiteBGImageUploadResponse.toWhiteBgImageUploadResult(): WhiteBGImageUploadResult {
    return if (status != null && status!!.code.equals("200")) {
        result ?: throw GenericException(
            status!!.message ?: errorResponse?.description ?: "Something went wrong. Please try again."
        )
    } else {
        throw GenericException(
            status?.takeIf { it.message != null }?.message ?: errorResponse?.description ?: "Something went wrong. Please try again."
        )
    }
}

fun VerifyMsisdnResponse.toVerifyNumberResult(gson: Gson): VerifyNumberResult {
    // The data payload is parsed by Gson directly into VerifyNumberResult, and only when the
    // status is 200.
    if (status == 200 && data != null) {
        return gson.fromJson(data, VerifyNumberResult::class.java)
    } else {
        throw GenericException(message ?: "Something went wrong. Please try again.")
    }
}

fun PincodeWrapper.toPinCodeData(): PinCodeData {
    // The error object carries the success signal, so it must be present, and its errorCode must
    // be "SUCCESS", ignoring case, before result is read.
    if (error == null) throw GenericException("Something went wrong. Please try again.")
    if (!error!!.errorCode.equals("SUCCESS", true)) {
        throw GenericException(error!!.errorMessage ?: "Something went wrong. Please try again.")
    }
    if (result == null) throw GenericException("Something went wrong. Please try again.")
    val cityList = ArrayList<String>()
    val detailsMap = HashMap<String, PinCodeDetails>()
    val isOutstation = result!!.isIsOutstation
    // Entries with a null city are skipped. The fourth PinCodeData argument is always true here.
    result!!.cityStates.forEach {
        it.city?.let { cl ->
            cityList.add(cl)
            detailsMap[cl] = PinCodeDetails(it.state, it.city, it.district)
        }
    }
    return PinCodeData(cityList, detailsMap, isOutstation, true)
}

fun CafGenResponseWrapper.toCafNumber(): String {
    // The success code is compared ignoring case. The CAF number must also pass
    // TextValidator.isValid, or an internal server error exception is thrown.
    return if ("GENCAF-SUCCESS000".equals(status?.code, true)) {
        if (!TextValidator.isValid(result)) throw GenericException("Internal server error. Please try again.")
        result!!
    } else {
        throw GenericException(status?.message ?: "Something went wrong. Please try again.")
    }
}

fun GstStateCodeResponse.toGstStateCode(): String {
    // A missing result or a null stateCode both throw.
    return result?.stateCode ?: throw GenericException(
        errorResponse?.description ?: "Something went wrong. Please try again."
    )
}

fun OperatorInfoResponse.toOperatorName(): String {
    // The name from successResponse is preferred over result's. A 200 response with neither name
    // returns "" instead of throwing.
    if (httpStatusCode == 200 && (successResponse != null || result != null)) {
        val operatorName: String? = if (successResponse != null) {
            successResponse!!.operatorName ?: result?.operatorName
        } else {
            result?.operatorName
        }
        return operatorName ?: ""
    } else {
        throw GenericException(errorResponse?.description ?: "Something went wrong. Please try again.")
    }
}

/**
 * Returns the response's own list, not a copy, when the status code is exactly "200" and a result
 * exists.
 */
fun DedupeResponse.toDedupeResults(): ArrayList<DedupeResult> {
    return if (status != null && status!!.code.equals("200") && result != null) {
        result!!
    } else {
        throw GenericException(status?.message ?: "Something went wrong. Please try again.")
    }
}

fun TariffDetailResponse.toTariffDetailsList(): ArrayList<TariffDetails> {
    if (httpStatusCode == 200 && (successResponse != null || result != null)) {
        // successResponse is preferred over result. Each non-empty category is preceded by a
        // header row, in the order Voice, Messaging, Data, Roaming, Video. For example, two voice
        // rows and one data row give five items.
        val details = successResponse ?: result
        val uiList = ArrayList<TariffDetails>()
        details?.let {
            if (!it.voice.isNullOrEmpty()) {
                uiList.add(TariffDetails("Voice", "Local", "STD", "Price", true))
                uiList.addAll(it.voice!!)
            }
            if (!it.message.isNullOrEmpty()) {
                uiList.add(TariffDetails("Messaging", "Local", "STD", "Price", true))
                uiList.addAll(it.message!!)
            }
            if (!it.data.isNullOrEmpty()) {
                uiList.add(TariffDetails("Data", "Local", "STD", "Price", true))
                uiList.addAll(it.data!!)
            }
            if (!it.roaming.isNullOrEmpty()) {
                uiList.add(TariffDetails("Roaming", "Local", "STD", "Price", true))
                uiList.addAll(it.roaming!!)
            }
            if (!it.video.isNullOrEmpty()) {
                uiList.add(TariffDetails("Video", "Local", "STD", "Price", true))
                uiList.addAll(it.video!!)
            }
        }
        return uiList
    } else {
        throw GenericException(errorResponse?.description ?: "Something went wrong. Please try again.")
    }
}

/**
 * Matching ignores case. Any other value, including null, is returned unchanged.
 */
fun normalizeTelemediaType(telemediaType: String?): String? {
    if (telemediaType.equals("TELEMEDIA_PREPAID", true)) {
        return "Prepaid"
    } else if (telemediaType.equals("TELEMEDIA_POSTPAID", true)) {
        return "Postpaid"
    }
    return telemediaType
}
