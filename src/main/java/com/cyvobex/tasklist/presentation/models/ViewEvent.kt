/*
 * Defines a sealed set of view events, each carrying the ids or text one view request needs, so a
 * `when` over `ViewEvent` can cover every case without an `else` branch.
 */
package com.cyvobex.tasklist.presentation.models

sealed class ViewEvent{
    data class ErrorEvent(val message : String) : ViewEvent()
    /**
     * `cartSubItemId` defaults to null, so callers can send only `requestId`.
     */
    data class FetchTaskListEvent(val requestId: String, val cartSubItemId : String? = null) : ViewEvent()
    /**
     * `connectionType` may be null but has no default, so callers must still pass it.
     */
    data class FetchAddressListEvent(val requestId: String, val siNumber: String, val connectionType: String?, val journeyType: String) : ViewEvent()
    data class UpdateTaskEvent(val cartId: String, val taskId : String, val clob : String) : ViewEvent()
    data class UpdateXsafeAddressEvent(val cartId: String, val taskId : String, val clob : String) : ViewEvent()
    data class GetKycGroupEvent(val cartId : String) : ViewEvent()
    data class CreateCartEvent(val requestId: String) : ViewEvent()
    data class GetEligibleItemsEvent(val requestId: String): ViewEvent()
    data class CreateKYCFromString(val kycResponse : String): ViewEvent()
    data class DeleteItemEvent(val requestId : String, val cartSubItemId: String): ViewEvent()
    /**
     * As an `object`, this event is a single shared instance that carries no data.
     */
    object CreateSoftBundleEvent: ViewEvent()
    data class GetUpgradeItemsEvent(val cartId: String, val eligibleCartSubItemId: List<String>): ViewEvent()
    object CreateUpgradeBlackBundleEvent: ViewEvent()
}
