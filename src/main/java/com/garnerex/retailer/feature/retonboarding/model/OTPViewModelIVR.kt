package com.garnerex.retailer.feature.retonboarding.model

import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO

/**
 * A sent OTP as the screen needs it: the reply's data (with the verification token) and whether
 * the IVR call option is on, read from the reply's IVR header.
 */
data class OTPViewModelIVR(
    val mOtpData: SendOTPIntraResponseDTO.DataDTO,
    val ivrData: Boolean
)
