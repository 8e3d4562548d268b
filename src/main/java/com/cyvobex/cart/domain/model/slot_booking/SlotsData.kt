package com.cyvobex.cart.domain.model.slot_booking

data class SlotsData(
    val end: String?,
    val start: String?
){
    /**
     * The selection flags sit outside the constructor, so equality compares only start and end.
     */
    var isSelected:Boolean = false
    var isBookAnyWay:Boolean = false
}
