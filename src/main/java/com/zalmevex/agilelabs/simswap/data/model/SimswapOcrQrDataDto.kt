package com.zalmevex.agilelabs.simswap.data.model

/**
 * OCR/QR data block of the SIM swap CAF request. The journey never fills it, so it is sent empty
 * (null).
 */
class SimswapOcrQrDataDto
