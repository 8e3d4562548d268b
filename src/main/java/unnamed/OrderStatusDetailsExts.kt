package unnamed

import com.cyvobex.cart.data.models.OrderStatusDetails
import com.cyvobex.cart.data.models.OrderStatusDetailsResponse

/** The status history of an inbox details answer: successResponse, else result, else none. */
fun OrderStatusDetailsResponse.unwrapOrderStatusDetails(): ArrayList<OrderStatusDetails> =
    successResponse ?: result ?: ArrayList()
