package unnamed

import com.cyvobex.utility.ServiceType

/** True when the line of business is postpaid, in any case. */
fun String?.isPostPaid(): Boolean = this?.equals(ServiceType.POSTPAID.serviceType, true) ?: false

/** True when the line of business is prepaid, in any case. */
fun String?.isPrepaid(): Boolean = this?.equals(ServiceType.PREPAID.serviceType, true) ?: false

/** True when the line of business is telemedia (broadband), in any case. */
fun String?.isTelemedia(): Boolean = this?.equals(ServiceType.BROADBAND.serviceType, true) ?: false
