package unnamed

/**
 * What the payment screen (PaymentActivity) asks of PaymentViewModel.handle: load the cart's
 * payment, re-check its status, offer the modes again (with or without the QR code), get a new QR
 * code, or send the payment link to a number.
 */
sealed class PaymentEvent {
    class Load(val cartId: String, val number: String, val isQrEnabled: Boolean) : PaymentEvent()
    object PaymentStatusCheck : PaymentEvent()
    class QrEnabled(val isQrEnabled: Boolean) : PaymentEvent()
    object RequestRefresh : PaymentEvent()
    class SendPaymentLink(val number: String) : PaymentEvent()
}
